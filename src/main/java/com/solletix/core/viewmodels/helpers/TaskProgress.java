package com.solletix.core.viewmodels.helpers;

/**
 * Progress of an asynchronous task such as a form submission: still running, finished with a
 * value, or failed with an error.
 *
 * @param <V> the result of a successful task
 * @param <E> the error of a failed task
 */
public class TaskProgress<V, E> {

    public enum State {
        IN_PROGRESS,
        SUCCESS,
        FAILURE
    }

    public final State state;
    public final V value;
    public final E error;

    private TaskProgress(State state, V value, E error) {
        this.state = state;
        this.value = value;
        this.error = error;
    }

    public static <V, E> TaskProgress<V, E> inProgress() {
        return new TaskProgress<>(State.IN_PROGRESS, null, null);
    }

    public static <V, E> TaskProgress<V, E> success(V value) {
        return new TaskProgress<>(State.SUCCESS, value, null);
    }

    public static <V, E> TaskProgress<V, E> failure(E error) {
        return new TaskProgress<>(State.FAILURE, null, error);
    }

    public boolean isInProgress() {
        return state == State.IN_PROGRESS;
    }

    public boolean isSuccess() {
        return state == State.SUCCESS;
    }

    public boolean isFailure() {
        return state == State.FAILURE;
    }

    /**
     * The outcome as sent with analytics events: "in_progress", "success" or "failure".
     */
    public String getAnalyticsDescription() {
        switch (state) {
            case SUCCESS:
                return "success";
            case FAILURE:
                return "failure";
            default:
                return "in_progress";
        }
    }
}
