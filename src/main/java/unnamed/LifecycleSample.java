package unnamed;

import android.os.SystemClock;

public final class LifecycleSample extends Attribute
{
    public int lifecycleState;

    public LifecycleSample()
    {
    }

    /**
     * The timestamp comes from SystemClock.uptimeMillis, which is not wall-clock time and does not
     * advance during deep sleep.
     */
    public LifecycleSample(Lifecycle2 state)
    {
        this.lifecycleState = LifecycleSample.toCode(state);
        this.timestamp = SystemClock.uptimeMillis();
    }

    /**
     * ON_RESUME, ON_PAUSE and ON_STOP map to 1, 2 and 3, and any other state falls through to 0. A
     * null state throws NullPointerException from the enum switch.
     */
    public static int toCode(Lifecycle2 state)
    {
        switch (state)
        {
            case ON_RESUME:
                return 1;

            case ON_PAUSE:
                return 2;

            case ON_STOP:
                return 3;
        }

        return 0;
    }

    @Override
    public final Attribute copy()
    {
        LifecycleSample clone = new LifecycleSample();
        this.copyTo(clone);

        return clone;
    }

    @Override
    public final void copyTo(Attribute attribute)
    {
        // A target of any other type is left unchanged, with no error.
        if (!(attribute instanceof LifecycleSample))
        {
            return;
        }

        LifecycleSample sample = (LifecycleSample) attribute;

        sample.lifecycleState = this.lifecycleState;
        sample.timestamp = this.timestamp;
    }

    @Override
    public final boolean isEqualTo(Attribute attribute)
    {
        if (!(attribute instanceof LifecycleSample))
        {
            return false;
        }

        LifecycleSample lifecycleSample = (LifecycleSample) attribute;

        return (this.lifecycleState == lifecycleSample.lifecycleState);
    }

    @Override
    public final Object clone()
    {
        LifecycleSample clone = new LifecycleSample();
        this.copyTo(clone);

        return clone;
    }

    @Override
    public final Double[] toDoubleArray()
    {
        Double[] outputs = new Double[2];
        outputs[0] = Long.valueOf(this.timestamp).doubleValue();
        outputs[1] = Integer.valueOf(this.lifecycleState).doubleValue();

        return outputs;
    }

    @Override
    public final String toString()
    {
        // Codes outside 1 to 3, including the 0 that toCode returns for other states, leave state
        // null, and String.valueOf prints it as "null".
        Lifecycle2 state = null;

        switch (this.lifecycleState)
        {
            case 1:
                state = Lifecycle2.ON_RESUME;
                break;

            case 2:
                state = Lifecycle2.ON_PAUSE;
                break;

            case 3:
                state = Lifecycle2.ON_STOP;
                break;
        }

        return "[" +
                this.timestamp +
                ", " +
                String.valueOf(state) +
                "]";
    }
}
