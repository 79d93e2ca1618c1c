// Stand-in: SmartRefreshLayout's RefreshLayout API under another name the app imports.
package unnamed;

public interface RefreshContainer extends RefreshLayout {
}
