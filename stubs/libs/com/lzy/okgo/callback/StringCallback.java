// Stand-in for OkGo's StringCallback (not served): only the members this app uses.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Hears the reply of an OkGo request as text, on the main thread.
 */
public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    public void onError(Response<String> response) {
    }
}
