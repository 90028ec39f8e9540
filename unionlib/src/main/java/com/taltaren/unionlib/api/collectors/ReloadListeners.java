/*
 * Contract through which a ReloadListener is handed over for registration.
 */
package com.taltaren.unionlib.api.collectors;

import com.taltaren.unionlib.resource.ReloadListener;

public interface ReloadListeners {
	void listenTo(ReloadListener prepareableReloadListener);
}
