/*
 * Handles the reply to a subrack delete by dropping the matching subrack from a clone of the
 * element's cached list and writing that clone back. A reply of 43350 is handled like success, and
 * the same code is added to the list returned by getFilterErrorCodeList.
 */
package com.huawei.nglct.nemgr.device.marine.subrack;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 删除机架时的bean
 */
public class TESubrackDeleteBean extends TECommonWriteLogBean
{

    private static final String OPERATION_SUCESS = "0";

    private static final String SUBRACK_IS_NOT_EXIST = "43350";
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        Operation oOper = (Operation) operationList.get(0);
        String errorCode = oOper.getOutput()[0].getFault(0).getCode();
        
        // With code 43350 treated like "0", a subrack that is already missing on the device is
        // still removed locally.
        if (OPERATION_SUCESS.equals(errorCode) || SUBRACK_IS_NOT_EXIST.equals(errorCode))
        {
            Input inPut = oOper.getInput();
            String subrackID = inPut.getPartValue("subrackID");
            // 从ne的机架列表中，删除
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            Vector subrackList = ne.getClonedSubrackList();
            
            // Walking backwards lets remove(i) run without skipping entries, and every entry with
            // the matching ID is removed.
            for (int i = subrackList.size() - 1; i >= 0; i--)
            {
                TESubrack sigleSubrack = (TESubrack) subrackList.get(i);
                if (sigleSubrack.getSubrackID().equals(subrackID))
                {
                    subrackList.remove(i);
                }
            }
            
            ne.setSubrackList(subrackList);
        }

        super.handleMessage(neid, operationList, subfunc);
    }
    
    @Override
    public ArrayList getFilterErrorCodeList(){
        ArrayList list = super.getFilterErrorCodeList();
        // Adds 43350 as an Integer to the list the parent returns.
        list.add(new Integer(SUBRACK_IS_NOT_EXIST));
        return list;
    }
}
