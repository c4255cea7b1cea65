/*
 * Changes a subrack's memo and, through two added license commands, its cross type and capacity.
 * getOperation appends the license commands after the commands the parent builds. After the
 * commands run, handleMessage checks the reply code of the first operation. If it is "0",
 * handleMessage copies the memo from that operation's input into the cached subrack with the same
 * ID.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm.subrack;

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
 * <p>
 * Title: TESubrackModifyBean.java
 * </p>
 * <p>
 * Description: Modifies the subrack memo, cross type and capacity.
 * </p>
 */
public class TESubrackModifyBean extends TECommonWriteLogBean
{
    /**
     * Operation success.
     */
    private static final String OPERATION_SUCESS = "0";

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Only the first operation's first fault is checked, and its input supplies subrackID and
        // memo; getOperation keeps the parent's commands first by appending the license commands
        // after them.
        Operation oOper = (Operation)operationList.get(0);
        String errorCode = oOper.getOutput()[0].getFault(0).getCode();

        if(OPERATION_SUCESS.equals(errorCode))
        {
            // 作输入解析出来再更新TESubrack对象的Memo值
            Input inPut = oOper.getInput();
            String subrackID = inPut.getPartValue("subrackID");
            String subrackMemo = inPut.getPartValue("memo");

            // 设置neList中机框对象的执行修改的值
            TENE ne = TENEListMgr.getInstance()
                .getNE(neid);
            Vector subrackList = ne.getClonedSubrackList();
            // Stops at the first subrack with a matching ID; the list is copied, updated and
            // stored back whole.
            for(int i = subrackList.size() - 1; i >= 0; i--)
            {
                TESubrack sigleSubrack = (TESubrack)subrackList.get(i);

                if(sigleSubrack.getSubrackID()
                    .equals(subrackID))
                {
                    // The memo is stored as the subrack name, which TESubrackQueryBean later
                    // reports as subrackMemo.
                    sigleSubrack.setSubrackName(subrackMemo);
                    break;
                }
            }
            // 设置neList中新的机框信息
            ne.setSubrackList(subrackList);
        }
        super.handleMessage(neid, operationList, subfunc);
    }

    /**
     * 同时修改机框名字、交叉类型和容量
     * 
     * 
     * @param neid.
     * @param subFunc.
     * @param inputData.
     * @param memeryData.
     * 
     * */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData)
    {
        // When the parent builds no list or no license command exists for this NE, the parent's
        // list is returned unchanged, so only the memo change is sent.
        ArrayList operList = super.getOperation(neid, subFunc, inputData,
            memeryData);

        Operation oper = TECreateObjectFactory.getOperation(neid,
            "NSCMD_CFG_LICENSE_SET_INFO");

        if(operList == null || oper == null)
            return operList;

        RowParams rowParams = (RowParams)inputData.getBussinessParams()
            .getRowParams(0);
        Param paramSubrackId = rowParams.getParam("subrackID");
        Param paramCrossType = rowParams.getParam("crossType");
        Param paramCrossCapc = rowParams.getParam("crossCapacity");

        // Any missing param in the first row likewise leaves out both license commands.
        if(paramSubrackId == null || paramCrossType == null
            || paramCrossCapc == null)
            return operList;

        String subrackIdValue = paramSubrackId.getValue();
        String crossTypeValue = paramCrossType.getValue();
        String crossTypeCapc = paramCrossCapc.getValue();

        Input input = oper.getInput();

        input.getPart("subrackID")
            .setValue(subrackIdValue);
        input.getPart("licensetype")
            .setValue("1");
        input.getPart("licensecapacity")
            .setValue(crossTypeValue);

        // One Operation object is filled twice, and clone() is called after each fill, so two
        // entries are added in order: licensetype "1" with the crossType value, then licensetype
        // "2" with the crossCapacity value. E.g. subrackID "2", crossType "1" and crossCapacity
        // "8" give (2, 1, 1) then (2, 2, 8).
        operList.add(oper.clone());

        input.getPart("subrackID")
            .setValue(subrackIdValue);
        input.getPart("licensetype")
            .setValue("2");
        input.getPart("licensecapacity")
            .setValue(crossTypeCapc);

        operList.add(oper.clone());

        return operList;
    }

}
