/*
 * Callback that del-NE subscribers implement; the adapter calls handleDelNEEvent once per
 * notification it receives.
 */
package com.huawei.nglct.util.innerevent.delneevent;

import com.huawei.nglct.util.innerevent.TEInnerEventObserver;

public interface TEInnerDelNEObserver extends TEInnerEventObserver {

    public void handleDelNEEvent(TEInnerDelNEEventMsg eventMsg);

}
