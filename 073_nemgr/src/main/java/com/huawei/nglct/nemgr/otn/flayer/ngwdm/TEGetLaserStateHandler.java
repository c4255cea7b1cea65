/*
 * Collects laser states for the ports named in a request and returns them in one response packet.
 * Each request entry expands to a board list: every board of the NE when slotID is 0, or a single
 * board for the given slot. Boards whose CP operational state is 1 are skipped. For each remaining
 * board the port attributes are read through WdmPortAttr_OTU, and each port whose laserStatus is
 * not 1 becomes a response entry. Progress from 10 to 90 percent is sent to the mission's progress
 * manager as boards are processed.
 */
package com.huawei.nglct.nemgr.otn.flayer.ngwdm;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.OtnPortAttrInfo;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.TECPPortAttrInfo;
import com.huawei.nglct.nemgr.otn.ifcfg.portinfo.WdmPortAttr_OTU;
import com.huawei.nglct.nemgr.servicemgr.TEOtnFlayerServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnGetLaserswitchStateRsp;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchState;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnLaserswitchStateList;
import com.huawei.trans.fasn.asn_bscfg.ems_bscfg_maintainstate.AsnSetLaserswitchStateReq;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class TEGetLaserStateHandler
    extends TEAbstractTaskHandler<AsnSetLaserswitchStateReq, AsnGetLaserswitchStateRsp>
{
    
    public TEGetLaserStateHandler(int cmdcode)
    {
        super(cmdcode);
    }
    

    @Override
    protected Result<?> executeTask(AsnSetLaserswitchStateReq req, AsnGetLaserswitchStateRsp rsp, Task task)
    {
        
        // The whole answer goes out as one packet: the last-pack flag and serial number are both
        // 1, and success is set before any board is read and is never cleared.
        rsp.bLastPack = BigInteger.valueOf(1);
        rsp.serialNo = BigInteger.valueOf(1);
        rsp.result.isSuccess = true;
        
        AsnLaserswitchStateList rspLaserswitchStateList = new AsnLaserswitchStateList();
        rsp.laserswitchStateList = rspLaserswitchStateList;
        AsnLaserswitchStateList laserswitchStateList = req.laserswitchStateList;
        int size = laserswitchStateList.size();
        TETaskProgressMgr tETaskProgressMgr = TETaskProgressMgr.getTaskProgressMgr(req.missionID.intValue(),
            task);
        // The progress manager is looked up and registered by mission ID before the loop, so every
        // sendProgress call below goes through this one manager.
        tETaskProgressMgr.registerProgressCancel(task, req.missionID.intValue());
        // itotal counts processed boards across all request entries rather than per entry, so
        // progress keeps rising from one entry to the next.
        int itotal = 1;
        for (int i = 0; i < size; i++)
        {
            int template = 1;
            List<TETransBoard> boardList = new ArrayList<TETransBoard>();
            AsnLaserswitchState laserState = (AsnLaserswitchState)laserswitchStateList.get(i);
            // Slot 0 acts as a wildcard that fetches the NE's whole board list. If that lookup
            // fails, the list stays empty and the entry adds nothing.
            if (laserState.slotID.intValue() == 0)
            {
                Result<List<TETransBoard>> resultBoardList = TEOtnFlayerServiceCenter.getTEMOService()
                    .getBoardByNe(laserState.neID.intValue());
                if (resultBoardList.isSucess())
                {
                    boardList = (List<TETransBoard>)resultBoardList.getResultObj();
                }
            }
            else
            {
                // For a specific slot, a board object is built directly from the NE ID and slot,
                // without looking up whether that board exists.
                TETransBoard board = new TETransBoard(laserState.neID.intValue(), 0, laserState.slotID.intValue());
                boardList.add(board);
            }
            for (TETransBoard board : boardList)
            {
                
                if (board.getCpOpState() == 1) //not care not plugin card
                {
                    continue;
                }
                int listLength = boardList.size();
                // Each step adds 80/(size*listLength) percent on top of a base of 10. For example,
                // 2 request entries with 4 boards each give 10 per board, so progress reads 20, 30
                // and so on up to 90. listLength counts skipped boards too, while itotal counts
                // only processed ones.
                float icurprogress = (float)80 / (size * listLength) * itotal++ + 10;
                tETaskProgressMgr.sendProgress(null, (int)icurprogress, 0, 0);
                // The port ID comes from the request entry, and template is fixed at 1.
                WdmPortAttr_OTU otu = new WdmPortAttr_OTU(board.getNeid(),board.getSlotid(),laserState.portID.intValue(),template,true);
                Result<TECPPortAttrInfo> ret = otu.retriveInfo();
                // A failed read, a null result or an empty attribute vector adds nothing for this
                // board.
                if (ret.isSucess() && (ret.getResultObj() != null) && !(ret.getResultObj()).vecPortAttrInfo.isEmpty()) 
                {
                    Vector<OtnPortAttrInfo> portinfoList = ret.getResultObj().vecPortAttrInfo;
                    int size1 = portinfoList.size();
                    for (int index = 0; index < size1; index++)
                    {
                        OtnPortAttrInfo portInfo = portinfoList.get(index);
                        AsnLaserswitchState rspLaserState = new AsnLaserswitchState();
                        rspLaserState.neID = BigInteger.valueOf(board.getNeid());
                        rspLaserState.slotID = BigInteger.valueOf(board.getSlotid());
                        rspLaserState.portID = BigInteger.valueOf(portInfo.portID);
                        // pathID is set to 0 for every entry, and the state copies the port's
                        // laserStatus unchanged.
                        rspLaserState.pathID = BigInteger.valueOf(0);
                        rspLaserState.state = BigInteger.valueOf(portInfo.laserStatus);
                        rspLaserState.result.isSuccess = true;
                        
                        // Entries with laserStatus 1 are built but dropped, so the reply holds
                        // only the other states.
                        if (portInfo.laserStatus != 1) //current not set the OFF tye tag and cmd
                           rspLaserswitchStateList.add(rspLaserState);
                    }
                    
                }
                
            }
        }
        return Result.SUCESS();
        
    }

}
