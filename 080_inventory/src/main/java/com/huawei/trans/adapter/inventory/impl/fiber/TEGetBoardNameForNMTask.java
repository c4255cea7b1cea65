/*
 * Fills in element, board and port names for each entry of the request and returns those same
 * entry objects in the response. Each entry's ids are first converted to the slot and port numbers
 * the configuration data uses, then the names are looked up. Failures are marked on the entry
 * itself, while the overall response is always reported as successful.
 */
package com.huawei.trans.adapter.inventory.impl.fiber;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnNeBoardPortNameInfo;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnQueryNeBoardPortNameFromNemgrReq;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_oxc.AsnQueryNeBoardPortNameFromNemgrRsp;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;

import java.math.BigInteger;

public class TEGetBoardNameForNMTask extends
		AbstractQTask<AsnQueryNeBoardPortNameFromNemgrReq, AsnQueryNeBoardPortNameFromNemgrRsp>{


	@Override
	protected void executeTask(AsnQueryNeBoardPortNameFromNemgrReq req,
			AsnQueryNeBoardPortNameFromNemgrRsp rsp, Task task) {
		for(int i = 0 ; i<req.nameInfoList.size() ; i++){
			AsnNeBoardPortNameInfo nameinfo = req.nameInfoList.get(i);
			int neid = nameinfo.neID.intValue();
			// Slot and port ids are converted before any lookup, and the converted slot also forms
			// the board-name prefix.
			int slotid = TEBoardUtil.bigSlotToSmall(nameinfo.slotID.intValue());
			int portno = TEPortUtil.getPortNo(nameinfo.portID.intValue());
			TETransNE ne = TEServiceCenter.getTENEListIF().getNE(neid);
			// A missing element only marks the entry; its board and port names are still looked
			// up.
			if(null == ne){
				nameinfo.neName = new byte[0];
				nameinfo.result.isSuccess = false;
				// 网元不存在
				nameinfo.result.retCode = BigInteger.valueOf(1090596385L);
			}else{
				nameinfo.neName = ne.getName().getBytes();
			}
			// An empty board name gives empty bytes; otherwise the slot is put in front, so slot 5
			// with board "X" gives "5-X".
			if("".equals(TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid))){
				nameinfo.boardName = new byte[0];
			}else{
				nameinfo.boardName = (String.valueOf(slotid)+"-"+TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid)).getBytes();
			}
			String portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, portno);
			// Only the text between the first "(" and the last ")" of the port name is kept; a
			// name without both brackets marks only that entry as failed.
			int start = portname.indexOf("(");
			int end = portname.lastIndexOf(")");
			// For example "1(IN)" yields "IN", while "a(b)c(d)" yields "b)c(d".
			if(start < 0 || end <= start){
				nameinfo.portName = new byte[0];
				nameinfo.result.isSuccess = false;
			}else{
				nameinfo.portName = portname.substring(start+1, end).getBytes();
			}
			// The request entry itself is added, so the response shares its objects with the
			// request.
			rsp.nameInfoList.add(nameinfo);
		}
		rsp.result.isSuccess = true;
	}

}
