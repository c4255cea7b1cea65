/*
 * Builds QAsnErrInfo records from an object ID list, a name and an error code, and collects them
 * into a QAsnErrInfoReturn. It then derives that return's overall result code from the number of
 * errors and operations.
 */
package com.huawei.nglct.nemgr.otn.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;

import java.util.List;
import java.util.Map;

/**
 * Gateway消息返回前的辅助转换处理
 */
public class TEQErrorInfoUtil {

    public static final int ErrLaserObj = 1;

    public static final int ErrLoopbackObj = 2;

    public static final int ErrAutonegoObj = 3;

    public static final int ErrPortTypeObj = 4;

    public static final int ErrClientPortAttrObj = 5;

    public static final int ErrLinePortAttrObj = 6;

    public static final int ErrPortNameObj = 7;

    public static final int ErrLaserAutoShutObj = 8;

    public static final int ErrOtherObj = 255;

    public static final int TE_ERR_OPERERROR_FAILED = 0x42008120;

    public static final int TE_ERR_OPERERROR_PART_SUCCESS = 0x42008121;

    /**
     * Looks up the NE name from the NE list and leaves it empty when the NE is unknown; the object
     * ID list holds only neID.
     */
    public static QAsnErrInfo getQAsnErrInfo(int neID, int retCode) {
        int[] objs = new int[] { neID };
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = "";
        if (null != ne) {
            neName = ne.getNEName();
        }

        return TEQErrorInfoUtil.getQAsnErrInfo(objs, neName, retCode);
    }

    public static QAsnErrInfo getQAsnErrInfo(int[] objs, String objName, int retCode) {
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = retCode;

        errInfo.objID = new QAsnTinyIntList();
        // Converted to bytes with the platform default charset.
        errInfo.objName = objName.getBytes();

        for (int obj : objs) {
            errInfo.objID.add(obj);
        }

        return errInfo;
    }

    public static QAsnErrInfo getOtnBscfgError(int neID, int slotID, int portID, int errObj, String objName,
            int errCode) {
        // Object IDs are stored in this order: NE, slot, port, then an Err*Obj constant naming the
        // failed setting.
        int[] objs = new int[] { neID, slotID, portID, errObj };
        return TEQErrorInfoUtil.getQAsnErrInfo(objs, objName, errCode);
    }

    public static void addAsnErrInfo(QAsnErrInfoReturn qasn, QAsnErrInfo err) {
        // 错误码对象
        if (null == qasn.errList) {
            qasn.errList = new QAsnErrInfoList();
        }

        qasn.errList.add(err);
    }

    public static void getOperAsnErrs(QAsnErrInfoReturn qasn, int operSize) {
        // The result is 0 when there are no errors, and a single operation with a single error
        // passes that error's code through. Every other case is reported as partial success, for
        // example two operations with one error, or one operation with two errors.
        if (null == qasn.errList || qasn.errList.isEmpty()) {
            qasn.result = 0;
        } else {
            if (1 == operSize && 1 == qasn.errList.size()) {
                QAsnErrInfo errinfo = (QAsnErrInfo) qasn.errList.get(0);
                qasn.result = errinfo.errCode;
            } else {
                qasn.result = TEQErrorInfoUtil.TE_ERR_OPERERROR_PART_SUCCESS;
            }
        }
    }

    public static int getExcGlobalErrorCode(List<?> succesList, Map<?, ?> operResultMap) {
        int retCode = 0;
        // With operResultMap empty the code is 0 whatever succesList holds. Otherwise an empty
        // success list means failed and a non-empty one means partial success.
        if (succesList.isEmpty() && operResultMap.size() > 0) {
            retCode = TEQErrorInfoUtil.TE_ERR_OPERERROR_FAILED;
        } else if (!succesList.isEmpty() && operResultMap.size() > 0) {
            retCode = TEQErrorInfoUtil.TE_ERR_OPERERROR_PART_SUCCESS;
        }
        return retCode;
    }
}
