package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

final class FunctionActionObserver extends DatabaseMigration {
  @NotNull
  private final Function1<SqliteDatabase, Unit> action;

  public FunctionActionObserver(int version, int oldVersion, @NotNull Function1<? super SqliteDatabase, Unit> action) {
    super(version, oldVersion);
    // The cast drops the wildcard. A function accepting any supertype of SqliteDatabase also
    // accepts SqliteDatabase.
    this.action = (Function1<SqliteDatabase, Unit>) action;
  }

  @Override
  public void onEvent(@NotNull SqliteDatabase db) {
    action.invoke(db);
  }

  @NotNull
  public final Function1<SqliteDatabase, Unit> getAction() {
    return this.action;
  }
}
