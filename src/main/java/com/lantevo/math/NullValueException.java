/*
 * Checked exception thrown for a zero divisor or an absent map variable.
 */
package com.lantevo.math;

public class NullValueException extends Exception {
}
