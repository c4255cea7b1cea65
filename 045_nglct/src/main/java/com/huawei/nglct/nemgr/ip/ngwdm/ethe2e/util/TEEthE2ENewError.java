package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_ipservice.QAsnVBIndex;

import java.util.List;

/**
 * 构造错误
 */
public class TEEthE2ENewError {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private TEEthE2ENewError() {
    }

    /**
     * 创建错误QAsnErrInfo
     * @param retCode 错误码
     * @param asnVB ASN接口的VB标识
     * @return 错误信息链表
     */
    public static List<QAsnErrInfo> createQAsnErrInfo(int retCode, QAsnVBIndex asnVB) {
        // Delegates so that the VB index is expanded into a single error entry keyed by neID,
        // slotID and vbID.
        return TEEthE2ENewError4VB.createQAsnErrInfo(retCode, asnVB);
    }

    /**
     * 创建错误QAsnErrInfo
     * @param retCode 错误码
     * @param vbIndex 错误对象索引
     * @return QAsnErrInfo错误信息
     */
    public static QAsnErrInfo createQAsnErrInfo(int retCode, int[] vbIndex) {
        // Builds one error entry whose object ID lists the given indexes in order, e.g. {neID,
        // slotID} gives an objID of two values; an empty array gives an empty objID.
        QAsnErrInfo asnErrInfo = new QAsnErrInfo();
        asnErrInfo.errCode = retCode;
        asnErrInfo.objID = new QAsnTinyIntList();
        int len = vbIndex.length;
        for (int i = 0; i < len; i++) {
            asnErrInfo.objID.add(vbIndex[i]);
        }
        return asnErrInfo;
    }

    /**
     * 将执行错误码填充到响应中,
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param vbID vb索引
     * @param retCode 错误码
     * @param errorInfo 返回错误信息
     */
    public static void fillRetCode2Rsp(int neID, int slotID, int vbID, int retCode,
        QAsnErrInfoReturn errorInfo) {
        TEEthE2ENewError4VB.fillRetCode2Rsp(neID, slotID, vbID, retCode, errorInfo);
    }

    /**
     * 将执行错误码填充到响应中,
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @param retCode 错误码
     * @param errorInfo 返回错误信息
     */
    public static void fillRetCode2Rsp(int neID, int slotID, int retCode,
        QAsnErrInfoReturn errorInfo) {
        // Board-level error: the object ID holds only neID and slotID, so it is shorter than the
        // VB-level form.
        errorInfo.errList.add(createQAsnErrInfo(retCode, new int[] {neID, slotID}));
    }

    /**
     * 将执行错误码填充到响应中,
     * @param neID 网元ID
     * @param retCode 错误码
     * @param errorInfo 返回错误信息
     */
    public static void fillRetCode2Rsp(int neID, int retCode,
        QAsnErrInfoReturn errorInfo) {
        // NE-level error: the object ID holds neID alone.
        errorInfo.errList.add(createQAsnErrInfo(retCode, new int[] {neID}));
    }
}
