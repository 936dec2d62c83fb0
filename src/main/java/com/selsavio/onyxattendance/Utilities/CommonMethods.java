/*
 * Holds no fields or methods, so an instance carries neither state nor behaviour.
 */
package com.selsavio.onyxattendance.Utilities;

public class CommonMethods {
}
