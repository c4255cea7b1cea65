/*
 * Answers a query for SR adjacency labels: each request key becomes a search template for stored
 * SrStaticAdjSid records, grouped by which of device, interface name and remote address it gives,
 * so each group is queried on exactly those fields. The three query results are merged in a
 * LinkedHashSet, and decode turns each record into a QAsnSRLinkageLabel appended to the response.
 * Keys whose device cannot be found are dropped silently. The response is initialised before any
 * lookup, so every exit leaves a non-null result and label list.
 */
package com.huawei.vmf.adapter.mpls.task.telink;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRLinkageLabel;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRLinkageLabelKey;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRLinkageLabelList;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRLinkageLabelReq;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnQuerySRLinkageLabelRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.segr.model.SrStaticAdjSid;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;
import com.huawei.vmf.common.util.JsonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class QuerySRLabelTask  extends AbstractQTask<QAsnQuerySRLinkageLabelReq,QAsnQuerySRLinkageLabelRsp>{

	@Override
	protected void executeTask(QAsnQuerySRLinkageLabelReq oRequest, QAsnQuerySRLinkageLabelRsp oResponse,
			Task oTaskContext) {
		// Three condition lists, one per field combination, so that each batch query matches on a
		// fixed set of fields. The request size is only a capacity hint.
		ArrayList< SrStaticAdjSid> conditionDevId = new ArrayList<SrStaticAdjSid>(oRequest.lstSRLinkageLabelKey.size());
		ArrayList< SrStaticAdjSid> conditionDevIdIfName = new ArrayList<SrStaticAdjSid>(oRequest.lstSRLinkageLabelKey.size());
		ArrayList< SrStaticAdjSid> conditionAll = new ArrayList<SrStaticAdjSid>(oRequest.lstSRLinkageLabelKey.size());
		// Set up a success result with empty lists first, so the early return for "nothing found"
		// still yields result 0 and an empty label list.
		oResponse.oResult = new QAsnErrInfoReturn();
		oResponse.oResult.errList = new QAsnErrInfoList();
		oResponse.oResult.result = 0;
		oResponse.lstSRLinkageLabel = new QAsnSRLinkageLabelList();
		for (Object object : oRequest.lstSRLinkageLabelKey) {
			QAsnSRLinkageLabelKey qAsnSRLinkageLabelKey = (QAsnSRLinkageLabelKey) object;
			DevSysInfo cacheDevById = getCacheDevById(qAsnSRLinkageLabelKey.oInterfaceKey.neID);
			// A null comes back both for a missing device and for a lookup that threw, so such
			// keys are neither queried nor reported as errors.
			if(cacheDevById == null){
				continue;
			}
			SrStaticAdjSid srStaticAdjSid = new SrStaticAdjSid();
			srStaticAdjSid.setDevID(qAsnSRLinkageLabelKey.oInterfaceKey.neID);
			Interface moIndex = new InterfaceFdnParser().getIndexMo(StringUtil.globalString(qAsnSRLinkageLabelKey.oInterfaceKey.strFDN));
			srStaticAdjSid.setIfName(moIndex.getIfName());
			srStaticAdjSid.setRemoteIpAddr(AsnUtil.strValue(qAsnSRLinkageLabelKey.remoteAddress));
			// Both empty: match on device only. Only the address empty: device plus interface
			// name. Any key with a remote address goes to the three-field group, even if its
			// interface name is empty. For example, an interface name with no address lands in
			// conditionDevIdIfName.
			if(StringUtils.isEmpty(srStaticAdjSid.getIfName()) && StringUtils.isEmpty(srStaticAdjSid.getRemoteIpAddr())){
				conditionDevId.add(srStaticAdjSid);
			}else if(StringUtils.isEmpty(srStaticAdjSid.getRemoteIpAddr())){
				conditionDevIdIfName.add(srStaticAdjSid);
			}else{
				conditionAll.add(srStaticAdjSid);
			}
		}
		try{
			getLogger().info("Query conditionDevId is {}",JsonUtil.toJson(conditionDevId));
			getLogger().info("Query conditionDevIdIfName is {}",JsonUtil.toJson(conditionDevIdIfName));
			getLogger().info("Query conditionAll is {}",JsonUtil.toJson(conditionAll));
			// A LinkedHashSet drops records found by more than one query, as judged by
			// SrStaticAdjSid equality. It also keeps the order of arrival: three-field matches
			// first, then device-only, then device-plus-interface.
			Collection<SrStaticAdjSid> srStaticAdjSids =new LinkedHashSet<SrStaticAdjSid>();
			srStaticAdjSids.addAll(querySrStaticAdjSids(conditionAll,new String[]{"devID","ifName","remoteIpAddr"}));
			srStaticAdjSids.addAll(querySrStaticAdjSids(conditionDevId,new String[]{"devID"}));
			srStaticAdjSids.addAll(querySrStaticAdjSids(conditionDevIdIfName,new String[]{"devID","ifName"}));
			// No match is not an error: result stays 0 and the label list stays empty.
			if (CollectionUtils.isEmpty(srStaticAdjSids)) {
				getLogger().error("QAsnSRLinkageLabelKey is empty.");
				return;
			}
			decode(oResponse, srStaticAdjSids);
			oResponse.oResult.result=0;
		}catch(VMFException e){
			getLogger().error("QuerySRLabelTask failed!",e);
			oResponse.oResult.result=e.getErrorCode();
		}
		
	}
	
	/**
	 * Builds the interface key again from the stored device, VR and interface name rather than
	 * reusing the request FDN. Labels are appended in the collection's iteration order.
	 */
	private void decode(QAsnQuerySRLinkageLabelRsp oRsp,Collection<SrStaticAdjSid> srStaticAdjSids) {
		QAsnSRLinkageLabel srLinkageLabel;
		for(SrStaticAdjSid srStaticAdjSid:srStaticAdjSids){
			srLinkageLabel =new QAsnSRLinkageLabel();
			srLinkageLabel.iNeID=AsnUtil.intValue(srStaticAdjSid.getDevID());
			InterfaceFdnParser fdnParser=new InterfaceFdnParser();
			Interface ifMo = new Interface();
			ifMo.setDevID(srStaticAdjSid.getDevID());
			ifMo.setVrID(srStaticAdjSid.getVrID());
			ifMo.setIfName(srStaticAdjSid.getIfName());
			srLinkageLabel.oInterfaceKey =fdnParser.getUniResID(ifMo);
			srLinkageLabel.remoteAddress=AsnUtil.getBytes(srStaticAdjSid.getRemoteIpAddr());
			srLinkageLabel.sidLabel=AsnUtil.intValue(srStaticAdjSid.getAdjSid());
			oRsp.lstSRLinkageLabel.add(srLinkageLabel);
		}
		
	}
	
	private Collection<SrStaticAdjSid> querySrStaticAdjSids(
			ArrayList<SrStaticAdjSid> srStaticAdjSids ,String[] fields) throws VMFException {
		// An empty group skips the DAO call and returns a fresh empty list, so it adds nothing to
		// the merged set.
		if (srStaticAdjSids.isEmpty()) {
			return new ArrayList<>();
		}
		return MplsDao.newInstance().queryByFields(SrStaticAdjSid.class,fields, srStaticAdjSids, false);
	}
	
	/**
	 * Any VMFException is logged at info level and turned into null, which executeTask treats as
	 * "skip this key".
	 */
	public  DevSysInfo getCacheDevById(int devID){
		IDeviceService deviceService = Activator.getDeviceService();
		try {
			return deviceService.getDevSysInfo(devID);
		} catch (VMFException e) {
			getLogger().info("getCacheDevById fail: ", e);
		}
		return null;
	}

}
