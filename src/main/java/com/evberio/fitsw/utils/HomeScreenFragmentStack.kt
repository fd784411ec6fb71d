/*
 * Keeps a bounded history in which the newest pushed item waits in pending and only enters the
 * list when a different item is pushed after it.
 */
package com.evberio.fitsw.utils

import java.util.LinkedList

class HomeScreenFragmentStack<T>(val maxSize: Int) {

    var pending: T? = null
    val list = LinkedList<T>()

    fun push(item: T): T {
        if (item == pending) {
            return item
        }
        pending?.let {
            list.addLast(it)
        }
        pending = item
        // Drops the oldest entry; with maxSize 2, pushing A, B, C, D leaves list [B, C] and
        // pending D.
        if (list.size > maxSize) {
            list.removeFirst()
        }
        return item
    }

    fun pop(): T {
        pending = null
        return list.removeLast()
    }

    fun peek(): T = list.last

    fun size(): Int = list.size

    override fun toString(): String {
        return "pending = $pending stack = $list"
    }

    companion object {
        private const val TAG = "DecayingStack"
    }
}
