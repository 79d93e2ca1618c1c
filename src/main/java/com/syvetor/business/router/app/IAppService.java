/*
 * An empty ARouter provider type, so the app service can be looked up through the router by this
 * interface.
 */
package com.syvetor.business.router.app;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAppService extends IProvider {
}
