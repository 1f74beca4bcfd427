/*
 * Forwards a view click to Listener._internalCallbackOnClick along with the sourceId fixed at
 * construction. One Listener can therefore serve many views and tell their clicks apart by id.
 */
package com.zennenor.empoweredtls.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , View callbackArg_0);
    }
}
