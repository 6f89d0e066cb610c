/*
 * Defines the syntax tree for a theme stylesheet: a Theme holds variable declarations and rules,
 * each Rule holds selectors, declarations and nested sub-rules, and declarations and variables
 * hold expressions. Every node keeps the ParseTreeNode it was built from through the abstract
 * parseTreeNode property, which each data class overrides in its constructor. The sealed
 * hierarchies let a when over Selector, SelectorFragment or Expression be exhaustive without an
 * else branch.
 */
package com.sydevia.hcss.parsing

sealed class ASTNode {

  abstract val parseTreeNode: ParseTreeNode

  data class Theme(
    val variableDeclarations: List<VariableDeclaration>,
    val rules: List<Rule>,
    override val parseTreeNode: ParseTreeNode
  ) : ASTNode()

  data class VariableDeclaration(
    val name: String,
    val value: ASTNode.Expression,
    val themeVariable: Boolean,
    override val parseTreeNode: ParseTreeNode
  ) : ASTNode()

  data class Rule(
    val selectors: List<Selector>,
    val declarations: List<Declaration>,
    val subRules: List<Rule>,
    override val parseTreeNode: ParseTreeNode
  ) : ASTNode()

  data class Declaration(
    val property: String,
    val custom: Boolean,
    val expression: ASTNode.Expression,
    override val parseTreeNode: ParseTreeNode
  ) : ASTNode()

  sealed class Selector: ASTNode() {

    data class Simple(
      val fragments: List<SelectorFragment>,
      override val parseTreeNode: ParseTreeNode
    ) : Selector()

    /**
     * Holds Selectors, which may themselves be Descendant, so descendant chains can nest.
     */
    data class Descendant(
      val selectors: List<Selector>,
      override val parseTreeNode: ParseTreeNode
    ) : Selector()

  }

  sealed class SelectorFragment : ASTNode() {

    data class Class(val value: String, override val parseTreeNode: ParseTreeNode) :
      SelectorFragment()

    data class Id(val value: String, override val parseTreeNode: ParseTreeNode) :
      SelectorFragment()

    data class Element(val value: String, override val parseTreeNode: ParseTreeNode) :
      SelectorFragment()

    /**
     * Carries no value, only its parse tree node.
     */
    data class Parent(override val parseTreeNode: ParseTreeNode) : SelectorFragment()

    data class PseudoClass(val value: String, override val parseTreeNode: ParseTreeNode) :
      SelectorFragment()
  }

  sealed class Expression : ASTNode() {

    data class Identifier(val value: kotlin.String, override val parseTreeNode: ParseTreeNode) :
      Expression()

    sealed class Number : Expression() {
      /**
       * Inside Expression, Float names the nested ASTNode.Expression.Float node rather than
       * kotlin.Float, so this returns an AST node.
       */
      abstract fun toFloat(): Float
    }

    data class Integer(val value: Int, override val parseTreeNode: ParseTreeNode) : ASTNode.Expression.Number() {
      /**
       * Keeps the same parse tree node, so Integer(3, n) becomes Float(3.0f, n).
       */
      override fun toFloat(): Float = ASTNode.Expression.Float(value.toFloat(), parseTreeNode)
    }

    data class Float(val value: kotlin.Float, override val parseTreeNode: ParseTreeNode) : ASTNode.Expression.Number() {
      /**
       * Already a Float node, so it returns itself unchanged.
       */
      override fun toFloat(): ASTNode.Expression.Float = this
    }

    data class Percentage(val value: kotlin.Float, override val parseTreeNode: ParseTreeNode) :
      Expression()

    data class String(val value: kotlin.String, override val parseTreeNode: ParseTreeNode) : Expression()

    data class Variable(val name: kotlin.String, override val parseTreeNode: ParseTreeNode) : Expression()

    /**
     * alpha is nullable, so a colour may have no alpha value.
     */
    data class Color(val r: Int, val g: Int, val b: Int, val alpha: Int?, override val parseTreeNode: ParseTreeNode) :
      Expression()

    data class Composite(val expressions: List<Expression>, override val parseTreeNode: ParseTreeNode) :
      Expression()

    /**
     * Returns a copy of the same subtype with only parseTreeNode replaced. The when has no else
     * because Expression and Number are sealed and all eight concrete subtypes are listed, so a
     * new subtype fails to compile until it gets a branch here.
     */
    fun withParseTreeNode(parseTreeNode: ParseTreeNode): Expression = when(this) {
      is Identifier -> copy(parseTreeNode = parseTreeNode)
      is Float -> copy(parseTreeNode = parseTreeNode)
      is Integer -> copy(parseTreeNode = parseTreeNode)
      is Percentage -> copy(parseTreeNode = parseTreeNode)
      is String -> copy(parseTreeNode = parseTreeNode)
      is Variable -> copy(parseTreeNode = parseTreeNode)
      is Color -> copy(parseTreeNode = parseTreeNode)
      is Composite -> copy(parseTreeNode = parseTreeNode)
    }

  }

}
