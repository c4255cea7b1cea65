/*
 * Handles a batch of OTN virtual port requests that either set a working ODUflex time-slot count
 * or move a time-slot adjustment through reserve, adjust, abort or status query. For each request
 * pair, getPortGroupFromReq turns the TTP index and name/value attributes into a
 * TEPort2TimeSlotGroup. A nonzero working time slot sends the pair to the inherited
 * setWorkingTsCmd; otherwise adjustTsFunc dispatches on the phase to one TEV8GhaoCmdMgr call. The
 * request pair object itself records the outcome and is added to the response list, and
 * fillReturnExAttrs appends reply attributes to its first extended-info entry. The batch result
 * code is worked out last from the collected pairs.
 */
package com.huawei.trans.inv_qlayer.handler;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnCreateOTNVirtualPortReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnCreateOTNVirtualPortRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPVirtualPortPair;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfo;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNVirtualPortExInfoList;
import com.huawei.nglct.nemgr.otn.service.vpportmapping.TEPort2TimeSlotGroup;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.cpportmgr.model.TETTPObject;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;

/**
 * Reuses the request and response types of CreateOTNVirtualPortHandler and overrides executeTask.
 */
public class SetOTNVirtualPortWorkTsHandler extends CreateOTNVirtualPortHandler{

    public SetOTNVirtualPortWorkTsHandler(int cmdcode)
    {
        super(cmdcode);
    }

    @Override
    protected Result<?> executeTask(QAsnCreateOTNVirtualPortReq req,
            QAsnCreateOTNVirtualPortRsp rsp, Task task) 
    {
        int errCode = 0;
        boolean isPHASE_STATUS = false;
           
        for(Object obj : req.otnVirtualPortList)
        {
            QAsnOTNTTPVirtualPortPair portPair = (QAsnOTNTTPVirtualPortPair) obj;
            TEPort2TimeSlotGroup portInfo = getPortGroupFromReq(portPair);
            // A pair whose ODUFlexWorkTS attribute is set, for example to 3, takes this branch and
            // ignores any phase attribute; only a failing pair is added to the response here, so a
            // successful one is not echoed back.
            if(portInfo.getWorkTimeSlot() != 0) 
            {
                errCode = setWorkingTsCmd(portInfo);
                if( 0 != errCode)
                {
                    portPair.error.isSuccess = false;
                    portPair.error.retCode = errCode;
                    rsp.otnVirtualPortList.add(portPair);
                }
            }
            else
            {
                // For an unrecognised phase, such as the -1 left when no AdjustTsPhase attribute
                // was read, this returns a nonzero code and the device is not called.
                errCode = adjustTsFunc(portInfo, portPair, rsp);
                int phase = portInfo.getAdjustTsPhase();
                // One status query anywhere in the batch makes the batch result 0 below, whatever
                // the other pairs reported.
                if(4 == phase )
                {
                    isPHASE_STATUS = true;
                }
                
                // errCode is nonzero here only for an unrecognised phase, because phases 1 to 4
                // return 0 and have already added their own pair; this keeps a pair from being
                // added twice.
                if( 0 != errCode)
                {
                    portPair.error.isSuccess = false;
                    portPair.error.retCode = errCode;
                    rsp.otnVirtualPortList.add(portPair);
                }
            }
        }

        if(isPHASE_STATUS)
        {
            rsp.errInfo.result = 0;
            return Result.SUCESS();
        }
        // The batch result is 1107329312 only when a reported pair carries a failure, since
        // phases 1 to 3 add their pair even on success.
        boolean hasFailedPair = false;
        // Pairs added by the working-time-slot branch are all failures, while phase pairs may be
        // successes, so each entry's flag has to be checked.
        for(Object obj : rsp.otnVirtualPortList)
        {
            if(!((QAsnOTNTTPVirtualPortPair) obj).error.isSuccess)
            {
                hasFailedPair = true;
            }
        }
        if(!hasFailedPair)
        {
            rsp.errInfo.result = 0;
        }
        else
        {
            rsp.errInfo.result = 1107329312;
        }

        return Result.SUCESS();
    }
      
    
    /**
     * Returns 0 for phases 1 to 4 even when the device call fails, because those outcomes are
     * written into portPair; the fixed code is returned only for any other phase value.
     */
    private int adjustTsFunc(TEPort2TimeSlotGroup vPort, QAsnOTNTTPVirtualPortPair  portPair, QAsnCreateOTNVirtualPortRsp rsp)
    {
        int phase = vPort.getAdjustTsPhase();
        int retCode = 0;
        // 1: reserve, 2: adjust, 3: abort, 4: query status
        switch(phase)
        {
            case 1:
                resvProccess(vPort, portPair, rsp);
                
                break;
            case 2:
                adjustProccess(vPort, portPair, rsp);
                break;
            
            case 3:
                abtProccess(vPort, portPair, rsp);
                break;
            
            case 4:
                statusProccess(vPort, portPair, rsp);
                break;
            default:
                return 1090614027;
        }
        
        return retCode;
    }

    private void resvProccess(TEPort2TimeSlotGroup vPort, QAsnOTNTTPVirtualPortPair portPair, QAsnCreateOTNVirtualPortRsp rsp)
    {
        int neid = vPort.getDevID();
        // The slot number passed on is derived from chassis and slot with
        // TEBoardUtil.neToSlotIDNM, not the raw slot ID.
        int slotid = TEBoardUtil.neToSlotIDNM(vPort.getChassisID(), vPort.getSlotID());
        int portid = vPort.getPhyPortID();
        // The path ID is the TTP's m_loc, stored in the group as bingObj by getPortGroupFromReq.
        int pathid = vPort.getBingObj();
        int timeslot = vPort.getTimeSlot();
        int returnMode = 0;
        
        // The reported mode is always 0, and it is appended before the reservation runs, so it is
        // present even when the reservation fails.
        fillReturnExAttrs(portPair, "AdjustTsMode", String.valueOf(returnMode));
        Result<?> resvRet = TEV8GhaoCmdMgr.resvVpService(neid, slotid, portid,pathid, timeslot);
        // Any nonzero errcode from the command manager marks the pair failed and is passed through
        // as its return code.
        portPair.error.isSuccess = resvRet.getErrcode() == 0;
        portPair.error.retCode = resvRet.getErrcode();
        
        rsp.otnVirtualPortList.add(portPair);
    }
    
    /**
     * Creates the extended-info list, its first entry and that entry's attribute list only when
     * absent, then appends; attributes that came in with the request stay in front, so a reply
     * carries them followed by the new one.
     */
    private void fillReturnExAttrs(QAsnOTNTTPVirtualPortPair portPair, String name, String value)
    {
        if(portPair.exInfoList == null)
        {
            portPair.exInfoList = new QAsnOTNVirtualPortExInfoList();
        }
        
        if(portPair.exInfoList.isEmpty())
        {
            portPair.exInfoList.add(new QAsnOTNVirtualPortExInfo());
        }
        
        QAsnOTNVirtualPortExInfo exinf = (QAsnOTNVirtualPortExInfo) portPair.exInfoList.get(0);
        if(exinf.exAttribList == null)
        {
            exinf.exAttribList = new QAsnNVSList();
        }
            
        QAsnNameAndValueString nv = new QAsnNameAndValueString();
        // Encoded with the platform default charset, matching the new String decoding in
        // getPortGroupFromReq.
        nv.name = name.getBytes();
        nv.value = value.getBytes();
            
        exinf.exAttribList.add(nv);
    }
    
    private void adjustProccess(TEPort2TimeSlotGroup vPort, QAsnOTNTTPVirtualPortPair portPair, QAsnCreateOTNVirtualPortRsp rsp )
    {
        int neid = vPort.getDevID();
        int slotid = TEBoardUtil.neToSlotIDNM(vPort.getChassisID(), vPort.getSlotID());
        int portid = vPort.getPhyPortID();
        int pathid = vPort.getBingObj();
        // The mode is -1 when the request had no AdjustTsMode attribute, and it is passed on
        // unchanged.
        int mode = vPort.getAdjustTsMode();
        int timeslot = vPort.getTimeSlot();
        Result<?> resvRet = TEV8GhaoCmdMgr.adjVpService(neid, slotid, portid,pathid, timeslot, mode);
        portPair.error.isSuccess = resvRet.getErrcode() == 0;
        portPair.error.retCode = resvRet.getErrcode();
        rsp.otnVirtualPortList.add(portPair);
    }
    
    private void abtProccess(TEPort2TimeSlotGroup vPort, QAsnOTNTTPVirtualPortPair portPair, QAsnCreateOTNVirtualPortRsp rsp ) 
    {
        int neid = vPort.getDevID();
        int slotid = TEBoardUtil.neToSlotIDNM(vPort.getChassisID(), vPort.getSlotID());
        int portid = vPort.getPhyPortID();
        int pathid = vPort.getBingObj();
        
        // Aborting a reservation takes no time slot, only the port and path.
        Result<?> resvRet = TEV8GhaoCmdMgr.abortVpResv(neid, slotid, portid,pathid);
        portPair.error.isSuccess = resvRet.getErrcode() == 0;
        portPair.error.retCode = resvRet.getErrcode();
        rsp.otnVirtualPortList.add(portPair);
    }
    
    private void statusProccess(TEPort2TimeSlotGroup vPort, QAsnOTNTTPVirtualPortPair portPair, QAsnCreateOTNVirtualPortRsp rsp )
    {
        int neid = vPort.getDevID();
        int slotid = TEBoardUtil.neToSlotIDNM(vPort.getChassisID(), vPort.getSlotID());
        int portid = vPort.getPhyPortID();
        int pathid = vPort.getBingObj();
        
        int status = 0 ;
        Result<Integer> statusRet = TEV8GhaoCmdMgr.getVpAdjStatus(neid, slotid, portid,pathid);
        // Status stays 0 when the query fails, so the AdjustTsStatus attribute is always added;
        // the caller tells the cases apart by retCode.
        if(statusRet.isSucess())
        {
            status = statusRet.getResultObj();
        }
        fillReturnExAttrs(portPair, "AdjustTsStatus", String.valueOf(status));
        portPair.error.isSuccess = statusRet.getErrcode() == 0;
        portPair.error.retCode = statusRet.getErrcode();
        
        rsp.otnVirtualPortList.add(portPair);
    }

    /**
     * Defaults are time slot 0, working time slot 0, phase -1 and mode -1, which are kept for any
     * attribute the request does not supply.
     */
    private TEPort2TimeSlotGroup getPortGroupFromReq(QAsnOTNTTPVirtualPortPair pPair)
    {
        TEPort2TimeSlotGroup portInfo = new TEPort2TimeSlotGroup();
        TETTPObject ttpObj = new TETTPObject();
        QAsnInvCommonUtil.convertTTPIndexToTTPObject(pPair.otnTTPIndex, ttpObj);
        portInfo.setDevID(ttpObj.getDevID());
        portInfo.setChassisID(ttpObj.getSubrackID());
        portInfo.setSlotID(ttpObj.getSlotID());
        
        int IOudFlex = 0;
        
        int workFlex = 0;
        int adjustPhase = -1;
        int adjustTsMode = -1;
        
        // Only the first extended-info entry is read; later entries are ignored.
        if( (null != pPair.exInfoList) && !pPair.exInfoList.isEmpty() && (null != pPair.exInfoList.firstElement()))
        {
            QAsnOTNVirtualPortExInfo tmpInfo = (QAsnOTNVirtualPortExInfo) pPair.exInfoList.firstElement();
            // oduflexTs is unboxed only when set, otherwise the time slot stays 0.
            if(null != tmpInfo.oduflexTs)
            {
                IOudFlex = tmpInfo.oduflexTs;
            }
            
            // Attributes are read only when TEV8GhaoCmdMgr.isSurpportGhao accepts the board;
            // otherwise the working time slot stays 0 and the phase -1, so executeTask reports the
            // pair as an unrecognised phase.
            if (null != tmpInfo.exAttribList
                    && TEV8GhaoCmdMgr.isSurpportGhao(ttpObj.getDevID(), ttpObj.getSubrackID(), ttpObj.getSlotID()))
            {
                for( Object o : tmpInfo.exAttribList)
                {
                    QAsnNameAndValueString nv = (QAsnNameAndValueString) o;
                    String name = new String(nv.name);
                    String value = new String(nv.value);
                    if(name.equals("ODUFlexWorkTS"))
                    {
                        // The scan stops at ODUFlexWorkTS, so for [AdjustTsPhase=2,
                        // ODUFlexWorkTS=4, AdjustTsMode=1] the result is phase 2, working slot 4,
                        // mode -1. A non-numeric value throws NumberFormatException, which is not
                        // caught here.
                        workFlex =  Integer.parseInt(value);
                        break;
                    }
                    
                    if(name.equals("AdjustTsPhase"))
                    {
                        adjustPhase =   Integer.parseInt(value);
                    }
                    
                    if(name.equals("AdjustTsMode"))
                    {
                        adjustTsMode = Integer.parseInt(value);
                    }
                }            
            }
            
        }
        portInfo.setTimeSlot(IOudFlex);
        // The physical port number is taken from m_portID through TEPortUtil.getPortNo.
        portInfo.setPhyPortID( TEPortUtil.getPortNo(ttpObj.m_portID));
        portInfo.setBingObj(ttpObj.m_loc);
   
        portInfo.setWorkTimeSlot( workFlex);
        
        portInfo.setAdjustTsPhase( adjustPhase);
        portInfo.setAdjustTsMode(adjustTsMode);            
    
        return portInfo;
    }

}
