/*
 * Callback that del-CP subscribers implement; the adapter calls handleDelCPEvent once per
 * notification it receives.
 */
package com.huawei.nglct.util.innerevent.delcpevent;

import com.huawei.nglct.util.innerevent.TEInnerEventObserver;

public interface TEInnerDelCPObserver extends TEInnerEventObserver {

    public void handleDelCPEvent(TEInnerDelCPEventMsg eventMsg);

}
