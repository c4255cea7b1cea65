/*
 * Answers a request that lists slots per NE with board and port data for each slot, plus a summary
 * of each NE. executeTask walks the NEs in request order and builds one AsnAcrossEMNECPInfo per NE
 * from its slots' board type, WDM function type and abstract port IDs. It then attaches the NE
 * summary built by GetAcrossNEInfo.
 */
package com.huawei.trans.adapter.inventory.impl.fiber;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnAcrossEMCPInfo;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnAcrossEMNECPInfo;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnAcrossEMNEInfo;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnAcrossEMNESlot;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnGetAcrossEMNeCPInfoReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnGetAcrossEMNeCPInfoRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据NE号和槽位列表，获取单板信息和端口列表
 * 
 */
public class TEConvertAcrossFiberPortTask
        extends
            AbstractQTask<AsnGetAcrossEMNeCPInfoReq, AsnGetAcrossEMNeCPInfoRsp> {
    private final Logger logger = LoggerFactory
            .getLogger(TEConvertAcrossFiberPortTask.class);

    @Override
    protected void executeTask(AsnGetAcrossEMNeCPInfoReq req,
            AsnGetAcrossEMNeCPInfoRsp rsp, Task task) {
        // The response starts as successful and is flipped only when an NE is unknown. That case
        // returns at once with the fixed code, so entries already added for earlier NEs stay in
        // the response and later NEs are not processed.
        rsp.result.isSuccess = true;
        int neSlotCount = req.neSlotList.size();
        for (int i = 0; i < neSlotCount; i++) {
            AsnAcrossEMNECPInfo necpInfo = new AsnAcrossEMNECPInfo();
            AsnAcrossEMNESlot neslot = (AsnAcrossEMNESlot) req.neSlotList.get(i);
            TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neslot.neID);
            if (ne == null) {
                rsp.result.isSuccess = false;
                rsp.result.retCode = BigInteger
                        .valueOf(1090596385L);
                //CHECKSTYLE:OFF
                return;
            }
            int slotIDCount = neslot.slotIDList.size();
            for (int j = 0; j < slotIDCount; j++) {
                AsnAcrossEMCPInfo cpInfo = new AsnAcrossEMCPInfo();
                BigInteger slotid = (BigInteger) neslot.slotIDList.get(j);
                // The requested slot ID is reported unchanged as both the ordinary and the plain
                // slot ID.
                cpInfo.ordSlotID = slotid;
                cpInfo.slotID  = cpInfo.ordSlotID;
                int boardType = TEConfigurationDataMgr.getInstance()
                        .getBoardType(ne.getDevID(), slotid.intValue());

                TESDCircuitPackRecord boardTypePro = TEConfigurationDataMgr
                        .getInstance().getBoardTypeProperty(neslot.neID,
                                boardType);
                cpInfo.circuitPackType = BigInteger.valueOf(boardType);
                // wdmFuncType is left unset when the board type has no property record.
                if(null != boardTypePro) {
                    cpInfo.wdmFuncType = BigInteger.valueOf(boardTypePro.wdmType);
                }

                // The combined slot number is split into subrack and slot to address the board
                // whose ports are listed.
                TETransBoard board = new TETransBoard(neslot.neID,
                        TEBoardUtil.getSubrackIDFromSlot(neslot.neID,
                                slotid.intValue()),
                        TEBoardUtil.getSlotIDFromSlot(neslot.neID,
                                slotid.intValue()));
                Result<List<TETransPort>> portListResult = TEServiceCenter
                        .getTEMOService().getPortBySlot(board);
                // Each port number is mapped to the board's abstract port ID for this board type.
                // If the port query fails, the slot is still added, with no ports.
                if (portListResult.isSucess()) {
                    List<TETransPort> portList = portListResult.getResultObj();
                    for (TETransPort port : portList) {
                        int portID = TEQueryPortForDataMgr
                                .getBoardAbstractPortID(port.getDevID(),
                                        boardType, port.getPortid());
                        cpInfo.portList.add(portID);
                    }
                }

                necpInfo.cpSlotInfo.add(cpInfo);
            }
            necpInfo.neInfo = GetAcrossNEInfo(ne);
            rsp.necpInfoList.add(necpInfo);
        }
    }
    
    /**
     * Copies ID, physical ID, type, and name and version bytes (platform default charset) from the
     * NE, marks it as not multi-shelf, and adds the main shelf type and the oneID from the MO
     * service.
     */
    private AsnAcrossEMNEInfo GetAcrossNEInfo(TETransNE ne) {
        AsnAcrossEMNEInfo neinfo = new AsnAcrossEMNEInfo();
        neinfo.neID = BigInteger.valueOf(ne.getDevID());
        neinfo.phyID = BigInteger.valueOf(ne.getPhyId());
        neinfo.neType = BigInteger.valueOf(ne.getNeType());
        neinfo.name = ne.getName().getBytes();
        neinfo.version = ne.getVersion().getBytes();
        neinfo.isSupShelf = BigInteger.ZERO;    // 不支持多层框

        // 网元主框类型
        neinfo.shelfType = BigInteger.valueOf(getNeMainShelfType(ne.getNEID()));
        neinfo.oneID = BigInteger.valueOf(TEServiceCenter.getTEMOService().getOneID(ne.getDevID()));

        return neinfo;
    }
    

    /**
     * 获得网元的框类型
     */
    private int getNeMainShelfType(int neid) {
        List<TETransSubrack> subrackList = null;
        TETransSubrack subrack = null;
        int subrackType = 0;  
        subrackList = TEServiceCenter.getTEMOService().getSubrackByNe(neid);
       
        // The main shelf is the subrack with ID 0; if there is none, the type stays 0.
        if(!subrackList.isEmpty()){
            for(TETransSubrack tmpSubrack : subrackList) {
                subrack = tmpSubrack;   
                if (subrack.getSubrackid() == 0){
                    subrackType = subrack.getType();
                    break;
                }
                   
            }
        }
        // Only the low 16 bits of the type are returned, so a type of 131077 (2 × 65536 + 5) gives
        // 5.
        return subrackType % 65536;
    }
    
}
