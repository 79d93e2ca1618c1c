// Stand-in for SmartRefreshLayout's RefreshFooter under the name the app imports.
package unnamed;

public interface RefreshFooter extends RefreshComponent {
    boolean setNoMoreData(boolean noMoreData);
}
