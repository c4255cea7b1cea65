/*
 * After MCSP add or monitor-setting commands have been sent, copies their input parameters into
 * the local MCSP database records. doAfterSendMessage walks the operations, hands
 * NSCMD_ETHN_ADD_MCSP and NSCMD_ETHN_SET_MCSPMON to their handlers, and folds each handler's
 * errors into one aggregate result. Each handler looks up the record for the NE, slot and protocol
 * path through TEMCSPDbMgr, creates it when absent or updates it otherwise, and writes any error
 * back into the operation.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mcsp.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.mcsp.db.TEMCSPDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherMCSPMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

public class TECreateOrUpdateMCSPBeanPlugin extends TEBeanPlugin
{

    public TEErrInfoReturn doAfterSendMessage(int neid, SubFunc subFunc, List<Operation> operationList)
    {
        TEErrInfoReturn errRet = new TEErrInfoReturn();
        String operName = null;
        for (Operation oper : operationList)
        {
            operName = oper.getName();
            // A fresh error object per operation keeps one operation's failure from marking later
            // ones; any failure sets the aggregate result to 2 and appends its error list.
            TEErrInfoReturn tempErrRet = new TEErrInfoReturn();
            if ("NSCMD_ETHN_ADD_MCSP".equals(operName))
            {
                handleNSCMDETHNADDMCSP(neid, oper, tempErrRet);
            }
            if ("NSCMD_ETHN_SET_MCSPMON".equals(operName))
            {
                handleNSCMDETHNSETMCSPMON(neid, oper, tempErrRet);
            }
            // Operations with other names leave tempErrRet untouched, so they add nothing to the
            // result.
            if (0 != tempErrRet.getResult())
            {
                errRet.setResult(2);
                errRet.addErrInfo(tempErrRet.getErrList());
            }
        }
        return errRet;
    }

    private void handleNSCMDETHNADDMCSP(int neID, Operation oper, TEErrInfoReturn errRet)
    {
        String board = TEBeanPluginUtil.getInputPartValueStr(oper, "slotid", "");
        String pathID = TEBeanPluginUtil.getInputPartValueStr(oper, "protocolpath", "");
        String subCard = TEBeanPluginUtil.getInputPartValueStr(oper, "subcard", "");
        String portID = TEBeanPluginUtil.getInputPartValueStr(oper, "portlist", "");
        // If any of the four inputs is missing or empty the handler returns at once, writing
        // neither the database nor the operation's error.
        if (null == board || board.isEmpty() || null == pathID || pathID.isEmpty() || null == subCard || subCard.isEmpty() || null == portID || portID.isEmpty())
        {
            return;
        }
        TEEtherMCSPMOPO mcspMO = TEMCSPDbMgr.getEtherMCSPMOFromDB(neID, Integer.parseInt(board), Integer.parseInt(pathID), errRet);
        boolean updateFlag = true;
        // A failed lookup skips the write, but the lookup error is still filled into the operation
        // below.
        if (0 == errRet.getResult())
        {
            if (null == mcspMO)
            {
                TELogFactory.getNormalLogger().info("mcspMO is null! will create!");
                mcspMO = new TEEtherMCSPMOPO();
                // updateFlag false marks the record as new for createOrUpdateEtherMCSPMOToDB.
                updateFlag = false;
            }
            mcspMO.setBoard(Integer.parseInt(board));
            mcspMO.setPathID(Integer.parseInt(pathID));
            mcspMO.setSubCard(Integer.parseInt(subCard));
            mcspMO.setPortID(Integer.parseInt(portID));
            TEMCSPDbMgr.createOrUpdateEtherMCSPMOToDB(neID, mcspMO, errRet, updateFlag);
        }
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }

    private void handleNSCMDETHNSETMCSPMON(int neID, Operation oper, TEErrInfoReturn errRet)
    {
        String board = TEBeanPluginUtil.getInputPartValueStr(oper, "slotid", "");
        String pathID = TEBeanPluginUtil.getInputPartValueStr(oper, "protocolpath", "");
        String helloint = TEBeanPluginUtil.getInputPartValueStr(oper, "hellointerval", "");
        if (null == board || board.isEmpty() || null == pathID || pathID.isEmpty() || null == helloint || helloint.isEmpty())
        {
            return;
        }
        TEEtherMCSPMOPO mcspMO = TEMCSPDbMgr.getEtherMCSPMOFromDB(neID, Integer.parseInt(board), Integer.parseInt(pathID), errRet);
        boolean updateFlag = true;
        if (0 == errRet.getResult())
        {
            if (null == mcspMO)
            {
                TELogFactory.getNormalLogger().info("mcspMO is null! will create!");
                mcspMO = new TEEtherMCSPMOPO();
                updateFlag = false;
            }
            mcspMO.setBoard(Integer.parseInt(board));
            mcspMO.setPathID(Integer.parseInt(pathID));
            // Only board, path and hello interval are set, so an existing record keeps its subcard
            // and port.
            mcspMO.setHelloInterval(Integer.parseInt(helloint));
            TEMCSPDbMgr.createOrUpdateEtherMCSPMOToDB(neID, mcspMO, errRet, updateFlag);
        }
        TEBeanPluginUtil.fillErrorToOperation(oper, errRet);
    }
}
