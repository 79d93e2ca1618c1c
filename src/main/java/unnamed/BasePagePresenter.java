/*
 * Runs paged loading for a list view: refresh resets currentPage to firstPage and calls the
 * subclass's loadData, whose results come back through onDataLoaded, handleData, handleError or
 * postError. currentPage decides each outcome's path: on the first page results replace the items
 * and errors show the error page, while on later pages results append and errors show a load-more
 * error.
 */
package unnamed;

import com.syvetor.business.net.RequestHandle;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BasePagePresenter<IView extends PagedView<Data>, Data> implements PagePresenter {
    protected IView view;
    protected int firstPage = 1;
    protected int currentPage;
    protected List<RequestHandle> pendingRequests = new ArrayList<>();

    public BasePagePresenter(IView view) {
        this.view = view;
    }

    @Override
    public void cancelRequests() {
        Iterator<RequestHandle> it = pendingRequests.iterator();
        while (it.hasNext()) {
            RequestHandle.cancel(it.next());
        }
    }

    public void refresh() {
        currentPage = firstPage;
        loadData();
    }

    public abstract void loadData();

    /**
     * Example with firstPage 1 and totalPage 3: ten items on page 1 replace the list and move
     * currentPage to 2, while items on page 3 append and show no more data, leaving currentPage at
     * 3. A null or empty result also ends paging.
     */
    protected void onDataLoaded(int totalPage, List<Data> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        if (currentPage == firstPage) {
            view.setItems(data);
            view.finishRefresh();
        } else {
            view.appendItems(data);
            view.finishLoadMore();
        }

        if (data.isEmpty()) {
            view.showNoMoreData();
        } else {
            if (currentPage < totalPage) {
                currentPage++;
            } else {
                view.showNoMoreData();
            }
        }

    }


    /**
     * With Integer.MAX_VALUE as the total, any non-empty result advances the page.
     */
    protected void handleData(List<Data> data) {
        try {
            onDataLoaded(Integer.MAX_VALUE, data);
        } catch (Exception e) {
            e.printStackTrace();
            handleError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void handleError(String msg) {
        if (currentPage == firstPage) {
            view.finishRefresh();
            view.showErrorPage(msg);
        } else {
            view.finishLoadMore();
            view.showLoadMoreError(msg);
        }
    }

    private void postErrorOnMain(String msg) {
        handleError(msg);
    }

    protected void postError(String msg) {
        ThreadDispatcher.runOnMainThread(() -> postErrorOnMain(msg));
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

}
