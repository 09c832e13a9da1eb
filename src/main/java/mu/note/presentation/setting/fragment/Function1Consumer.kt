/*
 * Adapts a Kotlin function into an RxJava Consumer, passing each accepted item to it unchanged.
 */
package mu.note.presentation.setting.fragment

import io.reactivex.functions.Consumer

class Function1Consumer(val function: Function1<Any?, Unit>, val index: Int) : Consumer<Any?> {
    override fun accept(message: Any?) {
        function.invoke(message)
    }
}
