package com.telmeno.core.adcore.ad.view.style;

/** An {@link AdRenderView} of a native ad shown as an interaction (over the page, closable). */
public interface InteractionRenderView extends AdRenderView {
}
