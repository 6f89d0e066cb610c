/*
 * Holds the error fields of a received protocol message on top of the common header that the base
 * class reads. The constructor copies five string fields out of the SdkContext. checkState, clear,
 * readField and the three getters each pack their arguments into an array and pass them to
 * dispatch. Dispatch folds its integer arguments into a selector and branches to a field read, a
 * reset or a state check. Along each branch it advances two static counters, reduced modulo 128,
 * that all branches share.
 */
package atd.message;

import model.SdkContext;

import atd.errors.ProtocolException;
import atd.opaque.OpaqueValues;
import atd.parsing.FieldReader;
import atd.protocol.MessageField;

/**
 * Message carrying the error fields of a received protocol message.
 */
public final class ErrorMessage extends Message {
    // Obfuscation counters, updated along the code paths.
    private static int primaryCounter = 1;
    private static int secondaryCounter;
    /**
     * Holds the ERROR_CODE value; dispatch returns it through fetchReferenceNumber when the
     * selector matches none of 1 to 5.
     */
    private String referenceNumber;

    /**
     * Holds the ERROR_COMPONENT value; it is set in the constructor and nulled by the reset branch
     * of dispatch.
     */
    private String deviceData;

    @Override
    public final boolean checkState() {
        Object[] args = {this};
        return ((Boolean) dispatch(-286641862, OpaqueValues.instance.value(), OpaqueValues.instance.value(), OpaqueValues.instance.value(), args, OpaqueValues.instance.value(), 286641863)).booleanValue();
    }

    /**
     * Holds the ERROR_DESCRIPTION value, returned by the selector 4 branch of dispatch.
     */
    private String transactionId;

    /**
     * The base constructor runs first and reads the header, including the ACS transaction id
     * through the readField override; each readString result is unwrapped with getValue and cast
     * to String.
     */
    ErrorMessage(SdkContext sdkContext) throws ProtocolException {
        super(sdkContext);
        this.referenceNumber = (String) FieldReader.readString(sdkContext, MessageField.ERROR_CODE).getValue();
        this.deviceData = (String) FieldReader.readString(sdkContext, MessageField.ERROR_COMPONENT).getValue();
        this.transactionId = (String) FieldReader.readString(sdkContext, MessageField.ERROR_DESCRIPTION).getValue();
        // This messageVersion is this class's own field, separate from the private version field
        // in Message, and holds ERROR_DETAIL rather than a protocol version.
        this.messageVersion = (String) FieldReader.readString(sdkContext, MessageField.ERROR_DETAIL).getValue();
        // sdkAppId holds the ERROR_MESSAGE_TYPE value.
        this.sdkAppId = (String) FieldReader.readString(sdkContext, MessageField.ERROR_MESSAGE_TYPE).getValue();
    }

    @Override
    public final void clear() {
        Object[] args = {this};
        dispatch(1228850946, OpaqueValues.instance.value(), OpaqueValues.instance.value(), OpaqueValues.instance.value(), args, OpaqueValues.instance.value(), -1228850944);
    }

    /**
     * Get the error code.
     *
     * @return Error code.
     */
    public final String getErrorCode() {
        Object[] args = {this};
        return (String) dispatch(358796799, OpaqueValues.instance.value(), OpaqueValues.instance.value(), OpaqueValues.instance.value(), args, OpaqueValues.instance.value(), -358796799);
    }

    /**
     * Get the error detail.
     *
     * @return Error detail.
     */
    public final String getErrorDetail() {
        Object[] args = {this};
        return (String) dispatch(1368297550, OpaqueValues.instance.value(), OpaqueValues.instance.value(), OpaqueValues.instance.value(), args, OpaqueValues.instance.value(), -1368297545);
    }

    private String messageVersion;

    private String sdkAppId;

    @Override
    final String readField(SdkContext sdkContext, MessageField messagePart) throws ProtocolException {
        // args carries the context and field for the branch that calls fetchField, the only branch
        // that reads args[1] and args[2].
        Object[] args = {this, sdkContext, messagePart};
        return (String) dispatch(-793916023, OpaqueValues.instance.value(), OpaqueValues.instance.value(), OpaqueValues.instance.value(), args, OpaqueValues.instance.value(), 793916026);
    }

    public final String getErrorDescription() {
        Object[] args = {this};
        return (String) dispatch(-1768130080, OpaqueValues.instance.value(), OpaqueValues.instance.value(), OpaqueValues.instance.value(), args, OpaqueValues.instance.value(), 1768130084);
    }

    // Routes an instance call to its implementation, chosen from the selector arguments.
    public static Object dispatch(int i, int i1, int i2, int i3, Object[] args, int i4, int i5) {
        // i6 to i10 are bitwise mixes of i, i1 and i5; with i2, i3, i4 and the square i12 they
        // feed two polynomial sums whose int overflow wraps, and the second sum i14 is the
        // selector.
        int i6 = ~i1;
        int i7 = i | i6;
        int i8 = ~(i5 | i1) | i;
        int i9 = ~i5;
        int i10 = ~(i1 | (i5 | i)) | (~(i6 | i9) | ~(~i | i9));
        int i11 = i5 + i + i2 + 1609234610 * i3 + 1307081305 * i4;
        int i12 = i11 * i11;
        int i13 = i5 * 273352028 + 245730370 + i * 273352646 + i7 * 309 + i8 * -618 + i10 * 309 + i2 * 273352337
                + i3 * -770635566 + i4 * -73506199 + i12 * -2011693056;
        int i14 = -490261092 * i5 - 1772093440 + 1576585830 * i + i7 * 1033423461 + -2066846922 * i8 + 1033423461 * i10
                + 543162368 * i2 + -2101346304 * i3 + 23068672 * i4 + -2103967744 * i12 + i13 * i13 * 1080557568;
        boolean fallback = false;
        // Selector 1 checks state, 2 resets the fields, 3 reads an optional field, 4 returns
        // transactionId, 5 returns messageVersion, and any other value returns referenceNumber.
        if (i14 != 1) {
            if (i14 != 2) {
                if (i14 != 3) {
                    if (i14 != 4) {
                        if (i14 != 5) {
                            return fetchReferenceNumber(args);
                        }
                        return fetchMessageVersion(args);
                    }
                    ErrorMessage message = (ErrorMessage) args[0];
                    int i15 = primaryCounter;
                    // (x | 0x71) << 1 minus x ^ 0x71 equals x + 113, so a primaryCounter of 1
                    // stores 114 in secondaryCounter.
                    int i16 = (((i15 | 0x71) << 1) - (i15 ^ 0x71)) % 128;
                    secondaryCounter = i16;
                    String transactionId = message.transactionId;
                    // i17 is i16 ^ 0x13 and i18 is twice i16 & 0x13, and (a & b) + (a | b) = a +
                    // b, so primaryCounter becomes (i16 + 19) % 128; 114 gives 5.
                    int i17 = i16 & ~0x13 | ~i16 & 0x13;
                    int i18 = -(-((i16 & 0x13) << 1));
                    primaryCounter = ((i17 & i18) + (i17 | i18)) % 128;
                    return transactionId;
                }
                return fetchField(args);
            }
            ErrorMessage message = (ErrorMessage) args[0];
            int i15 = primaryCounter;
            int i16 = i15 & 0x23;
            // This sum reduces to (primaryCounter & 0x23) + (primaryCounter | 0x23), that is
            // primaryCounter + 35, modulo 128.
            secondaryCounter = (i16 - ~-(-(i15 ^ 0x23 | i16)) - 1) % 128;
            // The base header and extensions are released before the five error fields are nulled,
            // through superClear because a static method cannot call super.
            message.superClear();
            message.referenceNumber = null;
            message.deviceData = null;
            message.transactionId = null;
            message.messageVersion = null;
            message.sdkAppId = null;
            int i17 = primaryCounter;
            // Same pattern as above with 0x2f: secondaryCounter becomes (primaryCounter + 47) %
            // 128.
            secondaryCounter = (((i17 | 0x2f) << 1) - (i17 ^ 0x2f)) % 128;
            return null;
        }
        ErrorMessage message = (ErrorMessage) args[0];
        // -2 - ~(s + 90) equals s + 89, so a secondaryCounter of 0 gives 89, odd, and the check
        // answers false; 1 gives 90 and true.
        int i15 = -2 - ~(secondaryCounter + 90);
        primaryCounter = i15 % 128;
        return i15 % 2 == 0 ? true : fallback;
    }

    private static Object fetchMessageVersion(Object[] args) {
        ErrorMessage message = (ErrorMessage) args[0];
        int i = primaryCounter;
        // (i ^ 0x67) + ((i & 0x67) << 1) is i + 103; a primaryCounter of 1 gives 104.
        int i1 = (i ^ 0x67) + ((i & 0x67) << 1);
        secondaryCounter = i1 % 128;
        int i2 = i1 % 2;
        String s = message.messageVersion;
        if (i2 != 0) {
            int i3 = 83 / 0;
        }
        return s;
    }

    private static Object fetchReferenceNumber(Object[] args) {
        ErrorMessage message = (ErrorMessage) args[0];
        int i = secondaryCounter;
        int i1 = i & 0x45;
        int i2 = -(-(i ^ 0x45 | i1));
        // i1 + i2 is (i & 0x45) + (i | 0x45), that is i + 69; a secondaryCounter of 5 gives 74.
        int i3 = (i1 & i2) + (i1 | i2);
        primaryCounter = i3 % 128;
        int i4 = i3 % 2;
        String referenceNumber = message.referenceNumber;
        if (i4 == 0) {
            throw null;
        }
        int i5 = (i | 0x7d) << 1;
        int i6 = -(i ^ 0x7d);
        // i5 + i6 computed with xor and carry, equal to 2(i | 0x7d) - (i ^ 0x7d) = i + 125; with 5
        // this gives 130 % 128 = 2.
        primaryCounter = ((i5 ^ i6) + ((i6 & i5) << 1)) % 128;
        return referenceNumber;
    }

    private static Object fetchField(Object[] args) {
        ErrorMessage message = (ErrorMessage) args[0];
        SdkContext sdkContext = (SdkContext) args[1];
        MessageField messagePart = (MessageField) args[2];
        secondaryCounter = (primaryCounter + 53) % 128;
        // Uses readOptional instead of readString; the value is cast to String and returned
        // without further checks.
        String value = (String) FieldReader.readOptional(sdkContext, messagePart).getValue();
        int i = secondaryCounter;
        // (i & 0x15) + (i | 0x15) is i + 21.
        int i1 = (i & 0x15) + (i | 0x15);
        primaryCounter = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 56 / 0;
        }
        return value;
    }

    /**
     * Gives the static dispatch branch access to Message.clear, which it cannot reach with super
     * from a static context.
     */
    private void superClear() {
        super.clear();
    }
}
