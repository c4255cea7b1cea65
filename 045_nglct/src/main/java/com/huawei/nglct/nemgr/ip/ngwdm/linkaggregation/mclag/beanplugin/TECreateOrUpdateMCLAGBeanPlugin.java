/*
 * Mirrors MC-LAG commands that were sent to a network element into the local database once sending
 * is done. doAfterSendMessage walks the operation list and hands each add, associated-port or
 * revertive-mode operation to its own handler, with a fresh error holder for each. Each handler
 * reads its input parts and loads the record keyed by NE ID, slot and aggregation number, creating
 * one when none exists. It then sets only the fields its command carries and writes the record
 * back with an update or create flag. Errors are copied into the operation and also folded into
 * one combined result.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.mclag.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPlugin;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.linkaggregation.mclag.db.TEMCLAGDbMgr;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherMCLAGMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;

/**
 * Holds no fields, so one instance can process any number of operation lists without carrying
 * anything between calls.
 */
public class TECreateOrUpdateMCLAGBeanPlugin extends TEBeanPlugin
{
    @Override
    public TEErrInfoReturn doAfterSendMessage(int p_iNEID, SubFunc p_subFunc, 
            List<Operation> p_operationList)
    {
        // Combined result returned to the caller; it is changed only when some operation fails, so
        // with no failures it stays as constructed.
        TEErrInfoReturn tr_errRet = new TEErrInfoReturn();
        String tr_operName = null;
        for(Operation op : p_operationList)
        {
            tr_operName = op.getName();
            // A fresh holder per operation keeps one operation's errors from being counted against
            // the next one or written into its operation by fillErrorToOperation.
            TEErrInfoReturn tr_tempErrRet = new TEErrInfoReturn();
            // Names are matched exactly and case-sensitively; an operation with any other name
            // runs no handler and leaves the temporary result untouched.
            if("NSCMD_ETHN_ADD_MCLAG".equals(tr_operName))
            {
                handleNSCMDETHNADDMCLAG(p_iNEID, op, tr_tempErrRet);
            }
            if("NSCMD_ETHN_SET_MCLAG_ASSPORT".equals(tr_operName))
            {
                handleNSCMDETHNSETMCLAGASSPORT(p_iNEID, op, tr_tempErrRet);
            }
            if("NSCMD_ETHN_SET_MCLAG_RVTMODE".equals(tr_operName))
            {
                handleNSCMDETHNSETMCLAGRVTMODE(p_iNEID, op, tr_tempErrRet);
            }
            // Any non-zero per-operation result marks the whole call with result 2 and appends
            // that operation's errors; the loop keeps going, so failures from every operation are
            // collected rather than stopping at the first.
            if(0 != tr_tempErrRet.getResult())
            {
                tr_errRet.setResult(2);
                tr_errRet.addErrInfo(tr_tempErrRet.getErrList());
            }
        }
        return tr_errRet;
    }

    /**
     * Handles an add command that needs five parts: slot, aggregation number, remote main port,
     * protocol path ID and protect type. Each is parsed as a decimal int, so a non-numeric value
     * throws NumberFormatException out of doAfterSendMessage.
     */
    private void handleNSCMDETHNADDMCLAG(int p_iNEID, Operation p_op, TEErrInfoReturn p_errRet)
    {
        String tr_board = TEBeanPluginUtil.getInputPartValueStr(p_op, "slotid","");
        String tr_lagNO = TEBeanPluginUtil.getInputPartValueStr(p_op, "aggregationNO",""); 
        String tr_peerPort = TEBeanPluginUtil.getInputPartValueStr(p_op, "remoteMainPort","");
        String tr_pathID = TEBeanPluginUtil.getInputPartValueStr(p_op, "protocolPathID","");
        String tr_serviceType = TEBeanPluginUtil.getInputPartValueStr(p_op, "protectType","");
        
        // If any of the five parts is absent or empty, the handler returns before touching the
        // database or the operation, and the error holder is left as it was.
        if(null == tr_board || tr_board.isEmpty() || null == tr_lagNO || tr_lagNO.isEmpty() 
            || null == tr_peerPort || tr_peerPort.isEmpty() || null == tr_pathID 
            || tr_pathID.isEmpty() || null == tr_serviceType || tr_serviceType.isEmpty())
        {
            return;
        }
        
        // The lookup reports failures through p_errRet; a null record with a zero result means no
        // row exists yet for this slot and aggregation number.
        TEEtherMCLAGMOPO tr_mclagMO = TEMCLAGDbMgr.getEtherMCLAGMOFromDB(p_iNEID,
                Integer.parseInt(tr_board), Integer.parseInt(tr_lagNO), p_errRet);
        // Starts true and is cleared only when a new record is built, so the database manager
        // receives false exactly for records that did not exist.
        boolean isUpdate = true;
        // On a lookup failure nothing is written, but the error is still copied into the operation
        // below.
        if(0 == p_errRet.getResult())
        {
            if(null == tr_mclagMO)
            {
                TELogFactory.getNormalLogger().info("mclagMO is null! will create!");
                tr_mclagMO = new TEEtherMCLAGMOPO();
                isUpdate = false;
            }
            // update or create
            tr_mclagMO.setBoard(Integer.parseInt(tr_board));
            // Board and LAG ID are set even on an existing record because a newly built record has
            // neither; for example, slotid "3" and aggregationNO "1" give board 3 and LAG ID 1.
            tr_mclagMO.setLagID(Integer.parseInt(tr_lagNO));
            tr_mclagMO.setPeerPort(Integer.parseInt(tr_peerPort));
            tr_mclagMO.setPathID(Integer.parseInt(tr_pathID));
            tr_mclagMO.setServiceType(Integer.parseInt(tr_serviceType));
            TEMCLAGDbMgr.createOrUpdateEtherMCLAGMOToDB(p_iNEID, tr_mclagMO, p_errRet, isUpdate);
        }
        
        // Runs whether or not the lookup and write succeeded, so the operation carries whatever
        // error either step reported.
        TEBeanPluginUtil.fillErrorToOperation(p_op, p_errRet);
    }

    /**
     * Handles an associated-port command that needs only slot, aggregation number and southPort.
     * The south port text is stored exactly as given, and the peer port, path, service type and
     * revertive fields of an existing record keep their stored values.
     */
    private void handleNSCMDETHNSETMCLAGASSPORT(int p_iNEID, Operation p_op, 
            TEErrInfoReturn p_errRet)
    {
        String tr_board = TEBeanPluginUtil.getInputPartValueStr(p_op, "slotid","");
        String tr_lagNO = TEBeanPluginUtil.getInputPartValueStr(p_op, "aggregationNO",""); 
        String tr_southPort = TEBeanPluginUtil.getInputPartValueStr(p_op, "southPort","");

        if(null == tr_board || tr_board.isEmpty() || null == tr_lagNO || tr_lagNO.isEmpty() 
            || null == tr_southPort || tr_southPort.isEmpty())
        {
            return;
        }
        
        TEEtherMCLAGMOPO tr_mclagMO = TEMCLAGDbMgr.getEtherMCLAGMOFromDB(p_iNEID,
                Integer.parseInt(tr_board), Integer.parseInt(tr_lagNO), p_errRet);
        boolean isUpdate = true;
        if(0 == p_errRet.getResult())
        {
            if(null == tr_mclagMO)
            {
                TELogFactory.getNormalLogger().info("mclagMO is null! will create!");
                tr_mclagMO = new TEEtherMCLAGMOPO();
                isUpdate = false;
            }
            // update or create
            tr_mclagMO.setBoard(Integer.parseInt(tr_board));
            tr_mclagMO.setLagID(Integer.parseInt(tr_lagNO));
            tr_mclagMO.setASSPortList(tr_southPort);
            TEMCLAGDbMgr.createOrUpdateEtherMCLAGMOToDB(p_iNEID, tr_mclagMO, p_errRet, isUpdate);
        }
        
        TEBeanPluginUtil.fillErrorToOperation(p_op, p_errRet);
    }

    /**
     * Handles a revertive-mode command in which rvtMode and rvtTime are parsed as ints and stored
     * with board and LAG ID. The other fields of an existing record stay as loaded, and a newly
     * built record gets only these four set.
     */
    private void handleNSCMDETHNSETMCLAGRVTMODE(int p_iNEID, Operation p_op, 
            TEErrInfoReturn p_errRet)
    {
        String tr_board = TEBeanPluginUtil.getInputPartValueStr(p_op, "slotid","");
        String tr_lagNO = TEBeanPluginUtil.getInputPartValueStr(p_op, "aggregationNO",""); 
        String tr_rvtMode = TEBeanPluginUtil.getInputPartValueStr(p_op, "rvtMode","");
        String tr_rvtTime = TEBeanPluginUtil.getInputPartValueStr(p_op, "rvtTime","");
        
        if(null == tr_board || tr_board.isEmpty() || null == tr_lagNO || tr_lagNO.isEmpty() 
            || null == tr_rvtMode || tr_rvtMode.isEmpty() || null == tr_rvtTime 
            || tr_rvtTime.isEmpty())
        {
            return;
        }
        
        TEEtherMCLAGMOPO tr_mclagMO = TEMCLAGDbMgr.getEtherMCLAGMOFromDB(p_iNEID,
                Integer.parseInt(tr_board), Integer.parseInt(tr_lagNO), p_errRet);
        boolean isUpdate = true;
        if(0 == p_errRet.getResult())
        {
            if(null == tr_mclagMO)
            {
                TELogFactory.getNormalLogger().info("mclagMO is null! will create!");
                tr_mclagMO = new TEEtherMCLAGMOPO();
                isUpdate = false;
            }
            // update or create
            tr_mclagMO.setBoard(Integer.parseInt(tr_board));
            tr_mclagMO.setLagID(Integer.parseInt(tr_lagNO));
            tr_mclagMO.setRvtMode(Integer.parseInt(tr_rvtMode));
            tr_mclagMO.setRvtTime(Integer.parseInt(tr_rvtTime));
            TEMCLAGDbMgr.createOrUpdateEtherMCLAGMOToDB(p_iNEID, tr_mclagMO, p_errRet, isUpdate);
        }
        
        TEBeanPluginUtil.fillErrorToOperation(p_op, p_errRet);
    }
}
