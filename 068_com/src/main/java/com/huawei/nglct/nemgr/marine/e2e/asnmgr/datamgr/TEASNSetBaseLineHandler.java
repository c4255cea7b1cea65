/*
 * Makes a stored test file the baseline of an NE line. After a rights check, the file is copied
 * under a name made from the current time converted to NE time. The copy is sent to the NE, which
 * is then asked through sub-function 2181497 to adopt it. On success the old baseline is deleted,
 * and the sent copy is copied again under the name from makeBaseLineName, which is recorded and
 * returned. Once the send has succeeded, the temporary copy is deleted whatever the outcome.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNSetBaseLineReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnASNSetBaseLineRsp;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr.imfile.TEASNTestDataUtil;
import com.huawei.nglct.security.TESecurityVerifyUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 设置基线
 * 
 * 
 */

public class TEASNSetBaseLineHandler extends TEASNHandlerAbstractEx<AsnASNSetBaseLineReq, AsnASNSetBaseLineRsp>
{
    /**
     * 处理请求
     * 
     * @param req
     *            入参
     * @param rsp
     *            出参
     * @return 处理结果
     */
    @Override
    protected int handleRequestImpl(AsnASNSetBaseLineReq req, AsnASNSetBaseLineRsp rsp)
    {
        int neID = req.neID.intValue();
        // 权限校验
        if (!TESecurityVerifyUtil.checkRight(neID, userID, cmdID))
        {
            return writeLog(1090615377);
        }
        int lineID = req.lineID.intValue();
        String fileName = new String(req.fileName);
        // Seconds since the epoch are formatted and then converted to NE time. The NE-side name is
        // that time plus the original extension, so "x.im" becomes "<NE time>.im", which needs a
        // '.' in fileName.
        String nmTimeStr = TEASNTestDataUtil.getTimeString(System.currentTimeMillis() / 1000L);
        String neTimeStr = TEASNTestDataUtil.convertNMFileTimeToNEFileTime(nmTimeStr, neID);
        String neFileName = neTimeStr + fileName.substring(fileName.lastIndexOf("."));
        File sendToNEFile = TEASNTestDataUtil.copyNewFile(neID, fileName, neFileName);
        if (null == sendToNEFile)
        {
            normalLogger.error("copy file error when set baseline.");

            // A failed copy and a failed send both return the same code.
            return writeLog(1091092491);
        }
        int retCode = TEASNTestDataUtil.sendFileToNE(neID, neFileName);
        if (0 != retCode)
        {
            normalLogger.error("send file to NE error when set baseline.retCode->" + retCode);
            // The temporary copy is removed before returning, so a failed send leaves no copy
            // behind.
            TEASNTestDataUtil.deleteFile(sendToNEFile);

            return writeLog(1091092491);
        }
        // A non-zero result from the NE skips the baseline update and is only logged; the handler
        // still returns writeLog().
        retCode = setBaseLine(neID, lineID, neFileName);
        if (0 == retCode)
        {
            // 将旧基线文件删除
            TEASNTestDataUtil.deleteBaseLine(neID, lineID);

            // The baseline name comes from the line and the original file name. It is copied from
            // the time-named file, which still exists at this point.
            String newBLName = TEASNTestDataUtil.makeBaseLineName(neID, lineID, 2, fileName);
            TEASNTestDataUtil.copyNewFile(neID, neFileName, newBLName);

            TEASNTestDataUtil.updateBaseLine(neID, lineID, 2, newBLName);
            rsp.fileName = newBLName.getBytes();
        }

        // This deletion must come after the copy above, which reads this file.
        TEASNTestDataUtil.deleteFile(sendToNEFile);

        // Logged at error level on every path that reaches here, including success.
        normalLogger.error("setBaseLine end,retCode->" + retCode);
        return writeLog();
    }

    /**
     * 设置基线
     * 
     * @param neID
     *            网元ID
     * @param lineID
     *            网线ID
     * @param fileName
     *            基线文件名
     * @return 结果
     */
    private int setBaseLine(int neID, int lineID, String fileName)
    {
        // Built like the query in the get-baseline handler, plus fileName, which names the file
        // already sent to the NE.
        Map<String, Object> inputMap = new HashMap<String, Object>();
        inputMap.put("neid", neID);
        inputMap.put("lineID", lineID);
        inputMap.put("fileName", fileName);
        inputMap.put("isLogFlag", 0);
        Datainterface din = TEMarineUtil.getDatainterface(inputMap);
        SubFunc subFunc = TEMarineUtil.getSubFunc(neID, 2181497);
        TENEExplorerBean bean = new TENEExplorerBean();
        Datainterface allData = bean.performBussinessProcess(neID, subFunc, din, null,
            String.valueOf(userID), senderProcIP);
        return dealOutputData(allData);
    }

    /**
     * 获取具体操作内容
     * 
     * @param req
     *            请求
     * @return 操作内容
     */
    @Override
    protected String getDetailStr(AsnASNSetBaseLineReq req)
    {
        // Produces "ne:<name>;lineid:<id>;fileName:<name>;".
        StringBuilder sb = new StringBuilder();
        TENE ne = TENEListMgr.getInstance().getNE(req.neID.intValue());
        sb.append(res.getString("ne")).append(':').append(ne.getNEName())
            .append(";");
        sb.append(res.getString("lineid")).append(':')
            .append(req.lineID.intValue()).append(";");
        sb.append(res.getString("fileName")).append(':')
            .append(new String(req.fileName)).append(";");
        return sb.toString();
    }
}
