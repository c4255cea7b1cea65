/*
 * Helpers shared by the clock queries: they build a SubFunc for an NE, turn the error codes in a
 * Datainterface reply into a TEErrInfoReturn with result 2, log row errors, and read typed values
 * from a RowParams row. The error builders use getObjName to join name parts with '-'. The three
 * param readers fall back to the caller's default when a parameter is missing or empty, and the
 * numeric ones also fall back when the value fails TEStringUtils.isNumber. All members are static
 * and the private constructor stops instantiation.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.errinfo.TEErrInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

import org.slf4j.Logger;

/**
 * TEE2EGetClockDeviceUtil
 * 
 */
public final class TEE2EGetClockDeviceUtil
{
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();

    /**
     * createSubFunc<br>
     * 
     * @param neID
     *            neID
     * @param sfid
     *            sfid
     * @return SubFunc subFunc
     */
    public static SubFunc createSubFunc(int neID, int sfid)
    {
        SubFunc subFunc = null;

        try
        {
            // Any exception from the factory is logged and swallowed, so callers get null and must
            // check for it.
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e)
        {
            TELogFactory.getE2ELogger().error(
                    "createSubFunc: Get SubFunc fail!", e);
        }

        return subFunc;
    }

    /**
     * constructErrInfoReturn<br>
     * 
     * @param objID
     *            objID
     * @param objName
     *            objName
     * @param retCode
     *            retCode
     * @return TEErrInfoReturn errRet
     */
    public static TEErrInfoReturn constructErrInfoReturn(int[] objID,
            String[] objName, int retCode)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // The result is 2 with exactly one error entry built from the given IDs, the joined names
        // and retCode.
        errRet.setResult(2);

        TEErrInfo errInfo = new TEErrInfo();
        errInfo.setObjID(objID);
        errInfo.setObjName(getObjName(objName));
        errInfo.setErrorCode(retCode);
        errRet.addErrInfo(errInfo);

        return errRet;
    }

    /**
     * getObjName<br>
     * 
     * @param objName
     *            objName
     * @return String objName
     */
    public static String getObjName(String[] objName)
    {
        // Parts are joined with '-' and no leading separator: {"A","B","C"} gives "A-B-C", a
        // single part comes back as is, an empty array gives an empty string, and a null array
        // throws NullPointerException at length.
        StringBuffer objNameBuffer = new StringBuffer();

        int len = objName.length;
        for (int i = 0; i < len; i++)
        {
            if (0 != i)
            {
                objNameBuffer.append('-');
            }
            objNameBuffer.append(objName[i]);
        }

        return objNameBuffer.toString();
    }

    /**
     * printRowError<br>
     * 
     * @param outputData
     *            outputData
     */
    public static void printRowError(Datainterface outputData)
    {
        // Only logs; a reply without business parameters logs nothing.
        BussinessParams bussiness = outputData.getBussinessParams();
        if (null == bussiness)
        {
            return;
        }

        RowParams[] rowParamsArr = bussiness.getRowParams();
        String errorCodeStr = null;
        for (RowParams rowParams : rowParamsArr)
        {
            int len = rowParams.getRowErrorsCount();
            // The whole error array is walked once for each counted row error, so with a count of
            // 2 every nonempty code is logged twice; null or empty codes are skipped.
            for (int i = 0; i < len; i++)
            {
                RowErrors[] rowErrorsArr = rowParams.getRowErrors();
                if (null == rowErrorsArr)
                {
                    continue;
                }

                for (RowErrors rowErrors : rowErrorsArr)
                {
                    errorCodeStr = rowErrors.getErrorMessage().getErrorcode();
                    if (null == errorCodeStr || errorCodeStr.isEmpty())
                    {
                        continue;
                    }
                    e2eLogger.error("ne operation errorCode->" + errorCodeStr);

                }
            }
        }
    }

    /**
     * 根据消息构造错误信息
     * 
     * @param neID
     *            网元Id
     * @param outputData
     *            入参
     * @return 错误信息
     */
    @SuppressWarnings("PMD")
    public static TEErrInfoReturn constructErrInfoReturn(int neID,
            Datainterface outputData)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        // The NE name is looked up before the error check and becomes the object name of every
        // error entry.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = ne.getNEName();

        // A top-level error code of "0" returns a fresh TEErrInfoReturn with an empty list and its
        // default result.
        if ("0".equals(outputData.getErrorMessage()
                .getErrorcode()))
        {
            return errRet;
        }

        // From here the result is 2, even if no row carries a usable code and the error list stays
        // empty.
        errRet.setResult(2);
        BussinessParams bussiness = outputData.getBussinessParams();
        if (null == bussiness)
        {
            String tipStr = "constructErrInfoReturn: bussiness is null! ";
            tipStr += String.format("[neID:%d]", neID);
            e2eLogger.error(tipStr);
            // Without business parameters the reply is reduced to one entry carrying a fixed error
            // code for the NE.
            return constructErrInfoReturn(new int[] { neID },
                    new String[] { neName }, 1090646019);
        }

        RowParams[] rowParamsArr = bussiness.getRowParams();
        String errorCodeStr = null;
        for (RowParams rowParams : rowParamsArr)
        {
            int len = rowParams.getRowErrorsCount();
            // The row error array is walked once when the row counts any errors, so every code is
            // added to the list once.
            if (0 < len)
            {
                RowErrors[] rowErrorsArr = rowParams.getRowErrors();
                if (null == rowErrorsArr)
                {
                    continue;
                }

                for (RowErrors rowErrors : rowErrorsArr)
                {
                    errorCodeStr = rowErrors.getErrorMessage().getErrorcode();
                    if (null == errorCodeStr || errorCodeStr.isEmpty())
                    {
                        continue;
                    }

                    int[] objID = new int[] { neID };
                    String[] objName = new String[] { neName };
                    TEErrInfo errInfo = new TEErrInfo();
                    // Each nonempty code goes through Integer.parseInt, so a code that is not a
                    // decimal int throws NumberFormatException out of this method.
                    errInfo.setErrorCode(Integer.parseInt(errorCodeStr));
                    errInfo.setObjName(getObjName(objName));
                    errInfo.setObjID(objID);
                    errRet.getErrList().add(errInfo);

                    String tipStr = String.format("[neID:%d, errCode:%s]",
                            neID, errorCodeStr);
                    e2eLogger.error(tipStr);
                }
            }
        }

        return errRet;
    }

    /**
     * 获取int类型参数
     * 
     * @param rowparams
     *            单行QL参数
     * @param paramName
     *            参数名称
     * @param defaultValue
     *            为出错时设置的默认值
     * @return 参数实际值
     */
    public static int getIntParam(RowParams rowparams, String paramName,
            int defaultValue)
    {
        // Returns defaultValue when the parameter is absent, its value is null or empty, or
        // TEStringUtils.isNumber rejects it; for example "42" gives 42 and "abc" gives the
        // default.
        int value = defaultValue;
        Param param = rowparams.getParam(paramName);
        if (null == param)
        {
            return value;
        }

        String paramValue = param.getValue();
        if ((null == paramValue) || paramValue.isEmpty())
        {
            return value;
        }

        if (!TEStringUtils.isNumber(paramValue))
        {
            return value;
        }
        value = Integer.parseInt(paramValue);
        return value;
    }

    /**
     * 获取long类型参数
     * 
     * @param rowparams
     *            单行QL参数
     * @param paramName
     *            参数名称
     * @param defaultValue
     *            为出错时设置的默认值
     * @return 参数实际值
     */
    public static long getLongParam(RowParams rowparams, String paramName,
            long defaultValue)
    {
        // These are the same checks as getIntParam, but the value is parsed as a long, so values
        // beyond the int range can be read here.
        long value = defaultValue;
        Param param = rowparams.getParam(paramName);
        if (null == param)
        {
            return value;
        }

        String paramValue = param.getValue();
        if ((null == paramValue) || paramValue.isEmpty())
        {
            return value;
        }

        if (!TEStringUtils.isNumber(paramValue))
        {
            return value;
        }
        value = Long.parseLong(paramValue);
        return value;
    }

    /**
     * 获取String类型参数
     * 
     * @param rowparams
     *            单行QL参数
     * @param paramName
     *            参数名称
     * @param defaultValue
     *            为出错时设置的默认值
     * @return 参数实际值
     */
    public static String getStringParam(RowParams rowparams, String paramName,
            String defaultValue)
    {
        // There is no numeric check: any nonempty value is returned as is, and an empty string
        // counts as missing and yields defaultValue.
        String value = defaultValue;
        Param param = rowparams.getParam(paramName);
        if (null == param)
        {
            return value;
        }

        String paramValue = param.getValue();
        if ((null == paramValue) || paramValue.isEmpty())
        {
            return value;
        }
        value = paramValue;
        return value;
    }

    /**
     * 私有构造函数
     */
    private TEE2EGetClockDeviceUtil()
    {
    }
}
