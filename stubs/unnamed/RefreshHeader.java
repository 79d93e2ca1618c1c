// Stand-in: SmartRefreshLayout's RefreshHeader under another name the app imports.
package unnamed;

public interface RefreshHeader extends zo {
}
