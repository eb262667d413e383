/*
 * Keeps one shared repository per database object; getAll delegates to the team DAO's LiveData
 * query.
 */
package repository;

import androidx.lifecycle.LiveData;

import database.AppDatabase;

import entity.Holder;

import java.util.List;

/** Reads the holder rows of the local database. */
public class HolderRepository {

  private static HolderRepository instance;
  private final AppDatabase database;

  private HolderRepository(AppDatabase database) {
    this.database = database;
  }

  public static synchronized HolderRepository getInstance(AppDatabase database) {
    // Compared by reference, so passing a different AppDatabase object replaces the shared
    // instance.
    if (instance == null || instance.database != database) instance = new HolderRepository(database);
    return instance;
  }

  public LiveData<List<Holder>> getAll() {
    return database.holderDao().getAll();
  }
}
