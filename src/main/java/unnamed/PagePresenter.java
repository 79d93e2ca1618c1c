/*
 * Presenter contract: loading indicator hooks and cancelling outstanding requests.
 */
package unnamed;

public interface PagePresenter {
    void showLoading();
    void hideLoading();
    void cancelRequests();
}
