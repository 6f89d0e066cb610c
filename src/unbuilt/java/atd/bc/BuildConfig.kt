/*
 * Writes Android log messages at warn or error priority, splitting long messages into pieces of at
 * most 3950 characters and prefixing the caller's tag with a string built at run time. That prefix
 * comes from invokeReflective, which fills a one-element array from the character table by looking
 * up methods through ChallengeResult by numeric id and invoking them reflectively. The companion's
 * init block fills the byte and character tables before any logging can run. Several small
 * counters are rewritten mod 128 along the way.
 */
package atd.bc

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import atd.bb.ChallengeResultCancelled
import atd.e.ChallengeResult
import java.lang.reflect.Method

class BuildConfig private constructor() {
    fun logWarn(tag: String, message: String) {
        // The state counters are rewritten mod 128 around the log call, so they stay within 0..127
        // as long as they start non-negative.
        BuildConfig.stateThree = (BuildConfig.stateFour + 3) % 128
        logChunks(Log.WARN, tag, message)
        val state = BuildConfig.stateThree + 71
        BuildConfig.stateFour = state % 128
        if (state % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    fun logError(tag: String, message: String) {
        BuildConfig.stateFour = (BuildConfig.stateThree + 123) % 128
        logChunks(Log.ERROR, tag, message)
        BuildConfig.stateFour =
            (BuildConfig.stateThree + 5) % 128
    }

    companion object {
        @JvmField
        val instance = BuildConfig()

        private var stateOne = 0

        private var stateTwo = 1

        private var stateThree = 1

        private var stateFour = 0

        // Logs the message in chunks, trimming whitespace around every remaining part.
        private fun logChunks(
            priority: Int,
            tag: String,
            message: String,
        ) {
            // invokeReflective writes its result into slot 0 of this array, which is read back
            // below as a String.
            val args = arrayOfNulls<Any>(1)
            invokeReflective(
                View.combineMeasuredStates(0, 0),
                (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 6,
                args
            )

            // The decoded prefix is joined to the caller's tag once, so every chunk of one message
            // is logged under the same tag.
            val stackId: String =
                (args[0] as String).intern() + tag

            var msg: String = message

            // For a 9000-character message, 3950 characters are printed and 5050 kept and trimmed,
            // then another 3950 are printed, and after the loop the last 1100 (fewer if trimming
            // dropped edge characters) are printed. A message of 3950 characters or fewer is
            // printed once, untrimmed.
            while (msg.length > CALLING_ORG_SECURE) {
                val chunk: String = msg
                    .substring(0, CALLING_ORG_SECURE)
                Log.println(priority, stackId, chunk)
                msg = msg.substring(CALLING_ORG_SECURE)

                // The scan walks forward until it finds a character with code above 32, then walks
                // backward from the end. Only characters with code 32 or lower are dropped, as
                // String.trim does.
                var startIndex = 0
                var endIndex = msg.length - 1
                var startFound = false

                while (startIndex <= endIndex) {
                    if (!startFound) {
                        BuildConfig.stateThree = (BuildConfig.stateFour + 7) % 128
                    }

                    val index: Int = if (startFound) endIndex else startIndex
                    val match = msg[index].code - 32 <= 0

                    if (startFound) {
                        if (match) {
                            BuildConfig.stateFour = (BuildConfig.stateThree + 37) % 128
                            endIndex--
                        } else {
                            break
                        }
                    } else {
                        if (match) {
                            startIndex++
                        } else {
                            startFound = true
                        }
                    }
                }

                // If the remainder is all blank, startIndex ends at endIndex + 1, so the substring
                // is empty and an empty line is logged after the loop.
                val trimmed = msg.subSequence(startIndex, endIndex + 1).toString()
                msg = trimmed

                BuildConfig.stateFour = (BuildConfig.stateThree + 47) % 128
            }

            Log.println(priority, stackId, msg)
        }

        private var cursorA = 0

        private var cursorB = 1

        /**
         * This is the maximum number of characters per Log.println call. The split is on this
         * exact count, so it can cut through a word or a surrogate pair.
         */
        private const val CALLING_ORG_SECURE = 3950

        private var charTable = charArrayOf()

        private var seedValue: Long = 0

        private var tableBytes: ByteArray? = null

        private var tableOffset = 0

        /**
         * This block runs once, when the companion is first used. It sits after the table
         * declarations, so their initializers run first and do not overwrite what initBytes and
         * initTables set.
         */
        init {
            initBytes()
            initTables()
            MotionEvent.axisFromString("")
            ViewConfiguration.getScrollDefaultDelay()
            TextUtils.lastIndexOf("", '0', 0, 0)
            val state = stateTwo + 57
            stateOne = state % 128
            if (state % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initBytes() {
            val bytes =
                ByteArray(0)
            tableBytes = bytes
            tableOffset = 112
        }

        private fun initTables() {
            val chars =
                CharArray(0)
            BuildConfig.charTable = chars
            BuildConfig.seedValue = 6782945218634711876
        }

        // Decodes `length` characters of the character table, starting at `start`, into args[0].
        private fun invokeReflective(
            start: Int,
            key: Char,
            length: Int,
            args: Array<Any?>
        ) {
            // counter.position is the loop index for both passes and is reset to 0 before each.
            // Within this method, only the reflectively invoked step method receives counter, so
            // both loops depend on that call to end.
            val counter = ChallengeResultCancelled()
            val longArray = LongArray(length)
            counter.position = 0

            BuildConfig.cursorB = (BuildConfig.cursorA + 35) % 128

            try {
                while (true) {
                    val i = counter.position
                    if (i >= length) break

                    BuildConfig.cursorB = (BuildConfig.cursorA + 7) % 128

                    val tableChar = BuildConfig.charTable[start + i]

                    // Each reflective method is first looked up by a numeric id. Only when that
                    // lookup returns null is it loaded using a name from decodeText and its
                    // parameter types.
                    var charMethod = ChallengeResult.findCachedMethod(90168245)
                    if (charMethod == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        charMethod = ChallengeResult.loadMethod(
                            ExpandableListView.getPackedPositionType(0L) + 1357,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 71,
                            -650650203,
                            false,
                            decodeText(b.toShort(), b1, b1.toShort()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // The first call maps the table character's code to a Long. The second
                    // combines that value with the index i, seedValue and key's code, so the same
                    // table character can decode differently at different positions.
                    val charValue = (charMethod as Method).invoke(null, tableChar.code) as Long

                    var decodeMethod = ChallengeResult.findCachedMethod(-578526268)
                    if (decodeMethod == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        decodeMethod = ChallengeResult.loadMethod(
                            View.MeasureSpec.getMode(0) + 1258,
                            (34414 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                            41 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            32269780,
                            false,
                            decodeText(b.toShort(), b1, (b1 + 3).toShort()),
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    val decoded = (decodeMethod as Method).invoke(
                        null,
                        charValue,
                        i.toLong(),
                        BuildConfig.seedValue,
                        key.code
                    ) as Long
                    longArray[i] = decoded

                    var stepMethod = ChallengeResult.findCachedMethod(464282390)
                    if (stepMethod == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        stepMethod = ChallengeResult.loadMethod(
                            2646 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            KeyEvent.keyCodeFromString("").toChar(),
                            packedPositionForChild.compareTo(0L) + 25,
                            -943430394,
                            false,
                            decodeText(b.toShort(), b1, (b1 + 2).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, counter, counter)
                }

                // The second pass narrows each Long to an Int and then to a Char, which keeps only
                // the low 16 bits.
                val decodedArray = CharArray(length)
                counter.position = 0

                while (counter.position < length) {
                    val i = counter.position
                    BuildConfig.cursorA = (BuildConfig.cursorB + 45) % 128

                    decodedArray[i] = longArray[i].toInt().toChar()

                    var stepMethod = ChallengeResult.findCachedMethod(464282390)
                    if (stepMethod == null) {
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        stepMethod = ChallengeResult.loadMethod(
                            2646 - TextUtils.getOffsetBefore("", 0),
                            Color.blue(0).toChar(),
                            23 - android.os.Process.getGidForName(""),
                            -943430394,
                            false,
                            decodeText(b.toShort(), b1, (b1 + 2).toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, counter, counter)

                    BuildConfig.cursorA = (BuildConfig.cursorB + 57) % 128
                }

                args[0] = String(decodedArray)
            } catch (e: Throwable) {
                // Method.invoke wraps any exception thrown by its target in
                // InvocationTargetException. Rethrowing the cause surfaces the target's own
                // exception, while a throwable without a cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a string of b * 3 + 1 bytes. The first byte is 106 - s1, adjusted when tableBytes
         * is null. Each later byte subtracts the next tableBytes entry, read from index s + 5
         * onward, from the running value.
         */
        private fun decodeText(s: Short, b: Byte, s1: Short): String {
            val length = b * 3 + 1
            var index = s + 4
            var value = 106 - s1
            val source = BuildConfig.tableBytes
            val bytes = ByteArray(length)
            var position = 0

            if (source == null) {
                value = index - value
            }

            while (true) {
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    // The index list only walks bytes in order. Masking with 0xff maps negative
                    // bytes to 128..255, so a byte of -1 becomes character code 255 rather than a
                    // negative code.
                    val charList = MutableList(bytes.size) { it }

                    return charList.joinToString("") { i ->
                        (bytes[i].toInt() and 0xff).toChar().toString()
                    }
                }

                index++
                value += -source!![index]
                position = next
            }
        }
    }
}
