/*
 * Caches Ethernet test counter notices pushed by the device, keyed by network element and then by
 * slot, in a lazily created singleton. register creates a TEEtherTestReportHandler and subscribes
 * it through TENECommMgr to the NSEVT_ETHN_TEST_COUNT operation of one element. Each notice the
 * handler receives becomes one RowParams row, stored through addReportData. getReportData hands
 * the stored rows to callers such as TEQueryEtherTest. unregister passes the handler from the
 * latest register call, so it must follow register on this instance.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethertest;

import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class TEEtherTestReport
{
	/**
	 * Set by register and passed again by unregister, because the same listener object is used to
	 * remove the subscription.
	 */
	private TEEtherTestReportHandler reportHandlerEvent = null;
	
	/**
	 *  是否已经注册
	 */
	private boolean hasRegister = false;
	
	/**
	 * 唯一实例对象
	 */
	private static TEEtherTestReport reportInstance = null;
	
	/**
	 *  每个槽位最大缓存的上报数据条数
	 */
	private static final int MAX_NUMBER = 100;
	
	/**
	 *  业务数据缓存
	 */
	private TETimeBuffer<Integer, Hashtable<Integer, List<RowParams>>> reportDatas = new TETimeBuffer<Integer, Hashtable<Integer, List<RowParams>>>(
			MAX_NUMBER / 2);
	
	/**
	 * 缺省的构造函数
	 */
	private TEEtherTestReport()
	{
	}
	
	/**
	 * 
	 * <b>功能描述：</b> 获得唯一实例对象
	 * @return 唯一实例对象
	 */
	public static synchronized TEEtherTestReport getInstance()
	{
		// The method is synchronized, so concurrent first callers all receive the one instance
		// created here.
		if(reportInstance == null)
		{
			reportInstance = new TEEtherTestReport();
		}
		return reportInstance;
	}
	
	/**
	 *<b>功能描述:</b> 注册<br>
	 * @param neID 要注册的网元ID
	 */
	void register(int neID)
	{
		// Each call creates a new handler and overwrites this reference, and unregister only
		// passes the handler from the latest call.
		reportHandlerEvent = new TEEtherTestReportHandler();
		Operation oper = TECreateObjectFactory.getOperation(neID, "NSEVT_ETHN_TEST_COUNT");
		TENECommMgr.getInstance().registerListener(oper,reportHandlerEvent);
		hasRegister = true;
	}
	
	/**
	 * 
	 * <b>功能描述：</b> 是否已经注册上。
	 * @return true表示注册上，false表示未注册上。
	 */
	public boolean hasRegisterd()
	{
		return hasRegister;
	}
	
	/**
	 * 
	 *<b>功能描述:</b> 撤销注册<br>
	 * @param neID
	 */
	public void unregister(int neID)
	{
		Operation oper = TECreateObjectFactory.getOperation(neID, "NSEVT_ETHN_TEST_COUNT");
		TENECommMgr.getInstance().unregisterListener(oper,reportHandlerEvent);
	}
	
	/**
	 * 
	 *<b>功能描述:</b> 添加上报数据<br>
	 * @param neid
	 * @param slotid
	 * @param row
	 */
	public void addReportData(int neid, int slotid, RowParams row)
	{
		// The per-element map is created when the first row for that element arrives and is put
		// into the buffer; later rows for the same element add to that same map.
		Hashtable<Integer, List<RowParams>> nedataTemp = reportDatas.getDataNotRefresh(neid);
		if(nedataTemp == null)
		{
			nedataTemp = new Hashtable<Integer, List<RowParams>>();
			reportDatas.put(neid,nedataTemp);
		}
		List<RowParams> slotdataTemp = nedataTemp.get(slotid);
		if(slotdataTemp == null)
		{
			slotdataTemp = new ArrayList<RowParams>();
			nedataTemp.put(slotid,slotdataTemp);
		}
		// Each slot keeps at most 100 rows. When the list is full, the oldest row at index 0 is
		// dropped before the new one is appended, so the list stays oldest-first.
		if(slotdataTemp.size() >= MAX_NUMBER)
		{
			slotdataTemp.remove(0);
		}
		
		slotdataTemp.add(row);
	}
	
	/**
	 *<b>功能描述:</b> 获得上报数据<br>
	 * @param neid
	 * @param slotidTemp
	 * @return
	 */
	public List<RowParams> getReportData(int neid, int slotidTemp)
	{
		// Returns null when nothing is cached for the element or slot. Otherwise it returns the
		// stored list itself, which later notices keep changing; TEQueryEtherTest clones each row
		// it returns.
		List<RowParams> resultTemp = null;
		Hashtable<Integer, List<RowParams>> nedata = reportDatas.getDataNotRefresh(neid);
		if(nedata != null)
		{
			resultTemp = nedata.get(slotidTemp);
		}
		return resultTemp;
	}
	
	/**
	 * 以太网测试计数上报的处理器
	 */
	class TEEtherTestReportHandler implements NoticeHandler
	{
		
		/**
		 *  存放临时的part对象
		 */
		Part part = null;
		Param param = null;
		
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void handleNotice(int cmdKey, int neID, Operation oper)
		{
			// Only the first output is read. A non-numeric slotid throws NumberFormatException out
			// of this method before anything is stored.
			Output outPutTemp = oper.getOutput(0);
			
			int slotid = Integer.parseInt(outPutTemp.getPart("slotid").getValue());
			
			RowParams row = new RowParams();
			
			// Six named parts are copied under the same names, and portid stays in its raw numeric
			// form; TEQueryEtherTest matches needReport against that raw value.
			addParam(outPutTemp, "slotid",row);
			addParam(outPutTemp, "portid",row);
			addParam(outPutTemp, "responseCounter",row);
			addParam(outPutTemp, "receiveCounter",row);
			addParam(outPutTemp, "sendCounter",row);
			addParam(outPutTemp, "testFrameState",row);
			
			addReportData(neID,slotid,row);
			
			
		}
		
		/**
		 * 
		 *<b>功能描述:</b> 将上报中的参数添加或更新到行数据中<br>
		 * @param outPut
		 * @param retrunParamTemp
		 * @param row
		 */
		void addParam(Output outPut, String retrunParamTemp,RowParams row)
		{
			// Uses the handler's part and param fields as scratch space, overwritten on every
			// call. An existing parameter of the same name is updated in place rather than added a
			// second time.
			part = outPut.getPart(retrunParamTemp);
			if(null == row.getParam(retrunParamTemp))
			{
				param = new Param(retrunParamTemp, part.getValue());
				row.addParam(param);
			}
			else{
				row.getParam(retrunParamTemp).setValue(part.getValue());
			}
		}
	
	}
}
