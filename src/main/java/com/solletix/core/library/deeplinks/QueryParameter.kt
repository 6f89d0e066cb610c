/*
 * Models parsed query parameters as an immutable tree of strings, arrays and string-keyed objects.
 * Lookups never throw: a missing key, an out-of-range index or the wrong kind of node yields
 * NoParam, so chained lookups end in NoParam instead of failing. Adding returns a new tree and
 * rebuilds each level on the path from the leaf back up.
 */
package com.solletix.core.library.deeplinks

sealed class QueryParameter {

    /**
     * These default to null, and each subclass overrides only the views that match what it holds.
     */
    open val stringValue: String? get() = null
    open val containedValues: List<QueryParameter>? get() = null
    open val objectValue: Map<String, QueryParameter>? get() = null
    open val arrayValue: List<QueryParameter>? get() = null

    open operator fun get(key: String): QueryParameter = NoParam
    open operator fun get(idx: Int): QueryParameter = NoParam

    /**
     * Walks one key per level, so ["a","b"] gives this["a"]["b"], and an empty path gives NoParam.
     */
    operator fun get(path: List<String>): QueryParameter {
        if (path.isEmpty()) return NoParam
        if (path.size == 1) return get(path.first())
        return get(path.first()).get(path.drop(1))
    }

    /*
    adding(newValue, key) yields the new value of this after adding newValue at the given key
    (an empty key appends to an array).
     */
    open fun adding(value: QueryParameter, key: String): QueryParameter = this

    /*
    adding(newValue, path) does 3 things: it creates missing dictionaries on the path
    (multidimensional), it adds values to existing arrays and it replaces values at the path
     */
    open fun adding(value: QueryParameter, path: List<String>): QueryParameter {
        // An empty path has nowhere to put the value, so it is dropped.
        if (path.isEmpty()) return this
        if (path.size == 1) return adding(value, path.first())
        // Example: on an empty object, adding x at ["a","b"] finds NoParam at "a", and
        // NoParam.adding(x,"b") gives {b:x}, which is stored under "a" as {a:{b:x}}. A path ending
        // in "" makes or extends an array instead.
        return adding(get(path.first()).adding(value, path.drop(1)), path.first())
    }

    object NoParam : QueryParameter() {
        override fun adding(value: QueryParameter, key: String): QueryParameter {
            // An empty key starts a one-element array; any other key starts a one-entry object.
            if (key == "") return ArrayParam(listOf(value))
            return ObjectParam(mapOf(key to value))
        }
    }

    data class StringParam(val value: String?) : QueryParameter() {
        override val stringValue: String?
            get() {
                return value
            }
    }

    data class ArrayParam(val value: List<QueryParameter>) : QueryParameter() {
        override val arrayValue: List<QueryParameter>?
            get() {
                return value
            }
        override val containedValues: List<QueryParameter>?
            get() {
                return value
            }

        override fun get(idx: Int): QueryParameter {
            // An out-of-range index gives NoParam rather than throwing.
            return value.getOrNull(idx) ?: NoParam
        }

        override fun adding(value: QueryParameter, key: String): QueryParameter {
            if (key == "") return ArrayParam(this.value + value)
            // A named key on an array is ignored, and the value is dropped.
            return this
        }
    }

    data class ObjectParam(val value: Map<String, QueryParameter>) : QueryParameter() {
        override val objectValue: Map<String, QueryParameter>?
            get() {
                return value
            }
        /**
         * Object values come in the map's iteration order.
         */
        override val containedValues: List<QueryParameter>?
            get() {
                return value.values.toList()
            }

        override fun get(key: String): QueryParameter {
            return value[key] ?: NoParam
        }

        override fun adding(value: QueryParameter, key: String): QueryParameter {
            // The map plus operator replaces any existing entry under key, and an empty key is
            // stored as an ordinary entry.
            return ObjectParam(this.value + (key to value))
        }
    }
}
