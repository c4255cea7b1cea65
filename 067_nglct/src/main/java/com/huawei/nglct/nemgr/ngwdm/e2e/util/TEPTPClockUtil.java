/*
 * Stateless static helpers for PTP clock tasks. They build TEErrInfoReturn failure results from a
 * single code or from a Datainterface reply, and read typed values with defaults from RowParams
 * and from Operation input and output parts. They also pack a shelf and slot into one abstract
 * slot ID and back, look up an NE's object ID through a JNI query, and detect not-logged-in error
 * codes. Failure results are marked with result 2. The only shared state is the logger.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.util;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.network.qasn.m_q_inventory_slots_shelfs.QAsnGetONEIndexByNeReq;
import com.huawei.network.qasn.m_q_inventory_slots_shelfs.QAsnGetONEIndexByNeRsp;
import com.huawei.nglct.nemgr.q_interface.inventory_ne.QAsnOneIndex;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.jni.nelist.TEJNIGetOIDFromQ;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.List;

import org.slf4j.Logger;

public final class TEPTPClockUtil {

    /**
     * Private constructor, so the class is used only through its static methods.
     */
    private TEPTPClockUtil()
    {

    }

    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * Returns null instead of throwing when the factory fails, after logging the exception, so
     * callers must check for null.
     */
    public static SubFunc createSubFunc(int neID, int sfid) {
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e) {
            TELogFactory.getE2ELogger().error("createSubFunc: Get SubFunc fail!", e);
        }
        return subFunc;
    }

    /**
     * 该网元回错误码
     * 
     * @param neID
     * @param errorCode
     * @return
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, int errorCode) {
        // Uses the NE's name when the NE is in the list and UNKNOWN otherwise, then delegates to
        // the array overload with one-element arrays.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = TEPTPClockConstants.UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }

        return constructErrInfoReturn(new int[] {neID}, new String[] {neName}, errorCode);
    }

    /**
     * Builds a failure result (result 2) holding exactly one ErrInfo. That ErrInfo carries all the
     * IDs and the names joined by getObjName, so {"NE1","S2"} becomes "NE1-S2".
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID, String[] objName, int retCode) {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        errRet.setResult(2);

        ErrInfo errInfo = new ErrInfo();
        errInfo.setObjID(objID);
        String name = getObjName(objName);
        errInfo.setObjName(name);
        errInfo.setErrorCode(retCode);
        errRet.addErrInfo(errInfo);

        return errRet;
    }

    /**
     * Joins names with '-' and puts no separator before the first one. An empty array gives "",
     * and a null array throws NullPointerException at .length.
     */
    public static String getObjName(String[] objName) {
        StringBuffer objNameBuffer = new StringBuffer();
        int len = objName.length;
        for (int i = 0; i < len; i++) {
            if (0 != i) {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objName[i]);
        }

        return objNameBuffer.toString();
    }

    /**
     * Logs every non-empty row error code as one comma-separated error line. It returns without
     * logging when the business params or the row array is null.
     */
    public static void printRowError(Datainterface outputData)
    {
        BussinessParams bussiness = outputData.getBussinessParams();
        if (null == bussiness) {
            return;
        }

        RowParams[] rowParamsArr = bussiness.getRowParams();
        if (null == rowParamsArr) {
            return;
        }

        String errorCodeStr = null;
        StringBuilder sb = new StringBuilder("ne operation errorCode->");
        for (RowParams rowParams : rowParamsArr) {
            int len = rowParams.getRowErrorsCount();
            for (int i = 0; i < len; i++) {
                RowErrors[] rowErrorsArr = rowParams.getRowErrors();

                if (null == rowErrorsArr) {
                    continue;
                }

                for (RowErrors rowErrors : rowErrorsArr) {
                    errorCodeStr = rowErrors.getErrorMessage().getErrorcode();

                    if (null != errorCodeStr && !errorCodeStr.isEmpty()) {
                        sb.append(errorCodeStr).append(",");
                    }
                }
            }
        }
        // Logged even when no code was found, in which case only the prefix text appears.
        e2eLogger.error(sb.toString());
    }

    /**
     * 该网元回错误码
     * 
     * @param neID
     * @param outputData
     * @return
     */
    public static TEErrInfoReturn constructErrInfoReturn(int neID, Datainterface outputData) {
        // A reply with error code "0" returns this object untouched: no result is set and the
        // error list is empty.
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = TEPTPClockConstants.UNKNOWN;
        if (null != ne) {
            neName = ne.getNEName();
        }

        if ("0".equals(outputData.getErrorMessage().getErrorcode())) {
            return errRet;
        }
        // From here on the reply counts as a failure. If it has no usable row errors, the result
        // stays 2 with an empty error list.
        errRet.setResult(2);

        BussinessParams bussiness = outputData.getBussinessParams();
        // A missing business or row section cannot be read for details, so a single fixed error
        // code is reported for the NE instead.
        if (null == bussiness) {
            String tipStr = "constructErrInfoReturn: bussiness is null! ";
            tipStr = tipStr + String.format("[neID:%d]", neID);
            e2eLogger.error(tipStr);

            return TEPTPClockUtil.constructErrInfoReturn(new int[] {neID}, new String[] {neName},
                1090646019);
        }

        RowParams[] rowParamsArr = bussiness.getRowParams();
        if (null == rowParamsArr) {
            String tipStr = "constructErrInfoReturn: rowParamsArr is null! ";
            tipStr = tipStr + String.format("[neID:%d]", neID);
            e2eLogger.error(tipStr);

            return TEPTPClockUtil.constructErrInfoReturn(new int[] {neID}, new String[] {neName},
                1090646019);
        }

        String errorCodeStr = null;
        StringBuilder sb = new StringBuilder();
        for (RowParams rowParams : rowParamsArr) {
            int len = rowParams.getRowErrorsCount();
            // Rows whose error count is zero are skipped even if their error array is not null.
            if (0 < len) {
                RowErrors[] rowErrorsArr = rowParams.getRowErrors();

                if (null == rowErrorsArr) {
                    continue;
                }

                for (RowErrors rowErrors : rowErrorsArr) {
                    errorCodeStr = rowErrors.getErrorMessage().getErrorcode();

                    if (null == errorCodeStr || errorCodeStr.isEmpty()) {
                        continue;
                    }
                    int[] objID = {neID};
                    String[] objName = {neName};

                    ErrInfo errInfo = new ErrInfo();
                    // A non-numeric code makes Integer.parseInt throw NumberFormatException, which
                    // leaves the method.
                    errInfo.setErrorCode(Integer.parseInt(errorCodeStr));
                    errInfo.setObjName(getObjName(objName));
                    errInfo.setObjID(objID);

                    errRet.getErrList().add(errInfo);

                    String tipStr = String.format("[neID:%d, errCode:%s]", neID, errorCodeStr);
                    sb.append(tipStr).append(",");
                }
            }
        }

        // Logs the collected "[neID, errCode]" entries. The text is empty when no code was added.
        e2eLogger.error(sb.toString());
        return errRet;
    }

    /**
     * 获取整型参数
     * 
     * @param rowparams
     * @param paramName
     * @return
     */
    public static int getIntParam(RowParams rowparams, String paramName, int defaultValue) {
        // Returns the default when the param is missing, empty or not a number by
        // TEStringUtils.isNumber. For example, "12" gives 12 and "abc" gives the default.
        int value = defaultValue;
        Param param = rowparams.getParam(paramName);
        if (null == param) {
            return value;
        }

        String text = param.getValue();
        if (null == text || text.isEmpty()) {
            return value;
        }

        if (TEStringUtils.isNumber(text)) {
            value = Integer.parseInt(text);
        }

        return value;
    }

    /**
     * 获取长整型参数
     * 
     * @param rowparams
     * @param paramName
     * @return
     */
    public static long getLongParam(RowParams rowparams, String paramName, long defaultValue) {
        // Same rules as getIntParam, but parses with Long.parseLong.
        long value = defaultValue;
        Param param = rowparams.getParam(paramName);
        if (null == param) {
            return value;
        }

        String text = param.getValue();
        if (null == text || text.isEmpty()) {
            return value;
        }

        if (TEStringUtils.isNumber(text)) {
            value = Long.parseLong(text);
        }

        return value;
    }

    /**
     * 获取字符串参数
     * 
     * @param rowparams
     * @param paramName
     * @return
     */
    public static String getStringParam(RowParams rowparams, String paramName, String defaultValue) {
        // An empty value is treated like a missing one, so "" returns the default rather than "".
        String value = defaultValue;
        Param param = rowparams.getParam(paramName);
        if (null == param) {
            return value;
        }

        String text = param.getValue();
        if (null == text || text.isEmpty()) {
            return value;
        }
        value = text;
        return value;
    }

    /**
     * 获取NE回复参数的整型值
     * 
     * @param oper
     * @param partName
     * @return
     */
    public static int getIntPartValue(Operation oper, String partName, int defaultValue) {
        // Looks only at the first output and its first fault. The value is read only when that
        // fault code is exactly "0"; a code such as "37126" returns the default.
        if (0 == oper.getOutputCount()) {
            return defaultValue;
        }

        if (!"0".equals(oper.getOutput(0).getFault(0).getCode())) {
            return defaultValue;
        }

        Part part = oper.getOutput(0).getPart(partName);
        if (null == part) {
            return defaultValue;
        }

        String text = part.getValue();
        if(TEStringUtils.isNumber(text))
        {
            return Integer.parseInt(text);
        }
        return defaultValue;
    }

    /**
     * 获取NE invoke发送给网元参数的整型值
     * 
     * @param oper
     * @param partName
     * @param defaultValue
     * @return
     */
    public static int getInputPartValue(Operation oper, String partName, int defaultValue) {
        // Reads what was sent in the request, so no fault code is checked. Only a null input, a
        // missing part or non-numeric text leads to the default.
        if (null == oper.getInput()) {
            return defaultValue;
        }

        Part part = oper.getInput().getPart(partName);
        if (null == part) {
            return defaultValue;
        }

        String text = part.getValue();
        if(TEStringUtils.isNumber(text))
        {
            return Integer.parseInt(text);
        }

        return defaultValue;
    }

    /**
     * 获取NE回复参数的字符串型值
     * 
     * @param oper
     * @param partName
     * @return
     */
    public static String getStringPartValue(Operation oper, String partName, String defaultValue) {
        // Same output and fault checks as getIntPartValue. Empty text also falls back to the
        // default.
        if (0 == oper.getOutputCount()) {
            return defaultValue;
        }

        if (!"0".equals(oper.getOutput(0).getFault(0).getCode())) {
            return defaultValue;
        }

        Part part = oper.getOutput(0).getPart(partName);
        if (null == part) {
            return defaultValue;
        }

        String text = part.getValue();
        if (null == text || text.isEmpty()) {
            return defaultValue;
        }

        return text;
    }

    /**
     * Stores the int as its decimal text, so -1 is stored as "-1".
     */
    public static void addParam(RowParams rowParams, String paramName, int paramValue)
    {
        Param param = new Param(paramName, String.valueOf(paramValue));
        rowParams.addParam(param);
    }

    /**
     * 根据货架ID，插槽ID，获取相应的插槽对象ID
     * 
     * @param tempShelfID
     * @param tempSlotID
     * @return
     */
    public static int getAbstractSlotID(int tempShelfID, int tempSlotID) {
        // Packs the shelf into the high 16 bits: shelf 2, slot 5 gives 131077. The two helpers
        // below reverse this only for non-negative slots below 65536.
        return 65536 * tempShelfID + tempSlotID;
    }

    public static int getSlotIDFromAbstractSlotID(int slotID) {
        // 131077 % 65536 = 5.
        return slotID % 65536;
    }

    public static int getShelfIDFromAbstractSlotID(int slotID) {
        // 131077 / 65536 = 2.
        return slotID / 65536;
    }

    /**
     * 根据网元ID，获得网元对象ID
     * 
     * @param neID
     * @return
     */
    public static int getOIDByNEID(int neID) {
        // An invalid NE ID returns INVALID_VALUE without querying.
        if (TEPTPClockConstants.INVALID_VALUE == neID) {
            return TEPTPClockConstants.INVALID_VALUE;
        }

        QAsnGetONEIndexByNeReq req = new QAsnGetONEIndexByNeReq();
        QAsnGetONEIndexByNeRsp rsp = new QAsnGetONEIndexByNeRsp();
        req.neList.add(neID);
        TEAsnNeInfo neinfo = new TEAsnNeInfo();
        neinfo.setNeid(neID);
        int retCode = TEJNIGetOIDFromQ.getONEIndexByNE(neinfo, req, rsp);
        // A non-zero JNI return, a non-zero result in the reply or an empty index list all count
        // as failure: the method logs and returns INVALID_VALUE.
        if (0 != retCode || 0 != rsp.result.result || rsp.oneList.isEmpty()) {
            String format = String.format("get oid from Q fail! neID:%d, retCode:%d", neID, retCode);
            e2eLogger.error(format);
            return TEPTPClockConstants.INVALID_VALUE;
        }

        // Only the first index entry is used when several are returned.
        QAsnOneIndex asnOneIndex = (QAsnOneIndex)rsp.oneList.get(0);
        return asnOneIndex.oneID;
    }

    /**
     * NE未登录错误码
     * 
     * @param neID
     * @return
     */
    public static boolean isNotLogin(int neID, List<Operation> operationList) {
        // Returns true at the first operation whose first output's first fault code is 37926 or
        // USER_NOT_LOGIN. Operations with no output or a null code are skipped, and a non-numeric
        // code makes Integer.parseInt throw.
        int errorCode = 0;
        
        for(Operation oper:operationList)
        {
            if (0 == oper.getOutputCount()) {
                continue;
            }
            if(oper.getOutput(0).getFault(0).getCode()==null)
            {
                continue;
            }
            errorCode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
            if (37926 == errorCode
                    || TEPTPClockConstants.USER_NOT_LOGIN == errorCode) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否包含NE未登录错误码
     * 
     * @param errRet
     * @return
     */
    public static boolean isContainsNotLoginError(TEErrInfoReturn errRet) {
        // Result 0 means success and cannot hold a login error. Otherwise the list is scanned for
        // the same two codes that isNotLogin checks.
        if (0 == errRet.getResult()) {
            return false;
        }
        List<ErrInfo> errInfoList = errRet.getErrList();
        if (errInfoList.isEmpty()) {
            return false;
        }
        for (ErrInfo errInfo : errInfoList) {
            if (37926 == errInfo.getErrorCode()
                    || TEPTPClockConstants.USER_NOT_LOGIN == errInfo.getErrorCode()) {
                return true;
            }
        }
        return false;
    }

}
