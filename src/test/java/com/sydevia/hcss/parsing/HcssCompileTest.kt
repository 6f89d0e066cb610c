package com.sydevia.hcss.parsing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HcssCompileTest {

    @Test
    fun compilesSelectorsDeclarationsNestingAndVariables() {
        val result = compile(
            """
            /* palette */
            @tintColor1: #c8102e;
            ${'$'}gap: 8;
            .h1, #buy_button TextView:pressed {
                color: #123;
            }
            .card {
                background-color: white;
                font: "Gotham-Bold" 14;
                padding: ${'$'}gap 4 ${'$'}gap 4;
                --margin: "0 auto";
                &:pressed { color: #0f08; }
                .label { text-transform: uppercase; }
            }
            """.trimIndent()
        )
        val theme = (result as Result.Succeeded).value
        assertEquals(mapOf("tintColor1" to IR.Color(0xc8, 0x10, 0x2e, null)), theme.colors)

        val selectors = theme.rules.map { it.selector.chain }
        assertEquals(listOf(IR.SimpleSelector(classes = listOf("h1"))), selectors[0])
        assertEquals(
            listOf(IR.SimpleSelector(id = "buy_button"), IR.SimpleSelector(element = "TextView", states = listOf("pressed"))),
            selectors[1]
        )
        val card = theme.rules[2].declarations.associate { it.property to it.value }
        assertEquals(IR.Value.ColorValue(IR.Color(255, 255, 255, null)), card["background-color"])
        assertEquals(IR.Value.Font(IR.FontDescriptor("Gotham-Bold", 14f)), card["font"])
        assertEquals(IR.Value.Numbers(listOf(8f, 4f, 8f, 4f)), card["padding"])
        assertEquals(IR.Value.Text("0 auto"), card["--margin"])
        assertEquals(listOf(IR.SimpleSelector(classes = listOf("card"), states = listOf("pressed"))), selectors[3])
        assertEquals(IR.Value.ColorValue(IR.Color(0, 255, 0, 0x88)), theme.rules[3].declarations[0].value)
        assertEquals(listOf(IR.SimpleSelector(classes = listOf("card")), IR.SimpleSelector(classes = listOf("label"))), selectors[4])

        assertEquals(theme, IR.Theme.decode(theme.encode()))
    }

    @Test
    fun aNestedDescendantSelectorFollowsItsParentOnce() {
        val theme = (compile(".card { .row TextView { color: #123; } }") as Result.Succeeded).value
        assertEquals(
            listOf(IR.SimpleSelector(classes = listOf("card")), IR.SimpleSelector(classes = listOf("row")),
                IR.SimpleSelector(element = "TextView")),
            theme.rules.single().selector.chain
        )
    }

    @Test
    fun reportsUnreadableInputWrongTypesAndUnknownNamesAsIssues() {
        val result = compile(
            """
            .a { color: ; font-size: 12; }
            .b { color: 12; font-size: ${'$'}missing; shadow: 1; }
            """.trimIndent()
        )
        assertTrue(result is Result.Failed)
        val messages = result.issues.map { it.severity to it.message }
        assertEquals(ASTIssue.Severity.Error to "Expected declaration", messages[0])
        assertTrue(messages[1].second, messages[1].second.startsWith("color: Expected one of"))
        assertEquals(ASTIssue.Severity.Error to "Undefined variable \$missing", messages[2])
        assertEquals(ASTIssue.Severity.Warning to "Unknown property shadow", messages[3])
        assertEquals(1 to 6, result.issues[0].node.syntax!!.location)
    }
}
