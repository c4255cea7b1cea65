// Stand-in for the message-bus client's multi-package sub request (outside code): one request body
// sent to one process, with the NE ids it covers and whether its replies have all come.
package com.huawei.communicate.multipkg;

import com.huawei.communicate.core.info.ProcessInfo;

import net.quarania.fstru.FStruct;

import java.util.ArrayList;
import java.util.List;

public class MultiPkgRequest {
    private FStruct asnReq;

    private ProcessInfo processInfo;

    private final List<Integer> neIDList = new ArrayList<Integer>();

    private boolean finish;

    public MultiPkgRequest() {
    }

    public MultiPkgRequest(FStruct asnReq) {
        this.asnReq = asnReq;
    }

    public FStruct getASN1Req() {
        return asnReq;
    }

    public void setAsnReq(FStruct asnReq) {
        this.asnReq = asnReq;
    }

    public ProcessInfo getProcessInfo() {
        return processInfo;
    }

    public void setProcessInfo(ProcessInfo processInfo) {
        this.processInfo = processInfo;
    }

    public void addNEID(int neID) {
        neIDList.add(neID);
    }

    public List<Integer> getNEIDList() {
        return neIDList;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
