/*
 * Turns one NE reply into an error row for an order. Success ("0") and four no-record codes are
 * ignored, so only real failures are reported, keyed by the reply's linkID.
 */
package com.huawei.nglct.nemgr.ip.sdh.service_v2r6c03;

import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * IP工单的工具类
 *
 */
public class TEIPUtils
{
    /**
     * 获取能跳过的错误码
     * @param errCode 错误码
     * @return 是否是无记录的错误码
     */
    public static boolean isNoRecordError(String errCode)
    {
        // Exactly these four codes count as no-record; null or any other code returns false.
        if ("38662".equals(errCode)
                || "38900".equals(errCode)
                || "39182".equals(errCode)
                || "39174".equals(errCode))
        {
            return true;
        }
        return false;
    }

    /**
     * @param output1 OUTPUT
     * @return 能跳过的错误信息
     */
    public static RowParams handleRowError(Output output1)
    {
        // Returns null when there is nothing to report, so callers must check for null; only fault
        // index 0 of the output is read.
        RowParams errRow = null;
        String errCode1 = output1.getFault(0).getCode();
        
        // 只报告非无记录的错误
        if (null != errCode1 && !"0".equals(errCode1)
                && !TEIPUtils.isNoRecordError(errCode1))
        {
            errRow = new RowParams();
            RowErrors err = new RowErrors();
            ErrorMessage errMsg = new ErrorMessage();
            errMsg.setErrorcode(errCode1);
            // When the code is non-empty and the fault value is null or empty, the text comes from
            // the resource for the parsed code (code "12" with value "" uses the resource for 12);
            // otherwise the fault value is used. A non-numeric code here throws
            // NumberFormatException.
            if (!errCode1.equals("")
                    && (null == output1.getFault(0).getValue() || "".equals(output1
                            .getFault(0).getValue())))
            {
                errMsg.setErrorinfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(Integer.parseInt(errCode1)));
            }
            else
            {
                errMsg.setErrorinfo(output1.getFault(0).getValue());
            }
            err.setErrorMessage(errMsg);
            Param errParam = new Param();
            
            // 设置主键或主要信息
            errParam.setName("linkID");
            String errLinkID = "-1";
            Part part = null;
            int partIndex = 0;
            int partNum = output1.getPartCount();
            // Parts are scanned for a case-insensitive "linkID", and the first match wins; a null
            // value or no match leaves "-1".
            while (partIndex < partNum)
            {
                part = output1.getPart(partIndex);
                if ("linkID".equalsIgnoreCase(part
                        .getName()))
                {
                    if (null != part.getValue())
                    {
                        errLinkID = part.getValue();
                    }
                    break;
                }
                partIndex++;
            }
            errParam.setValue(errLinkID);
            // 设置主键或主要信息
            errRow.addParam(errParam);
            // The finished row holds exactly one linkID param and one error.
            errRow.addRowErrors(err);
        }
        return errRow;
    }
}
