/*
 * Receives Firebase Cloud Messaging pushes and registration tokens for the app. Each incoming data
 * payload is first offered to the Emarsys extension manager; if it is not claimed, it is parsed as
 * a OneSignal payload and posted as a system notification, with an optional thumbnail and large
 * image downloaded first. The constructor injects all dependencies from the application component
 * before creating the notification channel, because channel creation reads the injected resources
 * and context. Tapping the notification opens MainActivity with the deeplink and the full payload,
 * and new tokens go to the notifications API controller and the token tracker.
 */
package com.solletix.core.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.activities.MainActivity;
import com.solletix.core.extensions.EmarsysExtensionManager;
import com.solletix.core.library.analytics.MiddlewareAnalytics;
import com.solletix.core.library.analytics.PushNotificationTokenTracker;
import com.solletix.core.library.push.EmarsysPushNotificationParser;
import com.solletix.core.library.push.NotificationParser;
import com.solletix.core.library.push.NotificationUserInfo;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.views.util.ViewUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class SolletixFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The channel id used both when creating the channel and when building each notification; on
     * API 26+ a notification posted to a channel that was never created is not shown, so both uses
     * must stay in sync.
     */
    public static final String DEFAULT_CHANNEL = "default";
    @Inject
    Resources resources;
    @Inject
    Context context;
    @Inject
    StoreTheme storeTheme;
    @Inject
    CrashReporter crashReporter;
    @Inject
    NotificationsApiController notificationsApiController;
    @Inject
    MiddlewareAnalytics middlewareAnalytics;
    @Inject
    PushNotificationTokenTracker pushNotificationTokenTracker;
    @Inject
    EmarsysExtensionManager emarsysExtensionManager;

    /**
     * Filled lazily by getManager from the injected context; onMessageReceived looks up its own
     * manager instead.
     */
    private NotificationManager manager;

    /**
     * Injection must come first, since createNotificationChannels uses the injected resources and
     * context; channels only exist from API 26 (O), hence the version check.
     */
    public SolletixFirebaseMessagingService() {
        SolletixApplication.getComponent().inject(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannels();
        }
    }

    private void createNotificationChannels() {
        // Creating a channel whose id already exists does not add a second one, so running this on
        // every construction of the service only refreshes the existing channel.
        NotificationChannel defaultChannel = new NotificationChannel(DEFAULT_CHANNEL, resources.getString(R.string.notification_channel_default), NotificationManager.IMPORTANCE_DEFAULT);
        defaultChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        getManager().createNotificationChannel(defaultChannel);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Map<String, String> data = remoteMessage.getData();

        if (data == null)
            return;

        // When the Emarsys handler returns true it has taken the message; only the analytics event
        // is sent here, using the Emarsys-parsed payload, and no notification is built.
        if (emarsysExtensionManager.handlePushNotification(this, remoteMessage)) {
            middlewareAnalytics.eventPushNotificationReceived(EmarsysPushNotificationParser.INSTANCE.parseEmarsysPayload(data));
            return;
        }

        // Intent.putExtra needs a Serializable, which the Map interface is not, so the payload is
        // copied into a HashMap that is both attached to the tap intent and sent to analytics.
        HashMap<String, String> fullDataMap = new HashMap<>(data);

        NotificationUserInfo notification;
        // A payload that cannot be parsed is reported with its full contents and dropped, so no
        // notification appears.
        try {
            notification = NotificationParser.parseOneSignalPayload(data);
        } catch (Exception e) {
            crashReporter.reportNonFatal(new IllegalArgumentException("Could not parse OneSignal data: " + data.toString(), e));
            return;
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification builtNotification = buildNotification(notification, fullDataMap);
        // A random id keeps each push from replacing the previous one, since notify with an equal
        // id overwrites it.
        int i = new Random().nextInt();
        // The analytics event fires only if notify succeeded; a failure in either step is reported
        // as non-fatal rather than thrown.
        try {
            manager.notify(i, builtNotification);
            middlewareAnalytics.eventPushNotificationReceived(fullDataMap);
        } catch (Exception e) {
            crashReporter.reportNonFatal(e);
        }
    }

    private NotificationManager getManager() {
        if (manager == null)
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager;
    }

    private Notification buildNotification(NotificationUserInfo notificationUserInfo, HashMap<String, String> fullData) {

        // The body is used for both the collapsed text and the expanded big-text view.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(notificationUserInfo.getBody());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, DEFAULT_CHANNEL)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(notificationUserInfo.getTitle())
                .setSmallIcon(resources.getDrawableId(R.string.asset_notification_icon_small))
                .setColor(storeTheme.notificationTint1())
                .setContentText(notificationUserInfo.getBody())
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setStyle(bigTextStyle)
                .setAutoCancel(true);

        // The download happens inside buildNotification, so the notification is posted only after
        // it completes or fails; on an IOException the notification simply has no large icon.
        if (StringUtils.isNotEmpty(notificationUserInfo.getThumbnailUrl())) {
            Uri.Builder thumbnailBuilder = Uri.parse(notificationUserInfo.getThumbnailUrl()).buildUpon();
            // The platform's large-icon dimensions are in pixels and truncated to int before being
            // sent as the requested w and h.
            appendSize(thumbnailBuilder, (int) resources.getDimension(android.R.dimen.notification_large_icon_width), (int) resources.getDimension(android.R.dimen.notification_large_icon_height));
            String thumbnailUrlString = thumbnailBuilder.build().toString();

            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeStream((InputStream) new URL(thumbnailUrlString).getContent());
                builder.setLargeIcon(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                crashReporter.reportNonFatal(new Throwable("Could not get thumbnail for notification: " + thumbnailUrlString, e));
            }

        }

        if (StringUtils.isNotEmpty(notificationUserInfo.getImageUrl())) {
            Uri.Builder iconBuilder = Uri.parse(notificationUserInfo.getImageUrl()).buildUpon();
            // Width is the smaller of the screen width in pixels and ViewUtils.dpToPx(2048), and
            // height is half of it; for example a 1080 px wide screen below the cap requests
            // w=1080 and h=540.
            int width = Math.min(android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels, (int) ViewUtils.dpToPx(2048));
            int height = (int) (width * 0.5);
            appendSize(iconBuilder, width, height);
            String imageUrlString = iconBuilder.build().toString();

            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();

            Bitmap bitmap = null;
            try {
                bitmap = BitmapFactory.decodeStream((InputStream) new URL(imageUrlString).getContent());
            } catch (IOException e) {
                e.printStackTrace();
                crashReporter.reportNonFatal(new Throwable("Could not get image for notification: " + imageUrlString, e));
            }

            // The big-picture style replaces the big-text style only when a bitmap was decoded;
            // otherwise the expanded view keeps the text.
            if (bitmap != null) {
                bigPictureStyle.bigPicture(bitmap);
                builder.setStyle(bigPictureStyle);
            }
        }

        Intent startActivityIntent = new Intent(this, MainActivity.class);
        startActivityIntent.setAction(Intent.ACTION_VIEW);
        // The deeplink becomes the intent data, so MainActivity receives it as the URI of an
        // ACTION_VIEW intent.
        startActivityIntent.setData(Uri.parse(notificationUserInfo.getDeeplink()));
        startActivityIntent.putExtra("extra_origin_notification", true);
        startActivityIntent.putExtra("extra_notification_full_payload_data", fullData);
        // All notifications use request code 0, and PendingIntents match on action, data and
        // component but not extras; with FLAG_UPDATE_CURRENT, two notifications sharing a deeplink
        // share one PendingIntent, whose extras are replaced by the latest payload. FLAG_IMMUTABLE
        // is required on API 31+.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, startActivityIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));

        return builder.build();
    }

    /**
     * Adds bg, fit, w and h query parameters to the image URL, with bg as the product background
     * colour in upper-case hex padded to six digits (0x1A2B3C gives "1A2B3C", 0xFF gives
     * "0000FF"). The builder is changed in place, which is what both callers rely on.
     */
    private Uri.Builder appendSize(Uri.Builder builder, int width, int height) {
        return builder
                .appendQueryParameter("bg", String.format("%06X", storeTheme.getColors().productBackgroundColor()))
                .appendQueryParameter("fit", "fill")
                .appendQueryParameter("w", String.valueOf(width))
                .appendQueryParameter("h", String.valueOf(height));
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The token goes to the API controller before the tracker records it.
        notificationsApiController.setToken(token);
        pushNotificationTokenTracker.trackSetNewToken(token);
    }
}
