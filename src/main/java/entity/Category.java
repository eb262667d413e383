package entity;

import androidx.room.Entity;

/** A region of the local database. */
@Entity(tableName = "region")
public class Category extends NamedEntity {}
