package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

/**
 * Describes a migration of a database from {@code startVersion} to {@code endVersion}.
 * Subclasses implement {@link #migrate}.
 */
public abstract class VersionMigration {
  @JvmField
  public final int startVersion;
  @JvmField
  public final int endVersion;

  public VersionMigration(int startVersion, int endVersion) {
    this.startVersion = startVersion;
    this.endVersion = endVersion;
  }

  /**
   * Called with the database to move from startVersion to endVersion.
   */
  public abstract void migrate(@NotNull SupportSQLiteDatabase database);
}
