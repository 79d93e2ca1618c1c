/*
 * Reports impression, load, click, close and error events for an ad position id; the load report
 * also carries a count and a time.
 */
package unnamed;

public interface AdEventReporter {
    void reportImpression(String adPositionId);

    void reportLoad(String adPositionId, int count, long time);

    void reportClick(String adPositionId);

    void reportClose(String adPositionId);

    void reportError(String adPositionId);
}
