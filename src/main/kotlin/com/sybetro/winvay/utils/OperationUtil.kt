/*
 * Each helper turns its input into a BigDecimal from text, works there and converts back.
 */
package com.sybetro.winvay.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Money arithmetic with BigDecimal, so that amounts add up without binary rounding errors.
 */
object OperationUtil {

    /**
     * The fee of amount at rate (e.g. "1000", "0.02" -> "20.00"), rounded half up to 2 decimals;
     * a missing or empty rate charges none.
     */
    fun ratio(amount: String, rate: String?): String {
        // A non-numeric amount or rate makes BigDecimal throw NumberFormatException; "0.5" at
        // "0.015" gives 0.0075, which rounds half up to "0.01".
        return BigDecimal(amount.trim()).multiply(BigDecimal(if (rate.isNullOrBlank()) "0" else rate.trim()))
            .setScale(2, RoundingMode.HALF_UP).toPlainString()
    }

    /**
     * a + b.
     */
    fun add(a: Double, b: Double): Double {
        // Going through toString keeps short decimals exact: add(0.1, 0.2) gives 0.3 rather than
        // 0.30000000000000004.
        return BigDecimal(a.toString()).add(BigDecimal(b.toString())).toDouble()
    }

    /**
     * value with 2 decimals (e.g. 1020.0 -> "1020.00"), rounded half up.
     */
    fun doubleToString(value: Double): String {
        // Exponent-form input still prints plainly: 1.0E7 becomes "10000000.00".
        return BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}
