/*
 * Turns the results of three NE queries into one output row per connection, holding the client IP,
 * mask, protocol, port, MAC, user name, SSH name and public key. The queries are taken from the
 * list by position as connections, users and SSH keys. Users and SSH keys are matched to a
 * connection when their ip part value is equal. handleSpecialStr first normalises the raw part
 * values so that a null non-string value becomes "-1", which the row building and the formatting
 * helpers then show as "-".
 */
package com.huawei.nglct.nemgr.ngwdm.oxcusermanage;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryOxcUserInfo extends TENEExplorerBean {

    /**
     * 定义key常量
     */
    private static final int START_SUBSTRING_INDEX = 0;
    
    /**
     * Number of hex byte pairs that handleToIpStr reads; together with START_SUBSTRING_INDEX it
     * limits the loops to pairs 0 to 3.
     */
    private static final int DEVMO_LENGTH = 4;

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {

        // A null filter list is replaced with an empty one; it is not read again in this method.
        if (null == filterErrorCodeList) {
            filterErrorCodeList = new ArrayList();
        }
        Operation operationForConnection = null;
        Operation operationForUser = null;
        Operation operationForSshKey = null;
        
        // 判断运维接口结果
        if (null == operationList || 0 == operationList.size()) {
            // An empty or null list returns before outputData gets new business params, so
            // whatever outputData held before is kept.
            return;
        }
        RowParams rowparams = null;
        // Output输出
        Output outputForConnection = null;
        Output outputForUser = null;
        Output outputForSshKey = null;
        
       
        // Business params are replaced before any row is added, so the output holds only this
        // query's rows. The list must hold at least three operations, or the fixed get(2) below
        // throws.
        outputData.setBussinessParams(new BussinessParams());
        // 各运维接口获取的字符、字符串、应出现为空的字段的替换值的替换操作
        int len = operationList.size() - 1;
        for (int i = 0; i < len; i++) {
            Operation operation = (Operation)operationList.get(i);
            handleSpecialStr(operation);
        }
        // 获取第1个Oper
        operationForConnection = (Operation)operationList.get(0);
        // 获取第2个Oper
        operationForUser = (Operation)operationList.get(1);
        // 获取第3个Oper
        operationForSshKey = (Operation)operationList.get(2);

        // 获取各接口输出数量
        int sizeConnection = operationForConnection.getOutputCount();
        int sizeUesr = operationForUser.getOutputCount();
        int sizeSshkey = operationForSshKey.getOutputCount();
        // One row is built per connection output. Each row gets the same ten params in the same
        // order, with empty strings where no user or SSH key matched.
        for (int row = 0; row < sizeConnection; row++) {
            boolean userFlag = false;
            boolean sshKeyFlag = false;
            int tempUser = 0;
            int tempSshkey = 0;

            rowparams = new RowParams();

            // 获取并设置客户端 IP地址
            outputForConnection = operationForConnection.getOutput(row);
            // The raw ip value is kept for the matching below; only the displayed copy is
            // converted, so C0A80101 is shown as 192.168.1.1.
            rowparams.addParam(new Param("remoteaddress",
                    handleToIpStr(outputForConnection.getPart("ip").getValue())));
            // 获取并设置客户端子网掩码
            rowparams.addParam(new Param("remotemask",
                    handleToIpStr(outputForConnection.getPart("ipMask").getValue())));
            // 获取并设置用户连接协议类型
            if (!outputForConnection.getPart("protel").getValue().equals("-1")) {
                rowparams.addParam(new Param("protocoltpye", outputForConnection.getPart("protel").getValue()));
            } else {
                rowparams.addParam(new Param("protocoltpye", "-"));
            }
            
            // 获取并设置用户连接协议的端口号
            if (!outputForConnection.getPart("port").getValue().equals("-1")) {
                rowparams.addParam(new Param("protocolport", outputForConnection.getPart("port").getValue()));
            } else {
                rowparams.addParam(new Param("protocolport", "-"));
            }
            // 获取并设置客户端MAC地址
            rowparams.addParam(new Param("remotemac", handleToMAC(outputForConnection.getPart("mac").getValue())));

            // 按IP查找对应的用户
            for (int j = 0; j < sizeUesr; j++) {
                // The loop does not stop at a match, so when several user outputs share the ip,
                // the last one wins. tempUser is read only when userFlag is set.
                if (outputForConnection.getPart("ip").getValue().equals(
                        operationForUser.getOutput(j).getPart("ip").getValue())) {
                    userFlag = true;
                    tempUser = j;
                }

            }
            if (userFlag) {
                outputForUser = operationForUser.getOutput(tempUser);
                // 获取并设置客户端用户名
                if (outputForUser.getPart("userName").getValue() == null) {
                    rowparams.addParam(new Param("remoteuser", new String("")));
                } else {
                    rowparams.addParam(new Param("remoteuser", outputForUser.getPart("userName").getValue()));
                }
            } else {
                rowparams.addParam(new Param("remoteuser", new String("")));
            }
            
            // The same last-match rule as the user search applies here to the SSH key outputs.
            for (int k = 0; k < sizeSshkey; k++) {
                if (outputForConnection.getPart("ip").getValue().equals(
                        operationForSshKey.getOutput(k).getPart("ip").getValue())) {
                    sshKeyFlag = true;
                    tempSshkey = k;
                }
            }

            if (sshKeyFlag) {
                outputForSshKey = operationForSshKey.getOutput(tempSshkey);
                // 获取并设置用户连接协议的用户鉴权名称
                if (outputForSshKey.getPart("sshName").getValue() == null) {
                    rowparams.addParam(new Param("sshauthenticationname", new String("")));
                } else {
                    // The SSH name and public key are trimmed, but the user name above is not.
                    rowparams.addParam(new Param("sshauthenticationname", outputForSshKey.getPart("sshName").getValue().trim()));
                }
                // 获取并设置用户连接协议的公钥
                if (outputForSshKey.getPart("sshPublicKey").getValue() == null) {
                    rowparams.addParam(new Param("sshpublickey", new String("")));
                } else {
                    rowparams.addParam(new Param("sshpublickey", outputForSshKey.getPart("sshPublicKey").getValue().trim()));
                }
            } else {
                rowparams.addParam(new Param("sshauthenticationname", new String("")));
                rowparams.addParam(new Param("sshpublickey", new String("")));
            }

            // 设置用户连接协议用户的远端登录密码
            rowparams.addParam(new Param("remotepassord", new String("")));
            // 设置用户连接协议用户的本地用户口令
            rowparams.addParam(new Param("localpassphrase", new String("")));

            if (0 != rowparams.getParamCount()) {
                outputData.getBussinessParams().addRowParams(rowparams);
            }
        }
        // 设置错误消息
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
    }

    /**
     * 替换输出字段中的特殊字符及空值
     */
    public static void handleSpecialStr(Operation operation) {
        // Rewrites part values in place on every output of the operation. String-typed parts are
        // passed through IOStreamConvertor.replaceSpecialStr, and a part of any other type whose
        // value is null becomes "-1". Parts with a null type, and non-string parts that already
        // have a value, are left unchanged.
        if (null == operation) {
            return;
        }
        Output output = null;
        int index = 0;
        int partsize = 0;
        String type = "";
        String value = "";
        int len = operation.getOutputCount();
        for (int i = 0; i < len; i++) {
            output = operation.getOutput(i);
            partsize = output.getPartCount();
            for (index = 0; index < partsize; index++) {
                type = output.getPart(index).getType();
                value = output.getPart(index).getValue();
                if (null != type && (null == value || type.equalsIgnoreCase("string"))) {
                    if (type.equalsIgnoreCase("string")) {
                        // 字符串类型的处理
                        value = IOStreamConvertor.replaceSpecialStr(value);
                    } else if (type.equalsIgnoreCase("prototype") && null != value) {
                        value = TEStringUtils.ascStrToStr(TEStringUtils.delInvalidSeq(value));
                    } else {
                        value = "-1";
                    }
                    output.getPart(index).setValue(value);
                }
            }
        }
    }

    /**
     * 16进制转换IP
     * 
     * @param str 需要转换的字符串
     * @return String 转换的结果
     */
    public static String handleToIpStr(String str) {
        if (str.equals("-1")) {
            return "-";
        }
        // The array is sized from the string length, but only slots 0 to 3 are ever filled and
        // read.
        String[] ipStrings = new String[str.length() / 2 + 1];
        StringBuffer sBuffer = new StringBuffer();
        for (int i = START_SUBSTRING_INDEX; i < DEVMO_LENGTH; i++) {
            // 解析字符串IP地址
            ipStrings[i] = str.substring(2 * i, 2 * i + 2);
        }
        for (int j = START_SUBSTRING_INDEX; j < DEVMO_LENGTH; j++) {
            // 转化成10进制IP地址
            int decimalValue = Integer.valueOf(ipStrings[j], 16);
            sBuffer.append(decimalValue);
            sBuffer.append(".");
        }
        // 返回转化的IP地址
        return sBuffer.substring(0, sBuffer.length() - 1);
    }

    private String getDisplayString(String input) {
        return TEStringUtils.removeInvalidXMLChar(TEStringUtils.ascStrToStr(TEStringUtils.delInvalidSeq(input)));
    }

    /**
     * 16进制字符串转换为MAC地址
     * 
     * @param str 需要转换的字符串
     * @return String 转换的结果
     */
    public static String handleToMAC(String str) {
        // Splits the hex string into two-character groups joined by dashes, so 001122AABBCC gives
        // 00-11-22-AA-BB-CC. Letter case is kept, an odd last character is dropped, and "-1" gives
        // "-".
        if (str.equals("-1")) {
            return "-";
        }

        int len = str.length();
        StringBuffer sBuffer = new StringBuffer();
        for (int i = START_SUBSTRING_INDEX; i < len / 2; i++) {
            // 解析字符串MAC地址
            sBuffer.append(str.substring(2 * i, 2 * i + 2));
            sBuffer.append("-");
        }
        // Cuts off the trailing dash. An input shorter than two characters leaves the buffer
        // empty, and substring(0, -1) then throws.
        return sBuffer.substring(0, sBuffer.length() - 1);
    }

    /**
     * Returns true for the base bean's operation-log check, on every call.
     */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
}
