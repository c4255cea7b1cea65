/*
 * Creates service-access-point interfaces from a request's CTP list. Decode resolves each SAP in
 * one of two ways. A SAP flagged for autopick gets the first free subinterface number on its main
 * interface, and its FDN, MOC and number are written back into the request. Any other SAP is
 * checked against the database, and one that already exists is recorded as failed with an error
 * code and kept in failedMos. The remaining SAPs are translated and handed to
 * IInterfaceService.processSAP, and then modify records for objects that are also being created
 * are cancelled. Encode sorts the changed interfaces and failedMos into success and failure lists.
 * The service step then polls devices for attributes of the newly created Ethernet subinterfaces
 * and merges them into the database. failedMos is instance state filled in decode and read in
 * encode, so one instance serves one request.
 */
package com.huawei.vmf.adapter.ifm.business.task.qtask;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnCreateCTPInfoReq;
import com.huawei.network.qasn.m_q_ip_ctp_op.QAsnCreateCTPInfoRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.EthSubIf;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.service.IInterfaceService;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.Activator;
import com.huawei.vmf.adapter.ifm.business.translation.ifm.spec.QAsnSAPSpecTranslator;
import com.huawei.vmf.adapter.ifm.common.Utils;
import com.huawei.vmf.adapter.ifm.dao.InterfaceDao;
import com.huawei.vmf.adapter.ifm.service.localservice.QAsnTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.springframework.util.CollectionUtils;

/**
 * QAsnCreateCTPInfoTask
 *
 *
 */
public class QAsnCreateCTPInfoTask extends
		AbstractConfigQTask<QAsnCreateCTPInfoReq, QAsnCreateCTPInfoRsp> {

	/**
	 * Interfaces that already existed at decode time. Encode reports each of them and adds an
	 * error entry for each.
	 */
	private List<Interface> failedMos = new ArrayList<Interface>();

	private QAsnSAPSpecTranslator fdnTranslator = new QAsnSAPSpecTranslator();

	private IAsnTranslator<QAsnSAP, Interface> tanslator = new QAsnTranslator();

	/**
	 * 构造方法
	 * 
	 */
	public QAsnCreateCTPInfoTask() {
		super(EOperationType.CREATE);
		addMoCompositeService(Interface.class,
				new DefaultCompositeService<Interface>(Interface.class));
	}
	
    /**
     * Picks the lowest number not in subifs; subifs must iterate in ascending order, as a TreeSet
     * does. For example, {1,2,4} checks 1 vs 1 and 2 vs 2, then 3 < 4, so "GE0/0/1" becomes
     * "GE0/0/1.3". {1,2} has no gap and yields 3, and an empty set yields 1.
     */
    protected void allocateSubif(Interface mo,Collection<Integer> subifs)
    {
        Integer oldId = 0;
        // 在已排序的子接口编号中寻找第一个空缺的编号
        for(Iterator<Integer> iter=subifs.iterator();iter.hasNext();)
        {
        	Integer newId = iter.next();
        	oldId = oldId + 1;
        	if(oldId < newId)
        	{
                String strSubif = mo.getIfName()+"."+oldId.toString();
                // The parent name must be taken from ifName before ifName is overwritten with the
                // subinterface name.
                mo.setIfParentIfName(mo.getIfName());
                mo.setIfName(strSubif);
                mo.setIfNumber(oldId.toString());
                // The FDN is derived only after the name and number are set, so it reflects the
                // new subinterface.
                InterfaceFdnParser fdnParser = new InterfaceFdnParser();
                String fdn = fdnParser.getFdn(mo);
                mo.setFdn(fdn);
                // Adding the chosen number means the next SAP on the same main interface gets a
                // different one. The method returns right away, so the iterator is not used after
                // the change.
                subifs.add(oldId);
                return;
        	}
        }
        
        oldId = oldId +1;
        String strSubif = mo.getIfName()+"."+oldId.toString();
        mo.setIfParentIfName(mo.getIfName());
        mo.setIfName(strSubif);
        mo.setIfNumber(oldId.toString());
        InterfaceFdnParser fdnParser = new InterfaceFdnParser();
        String fdn = fdnParser.getFdn(mo);
        mo.setFdn(fdn);
        subifs.add(oldId);
    }

	@Override
	protected void decode(QAsnCreateCTPInfoReq req, Task task,
			IAsnTranslationContext asnTranslatorContext) {
		try {

			// 填充实例
			// 将命令中的FDN值解析进行创建
			String strMainIf = "";
			List<Interface> interfaces = new ArrayList<Interface>();
			// This initial set is replaced by the per-main-interface set whenever a SAP takes the
			// autopick branch.
			Collection<Integer> subifs = new TreeSet<Integer>();
			Map<String, Collection<Integer>> subifsByMainIf = new HashMap<String, Collection<Integer>>();
			for (Object object : req.olstCtpInfo) {
				QAsnSAP sap = (QAsnSAP) object;
				Interface ifn = new Interface();
				fdnTranslator.decodeKeyProperties(sap, ifn,
						asnTranslatorContext);
				if (1 == sap.autopickSapID) {
					// Existing subinterfaces are queried once per main interface; SAPs on the
					// same main interface share one set, so each gets a different number.
					strMainIf = ifn.getDevID() + "/" + ifn.getIfName();
					subifs = subifsByMainIf.get(strMainIf);
					if (null == subifs) {
						subifs = querySubifByMainif(ifn);
						subifsByMainIf.put(strMainIf, subifs);
					}
					allocateSubif(ifn, subifs);
					// The allocated FDN, MOC and number are written into the request's SAP before
					// the translator decodes it, so the translator sees the allocated
					// subinterface.
					sap.ctpKey.strFDN = ifn.getFdn().getBytes(StandardCharsets.UTF_8);
					sap.ctpKey.strMOC = StringUtil.globalByte("SUBIF");
					sap.subIFNo = StringUtil.getInteger(ifn.getIfNumber());

				} else {
					// 判断当前请求是正常的还是非法的
					List<Interface> filterMos = new ArrayList<Interface>();
					filterMos.add(ifn);
					IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
					Collection<Interface> mos = dao.queryByKey(
							Interface.class, filterMos, false);
					if (!CollectionUtils.isEmpty(mos)) {
						Context context = asnTranslatorContext
								.getTransactionContext();
						// An existing interface gets an error code in the transaction context and
						// skips translation, so it never reaches processSAP.
						context.addMoOperResult(ifn, 1107498865);
						failedMos.add(ifn);
						continue;
					}
				}

				// The translator's result replaces the key-only interface, and a null result is
				// dropped.
				ifn = tanslator.decode(sap, asnTranslatorContext);
				if (null != ifn) {
					interfaces.add(ifn);
				}

			}
			if (CollectionUtils.isEmpty(interfaces)) {
				// When nothing is left to create, decode stops early. Any failedMos are still
				// reported by encode.
				return;
			}

			IInterfaceService interfaceService = Activator
					.getService(IInterfaceService.class);
			interfaceService.processSAP(interfaces, asnTranslatorContext);

			Context context = asnTranslatorContext.getTransactionContext();
			Map<Class<?>, IMOChangeRecord<?>> allChanges = context
					.getAllChanges();

			// 同一对象既有创建又有修改时，取消其修改记录
			for (Map.Entry<Class<?>, IMOChangeRecord<?>> entry : allChanges
					.entrySet()) {
				IMOChangeRecord<?> changeRecord = entry.getValue();

				Set<?> creates = changeRecord.getCreates();
				Set<?> modifies = changeRecord.getModifies();
				List<Object> modifMoList = new ArrayList<Object>();

				if (!CollectionUtils.isEmpty(modifies)) {
					for (Object modifMo : modifies) {
						if (creates.contains(modifMo)) {
							// Matches are collected first and cancelled afterwards, so the
							// modifies set is not changed while it is being iterated.
							modifMoList.add(modifMo);
						}
					}

					for (Object mo : modifMoList) {
						((IMOChangeRecord) changeRecord).cancelModify(mo);
					}
				}
			}
		} catch (VMFException e) {
			// The exception is logged and not rethrown, so encode still runs on whatever was
			// recorded.
			getLogger().error("QAsnCreateCTPInfoReq decode failed.", e);
		}

	}

	@Override
	protected void encode(QAsnCreateCTPInfoRsp rsp,
			IAsnTranslationContext asnTranslatorContext) {
		try {

			// 操作结果

			Context context = asnTranslatorContext.getTransactionContext();

			OperResult operResult = context.getOperResult();

			// 操作结果的translator转换
			Set<Interface> interfaces = asnTranslatorContext
					.getTransactionContext()
					.getChangeRecord(Interface.class).getAllChanges();
			QAsnSAPList sucCtps = new QAsnSAPList();

			QAsnSAPList failedCtps = new QAsnSAPList();

			for (Interface inf : interfaces) {
				QAsnSAP sap = tanslator.encode(inf, asnTranslatorContext);

				// Created interfaces are judged by their result together with that of referenced
				// objects, while failedMos below use only their own result.
				ErrorInfo errorInfo = AsnTranslatorUtil.getMoWithRefOperResult(
						inf, operResult);
				if (AsnTranslatorUtil.isSuccess(errorInfo)) {
					sucCtps.add(sap);
				} else {
					failedCtps.add(sap);
				}
			}

			QAsnErrInfoList errlist = new QAsnErrInfoList();

			for (Interface inf : failedMos) {
				QAsnSAP sap = tanslator.encode(inf, asnTranslatorContext);

				ErrorInfo errorInfo = operResult.getMoOperResult(inf);

				if (AsnTranslatorUtil.isSuccess(errorInfo)) {
					sucCtps.add(sap);
				} else {
					failedCtps.add(sap);
				}

				// Every entry in failedMos adds an error entry, whether or not its result counts
				// as success.
				errlist.add(AsnTranslatorUtil.translate2QAsnErrInfo(errorInfo,
						inf.getDevID(), inf.getFdn()));

			}

			rsp.polstSucCtp = sucCtps;
			rsp.polstFailedCtp = failedCtps;

			QAsnErrInfoReturn oResult = AsnTranslatorUtil
					.getMosQAsnErrInfoReturn(interfaces,
							operResult);

			// Guarantees a list to append to when the base result carries no errors.
			if (null == oResult.errList) {
				oResult.errList = new QAsnErrInfoList();
			}

			oResult.errList.addAll(errlist);

			if (!errlist.isEmpty()) {
				// The error list is non-empty exactly when failedMos is non-empty, so any SAP that
				// already existed makes the overall result non-zero.
				oResult.result = 1107499878;
			}

			rsp.result = oResult;

			// 更新缓存内的资源树
			if (0 == oResult.result) {
				// Termination data is reloaded only when there were no pre-existing SAPs and every
				// created interface succeeded.
				IInterfaceService interfaceService = Activator
						.getService(IInterfaceService.class);
				interfaceService.reloadTerminationData(asnTranslatorContext);
			}

		} catch (VMFException e) {
			getLogger().error("QAsnCreateCTPInfoReq encode failed.", e);
		}

	}

	@Override
	protected Integer getAsnBestEffort(QAsnCreateCTPInfoReq req) {
		return 1;
	}

	@Override
	protected byte[] getAsnTaskFlag(QAsnCreateCTPInfoReq req) {
		return req.taskFlg;
	}


	
	 /**
	  * Returns the numbers of the main interface's existing subinterfaces as an ascending TreeSet,
	  * which allocateSubif relies on. Subinterfaces with a null number are skipped. On a
	  * VMFException the error is logged and the numbers gathered so far are returned; if the set
	  * is empty, allocation starts at 1.
	  */
	 protected Collection<Integer> querySubifByMainif(Interface mo)
     {
         Collection<Integer > subif = new TreeSet<Integer>();
         
         Collection<Interface> subIfs = null;
         
         InterfaceDao dao = (InterfaceDao) DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB,
                                                                                  null, InterfaceDao.class);
         
         try
         {
             subIfs = dao.querySubIfByMainIf(CommonUtil.genList(mo));
             
             for (Interface sub : subIfs)
             {
                 String strIfNumber = sub.getIfNumber();
                 
                 if (null != strIfNumber)
                     subif.add(StringUtil.getInteger(strIfNumber));
             }

         }
         catch (VMFException e)
         {
             getLogger().error("failed to querySubIfByMainIf!", e);
         }
         
         return subif;
     }
	 
	 @Override
	 protected void service(IAsnTranslationContext asnTranslatorContext)
	 {
		 // The base service runs first, so the EthSubIf creates it records are in place before the
		 // linkages step reads them.
		 super.service(asnTranslatorContext);
		 
		 try
		 {
			 handleLinkages(asnTranslatorContext);
		 }
		 catch (VMFException e)
		 {
			// A linkage failure is logged without its exception and does not fail the task.
			getLogger().error("QAsnCreateCTPInfoTask: handle devm linkages error.");
		 }
	 }
	
	/**
	 * Returns early when Utils.isPtn() is true or no EthSubIf was created. Otherwise it queues one
	 * device query per created EthSubIf, keyed by device ID and interface name, for remarkType and
	 * isSymmetry. It then runs one poll and records each returned subinterface as a modify of
	 * those two attributes.
	 */
	private void handleLinkages(IAsnTranslationContext asnTranslatorContext) throws VMFException
	{
		if (Utils.isPtn())
		{
		    return;
		}

		IMOChangeRecord<EthSubIf> ethSubIfChgRec = asnTranslatorContext
		        .getTransactionContext().getChangeRecord(EthSubIf.class);
		if (null == ethSubIfChgRec)
		{
			return;
		}
		Set<EthSubIf> ethSubIfCreates = ethSubIfChgRec.getCreates();
		if (CollectionUtils.isEmpty(ethSubIfCreates))
		{
			return;
		}
		
		IMOService pollService = new DefaultMOService();
		Set<Integer> devIds = new HashSet<Integer>();
		// A separate Context holds only these polled modifies, so the merge below writes them
		// alone and not the main transaction's changes.
		Context ctx = new Context();
		IMOChangeRecord<EthSubIf> ethSubIfRec = ctx
                .addChangeRecord(EthSubIf.class);
		
		for (EthSubIf ethSubIf : ethSubIfCreates)
		{
			if (null == ethSubIf)
			{
				continue;
			}

			// The HashSet collapses devices that have several new subinterfaces, so each device's
			// query results are read once.
			devIds.add(ethSubIf.getDevID());

			EthSubIf condition = new EthSubIf();
			condition.setDevID(ethSubIf.getDevID());
			condition.setIfName(ethSubIf.getIfName());

			QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
			        ethSubIf.getDevID());

			queryContext.addQueryAttributes(FeatureName.ETHERNET, condition,
			        Arrays.asList(new String[]
			        { "remarkType", "isSymmetry" }));
			pollService.addQueryJob(queryContext);
		}

		// One poll runs every queued query before any result is read.
		pollService.poll();

		for (Integer devId : devIds)
		{
			Collection<EthSubIf> ethSubIfFromDevs = pollService.getQueryContext(
			        devId).getQueryResult(EthSubIf.class);

			for (EthSubIf ethSubIf : ethSubIfFromDevs)
			{
				ethSubIfRec.addModify(ethSubIf, Arrays.asList("remarkType", "isSymmetry"));
			}
		}

		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
		dao.merge(EthSubIf.class, false);
	}	 
}
