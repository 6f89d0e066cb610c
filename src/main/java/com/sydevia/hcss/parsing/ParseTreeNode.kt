/*
 * Represents parsed stylesheet source as a tree in which each ParseTreeNode pairs an Item with its
 * ordered child nodes and a syntax slot. Item is a sealed hierarchy of node kinds: themes, rules,
 * selectors, declarations, properties, expressions and errors. Its toNode overloads are the
 * shorthand for wrapping an item into a node.
 */
package com.sydevia.hcss.parsing

import com.github.h0tk3y.betterParse.parser.ErrorResult

data class ParseTreeNode(
  val item: Item,
  val children: List<ParseTreeNode> = emptyList(),
  var syntax: Syntax? = null) {
  
  fun nodeChildren(): ParseTreeNodeChildren = ParseTreeNodeChildren(children)
  
  companion object {}
  
  sealed class Item {
    fun toNode(children: List<ParseTreeNode> = emptyList()): ParseTreeNode = ParseTreeNode(this, children, null)
    
    /**
     * Both overloads leave syntax null; the vararg form copies the array into a list, so
     * a.toNode(x, y) equals a.toNode(listOf(x, y)).
     */
    fun toNode(vararg children: ParseTreeNode): ParseTreeNode = ParseTreeNode(this, children.toList(), null)
    
    // Numeric value of a float, integer or percentage expression, otherwise null
    fun asFloat(): kotlin.Float? = when (this) {
      is Expression.Float -> value
      is Expression.Integer -> value.toFloat()
      is Expression.Percentage -> value
      else -> null
    }
    
    data class VariableDeclaration(val name: String, val themeVariable: Boolean) : Item()
    
    object Theme : Item()
    
    object Rule : Item()
    
    object Selectors : Item()
    
    sealed class Selector : Item() {
      object Simple : Selector()
      object Descendant : Selector()
    }
    
    sealed class SelectorFragment : Item() {
      data class Element(val value: String) : SelectorFragment()
      data class Class(val value: String) : SelectorFragment()
      data class Id(val value: String) : SelectorFragment()
      data class PseudoClass(val value: String) : SelectorFragment()
      object Parent: SelectorFragment()
    }
    
    object Block : Item()
    
    object Declaration : Item()
    
    data class Property(val name: String, val custom: Boolean = false) : Item()
    
    sealed class Expression : Item() {
      object Composite : Expression()
      data class Variable(val name: kotlin.String) : Expression()
      data class String(val value: kotlin.String): Expression()
      data class Identifier(val value: kotlin.String) : Expression()
      data class HexColor(val string: kotlin.String) : Expression()
      data class Percentage(val value: kotlin.Float) : Expression()
      sealed class Number : Expression() {
        /**
         * Returns the nested Expression.Float class, not kotlin.Float, because the unqualified
         * name Float resolves to that nested class here.
         */
        abstract fun toFloat(): Float
      }
      data class Integer(val value: Int) : Number() {
        /**
         * Wraps the value, for example Integer(3).toFloat() gives Expression.Float(3.0f).
         */
        override fun toFloat() = Float(value.toFloat())
      }
      data class Float(val value: kotlin.Float) : Number() {
        override fun toFloat() = this
      }
    }
    
    data class Error(val message: String) : Item() {
      /**
       * Keeps only the label when the failure is ExpectationFailed, otherwise the error's toString
       * text.
       */
      constructor(error: ErrorResult) : this(
        if (error is ExpectationFailed) error.label
        else error.toString()
      )
    }
  }
}
