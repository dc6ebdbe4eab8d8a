/*
 * Declares no fields or methods.
 */
package com.dratavik.kkym.api;

public class ApiPlaceholder {
}
