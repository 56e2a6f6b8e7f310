/*
 * Reads ApiResponse and ErrorApiResponse through adapters from a plain Moshi.Builder, so no custom
 * adapter takes part. The generic envelope needs Types.newParameterizedType to get an adapter for
 * ApiResponse<ApiResponseStatus>. The error body is the stricter one: a status with a non-null
 * code must be present.
 */
package com.android.smiles.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The server's envelope read through the generated adapters, as the API client reads it. */
class ApiResponseJsonTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun readsEnvelopeWithTypedData() {
        val type = Types.newParameterizedType(ApiResponse::class.java, ApiResponseStatus::class.java)
        val adapter = moshi.adapter<ApiResponse<ApiResponseStatus>>(type)
        // The unknown key extra is skipped, and the outer status, which lacks a message, reads it
        // as null.
        val response = adapter.fromJson(
            """{"data":{"code":7,"message":"inner"},"rewards":3,"status":{"code":200},"extra":true}"""
        )!!
        assertEquals(ApiResponseStatus(7, "inner"), response.data)
        assertEquals(3, response.rewards)
        assertEquals(200, response.status!!.code)
        assertNull(response.status!!.message)
    }

    @Test
    fun errorBodyNeedsStatusAndCode() {
        val adapter = moshi.adapter(ErrorApiResponse::class.java)
        assertEquals(404, adapter.fromJson("""{"status":{"code":404,"message":"no"}}""")!!.status.code)
        // Both a missing status and a null code throw JsonDataException rather than yielding
        // nulls.
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{}""") }
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"status":{"code":null}}""") }
    }
}
