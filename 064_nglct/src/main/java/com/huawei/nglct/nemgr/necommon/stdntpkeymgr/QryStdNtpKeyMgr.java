/*
 * Builds and post-processes a table query of NTP keys for one network element. getOperation
 * converts the request into protocol operations, and performBussinessProcess hands work to the
 * parent bean unchanged. handleMessage then turns the replies into table rows: it tags each row
 * with the NTP entity, drops rows that lack a key or password, and masks passwords with asterisks.
 */
package com.huawei.nglct.nemgr.necommon.stdntpkeymgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class QryStdNtpKeyMgr extends TENEExplorerBean {
    // 数据库为空
    private static final int DATABASE_IS_EMPTY = 0xb589;

    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData) {
        // Any conversion exception is logged and null is returned instead of propagating.
        ArrayList<Operation> list = null;
        try {
            list = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            return list;
        }
        catch (Exception ex) {
            TELogFactory.getNormalLogger().error("getOperation fail!", ex);
            return null;
        }
    }

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /**
     * 表格数据查询Operation使用的方法的默认实现 QryStdNtpKeyMgr.handleMessage() 方法说明 入参：operationList，记录所有Operation返回信息
     * 
     * @param neid int
     * @param operationList List&lt;Operation&gt;
     * @param subfunc SubFunc
     * @param filterErrorCodeList List&lt;Integer&gt;
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,
        ArrayList<Integer> filterErrorCodeList) {
        // The entity identifiers come from the third operation, so at least three operations must
        // be present.
        Operation op = operationList.get(2);
        // NTP 实体名称
        String baseid = "";
        // NTP 实体ID
        String extendid = "";
        // If either lookup fails, both values may stay empty, and rows then get the combined id
        // "-".
        try {
            baseid = op.getOutput(0).getPart("baseid").getValue();
            extendid = op.getOutput(0).getPart("eid").getValue();
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("QryStdNtpKeyMgr.handleMessage() fail!", e);
        }

        // The caller's filter list is modified in place before conversion.
        filterErrorCodeList.add(DATABASE_IS_EMPTY);
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        RowParams[] rowParamsArray = outputData.getBussinessParams().getRowParams();
        // Walks backwards so that a removal at index i cannot shift the rows still to be visited,
        // which all sit below i.
        for (int i = rowParamsArray.length - 1; i >= 0; i--) {
            // Combines the entity id and name, e.g. eid "3" and baseid "ntp1" give "3-ntp1".
            rowParamsArray[i].getParam("baseid").setValue(extendid + "-" + baseid);

            // key或pwd为空时移除该行
            if ("".equals(rowParamsArray[i].getParam("key").getValue())
                || "".equals(rowParamsArray[i].getParam("pwd").getValue())) {
                outputData.getBussinessParams().removeRowParams(i);
            }

            String oriPwd = rowParamsArray[i].getParam("pwd").getValue();
            StringBuffer newPwd = new StringBuffer("");
            if (null != oriPwd) {
                for (int j = 0; j < oriPwd.length(); j++) {
                    // Masks the password with one asterisk per character, e.g. "abc" becomes
                    // "***".
                    newPwd.append("*");
                }
                rowParamsArray[i].getParam("pwd").setValue(newPwd.toString());

                /*
                 * 对于rowParamsArray[i].getParam("pwd").getValue()对应字符串的value字段进行手动赋空
                 */
                try {
                    // Reads the String's internal array by reflection so that
                    // EncryptUtils.clearChar can wipe the plaintext characters. Any failure is
                    // only logged.
                    Field valueFieldOfString = String.class.getDeclaredField("value");
                    valueFieldOfString.setAccessible(true);
                    char[] value = (char[]) valueFieldOfString.get(oriPwd);

                    EncryptUtils.clearChar(value);
                }
                catch (Exception e) {
                    TELogFactory.getNormalLogger().error("clear oriPwd failed! " + e);
                }
            }
        }
    }
}
