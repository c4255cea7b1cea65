/*
 * Restores masked SNMP community values before a set is sent. decryptParamForInputData re-encrypts
 * each listed, non-masked param into the AES string form and leaves "******" untouched.
 * modifyInputParams reads the element id from the first row, then calls queryCommunity to load the
 * current input, write and trap communities per key into oldCommunityParts. It then swaps each
 * masked value in a known row for the stored one and removes trap community params that end up
 * null. queryCommunity issues one access-info command, then one trap-community command for each
 * successful output.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.snmptrap;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * 网管设置信任团体/SNMPv3用户:
 * 未修改的团体名替换为网元上的原值
 *
 */
public class TESetSnmpBean extends TENEExplorerBean {
    /** 查询网管snmp信息 */
    private static final String NSCMD_SNMP_GET_ACCESSINFO = "NSCMD_SNMP_GET_ACCESSINFO";

    /** 查询网管信任团体 */
    private static final String NSCMD_SNMP_GET_TRAPCOMMUNITY = "NSCMD_SNMP_GET_TRAPCOMMUNITY";

    /** 信任团体名 */
    private static final String TRAPCOMMUNITY = "trapcommunity";

    /** nmip */
    private static final String NMIP = "nmip";

    /** 未被修改 */
    private static final String INVALID_VALUE = "******";

    /** 设置网管号信息参数nmip位置 */
    private static final int NMIP_INDEX = 1;

    /** 参数inputcommunity位置 */
    private static final int INPUTCOMMUNITY_INDEX = 7;

    /** 参数writecommunity位置 */
    private static final int WRITECOMMUNITY_INDEX = 8;

    /** 网管号 -> {团体名, 写团体名, 网管接收团体名}，由queryCommunity填充 */
    private final Map<String, String[]> oldCommunityParts = new HashMap<String, String[]>();

    /**
     * 操作参数解密
     * 
     * @param inputData inputData
     */
    protected void decryptParamForInputData(Datainterface inputData) {
        if (inputData == null || inputData.getBussinessParams() == null) {
            return;
        }

        // An empty name set means no param needs decrypting.
        Set<String> paramNameSet = inputDataDecryptParamNameSet();
        if (paramNameSet.isEmpty()) {
            return;
        }

        Param param = null;
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        for (RowParams rowParams : rowParamsArr) {
            for (String paramName : paramNameSet) {
                param = rowParams.getParam(paramName);
                // The mask is skipped so it reaches modifyInputParams unchanged and can be matched
                // there.
                if (param != null && !param.getValue().equals(INVALID_VALUE)) {
                    byte[] value = EncryptUtils.decrypt(param.getValue());
                    // If decrypt returns null the param keeps its value. Otherwise it becomes the
                    // AES re-encryption of the decrypted bytes, which are then passed to
                    // clearByte.
                    if (value != null) {
                        param.setValue(EncryptUtils.encryptAESByte2Str(value));
                    }
                    EncryptUtils.clearByte(value);
                }
            }
        }
    }

    /**
     * 设置网管号信息 是否需要设置敏感信息
     */
    protected void modifyInputParams() {
        // 1、拿到输入的网元id
        BussinessParams bussinessParams = inputData.getBussinessParams();
        // The element id is read from the first row only and parsed as an int, so all rows are
        // handled as belonging to that one element.
        String neid = bussinessParams.getRowParams(0).getParam("neid").getValue();
        // 2、查询出当前网元配置信息
        Map<String, String> oldCommunityMap = queryCommunity(Integer.parseInt(neid));
        // 3、遍历输入参数的信息
        ArrayList<RowParams> rowParamList = bussinessParams.getRowParamList();
        for (RowParams rowParams : rowParamList) {
            // Rows whose nmip (param index 1) has no entry from queryCommunity keep their values,
            // mask included.
            if (!oldCommunityMap.containsKey(rowParams.getParam(NMIP_INDEX).getValue())) {
                continue;
            }
            // Parts are input, write and trap community as read from the element; the trap
            // community is null when none was found.
            String[] communityParts = oldCommunityParts.get(rowParams.getParam(NMIP_INDEX).getValue());

            // 4、如果存在需要替换为原值
            if (rowParams.getParam(INPUTCOMMUNITY_INDEX).getValue().equals(INVALID_VALUE)) {
                Param param = rowParams.getParam(INPUTCOMMUNITY_INDEX);
                // Index 0 is the read community.
                param.setValue(communityParts[0]);
            }
            // Index 1 of the parts is the write community.
            if (rowParams.getParam(WRITECOMMUNITY_INDEX).getValue().equals(INVALID_VALUE)) {
                Param param = rowParams.getParam(WRITECOMMUNITY_INDEX);
                param.setValue(communityParts[1]);
            }
            Param trapecommunity = rowParams.getParam(TRAPCOMMUNITY);
            // The trap community param is found by name, not by index, and may be absent. Parts
            // {a, b, null} set it to null, and the next loop then removes it.
            if (null != trapecommunity && trapecommunity.getValue().equals(INVALID_VALUE)) {
                Param param = rowParams.getParam(TRAPCOMMUNITY);
                param.setValue(communityParts[2]);
            }

        }
        // 5、trapcommunity值为空时移除该字段
        for (int i = 0; i < bussinessParams.getRowParamsCount(); i++) {
            RowParams row = bussinessParams.getRowParams(i);
            Param trapecommunity = row.getParam(TRAPCOMMUNITY);
            // This runs over every row, including rows skipped above, so no row keeps a
            // trapcommunity param with a null value.
            if (trapecommunity != null && trapecommunity.getValue() == null) {
                row.removeParam(trapecommunity);
            }
        }
    }

    /**
     * 查询团体名信息
     * 
     * @param neId 网元id
     * @return map<网管号：团体名-写团体名-网管接收团体名>
     */
    public Map<String, String> queryCommunity(int neId) {
        // key：网管号 value：inputcommunity-writecommunity-trapcommunity
        HashMap<String, String> communityMap = new HashMap<String, String>();
        // Cleared first so the parts map holds only this query's answers, which modifyInputParams
        // reads right afterwards.
        oldCommunityParts.clear();
        // 获取交易
        Operation operation = TECreateObjectFactory.getOperation(neid, NSCMD_SNMP_GET_ACCESSINFO);
        // Without the access-info operation the map comes back empty, and modifyInputParams leaves
        // every row as it is.
        if (operation == null) {
            TELogFactory.getNormalLogger().info("operation NSCMD_SNMP_GET_ACCESSINFO is null!");
            return communityMap;
        }

        // 发送命令
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        operationList.add(operation);
        // sendCommand fills the answers into the operation held in operationList; a non-zero
        // retCode returns the empty map.
        int resultCode = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;

        // 解析返回的结果
        if (resultCode != 0) {
            return communityMap;
        }
        int num = operationList.get(0).getOutputCount(); // 几个网管号
        for (int i = 0; i < num; i++) {
            Output output = operationList.get(0).getOutput(i);
            String code = output.getFault(0).getCode();
            // Only outputs whose first fault code parses to 0 are kept, and each kept output costs
            // one more round trip through queryTrapcommunity.
            if (Integer.parseInt(code) == 0) {// 错误码=0才添加进map
                String nmip = output.getPartValue(NMIP);
                Optional<String> optional = queryTrapcommunity(neId, nmip);
                // An empty Optional becomes null, which concatenation writes as "null". For
                // example, input "a", write "b" and no trap community give "a-b-null" with parts
                // {a, b, null}.
                String trapcommunity = optional.isPresent() ? optional.get() : null;
                String inputcommunity = output.getPart(INPUTCOMMUNITY_INDEX).getValue();
                String writecommunity = output.getPart(WRITECOMMUNITY_INDEX).getValue();
                // Both maps are keyed by the value of output part 0; parts 7 and 8 hold the read
                // and write communities.
                communityMap.put(output.getPart(0).getValue(),
                        inputcommunity + "-" + writecommunity + "-" + trapcommunity);
                oldCommunityParts.put(output.getPart(0).getValue(),
                        new String[] {inputcommunity, writecommunity, trapcommunity});
            }
        }
        return communityMap;
    }

    /**
     * 查询网管信任团体
     * 
     * @param neId 网元id
     * @param nmip 网管号
     * @return 团体名
     */
    public Optional<String> queryTrapcommunity(int neId, String nmip) {
        // 获取交易
        Operation operationTrapCommunity = TECreateObjectFactory.getOperation(neid, NSCMD_SNMP_GET_TRAPCOMMUNITY);
        if (operationTrapCommunity == null) {
            return Optional.empty();
        }
        // The query is narrowed to one nmip by setting it on the operation's input.
        operationTrapCommunity.getInput().setPartValue(NMIP, nmip);

        // 发送命令
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        operationList.add(operationTrapCommunity);
        int resultCode = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;

        // 解析返回的结果
        if (resultCode != 0) {
            return Optional.empty();
        }
        // Only the first output of the answer is read, and its first fault code must parse to 0.
        Output output = operationList.get(0).getOutput(0);
        String code = output.getFault(0).getCode();
        if (Integer.parseInt(code) != 0) {
            return Optional.empty();
        }
        // A missing value, a missing operation, a failed send or a non-zero code gives an empty
        // Optional.
        return Optional.ofNullable(output.getPartValue(TRAPCOMMUNITY));
    }
}
