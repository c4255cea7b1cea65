// Stand-in for the message-bus client's splitter of one request into per-process sub requests
// (outside code).
package com.huawei.communicate.multipkg;

import com.huawei.communicate.core.MSGHead;

import net.quarania.fstru.FStruct;

import java.util.List;

public interface IPkgSplitter {
    /**
     * Gives the header the sub requests are sent under (read for the command code and receiver).
     */
    void setMSGHead(MSGHead msgHead);

    /**
     * @return the sub requests of request, or null when it can't be split
     */
    List<MultiPkgRequest> getSubRequestlst(FStruct request);
}
