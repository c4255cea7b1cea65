// Stand-in for the message-bus client's header factory (outside code).
package com.huawei.communicate.proxy;

import com.huawei.communicate.core.MSGHead;

public final class MSGHeadBuilder {
    private MSGHeadBuilder() {
    }

    /**
     * @param cmdCode command code of the request
     * @return a header for that command; the caller sets the receiver
     */
    public static MSGHead createMSGHead(int cmdCode) {
        MSGHead head = new MSGHead();
        head.cmdCode = cmdCode;
        return head;
    }
}
