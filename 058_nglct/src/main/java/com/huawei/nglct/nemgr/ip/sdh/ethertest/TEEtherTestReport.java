package com.huawei.nglct.nemgr.ip.sdh.ethertest;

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

/**
 * Collects the reported Ethernet test counters of one NE slot.
 * 
 */
public class TEEtherTestReport
{
	private int neID;
	private int slotid;
	private Operation oper;
	private boolean hasRegister = false;
	/**
	 * Shared across all instances, keyed by NE ID and slot ID joined by "-", so one report object
	 * exists per NE and slot.
	 */
	private static Map reportMap = new HashMap();
	/**
	 * Rows are keyed by NE, slot and port ID joined by "_", so a repeated report
	 * for a port updates its existing row.
	 */
	private static Map portRowMap = new HashMap();
	BussinessParams bussinessParams = new BussinessParams();
	RowParams rowparams = null;
	private Datainterface reportedData = new Datainterface();

	private TEEtherTestReport(int neID, int slotid)
	{
		this.neID = neID;
		this.slotid = slotid;
		// The row container is attached once here; rows added later by the handler show up in the
		// returned data.
		reportedData.setBussinessParams(bussinessParams);
	}
	
	private TEEtherTestReportHandler handlerevent = null;
	/**
	 * Listens for Ethernet test counter events of this NE; callers check hasRegisterd first so the
	 * listener is added only once.
	 */
	void register()   //注册消息
	{
		handlerevent = new TEEtherTestReportHandler();
		oper = TECreateObjectFactory.getOperation(neID,"NSEVT_ETHN_TEST_COUNT");
		TENECommMgr.getInstance().registerListener(oper,handlerevent);
		hasRegister = true;
	}

	public boolean hasRegisterd()
	{
		return hasRegister;
	}
	/**
	 * Looks up the operation again and removes the listener created in register; hasRegister is
	 * left true.
	 */
	public void unregister()
	{
        oper = TECreateObjectFactory.getOperation(neID,"NSEVT_ETHN_TEST_COUNT");
        TENECommMgr.getInstance().unregisterListener(oper, handlerevent);
	}
	class TEEtherTestReportHandler implements NoticeHandler
	{
		Part part = null;
		Param param = null;
		@SuppressWarnings("unchecked")
		public void handleNotice(int cmdKey, int neID, Operation oper) 
		{
			Output outPut = oper.getOutput(0);
			// Listeners are registered per command, so events of every NE and slot arrive here;
			// only those of this report's NE and slot are kept.
			if (neID != TEEtherTestReport.this.neID || !String.valueOf(slotid).equals(outPut.getPart("slotid").getValue()))
			{
				return;
			}
			String portid = outPut.getPart("portid").getValue();
			// For example NE 1, slot 2, port 3 gives key "1_2_3".
			String key = String.valueOf(neID) + "_" + slotid + "_" + portid;
			RowParams row = (RowParams)portRowMap.get(key);
			if(null == row)
			{
				row = new RowParams();
				
				// A new row is added to the shared business params as well as the map, so it
				// becomes visible through getReportData.
				bussinessParams.addRowParams(row);
				portRowMap.put(key, row);
			}
			addParam(outPut,"slotid",row);
			addParam(outPut,"portid",row);
			addParam(outPut,"responseCounter",row);
			addParam(outPut,"receiveCounter",row);
			addParam(outPut,"sendCounter",row);
			addParam(outPut,"testFrameState",row);
		}
		/**
		 * Adds the part's value as a new param, or overwrites the existing one, so each row keeps
		 * a single entry per name.
		 */
		void addParam(Output outPut,String retrunParam,RowParams row)
		{
			part = outPut.getPart(retrunParam);
			if(null == row.getParam(retrunParam))
			{
				param = new Param(retrunParam, part.getValue());
				row.addParam(param);
			}
			else 
			{
				row.getParam(retrunParam).setValue(part.getValue());
			} 
		}
	}

	public Datainterface getReportData()
	{
		return reportedData;
	}

	/**
	 * Returns the cached report for this NE and slot, creating and caching it on the first call.
	 */
	public static TEEtherTestReport getTthTestReport(int neid, int slotid)
	{
		String key = String.valueOf(neid)+ "-" + String.valueOf(slotid);
		TEEtherTestReport etr = null;
		if (null == reportMap.get(key)) {
			etr = new TEEtherTestReport(neid, slotid);
			reportMap.put(key, etr);
		} else {
			return (TEEtherTestReport) reportMap.get(key);
		}
		return etr;
	}
}
