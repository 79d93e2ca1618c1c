// Stand-in for SmartRefreshLayout's RefreshHeader under the name the app imports.
package unnamed;

public interface zo extends RefreshComponent {
}
