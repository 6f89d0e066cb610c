package com.solletix.core.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.middleware.AnalyticsService;

import javax.inject.Inject;

/**
 * Uploads the analytics events still stored, for instance those whose upload failed while the
 * app was offline. A failed upload asks WorkManager to retry later; the events stay stored.
 */
public class AnalyticsEventUploadWork extends Worker {

    private static final String TAG = "AnalyticsEventUpload";

    @Inject AnalyticsService analyticsService;

    public AnalyticsEventUploadWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        SolletixApplication.getComponent().inject(this);
        try {
            analyticsService.uploadPendingEvents().blockingAwait();
            return Result.success();
        } catch (RuntimeException e) {
            Log.w(TAG, "Upload of stored analytics events failed, retrying later", e);
            return Result.retry();
        }
    }
}
