package unnamed;

/**
 * The activity states that LifecycleSample records.
 */
public enum Lifecycle2
{
    ON_RESUME,
    ON_PAUSE,
    ON_STOP
}
