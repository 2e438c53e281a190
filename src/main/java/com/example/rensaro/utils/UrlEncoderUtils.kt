/*
 * Tells whether a string already holds percent-encoding, judging only by its first '%' sign; the
 * class has only static members.
 */
package com.example.rensaro.utils

class UrlEncoderUtils private constructor() {

    init {
        // Any instance creation fails here, even through the private constructor.
        throw IllegalStateException("you can't instantiate me!")
    }

    companion object {

        /**
         * 判断url是否已经编码了
         */
        @JvmStatic
        fun hasUrlEncoded(str: String): Boolean {
            // Only the first '%' decides. "a%2Fb" gives true. "100%" gives false, because two
            // characters must follow it. "%zz%20" gives false, because the loop stops after the
            // first '%'.
            var isGenuineEncoded = false
            val chars = str.toCharArray()

            for (i in chars.indices) {
                if (chars[i] == '%') {
                    if (i + 2 < str.length) {
                        if (isValidHexChar(chars[i + 1]) && isValidHexChar(chars[i + 2])) {
                            isGenuineEncoded = true
                        }
                    }
                    break
                }
            }

            return isGenuineEncoded
        }

        private fun isValidHexChar(c: Char): Boolean {
            return (c in '0'..'9'
                    || c in 'a'..'f'
                    || c in 'A'..'F')
        }

    }
}
