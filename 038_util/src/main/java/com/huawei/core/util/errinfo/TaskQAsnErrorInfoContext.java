/*
 * Collects error entries per thread in a QAsnErrInfoReturn and turns them into a response code.
 * Each thread gets its own object, starting with result 0. The add calls append entries,
 * getQAsnErrRsp sets the result from whether any were added, and initThisThread clears the list.
 * The thread-local value lives as long as the thread, so on a reused thread entries keep piling up
 * across tasks until initThisThread is called.
 */
package com.huawei.core.util.errinfo;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.util.List;

public class TaskQAsnErrorInfoContext {

    public static final ThreadLocal<QAsnErrInfoReturn> taskErrorInfo = new ThreadLocal<QAsnErrInfoReturn>() {

        @Override
        protected QAsnErrInfoReturn initialValue() {
            QAsnErrInfoReturn errInfo = new QAsnErrInfoReturn();
            errInfo.result = 0;
            return errInfo;
        }

    };

    /**
     * Only the list is emptied; result is left as it is, since getQAsnErrRsp recomputes it.
     */
    public static synchronized void initThisThread() {
        if (taskErrorInfo.get().errList != null) {
            taskErrorInfo.get().errList.clear();
        }
    }

    /**
     *
     * 名称:addErrorInfo <br>
     * 描述:向上下文errlist中添加err信息<br>
     * @param objIDList
     *            非空，int类型的List
     * @param objName
     *            可为null，为null时不设置
     * @param errorCode
     *            可以为0（不填写）
     * @param strOperDesc
     *            可为null，为null时不设置
     */
    public static synchronized void addErrorInfo(List<Integer> objIDList, String objName, int errorCode,
            String strOperDesc) {
        QAsnErrInfo errinfo = new QAsnErrInfo();

        // A null objIDList throws here. A null objName or strOperDesc leaves that field unset, and
        // strings are stored as bytes in the platform default charset.
        for (Integer objid : objIDList) {
            errinfo.objID.add(objid);
        }
        if (objName != null) {
            errinfo.objName = objName.getBytes();
        }
        errinfo.errCode = errorCode;

        if (strOperDesc != null) {
            errinfo.strOperDesc = strOperDesc.getBytes();
        }
        if (null == taskErrorInfo.get().errList) {
            taskErrorInfo.get().errList = new QAsnErrInfoList();
        }
        taskErrorInfo.get().errList.add(errinfo);
    }

    public static synchronized void addErrorInfo(int objID, String objName, int errorCode, String strOperDesc) {
        QAsnErrInfo errinfo = new QAsnErrInfo();
        errinfo.objID.add(objID);
        if (objName != null) {
            errinfo.objName = objName.getBytes();
        }
        errinfo.errCode = errorCode;

        if (strOperDesc != null) {
            errinfo.strOperDesc = strOperDesc.getBytes();
        }
        if (null == taskErrorInfo.get().errList) {
            taskErrorInfo.get().errList = new QAsnErrInfoList();
        }
        taskErrorInfo.get().errList.add(errinfo);
    }

    /**
     * Returns the thread's own object, not a copy. result becomes 0 when the list is null or
     * empty, and otherwise the fixed code below.
     */
    public static synchronized QAsnErrInfoReturn getQAsnErrRsp() {
        QAsnErrInfoReturn errReturn = taskErrorInfo.get();
        QAsnErrInfoList errList = errReturn.errList;
        if (errList == null || errList.isEmpty()) {
            errReturn.result = 0;
        } else {
            // 存在错误信息时返回部分成功
            errReturn.result = 1107329313;
        }
        return errReturn;
    }
}
