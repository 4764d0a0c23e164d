// Stand-in for B4A's DateUtils library module (no registry serves it): used here only as a field type.
package b4a.example;

public class dateutils {
}
