/*
 * Subclass of TEInnerEvent that TEInnerAddCPEventCenter creates and holds as its Observable.
 */
package com.huawei.nglct.util.innerevent.addcpevent;

import com.huawei.nglct.util.innerevent.TEInnerEvent;

public class TEInnerAddCPEvent extends TEInnerEvent {

}
