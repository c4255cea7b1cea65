/*
 * Turns rows of encrypted user passwords into password-change commands for a network element, then
 * records the result. getOperation first decrypts the newPsw and oldPsw params of every input row
 * in place. Then, for each row, it fills one of two reusable template operations. A row whose
 * userName equals the element's current user gets the old and new password. Every other row gets
 * the user name and new password. handleMessage then builds outputData from the replies and stores
 * the new password on the element when the current-user change reports fault code 0.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TESetPsw extends TENEExplorerBean {
    /**
     * Template reused across rows and calls; getOperation recreates it on every call and
     * overwrites its parts for each matching row.
     */
    Operation operationSetCurPsw = null;

    Operation operationSetPsw = null;

    /**
     * Shared result list; cleared at the start of each getOperation, so each call returns this
     * same list object with new contents.
     */
    ArrayList<Operation> operList = new ArrayList<Operation>();

    /**
     * Fallback timeout, used by getTimeOut when subfunc is null or reports -1.
     */
    private static final int TIME_OUT = 60;

    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData) {
        // Any exception while decrypting or building the operations is logged, and null is
        // returned instead of a partial list.
        try {
            // 新密码解密
            decryptParamForInputData(inputData, "newPsw");
            
            // 旧密码解密
            decryptParamForInputData(inputData, "oldPsw");
            
            // 如果是设置当前用户的密码
            operationSetCurPsw = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_SM_EDIT_CUR_PASSWORD_V01"); // 此处是直接修改当前的用户
            
            // 如果不是修改当前用户的密码
            operationSetPsw = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_SM_EDIT_PASSWORD_V01"); // 此类可以修改各个用户
            
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            String curUserName = ne.getCurUser();
            RowParams[] rows = inputData.getBussinessParams().getRowParams();
            // Without clearing, operations from an earlier call would be sent again.
            operList.clear();
            int len = rows.length;
            String inputUserName;
            String oldPsw;
            String newPsw;
            for (int i = 0; i < len; i++) {
                inputUserName = rows[i].getParam("userName").getValue();
                newPsw = rows[i].getParam("newPsw").getValue();
                // Exact, case-sensitive match decides between the two command types, and it needs
                // a non-null userName.
                if (inputUserName.equals(curUserName)) {
                    // 获取旧密码
                    oldPsw = rows[i].getParam("oldPsw").getValue();
                    
                    // 此类操作中input有两个参数，oldPsw和newPsw
                    operationSetCurPsw.getInput().getPart("oldPsw").setValue(oldPsw);
                    operationSetCurPsw.getInput().getPart("newPsw").setValue(newPsw);
                    
                    // 结果保存
                    operList.add((Operation) operationSetCurPsw.clone());
                    // Drops the local reference to the old password once it has been placed in the
                    // operation.
                    oldPsw = null;
                } else {
                    operationSetPsw.getInput().getPart("userName").setValue(
                            inputUserName);
                    operationSetPsw.getInput().getPart("newPsw").setValue(newPsw);
                    // Same cloning reason as above: the next non-current row refills
                    // operationSetPsw.
                    operList.add(TENEExplorerBean.cloneOperation(operationSetPsw));
                }
                newPsw = null;
            }
            return operList;
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    /**
     *@param inputData
     *@param paramName 待解密的字段名称
     */
    private void decryptParamForInputData(Datainterface inputData, String paramName) {
        // Rewrites the named param in place in every row of inputData. Rows without the param are
        // skipped, so callers see the changed values afterwards.
        Param paramPsw = null;
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        for (RowParams rowParams : rowParamsArr) {
        	// 获取密码参数字段
            paramPsw = rowParams.getParam(paramName);
            
            // 密码解密
            if (null != paramPsw) {
                // The decrypted bytes are passed through encryptAESByte2Str, and the resulting
                // string replaces the param value.
                byte[] value = EncryptUtils.decrypt(paramPsw.getValue());
                paramPsw.setValue(EncryptUtils.encryptAESByte2Str(value));
                
                // 解密后的值需要置空
                EncryptUtils.clearByte(value);
            }
        }
    }

    /**
     * Sends the inherited operationList with this bean's timeout and returns the reply's retCode,
     * or 0 when no result comes back.
     */
    public int sendMessage(int neid, SubFunc subFunc) {
        int retCode = 0;
        OperationResult result = TENECommMgrFacade.getInstance().sendCommand(
                neid, operationList, getTimeOut(), subFunc);
        if (null != result) {
            retCode = result.retCode;
        }
        return retCode;
    }

    /**
     * Sends the given list using the inherited subfunc field, not a parameter, so getTimeOut and
     * the command both depend on that field.
     */
    @Override
    public int sendMessage(int neid, ArrayList<Operation> operationSetPwList) {
        int retCode = 0;
        OperationResult result = TENECommMgrFacade.getInstance()
                .sendCommand(neid, operationSetPwList, getTimeOut(), subfunc);
        if (null != result) {
            retCode = result.retCode;
        }

        return retCode;
    }

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc) {
        // outputData is built from all operations before the per-operation loop, so the loop below
        // changes only element state, not the output.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList);
        
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            Operation operation = operationList.get(i);
            switch (operation.getCmdid()) {
            // Only operations with this command id are acted on; all others are just logged.
            case 24874:
                Output output = operation.getOutput(0);
                // Reads only the first fault of the first output; a code that is not numeric
                // throws NumberFormatException out of this method.
                int faultCode = Integer.parseInt(output.getFault(0).getCode());
                
                if (faultCode==0) {
                    Part part = operation.getInput().getPart("newPsw");
                    TENE ne = TENEListMgr.getInstance().getNE(neid);
                    // The new password string is converted to bytes and handed to the element, and
                    // the local byte array is cleared right after.
                    byte[] value = EncryptUtils.convertStr2Byte(part.getValue());
                    ne.setCurUserPassword(value);
                    EncryptUtils.clearByte(value);
                }
                break;
            default:
                TELogFactory.getNormalLogger().info(
                        "TESetPsw.handleMessage() operation getCmdid:"
                                + operation.getCmdid() + " not in case!");
                break;
            }
        }
    }

    @Override
    public int getTimeOut() {
        // -1 from subfunc means no specific timeout, so the default is used.
        if (subfunc != null && subfunc.getTimeOut() != -1) {
            return subfunc.getTimeOut();
        } else {
            return TIME_OUT;
        }
    }

}
