/*
 * Declares an empty public class in the app package, with no members.
 */
package com.britero.android;

public class proverbios {
}
