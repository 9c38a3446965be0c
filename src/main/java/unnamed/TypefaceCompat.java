package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

/**
 * Helper for accessing features in {@link Typeface}.
 */
public class TypefaceCompat {
	
    /**
     * Picked once at class load from the running SDK level, newest first. Below 26 the API 24
     * variant is used only if it reports itself usable.
     */
    private static TypefaceCompatImpl implementation;
    static {
        if (Build.VERSION.SDK_INT >= 29) {
            implementation = new Api29TypefaceCompat();
        } else if (Build.VERSION.SDK_INT >= 28) {
            implementation = new Api28TypefaceCompat();
        } else if (Build.VERSION.SDK_INT >= 26) {
            implementation = new Api26TypefaceCompat();
        } else if (Api24TypefaceCompat.isUsable()) {
            implementation = new Api24TypefaceCompat();
        } else {
            implementation = new BaseTypefaceCompat();
        }
    }
    /**
     * Created with size 16. Keys come only from createResourceCacheKey.
     */
    private static final SizedCache<String, Typeface> sTypefaceCache =
            new SizedCache<>(16);
    private TypefaceCompat() { }   // Class is not created

    /**
     * Create a Typeface from the font file found for a given typeface.
     * @param context Context
     * @param tf A Typeface object
     * @param style The desired style.
     *
     * @return A Typeface object, or null if no font file is found
     */
    @Nullable
    private static Typeface createFromResourceEntry(@NonNull Context context,
            @NonNull Typeface tf, int style) {
        // Returns null when the implementation finds no font file for tf. The style is passed
        // straight through.
        TypefaceCompatImpl impl = implementation;
        FontResources.FontFile font = impl.findFontFile(tf);
        if (font == null) {
            return null;
        }
        return impl.createFromResourcesFamily(context, font,
                context.getResources(), style);
    }

    /**
     * Creates a typeface from the given font infos.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Nullable
    public static Typeface createFromFontInfo(@NonNull Context context,
            @Nullable CancellationSignal cancellationSignal,
            @NonNull FontsContractCompatHelper.FontInfo[] fonts,
            int style) {
        return implementation.createFromFontInfo(context, cancellationSignal,
                fonts, style);
    }

    /**
     * Clears the typeface cache.
     */
    @RequiresApi
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public static void clearCache() {
        sTypefaceCache.evictAll();
    }

    /**
     * Create a typeface object given a font family entry.
     * @param context A context to be used for getting typeface.
     * @param familyEntry A font family entry.
     * @param resources The resources to be used for getting typeface.
     * @param style The desired style.
     * @return Typeface
     */
    @Deprecated
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Nullable
    public static Typeface createFromResourcesFamilyXml(
            @NonNull Context context,
            @NonNull FontResources.FontFamilyEntry familyEntry,
            @NonNull Resources resources,
            int resourceId,
            int style,
            @Nullable ResourcesHelper.FontResultCallback fontCallback,
            @Nullable Handler handler,
            boolean isRequestFromLayoutInflator) {
        // Passes a null path and cookie 0. The cache key stored is then the one createFromResource
        // looks up for the same resources, id and style.
        return loadFromResourcesFamily(context, familyEntry, resources,
                resourceId, null, 0, style, fontCallback,
                handler, isRequestFromLayoutInflator);
    }

    /**
     * Loads a typeface from a font family entry and caches it.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public static Typeface loadFromResourcesFamily(
            @NonNull Context context,
            @NonNull FontResources.FontFamilyEntry familyEntry,
            @NonNull Resources resources,
            int resourceId,
            @Nullable String path,
            int cookie,
            int style,
            @Nullable ResourcesHelper.FontResultCallback fontCallback,
            @Nullable Handler handler,
            boolean isRequestFromLayoutInflator) {
        Typeface typeface;
        // For a provider-backed family, a built-in typeface with the same family name wins. It is
        // returned before the cache put below, so it is never cached here.
        if (familyEntry instanceof FontResources.ProvidedFontFamily) {
            FontResources.ProvidedFontFamily providerEntry = (FontResources.ProvidedFontFamily) familyEntry;

            typeface = createNamedTypeface(providerEntry.getFamilyName());
            if (typeface != null) {
                if (fontCallback != null) {
                    fontCallback.callbackSuccessAsync(typeface, handler);
                }
                return typeface;
            }
            // From the layout inflater, the fetch blocks when the entry's status is 0 and uses the
            // entry's timeout. Otherwise it blocks only when there is no callback, with timeout
            // -1.
            boolean isBlockingFetch = isRequestFromLayoutInflator
                    ? providerEntry.getStatus() == 0
                    : fontCallback == null;
            int timeout = isRequestFromLayoutInflator ? providerEntry.getTimeout() : -1;
            // The adapter gets fontCallback even when it is null. It then drops both success and
            // failure events.
            typeface = FontsContractCompatHelper.getFontSync(
                    context,
                    providerEntry.getFonts(),
                    style,
                    isBlockingFetch,
                    timeout,
                    ResourcesHelper.FontResultCallback.getHandler(handler),
                    new FontCallbackAdapter(fontCallback));
        } else {
            // Any non-provider entry is cast to FontFile. Another FontFamilyEntry subclass would
            // throw ClassCastException here.
            typeface = implementation.createFromResourcesFamily(context,
                            (FontResources.FontFile) familyEntry, resources, style);

            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.callbackSuccessAsync(typeface, handler);
                } else {
                    fontCallback.callbackFailAsync(-3, handler);
                }
            }
        }
        // Only non-null results are cached, so a failed load is attempted again on the next call.
        if (typeface != null) {
            String key = createResourceCacheKey(resources, resourceId, path,
                    cookie, style);
            sTypefaceCache.put(key, typeface);
        }
        return typeface;
    }

    /**
     * Returns the built-in typeface for the given family name.
     * @param familyName Fontfamily name to query.
     *
     * @return built-in Typeface matching the familyName; null otherwise.
     */
    private static Typeface createNamedTypeface(String familyName) {
        // Null or empty names return before Typeface.create is called.
        if (familyName == null || familyName.isEmpty()) {
            return null;
        }
        Typeface typeface = Typeface.create(familyName, Typeface.NORMAL);
        Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
        // A family that resolves to the default typeface counts as not found
        if (typeface == null || typeface.equals(defaultTypeface)) {
            return null;
        }
        return typeface;
    }

    /**
     * Create a typeface object with the given weight and italic setting from a base typeface.
     *
     * @param context A context to be used for getting typeface.
     * @param typeface A typeface which is already created.
     * @param weight weight value
     * @param italic italic or not, if it is true, use italic face; otherwise, use normal face.
     *
     * @return Typeface
     */
    @NonNull
    public static Typeface createWeightStyle(@NonNull Context context, @Nullable Typeface typeface,
            @IntRange(from = 1, to = 1000) int weight, boolean italic) {
        if (context == null)
            throw new IllegalArgumentException("Context cannot be null");

        // Throws for weights outside 1..1000. A null typeface is replaced by Typeface.DEFAULT.
        ThreadSafeWrappers.checkRange(weight, 1, 1000, "weight");
        Typeface bestTypeface;
        if (typeface == null) {
            bestTypeface = Typeface.DEFAULT;
        } else {
            bestTypeface = typeface;
        }

        return implementation.createWeightStyle(context, bestTypeface, weight, italic);
    }

    /**
     * Create Typeface object given a typeface and a desired style.
     *
     * @param context A context.
     * @param typeface A typeface. If null is passed, the default Typeface will
     *                   be chosen.
     * @param style A desired style.
     */
    @NonNull
    public static Typeface createStyle(@NonNull Context context, @Nullable Typeface typeface,
            int style) {
        // The context is only null-checked. Typeface.create applies the style and accepts a null
        // typeface.
        if (context == null)
            throw new IllegalArgumentException("Context cannot be null");

        Typeface bestTypeface;
        bestTypeface = Typeface.create(typeface, style);
        return bestTypeface;
    }

    /**
     * Returns the cached typeface for a resource.
     * @param resources The resources to be used for getting typeface.
     * @param resourceId The resource id of the font data.
     * @param style The desired style.
     * @return Typeface
     */
    @Deprecated
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Nullable
    public static Typeface createFromResource(
            @NonNull Resources resources,
            int resourceId,
            int style) {
        // Lookup only: it never creates a typeface and returns null on a cache miss.
        return getCachedFromResource(resources, resourceId, null, 0, style);
    }

    /**
     * Create a typeface object given a resource object and cache it.
     *
     * @param context     The application context.
     * @param resources   The resources to be used for getting typeface.
     * @param id          The resource id of the font data.
     * @param path        Path string to represent uniqueness of the font source.
     * @param cookie      Cookie to represent uniqueness of the font source.
     * @param style       The desired text style.
     * @return Typeface
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public static Typeface createFromResourceCached(@NonNull Context context,
            @NonNull  Resources resources,
            int id,
            String path,
            int cookie,
            int style) {
        // The cookie is not passed to the implementation, but it is part of the cache key.
        Typeface typeface = implementation.createFromResource(context, resources,
                id, path, style);
        if (typeface != null) {
            String key = createResourceCacheKey(resources, id, path, cookie, style);
            sTypefaceCache.put(key, typeface);
        }
        return typeface;
    }

    /**
     * Create a typeface object given a resource object, with a cookie of 0.
     *
     * @param context     The application context.
     * @param resources   The resources to be used for getting typeface.
     * @param id          The resource id of the font data.
     * @param path        Path string to represent uniqueness of the font source.
     * @param style      The desired text style.
     *
     * @return Typeface
     */
    @Deprecated
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    @Nullable
    public static Typeface createFromResourceDeprecated(@NonNull Context context,
            @NonNull  Resources resources,
            int id,
            String path,
            int style) {
        return createFromResourceCached(context, resources, id, path, 0, style);
    }

    /**
     * Returns the cached typeface for the given resource, or null if none is cached.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Nullable
    public static Typeface getCachedFromResource(@NonNull Resources resources,
            int resourceId, @Nullable String path, int cookie, int style) {
        String key = createResourceCacheKey(resources, resourceId, path, cookie, style);
        return sTypefaceCache.get(key);
    }

    /**
     * Returns a cache key for a font resource.
     */
    private static String createResourceCacheKey(Resources resources, int resourceId,
            String path, int cookie, int style) {
        // Key format is package-path-cookie-id-style. For example, package "pkg", null path,
        // cookie 0, id 2131296256 and style 1 give "pkg-null-0-2131296256-1". An id unknown to
        // resources makes getResourcePackageName throw.
        return new StringBuilder(resources.getResourcePackageName(resourceId)).append('-')
                .append(path).append('-').append(cookie).append('-')
                .append(resourceId).append('-').append(style).toString();
    }

    /**
     * Forwards font-fetch results to an optional FontResultCallback.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static class FontCallbackAdapter extends FontsContractCompatHelper.FontCallback {
        @Nullable
        private ResourcesHelper.FontResultCallback mCallback;
        public FontCallbackAdapter(@Nullable ResourcesHelper.FontResultCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onFailed(int reason) {
            if (mCallback != null) {
                mCallback.onFontRetrievalFailed(reason);
            }
        }

        @Override
        public void onFontLoaded(@NonNull Typeface typeface) {
            if (mCallback != null) {
                mCallback.onFontRetrieved(typeface);
            }
        }
    }
}
