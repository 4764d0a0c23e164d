/*
 * An empty public class with no fields or methods.
 */
package com.britero.android;

public class geral {
}
