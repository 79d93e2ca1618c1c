// Stand-in for PermissionsDispatcher's PermissionRequest under its shortened name: a() proceeds with the request,
// b() cancels it.
package permissions.dispatcher;

public interface b {
    void a();

    void b();
}
