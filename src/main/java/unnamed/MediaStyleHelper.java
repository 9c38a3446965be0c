/*
 * Builds media-style notifications. MediaStyle records which actions go in the compact view, a
 * session token and a cancel intent; apply hands the compact indices and the token to a platform
 * Notification.MediaStyle through small helper classes grouped by API level. It can also build
 * RemoteViews itself: a compact layout with up to three chosen actions and a big layout with the
 * first five actions, each with a cancel button shown or hidden by showCancelButton.
 * DecoratedMediaCustomViewStyle reuses all of this but starts from the platform decorated style
 * and picks custom layouts. The make*View overrides in both classes return null.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;
import android.widget.RemoteViews;

import androidx.media.R;

public class MediaStyleHelper
{
    /**
     * Private so the holder class cannot be instantiated.
     */
    private MediaStyleHelper() {
    }
    
    /**
     * Keeps the RemoteViews content-description call in its own class marked for API 15.
     */
    @ApiLevel(15)
    private static class Api15Impl
    {
        @NoInline
        static void setContentDescription(final RemoteViews remoteViews, final int n, final CharSequence contentDescription) {
            remoteViews.setContentDescription(n, contentDescription);
        }
    }
    
    /**
     * Groups every call on the platform Notification.MediaStyle and Notification.Builder used by
     * apply.
     */
    @ApiLevel(21)
    private static class Api21Impl
    {
        @NoInline
        static Notification.MediaStyle applyMediaStyle(final Notification.MediaStyle style, final int[] array, final MediaSessionCompat.Token token) {
            // A null array or a null token leaves that setting on the style untouched.
            if (array != null) {
                setShowActionsInCompactView(style, array);
            }
            if (token != null) {
                // The compat token is unwrapped with getToken and cast, so it must wrap a platform
                // MediaSession.Token, or a ClassCastException follows.
                setMediaSession(style, (MediaSession.Token)token.getToken());
            }
            return style;
        }
        
        @NoInline
        static Notification.MediaStyle createMediaStyle() {
            return new Notification.MediaStyle();
        }
        
        @NoInline
        static void setMediaSession(final Notification.MediaStyle mediaStyle, final MediaSession.Token mediaSession) {
            mediaStyle.setMediaSession(mediaSession);
        }
        
        @NoInline
        static void setShowActionsInCompactView(final Notification.MediaStyle mediaStyle, final int... showActionsInCompactView) {
            mediaStyle.setShowActionsInCompactView(showActionsInCompactView);
        }
        
        @NoInline
        static void setStyle(final Notification.Builder builder, final Notification.MediaStyle style) {
            builder.setStyle(style);
        }
    }
    
    /**
     * The platform decorated media style exists only from API 24, hence its own class.
     */
    @ApiLevel(24)
    private static class Api24Impl
    {
        @NoInline
        static Notification.DecoratedMediaCustomViewStyle createDecoratedMediaCustomViewStyle() {
            return new Notification.DecoratedMediaCustomViewStyle();
        }
    }
    
    public static class DecoratedMediaCustomViewStyle extends MediaStyle
    {
        private void setCustomBackgroundColor(final RemoteViews remoteViews) {
            int color;
            // A builder colour of 0 counts as unset, so the default media background colour
            // resource is used instead.
            if (mBuilder.getColor() != 0) {
                color = mBuilder.getColor();
            }
            else {
                color = mBuilder.mContext.getResources().getColor(R.color.notification_material_background_media_default_color);
            }
            // Applies the colour to the content root by calling its setBackgroundColor method
            // through RemoteViews.setInt.
            remoteViews.setInt(R.id.status_bar_latest_event_content, "setBackgroundColor", color);
        }
        
        @Override
        int getBigContentViewLayout(final int n) {
            // Same threshold as the parent: n = 3 picks the narrow custom layout, and n = 4 or 5
            // picks the wide one.
            if (n <= 3) {
                return R.layout.notification_template_big_media_narrow_custom;
            }
            return R.layout.notification_template_big_media_custom;
        }
        
        @Restricted(Restricted.Scope.LIBRARY)
        @Override
        public RemoteViews makeBigContentView(final CompatBuilder compatBuilder) {
            return null;
        }
        
        @Override
        int getContentViewLayout() {
            // With a custom content view set on the builder the custom media template is used;
            // otherwise the parent's plain media template.
            if (mBuilder.getContentView() != null) {
                return R.layout.notification_template_media_custom;
            }
            return super.getContentViewLayout();
        }
        
        @Restricted(Restricted.Scope.LIBRARY)
        @Override
        public RemoteViews makeHeadsUpContentView(final CompatBuilder compatBuilder) {
            return null;
        }
        
        @Restricted(Restricted.Scope.LIBRARY)
        @Override
        public void apply(final CompatBuilder compatBuilder) {
            // Same as MediaStyle.apply, except that the platform style object is the decorated
            // one, which needs API 24.
            Api21Impl.setStyle(compatBuilder.getBuilder(), Api21Impl.applyMediaStyle(Api24Impl.createDecoratedMediaCustomViewStyle(), super.actionsToShowInCompact, super.mToken));
        }
        
        @Restricted(Restricted.Scope.LIBRARY)
        @Override
        public RemoteViews makeContentView(final CompatBuilder compatBuilder) {
            return null;
        }
    }
    
    public static class MediaStyle extends NotificationSupport.Style
    {
        /**
         * Same value as the literal 5 that createBigContentView uses as its action limit.
         */
        private static final int MAX_BIG_ACTIONS = 5;
        /**
         * Same value as the literal 3 that createCompactContentView uses as its limit on compact
         * indices.
         */
        private static final int MAX_COMPACT_ACTIONS = 3;
        /**
         * Indices into the builder's action list; null means no actions in the compact view.
         */
        int[] actionsToShowInCompact;
        PendingIntent cancelButtonIntent;
        /**
         * Read by both view builders to show or hide the cancel action; no setter shown here
         * assigns it.
         */
        boolean showCancelButton;
        /**
         * Passed to the platform style by apply when non-null.
         */
        MediaSessionCompat.Token mToken;
        
        public MediaStyle() {
            this.actionsToShowInCompact = null;
        }
        
        public MediaStyle(final NotificationSupport.Builder builder) {
            this.actionsToShowInCompact = null;
            // setBuilder is inherited from NotificationSupport.Style.
            this.setBuilder(builder);
        }
        
        private RemoteViews createActionRemoteViews(final NotificationSupport.Action action) {
            // An action without an intent still gets its icon and content description, but no
            // click handler.
            final boolean b = action.getActionIntent() == null;
            final RemoteViews remoteViews = new RemoteViews(mBuilder.mContext.getPackageName(), R.layout.notification_media_action);
            remoteViews.setImageViewResource(R.id.action0, action.getIcon());
            if (!b) {
                remoteViews.setOnClickPendingIntent(R.id.action0, action.getActionIntent());
            }
            Api15Impl.setContentDescription(remoteViews, R.id.action0, action.getTitle());
            return remoteViews;
        }
        
        public static MediaSessionCompat.Token getMediaSessionToken(final Notification notification) {
            final Bundle bundle = NotificationSupport.getExtras(notification);
            if (bundle != null) {
                // Reads the platform token from the notification extras under the key
                // android.mediaSession; missing extras or a missing entry both give null.
                final Parcelable parcelable = bundle.getParcelable("android.mediaSession");
                if (parcelable != null) {
                    return MediaSessionCompat.Token.fromToken(parcelable);
                }
            }
            return null;
        }
        
        public MediaStyle setCancelButtonIntent(final PendingIntent cancelButtonIntent) {
            this.cancelButtonIntent = cancelButtonIntent;
            return this;
        }
        
        public MediaStyle setMediaSessionToken(final MediaSessionCompat.Token mToken) {
            this.mToken = mToken;
            return this;
        }
        
        // Does not change the cancel button state.
        public MediaStyle setShowCancelButton(final boolean showCancelButton) {
            return this;
        }
        
        int getBigContentViewLayout(final int n) {
            if (n <= 3) {
                return R.layout.notification_template_big_media_narrow;
            }
            return R.layout.notification_template_big_media;
        }
        
        @Restricted(Restricted.Scope.LIBRARY)
        @Override
        public RemoteViews makeBigContentView(final CompatBuilder compatBuilder) {
            return null;
        }
        
        int getContentViewLayout() {
            return R.layout.notification_template_media;
        }
        
        public MediaStyle setShowActionsInCompactView(final int... actionsToShowInCompact) {
            // Stores the caller's array itself, so later changes to it show up here; the indices
            // are checked only when the compact view is built.
            this.actionsToShowInCompact = actionsToShowInCompact;
            return this;
        }
        
        RemoteViews createCompactContentView() {
            final RemoteViews views = applyStandardTemplate(false, this.getContentViewLayout(), true);
            final int size = mBuilder.mActions.size();
            final int[] actionsToShowInCompact = this.actionsToShowInCompact;
            int min;
            if (actionsToShowInCompact == null) {
                min = 0;
            }
            else {
                // At most three indices are used; for example, five indices given means only the
                // first three are shown.
                min = Math.min(actionsToShowInCompact.length, 3);
            }
            // Clears the action container first so that it holds only the actions added below.
            views.removeAllViews(R.id.media_actions);
            if (min > 0) {
                for (int i = 0; i < min; ++i) {
                    // The check compares the position i with the action count: with 2 actions and
                    // three indices it throws at i = 2 with max 1, while each stored index value
                    // is passed to mActions.get as given.
                    if (i >= size) {
                        throw new IllegalArgumentException(String.format("setShowActionsInCompactView: action %d out of bounds (max %d)", i, size - 1));
                    }
                    final RemoteViews actionRemoteViews = this.createActionRemoteViews(mBuilder.mActions.get(this.actionsToShowInCompact[i]));
                    views.addView(R.id.media_actions, actionRemoteViews);
                }
            }
            if (this.showCancelButton) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the cancel action takes the place of
                // the end padding.
                views.setViewVisibility(R.id.end_padder, 8);
                views.setViewVisibility(R.id.cancel_action, 0);
                views.setOnClickPendingIntent(R.id.cancel_action, this.cancelButtonIntent);
                // The cancel button's alpha comes from an integer resource and is set through a
                // setAlpha call.
                views.setInt(R.id.cancel_action, "setAlpha", mBuilder.mContext.getResources().getInteger(R.integer.cancel_button_image_alpha));
            }
            else {
                // Without a cancel button the padder is shown instead, keeping the trailing
                // spacing.
                views.setViewVisibility(R.id.end_padder, 0);
                views.setViewVisibility(R.id.cancel_action, 8);
            }
            return views;
        }
        
        RemoteViews createBigContentView() {
            // The big view takes the first five actions in list order and ignores the compact
            // indices; for example, 7 actions show 5, and 2 actions select the narrow layout.
            final int min = Math.min(mBuilder.mActions.size(), 5);
            final RemoteViews views = applyStandardTemplate(false, this.getBigContentViewLayout(min), false);
            views.removeAllViews(R.id.media_actions);
            if (min > 0) {
                for (int i = 0; i < min; ++i) {
                    final RemoteViews actionRemoteViews = this.createActionRemoteViews(mBuilder.mActions.get(i));
                    views.addView(R.id.media_actions, actionRemoteViews);
                }
            }
            if (this.showCancelButton) {
                // Unlike the compact view, end_padder is not touched here.
                views.setViewVisibility(R.id.cancel_action, 0);
                views.setInt(R.id.cancel_action, "setAlpha", mBuilder.mContext.getResources().getInteger(R.integer.cancel_button_image_alpha));
                views.setOnClickPendingIntent(R.id.cancel_action, this.cancelButtonIntent);
            }
            else {
                views.setViewVisibility(R.id.cancel_action, 8);
            }
            return views;
        }
        
        @Restricted(Restricted.Scope.LIBRARY)
        @Override
        public void apply(final CompatBuilder compatBuilder) {
            // Only the compact indices and the session token reach the platform style; the cancel
            // intent and showCancelButton are not passed.
            Api21Impl.setStyle(compatBuilder.getBuilder(), Api21Impl.applyMediaStyle(Api21Impl.createMediaStyle(), this.actionsToShowInCompact, this.mToken));
        }
        
        @Restricted(Restricted.Scope.LIBRARY)
        @Override
        public RemoteViews makeContentView(final CompatBuilder compatBuilder) {
            return null;
        }
    }
}
