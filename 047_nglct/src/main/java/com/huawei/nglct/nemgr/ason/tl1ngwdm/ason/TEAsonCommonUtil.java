/*
 * Static helpers for ASON views. getAID turns an interface index into a port AID by sending
 * RTRV-INTFINDEX through sendMessages and reading PORTINFO with handleAidMessage. handlePortName
 * turns an AID into a shelf-slot, board and port label, and convertTimeFormat rewrites
 * dash-separated times with colons.
 */
package com.huawei.nglct.nemgr.ason.tl1ngwdm.ason;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>功能描述：ASON公用类 </p>
 */
public class TEAsonCommonUtil {
	
	/***********************************************************************
	 * AON添加获取端口名字
	 * 					
	 * @param index
	 * @param neid  
	 * @return String
	 ***********************************************************************/
		public static String getAID(String index, int neid) {
			String aid = "";
			ArrayList queryOperList = new ArrayList();
			int decimalIndex = 0;
			// Any string containing 0X or 0x is read as hex from its third character on, so "0x1A"
			// becomes 26 while "42" stays 42; this parsing sits outside the try, so a malformed
			// index throws NumberFormatException to the caller.
			if (index.indexOf("0X") != -1 || index.indexOf("0x") != -1) {
				decimalIndex = Integer.parseInt(index.substring(2), 16);
			} else {
				decimalIndex = Integer.parseInt(index);
			}
			try {
				TL1Definitions definitions = TECreateObjectFactory.parseTL1DesFile(neid);
				TL1Operation tl1Operation = definitions.getTL1Operation("RTRV-INTFINDEX");
				InMsg input = tl1Operation.getInMsg();
				input.getPart("INDEX").setValue(String.valueOf(decimalIndex));
				queryOperList.add(tl1Operation);
				int result = sendMessages(neid, queryOperList);
				// The AID is read only when the send returns 0 and the first reply's completion
				// code is 0; any other outcome, or any exception, returns the empty string.
				if (result == 0) {
					OutMsg output = tl1Operation.getOutMsg(0);
					if (output.getFault().getCompletionCode() == 0) {
						aid = handleAidMessage(queryOperList);
					}
				}
			} catch (Exception e) {
				TELogFactory.getNormalLogger().error("RTRV-INTFINDEX Failed!", e);
			}
			return aid;
		}
		
		/**
		 * 向网元下发TL1命令，返回结果码
		 * 
		 * @param neid
		 * @param tl1OperList
		 * @return
		 */
		public static int sendMessages(int neid, ArrayList tl1OperList) {
			int retCode = 0;
			OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, 30);
			// A null result also yields 0, the same code callers test for success.
			if (null != result) {
				retCode = result.retCode;
			}
			return retCode;
		}

		/**
		 * Description：从查询结果中取出PORTINFO的值
		 * 
		 * @param queryOperList
		 * @return
		 */
		public static String handleAidMessage(ArrayList queryOperList) {
			String aid = "";
			HashMap hm = null;
			for (int i = 0, n = queryOperList.size(); i < n; i++) {
				TL1Operation tl1Operation = (TL1Operation) queryOperList.get(i);
				OutMsg[] outs = tl1Operation.getOutMsg();
				for (int j = 0, m = outs.length; j < m; j++) {
					OutMsg out = outs[j];
					hm = TETL1CommonUtil.getOutMsgPart(out);
					Part typePart = (Part) hm.get("PORTINFO");
					// Every reply of every operation is scanned, and a later non-null PORTINFO
					// overwrites an earlier one, so the last one found wins; when none is found
					// the result is "".
					if (typePart != null && typePart.getValue() != null) {
						aid = typePart.getValue();
					}
				}
			}
			return aid;
		}
		
		
		/**
		 *处理端口名称
		 * 			
		 * @param AID
		 * @param neID  
		 * @return String
		 */
		public static String handlePortName(String AID,int neID){
			// The AID is split and its fields 0 and 3 are used before the slot is checked, so the
			// AID must parse even when the result will be "/".
			if(neID == -1){
				return "/";
			}
			int slotid = 0;
			int portid = 0;
			int boardType = 0;
			String boardName = "UNKNOWN";
			String portName = "("+"UNKNOWN"+")";
			String []aids = TETL1CommonUtil.parseAID(AID, neID);
			slotid = TETL1CommonUtil.getNMSlotStr(AID, neID);
			portid = TETL1CommonUtil.getNMPortNOFromNEPort(aids[0], slotid, Integer.parseInt(aids[3]), neID);
			if(slotid == 0 || slotid == -1){
				return "/";
			}
			boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotid);
			boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neID,boardType);
			// When the NM port number is 0 or -1 the physical-port number is tried and the label
			// becomes, for example, 3(UNKNOWN); otherwise the configured port name is used.
			if(portid == 0 || portid == -1){
				portid = TETL1CommonUtil.getNMPortNOFromNEPhyPort(aids[0], slotid, Integer.parseInt(aids[3]), neID);
				portName = portid+ "("+"UNKNOWN"+")";
			}else{
				portName = TEConfigurationDataMgr.getInstance().getPortName(neID, slotid, boardType, portid);
			}
			String showSlot = TETL1CommonUtil.getShelfSlotName(neID, slotid);
			// The result joins the shelf-slot name, the board type name and the port label with
			// dashes.
			return showSlot + "-" + boardName + "-" +portName;
		}
		
		/**
		 * 对时间格式进行转换
		 * 			
		 * @param timeStr
		 * @return String
		 */
		public static String convertTimeFormat(String timeStr){
			String []newTimeStr = timeStr.split("-");
			// Exactly three dash-separated fields are required: "10-20-30" becomes "10:20:30",
			// while "10-20" or "1-2-3-4" give "".
			if(newTimeStr.length == 3){
				return newTimeStr[0] + ":"+ newTimeStr[1] +":" + newTimeStr[2];
			}else{
				return "";
			}
		}
		
}
