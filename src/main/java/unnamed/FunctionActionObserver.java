/*
 * Adapts a Kotlin function into a Room Migration between two schema versions: migrate hands the
 * database to the stored function, and getAction returns that same function.
 */
package unnamed;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

final class FunctionActionObserver extends Migration {
  @NotNull
  private final Function1<SupportSQLiteDatabase, Unit> action;

  public FunctionActionObserver(int version, int oldVersion, @NotNull Function1<? super SupportSQLiteDatabase, Unit> action) {
    // Arguments go to Migration in order, so version becomes the start version and oldVersion the
    // end version.
    super(version, oldVersion);
    // The cast drops the wildcard. A function accepting any supertype of SupportSQLiteDatabase
    // also accepts SupportSQLiteDatabase.
    this.action = (Function1<SupportSQLiteDatabase, Unit>) action;
  }

  @Override
  public void migrate(@NotNull SupportSQLiteDatabase db) {
    action.invoke(db);
  }

  @NotNull
  public final Function1<SupportSQLiteDatabase, Unit> getAction() {
    return this.action;
  }
}
