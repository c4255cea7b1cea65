/*
 * Creates an LSP group only after checking that its group ID is not already on the NE. sendMessage
 * first sends an NSCMD_ION_MPLS_GET_LSP_GROUP query. It compares each returned groupid with the
 * groupid of the first pending create operation and returns the repeat error code on a match.
 * Otherwise it hands the pending create operations to the parent sendMessage.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;

public class TECreateLspGroupBean extends TENEExplorerBean
{
    private static  String GROUPID = "groupid";
    
    /**
     * Returned by sendMessage in place of sending the create when the group ID already exists.
     */
    private static int TE_ERR_LMP_LSPGROUP_REPEAT = 0x411105B2;
    
    private static String NSCMD_ION_MPLS_GET_LSP_GROUP = "NSCMD_ION_MPLS_GET_LSP_GROUP";

    /**
     * 重写父类方法，先查询已有LSP组，组ID重复时返回错误码
     * @param neid
     * @return int
     */
    @Override
    public int sendMessage(int neid)
    {
        int retCode = 0;
        ArrayList operationList1 = new ArrayList();

        /** 组织前台下发的操作信息 */
        try
        {
            Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_ION_MPLS_GET_LSP_GROUP);
            operationList1.add(oper);
        }
        catch (Exception e)
        {
            // If building the query fails, the list stays empty and an empty command is still
            // sent.
            TELogFactory.getNormalLogger().error("get NSCMD_ION_MPLS_GET_LSP_GROUP fail",
                                                 e);
        }

        /** 将操作信息发送到NE上执行 */

        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList1, getTimeOut());
        
        // A null result leaves retCode at 0, so the duplicate check still runs over the local
        // list.
        if (null != result)
        {
            retCode = result.retCode;
        }
        // When the query fails, the check is skipped and the create is sent anyway.
        if (0 == retCode)
        {

            for (Iterator it = operationList1.iterator(); it.hasNext();)
            {
                Operation oper = (Operation)it.next();
                Output outs[] = oper.getOutput();

                for (int i = 0; i < outs.length; i++)
                {
                    Part parts = outs[i].getPart(GROUPID);

                    if (parts.getValue() != null)
                    {
                        if (parts.getValue().equals(getCreateGroupID()))
                        {
                            // Returns before super.sendMessage, so nothing is created for a
                            // duplicate ID.
                            return TE_ERR_LMP_LSPGROUP_REPEAT;
                        }

                    }
                }
            }
        }

        // Sends the inherited operationList, the operations actually being created.
        retCode = super.sendMessage(neid);

        return retCode;
    }
    /**
     * Reads groupid from the first operation in the inherited operationList only; returns null
     * when that list is empty.
     */
    private String getCreateGroupID()
     {
        for (Iterator it = operationList.iterator(); it.hasNext();)
        {
            Operation oper = (Operation)it.next();
            Input input = oper.getInput();

            return input.getPartValue(GROUPID);
            
        }

        return null;
    }
    

}
