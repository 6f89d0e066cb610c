/*
 * Turns a map, and everything reachable from it, into a JSON string. encode lazily creates one
 * shared StringBuilder, lets the recursive appendValue write into it, copies out the text and
 * empties the builder for the next call. appendValue picks the output form by runtime type: boxed
 * primitives, strings with escaping, arrays, enums, maps and iterables. Any other object is
 * written as a JSON object of its instance fields, found by reflection through its superclasses.
 * Only encode and toJson are synchronized, and appendValue relies on their lock to keep concurrent
 * calls out of the shared builder.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.AbstractMap;
import java.util.Map;

public final class EventBuffer {
    // JSON escape sequences for ASCII characters; null where no escaping is needed
    public static final String[] ESCAPES = new String[128];
    /**
     * The builder is shared by every call, so it may only be touched while holding the instance
     * lock.
     */
    public StringBuilder builder;

    static {
        for (int i = 0; i <= 31; i++) {
            ESCAPES[i] = String.format("\\u%04x", i);
        }
        String[] table = ESCAPES;
        table[34] = "\\\"";
        table[92] = "\\\\";
        table[9] = "\\t";
        table[8] = "\\b";
        table[10] = "\\n";
        table[13] = "\\r";
        table[12] = "\\f";
    }

    public final synchronized String encode(AbstractMap value) {
        String json;
        try {
            if (this.builder == null) {
                // The large starting capacity keeps the builder from growing repeatedly on big
                // payloads. The builder is kept between calls and only its length is reset.
                this.builder = new StringBuilder(200000);
            }
            appendValue(value);
            json = this.builder.toString();
            StringBuilder sb = this.builder;
            // Setting the length to zero empties the builder but keeps its capacity, so the next
            // encode starts from an empty buffer.
            sb.setLength(0);
            return json;
        } catch (Exception e) {
            // On any failure the partial output is discarded and null is returned, so callers must
            // handle a null result.
            e.printStackTrace();
            if (this.builder != null) {
                this.builder.setLength(0);
            }
            return null;
        }
    }

    /**
     * Checks run in order and the first match wins. CharSequence, Enum, Map and Iterable are all
     * tested before the reflective fallback, so those types are never walked field by field.
     */
    public final void appendValue(Object value) throws IllegalAccessException {
        if (value == null) {
            this.builder.append("null");
        } else if (value instanceof Float) {
            float floatValue = ((Float) value).floatValue();
            // NaN becomes null because JSON has no NaN literal.
            if (Float.isNaN(floatValue)) {
                this.builder.append("null");
            } else {
                this.builder.append(floatValue);
            }
        } else if (value instanceof Integer) {
            this.builder.append(((Integer) value).intValue());
        } else if (value instanceof Long) {
            this.builder.append(((Long) value).longValue());
        } else if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            int length = charSequence.length();
            this.builder.append('\"');
            for (int i = 0; i < length; i++) {
                char ch = charSequence.charAt(i);
                String[] escapes = ESCAPES;
                String escape = ch < 128 ? escapes[ch] : null;
                if (escape != null) {
                    this.builder.append(escape);
                } else {
                    this.builder.append(ch);
                }
            }
            this.builder.append('\"');
        } else if (value instanceof Boolean) {
            this.builder.append(((Boolean) value).booleanValue());
        } else if (value instanceof Double) {
            double doubleValue = ((Double) value).doubleValue();
            if (Double.isNaN(doubleValue)) {
                this.builder.append("null");
            } else {
                this.builder.append(doubleValue);
            }
        } else if (value instanceof Short) {
            this.builder.append(((Short) value).shortValue());
        } else if (value instanceof Character) {
            // A single Character is quoted but is not passed through the escape table.
            this.builder.append('\"');
            this.builder.append(((Character) value).charValue());
            this.builder.append('\"');
        } else if (value instanceof Byte) {
            this.builder.append(((Byte) value).byteValue());
        } else if (value.getClass().isArray()) {
            this.builder.append('[');
            // Arrays are cast to Object[] and each element is recursed on, with commas between
            // them, so an empty array gives []. An array of primitives such as int[] throws here,
            // and encode then returns null.
            Object[] array = (Object[]) value;
            if (array.length > 0) {
                appendValue(array[0]);
                for (int index = 1; index < array.length; index++) {
                    this.builder.append(',');
                    appendValue(array[index]);
                }
            }
            this.builder.append(']');
        } else if (value instanceof Enum) {
            this.builder.append('\"');
            this.builder.append(((Enum) value).name());
            this.builder.append('\"');
        } else if (value instanceof Map) {
            this.builder.append('{');
            // hasPrevious puts a comma before every entry except the first.
            boolean hasPrevious = false;
            for (Object entryObject : ((Map) value).entrySet()) {
                if (hasPrevious) {
                    this.builder.append(',');
                } else {
                    hasPrevious = true;
                }
                Map.Entry entry = (Map.Entry) entryObject;
                Object key = entry.getKey();
                // Every key is written between quotes, because JSON keys must be strings. For
                // example, the Integer key 7 becomes "7".
                this.builder.append('\"');
                if (key instanceof Integer) {
                    this.builder.append(((Integer) key).intValue());
                } else if (key instanceof Float) {
                    this.builder.append(((Float) key).floatValue());
                } else if (key instanceof Long) {
                    this.builder.append(((Long) key).longValue());
                } else if (key instanceof String) {
                    this.builder.append((String) key);
                } else if (key instanceof Boolean) {
                    this.builder.append(((Boolean) key).booleanValue());
                } else if (key instanceof Double) {
                    this.builder.append(((Double) key).doubleValue());
                } else if (key instanceof Short) {
                    this.builder.append(((Short) key).shortValue());
                } else if (key instanceof Character) {
                    this.builder.append(((Character) key).charValue());
                } else if (key instanceof Byte) {
                    this.builder.append(((Byte) key).byteValue());
                } else {
                    // Any other key type is serialized by appendValue between the quotes written
                    // around it.
                    appendValue(key);
                }
                this.builder.append('\"');
                this.builder.append(':');
                appendValue(entry.getValue());
            }
            this.builder.append('}');
        } else if (value instanceof Iterable) {
            this.builder.append('[');
            boolean hasPrevious = false;
            for (Object element : (Iterable) value) {
                if (hasPrevious) {
                    this.builder.append(',');
                } else {
                    hasPrevious = true;
                }
                appendValue(element);
            }
            this.builder.append(']');
        } else {
            // Serialize instance fields reflectively, walking up the class hierarchy
            this.builder.append('{');
            Class<?> cls = value.getClass();
            boolean hasPrevious = false;
            while (true) {
                for (Field field : cls.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!field.isSynthetic() && !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                        if (hasPrevious) {
                            this.builder.append(',');
                        } else {
                            hasPrevious = true;
                        }
                        this.builder.append('\"');
                        this.builder.append(field.getName());
                        this.builder.append('\"');
                        this.builder.append(':');
                        // setAccessible lets private fields be read. An IllegalAccessException
                        // from get propagates up to encode, which then returns null.
                        field.setAccessible(true);
                        appendValue(field.get(value));
                    }
                }
                cls = cls.getSuperclass();
                // The walk ends after Object, whose superclass is null, and only there is the
                // closing brace written.
                if (cls == null) {
                    this.builder.append('}');
                    return;
                }
            }
        }
    }

    /**
     * Gives the same result as encode. The nested call takes the same monitor again, which Java
     * allows because the lock is reentrant.
     */
    public final synchronized String toJson(AbstractMap value) {
        return encode(value);
    }
}
