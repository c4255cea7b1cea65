/*
 * Lists each port on each board of a network element with its slot, board type and name, port
 * number, port name, up/down status and whether a logical port exists on it. Alarms are fetched
 * once per call. In integrated mode an alarm query is sent to the element and each returned alarm
 * object is parsed; otherwise the element's stored alarm list is copied. A port is reported down
 * when any of three alarm IDs is raised on its slot and port. The response always carries error
 * code 0, whatever the alarm query returned.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.eline_fo;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class TEGetAlvailableRes implements TENEMgrInterface {
	/**
	 * Values written to the portstatus field; up is the default when no matching alarm is found.
	 */
	private static final String PORT_STATUS_DOWN = "0";
	private static final String PORT_STATUS_UP = "1";
    /**
     * Alarm IDs that mark a port as down in getPortUpDownStatus.
     */
    private static final int ETH_LOS = 0xeb;
    private static final int MW_LOF = 0x277;
	private static final int ETH_LINK_DOWN = 0x31f9;
	private static final String PORT_STATUS_PARAM = "portstatus";
    private static final String PORT_EXIST_PARAM = "portisexist";
    /**
     * Timeout passed with the alarm query command.
     */
    private static final int TIME_OUT = 20;
	@Override
	public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user ,String ipAddress) {
		// 定义出参
		Datainterface df = new Datainterface();
		// 设置出参BussinessParams对象
		BussinessParams bp = getAvaliablePortBussiness(neID);
		df.setBussinessParams(bp);
		ErrorMessage errorMessage = new ErrorMessage();
		// Code 0 is set unconditionally; a failed alarm query only shortens the alarm list and
		// never surfaces as an error here.
		errorMessage.setErrorcode(String.valueOf(0));
		errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
		df.setErrorMessage(errorMessage);
		return df;
	}
	
    /**
     * Returns the element's current alarms. In integrated mode it queries with slot, event tag and
     * object type all set to 0, and returns an empty list if the send fails or the first output's
     * fault code is not 0. Otherwise it copies the alarm list of the element held by the
     * configuration data manager.
     */
    public List<TEAlarm> getNEAlarmList(int neId)
    {
        List<TEAlarm> alarmList = new ArrayList<TEAlarm>();
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            TEAlmObjTypeMgr almObjType = new TEAlmObjTypeMgr(neId);
            List<Operation> operationList = new ArrayList<Operation>();
            Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ALM_GET_CURDATA_EXT_WEX");
            oper.getInput().setPartValue("slotID", "0");
            oper.getInput().setPartValue("eventTag", "0");
            oper.getInput().setPartValue("objType", "0");
            operationList.add(oper);
            OperationResult result = TENECommMgr.getInstance().sendCommand(neId, operationList, TIME_OUT);
            if (result.retCode != 0 || !operationList.get(0).getOutput(0).getFault(0).getCode().equals(String.valueOf(0)))
            {
                return alarmList;
            }
            oper = operationList.get(0);
            Output output = null;
            int paramLen = 0;
            String txtParam = "";
            TEPfmMonObjID monObj = null;
            TEAlmObjTypeData almObjTypeObj = null;
            TEAlarm alarm = null;
            for (int i = 0, len = oper.getOutputCount(); i < len; i++)
            {
                output = oper.getOutput(i);
                // paraLen is doubled to get the number of characters taken from textPara, e.g.
                // paraLen 6 takes the first 12 characters; a textPara shorter than that throws
                // StringIndexOutOfBoundsException.
                paramLen = Integer.parseInt(output.getPartValue("paraLen"));
                txtParam = output.getPartValue("textPara");
                almObjTypeObj = almObjType.getAlmObjTypeData(Integer.parseInt(output.getPartValue("objType")));
                // Outputs with zero length, an object type unknown to the type manager, or no text
                // are skipped rather than turned into alarms.
                if ((paramLen != 0) && (almObjTypeObj != null) && (txtParam != null))
                {
                    String paraValue = txtParam.substring(0, paramLen * 2);
                    byte[] objByte = paraValue.getBytes();
                    monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                    alarm = new TEAlarm();
                    // Each alarm keeps the serial number, uses eventTag as its alarm ID, and takes
                    // slot, port and path from the parsed object.
                    alarm.setEvtSerialNum(Integer.parseInt(output.getPartValue("evtSerialNum")));
                    alarm.setAlarmID(Integer.parseInt(output.getPartValue("eventTag")));
                    alarm.setSlotID(monObj.getSlotID());
                    alarm.setPort(monObj.getPortID());
                    alarm.setPath(monObj.getPathID());
                    alarmList.add(alarm);
                    
                }
            }
        }
        else
        {
            TENE ne = TEConfigurationDataMgr.getInstance().getNE(neId);
            alarmList.addAll(ne.getAlarmList());
        }
        return alarmList;
    }

    /**
     * Returns false for every call, so this query asks for no operation log entry.
     */
    public boolean isNeedOperationlog() {
        return false;
    }
	
	/**
	 * 使用NEList和PortModel中的对应接口，获取网元中单板信息和端口信息，构造输出对象
	 * @param neid
	 * @return BussinessParams对象
	 */
	private BussinessParams getAvaliablePortBussiness(int neid){
		BussinessParams bp = new BussinessParams();
		TENE ne = TENEListMgr.getInstance().getNE(neid); 
        Vector boards = ne.getBoardList();
        List portlist = null;
        RowParams row = null;
        Param param = null;
		TEConfigurationDataMgr dataMgr = TEConfigurationDataMgr.getInstance();
		TEPortModelConfigurationDataMgr cfgMgr = TEPortModelConfigurationDataMgr.getInstance();
		// The alarm list is fetched once here and reused for every port of every board.
		List<TEAlarm> alarmList = getNEAlarmList(neid);
		int size = boards.size();
		for (int i = 0; i < size; i++)
		{
			TEBoard board = (TEBoard) boards.get(i);
			// Port numbers come from the board type's port list; below they are deduplicated and
			// sorted, so a list of 3, 1, 3 yields rows for ports 1 and 3.
			portlist = TEConfigurationDataMgr.getInstance().getBoardPortList(neid, board.getBoardType());
			int slotid = board.getSlotID();
			List portListTemp = new ArrayList();
			// Logical ports of the two type codes 0x70a and 0x707 on this slot decide which port
			// numbers are reported as existing.
			portListTemp.addAll(cfgMgr.getLogicPortList(neid, slotid, 0x70a));
			portListTemp.addAll(cfgMgr.getLogicPortList(neid, slotid, 0x707));
			List<Integer> existportlist = new ArrayList<Integer>();
			existportlist.clear();
			for(int j = 0, len1 = portListTemp.size(); j < len1; j++){
				TEPort port = (TEPort)portListTemp.get(j); 
				int portid = port.getPortNo();
				existportlist.add(portid);
			}
			Set<Integer> existportSet = new HashSet<Integer>(existportlist);
			// The HashSet drops duplicate port numbers, and the sort afterwards restores ascending
			// order, since a HashSet gives no defined order.
			Set<Integer> portSet = new HashSet<Integer>(portlist);
			portlist = new ArrayList<Integer>(portSet);
			Collections.sort(portlist);
			TELogFactory.getNormalLogger().info("Get "+board.getBoardName() + " portlist"+ portlist.toString());
			for(int j = 0, len1 = portlist.size(); j < len1; j++){
				row = new RowParams();
				param = new Param("slotid",String.valueOf(board.getSlotID()));
				row.addParam(param);
				param = new Param("boardType",String.valueOf(board.getBoardType()));
				row.addParam(param);
				param = new Param("boardName", board.getBoardName());
				row.addParam(param);
				param = new Param("portid", String.valueOf(portlist.get(j)));
				row.addParam(param);
				// The port name is looked up by slot, board type and port number for each row.
				String portName = dataMgr.getPortNameForPTN(neid, board.getSlotID(), board.getBoardType(), (Integer)portlist.get(j));
				param = new Param("portname", portName);
				row.addParam(param);
				String portStatus = getPortUpDownStatus(neid, alarmList, board.getSlotID(), (Integer)portlist.get(j));
				param = new Param(PORT_STATUS_PARAM, portStatus);
				row.addParam(param);
				// portisexist is 1 when a logical port of either type has this port number, else
				// 0.
				boolean portexist = existportSet.contains(portlist.get(j));
				if(portexist){
				    param = new Param(PORT_EXIST_PARAM, "1");
				}
				else {
				    param = new Param(PORT_EXIST_PARAM, "0");
				}
				row.addParam(param);
				bp.addRowParams(row);
			}
		}
		return bp;
	}

    /**
     * Scans the alarms in order and stops at the first one whose ID is ETH_LOS, MW_LOF or
     * ETH_LINK_DOWN and whose slot and port both match; e.g. ETH_LOS on slot 3, port 2 marks only
     * that port down. Returns 1 when nothing matches, including for an empty list.
     */
    private static String getPortUpDownStatus(int neid, List<TEAlarm> alarmList, int slotid, int portid) {
        String portstatus = PORT_STATUS_UP;
        for (int i = 0, len = alarmList.size(); i < len; i++) {
            TEAlarm tempAlarm = (TEAlarm) alarmList.get(i);
            if ((tempAlarm.getAlarmID() == ETH_LOS || tempAlarm.getAlarmID() == MW_LOF
                    || tempAlarm.getAlarmID() == ETH_LINK_DOWN)
                    && (tempAlarm.getSlotID() == slotid) && (tempAlarm.getPort() == portid)) {
                portstatus = PORT_STATUS_DOWN;
                break;
            }
        }
        return portstatus;
    }
}
