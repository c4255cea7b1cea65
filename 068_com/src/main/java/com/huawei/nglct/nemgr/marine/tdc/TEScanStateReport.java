/*
 * Keeps one report object per element and slot in a static map, reached through getTthTestReport
 * with the key "neid:slotid". Each object gathers event notices into its own Datainterface.
 * register attaches an inner TEStateReportHandler for the NSEVT_CFG_TDCMODE_STATE event. Each
 * notice appends a row of slotid, port, path and state taken from the operation's first output.
 * getReportData hands back that growing Datainterface, whose rows are never cleared here.
 */
package com.huawei.nglct.nemgr.marine.tdc;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.HashMap;
import java.util.Map;

/*
* 每个neid  的每一个slotid 都有对应的一个全局唯一的对象
*/
public class TEScanStateReport {
	private TEStateReportHandler handlereventrespond = null;
	private int neID = 0;
	private Operation oper = null;		
	/**
	 * Set by register and not reset by unregister, so hasRegisterd tells whether register has ever
	 * run on this object.
	 */
	private boolean hasRegister = false;
	/**
	 * Static and shared by all elements, mapping each "neid:slotid" key to its report.
	 */
	private static Map reportMap = new HashMap();
	
	//解析的BussinessParams 是动态数组 用作事件的返回值
	BussinessParams bussinessParams = new BussinessParams();
	//单个报告 RowParams
	RowParams rowparams = null;
	//上报数据转换为报告单元
	private Datainterface reportedData = new Datainterface();
	
	private TEScanStateReport(int neID,int slotid) {
		this.neID = neID;
		// reportedData and the handler share this same bussinessParams, so rows added by notices
		// show up through getReportData. The slotid argument is used only in the lookup key.
		reportedData.setBussinessParams(bussinessParams);
	}

	void register() {
		handlereventrespond = new TEStateReportHandler();
		oper = TECreateObjectFactory.getOperation(neID,"NSEVT_CFG_TDCMODE_STATE");
		TENECommMgr.getInstance().registerListener(oper,handlereventrespond);		
		hasRegister = true;
	}	

	public boolean hasRegisterd() {
		return this.hasRegister;
	}

	public void unregister() {
		oper = TECreateObjectFactory.getOperation(neID,"NSEVT_CFG_TDCMODE_STATE");
		TENECommMgr.getInstance().unregisterListener(oper,handlereventrespond);
	}	
	
	/**
	 * Being an inner class, each handler writes into its enclosing report's bussinessParams.
	 */
	class TEStateReportHandler implements NoticeHandler
	{
		// Part 供rowparams存储参数使用
		Part part = null;

		Param param = null;	
		
		public void handleNotice(int cmdKey, int neID, Operation oper)
		{
			/**
			 * 不存储历史事件 不加数据清理逻辑
			 */
			Output outPut = oper.getOutput(0);																// 获取部件对应的根节点
			// Every notice adds a new row, so repeated reports for the same port and path
			// accumulate rather than replace one another.
			RowParams row = new RowParams();	
			bussinessParams.addRowParams(row);
			addParam(outPut,"slotid",row);
			addParam(outPut,"port",row);
			addParam(outPut,"path",row);
			addParam(outPut,"state",row);			
		}
		
		/**
		 * Adds the part's value under the given name, or overwrites it when the row already has
		 * that name. part and param are handler fields, so they keep the last values between
		 * calls.
		 */
		void addParam(Output outPut, String retrunParam,RowParams rowparams) { 
			part = outPut.getPart(retrunParam);
	 		if (null == rowparams.getParam(retrunParam)) {
				param = new Param(retrunParam,part.getValue());
				rowparams.addParam(param);
	 		}else{
	 			rowparams.getParam(retrunParam).setValue(part.getValue());
	 		}		
		}
	}

	public Datainterface getReportData() {
		return reportedData;  	
	}	
		
	/**
	 * Example: getTthTestReport(7, 2) creates a report and stores it under "7:2", and later calls
	 * with the same pair return that same object.
	 */
	public static TEScanStateReport getTthTestReport(int neid,int slotid) { 
		// 分隔符避免不同网元和槽位拼出相同的键
		String key = neid + ":" + slotid;
		TEScanStateReport ptr = null;
		if ( null == reportMap.get(key) ) {
			ptr = new TEScanStateReport(neid,slotid);
			reportMap.put(key, ptr);
			return ptr;
		} else { 
			return (TEScanStateReport) reportMap.get(key);
		}
	}
}
