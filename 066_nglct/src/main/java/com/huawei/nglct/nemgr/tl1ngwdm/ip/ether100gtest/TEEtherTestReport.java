/*
 * Keeps, for each NE and slot, the Ethernet test result rows pushed by the NE, so a later query
 * can return them without sending commands. getTthTestReport hands out one shared instance per
 * neid-slotid pair. Its inner notice handler turns the first output message of each notice into a
 * row keyed by NE and AID, and getReportData exposes the rows gathered so far.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ether100gtest;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.uflight.tl1.TL1NoticeHandler;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 100GE测试任务上报,每个网元的每块板卡一个实例.<br>
 * 所有带有参数report="true"的查询都会直接走到这个类.<br>
 *
 */
public class TEEtherTestReport {
	
	private boolean hasRegister = false;
	private int neID;
	private TL1Operation oper;
	
	/**
	 * Shared across all NEs, keyed by neid and slotid joined by "-".
	 */
	private static Map reportTabble = new Hashtable();
	/**
	 * Static and shared by every instance. The key is the NE id and AID joined by "-", so NE 7
	 * with AID X gives 7-X.
	 */
	private static Map portRowTable = new Hashtable();//aid ---- RowParams
	
	BussinessParams bussinessParams = new BussinessParams();

	RowParams rowparams = null;
	
	private Datainterface reportedData = new Datainterface();

	private TEEtherTestReport(int neID, int slotid) {
		this.neID = neID;
		// reportedData wraps bussinessParams, so rows the handler adds show up in getReportData
		// with no further copying.
		reportedData.setBussinessParams(bussinessParams);
	}
	
	public void register(){

		hasRegister = true;
	}
	
	public boolean hasRegisterd() {
		return hasRegister;
	}
	
	public void unregister() {
		
	}

	/**
	 * 上报通知处理逻辑.
	 *
	 */
	class TETL1Ether100GTestReportHandler implements TL1NoticeHandler {
		Part part = null;
		Param param = null;

		/**
		 * A new Param is named by the part's convert name, and the existence check uses the same name.
		 */
		void addParam(HashMap partMap, String retrunParam, RowParams row) {

			// Expects retrunParam to be present in partMap. A later value for the same converted
			// name overwrites the earlier one.
			part = (Part) partMap.get(retrunParam);
			if (null == row.getParam(part.getConvert())) {
								
				param = new Param(part.getConvert(), part.getValue());
				row.addParam(param);
			} else {
				
				row.getParam(part.getConvert()).setValue(part.getValue());
			}
		}
		
	    /**
	     * 自动上报数据回调.
	     * @param cmdKey
	     * @param neid
	     * @param oper
	     * 
	     */
		public void handleNotice(String cmdKey, long neid, TL1Operation oper) {
			int neID = (int) neid;
			Part part = null;
			OutMsg[] output = oper.getOutMsg();
			// Only the first output message of the notice is read.
			HashMap partMap = TETL1CommonUtil.getOutMsgPart(output[0]);
			// 按 网元-AID 区分每一行
			part = (Part) partMap.get("AID");
			String aid = part.getValue();
			String key = neID + "-" + aid;
			// A new row is both appended to this instance's bussinessParams and stored in the
			// shared table. Later notices for the same NE and AID find it there and refresh it in
			// place instead of adding another row.
			RowParams row = (RowParams) portRowTable.get(key);
			if(null == row) {
				row = new RowParams();
				
				// 如果没有存过
				bussinessParams.addRowParams(row);
				portRowTable.put(key, row);
			}
			
			// aid字段
			addParam(partMap, "AID", row);
			addParam(partMap, "IPFLAG", row);
			addParam(partMap, "TXOCTETS", row);
			addParam(partMap, "TXETHFCS", row);
			addParam(partMap, "RXOCTETS", row);
			addParam(partMap, "RXETHFCS", row);		
			
		}
	}

	public Datainterface getReportData() {
		return reportedData;
	}

	/**
	 * On the first request for a key the instance is created and stored, e.g. neid 5 and slot 2
	 * give key 5-2; later requests return the stored instance.
	 */
	public static TEEtherTestReport getTthTestReport(int neid, int slotid) {
		String key = String.valueOf(neid) + "-" + slotid;
		TEEtherTestReport etr = null;
		if(null == reportTabble.get(key)) {
			etr = new TEEtherTestReport(neid, slotid);
			reportTabble.put(key, etr);
			
			return etr;
		}			 
		
		return (TEEtherTestReport) reportTabble.get(key);	
	}
	
	
	
}
