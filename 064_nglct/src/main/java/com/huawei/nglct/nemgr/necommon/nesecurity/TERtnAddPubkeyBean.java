/*
 * Adds a public key to a network element from uploaded file content. The space-separated content
 * is rebuilt into lines, and the operator name is read from its operator_name line. A single
 * add-key command, carrying the key and its length, is sent only when that name matches the
 * operator in the request. Afterwards the request's operator string is cleared through reflection,
 * and the operation log is written unless the row's isLogFlag is "0".
 */
package com.huawei.nglct.nemgr.necommon.nesecurity;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 添加公钥
 * 
 */
public class TERtnAddPubkeyBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface memoryData, String user, String ipAddress)
    {
        try
        {
            this.neid = neID;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            RowParams row = inputData.getBussinessParams().getRowParams(0);
            // A missing fileContent or operator param throws, which makes the method return null.
            String fileStr = row.getParam("fileContent").getValue().trim();
            // 文件内容为空时返回错误
            if (StringUtil.isEmpty(fileStr))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                       42804));
                return outputData;
            }
            String pubkey = getFileContent(fileStr);
            String operator = row.getParam("operator").getValue().trim();
            String operator1 = getOperator(pubkey);
            // On a mismatch no command is sent, and outputData carries only the error.
            if (operator.equals(operator1))
            {
                // The length counts the rebuilt key including its newlines. For example, "a b"
                // becomes "a\nb", which has length 3.
                int pubkeylength = pubkey.length();
                operationList = new ArrayList<Operation>();
                Operation oper = TECreateObjectFactory.getOperation(neID,
                        "NSCMD_RTN_CFG_DIGITAL_LOCK_ADD_PUBLIC_KEY");
                oper.getInput().getPart("pubkeylength").setValue(Integer.toString(pubkeylength));
                oper.getInput().getPart("pubkey").setValue(pubkey);
                operationList.add(oper);
                // operationList is filled before sendMessage, which receives only the element id.
                // A zero result lets handleMessage fill outputData from that list.
                int result = sendMessage(neID);
                if (result == 0)
                {
                    handleMessage(neID, operationList, subFunc);
                    TELogFactory.getNormalLogger().info("set "+neID+" locked");
                }
                else
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                       101213222));
            }
            // 通过反射取得操作员名称字符串内部的字符数组并清空
            try
            {
                // Reads the character array behind the operator string and passes it to
                // EncryptUtils.clearChar. Any failure is only logged and does not change
                // outputData.
                Field valueFieldOfString = String.class.getDeclaredField("value");
                // 把该字段设为可访问.
                valueFieldOfString.setAccessible(true);
                char[] value = (char[]) valueFieldOfString.get(operator);
                EncryptUtils.clearChar(value);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("Clear operator fail!", e);
            }
            Param logFlagParam = inputData.getBussinessParams()
                    .getRowParams(0).getParam(
                            "isLogFlag");
            // Once set false on this instance, the inherited isLogFlag stays false for later
            // calls.
            if (logFlagParam != null
                    && logFlagParam.getValue().equals("0"))
            {
                isLogFlag = false;
            }
            if (isLogFlag && isNeedOperationlog())
            {
                writeLog(neID, subFunc, inputData, user, ipAddress,
                        outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Operation fail!", e);
            // Exceptions yield null rather than an error Datainterface.
            return null;
        }
        return outputData;
    }

    private String getFileContent(String fileStr)
    {
        // Each space-separated token becomes one line. For example, "k1 k2 k3" gives "k1\nk2\nk3".
        // Because split returns at least one element, the builder is never empty when the last
        // character is deleted.
        String[] strArr = fileStr.split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= strArr.length - 1; i++)
        {
            sb.append(strArr[i]).append('\n');
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    private String getOperator(String pubkey)
    {
        String operator = "";
        String[] tempString = pubkey.split("\n");
        for (int i = 0; i < tempString.length; i++)
        {
            String linevalue = tempString[i];
            // A case-insensitive match is used, and the last matching line wins. The value is the
            // text after the first '='; if there is no '=', indexOf returns -1 and the whole line
            // is taken.
            if (linevalue.toLowerCase(Locale.ENGLISH).contains("operator_name"))
            {
                operator = linevalue.substring(linevalue.indexOf('=') + 1);
            }
        }
        return TEStringUtils.removeInvalidXMLChar(TEStringUtils
                .ascStrToStr(TEStringUtils.delInvalidSeq(operator)));
    }
}
