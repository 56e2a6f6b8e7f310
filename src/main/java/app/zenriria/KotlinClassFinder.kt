/*
 * Looks up classes from a Request keyed by class id, with optional previously found class file
 * bytes and an outer class, and also preloads classes and finds package parts by package name.
 * Request is a data class holding a ByteArray, so it overrides equals and hashCode to compare
 * array contents rather than array references.
 */
package app.zenriria

interface KotlinClassFinder {
    data class Request(
        val classId: kh.b_2,
        val previouslyFoundClassFileContent: ByteArray? = null,
        val outerClass: eh.g_2? = null
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Request

            if (classId != other.classId) return false
            // Compares array contents, and two null arrays count as equal. For example, two
            // requests with separate [1, 2] arrays and equal classId and outerClass are equal.
            if (!java.util.Arrays.equals(previouslyFoundClassFileContent, other.previouslyFoundClassFileContent)) return false
            if (outerClass != other.outerClass) return false

            return true
        }

        /**
         * Kept consistent with equals by hashing the array contents. A null array or null
         * outerClass adds 0 at its step.
         */
        override fun hashCode(): Int {
            var result = classId.hashCode()
            result = 31 * result + (previouslyFoundClassFileContent?.contentHashCode() ?: 0)
            result = 31 * result + (outerClass?.hashCode() ?: 0)
            return result
        }
    }

    fun findClass(request: Request): kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a_2?

    fun preloadClass(classId: kh.c_2)

    fun findPackageParts(packageFqName: kh.c_2): ug.t_2?
}
