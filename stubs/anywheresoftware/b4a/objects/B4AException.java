// Stand-in for the B4A runtime's B4AException (no registry serves it): wraps an uncaught error.
package anywheresoftware.b4a.objects;

public class B4AException extends anywheresoftware.b4a.AbsObjectWrapper<Throwable> {
}
