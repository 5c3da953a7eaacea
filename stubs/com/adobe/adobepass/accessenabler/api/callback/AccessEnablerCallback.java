// Stand-in for Adobe Pass AccessEnabler's result callback of a single request.
package com.adobe.adobepass.accessenabler.api.callback;

public interface AccessEnablerCallback<T> {
    void onResponse(T response);

    void onFailure(T response);
}
