/*
 * Builds MultiPkgRequest entries and appends them to the caller's list. Each entry wraps
 * AsnCoder.asnClone of the given request and the target ProcessInfo, and optionally one NE ID.
 */
package com.huawei.nglct.core.communication;

import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.multipkg.MultiPkgRequest;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.nglct.core.neproxy.TEProxyUtil;

import java.util.Iterator;
import java.util.List;

import net.quarania.fstru.FStruct;

/**
 * 构建子请求的工具类
 *
 */
class TEJniMultiPkgUtil {
    
    /**
     * Resolves the NE's process through TEProxyUtil. A nonzero lookup result is returned with
     * nothing added; otherwise one sub-request is added and 0 is returned.
     */
    public static final int addSubRequest(int cmdCode, int neID, FStruct request, List<MultiPkgRequest> subReqList) {
        ProcessInfo processInfo = new ProcessInfo();
        int result = TEProxyUtil.getProcessInfoFromNEID(neID, processInfo);
        if (0 != result) {
            return result;
        }
        
        addSubRequest(processInfo, neID, request, subReqList);
        return 0;
    }
    
    /**
     * Attaches the NE ID, so the order handle sends this entry as a single-NE message.
     */
    public static final void addSubRequest(ProcessInfo processInfo, int neID, FStruct request, List<MultiPkgRequest> subReqList) {
        MultiPkgRequest subReq = new MultiPkgRequest(AsnCoder.asnClone(request));
        subReq.setProcessInfo(processInfo);
        subReq.addNEID(neID);
        subReqList.add(subReq);
    }
    
    /**
     * Adds a sub-request with no NE ID attached.
     */
    public static final void addSubRequest(ProcessInfo processInfo, FStruct request, List<MultiPkgRequest> subReqList) {
        MultiPkgRequest subReq = new MultiPkgRequest(AsnCoder.asnClone(request));
        subReq.setProcessInfo(processInfo);
        subReqList.add(subReq);
    }
    
    /**
     * Adds one sub-request per process, in iteration order, all built from the same request.
     */
    public static final void addSubRequest(List<ProcessInfo> processes, FStruct request, List<MultiPkgRequest> subReqList) {
        Iterator<ProcessInfo> iter = processes.iterator();
        while (iter.hasNext()) {
            addSubRequest(iter.next(), request, subReqList);
        }
    }
}
