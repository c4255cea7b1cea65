/*
 * Applies VLAN switch settings to ERPS rings as a modify operation. decode turns the request's ASN
 * entries into ErpsVlanSwitch objects and groups them into one ErpsVlanSwitchTable per device ID
 * and ring ID. For each entry it adds the entry's exchange VLAN to the ring's virtual-channel VLAN
 * bitmap, then records the Erps modify, the table modify and the entry creates in the transaction
 * context. encode later reads the ErpsVlanSwitchTable change record from that context to build the
 * result code and to return the tables' entries.
 */
package com.huawei.trans.ptn.erps.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSSetVlanSwitchReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSSetVlanSwitchRsp;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSVlanSwitchTable;
import com.huawei.trans.ptn.erps.common.ErpsService;
import com.huawei.trans.ptn.erps.common.ErpsUtil;
import com.huawei.trans.ptn.erps.translation.asn.AsnERPSVlanSwitchTableTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.erps.model.Erps;
import com.huawei.vmf.adapter.fservice.erps.model.ErpsVlanSwitch;
import com.huawei.vmf.adapter.fservice.erps.model.ErpsVlanSwitchTable;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.common.InterfaceUtil;
import com.huawei.vmf.common.tool.BitMapUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * 该类用于erps天透传功能设置
 * 
 */
public class QAsnERPSSetVlanSwitchTask extends
		AbstractConfigQTask<QAsnERPSSetVlanSwitchReq, QAsnERPSSetVlanSwitchRsp>
{
	/**
	 * Runs as a MODIFY operation and registers an ErpsService for both the table class and the
	 * entry class that decode records changes for.
	 */
	public QAsnERPSSetVlanSwitchTask()
	{
		super(EOperationType.MODIFY);
		this.addMoCompositeService(ErpsVlanSwitchTable.class, new ErpsService<>(ErpsVlanSwitchTable.class));
		this.addMoCompositeService(ErpsVlanSwitch.class, new ErpsService<>(ErpsVlanSwitch.class));
	}
	
	@Override
	protected byte[] getAsnTaskFlag(QAsnERPSSetVlanSwitchReq req)
	{
		return null;
	}
	
	@Override
	protected Integer getAsnBestEffort(QAsnERPSSetVlanSwitchReq req)
	{
		return 1;
	}
	
	@Override
	protected void encode(QAsnERPSSetVlanSwitchRsp rsp,
			IAsnTranslationContext context) throws VMFException
	{
		Context ctx = context.getTransactionContext();
		IMOChangeRecord<ErpsVlanSwitchTable> record = ctx.addChangeRecord(ErpsVlanSwitchTable.class);
		Set<ErpsVlanSwitchTable> mos = record.getAllChanges();
		
		OperResult operResult = ctx.getOperResult();
		// The result code is derived from the changed tables together with the context's operation
		// result, so it covers every table decode recorded.
		rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
		// 返回 VlanTable
		AsnERPSVlanSwitchTableTranslator translator = new AsnERPSVlanSwitchTableTranslator();
		// Each changed table's entries are encoded separately and appended, so the response lists
		// entries grouped by table in the order the change set yields them.
		for(ErpsVlanSwitchTable mo:mos)
		{
			Collection<ErpsVlanSwitch> motemp = mo.getErpsVlanSwitchs();
			Collection<QAsnERPSVlanSwitchTable> asns = translator.encode(motemp, context);
			rsp.vlanSwitchTable.addAll(asns);
		}
	}
	
	@Override
	protected void decode(QAsnERPSSetVlanSwitchReq req, Task task,IAsnTranslationContext context) throws VMFException
	{
		// A null or empty request is only logged; no entries are decoded and no change records are
		// added.
		if (null == req || req.vlanSwitchTable.isEmpty())
		{
			getLogger().info("QAsnERPSSetVlanSwitchTask req.vlanSwitchTable is empty.");
			return;
		}
		AsnERPSVlanSwitchTableTranslator translator=new AsnERPSVlanSwitchTableTranslator();
		Collection<ErpsVlanSwitch> asns=translator.decode(req.vlanSwitchTable,context);
		Collection<ErpsVlanSwitchTable> erpss=new ArrayList<ErpsVlanSwitchTable>();//所有table
		//分离不同的table
		for(Object asn:asns)
		{
			ErpsVlanSwitch base=(ErpsVlanSwitch)asn;
			ErpsVlanSwitchTable table=new ErpsVlanSwitchTable();
			table.setDevID(base.getDevID());
			table.setRingID(base.getRingID());
			// A new table holding only the device ID and ring ID acts as a lookup key. Both
			// contains and the loop below rely on equals, so entries are merged only when equals
			// matches tables on these fields. For example, entries on (device 1, ring 2), (1, 2)
			// and (1, 3) would give two tables, the first holding two entries.
			if(erpss.contains(table))
			{
				for(Object erps:erpss)
				{
					ErpsVlanSwitchTable tabletmp=(ErpsVlanSwitchTable)erps;
					if(tabletmp.equals(table))
					{
						tabletmp.addErpsVlanSwitchs(base);
						break;
					}
				}		
			}
			else
			{
				table.addErpsVlanSwitchs(base);
				erpss.add(table);
			}
		}
		
		
		Context ctx = context.getTransactionContext();
		IMOChangeRecord<ErpsVlanSwitchTable> erpsVlanSwitchTableRecord=ctx.addChangeRecord(ErpsVlanSwitchTable.class);//ErpsVlanSwitchTable记录
		IMOChangeRecord<ErpsVlanSwitch> erpsVlanSwitchRecord=ctx.addChangeRecord(ErpsVlanSwitch.class);//ErpsVlanSwitch记录
		//遍历erpss 为每个元素添加事务记录 （ErpsVlanSwitchTable,ErpsVlanSwitch,Erps） 
		for(Object erpstem:erpss)//针对不同devID和ringID的table
		{
			ErpsVlanSwitchTable tabletmp=(ErpsVlanSwitchTable)erpstem;
			
			Collection<ErpsVlanSwitch> erpsVlanSwitchs = tabletmp.getErpsVlanSwitchs();
			for(ErpsVlanSwitch erpsvlan:erpsVlanSwitchs)
			{
				Integer ringID=erpsvlan.getRingID();
				Integer subRingId = erpsvlan.getSubRingId();
				Integer exChangeVlan = erpsvlan.getExChangeVlan();
				Integer mainRingId = erpsvlan.getMainRingId();
				
				//根据devID和ringID 取出旧的Erps值做t持久化虚通道对象  后面需要使用
				Erps oldErps = ErpsUtil.getErpsMoByKey(tabletmp.getDevID(), ringID);
				// erps and oldErps are the same object, so setting the new bitmap also changes
				// oldErps; the old bitmap is kept separately for the change item below.
				Erps erps = oldErps;
				
				String oldVlanIDStr = null;
				Object oldVirtChanlVlans = null;
				if (oldErps != null)
				{
					oldVirtChanlVlans = oldErps.getVirtChanlVlansToDb();
					oldVlanIDStr = BitMapUtil.convertToNmsValue(oldErps
							.getVirtChanlVlansToDb(), 4096);
				}
				// The same old string is parsed twice so one list can take the new VLAN while the
				// other keeps the previous set. For example, with old VLANs 10 and 20 and
				// exchangeVlan 30, the first list becomes 10, 20, 30 and the second stays 10, 20;
				// both are passed to the 4096-wide conversion.
				List<Integer> oldVlanIDList = InterfaceUtil.parseSlot(oldVlanIDStr);
				List<Integer> oldVlanIDListold= InterfaceUtil.parseSlot(oldVlanIDStr);
				//更改oldErps 眼里的虚vlan
				oldVlanIDList.add(exChangeVlan);
				erps.setVirtChanlVlansToDb(BitMapUtil.convertToNeValue(
						InterfaceUtil.getStringFromSequenceOfInt(oldVlanIDList),
						InterfaceUtil.getStringFromSequenceOfInt(oldVlanIDListold),
						4096));
				//修改事务记录
				IMOChangeRecord<Erps> erpsRecord = ctx.addChangeRecord(Erps.class);
				// The change item pairs the new bitmap with the raw old bitmap captured before the
				// update.
				erpsRecord.addModify(erps, new PropertyChangeItem("virtChanlVlansToDb",erps.getVirtChanlVlansToDb(), oldVirtChanlVlans));
				
				IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
				dao.merge(Erps.class, false);
			}
			// Only after all of a table's entries are processed is the table recorded as modified
			// on exchangeVlan and its entries recorded as created; encode reads back the table
			// record.
			erpsVlanSwitchTableRecord.addModify(tabletmp, new PropertyChangeItem("exchangeVlan"));
			erpsVlanSwitchRecord.addCreate(tabletmp.getErpsVlanSwitchs());
		}
	}
}
