/*
 * Deletes whole ISIS sites on devices, including their circuits, loopback multi-topology entries
 * and MPLS TE settings. decode builds an IsSite for each requested site and converts its instance
 * ID to an unsigned value. It resolves the site's circuit interfaces through the database and then
 * asks MplsService to delete the TE configuration. Every site is recorded as a delete in both the
 * device change record and the database change record. Circuits and loopback MT entries are
 * attached to the site as modifications, with their own delete records. encode reads the IsSite
 * change record and the operation results to set the response code and error list.
 */
package com.huawei.vmf.adapter.route.task.delete;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisCircuit;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnIsisSite;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteIsisSitesReq;
import com.huawei.network.qasn.m_q_ip_route_op.QAsnDeleteIsisSitesRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultCompositeService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircMt;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSiteMT;
import com.huawei.vmf.adapter.mpls.service.MplsService;
import com.huawei.vmf.adapter.route.Activator;
import com.huawei.vmf.adapter.route.common.Utility;
import com.huawei.vmf.adapter.route.dao.RouteDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class DeleteIsisSitesTask extends AbstractConfigQTask<QAsnDeleteIsisSitesReq, QAsnDeleteIsisSitesRsp>{
	private static final Logger LOGGER = RunLogger.getLogger(DeleteIsisSitesTask.class);
	/**
	 * Equals 2^32, used to reinterpret a negative 32-bit instance ID as unsigned.
	 */
	private static final long INSTANCE_ID_LONG = 0xffffffffL + 1;
	
    /**
     * Only IsSite has a composite service; IsCircuit and IsSiteMT records are carried inside the
     * site changes.
     */
    public DeleteIsisSitesTask() {
        super(EOperationType.DELETE);
        addMoCompositeService(IsSite.class, new DefaultCompositeService<IsSite>(IsSite.class));
    }
    
	@Override
	protected void decode(QAsnDeleteIsisSitesReq req, Task task,
			IAsnTranslationContext asnTranslatorContext) throws VMFException {
		// A null or empty site list returns before any change record exists; encode then sees no
		// IsSite changes and reports 0.
		if(req.isisSiteList == null || req.isisSiteList.isEmpty()){
			return ;
		}
		IMOChangeRecord<IsSite> record = asnTranslatorContext.getTransactionContext().addChangeRecord(IsSite.class);
		Collection<IsSite> mos = new ArrayList<IsSite>();
		// Each site in the request gets its own IsSite, and every one of them is deleted.
		for (Object obj : req.isisSiteList) {
			QAsnIsisSite asn = (QAsnIsisSite)obj;
			IsSite mo = new IsSite();
			mo.setDevID(asn.neId);
			// For example, an instanceId of -1 becomes 4294967296 - 1 = 4294967295, and
			// non-negative values pass unchanged.
			long longInstID = asn.instanceId < 0 ? (INSTANCE_ID_LONG + asn.instanceId) : asn.instanceId;
			mo.setInstanceId(longInstID);
			mo.setVrID(0); 
			// The site is stored in the context under the IsSite class name before the circuit and
			// TE handling, which receive the same context.
			asnTranslatorContext.addProperty(IsSite.class.getName(), mo);
			handleIsCircuits(asnTranslatorContext, record, mo, asn, longInstID); 
			MplsService mplsService = Activator.getService(MplsService.class);
			// The TE level from the request is passed with the site and the context, so the MPLS
			// service can add its own changes to this transaction.
			mplsService.delIsisTe(asn.neId, longInstID,asn.trafficEngLevel,mo,asnTranslatorContext);
			mos.add(mo);
		}
		record.addDelete(mos);
		// The same IsSites are also put into a database change record so the stored rows are removed
		// along with the device-side change.
		IMOChangeRecord<IsSite> dbMoChangeRecord = asnTranslatorContext.getTransactionContext().addDBChangeRecord(IsSite.class);
		dbMoChangeRecord.addDelete(mos);
	}
	
	/**
	 * 处理isCircuits信息
	 */
	private void handleIsCircuits(IAsnTranslationContext asnTranslatorContext, 
			IMOChangeRecord<IsSite> record, IsSite mo,
			QAsnIsisSite asn, long longInstID) throws VMFException {
		// Holds the non-loopback circuits built below; the same list object is given to the
		// IsCircuit delete record and to the site.
		Collection<IsCircuit> isCircuits = new ArrayList<IsCircuit>();
		// A site without circuits adds no circuit or MT changes.
		if (asn.poIsisCircuitList == null || asn.poIsisCircuitList.isEmpty()) {
			return;
		}
		List<Interface> interfaces = new ArrayList<Interface>();
		
		// Each circuit is turned into an interface index made of device ID and FDN, so interface
		// names can be looked up by FDN in one database call.
		for (Object isCircuitObj : asn.poIsisCircuitList) {
			QAsnIsisCircuit isisCircuit = (QAsnIsisCircuit)isCircuitObj;
			Interface index = new Interface();
			index.setDevID(asn.neId);
			index.setFdn(AsnTranslatorUtil.strValue(isisCircuit.interfaceKey.strFDN));
			interfaces.add(index);
		}
		RouteDao routeDao = RouteDao.create(); 
		Collection<Interface> interfaceList = routeDao.queryIfInfoByFdn(interfaces);
        // When the lookup returns nothing, no circuit or MT changes are added for this site.
        if (CollectionUtils.isEmpty(interfaceList)) {
            LOGGER.error("interfaceList is empty");
            return;
        }
        for (Interface inf : interfaces) {
        	String ifName = inf.getIfName();
        	// Interfaces without a name are skipped.
        	if(StringUtils.isEmpty(ifName)){
        		continue;
        	}
        	// A name containing "LoopBack" is handled as an IPv4 multi-topology entry instead of a
        	// plain circuit, and the site is marked modified in isSiteMTs.
        	if(ifName.contains("LoopBack")){
        		handleLoopBackIsCircMt(asnTranslatorContext, mo, longInstID, ifName);
        		record.addModify(mo, new PropertyChangeItem("isSiteMTs"));
        	}else{
        		IMOChangeRecord<IsCircuit> isCircuitRecord = asnTranslatorContext.getTransactionContext().addChangeRecord(IsCircuit.class);
        		isCircuitRecord.addDelete(isCircuits);
        		// Each other interface becomes an IsCircuit with the site's unsigned instance ID
        		// and that name; the site is marked modified in isCircuits.
        		IsCircuit isCircuitMo = new IsCircuit();
        		isCircuitMo.setInstanceId(longInstID);
        		isCircuitMo.setIfName(ifName);
        		isCircuits.add(isCircuitMo);
        		mo.addIsCircuits(isCircuits);
        		record.addModify(mo, new PropertyChangeItem("isCircuits"));
        	}
		}
	}

    /**
     * Builds a default IsSiteMT from the site, records it for deletion, and attaches it to the
     * site. It then hangs one IsCircMt on it for this loopback: IPv4 address family, MT ID 0, and
     * the loopback's name.
     */
    private void handleLoopBackIsCircMt(IAsnTranslationContext asnTranslatorContext, IsSite mo, long longInstID,
			String ifName) {
    	IsSiteMT isSiteMT = Utility.newDefaultIsSiteMT(mo);
		IMOChangeRecord<IsSiteMT> isSiteMTRecord = asnTranslatorContext.getTransactionContext().addChangeRecord(IsSiteMT.class);
		isSiteMTRecord.addDelete(Arrays.asList(isSiteMT));
		isSiteMT.setInstanceId(longInstID);
		mo.addIsSiteMTs(Arrays.asList(isSiteMT));
		
		IsCircMt isCircMt = new IsCircMt();
		isCircMt.setInstanceId(longInstID);
		isCircMt.setAddressFamily(IsSiteMT.ADDRESS_FAMILY_ENUM.AF_IPV4);
		isCircMt.setMtId(0L);
		isCircMt.setIfName(ifName);
		
		isSiteMT.addIsCircMts(Arrays.asList(isCircMt));
	}

	/**
	 * Starts from 0, or the all-failed code if any operation failed. With no IsSite changes it
	 * forces 0 and returns; otherwise the code and error list come from per-object results over
	 * the recorded sites.
	 */
	@Override
	protected void encode(QAsnDeleteIsisSitesRsp rsp,
			IAsnTranslationContext context) throws VMFException {
		OperResult operResult = context.getTransactionContext().getOperResult();
		rsp.result.result = operResult.hasFailed() ?
				1107499878 : 0;
		IMOChangeRecord<IsSite> isisChangeRecord = context.getTransactionContext().getChangeRecord(IsSite.class);
		Set<IsSite> isSites = isisChangeRecord.getAllChanges();
		if(CollectionUtils.isEmpty(isSites)){
			rsp.result.result = 0;
			LOGGER.error("QAsnDeleteIsisSitesRsp isSites is empty");
			return;
		}
		Set<VmfMO> mos = new LinkedHashSet<VmfMO>();
		mos.addAll(isSites);
		rsp.result.result = AsnTranslatorUtil.getMosResultCode(mos,
                operResult);
		QAsnErrInfoReturn oResult = AsnTranslatorUtil.getMosQAsnErrInfoReturn(mos, operResult);
		rsp.result.errList = oResult.errList;
	}

	@Override
    protected Integer getAsnBestEffort(QAsnDeleteIsisSitesReq req) {
        return req.poBestEffort;
    }

    @Override
    protected byte[] getAsnTaskFlag(QAsnDeleteIsisSitesReq req) {
        return req.poTaskFlg;
    }

	/**
	 * Exposes the request's site list, the same list decode iterates.
	 */
	protected Collection<QAsnIsisSite> getDecodeAsns(QAsnDeleteIsisSitesReq req) {
		return req.isisSiteList;
	}

}
