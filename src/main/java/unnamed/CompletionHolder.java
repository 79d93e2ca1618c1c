/*
 * Wraps a dsbridge CompletionHandler in a public field that callers can read or replace.
 */
package unnamed;

import wendu.dsbridge.CompletionHandler;

public class CompletionHolder {
    public CompletionHandler handler;

    public CompletionHolder(CompletionHandler handler) {
        this.handler = handler;
    }
}
