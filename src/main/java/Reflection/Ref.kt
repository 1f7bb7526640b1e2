/*
 * Wraps hidden platform members found by reflection so that callers get null instead of an
 * exception when a member is absent. Each lookup happens once, at construction or in of(), and
 * later calls reuse the member that was found.
 */
package Reflection

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * A hidden field looked up once by name; null where the platform has no such field.
 */
class RefField(owner: Class<*>, name: String) {
    private val field: Field? = runCatching { owner.getDeclaredField(name).apply { isAccessible = true } }.getOrNull()

    /**
     * Null when the lookup failed; otherwise Field.get's own exceptions still apply.
     */
    fun get(receiver: Any?): Any? = field?.get(receiver)
}

/**
 * A hidden method without arguments that returns a long, looked up once by name.
 */
class RefLongMethod(private val method: Method) {
    fun invoke(receiver: Any?): Long = method.invoke(receiver) as Long

    companion object {
        fun of(className: String, name: String): RefLongMethod? = runCatching {
            RefLongMethod(Class.forName(className).getDeclaredMethod(name).apply { isAccessible = true })
        }.getOrNull()
    }
}
