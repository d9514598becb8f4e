/*
 * Reuses or creates ComposableLambdaImpl instances through a composer, builds masks placed in
 * 3-bit slots, and compares two C0_2 scopes.
 */
@file:JvmName("c_2")

package Y

import Q.C0_2
import Q.D0_2
import Q.k_2

fun b(composer: k_2, key: Int, tracked: Boolean, block: Any?): a_2 {
    composer.e(Integer.rotateLeft(key, 1))
    val remembered = composer.f()
    val lambda: ComposableLambdaImpl
    // A new instance is made and stored with J only when f returns the k_2.a.a() sentinel.
    if (remembered == k_2.a.a()) {
        lambda = ComposableLambdaImpl(key, tracked, block)
        composer.J(lambda)
    } else {
        lambda = remembered as ComposableLambdaImpl
        lambda.j(block)
    }
    composer.O()
    return lambda
}

/**
 * For shift 12: 12 % 10 = 2, so the result is 1 shl 7 = 128, and d gives 256.
 */
fun f(shift: Int): Int = a(1, shift)

fun d(shift: Int): Int = a(2, shift)

// Moves the bits into the 3-bit slot chosen by shift, past the lowest bit
fun a(value: Int, shift: Int): Int = value shl (((shift % 10) * 3) + 1)

fun c(key: Int, tracked: Boolean, block: Any?): a_2 = ComposableLambdaImpl(key, tracked, block)

fun e(scope: C0_2?, other: C0_2?): Boolean {
    // A null scope matches any other.
    if (scope == null) return true
    if (scope !is D0_2 || other !is D0_2) return false
    return !scope.s() || scope == other || scope.j() == other.j()
}
