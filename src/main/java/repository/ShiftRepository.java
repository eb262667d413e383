/*
 * Keeps one shared repository per database object; getAll delegates to the shift DAO's LiveData
 * query.
 */
package repository;

import androidx.lifecycle.LiveData;

import database.AppDatabase;

import model.Shift;

import java.util.List;

/** Reads the shift rows of the local database. */
public class ShiftRepository {

  private static ShiftRepository instance;
  private final AppDatabase database;

  private ShiftRepository(AppDatabase database) {
    this.database = database;
  }

  public static synchronized ShiftRepository getInstance(AppDatabase database) {
    // Compared by reference, so passing a different AppDatabase object replaces the shared
    // instance.
    if (instance == null || instance.database != database) instance = new ShiftRepository(database);
    return instance;
  }

  public LiveData<List<Shift>> getAll() {
    return database.shiftDao().getAll();
  }
}
