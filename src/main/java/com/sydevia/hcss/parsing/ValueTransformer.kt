/*
 * Converts parsed expression nodes into typed values, with each converter written as an extension
 * on the ValueType it expects. Each converter checks the node's kind and shape, extracts the
 * fields and otherwise throws TypeMismatchException carrying its receiver and the expression.
 * transform runs a converter and turns that exception into a Failed result holding it as the
 * single issue.
 */
package com.sydevia.hcss.parsing

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive

/**
 * Only TypeMismatchException is caught; any other exception from transformer escapes this call.
 */
fun <U : Any> transform(
    expression: ASTNode.Expression,
    transformer: (ASTNode.Expression) -> U
): Result<U, TypeMismatchException> =
    try {
        Result.Succeeded(transformer(expression))
    } catch (e: TypeMismatchException) {
        Result.Failed(listOf(e))
    }

inline fun <reified E : Enum<E>> ValueType.EnumIdentifier<E>.enumValue(expression: ASTNode.Expression): E {
    if (expression is ASTNode.Expression.Identifier) {
        try {
            // The identifier text is wrapped as a JSON string and decoded with
            // kotlinx.serialization, so it must equal the serial name of a constant of E.
            return Json.decodeFromJsonElement(JsonPrimitive(expression.value).jsonPrimitive)
        } catch (e: SerializationException) {
        }
    }
    // This is reached both for non-identifiers and for identifiers whose decoding threw, because
    // the SerializationException above is swallowed.
    throw TypeMismatchException(this, expression)
}

fun ValueType.EnumIdentifier<NamedColor>.color(expression: ASTNode.Expression): IR.Color {
    if (expression is ASTNode.Expression.Identifier) {
        try {
            // This decodes the identifier the same way as enumValue, then maps the NamedColor
            // constant to its color.
            val namedColor: NamedColor = Json.decodeFromJsonElement(JsonPrimitive(expression.value).jsonPrimitive)
            return namedColor.color
        } catch (e: SerializationException) {
        }
    }
    throw TypeMismatchException(this, expression)
}

fun ValueType.HexColor.color(expression: ASTNode.Expression): IR.Color {
    if (expression is ASTNode.Expression.Color) {
        // The channels and alpha are copied unchanged from the parsed node.
        return IR.Color(expression.r, expression.g, expression.b, expression.alpha)
    } else {
        throw TypeMismatchException(this, expression)
    }
}

fun ValueType.Composite2<ValueType.String, ValueType.Number>.fontDescriptor(expression: ASTNode.Expression): IR.FontDescriptor {
    // The composite must have exactly two elements, a string followed by a number; a single
    // string, swapped order or a third element all throw.
    if (expression is ASTNode.Expression.Composite && expression.expressions.size == 2) {
        val name = expression.expressions[0]
        val size = expression.expressions[1]

        if (name is ASTNode.Expression.String && size is ASTNode.Expression.Number) {
            // The size goes through toFloat().value, so the descriptor always takes a float size.
            return IR.FontDescriptor(name.value, size.toFloat().value)
        }
    }

    throw TypeMismatchException(this, expression)
}

fun ValueType.Composite2<ValueType.Number, ValueType.Number>.floatArray(expression: ASTNode.Expression): FloatArray {
    if (expression is ASTNode.Expression.Composite && expression.expressions.size == 2) {
        val n0 = expression.expressions[0]
        val n1 = expression.expressions[1]
        if (n0 is ASTNode.Expression.Number && n1 is ASTNode.Expression.Number) {
            // The numbers keep their order: index 0 is the first element and index 1 the second.
            return floatArrayOf(
                n0.toFloat().value,
                n1.toFloat().value,
            )
        }
    }

    throw TypeMismatchException(this, expression)
}

fun ValueType.Composite4<ValueType.Number, ValueType.Number, ValueType.Number, ValueType.Number>.floatArray(expression: ASTNode.Expression): FloatArray {
    // Exactly four elements are accepted; for example, numbers 1, 2, 3, 4 give floatArrayOf(1f,
    // 2f, 3f, 4f).
    if (expression is ASTNode.Expression.Composite && expression.expressions.size == 4) {
        val n0 = expression.expressions[0]
        val n1 = expression.expressions[1]
        val n2 = expression.expressions[2]
        val n3 = expression.expressions[3]
        // If any one element is not a Number, the whole composite is rejected.
        if (n0 is ASTNode.Expression.Number &&
            n1 is ASTNode.Expression.Number &&
            n2 is ASTNode.Expression.Number &&
            n3 is ASTNode.Expression.Number
        ) {
            return floatArrayOf(
                n0.toFloat().value,
                n1.toFloat().value,
                n2.toFloat().value,
                n3.toFloat().value
            )
        }
    }

    throw TypeMismatchException(this, expression)
}
