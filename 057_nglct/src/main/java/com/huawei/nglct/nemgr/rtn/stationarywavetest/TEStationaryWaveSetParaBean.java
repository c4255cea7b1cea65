/*
 * Builds, without sending them, the operations that set up a stationary wave test between a
 * low-station and a high-station ODU slot. Each ODU slot number is reduced to an IF board slot and
 * port, packed into one int and unpacked by the caller. The highstationmute value chooses between
 * two lists. For "0" there are only two work-status operations. For any other value, both ends get
 * the IF channel space and continuous-wave output state, then the same transmit power, then the
 * work-status changes.
 */
package com.huawei.nglct.nemgr.rtn.stationarywavetest;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 *  Set stationary wave test parameters.
 */
public class TEStationaryWaveSetParaBean extends TENEExplorerBean {

    // Returns the IF board slot in the high 16 bits and the port index in the low 16 bits.
    private int getIFBoardslotByODUSlot(String oduSlot) {
        // Parsing throws NumberFormatException on a non-numeric slot, and nothing here catches it.
        // For example, "73" becomes 23 with port 1 in the first loop, then 3 with port 2 in the
        // second, giving slot 3 and port 2. "20" stays slot 20 with port 0.
        int oduSlotID = Integer.valueOf(oduSlot);
        int portID = 0;

        while (50 < oduSlotID) {
            oduSlotID = oduSlotID - 50;
            portID++;
        }

        while (20 < oduSlotID) {
            oduSlotID = oduSlotID - 20;
            portID++;
        }
        
        // Shifting first and then adding the port keeps the two fields apart only while the port
        // count stays below 65536.
        oduSlotID = oduSlotID << 16;
        
        oduSlotID += portID;
        
        return oduSlotID;
    }
    
    
    /**
     * Returns null when input, its business params or its rows are missing; otherwise the list
     * order is the order of the operations.
     */
    @Override
    public ArrayList getOperation( int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData )
    {
        ArrayList setoperList = new ArrayList();       
        if ( null == inputData || null == inputData.getBussinessParams()) {
            return null;
        }
        
        RowParams[] rowParamsList = inputData.getBussinessParams().getRowParams();
        if (0 == rowParamsList.length) {
            return null;
        }
        RowParams rowParams = rowParamsList[0];  
            
        Param param = null;
        Operation oper = null;
        String lowstationslotID = null;
        String highstationslotID = null;
        String lowIfSlotID = null;
        String lowIfPortID = null;
        String highIfSlotID = null;
        String highIfPortID = null;
        lowstationslotID = rowParams.getParam("lowstationslot").getValue();
        highstationslotID = rowParams.getParam("highstationslot").getValue();

        int ifSlotPort = 0;
        ifSlotPort = getIFBoardslotByODUSlot(lowstationslotID);
        // Unpacks the high 16 bits as the IF slot and the low 16 bits as the port.
        lowIfSlotID = Integer.valueOf(ifSlotPort >>16).toString();
        lowIfPortID = Integer.valueOf(ifSlotPort & 0xffff).toString();

        ifSlotPort = getIFBoardslotByODUSlot(highstationslotID);
        highIfSlotID = Integer.valueOf(ifSlotPort >>16).toString();
        highIfPortID = Integer.valueOf( ifSlotPort & 0xffff).toString();

        param = rowParams.getParam("highstationmute");
        if(param.getValue().equals("0".toString()))//高站发、低站收
        {
            //低站停发  
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_ODU_WORK");
            // This operation carries only the slotid and no W32BRD_ATTR_WORKSTATUS value, unlike
            // the one that sets "1".
            oper.getInput().setPartValue("slotid", lowstationslotID);
            setoperList.add(oper);
            //高站发
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_ODU_WORK");
            oper.getInput().setPartValue("slotid", highstationslotID);
            oper.getInput().setPartValue("W32BRD_ATTR_WORKSTATUS","1");
            setoperList.add(oper);
        }
        else{//低站发、高站收
            //中频板信道带宽
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_IF_CHANNELSPACE");
            // Both ends get the same ifbandwidth value, each on its own derived IF slot and port.
            oper.getInput().setPartValue("slotid", lowIfSlotID);
            oper.getInput().setPartValue("port", lowIfPortID);
            oper.getInput().setPartValue("W32PORT_ATTR_CHANNELSPACE", rowParams.getParam("ifbandwidth").getValue());
            setoperList.add(oper);  
            
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_IF_CHANNELSPACE");
            oper.getInput().setPartValue("slotid", highIfSlotID);
            oper.getInput().setPartValue("port", highIfPortID);
            oper.getInput().setPartValue("W32PORT_ATTR_CHANNELSPACE", rowParams.getParam("ifbandwidth").getValue());
            setoperList.add(oper);

            //连续波输出状态   
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_RADIO_CARRIER_OUTPUT");
            oper.getInput().setPartValue("slotid", lowIfSlotID);
            oper.getInput().setPartValue("port", lowIfPortID);
            oper.getInput().setPartValue("W32PORT_ATTR_350MWAVESTATE", rowParams.getParam("consecutiveswavetate").getValue());
            setoperList.add(oper);
            
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_RADIO_CARRIER_OUTPUT");
            oper.getInput().setPartValue("slotid", highIfSlotID);
            oper.getInput().setPartValue("port", highIfPortID);
            oper.getInput().setPartValue("W32PORT_ATTR_350MWAVESTATE", rowParams.getParam("consecutiveswavetate").getValue());
            setoperList.add(oper);
            
            //高、低站同时下发发射功率
            int transPowerValue= Integer.valueOf(rowParams.getParam("transpower").getValue().toString());
            //高站发射功率
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_ODU_TXPOWER");
            oper.getInput().setPartValue("slotid", highstationslotID);
            // The same power value is queued for the high slot first and then the low slot, before
            // either work-status change.
            oper.getInput().setPartValue("W32BRD_ATTR_TRANSMITPOWER", Integer.valueOf(transPowerValue).toString());
            setoperList.add(oper);
            
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_ODU_TXPOWER");
            oper.getInput().setPartValue("slotid", lowstationslotID);
            oper.getInput().setPartValue("W32BRD_ATTR_TRANSMITPOWER", Integer.valueOf(transPowerValue).toString());
            setoperList.add(oper);
            
            //低站开始发
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_ODU_WORK");
            // The low slot's start is queued before the high slot's stop.
            oper.getInput().setPartValue("slotid", lowstationslotID);
            oper.getInput().setPartValue("W32BRD_ATTR_WORKSTATUS","1");
            setoperList.add(oper);
            //高站停发  
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_SET_ODU_WORK");
            oper.getInput().setPartValue("slotid", highstationslotID);
            setoperList.add(oper);
        }
        
        return setoperList;
    }
}
