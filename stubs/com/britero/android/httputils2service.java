// Stand-in for B4A's HttpUtils2 library service (no registry serves it): used here only as a field type.
package com.britero.android;

public class httputils2service {
}
