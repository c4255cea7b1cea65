/*
 * Subclass of TEInnerEvent that TEInnerDelNEEventCenter creates and holds as its Observable.
 */
package com.huawei.nglct.util.innerevent.delneevent;

import com.huawei.nglct.util.innerevent.TEInnerEvent;

public class TEInnerDelNEEvent extends TEInnerEvent {

}
