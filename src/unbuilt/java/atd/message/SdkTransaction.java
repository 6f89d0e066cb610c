/*
 * Reads a message from an SdkContext: an integer counter element, a challenge completion indicator
 * and a transaction status. When the indicator reports completion, the status is read through
 * FieldReader.dispatch and a TransactionState is built from the context. Otherwise the status is
 * read with FieldReader.readString and the state stays null. The public accessors pack this
 * instance, plus the context and element for readValue, into an Object array and pass it to the
 * static dispatch. dispatch computes a case number and calls a private static helper. Every helper
 * updates the static ints sStateA and sStateB, which are shared by all instances.
 */
package atd.message;

import sdk.SdkContext;

public final class SdkTransaction extends Message {
    /**
     * Each update stores a Java remainder modulo 128, which keeps the sign of the dividend, so
     * both values stay within -127..127.
     */
    private static int sStateA;
    private static int sStateB = 1;

    /**
     * Its isCompleted result decides how the status is read and whether a TransactionState exists;
     * readFlag returns its isSet result.
     */
    private atd.status.ChallengeCompletionIndicator sdkAppIdHolder;
    private atd.status.TransactionStatus sdkReferenceNumber;

    /**
     * Holds the ACS_COUNTER_A_TO_S integer; resetState sets it back to 0.
     */
    private int messageVersion;
    /**
     * Stays null unless the indicator reported completion; resetState releases it and clears it.
     */
    private TransactionState transactionState;

    SdkTransaction(SdkContext sdkContext) throws atd.exception.ProtocolException {
        super(sdkContext);
        // The element value is cast to Integer, so a value of any other type fails here with
        // ClassCastException.
        this.messageVersion = ((Integer) atd.parser.FieldReader.readInt(sdkContext, atd.data.DataElement.ACS_COUNTER_A_TO_S).getValue()).intValue();
        atd.data.DataElement dataElement = atd.data.DataElement.CHALLENGE_COMPLETION_INDICATOR;
        String status;
        // The parsed indicator is stored in the field and tested in one expression; the same
        // object is tested again when transactionState is set.
        if ((sdkAppIdHolder = atd.status.ChallengeCompletionIndicator.parse((String) atd.parser.FieldReader.readString(sdkContext,
                dataElement).getValue(), dataElement)).isCompleted()) {
            Object[] objArr = {sdkContext, atd.data.DataElement.TRANSACTION_STATUS};
            int seed1 = atd.seed.Seed.next();
            int seed2 = atd.seed.Seed.next();
            int seed3 = atd.seed.Seed.next();
            // The completed branch passes the context and TRANSACTION_STATUS element in objArr,
            // the same pair the other branch passes directly.
            status = (String) ((atd.data.FieldValue) atd.parser.FieldReader.dispatch(atd.seed.Seed.next(),
                    seed3, objArr, seed2, seed1, 1505785998, -1505785998)).getValue();
        } else {
            status = (String) atd.parser.FieldReader.readString(sdkContext,
                    atd.data.DataElement.TRANSACTION_STATUS).getValue();
        }
        this.sdkReferenceNumber = atd.status.TransactionStatus.parse(status);
        // Callers of getTransactionState must expect null when the indicator is not completed.
        this.transactionState = sdkAppIdHolder.isCompleted() ? TransactionState.from(sdkContext) : null;
    }

    private static Object readCode(Object[] objArr) {
        SdkTransaction sdkTransaction = (SdkTransaction) objArr[0];
        int state = sStateB;
        int i = state & 0x6b;
        // Both sides reduce to sStateB + 0x6b; from the initial sStateB of 1 this gives 108, an
        // even value, so no exception is thrown.
        int i1 = ((state ^ 0x6b | i) << 1) - ((state | 0x6b) & ~i);
        int i2 = i1 % 128;
        sStateA = i2;
        int i3 = i1 % 2;
        // The int is autoboxed to Integer because the method returns Object.
        int code = sdkTransaction.messageVersion;
        if (i3 != 0) {
            throw null;
        }
        int i4 = (i2 | 0x27) << 1;
        int i5 = -(~i2 & 0x27 | i2 & ~0x27);
        // This equals i2 + 0x27; for i2 = 108 it gives 147, which is odd, so sStateB becomes 19.
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        sStateB = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return code;
    }

    private static Object resetState(Object[] objArr) {
        SdkTransaction sdkTransaction = (SdkTransaction) objArr[0];
        int state = sStateB;
        int i = state ^ 0x1b;
        int i1 = (state & 0x1b) << 1;
        // The expression reduces to sStateB + 0x1b before the remainder.
        sStateA = (((i | i1) << 1) - (i1 ^ i)) % 128;
        // The base state is cleared through superClear, because a static method cannot call
        // super.clear directly.
        sdkTransaction.superClear();
        sdkTransaction.messageVersion = 0;
        sdkTransaction.sdkAppIdHolder = null;
        sdkTransaction.sdkReferenceNumber = null;
        TransactionState transactionState = sdkTransaction.transactionState;
        if (transactionState != null) {
            int state1 = sStateB;
            // (s & 0x2f) + (s | 0x2f) equals s + 0x2f.
            int i2 = (state1 & 0x2f) + (state1 | 0x2f);
            sStateA = i2 % 128;
            if (i2 % 2 != 0) {
                transactionState.release();
                sdkTransaction.transactionState = null;
                throw null;
            }
            // The state is released before its reference is dropped, so it is never left held but
            // unreachable.
            transactionState.release();
            sdkTransaction.transactionState = null;
            int i3 = sStateA;
            // This equals sStateA + 0x75 before the remainder.
            sStateB = (((i3 | 0x75) << 1) - (i3 ^ 0x75)) % 128;
        }
        int state2 = sStateB;
        // This equals sStateB + 5 before the remainder.
        sStateA = ((state2 & 6) + (state2 | 6) - 1) % 128;
        return null;
    }

    private static Object readTransactionState(Object[] objArr) {
        SdkTransaction sdkTransaction = (SdkTransaction) objArr[0];
        int i = sStateA;
        int i1 = i & 0x57;
        int i2 = (i ^ 0x57 | i1) << 1;
        int i3 = -(~i1 & (i | 0x57));
        // This reduces to sStateA + 0x57.
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        sStateB = i4 % 128;
        int i5 = i4 % 2;
        // The value is returned as stored, so it may be null.
        TransactionState transactionState = sdkTransaction.transactionState;
        if (i5 == 0) {
            throw null;
        }
        // (i ^ 0x5f) + 2·(i & 0x5f) equals i + 0x5f.
        int i6 = (i & ~0x5f | ~i & 0x5f) + ((i & 0x5f) << 1);
        sStateB = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return transactionState;
    }

    private static Object readString(Object[] objArr) {
        SdkTransaction sdkTransaction = (SdkTransaction) objArr[0];
        SdkContext sdkContext = (SdkContext) objArr[1];
        atd.data.DataElement dataElement = (atd.data.DataElement) objArr[2];
        int i = sStateA;
        int i1 = i & 0x77;
        int i2 = (i ^ 0x77 | i1) << 1;
        int i3 = -((i | 0x77) & ~i1);
        // This equals sStateA + 0x77 before the remainder.
        sStateB = (((i2 | i3) << 1) - (i3 ^ i2)) % 128;
        // The value is read with readRawString rather than readString.
        String value = (String) atd.parser.FieldReader.readRawString(sdkContext, dataElement).getValue();
        int i4 = sStateB + 99;
        sStateA = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return value;
    }

    private static Object readFlag(Object[] objArr) {
        SdkTransaction sdkTransaction = (SdkTransaction) objArr[0];
        int i = sStateA;
        int i1 = (i ^ 7 | i & 7) << 1;
        int i2 = -(~i & 7 | i & ~7);
        // This reduces to sStateA + 7.
        sStateB = (((i1 | i2) << 1) - (i2 ^ i1)) % 128;
        // This throws NullPointerException if resetState has already cleared sdkAppIdHolder.
        boolean flag = sdkTransaction.sdkAppIdHolder.isSet();
        int i3 = sStateA;
        int i4 = i3 & 0x5d;
        int i5 = -(-(i3 | 0x5d));
        // (i & 0x5d) + (i | 0x5d) equals i + 0x5d.
        int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
        sStateB = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return flag;
    }

    @Override
    public final void clear() {
        // Index 0 holds the instance, which is where every helper reads it from.
        Object[] objArr = {this};
        int noise = atd.noise.NoiseSource.Generator.next();
        dispatch(-1398401487, atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(), 1398401488, objArr, noise);
    }

    @Override
    public final boolean isValid() {
        Object[] objArr = {this};
        int noise = atd.noise.NoiseSource.Generator.next();
        return ((Boolean) dispatch(1797614372, atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(), -1797614368, objArr, noise)).booleanValue();
    }

    public final boolean isFlagSet() {
        Object[] objArr = {this};
        int noise = atd.noise.NoiseSource.Generator.next();
        return ((Boolean) dispatch(-937670488, atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(), 937670488, objArr, noise)).booleanValue();
    }

    public final int getCode() {
        Object[] objArr = {this};
        int noise = atd.noise.NoiseSource.Generator.next();
        return ((Integer) dispatch(-1521046505, atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(), 1521046507, objArr, noise)).intValue();
    }

    @Override
    final String readValue(SdkContext sdkContext, atd.data.DataElement dataElement) throws atd.exception.ProtocolException {
        // The layout is instance, context, element, which matches the three casts in readString.
        Object[] objArr = {this, sdkContext, dataElement};
        int noise = atd.noise.NoiseSource.Generator.next();
        return (String) dispatch(-473234327, atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(), 473234333, objArr, noise);
    }

    public final TransactionState getTransactionState() {
        Object[] objArr = {this};
        int noise = atd.noise.NoiseSource.Generator.next();
        return (TransactionState) dispatch(457390264,
                atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(), -457390259, objArr, noise);
    }

    public final String getSdkAppId() {
        Object[] objArr = {this};
        int noise = atd.noise.NoiseSource.Generator.next();
        return (String) dispatch(-1974468743, atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(),
                atd.noise.NoiseSource.Generator.next(), 1974468746, objArr, noise);
    }

    // Selects the implementation from the encoded arguments; the noise arguments cancel out.
    public static Object dispatch(int i, int i1, int i2, int i3, int i4, Object[] objArr, int i5) {
        int i6 = ~i4;
        int i7 = ~i5;
        // The selector is built from bitwise combinations and wrapping int products of the
        // arguments.
        int i8 = ~(i6 | i7) | ~(i6 | i) | ~(i7 | i);
        int i9 = ~i;
        int i10 = ~(i9 | i4) | ~(i7 | i4);
        int i11 = ~(i7 | (i6 | i9));
        int i12 = i + i4 + i1 + -2109949842 * i2 + 2078889904 * i3;
        int i13 = i12 * i12;
        int i14 = i * -573803825 + 196542130 + i4 * -573802789 + i8 * -518 + i10 * 518 + i11 * 518 + i1 * -573803307
                + i2 * -843101306 + i3 * -1524517520 + i13 * 458489856;
        // Values 1 to 6 select specific helpers; any other value falls through to readFlag.
        switch (-1963971821 * i + 932184064 + 61854959 * i4 + 1134570258 * i8 + i10 * -1134570258 + -1134570258 * i11
                + 1196425216 * i1 + 610271232 * i2 + 922746880 * i3 + 671350784 * i13 + i14 * i14 * 64749568) {
            case 1:
                return resetState(objArr);
            case 2:
                return readCode(objArr);
            case 3:
                {
                    SdkTransaction sdkTransaction = (SdkTransaction) objArr[0];
                    // -2 - ~x equals x - 1, so this is sStateB + 35 before the remainder.
                    sStateA = (-2 - ~(sStateB + 36)) % 128;
                    // This returns the parsed status's value; it throws NullPointerException after
                    // resetState has cleared the field.
                    String status = sdkTransaction.sdkReferenceNumber.getValue();
                    int i15 = sStateA;
                    int i16 = i15 & 0x4b;
                    // This reduces to sStateA + 0x4b.
                    sStateB = (i16 - ~(i15 ^ 0x4b | i16) - 1) % 128;
                    return status;
                }
            case 4:
                {
                    SdkTransaction sdkTransaction = (SdkTransaction) objArr[0];
                    int state = sStateB;
                    int i15 = state & 9;
                    int i16 = -(-(state ^ 9 | i15));
                    // This reduces to sStateB + 9; the case then returns a constant true without
                    // reading any field.
                    sStateA = (((i15 | i16) << 1) - (i16 ^ i15)) % 128;
                    return true;
                }
            case 5:
                return readTransactionState(objArr);
            case 6:
                return readString(objArr);
            default:
                return readFlag(objArr);
        }
    }

    /**
     * This gives static helpers a route to the base-class clear, which the overriding clear would
     * otherwise shadow.
     */
    private void superClear() {
        super.clear();
    }
}
