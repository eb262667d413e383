package entity;

import androidx.room.Entity;

/** A team of the local database. */
@Entity(tableName = "team")
public class Holder extends NamedEntity {}
