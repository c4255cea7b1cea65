/*
 * Answers a request for every static VPN FRR on one network element. queryMoInfo reads the
 * StaticFrr objects for that NE from the VMF database. encodeForAsn translates each object into a
 * QAsnVpnFrr with the translator passed to the base class, and setQueryResults appends the results
 * to rsp.frrList. The base task drives these calls, while the result-handling overrides point it
 * at rsp.result.
 */
package com.huawei.vmf.adapter.l3vpn.task.query;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_l3vpn_model.QAsnVpnFrr;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAllVpnFrrsByNeIDReq;
import com.huawei.network.qasn.m_q_ip_l3vpn_op.QAsnGetAllVpnFrrsByNeIDRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.task.AbstractQQuerySingleMoTypeTask;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.l3vpn.translation.asn.QAsnVpnFrrTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import net.quarania.fstru.FStruct;

import org.springframework.util.CollectionUtils;

public class GetAllVpnFrrsByNeIDTask 
		extends
		AbstractQQuerySingleMoTypeTask<QAsnGetAllVpnFrrsByNeIDReq, QAsnGetAllVpnFrrsByNeIDRsp, StaticFrr> {
	private static final OssLog LOGGER = OssLogFactory.getLogger(GetAllVpnFrrsByNeIDTask.class);
	
	/**
	 * This translator is the one that getAsnTranslator returns in encodeForAsn, and it turns
	 * StaticFrr objects into the ASN type.
	 */
	public GetAllVpnFrrsByNeIDTask(){
		super(new QAsnVpnFrrTranslator());
	}
	
	@Override
	protected Class<? extends FStruct> getQueryAsnType() {
		return QAsnVpnFrr.class;
	}
	
	@Override
	protected void handleErrorResult(VMFException e, QAsnGetAllVpnFrrsByNeIDRsp rsp) {
		handleErrorResult(e, rsp.result);
	}

	@Override
	protected void initRspResult(QAsnGetAllVpnFrrsByNeIDRsp rsp) {
		initRspResult(rsp.result);
	}

	@Override
	protected Collection<?> queryMoInfo(QAsnGetAllVpnFrrsByNeIDReq req,
			QAsnGetAllVpnFrrsByNeIDRsp rsp, Task task) throws VMFException {
		// The request carries a single NE ID, which is wrapped in a one-element list because
		// queryByNeID takes a collection.
		int devID = req.neID;
		Collection<Integer> indexList = new ArrayList<Integer>();
		indexList.add(devID);
		Collection<StaticFrr> resList = new ArrayList<StaticFrr>();
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		IAsnTranslationContext context = new AsnTranslationContext();
		// A failed DAO query is logged and passed on, so the response reports an error.
		try {
			resList = dao.queryByNeID(StaticFrr.class, indexList, true);
		} catch (VMFException e) {
			LOGGER.error("GetAllVpnFrrsByNeIDTask queryMoInfo error.", e);
			throw e;
		}
		return encodeForAsn(resList, context);
	}
	
    /**
     * Null or empty input gives an empty list. Otherwise there is one freshly created query ASN
     * instance per object, in iteration order. For example, three FRRs give three encoded structs.
     */
    protected Collection<FStruct> encodeForAsn(Collection<StaticFrr> mos,
    		IAsnTranslationContext context) throws VMFException {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyList();
        }

        Collection<FStruct> destAsns = new ArrayList<FStruct>(mos.size());
        for (StaticFrr mo : mos) {
            FStruct asn = createQueryAsnTypeInstance();
            ((IAsnTranslator<FStruct, StaticFrr>) getAsnTranslator()).encode(mo, asn, context);
            destAsns.add(asn);
        }
        return destAsns;
    }

	@Override
	protected void setQueryResults(Collection<?> queryAsns,
			QAsnGetAllVpnFrrsByNeIDRsp rsp) {
		// Results are appended, so anything already in frrList stays.
		rsp.frrList.addAll(queryAsns);
	}
}
