/*
 * Class with no fields or methods, so an instance signals only through its type.
 */
package com.selsavio.onyxattendance.EventBus;

public class OpenDateFragment {
}
