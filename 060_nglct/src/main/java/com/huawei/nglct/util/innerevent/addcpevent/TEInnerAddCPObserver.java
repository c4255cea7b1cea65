/*
 * Callback that add-CP subscribers implement; the adapter calls handleAddCPEvent once per
 * notification it receives.
 */
package com.huawei.nglct.util.innerevent.addcpevent;

import com.huawei.nglct.util.innerevent.TEInnerEventObserver;

public interface TEInnerAddCPObserver extends TEInnerEventObserver {

    public void handleAddCPEvent(TEInnerAddCPEventMsg eventMsg);

}
