/*
 * Keeps one shared repository per database object; getAll delegates to the region DAO's LiveData
 * query.
 */
package repository;

import androidx.lifecycle.LiveData;

import database.AppDatabase;

import entity.Category;

import java.util.List;

/** Reads the category rows of the local database. */
public class CategoryRepository {

  private static CategoryRepository instance;
  private final AppDatabase database;

  private CategoryRepository(AppDatabase database) {
    this.database = database;
  }

  public static synchronized CategoryRepository getInstance(AppDatabase database) {
    // Compared by reference, so passing a different AppDatabase object replaces the shared
    // instance.
    if (instance == null || instance.database != database) instance = new CategoryRepository(database);
    return instance;
  }

  public LiveData<List<Category>> getAll() {
    return database.categoryDao().getAll();
  }
}
