package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ipservice.QAsnVBIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * vb错误处理
 */
public final class TEEthE2ENewError4VB {
    private TEEthE2ENewError4VB() {
    }

    /**
     * 创建错误QAsnErrInfo
     * @param retCode 错误码
     * @param asnVB 对象索引
     * @return Asn错误链表
     */
    protected static List<QAsnErrInfo> createQAsnErrInfo(int retCode, QAsnVBIndex asnVB) {
        // The result is a fresh list that callers can append to or merge without touching the
        // intermediate list.
        List<QAsnErrInfo> errorChain = new ArrayList<>();
        List<int[]> vbIndexList = getErrObjIDList(asnVB);
        List<QAsnErrInfo> tm = createQAsnErrInfo(retCode, vbIndexList);
        errorChain.addAll(tm);
        return errorChain;
    }

    /**
     * 创建错误QAsnErrInfo
     * @param retCode 错误码
     * @param vbIndexList 对象索引链表
     * @return Asn错误链表
     */
    protected static List<QAsnErrInfo> createQAsnErrInfo(int retCode, List<int[]> vbIndexList) {
        // A null index list yields an empty, not null, result, so callers can addAll it without a
        // check.
        if (null == vbIndexList) {
            return new ArrayList<>(0);
        }
        List<QAsnErrInfo> errorChain = new ArrayList<>(vbIndexList.size());
        QAsnErrInfo tm;
        // One error entry per index array, all sharing the same return code, in the list's order.
        for (int[] vbInd : vbIndexList) {
            tm = TEEthE2ENewError.createQAsnErrInfo(retCode, vbInd);
            errorChain.add(tm);
        }
        return errorChain;
    }

    /**
     * Asn索引转换错误码对应的索引对象
     * @param asnVB Asn对象标识
     * @return 对象错误标识，int数组格式
     */
    protected static List<int[]> getErrObjIDList(QAsnVBIndex asnVB) {
        // Always returns exactly one element, {neID, slotID, vbID}, taken from asnVB; asnVB must
        // not be null.
        List<int[]> vbIndex = new ArrayList<>();
        int neID = asnVB.neID;
        int slotID = asnVB.slotID;
        int vbID = asnVB.vbID;
        int[] cov = {neID, slotID, vbID};
        vbIndex.add(cov);
        return vbIndex;
    }

    /**
     * 填充错误码
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param vbID  vb索引
     * @param retCode  错误码
     * @param errorInfo 错误信息链表
     */
    protected static void fillRetCode2Rsp(int neID, int slotID, int vbID, int retCode,
        QAsnErrInfoReturn errorInfo) {
        // VB-level error whose object ID has three values, in the order neID, slotID, vbID.
        errorInfo.errList.add(TEEthE2ENewError.createQAsnErrInfo(retCode, new int[] {neID, slotID, vbID}));
    }

}
