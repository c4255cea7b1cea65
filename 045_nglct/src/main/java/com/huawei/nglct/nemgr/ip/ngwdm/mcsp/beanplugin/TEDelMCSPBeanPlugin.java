/*
 * After MCSP delete commands are sent, removes the matching local MCSP record for each
 * NSCMD_ETHN_DEL_MCSP operation, keyed by NE, slot and protocol path. Each operation's errors go
 * into the operation itself and, with result 2, into the returned aggregate.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mcsp.beanplugin;

import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.mcsp.db.TEMCSPDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherMCSPMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

public class TEDelMCSPBeanPlugin extends TEBeanPlugin
{
    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList)
        {
            operName = oper.getName();
            if ("NSCMD_ETHN_DEL_MCSP".equals(operName))
            {
                TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
                handleNSCMDETHNDELMCSP(neid, oper, tempErrRet);
                if (0 != tempErrRet.getResult())
                {
                    errRet.setResult(2);
                    errRet.addErrInfo(tempErrRet.getErrList());
                }
            }
        }
        return errRet;
    }

    private void handleNSCMDETHNDELMCSP(int neID, Operation oper, TEErrInfoReturn errRet)
    {
        String board = TEBeanPluginUtil.getInputPartValueStr(oper, "slotid", "");
        String pathID = TEBeanPluginUtil.getInputPartValueStr(oper, "protocolpath", "");
        // Missing slotid or protocolpath ends the handler without touching the database or the
        // operation.
        if (null == board || board.isEmpty() || null == pathID || pathID.isEmpty())
        {
            return;
        }
        TEEtherMCSPMOPO mcspMO = TEMCSPDbMgr.getEtherMCSPMOFromDB(neID, Integer.parseInt(board), Integer.parseInt(pathID), errRet);
        if (0 == errRet.getResult())
        {
            // A path with no stored record needs no deletion and is not treated as an error; a
            // failed lookup skips the delete, but its error still reaches the operation.
            if (null != mcspMO)
            {
                TEMCSPDbMgr.delMCSPMOToDB(neID, mcspMO, errRet);
            }
        }
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }
}
