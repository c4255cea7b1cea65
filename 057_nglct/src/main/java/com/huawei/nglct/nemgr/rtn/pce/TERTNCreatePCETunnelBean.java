/*
 * Sends a PCE tunnel creation to a network element as two queued operations, sending the second
 * only when the first comes back with a zero return code and a zero fault code. It also builds a
 * readable log line from the first input row, using labels from a language-specific resource file.
 * Hexadecimal peer addresses are shown in dotted-decimal form. Named business parameters in the
 * input data are decrypted in place.
 */
package com.huawei.nglct.nemgr.rtn.pce;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;

/**
 * 配置PCE隧道
 */
public class TERTNCreatePCETunnelBean extends TECommonWriteLogBean {
    
    /**
     * Read once, when the class is initialised, so it fixes the resource file name for the life of
     * the class.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    
    /**
     * Combines the base folder, the tsdn subfolder and the language suffix, giving
     * rtn/res/tsdn/tsdnres_<language>.ini where the file separator is '/'.
     */
    private static final String STRING_SOURCE = BASE_PATH + "tsdn" + File.separator + "tsdnres_" + LANGUAGE + ".ini";
    
    /**
     * Null until getDetailInfo runs, which reloads it on every call.
     */
    private TEResourceUtil resourceUtil = null;
    
    /**
     * 功能描述：先下发第一条命令，成功后再下发第二条命令
     **/
    @Override
    public int sendMessage(int neid) {
        // Returns the first command's code if the second is never sent, and the second command's
        // code otherwise. The inherited operationList must hold at least two operations, because
        // both branches use index 1.
        int retCode = 0;
        int faultCode = 0; 
        ArrayList<Operation> operationList1 = new ArrayList<Operation>();
        // Sends only the first queued operation, so its output can be checked before the second
        // one goes out.
        operationList1.add((Operation) operationList.get(0));
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operationList1, getTimeOut());
        if (null != result) {
            retCode = result.retCode;
            Output curOutput = null;
            curOutput = operationList1.get(0).getOutput(0);
            // Reads the first fault of the first output. A nonzero fault code blocks the second
            // command even when retCode is 0, and a code that is not numeric makes parseInt throw.
            faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
        }
        if (result.retCode == 0 && faultCode == 0) {
            // 第一条命令下发成功，再下发第二条命令
            ArrayList<Operation> operationList2 = new ArrayList<Operation>();
            operationList2.add((Operation) operationList.get(1));
            // Sends index 1 through a one-element subList view of operationList, so the returned
            // value is the second command's retCode.
            result = TENECommMgr.getInstance().sendCommand(neid,
                    operationList.subList(1, 2), getTimeOut());
            if (null != result) {
                retCode = result.retCode;
            }
            return retCode;
        } else {
            // Drops the unsent second operation from the shared list, which leaves only the first
            // operation in it.
            operationList.remove(1);
            return result.retCode;
        }
    }
    
    /**
     * 添加日志描述
     * @param rParamsArr    param;
     * @return detailInfo.toString();
     */
    public String getDetailInfo(RowParams[] rParamsArr) {
        TELogFactory.getNormalLogger().info("TERTNCreatePCETunnelBean:" + STRING_SOURCE);
        // Loads the resource file for this NE on each call and keeps it in the field.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        StringBuffer detailInfo = new StringBuffer();
        // The subfunction description is prefixed only when a subfunction is set.
        if (null != subfunc)
        {
            detailInfo.append(subfunc.getSubFuncDes(neid)).append(". ");
        }
        // Reads only the first row, appending a label and then a value for each field. For
        // liveStatus, keyStatus and verifyFlag, only "1" gives the enable label, and any other
        // value gives disable. The peer address is converted to dotted form.
        detailInfo.append(resourceUtil.getString("neid")).append(rParamsArr[0].getParam("neid").getValue()).append(", ")
                .append(resourceUtil.getString("tunnelId")).append(rParamsArr[0].getParam("tunnelId").getValue())
                .append(", ").append(resourceUtil.getString("peerIp"))
                .append(converHexStrToIp(rParamsArr[0].getParam("peerIp").getValue())).append(", ")
                .append(resourceUtil.getString("linkCheckFlag"))
                .append("1".equals(rParamsArr[0].getParam("liveStatus").getValue()) ? resourceUtil.getString("enable") : resourceUtil.getString("disable"))
                .append(", ").append(resourceUtil.getString("pkgPeriod"))
                .append(rParamsArr[0].getParam("pkgPeriod").getValue()).append(", ")
                .append(resourceUtil.getString("unreachable"))
                .append(rParamsArr[0].getParam("unreachable").getValue()).append(", ")
                .append(resourceUtil.getString("keyStatus"))
                .append("1".equals(rParamsArr[0].getParam("keyStatus").getValue()) ? resourceUtil.getString("enable") : resourceUtil.getString("disable"))
                .append(", ").append(resourceUtil.getString("verifyFlag"))
                .append("1".equals(rParamsArr[0].getParam("verifyFlag").getValue()) ? resourceUtil.getString("enable") : resourceUtil.getString("disable"));
        return detailInfo.toString();
    }
    
    /**
     * 将十六进制字符串转换为ip
     * @param hex    十六进制字符串
     * @return 点风格网络地址
     */
    public String converHexStrToIp(String hex) {
        // Null or empty input returns an empty string.
        if (hex != null && !"".equals(hex)) {
            String stadandstr = "";
            // Left-pads to 8 hex digits. When the input is longer than 8, add is negative, the
            // loop is skipped, and only the first 8 characters are parsed.
            int add = 8 - hex.length();
            StringBuilder str = new StringBuilder();
            for (int i = 0; i < add; i++) {
                str.append(0);
            }
            str.append(hex);
            stadandstr = str.toString(); 
            StringBuilder restr = new StringBuilder();
            int first = 0;
            for (int j = 0; j < 4; j++) {
                int num = Integer.parseInt(stadandstr.substring(first, first + 2), 16);
                first += 2;
                restr.append(num).append('.');
            }
            // Removes the trailing dot left by the last loop pass.
            return restr.substring(0, restr.length() - 1);
        } else {
            return "";
        }
    } 

    /**
     * Replaces each listed parameter value in every row with its decrypted text, and does nothing
     * when the input data or its business parameters are null.
     */
    protected void decryptParamForInputData(Datainterface inputData) {
        if (null == inputData || null == inputData.getBussinessParams()) {
            return;
        }
        
        // The names come from inputDataDecryptParamNameSet, and an empty set leaves the data
        // unchanged.
        Set<String> paramNameSet = inputDataDecryptParamNameSet();
        if (paramNameSet.isEmpty()) {
            return;
        }
        
        Param param = null;
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        for (RowParams rowParams : rowParamsArr) {
            for (String paramName : paramNameSet) {
                param = rowParams.getParam(paramName);
                // A row without the named parameter is skipped for that name.
                if (null != param) {
                    byte[] value = EncryptUtils.decrypt(param.getValue());
                    // The String is built with the platform default charset, and the decrypted
                    // byte array is cleared once it has been copied.
                    param.setValue(new String(value));
                    EncryptUtils.clearByte(value);
                }
            }
        }
    }

}
