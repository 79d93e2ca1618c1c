// Stand-in for DSBridge's CompletionHandler: how an asynchronous bridge method answers the page, once with
// complete(value) or several times with setProgressData(value).
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void setProgressData(T value);
}
