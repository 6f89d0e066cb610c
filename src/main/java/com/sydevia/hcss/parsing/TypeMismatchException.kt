package com.sydevia.hcss.parsing

/**
 * Thrown by a value transformer when an expression does not have the [expected] type.
 */
class TypeMismatchException(val expected: ValueType, val expression: ASTNode.Expression) :
    Exception("Expected ${expected.description}, found ${expression.describe()}")

private fun ASTNode.Expression.describe(): String = when (this) {
    is ASTNode.Expression.Identifier -> "identifier '$value'"
    is ASTNode.Expression.Integer -> "number $value"
    is ASTNode.Expression.Float -> "number $value"
    is ASTNode.Expression.Percentage -> "percentage $value%"
    is ASTNode.Expression.String -> "string \"$value\""
    is ASTNode.Expression.Variable -> "variable \$$name"
    is ASTNode.Expression.Color -> "color"
    is ASTNode.Expression.Composite -> expressions.joinToString(" ", "composite (", ")") { it.describe() }
}
