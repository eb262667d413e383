/*
 * Declares the Room database over three entity tables with one DAO per table. Each DAO has a
 * single query that returns the whole table as LiveData, so observers get the rows again after
 * each change.
 */
package database;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Database;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import entity.Category;
import entity.Holder;

import java.util.List;

import model.Shift;

/** The app's local database: teams, shifts and regions, filled by the sync of the larger app. */
@Database(entities = {Holder.class, Shift.class, Category.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

  // Database file name, exposed for code that builds or opens the database.
  public static final String NAME = "bizmotion.db";

  public abstract HolderDao holderDao();

  public abstract ShiftDao shiftDao();

  public abstract CategoryDao categoryDao();

  @Dao
  public interface HolderDao {
    @Query("SELECT * FROM team ORDER BY name")
    LiveData<List<Holder>> getAll();
  }

  @Dao
  public interface ShiftDao {
    /**
     * Shifts come in id order, while teams and regions are sorted by name.
     */
    @Query("SELECT * FROM shift ORDER BY id")
    LiveData<List<Shift>> getAll();
  }

  @Dao
  public interface CategoryDao {
    @Query("SELECT * FROM region ORDER BY name")
    LiveData<List<Category>> getAll();
  }
}
