/*
 * Builds the Room database on the first request. getDatabase is synchronized, so callers that race
 * on the first call still share one instance.
 */
package com.bizmotion.generic;

import android.app.Application;

import androidx.room.Room;

import database.AppDatabase;

/** The app; it holds the local database. */
public class BizMotionApplication extends Application {

  private AppDatabase database;

  public synchronized AppDatabase getDatabase() {
    if (database == null) {
      database = Room.databaseBuilder(this, AppDatabase.class, AppDatabase.NAME).build();
    }
    return database;
  }
}
