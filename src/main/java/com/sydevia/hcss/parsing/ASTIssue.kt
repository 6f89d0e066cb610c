package com.sydevia.hcss.parsing

/**
 * An issue of a given [severity] found at a parse tree [node].
 */
data class ASTIssue(
    val severity: Severity,
    val message: String,
    val node: ParseTreeNode
) {

    /**
     * Declaration order gives Warning a lower ordinal than Error.
     */
    enum class Severity {
        Warning,
        Error
    }
}
