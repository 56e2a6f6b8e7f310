package app.zenriria

import kotlin.reflect.jvm.internal.impl.builtins.e

/**
 * Builds a fixed map of eight keys, each paired with a name created from a string. The pairs are
 * "ordinal", "name", "size" twice, "length", "keys" to "keySet", "values" to "values", and
 * "entries" to "entrySet". namesByName then inverts that map by value. Property initializers and
 * init blocks run in textual order, so builtinNameMap is assigned before namesByName reads it.
 */
object BuiltinSpecialNames {
    val builtinNameMap: Map<kh.c_2, kh.e>

    init {
        val enumFqName = e.a_2.j
        val ordinal = ab.e.o(enumFqName, "ordinal")
        val ordinalEnum = kh.e.f("ordinal")
        val name = ab.e.o(enumFqName, "name")
        val nameEnum = kh.e.f("name")
        val sizeGetter = e.a_2.B.c(kh.e.f("size"))
        val size = kh.e.f("size")
        val lengthGetter = ab.e.o(e.a_2.e_3, "length")
        val length = kh.e.f("length")
        val collectionSize = e.a_2.F.c(kh.e.f("size"))
        val collectionSizeAccessor = kh.e.f("size")

        val map = e.a_2.F
        val getKeys = map.c(kh.e.f("keys"))
        val getKeysField = kh.e.f("keySet")
        val getValues = map.c(kh.e.f("values"))
        val getValuesField = kh.e.f("values")
        val getEntries = map.c(kh.e.f("entries"))
        val getEntriesField = kh.e.f("entrySet")

        // If two keys compare equal, mapOf keeps only the later pair.
        builtinNameMap = mapOf(
            name to nameEnum,
            ordinal to ordinalEnum,
            sizeGetter to size,
            collectionSize to collectionSizeAccessor,
            lengthGetter to length,
            getKeys to getKeysField,
            getValues to getValuesField,
            getEntries to getEntriesField,
        )
    }

    /**
     * Groups the key's f() results by target name, with duplicates removed. For example, the two
     * entries mapped to "size" give a list of up to two results, or one if both f() results are
     * equal.
     */
    val namesByName = builtinNameMap.entries.map { it.key.f() to it.value }.groupBy { (_, v) -> v }
        .mapValues { it.value.map { (k, _) -> k }.distinct() }

    val builtinKeys: Set<kh.c_2> get() = builtinNameMap.keys

    /**
     * A getter, so every access maps the keys again and builds a new set.
     */
    val builtinNames get() = builtinKeys.map(kh.c_2::f).toSet()
}
