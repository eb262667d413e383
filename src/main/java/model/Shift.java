package model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A shift of the local database. */
@Entity(tableName = "shift")
public class Shift {

  @PrimaryKey
  private Long id;
  private String name;

  public Shift() {}

  @Ignore
  public Shift(Long id, String name) {
    this.id = id;
    this.name = name;
  }

  public Long getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }
}
