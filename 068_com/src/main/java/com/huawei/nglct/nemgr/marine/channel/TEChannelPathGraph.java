/*
 * Serves a request for the channel-path tree of one board. It reads the slot from the request and
 * builds the function-block list through TEChannelDataMgr. It sorts that list and turns each block
 * into an output row of its attributes plus a top alarm level worked out from the NE's alarm list.
 * performBussinessProcess must run first, because it sets the neid, slotID and boardtype fields
 * that geAlarmStatus and descToString read.
 */
package com.huawei.nglct.nemgr.marine.channel;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TELCTFunBlockComparator;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.nemgr.marine.TENE_MARINE;
import com.huawei.nglct.nemgr.marine.common.TENEExplorerCommonForLogBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class TEChannelPathGraph extends TENEExplorerCommonForLogBean
{ 
   
    private int boardtype = -1;
    private int slotID = -1;
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.user = user;
        this.outputData = new Datainterface();;
        String slotinfo = inputData.getBussinessParams().getRowParams(0).getParam(
                "slotID").getValue();
        // A missing or non-numeric slotID parameter makes parseInt throw NumberFormatException,
        // which this method does not catch.
        this.slotID = Integer.parseInt(slotinfo);
        // Must be set before getChannelData, since geAlarmStatus uses it to fetch the board's
        // supported alarm list.
        this.boardtype=TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        getChannelData(neid, slotID);
        // Error code 0 is set after getChannelData, because that call replaces outputData with a
        // fresh object.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        if(this.isNeedOperationlog())
        {
           this.writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    public void getChannelData(int neID, int slotID) {
        List funblockList = TEChannelDataMgr.getInstance().getLctFunBlockList(neID, slotID);
        TELCTFunBlockComparator comparator = new TELCTFunBlockComparator();
        // The rows follow the comparator's order, not the order in which TEChannelDataMgr built
        // the list.
        Collections.sort(funblockList, comparator);
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        for (int i = 0; i < funblockList.size(); i++) {
            TELCTFunBlock fb = (TELCTFunBlock) funblockList.get(i);
            RowParams rowParam = new RowParams();
            rowParam.addParam("id", fb.id);
            rowParam.addParam("pid", fb.pid);
            rowParam.addParam("name", fb.name);
            rowParam.addParam("portID", String.valueOf(fb.portid));
            rowParam.addParam("pathID", String.valueOf(fb.pathid));
            rowParam.addParam("canDelPort", String.valueOf(fb.canDelPort));
            rowParam.addParam("canModifyPort", String.valueOf(fb.canModifyPort));
            rowParam.addParam("functionType", String.valueOf(fb.functionType));
            rowParam.addParam("loopback", String.valueOf(fb.loopback));
            rowParam.addParam("payload", String.valueOf(fb.payload));
            rowParam.addParam("portName", fb.portName);
            rowParam.addParam("portStatus", String.valueOf(fb.portStatus));
            rowParam.addParam("usageState", String.valueOf(fb.usageState));
            // Reset here so that a block skipped by the check below reports 0.
            fb.topAlarmLevel = 0;
            if (fb.pathid >= 0) {
                geAlarmStatus(neID, slotID, fb);
            }
         
            rowParam.addParam("topAlarmLevel", String.valueOf(fb.topAlarmLevel));
            outputData.getBussinessParams().addRowParams(rowParam);
        }
    }

    /**
     * Keeps, in topAlarmLevel, the smallest level among the NE alarms that match this block's
     * type, port and slot. The level starts at 0 and the first match sets it. For example,
     * matching alarms with levels 3 then 2 leave 2. For a path id above 0 the alarm's path must
     * also equal it. For a path id of 0 the alarm counts once for each entry in the board's
     * supported list that has the same type, port and path.
     */
    private void geAlarmStatus(int neID, int slotID, TELCTFunBlock funblock) {
		// The cast assumes the NE is a TENE_MARINE; an NE that is not found gives null, and
		// calling getAlarmList on it throws NullPointerException.
		TENE_MARINE neobj = (TENE_MARINE) TENEListMgr.getInstance()
				.getNE(neID);
		Vector alarams = neobj.getAlarmList();
		ArrayList SupportAlmList = TEAlarmDataMgr.getInstance()
				.getAlarmFbList(boardtype);
		funblock.topAlarmLevel = 0;
		int size = alarams.size();
		for (int i = 0; i < size; i++) {
			TEAlarm alarm = (TEAlarm) alarams.get(i);
			int slot = alarm.getSlotID();
			int port = alarm.getPort();
			int path = alarm.getPath();
			int fbType = alarm.getFuncBlock();
			if (funblock.pathid > 0) {
				if ((fbType == funblock.functionType) && (port == funblock.portid)
						&& (slot == slotID) && (path == funblock.pathid)) {
					int AlarmLevel = alarm.getAlarmLevel();
					if (funblock.topAlarmLevel > 0) {
						if (AlarmLevel < funblock.topAlarmLevel) {
							funblock.topAlarmLevel = AlarmLevel;
							// Moves on to the next alarm, so a still lower alarm further down
							// the list is seen.
							continue;
						}
					} else {
						funblock.topAlarmLevel = AlarmLevel;
					}
				}

			} else if ((fbType == funblock.functionType) && (port == funblock.portid)
					&& (slot == slotID)) {

				for (int k = 0, size2 = SupportAlmList.size(); k < size2; k++) {
					TEAlmFBObj alarmFb = (TEAlmFBObj) SupportAlmList.get(k);
					if (alarmFb.m_usFBType == fbType && alarmFb.m_usPortID == port
							&& alarmFb.m_usPathID == path) {
						int AlarmLevel = alarm.getAlarmLevel();
						if (funblock.topAlarmLevel > 0) {
							if (AlarmLevel < funblock.topAlarmLevel) {
								funblock.topAlarmLevel = AlarmLevel;
							}
						} else {
							funblock.topAlarmLevel = AlarmLevel;
						}
					}
				}
			}
		}
	}
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        
    }

    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
    
    @Override
    protected String descToString(Datainterface inputData)
    {
        // Produces "NEName-subrack-slot-boardName", using the numeric neid when the NE is not
        // found. The subrack part and its "-" are left out when the subrack name is empty.
        StringBuffer strBuf = new StringBuffer("");
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        if (!subrackName.equals("")) {
            subrackName = subrackName + "-";
        }
        if(null == neObj)
        {
        strBuf.append(neid)
            .append("-")
            .append(subrackName)
            .append(TEBoardUtil.getSlotIDFromSlot(neid, slotID))
            .append("-")
            .append(boardName);
        }
        else
        {
        strBuf.append(neObj.getNEName())
            .append("-")
            .append(subrackName)
            .append(TEBoardUtil.getSlotIDFromSlot(neid, slotID))
            .append("-")
            .append(boardName);
        }
        return strBuf.toString();
    }
}
