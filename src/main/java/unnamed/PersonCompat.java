package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.app.Person;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.core.graphics.drawable.IconCompat;

/**
 * Describes a person by name, icon, URI and key, together with whether it is a bot and whether
 * it is important. Can be converted to and from {@link Person}, {@link Bundle} and
 * {@link PersistableBundle}.
 */
public class PersonCompat {

    /**
     * These keys are shared by the Bundle and PersistableBundle forms. Renaming one stops bundles
     * written under the old name from being read back.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_ICON = "icon";
    private static final String KEY_URI = "uri";
    private static final String KEY_KEY = "key";
    private static final String KEY_IS_BOT = "isBot";
    private static final String KEY_IS_IMPORTANT = "isImportant";

    @Nullable
    CharSequence mName;
    @Nullable
    IconCompat mIcon;
    @Nullable
    String mUri;
    @Nullable
    String mKey;
    boolean mIsBot;
    boolean mIsImportant;

    /**
     * Copies the builder's values, so later builder calls do not change this instance. The icon is
     * shared by reference, not duplicated.
     */
    PersonCompat(PersonCompatBuilder b) {
        mName = b.mName;
        mIcon = b.mIcon;
        mUri = b.mUri;
        mKey = b.mKey;
        mIsBot = b.mIsBot;
        mIsImportant = b.mIsImportant;
    }

    /**
     * Creates {@link PersonCompat} from a {@link Person} object.
     *
     * @param person the source object to be converted.
     * @return the converted {@link PersonCompat} object
     */
    @MinApi(28)
    @ApiStatus(ApiStatus.Scope.LIBRARY_GROUP_PREFIX)
    public static @NonNull PersonCompat fromAndroidPerson(@NonNull Person person) {
        // Needs API 28, where android.app.Person is available. The icon is converted only when the
        // Person has one.
        return PersonApi28Helper.fromPerson(person);
    }

    /**
     * Creates {@link PersonCompat} object from a {@link PersistableBundle}.
     *
     * @param persistableBundle the source bundle to be converted.
     * @return the converted {@link PersonCompat} object
     */
    @MinApi(22)
    @ApiStatus(ApiStatus.Scope.LIBRARY_GROUP_PREFIX)
    public static @NonNull PersonCompat fromPersistableBundle(
            @NonNull PersistableBundle persistableBundle) {
        return PersistableBundleApi22Helper.fromPersistableBundle(persistableBundle);
    }

    /**
     * Returns the name of this person
     * @return the name of this person
     */
    public @Nullable CharSequence getName() {
        return mName;
    }

    /**
     * Returns true if this {@link PersonCompat} represents an important person.
     *
     * @return true if this {@link PersonCompat} represents an important person
     */
    public boolean isImportant() {
        return mIsImportant;
    }

    /**
     * Returns an icon for this person
     * @return the icon associated with this person
     */
    public @Nullable IconCompat getIcon() {
        return mIcon;
    }

    /**
     * Returns a URI associated with this person
     *
     * @return a URI associated with this person
     */
    public @Nullable String getUri() {
        return mUri;
    }

    /**
     * Returns a key associated with this person
     * @return the key associated with this person
     */
    public @Nullable String getKey() {
        return mKey;
    }

    /**
     * Returns true if this {@link PersonCompat} represents a bot
     * @return true if this {@link PersonCompat} represents a bot
     */
    public boolean isBot() {
        return mIsBot;
    }

    /**
     * Creates {@link PersonCompatBuilder} from the {@link PersonCompat} instance.
     * @return a new {@link PersonCompatBuilder} instance
     */
    public @NonNull PersonCompatBuilder toBuilder() {
        // The new builder starts with every value of this instance, so a changed copy can be built
        // without touching this one.
        return new PersonCompatBuilder(this);
    }

    /**
     * @return this Person as a Bundle that can be read back in using
     * {@link #fromBundle(Bundle)}.
     */
    @NonNull
    public Bundle toBundle() {
        // The icon entry is still written when there is no icon, as a null bundle. fromBundle
        // reads that back as no icon.
        Bundle icon = null;
        Bundle extras = new Bundle();
        extras.putCharSequence(KEY_NAME, mName);
        if (mIcon != null) {
            icon = mIcon.toBundle();
        }
        extras.putBundle(KEY_ICON, icon);
        extras.putString(KEY_URI, mUri);
        extras.putString(KEY_KEY, mKey);
        extras.putBoolean(KEY_IS_BOT, mIsBot);
        extras.putBoolean(KEY_IS_IMPORTANT, mIsImportant);
        return extras;
    }
    /**
     * @param bundle a bundle that is in the format returned by {@link #toBundle()}
     * @return the person that was in the bundle
     */
    public static @NonNull PersonCompat fromBundle(@NonNull Bundle bundle) {
        // Keys missing from the bundle give null for the strings, name and icon, and false for
        // both flags.
        Bundle icon = bundle.getBundle(KEY_ICON);
        return new PersonCompatBuilder()
                .setName2(bundle.getCharSequence(KEY_NAME))
                .setIcon2(icon != null ? IconCompat.createFromBundle(icon) : null)
                .setUri2(bundle.getString(KEY_URI))
                .setKey2(bundle.getString(KEY_KEY))
                .setBot2(bundle.getBoolean(KEY_IS_BOT))
                .setImportant2(bundle.getBoolean(KEY_IS_IMPORTANT))
                .build2();
    }

    /**
     * Returns an unique URI or a combination of the name key as a key for this {@link PersonCompat}
     * @return an unique URI or a combination of the name key as a key for this
     * {@link PersonCompat}
     */
    @ApiStatus(ApiStatus.Scope.LIBRARY_GROUP_PREFIX)
    public @NonNull String getUniqueKey() {
        // The URI takes precedence over the name, and mKey is not used. For example, no URI and
        // name "Ann" gives "name:Ann". With neither set, every such person returns the same empty
        // key.
        if (mUri != null) {
            return mUri;
        } else if (mName != null) {
            return "name:" + mName;
        } else {
            return "";
        }
    }

    /**
     * Converts a {@link PersonCompat} object to a {@link PersistableBundle}.
     *
     * @return the converted {@link PersistableBundle} object.
     */
    @MinApi(22)
    @ApiStatus(ApiStatus.Scope.LIBRARY_GROUP_PREFIX)
    public @NonNull PersistableBundle toPersistableBundle() {
        return PersistableBundleApi22Helper.toPersistableBundle(this);
    }

    /**
     * Converts a {@link PersonCompat} object to a {@link Person}.
     *
     * @return the converted {@link Person} object.
     */
    @MinApi(28)
    @ApiStatus(ApiStatus.Scope.LIBRARY_GROUP_PREFIX)
    public @NonNull Person toAndroidPerson() {
        return PersonApi28Helper.toPerson(this);
    }

    /**
     * Builder class for {@link PersonCompat} objects.
     */
    public static class PersonCompatBuilder {

        @Nullable
        CharSequence mName;
        @Nullable
        IconCompat mIcon;
        @Nullable
        String mUri;
        @Nullable
        String mKey;
        boolean mIsBot;
        boolean mIsImportant;

        /**
         * Constructs a blank builder object. Call {@link #setName2(CharSequence)} and chain other
         * set methods to set the properties of {@link PersonCompat}.
         */
        public PersonCompatBuilder() {
        }

        /**
         * Sets the name visible to the user for this {@link PersonCompat}.
         * @param name The name for this object
         * @return this object for chaining
         */
        public @NonNull PersonCompatBuilder setName2(@Nullable CharSequence name) {
            mName = name;
            return this;
        }

        /**
         * Sets the icon for this {@link PersonCompat}
         * @param icon the icon to set
         * @return this object for chaining
         */
        public @NonNull PersonCompatBuilder setIcon2(
                @Nullable IconCompat icon) {
            mIcon = icon;
            return this;
        }

        /**
         * Sets the URI for a person
         * @param uri the URI
         */
        public @NonNull PersonCompatBuilder setUri2(@Nullable String uri) {
            mUri = uri;
            return this;
        }

        /**
         * Sets the key for a person
         * @param key the key, or null if no key is set
         */
        public @NonNull PersonCompatBuilder setKey2(@Nullable String key) {
            mKey = key;
            return this;
        }

        /**
         * Sets if this {@link PersonCompat} represents a bot
         * @param isBot true if this {@link PersonCompat} represents a bot
         */
        public @NonNull PersonCompatBuilder setBot2(boolean isBot) {
            mIsBot = isBot;
            return this;
        }

        /**
         * Sets if this Person is important
         * @param isImportant true if this Person is important
         */
        public @NonNull PersonCompatBuilder setImportant2(
                boolean isImportant) {
            mIsImportant = isImportant;
            return this;
        }

        /**
         * Creates a {@link PersonCompat} object from this builder object.
         * @return the created {@link PersonCompat} object
         */
        public @NonNull PersonCompat build2() {
            return new PersonCompat(this);
        }

        /**
         * Used by toBuilder. Copies every field, so a build straight after gives an equal person.
         */
        PersonCompatBuilder(PersonCompat person) {
            mName = person.mName;
            mIcon = person.mIcon;
            mUri = person.mUri;
            mKey = person.mKey;
            mIsBot = person.mIsBot;
            mIsImportant = person.mIsImportant;
        }
    }

    /**
     * Keeps the PersistableBundle calls in their own class, reached only from the MinApi(22)
     * methods.
     */
    @MinApi(22)
    static class PersistableBundleApi22Helper {

        private PersistableBundleApi22Helper() {
        }

        @ApiHelperMarker
        static PersonCompat fromPersistableBundle(PersistableBundle persistableBundle) {
            // The persistable form has no icon entry, so an icon never survives a round trip
            // through it. The name comes back as a plain String.
            return new PersonCompatBuilder()
                    .setName2(persistableBundle.getString(KEY_NAME))
                    .setUri2(persistableBundle.getString(KEY_URI))
                    .setKey2(persistableBundle.getString(KEY_KEY))
                    .setBot2(persistableBundle.getBoolean(KEY_IS_BOT))
                    .setImportant2(persistableBundle.getBoolean(KEY_IS_IMPORTANT))
                    .build2();
        }

        @ApiHelperMarker
        static PersistableBundle toPersistableBundle(PersonCompat person) {
            PersistableBundle persistableBundle = new PersistableBundle();
            // PersistableBundle holds only plain strings, so the name is flattened with toString
            // and any styling is dropped. A null name stays null.
            persistableBundle.putString(KEY_NAME, person.mName != null
                    ? person.mName.toString() : null);
            persistableBundle.putString(KEY_URI, person.mUri);
            persistableBundle.putString(KEY_KEY, person.mKey);
            persistableBundle.putBoolean(KEY_IS_BOT, person.mIsBot);
            persistableBundle.putBoolean(KEY_IS_IMPORTANT, person.mIsImportant);
            return persistableBundle;
        }
    }

    /**
     * Keeps the android.app.Person calls, which exist from API 28, out of the main class.
     */
    @MinApi(28)
    static class PersonApi28Helper {

        private PersonApi28Helper() {
        }

        @ApiHelperMarker
        static PersonCompat fromPerson(Person person) {
            return new PersonCompatBuilder().setName2(person.getName())
                    .setIcon2(person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon())
                            : null).setUri2(person.getUri()).setKey2(person.getKey())
                    .setBot2(person.isBot()).setImportant2(person.isImportant()).build2();
        }

        @ApiHelperMarker
        static Person toPerson(PersonCompat person) {
            // Null icon, name, URI and key are passed through as null. The icon is converted only
            // when present.
            return new Person.Builder().setName(person.getName())
                    .setIcon(person.getIcon() != null ? person.getIcon().toIcon() : null)
                    .setUri(person.getUri()).setKey(person.getKey()).setBot(person.isBot())
                    .setImportant(person.isImportant()).build();
        }
    }
}
