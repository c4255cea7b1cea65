/*
 * Subclass of TEInnerEvent that TEInnerDelCPEventCenter creates and holds as its Observable.
 */
package com.huawei.nglct.util.innerevent.delcpevent;

import com.huawei.nglct.util.innerevent.TEInnerEvent;

public class TEInnerDelCPEvent extends TEInnerEvent {

}
