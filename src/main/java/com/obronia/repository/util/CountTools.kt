package com.obronia.repository.util

/**
 * 获取某个符号在字符串里的个数
 * @param str String 需要查找的字符串
 * @param findChar String 需要查找的符号
 */
fun getChatCount(str: String, findChar: String): Int {
    var cout = 0
    // Whitespace is dropped first, so a whitespace findChar always yields 0.
    val myMap = str
        .filterNot { it.isWhitespace() }
        .groupBy { it }
        .map {
            it.key to it.value.size
        }
    myMap.forEach {
        // findChar longer than one character never matches and returns 0.
        if (it.first.toString() == findChar) {
            cout = it.second
        }
    }
    return cout
}
