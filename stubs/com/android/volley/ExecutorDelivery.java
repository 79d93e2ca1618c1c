// Replacement for Volley's ExecutorDelivery: hands parsed answers and errors to the request on the given executor.
package com.android.volley;

import java.util.concurrent.Executor;

public class ExecutorDelivery {
    private final Executor executor;

    public ExecutorDelivery(Executor executor) {
        this.executor = executor;
    }

    <T> void post(Request<T> request, Response<T> response) {
        executor.execute(() -> {
            if (request.canceled) {
                return;
            }
            if (response.isSuccess()) {
                request.deliverResponse(response.result);
            } else {
                request.deliverError(response.error);
            }
        });
    }
}
