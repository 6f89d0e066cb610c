package unnamed;

public final class TrendSample extends Attribute
{
    public long timeDelta;
    public int trend;
    public int value;
    public int count;

    @Override
    public final Attribute copy()
    {
        TrendSample clone = new TrendSample();
        this.copyTo(clone);

        return clone;
    }

    @Override
    public final void copyTo(Attribute attribute)
    {
        // A target of any other type is left unchanged.
        if (!(attribute instanceof TrendSample))
        {
            return;
        }

        TrendSample sample = (TrendSample) attribute;

        sample.timeDelta = this.timeDelta;
        sample.trend = this.trend;

        sample.value = this.value;
        sample.count = this.count;

        sample.timestamp = this.timestamp;
    }

    @Override
    public final boolean isEqualTo(Attribute attribute)
    {
        if (!(attribute instanceof TrendSample))
        {
            return false;
        }

        TrendSample trendSample = (TrendSample) attribute;

        return (this.trend == trendSample.trend &&
                this.timeDelta == trendSample.timeDelta &&
                this.value == trendSample.value &&
                this.count == trendSample.count);
    }

    @Override
    public final Object clone()
    {
        TrendSample clone = new TrendSample();
        this.copyTo(clone);

        return clone;
    }

    @Override
    public final Double[] toDoubleArray()
    {
        Double[] outputs = new Double[3];
        outputs[0] = Long.valueOf(this.timestamp).doubleValue();
        outputs[1] = Long.valueOf(this.timeDelta).doubleValue();
        outputs[2] = Integer.valueOf(this.trend).doubleValue();

        return outputs;
    }

    @Override
    public final String toString()
    {
        String trendName = "?";

        // Trend 2 prints as an up arrow and trend 1 as a down arrow; any other code prints "?".
        switch (this.trend)
        {
            case 2:
                trendName = "\u2191";
                break;

            case 1:
                trendName = "\u2193";
                break;
        }

        // The printed third field is value run through Codec.toTypeCode rather than the raw value,
        // and timeDelta is not printed at all.
        int trendValue = Codec.toTypeCode(this.value);

        return "[" +
                trendName +
                ", " +
                this.timestamp +
                ", " +
                trendValue +
                ", " +
                this.count +
                "]";
    }
}
