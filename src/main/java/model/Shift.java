package model;

import androidx.room.Entity;

import entity.NamedEntity;

/** A shift of the local database. */
@Entity(tableName = "shift")
public class Shift extends NamedEntity {}
