/*
 * Wraps a value with its load status, an optional error and an optional message, and is built
 * through the companion factories. Equality and hashing cover all four fields, so two resources
 * match only when status, data, error and message all match.
 */
package app.api

import com.android.smiles.model.Status

class Resource<T>(
    val status: Status, val data: T?, val error: Throwable?, val message: String?
) {
    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null, null)
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, null, null)
        fun <T> error(error: Throwable?, data: T? = null, message: String? = null): Resource<T> = Resource(Status.ERROR, data, error, message)
    }

    /**
     * CAPTCHA_ERROR also counts as an error, though no factory sets it, so such a resource has to
     * come from the constructor.
     */
    fun isError(): Boolean = status == Status.ERROR || status == Status.CAPTCHA_ERROR
    fun isLoading(): Boolean = status == Status.LOADING
    fun isSuccess(): Boolean = status == Status.SUCCESS

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Resource<*>) return false
        if (status != other.status) return false
        if (data != other.data) return false
        if (error != other.error) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        // Null fields hash as 0, which matches equals treating two nulls as equal.
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Resource(status=$status, data=$data, error=$error, message=$message)"
}
