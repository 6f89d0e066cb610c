package com.sydevia.hcss.parsing

import com.sydevia.hcss.parsing.ASTIssue.Severity
import com.sydevia.hcss.parsing.ParseTreeNode.Item

/** The language version that [compile] writes into the IR. */
const val HCSS_VERSION = "1.0.0"

/**
 * Parses and compiles a stylesheet. Unreadable input, unknown properties and values of the
 * wrong type are reported as issues; the result fails only when an issue is an error.
 */
fun compile(source: String): Result<IR.Theme, ASTIssue> {
    val tree = ParseTreeNode.parse(source)
    val ast = tree.toAST()
    val ir = ast.toIR()
    val issues = ir.issues
    return if (issues.any { it.severity == Severity.Error }) Result.Failed(issues) else ir
}

/** Builds the syntax tree, turning every error node of the parse tree into an issue. */
fun ParseTreeNode.toAST(): Result<ASTNode.Theme, ASTIssue> {
    val issues = mutableListOf<ASTIssue>()
    fun visitErrors(node: ParseTreeNode) {
        val item = node.item
        if (item is Item.Error) issues.add(ASTIssue(Severity.Error, item.message, node))
        node.children.forEach(::visitErrors)
    }
    visitErrors(this)

    fun expression(node: ParseTreeNode): ASTNode.Expression = when (val item = node.item) {
        is Item.Expression.Composite -> ASTNode.Expression.Composite(node.children.map(::expression), node)
        is Item.Expression.Variable -> ASTNode.Expression.Variable(item.name, node)
        is Item.Expression.String -> ASTNode.Expression.String(item.value, node)
        is Item.Expression.Identifier -> ASTNode.Expression.Identifier(item.value, node)
        is Item.Expression.Percentage -> ASTNode.Expression.Percentage(item.value, node)
        is Item.Expression.Integer -> ASTNode.Expression.Integer(item.value, node)
        is Item.Expression.Float -> ASTNode.Expression.Float(item.value, node)
        is Item.Expression.HexColor -> hexColor(item.string, node) ?: run {
            issues.add(ASTIssue(Severity.Error, "Invalid hex color #${item.string}", node))
            ASTNode.Expression.Identifier(item.string, node)
        }
        else -> throw IllegalStateException("Not an expression: $item")
    }

    fun selector(node: ParseTreeNode): ASTNode.Selector = when (node.item) {
        Item.Selector.Descendant -> ASTNode.Selector.Descendant(node.children.map(::selector), node)
        else -> ASTNode.Selector.Simple(node.children.map { fragment ->
            when (val item = fragment.item) {
                is Item.SelectorFragment.Class -> ASTNode.SelectorFragment.Class(item.value, fragment)
                is Item.SelectorFragment.Id -> ASTNode.SelectorFragment.Id(item.value, fragment)
                is Item.SelectorFragment.Element -> ASTNode.SelectorFragment.Element(item.value, fragment)
                is Item.SelectorFragment.PseudoClass -> ASTNode.SelectorFragment.PseudoClass(item.value, fragment)
                else -> ASTNode.SelectorFragment.Parent(fragment)
            }
        }, node)
    }

    fun rule(node: ParseTreeNode): ASTNode.Rule {
        val children = node.nodeChildren()
        val selectors = children.firstOfType<Item.Selectors>()!!.children.map(::selector)
        val block = children.firstOfType<Item.Block>()!!.nodeChildren()
        val declarations = block.ofType<Item.Declaration>().map { declaration ->
            val property = declaration.children[0].item as Item.Property
            ASTNode.Declaration(property.name, property.custom, expression(declaration.children[1]), declaration)
        }
        return ASTNode.Rule(selectors, declarations, block.ofType<Item.Rule>().map(::rule), node)
    }

    val children = nodeChildren()
    val variables = children.ofType<Item.VariableDeclaration>().map { node ->
        val item = node.item as Item.VariableDeclaration
        ASTNode.VariableDeclaration(item.name, expression(node.children[0]), item.themeVariable, node)
    }
    val theme = ASTNode.Theme(variables, children.ofType<Item.Rule>().map(::rule), this)
    return Result.Succeeded(theme, issues)
}

private fun hexColor(hex: String, node: ParseTreeNode): ASTNode.Expression.Color? {
    if (hex.any { Character.digit(it, 16) < 0 }) return null
    val digits = when (hex.length) {
        3, 4 -> hex.map { "$it$it" }
        6, 8 -> hex.chunked(2)
        else -> return null
    }.map { it.toInt(16) }
    return ASTNode.Expression.Color(digits[0], digits[1], digits[2], digits.getOrNull(3), node)
}

private val colorType = ValueType.HexColor
private val namedColorType = ValueType.EnumIdentifier(NamedColor.values().toList())
private val numberType = ValueType.Number
private val fontType = ValueType.Composite2(ValueType.String, ValueType.Number)
private val pairType = ValueType.Composite2(ValueType.Number, ValueType.Number)
private val quadType = ValueType.Composite4(ValueType.Number, ValueType.Number, ValueType.Number, ValueType.Number)
private val textTransformType = ValueType.EnumIdentifier(IR.TextTransform.values().toList())
private val textAlignType = ValueType.EnumIdentifier(IR.TextAlign.values().toList())
private val visibilityType = ValueType.EnumIdentifier(IR.Visibility.values().toList())

private fun color(e: ASTNode.Expression): IR.Value =
    IR.Value.ColorValue(if (e is ASTNode.Expression.Color) colorType.color(e) else namedColorType.color(e))

private fun number(e: ASTNode.Expression): IR.Value =
    if (e is ASTNode.Expression.Number) IR.Value.Number(e.toFloat().value) else throw TypeMismatchException(numberType, e)

/** The known properties and how each one's value is read. */
private val properties: Map<String, (ASTNode.Expression) -> IR.Value> = mapOf(
    "color" to ::color,
    "background-color" to ::color,
    "border-color" to ::color,
    "border-width" to ::number,
    "corner-radius" to ::number,
    "font-size" to ::number,
    "letter-spacing" to ::number,
    "alpha" to ::number,
    "font" to { e -> IR.Value.Font(fontType.fontDescriptor(e)) },
    "line-spacing" to { e -> IR.Value.Numbers(pairType.floatArray(e).toList()) },
    "padding" to { e -> if (e is ASTNode.Expression.Number) number(e) else IR.Value.Numbers(quadType.floatArray(e).toList()) },
    "text-transform" to { e -> IR.Value.Keyword(textTransformType.enumValue<IR.TextTransform>(e).name.lowercase()) },
    "text-align" to { e -> IR.Value.Keyword(textAlignType.enumValue<IR.TextAlign>(e).name.lowercase()) },
    "visibility" to { e -> IR.Value.Keyword(visibilityType.enumValue<IR.Visibility>(e).name.lowercase()) },
)

/**
 * Resolves variables, flattens nested rules into selector chains and checks each declaration's
 * value against its property.
 */
fun Result<ASTNode.Theme, ASTIssue>.toIR(): Result<IR.Theme, ASTIssue> = flatMap { theme ->
    val issues = mutableListOf<ASTIssue>()
    val variables = mutableMapOf<String, ASTNode.Expression>()

    fun resolve(e: ASTNode.Expression): ASTNode.Expression? = when (e) {
        is ASTNode.Expression.Variable -> variables[e.name]?.withParseTreeNode(e.parseTreeNode) ?: run {
            issues.add(ASTIssue(ASTIssue.Severity.Error, "Undefined variable \$${e.name}", e.parseTreeNode))
            null
        }
        is ASTNode.Expression.Composite ->
            e.expressions.map { resolve(it) ?: return@map null }.let { parts ->
                if (parts.any { it == null }) null else e.copy(expressions = parts.filterNotNull())
            }
        else -> e
    }

    val colors = linkedMapOf<String, IR.Color>()
    for (variable in theme.variableDeclarations) {
        val value = resolve(variable.value) ?: continue
        variables[variable.name] = value
        if (variable.themeVariable) {
            transform(value) { (color(it) as IR.Value.ColorValue).color }
                .mapIssues { ASTIssue(ASTIssue.Severity.Error, it.message!!, variable.parseTreeNode) }
                .also { issues.addAll(it.issues) }
                .value?.let { colors[variable.name] = it }
        }
    }

    fun declarations(rule: ASTNode.Rule): List<IR.Declaration> = rule.declarations.mapNotNull { declaration ->
        val value = resolve(declaration.expression) ?: return@mapNotNull null
        if (declaration.custom) {
            val text = if (value is ASTNode.Expression.String) value.value else null
            if (text == null) issues.add(ASTIssue(ASTIssue.Severity.Error, "Custom property --${declaration.property} takes a string", declaration.parseTreeNode))
            return@mapNotNull text?.let { IR.Declaration("--" + declaration.property, IR.Value.Text(it)) }
        }
        val reader = properties[declaration.property] ?: run {
            issues.add(ASTIssue(ASTIssue.Severity.Warning, "Unknown property ${declaration.property}", declaration.parseTreeNode))
            return@mapNotNull null
        }
        val result = transform(value, reader)
            .mapIssues { ASTIssue(ASTIssue.Severity.Error, "${declaration.property}: ${it.message}", declaration.parseTreeNode) }
        issues.addAll(result.issues)
        result.value?.let { IR.Declaration(declaration.property, it) }
    }

    fun simple(selector: ASTNode.Selector.Simple, parent: List<IR.SimpleSelector>?): List<IR.SimpleSelector> {
        var result = IR.SimpleSelector()
        var chain = emptyList<IR.SimpleSelector>()
        for (fragment in selector.fragments) {
            result = when (fragment) {
                is ASTNode.SelectorFragment.Element -> result.copy(element = fragment.value)
                is ASTNode.SelectorFragment.Id -> result.copy(id = fragment.value)
                is ASTNode.SelectorFragment.Class -> result.copy(classes = result.classes + fragment.value)
                is ASTNode.SelectorFragment.PseudoClass -> result.copy(states = result.states + fragment.value)
                is ASTNode.SelectorFragment.Parent -> {
                    if (parent == null) {
                        issues.add(ASTIssue(ASTIssue.Severity.Error, "& outside of a nested rule", fragment.parseTreeNode))
                        result
                    } else {
                        chain = parent.dropLast(1)
                        val last = parent.last()
                        last.copy(classes = last.classes + result.classes, states = last.states + result.states,
                            element = result.element ?: last.element, id = result.id ?: last.id)
                    }
                }
            }
        }
        return chain + result
    }

    fun chain(selector: ASTNode.Selector, parent: List<IR.SimpleSelector>?): List<IR.SimpleSelector> {
        val usesParent = selector.usesParent()
        val own = when (selector) {
            is ASTNode.Selector.Simple -> simple(selector, parent)
            is ASTNode.Selector.Descendant -> selector.selectors.fold(emptyList()) { acc, s ->
                if (acc.isEmpty()) chain(s, if (usesParent) parent else null) else acc + chain(s, null)
            }
        }
        return if (parent != null && !usesParent) parent + own else own
    }

    val rules = mutableListOf<IR.Rule>()
    fun flatten(rule: ASTNode.Rule, parents: List<List<IR.SimpleSelector>?>) {
        val chains = parents.flatMap { parent -> rule.selectors.map { chain(it, parent) } }
        val declarations = declarations(rule)
        if (declarations.isNotEmpty()) chains.forEach { rules.add(IR.Rule(IR.Selector(it), declarations)) }
        rule.subRules.forEach { flatten(it, chains) }
    }
    theme.rules.forEach { flatten(it, listOf(null)) }

    val ir = IR.Theme(HCSS_VERSION, colors, rules)
    if (issues.any { it.severity == ASTIssue.Severity.Error }) Result.Failed(issues) else Result.Succeeded(ir, issues)
}

/** Whether the selector starts from its parent rule's selector (`&`). */
private fun ASTNode.Selector.usesParent(): Boolean = when (this) {
    is ASTNode.Selector.Simple -> fragments.any { it is ASTNode.SelectorFragment.Parent }
    is ASTNode.Selector.Descendant -> selectors.first().usesParent()
}
