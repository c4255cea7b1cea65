/*
 * Removes MC-LAG records from the local database once delete commands have been sent to a network
 * element. Only operations named NSCMD_ETHN_DEL_MCLAG are handled, and each gets its own error
 * holder. Any failure sets the combined result to 2 and appends that operation's errors. The
 * handler deletes the record found by NE ID, slot and aggregation number and writes the outcome
 * back into the operation.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.mclag.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.mclag.db.TEMCLAGDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherMCLAGMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

public class TEDelMCLAGBeanPlugin extends TEBeanPlugin {

    @Override
    public TEErrInfoReturn doAfterSendMessage(int p_iNEID, SubFunc p_subFunc, 
            List<Operation> p_operationList)
    {
        TEErrInfoReturn tr_errRet = new TEErrInfoReturn();
        
        String tr_operName = null;
        for(Operation op : p_operationList)
        {
            tr_operName = op.getName();
            if("NSCMD_ETHN_DEL_MCLAG".equals(tr_operName))
            {
                TEErrInfoReturn tr_tempErrRet = new TEErrInfoReturn();
                handleNSCMDETHNDELMCLAG(p_iNEID, op, tr_tempErrRet);  
                if(0 != tr_tempErrRet.getResult())
                {
                    tr_errRet.setResult(2);
                    tr_errRet.addErrInfo(tr_tempErrRet.getErrList());
                }
            }
        }
        return tr_errRet;
    }

    /**
     * Both slotid and aggregationNO must be present and non-empty, or it returns without touching
     * the database or the operation. Both are parsed as ints, so non-numeric text throws
     * NumberFormatException.
     */
    private void handleNSCMDETHNDELMCLAG(int p_iNEID, Operation p_op, TEErrInfoReturn p_errRet)
    {
        String tr_board = TEBeanPluginUtil.getInputPartValueStr(p_op, "slotid","");
        String tr_lagNO = TEBeanPluginUtil.getInputPartValueStr(p_op, "aggregationNO",""); 
        
        if(null == tr_board || tr_board.isEmpty() || null == tr_lagNO || tr_lagNO.isEmpty())
        {
            return;
        }
        
        TEEtherMCLAGMOPO tr_mclagMO = TEMCLAGDbMgr.getEtherMCLAGMOFromDB(p_iNEID,
                Integer.parseInt(tr_board), Integer.parseInt(tr_lagNO), p_errRet);
        // A missing record is not an error: with a zero lookup result and a null record nothing is
        // deleted, and only the lookup outcome is copied into the operation.
        if(0 == p_errRet.getResult() && null != tr_mclagMO)
        {
            // delete
            TEMCLAGDbMgr.delMCLAGMOToDB(p_iNEID, tr_mclagMO, p_errRet);      
        }
       
        TEBeanPluginUtil.fillErrorToOperation(p_op, p_errRet);
    }
}
