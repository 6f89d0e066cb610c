package com.sydevia.hcss.parsing

/**
 * The children of a parse tree node, looked up by the kind of item they hold.
 */
class ParseTreeNodeChildren(val nodes: List<ParseTreeNode>) {

    inline fun <reified I : ParseTreeNode.Item> ofType(): List<ParseTreeNode> = nodes.filter { it.item is I }

    inline fun <reified I : ParseTreeNode.Item> firstOfType(): ParseTreeNode? = nodes.firstOrNull { it.item is I }

    /** Children that stand for input the grammar could not read. */
    val errors: List<ParseTreeNode>
        get() = ofType<ParseTreeNode.Item.Error>()
}
