// Stand-in: SmartRefreshLayout's RefreshInternal (header or footer) under another name the app imports.
package unnamed;

public interface RefreshComponent extends zp {
}
