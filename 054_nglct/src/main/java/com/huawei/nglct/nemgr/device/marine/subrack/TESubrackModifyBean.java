/*
 * Modifies a subrack. getOperation appends two license-setting operations after the parent's
 * operations: license type 1 carries the cross type and type 2 carries the cross capacity, both
 * for the same subrack. After sending, handleMessage checks only the first operation's fault code.
 * On "0", it renames the matching subrack in a cloned list from the memo input part and writes the
 * list back. The parent handler runs in every case.
 */
package com.huawei.nglct.nemgr.device.marine.subrack;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 修改机架时的bean
 */
public class TESubrackModifyBean extends TECommonWriteLogBean
{

    private static final String OPERATION_SUCESS = "0";

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation oOper = (Operation) operationList.get(0);
        String errorCode = oOper.getOutput()[0].getFault(0).getCode();

        // Only the first operation's result is checked, so the outcome of the two appended license
        // operations does not affect whether the name is updated.
        if (OPERATION_SUCESS.equals(errorCode))
        {
            Input inPut = oOper.getInput();
            String subrackID = inPut.getPartValue("subrackID");
            String subrackMemo = inPut.getPartValue("memo");
            
            // 更新ne机架列表中对应机架的名称
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            Vector subrackList = ne.getClonedSubrackList();

            // The search runs from the end and stops at the first match, so only one subrack with
            // that ID is renamed.
            for (int i = subrackList.size() - 1; i >= 0; i--)
            {
                TESubrack sigleSubrack = (TESubrack) subrackList.get(i);
                if (sigleSubrack.getSubrackID().equals(subrackID))
                {
                    sigleSubrack.setSubrackName(subrackMemo);
                    break;
                }
                
            }
            
            ne.setSubrackList(subrackList);
        }

        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * 在父类生成的操作之后，追加两条设置license的操作
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operList = super.getOperation(neid, subFunc, inputData,
                memeryData);
        
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_LICENSE_SET_INFO");
        // If the parent produced no list or the license template is missing, the parent's result
        // is returned unchanged.
        if (operList != null && oper != null)
        {
            // 将机架号以及交叉类型添加
            RowParams rowParams = inputData.getBussinessParams().getRowParams(
                    0);
            Param paramSubrackId = rowParams.getParam("subrackID");
            Param paramCrossType = rowParams.getParam("crossType");
            Param paramCrossCapc = rowParams.getParam("crossCapacity");
            // All three params must be present in the first input row; otherwise no license
            // operation is added.
            if (paramSubrackId != null && paramCrossType != null && paramCrossCapc!=null)
            {
                String subrackIdValue = paramSubrackId.getValue();
                String crossTypeValue = paramCrossType.getValue();
                String crossTypeCapc = paramCrossCapc.getValue();
                
                Input input = oper.getInput();
                input.getPart("subrackID").setValue(subrackIdValue);
                input.getPart("licensetype").setValue("1");
                input.getPart("licensecapacity").setValue(crossTypeValue);
                
                // The template is cloned after each fill, so the two added operations keep their
                // own values even though the same Input is reused.
                operList.add(oper.clone());
                
                // subrackID is set to the same value again; only licensetype and licensecapacity
                // differ in the second clone.
                input.getPart("subrackID").setValue(subrackIdValue);
                // 2代表交叉容量
                input.getPart("licensetype").setValue("2");
                input.getPart("licensecapacity").setValue(crossTypeCapc);
                operList.add(oper.clone());
                return operList;
            }
            return operList;
        }
        return operList;
    }
}
