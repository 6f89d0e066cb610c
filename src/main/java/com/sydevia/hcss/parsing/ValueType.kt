package com.sydevia.hcss.parsing

/**
 * The type a declaration's value must have; the transformers in ValueTransformer turn an
 * expression of that type into its IR value or throw [TypeMismatchException].
 */
sealed class ValueType {
    abstract val description: kotlin.String

    object String : ValueType() {
        override val description = "a string"
    }

    object Number : ValueType() {
        override val description = "a number"
    }

    object HexColor : ValueType() {
        override val description = "a hex color"
    }

    class EnumIdentifier<E : Enum<E>>(val values: List<E>) : ValueType() {
        override val description: kotlin.String
            get() = "one of " + values.joinToString { it.name }
    }

    class Composite2<A : ValueType, B : ValueType>(val first: A, val second: B) : ValueType() {
        override val description: kotlin.String
            get() = "${first.description} and ${second.description}"
    }

    class Composite4<A : ValueType, B : ValueType, C : ValueType, D : ValueType>(
        val first: A, val second: B, val third: C, val fourth: D
    ) : ValueType() {
        override val description: kotlin.String
            get() = listOf(first, second, third, fourth).joinToString(", ") { it.description }
    }
}
