/*
 * Reads the linked R.txt into a map from type/name to value. It then walks the nested type classes
 * of each listed R class by reflection and compares every int and int-array field with that map. A
 * missing entry or a differing value fails the test.
 */
package com.syvolin.goods.train.client

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Every field of every committed R class keeps its value in the resource table the build links
 * (target/aapt/R.txt): the numeric ids in the code stay valid.
 */
class RIdsMatchResourceTableTest {
    private val committed = listOf(
        "com.syvolin.goods.train.client.R", "com.syvolin.mall.R", "com.example.picselectlib.R",
        "androidx.cardview.R", "androidx.lifecycle.ktx.R", "androidx.lifecycle.runtime.R",
        "androidx.lifecycle.viewmodel.ktx.R", "androidx.lifecycle.viewmodel.savedstate.R", "androidx.savedstate.ktx.R"
    )

    @Test
    fun committedIdsMatchTheTable() {
        val table = HashMap<String, String>()
        // Each matching line holds a kind (int or int[]), a type, a name and a value; braces and
        // whitespace are stripped, so an array becomes comma-joined hex without spaces.
        File("target/aapt/R.txt").forEachLine { line ->
            val m = Regex("""^(int(?:\[\])?) (\w+) (\w+) (.*)$""").find(line) ?: return@forEachLine
            val (_, type, name, value) = m.destructured
            table["$type/$name"] = value.replace(Regex("[{}\\s]"), "")
        }
        var checked = 0
        for (className in committed) {
            for (typeClass in Class.forName(className).declaredClasses) {
                for (field in typeClass.declaredFields) {
                    val key = "${typeClass.simpleName}/${field.name}"
                    val actual = table[key] ?: throw AssertionError("$className: $key is not in the resource table")
                    // Styleable ints are attribute indices written in decimal; every other int is
                    // written as eight-digit hex; fields of any other kind are skipped.
                    val expected = when (val v = field.get(null)) {
                        is IntArray -> v.joinToString(",") { "0x%08x".format(it) }
                        is Int -> if (typeClass.simpleName == "styleable") v.toString() else "0x%08x".format(v)
                        else -> continue
                    }
                    assertEquals("$className $key", expected, actual)
                    checked++
                }
            }
        }
        // Guards against a run that compares almost nothing, such as classes that resolve but
        // declare few fields.
        assertTrue(checked > 2000)
    }
}
