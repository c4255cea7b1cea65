/*
 * Applies member-port changes to an aggregated (trunk) interface as a framework MODIFY task. If an
 * IQAsnAggrPortMemberTaskExtPoint is registered, the constructor registers a Lag composite
 * service, and decode and encode hand the work to the extension point. Otherwise decode loads the
 * trunk named by the request's port index and edits its member list according to the operation
 * type given at construction. It then records a modify of the trunk's trunkMemberIfs attribute.
 * Encode turns each changed trunk into a per-port result and an overall error result. The
 * constructor, decode and encode each look up the extension point again, so they agree only while
 * that registration stays the same.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_interface_model.QAsnPortResultRsp;
import com.huawei.network.qasn.m_q_interface_op.QAsnAddAggrPortMemberReq;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortMemberInfo;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResult;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.ifm.task.IQAsnAggrPortMemberTaskExtPoint;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.TrunkIfFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.fdn.TrunkMemberIfFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Lag;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkIf;
import com.huawei.vmf.adapter.fservice.ifm.model.TrunkMemberIf;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.ifm.business.translation.trunk.QAsnPortMemberInfoTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * 聚合口成员添加
 * 
 */
public class QAsnAddAggrPortMemberTask extends
		AbstractConfigQTask<QAsnAddAggrPortMemberReq, QAsnPortResultRsp> 
{

	private TrunkMemberIfFdnParser fdnMemParser = new TrunkMemberIfFdnParser();

	private TrunkIfFdnParser fdnParser = new TrunkIfFdnParser();

	private QAsnPortMemberInfoTranslator memTranslator = new QAsnPortMemberInfoTranslator();

	/**
	 * Decides how decode edits the member list. The framework operation passed to super is always
	 * MODIFY, whatever this holds.
	 */
	private EOperationType opType;

	/**
	 * 构造方法 
	 * @param operType
	 */
	public QAsnAddAggrPortMemberTask(EOperationType operType) 
	{
		// The trunk itself is what gets modified, so the framework type is fixed at MODIFY and the
		// caller's type is kept in opType.
		super(EOperationType.MODIFY);
		Object extPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnAggrPortMemberTaskExtPoint.class);
		if(null != extPoint)
		{
			addMoCompositeService(Lag.class, new DefaultCompositeService<Lag>(Lag.class));
		}
		else
		{
			// Without the extension point, TrunkIf changes go through a service that reports a
			// conflict with full sync.
			addMoCompositeService(TrunkIf.class, new TrunkIfDefaultCompositeService());
		}
		opType = operType;
	}

	@Override
	protected void decode(QAsnAddAggrPortMemberReq req, Task task,
			IAsnTranslationContext asnTranslatorContext) 
	{
		try
		{
			IQAsnAggrPortMemberTaskExtPoint extPoint = (IQAsnAggrPortMemberTaskExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnAggrPortMemberTaskExtPoint.class);
			if(null != extPoint)
			{
				extPoint.decode(req, asnTranslatorContext, opType);
			}
			else
			{
				// 通过asn传来的fdn建生成临时mo
				TrunkIf mo = fdnParser.getIndexMo(req.portIndex);
				
				// 填充实例
		      	List<TrunkIf> filterMos = new ArrayList<TrunkIf>();
		      	filterMos.add(mo);
		      	IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		      	// If no stored trunk matches the key, decode returns without adding a change
		      	// record, and encode then has no trunk changes to report.
		      	Collection<TrunkIf> mos = dao.queryByKey(TrunkIf.class, filterMos, true);
		      	
		      	if(CollectionUtils.isEmpty(mos))
		      	{
		      		return;
				}
		      	
		      	// Only the first matching trunk is used.
		      	mo = mos.iterator().next();
		      	
		      	Collection<TrunkMemberIf> trunkMemberIfs =mo.getTrunkMemberIfs();
		      	
		      	// A null member list becomes an empty list, so CREATE can add members to it.
		      	if(null == trunkMemberIfs)
		      	{
		      		trunkMemberIfs = new ArrayList<TrunkMemberIf>();
		      	}
		      	
		      	// 将修改报文解析
		      	IMOChangeRecord<TrunkIf> moChangeRecord = asnTranslatorContext.getTransactionContext()
						.addChangeRecord(TrunkIf.class);
		      	// The loaded trunk is placed in the context under TrunkIf's class name before any
		      	// member is decoded.
		      	asnTranslatorContext.addProperty(TrunkIf.class.getName(), mo);
		      	for(Object obj : req.memberInfoList)
		      	{
		      		QAsnPortMemberInfo portMember = (QAsnPortMemberInfo) obj;
		      		// Each member object is built from its port index and given the trunk's
		      		// ifName. The contains and remove calls below depend on TrunkMemberIf
		      		// equality.
		      		TrunkMemberIf moMem = fdnMemParser.getIndexMo(portMember.memberPortIndex);
		      		moMem.setIfName(mo.getIfName());

		      		if(EOperationType.CREATE == opType)
		      		{
		      			// CREATE decodes and adds only members not already in the list. A
		      			// duplicate is skipped without an error.
		      			if(!trunkMemberIfs.contains(moMem))
		      			{
		      				memTranslator.setOpType(opType);
		      				memTranslator.decode(portMember, moMem, asnTranslatorContext);
		      				trunkMemberIfs.add(moMem);
		      			}
		      		}
		      		else if(EOperationType.MODIFY == opType)
		      		{
		      			// MODIFY replaces an existing member with the newly decoded object by
		      			// removing and then re-adding it. Members not in the list are ignored.
		      			if(trunkMemberIfs.contains(moMem))
		      			{
		      				trunkMemberIfs.remove(moMem);
		      				memTranslator.setOpType(opType);
		      				memTranslator.decode(portMember, moMem, asnTranslatorContext);
		      				trunkMemberIfs.add(moMem);
		      			}
		      		}
		      		else
		      		{
		      			// For any other operation type, the member is decoded but the list is not
		      			// changed.
		      			memTranslator.setOpType(opType);
		      			memTranslator.decode(portMember, moMem, asnTranslatorContext);
		      		}
		      	}
		      	
		      	mo.setTrunkMemberIfs(trunkMemberIfs);
		      	
		      	// Only trunkMemberIfs is flagged as changed on the trunk.
		      	List<String> lstChg = new ArrayList<String>();
				lstChg.add("trunkMemberIfs");
				
				moChangeRecord.addModify(mo,lstChg);
			}
		} catch (VMFException e)
		{
			// The exception is logged and not rethrown. The change record may already hold partial
			// work.
			getLogger().error("QAsnAddAggrPortMemberReq decode failed.", e);
		}

	}

	@Override
	protected void encode(QAsnPortResultRsp rsp,
			IAsnTranslationContext asnTranslatorContext) 
	{
		IQAsnAggrPortMemberTaskExtPoint extPoint = (IQAsnAggrPortMemberTaskExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IQAsnAggrPortMemberTaskExtPoint.class);
		if(null != extPoint)
		{
			extPoint.encodeRsp(rsp, asnTranslatorContext);
		}
		else
		{
			// 操作结果
			OperResult operResult = asnTranslatorContext.getTransactionContext().getOperResult();
			// 操作结果的translator转换
			Set<TrunkIf> mos = asnTranslatorContext.getTransactionContext().getChangeRecord(TrunkIf.class).getAllChanges();
			// Each changed trunk yields one port result: its index comes from the FDN parser and
			// its result from the operation outcome.
			for (TrunkIf inf : mos) 
			{
				QAsnPortResult portResult = new QAsnPortResult();
				portResult.portIndex = fdnParser.getUniResID(inf);
				portResult.result = AsnTranslatorUtil.getMoQAsnSingleReturn(inf, operResult);
				rsp.portResultList.add(portResult);
			}
			// 操作结果的translator转换 错误信息
			rsp.result = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, asnTranslatorContext.getTransactionContext().getOperResult());
		}
	}

	@Override
	protected Integer getAsnBestEffort(QAsnAddAggrPortMemberReq req) 
	{
		// Best-effort mode is fixed at 1 for every request.
		return 1;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnAddAggrPortMemberReq req) 
	{
		return req.poTaskFlg;
	}
	
	private static class TrunkIfDefaultCompositeService extends DefaultCompositeService<TrunkIf>
	{
	    public TrunkIfDefaultCompositeService()
	    {
	        super(TrunkIf.class);
	    }
	    
	    /**
	     * Returning true marks TrunkIf changes made by this task as conflicting with a full sync.
	     */
	    @Override
	    protected boolean isConflictWithFullSync()
	    {
	        return true;
	    }
	}
}
