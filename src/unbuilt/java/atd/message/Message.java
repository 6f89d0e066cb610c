/*
 * Parses the header shared by received protocol messages and picks the concrete subclass. create
 * reads the message type and builds a ChallengeResponse or an ErrorMessage, and it rejects any
 * other type with a ProtocolException. The constructor fills the type, version, transaction ids
 * and message extensions from the SdkContext, using the subclass readField for the ACS transaction
 * id; clear releases them again. Exception texts come from resolveAndInvoke, which converts a
 * string and key through reflectively loaded routines, one character at a time. Several methods
 * advance static counters modulo 128, and the parity of those counters picks branches.
 */
package atd.message;

import model.SdkContext;
import model.SensorInfo;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import atd.cipher.CipherState;
import atd.errors.ProtocolException;
import atd.noise.NoiseValues;
import atd.parsing.FieldReader;
import atd.protocol.ErrorDetail;
import atd.protocol.MessageField;
import atd.reflect.MethodCache;
import atd.transaction.TransactionIds;
import atd.types.ErrorCode;
import atd.types.MessageType;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

/**
 * Base of the protocol messages read from a received message object.
 */
public abstract class Message {
    // Obfuscation counters, updated along the code paths.
    private static int stateA;
    private static int stateB;
    /**
     * Final and set once in the constructor; clear hands it to TransactionIds.dispatch instead of
     * replacing it.
     */
    private final TransactionIds transactionIds;
    /**
     * Null when the message had no extension array, and set back to null by clear.
     */
    private List<MessageExtension> messageExtensions;
    private static int stateC;
    private static int branchCounter;

    private String messageVersion;

    /**
     * Holds the MessageType parsed from MESSAGE_TYPE, which is what getMessageType returns.
     */
    private MessageType protocolErrorCode;

    /**
     * Set in the static block and mixed into every value computed in resolveAndInvoke.
     */
    private static long sdkKey;
    private static byte[] encodedBytes = null;
    private static int encodedBase = 0;

    static void initEncodedData() {
        encodedBytes = new byte[]{};
        encodedBase = 90;
    }

    // Builds a short name from the encoded byte table.
    private static String decodeString(int i, int i1, byte b) {
        // Output length is 1 - 3i; the first byte is a running value derived from i1, and each
        // later byte adds the next table entry, starting at an index derived from b.
        int i2 = 99 - i1 * 2;
        int i3 = b * 2 + 4;
        byte[] source = encodedBytes;
        int i4 = 1 - i * 3;
        byte[] output = new byte[i4];
        int i5;
        if (source == null) {
            int i6 = i3;
            i3++;
            i2 += i6;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            int i6 = i5 + 1;
            output[i5] = (byte) i2;
            if (i6 == i4) {
                // new String(bytes, hibyte) with hibyte 0 maps each byte to the char with the same
                // low eight bits.
                return new String(output, 0);
            }
            byte b1 = source[i3];
            i3++;
            i2 += b1;
            i5 = i6;
        }
    }

    /**
     * Fields are read in a fixed order: type, version, the three transaction ids, then extensions.
     * readField is a virtual call, so the subclass override runs here before the subclass
     * constructor has set any of its own fields.
     */
    Message(SdkContext sdkContext) throws ProtocolException {
        this.protocolErrorCode = MessageType.fromValue((String) FieldReader.readString(sdkContext, MessageField.MESSAGE_TYPE).getValue());
        this.messageVersion = (String) FieldReader.readString(sdkContext, MessageField.MESSAGE_VERSION).getValue();
        this.transactionIds = new TransactionIds((String) FieldReader.readTransactionId(sdkContext, MessageField.SDK_TRANSACTION_ID).getValue(), (String) FieldReader.readTransactionId(sdkContext, MessageField.THREEDS_SERVER_TRANSACTION_ID).getValue(), readField(sdkContext, MessageField.ACS_TRANSACTION_ID), null);
        SensorInfo sensorInfo = (SensorInfo) FieldReader.readArray(sdkContext, MessageField.MESSAGE_EXTENSION).getValue();
        // Extensions are parsed only when the array field is present; otherwise the list stays
        // null.
        this.messageExtensions = sensorInfo != null ? MessageExtension.parseAll(sensorInfo) : null;
        List<MessageExtension> list2 = this.messageExtensions;
        // At most 10 extensions are accepted; 11 or more raise DATA_ELEMENT_INVALID_FORMAT with
        // TOO_MANY_MESSAGE_EXTENSIONS.
        if (list2 != null && list2.size() > 10) {
            Locale locale = Locale.ENGLISH;
            int i = 61507 - (android.os.Process.myTid() >> 22);
            Object[] result = new Object[1];
            resolveAndInvoke("", i, result);
            // The text from resolveAndInvoke is used as a format string and filled with the
            // extension count; Locale.ENGLISH fixes how the number is printed.
            String s = String.format(locale, ((String) result[0]).intern(), Integer.valueOf(this.messageExtensions.size()));
            throw new ProtocolException(s, ErrorCode.DATA_ELEMENT_INVALID_FORMAT, ErrorDetail.TOO_MANY_MESSAGE_EXTENSIONS);
        }
    }

    public static Message create(SdkContext sdkContext) throws ProtocolException {
        String str;
        // branchCounter + 85 goes into stateC modulo 128, and its parity picks the path; the
        // initial branchCounter of 1 gives 86, even, so the switch path runs.
        int i = branchCounter + 85;
        stateC = i % 128;
        if (i % 2 != 0) {
            str = (String) FieldReader.readString(sdkContext, MessageField.MESSAGE_TYPE).getValue();
            int i2 = MessageType.fromValue(str).ordinal();
            int i3 = 82 / 0;
        } else {
            str = (String) FieldReader.readString(sdkContext, MessageField.MESSAGE_TYPE).getValue();
            // The type is read here before any object is built, so an unknown type fails without
            // construction; the chosen subclass constructor then reads the type again through
            // Message.
            switch (MessageType.fromValue(str)) {
                case CRES:
                    return new ChallengeResponse(sdkContext);
                case ERRO:
                    ErrorMessage errorMessage = new ErrorMessage(sdkContext);
                    int i4 = stateC + 39;
                    branchCounter = i4 % 128;
                    if (i4 % 2 == 0) {
                        throw null;
                    }
                    return errorMessage;
                default:
                    break;
            }
        }
        // Reached for any type other than CRES or ERRO; the text from resolveAndInvoke is followed
        // by the raw type string, and the error is MESSAGE_RECEIVED_INVALID with
        // INVALID_MESSAGE_TYPE.
        StringBuilder sb = new StringBuilder();
        Object[] result = new Object[1];
        resolveAndInvoke("", 50497 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), result);
        throw new ProtocolException(sb.append(((String) result[0]).intern()).append(str).toString(), ErrorCode.MESSAGE_RECEIVED_INVALID, ErrorDetail.INVALID_MESSAGE_TYPE);
    }

    /**
     * Resets the shared header in place; ErrorMessage reaches it through superClear before nulling
     * its own fields.
     */
    public void clear() {
        this.protocolErrorCode = null;
        this.messageVersion = null;
        Object[] args = {this.transactionIds};
        int value = NoiseValues.generator.nextValue();
        int value1 = NoiseValues.generator.nextValue();
        int value2 = NoiseValues.generator.nextValue();
        // The transaction ids go to TransactionIds.dispatch together with values from
        // NoiseValues.generator; the reference itself stays because the field is final.
        TransactionIds.dispatch(value, 1724941056, NoiseValues.generator.nextValue(), value2, -1724941056, value1, args);
        List<MessageExtension> list = this.messageExtensions;
        if (list != null) {
            // Each non-null extension is released, and null entries are skipped.
            for (MessageExtension next : list) {
                branchCounter = (stateC + 113) % 128;
                if (next != null) {
                    int i = branchCounter + 63;
                    stateC = i % 128;
                    if (i % 2 != 0) {
                        next.release();
                        throw null;
                    }
                    next.release();
                }
                stateC = (branchCounter + 31) % 128;
            }
            // The list is emptied after its elements are released and then dropped, so a later
            // clear finds null and skips the loop.
            this.messageExtensions.clear();
            this.messageExtensions = null;
        }
    }

    public final TransactionIds getTransactionIds() {
        // stateC + 97 goes into branchCounter; with stateC at 0 this is 97, odd, so the field is
        // returned.
        int i = stateC + 97;
        branchCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.transactionIds;
    }

    public final String getVersion() {
        // Only the counter changes; the stored version is returned as read in the constructor.
        branchCounter = (stateC + 57) % 128;
        return this.messageVersion;
    }

    public abstract boolean checkState();

    abstract String readField(SdkContext sdkContext, MessageField messagePart) throws ProtocolException;

    public final MessageType getMessageType() {
        // stateC becomes branchCounter + 113 and branchCounter becomes that plus 83, both modulo
        // 128: starting from 1 this gives 114, then 197 % 128 = 69.
        stateC = (branchCounter + 113) % 128;
        int i = stateC + 83;
        branchCounter = i % 128;
        return this.protocolErrorCode;
    }

    // Decodes the given text with the key through the looked-up routines and stores it in result[0].
    private static void resolveAndInvoke(String str, int key, Object[] result) {
        try {
            // stateA + 19 goes into stateB, and its parity picks between two branches that both
            // turn str into a char array.
            int i = stateA + 19;
            stateB = i % 128;
            Object source;
            if (i % 2 == 0) {
                int i1 = 38 / 0;
                if (str == null) {
                    source = str;
                } else {
                    source = str.toCharArray();
                }
            } else if (str == null) {
                source = str;
            } else {
                source = str.toCharArray();
            }
            char[] charArray = (char[]) source;
            // CipherState carries the key and the running index shared with the reflective
            // routines; nothing here changes state.index, so each loop moves on only through the
            // step routine's changes to state.
            CipherState state = new CipherState();
            state.key = key;
            int length = charArray.length;
            // One long per input char, filled by the first loop and turned into chars by the
            // second.
            long[] values = new long[length];
            state.index = 0;
            Throwable e;
            while (true) {
                int index = state.index;
                if (index >= charArray.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        int outIndex = state.index;
                        if (outIndex >= charArray.length) {
                            String str2 = new String(chars);
                            stateA = (stateB + 123) % 128;
                            result[0] = str2;
                            return;
                        }
                        stateB = (stateA + 119) % 128;
                        // Casting the long to char keeps its low 16 bits.
                        chars[outIndex] = (char) (int) values[outIndex];
                        try {
                            Object[] stepArgs = new Object[2];
                            stepArgs[1] = state;
                            stepArgs[0] = state;
                            // Routines are fetched by id from MethodCache and loaded only when the
                            // lookup returns null; the load arguments come from Android framework
                            // calls and decodeString.
                            Object method = MethodCache.get(1456884118);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int i1 = 3096 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                char c = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 14367);
                                int i2 = Drawable.resolveOpacity(0, 0) + 18;
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                method = MethodCache.load(i1, c, i2, -1967239290, false,
                                        decodeString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                            }
                            ((Method) method).invoke(null, stepArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                char c = charArray[index];
                long longValue;
                try {
                    Object[] lookupArgs = new Object[3];
                    lookupArgs[2] = state;
                    lookupArgs[1] = state;
                    // The lookup routine receives the char code and the state twice, and returns a
                    // boxed Long.
                    lookupArgs[0] = (int) c;
                    Object method = MethodCache.get(-633856103);
                    if (method == null) {
                        int i1 = TextUtils.getOffsetBefore("", 0) + 904;
                        char c1 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 42075);
                        int i2 = 32 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = MethodCache.load(i1, c1, i2, 105912713, false,
                                decodeString(b, b1, (byte) b1), new Class[]{int.class, Object.class, Object.class});
                    }
                    longValue = (Long) ((Method) method).invoke(null, lookupArgs);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // Each looked-up long is XORed with sdkKey mixed with a fixed constant before
                // being stored.
                values[index] = longValue ^ (sdkKey ^ 0x943abdc6070419e8L);
                try {
                    Object[] stepArgs = new Object[2];
                    stepArgs[1] = state;
                    stepArgs[0] = state;
                    Object method = MethodCache.get(1456884118);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int i1 = 3096 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                        char c1 = (char) (14367 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        int i2 = 17 - TextUtils.indexOf("", '0');
                        byte b = (byte) 0;
                        byte b1 = (byte) (b + 1);
                        method = MethodCache.load(i1, c1, i2, -1967239290, false,
                                decodeString(b, b1, (byte) (b1 - 1)), new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, stepArgs);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // A routine failure arrives from Method.invoke wrapped in an
            // InvocationTargetException, so its cause is thrown when present, otherwise the
            // throwable itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through rethrow, so the method declares no
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the unchecked cast is erased, so
        // a checked throwable passes through; the return type lets callers write throw rethrow(x)
        // so the compiler sees the path end.
        throw (T) thrown;
    }

    static {
        // The encoded table is set first, then the counters start at 0 and 1, as the worked sums
        // above assume, and sdkKey is fixed.
        initEncodedData();
        stateA = 0;
        stateB = 1;
        stateC = 0;
        branchCounter = 1;
        sdkKey = 4070617853338327695L;
    }
}
