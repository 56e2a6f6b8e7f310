// Stand-in for the Mapbox Maps SDK, which isn't served: a map renderer. It draws nothing; it keeps
// the camera, annotations and settings it is given so the app code runs. Only what the app calls.
package com.mapbox.maps.extension.style.expressions.dsl.generated

/** A style expression, as the JSON array Mapbox styles use. */
class Expression(private val json: String) {
    fun toJson(): String = json
}

/** Builds an "interpolate" expression: its type, its input and its stops. */
class InterpolatorBuilder {
    private val parts = ArrayList<String>()

    fun linear() {
        parts.add("[\"linear\"]")
    }

    fun zoom() {
        parts.add("[\"zoom\"]")
    }

    fun stop(block: ExpressionBuilder.() -> Unit) {
        parts.addAll(ExpressionBuilder().apply(block).parts)
    }

    fun build() = Expression("[\"interpolate\"," + parts.joinToString(",") + "]")
}

/** Collects literal values. */
class ExpressionBuilder {
    internal val parts = ArrayList<String>()

    fun literal(value: Double) {
        parts.add(value.toString())
    }
}

fun interpolate(block: InterpolatorBuilder.() -> Unit): Expression =
    InterpolatorBuilder().apply(block).build()
