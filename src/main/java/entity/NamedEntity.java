package entity;

import androidx.room.PrimaryKey;

/** A row of the local database that has an id and a name: a team, shift or region. */
public class NamedEntity {

  /**
   * Holder, Shift and Category inherit this key, so each of their tables keys its rows by id.
   */
  @PrimaryKey
  private Long id;
  private String name;

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  /**
   * Room needs these setters because the fields are private.
   */
  public void setId(Long id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }
}
