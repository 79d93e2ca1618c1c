/*
 * Builds one static chain at class load and routes payloads through it in a fixed order:
 * WithdrawHandler, AdPayloadHandler, GeneralDialogHandler, WebViewHandler, AppDownloadHandler,
 * then LaunchActivityHandler. tryHandle returns true as soon as one link accepts and false if none
 * does.
 */
package unnamed;

import android.content.Context;

class HandlerChain {

    private static AbstractHandler chain;

    static {
        chain = new WithdrawHandler();
        AbstractHandler adPayloadHandler = new AdPayloadHandler();
        chain.setNext(adPayloadHandler);
        AbstractHandler generalDialogHandler = new GeneralDialogHandler();
        adPayloadHandler.setNext(generalDialogHandler);
        AbstractHandler webViewHandler = new WebViewHandler();
        generalDialogHandler.setNext(webViewHandler);
        AbstractHandler packageHandler = new AppDownloadHandler();
        webViewHandler.setNext(packageHandler);
        packageHandler.setNext(new LaunchActivityHandler());
    }

    public static boolean tryHandle(Context context, String cjPayload) {
        return chain.handle(context, cjPayload);
    }
}
