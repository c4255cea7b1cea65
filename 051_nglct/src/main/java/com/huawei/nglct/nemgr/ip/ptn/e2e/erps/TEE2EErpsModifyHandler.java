/*
 * Applies ERPS ring modifications from a batch request, one entry at a time, and writes a
 * per-entry result into the response. For each entry, handleRequestImpl checks that the NE exists
 * and that its connection check passes, then derives the ERPS ID from the key FDN and calls
 * modifyErps. modifyErps turns the entry's ports, MEPs and VLANs into a single parameter row and
 * runs it through the NE manager bean resolved from a fixed subfunction. The two instance error
 * lists carry that call's row errors back to the caller: errInfo is used for the current entry and
 * errList for the whole response.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.erps;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSDetail;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSModifyReq;
import com.huawei.network.qasn.m_q_nml_erps.QAsnERPSModifyRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.handler.TEWNEMgrHandler;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.e2e.erps.util.TEE2EErpsUtil;
import com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin.TENEERPSBeanPluginUtil;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEE2EErpsModifyHandler extends TEWNEMgrHandler {
	

	/**
	 * Set to null at the start of every request and passed unchanged into performBussinessProcess.
	 */
	private String userID;
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
	
    /**
     * Gathers every row error found by modifyErps across all entries; if non-empty at the end, it
     * becomes the response-level error list. Nothing in this class clears it.
     */
    private QAsnErrInfoList errList = new QAsnErrInfoList();
    /**
     * Holds the row errors of the latest modifyErps call; cleared right after
     * performBussinessProcess returns, then copied into the current entry's result by the caller.
     */
    private QAsnErrInfoList errInfo = new QAsnErrInfoList();
    
    
    /**
     * Always returns 0; per-entry success or failure travels in rsp.erpsList, and overall failure
     * in rsp.result.
     */
    @Override 
	public int handleRequestImpl(FStruct qReq, FStruct qRsp, TaskMgr tm) {
	
    	e2eLogger.info("handleRequestImpl: handle QAsnERPSModifyReq begin.");
    	
    	QAsnERPSModifyReq req = (QAsnERPSModifyReq)qReq;
		QAsnERPSModifyRsp rsp = (QAsnERPSModifyRsp)qRsp;
		// Reset first so the response holds only this request's entries and starts out successful.
		rsp.erpsList.clear();
		rsp.result.result = 0;
		
		// An empty list returns at once with an empty, successful response.
		if(req == null || req.erpsList.isEmpty()){
			e2eLogger.info("handleRequestImpl: QAsnERPSModifyReq.vlanSwitchTable is empty!");
			return 0;
		}
		
		userID = null;
		
		int size = req.erpsList.size();
		for(int i = 0; i < size; i++) {
			
			// Each entry gets a fresh result object and error list, replacing any incoming
			// poResult; every path below adds the entry to the response exactly once.
			QAsnERPSDetail erpsDetail = (QAsnERPSDetail)req.erpsList.get(i);
			erpsDetail.poResult = new QAsnErrInfoReturn();
			erpsDetail.poResult.errList = new QAsnErrInfoList();

			
			int neID = erpsDetail.neID;
			TENE ne = TENEListMgr.getInstance().getNE(neID);
			// An unknown NE ends processing of this entry with a fixed code; the error records
			// neID as its object ID.
			if(null == ne) {
				erpsDetail.poResult.result = 1090596385;
				
		        QAsnErrInfo errResult = new QAsnErrInfo();
				errResult.objID.add(neID);
				errResult.errCode = 1090596385;
				erpsDetail.poResult.errList.add(errResult);
				
				rsp.erpsList.add(erpsDetail);
				continue;
			}
			
			// A non-zero connection-check result is used as both the entry's result and its error
			// code, and skips the modification.
			int colresult = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
			if(colresult != 0){
		    	erpsDetail.poResult.result = colresult;
		    	
		    	QAsnErrInfo errResult = new QAsnErrInfo();
				errResult.objID.add(neID);
				errResult.errCode = colresult;
				erpsDetail.poResult.errList.add(errResult);
				
				rsp.erpsList.add(erpsDetail);
				continue;
			}
			
			int erpsid = TEE2EErpsUtil.getErpsID(new String(erpsDetail.erpsKey.strFDN));
			int result = modifyErps(userID,neID,erpsid,erpsDetail);
        	
			// Preset to success and overwritten with a fixed failure code when modifyErps returns
			// non-zero, adding only this call's errors.
			erpsDetail.poResult.result = 0;
        	if(result != 0) {
        		erpsDetail.poResult.result = 1090650122;
        		erpsDetail.poResult.errList.addAll(errInfo);
        	}

			rsp.erpsList.add(erpsDetail);
			
		}

		// Any collected row error marks the whole response as failed, even if other entries
		// succeeded.
		if(errList.size()>0){
			rsp.result.errList = errList;
			rsp.result.result = 1090650122;
		}
		
		e2eLogger.info("handleRequestImpl: handle QAsnERPSModifyReq end.");
		return 0;
	}
    
    /**
     * Returns 0 for a null detail, a fixed code when the subfunction can't be obtained, otherwise
     * the error code parsed from the processing result; it stays 0 if no manager bean could be
     * created.
     */
    private int modifyErps(String userID, int neID ,int erpsID,QAsnERPSDetail erpsDetail){
    	int err = 0;
		if(erpsDetail == null){
			return err;
		}
		
		String eastPortSlotId = "";
		String eastPortId = "";
	    String westPortSlotId ="";
		String westPortId = "";
		String vlanListStr = "";
		
		String eastMEPInfo = "";
		String westMEPInfo = "";
		
		String ingressMEPInfo = "";
		
		boolean isExistEastPort = false;
		boolean isExistWestPort = false;
		
		boolean isHalfErps = false;		
		
		// Loaded from the DB only in the one-port case, to supply the ingress MEP.
		TEPTNERPSMOPO erpsMO = null ; 
		
		//是否单通道
		if ((erpsDetail.poEastPortIndex!=null&&!(new String(erpsDetail.poEastPortIndex.strFDN).isEmpty()))&&(erpsDetail.poWestPortIndex==null|| (new String(erpsDetail.poWestPortIndex.strFDN).isEmpty()))
				||(erpsDetail.poEastPortIndex==null|| (new String(erpsDetail.poEastPortIndex.strFDN).isEmpty()))&& (erpsDetail.poWestPortIndex!=null&&!(new String(erpsDetail.poWestPortIndex.strFDN).isEmpty()))) {
			isHalfErps = true;
			//查询DB中的信息
			TEDaoOperationResult dbResult = null;
			// Scans the NE's stored ERPS records; if several match erpsID, the last one wins.
			dbResult = TENEERPSBeanPluginUtil.findNEERpsFromDB(neID);
			if (dbResult!=null&&dbResult.getResult() == 0) {
			
				List<Object> dbDataList = dbResult.getData();

				int count  = dbDataList.size();
				for (int j = 0; j < count; j++) {
					TEPTNERPSMOPO dataMO = (TEPTNERPSMOPO) dbDataList.get(j);
					if (erpsID == dataMO.getErpsID()) {
						erpsMO = dataMO; 
					} 
				}
			} 
		
			if (erpsMO!=null) {
				int mdid = erpsMO.getIngressPortMDId();
				int maid =erpsMO.getIngressPortMAId();
				int mepid = erpsMO.getIngressPortMEPId();
				// The ingress MEP string is built only when all three IDs are positive, as
				// "md-ma-mep", e.g. 3, 5, 7 becomes "3-5-7"; otherwise it stays empty.
				if (mdid <=0 || maid<=0||mepid<=0) {
					e2eLogger.info("QAsnERPSModifyReq:modifyErps Ingress MEP is Empty.");
				}else {
					ingressMEPInfo=new StringBuffer().append(mdid).append("-").append(maid).append("-").append(mepid)
							.toString();
				}
			}
		}
		

		// An absent east port leaves its slot, port and MEP strings empty; MEP info is filled only
		// when a bound MEP exists with all three IDs positive.
		if(erpsDetail.poEastPortIndex != null){
			String eastPortIndexFdn = new String(erpsDetail.poEastPortIndex.strFDN);
			
			if(!eastPortIndexFdn.isEmpty()){
				isExistEastPort = true;
				eastPortSlotId = String.valueOf(TEE2EErpsUtil.getSlotIDFormPortIndex(eastPortIndexFdn));
				eastPortId = TEE2EErpsUtil.getFdnPortIDFormPortIndex(erpsDetail.poEastPortIndex.strFDN);
				
				if(erpsDetail.poBoundEastPortMep != null){

					int mdid = erpsDetail.poBoundEastPortMep.iMDID;
					int maid = erpsDetail.poBoundEastPortMep.iMAID;
					int mepid = erpsDetail.poBoundEastPortMep.iMPID;
					
					if(mdid <= 0 || maid<=0||mepid<=0){
						e2eLogger.info("QAsnERPSModifyReq:modifyErps East MEP is Empty.");
					}else{
						eastMEPInfo=new StringBuffer().append(mdid).append("-").append(maid).append("-").append(mepid)
								.toString();
					}
					
				}else{
					e2eLogger.info("QAsnERPSModifyReq:modifyErps East MEP is Empty.");
				}
			}else{
				e2eLogger.info("QAsnERPSModifyReq:modifyErps EastPort is Empty.");
			}
			
		}else{
			e2eLogger.info("QAsnERPSModifyReq:modifyErps EastPort is Empty.");
		}
		
		
		// Same rules as the east port, applied to the west port and its bound MEP.
		if(erpsDetail.poWestPortIndex != null){
			
			String westPortIndexFdn = new String(erpsDetail.poWestPortIndex.strFDN);
			
			if(!westPortIndexFdn.isEmpty()){
				isExistWestPort = true;
				westPortSlotId = String.valueOf(TEE2EErpsUtil.getSlotIDFormPortIndex(westPortIndexFdn));
				westPortId = TEE2EErpsUtil.getFdnPortIDFormPortIndex(erpsDetail.poWestPortIndex.strFDN);
				
				if(erpsDetail.poBoundWestPortMep != null){
					
					int mdid = erpsDetail.poBoundWestPortMep.iMDID;
					int maid = erpsDetail.poBoundWestPortMep.iMAID;
					int mepid = erpsDetail.poBoundWestPortMep.iMPID;
					
					if(mdid <=0 || maid<=0||mepid<=0){
						e2eLogger.info("QAsnERPSModifyReq:modifyErps West MEP is Empty.");
					}else{
						westMEPInfo=new StringBuffer().append(mdid).append("-").append(maid).append("-").append(mepid)
								.toString();
					}
				}else{
					e2eLogger.info("QAsnERPSModifyReq:modifyErps West MEP is Empty.");
				}
			}else{
				e2eLogger.info("QAsnERPSModifyReq:modifyErps WestPort is Empty.");
			}
			
		}else{
			e2eLogger.info("QAsnERPSModifyReq:modifyErps WestPort is Empty.");
		}
		
		// A null or empty VLAN list sends an empty vlanlist value.
		if(erpsDetail.poVlanIDList!= null && erpsDetail.poVlanIDList.size() > 0){
			vlanListStr = TEE2EErpsUtil.getStringFromSequenceOfInt(erpsDetail.poVlanIDList);
		}else{
			e2eLogger.info("QAsnERPSModifyReq:modifyErps VlanList is Empty.");
		}
		
		
		// All parameters go into one row of one BussinessParams, in the order they are added.
		Datainterface din = new Datainterface();
		BussinessParams bus = new BussinessParams();
		din.setBussinessParams(bus);
		
		RowParams rowParam = new RowParams();
		bus.addRowParams(rowParam);
		
		Param p = null;
		
		p = new Param("neid",String.valueOf(neID));
		rowParam.addParam(p);
		
		p = new Param("erpsid",String.valueOf(erpsID));
		rowParam.addParam(p);
		
		// Parameter layout: in the one-port case with an ingress MEP, the same port is sent twice,
		// with the ingress MEP as mepinfo, its own MEP as copymepinfo and isNeedMerge=1. Otherwise
		// the east port is primary and the west port, if present, is the copy. With neither port,
		// only neid, erpsid and the VLAN parameters are sent.
		if(isExistEastPort){
			
			//单通道倒换创建下发
			if (isHalfErps&&ingressMEPInfo!=null&&!(ingressMEPInfo.isEmpty())) {
				//下发传进来的东端口到 Ingress MEP 并且把Ingress MEP和传上来的东端口的MEP进行合并
				
				rowParam.addParam(new Param("slotid",String.valueOf(eastPortSlotId)));
				rowParam.addParam(new Param("subslotid","255"));
				rowParam.addParam(new Param("port",String.valueOf(eastPortId)));
				rowParam.addParam(new Param("mepnum","1"));
				rowParam.addParam(new Param("mepinfo",ingressMEPInfo));
				
				rowParam.addParam(new Param("copyslotid",String.valueOf(eastPortSlotId)));
				rowParam.addParam(new Param("subslotid","255"));
				rowParam.addParam(new Param("copyport",String.valueOf(eastPortId)));
				rowParam.addParam(new Param("copymepnum","1"));
				rowParam.addParam(new Param("copymepinfo",eastMEPInfo));
				rowParam.addParam(new Param("isNeedMerge","1"));
				
				
			}else {
				rowParam.addParam(new Param("slotid",String.valueOf(eastPortSlotId)));
				rowParam.addParam(new Param("subslotid","255"));
				rowParam.addParam(new Param("port",String.valueOf(eastPortId)));
				rowParam.addParam(new Param("mepnum","1"));
				rowParam.addParam(new Param("mepinfo",eastMEPInfo));
				
				//RPS单双通道情况区分
				if(isExistWestPort){
					
					rowParam.addParam(new Param("copyslotid",String.valueOf(westPortSlotId)));
					rowParam.addParam(new Param("subslotid","255"));
					rowParam.addParam(new Param("copyport",String.valueOf(westPortId)));
					rowParam.addParam(new Param("copymepnum","1"));
					rowParam.addParam(new Param("copymepinfo",westMEPInfo));
					
				}
			}
			
		}else if(isExistWestPort){
			
			// Mirrors the east-side layout when only the west port is present.
			if (isHalfErps&&ingressMEPInfo!=null&&!(ingressMEPInfo.isEmpty())) {
				//下发传进来的西端口到 Ingress MEP 并且把Ingress MEP和传上来的西端口的MEP进行合并
				
				rowParam.addParam(new Param("slotid",String.valueOf(westPortSlotId)));
				rowParam.addParam(new Param("subslotid","255"));
				rowParam.addParam(new Param("port",String.valueOf(westPortId)));
				rowParam.addParam(new Param("mepnum","1"));
				rowParam.addParam(new Param("mepinfo",ingressMEPInfo));
				
				rowParam.addParam(new Param("copyslotid",String.valueOf(westPortSlotId)));
				rowParam.addParam(new Param("subslotid","255"));
				rowParam.addParam(new Param("copyport",String.valueOf(westPortId)));
				rowParam.addParam(new Param("copymepnum","1"));
				rowParam.addParam(new Param("copymepinfo",westMEPInfo));
				rowParam.addParam(new Param("isNeedMerge","1"));
				
				
			}else {
				rowParam.addParam(new Param("slotid",String.valueOf(westPortSlotId)));
				rowParam.addParam(new Param("subslotid","255"));
				rowParam.addParam(new Param("port",String.valueOf(westPortId)));
				rowParam.addParam(new Param("mepnum","1"));
				rowParam.addParam(new Param("mepinfo",westMEPInfo));
			}
			
        }
		
        // vlannum is sent as "0" whatever the VLAN list holds.
        rowParam.addParam(new Param("vlannum","0"));
		
        rowParam.addParam(new Param("vlanlist",vlanListStr));
		
		
		// An exception while fetching the subfunction is only logged; a null subfunction then
		// yields the fixed failure code.
		int sfid = 2180184;
		SubFunc subFunc = null;
		try {
			subFunc = TECreateObjectFactory.getSubFunc(neID,sfid);
		} catch (Exception ex) {
		    TELogFactory.getE2ELogger().info(ex.getMessage());
		}
		if(null==subFunc){
			return 1090650122;
		}
		
		
		TENEMgrInterface neMgrBean = null;
		
		try {
			// Without a class mapping the explorer bean class is used; either class is created by
			// reflection, and any failure is logged and leaves the bean null.
			if (null == subFunc.getClassMapping()) {
				neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
			} else {
				neMgrBean = (TENEMgrInterface) (TENEMgrInterface) Class.forName(subFunc.getClassMapping()).newInstance();
			}
		} catch (Exception e) {

			TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
		}
		
        Datainterface allData  =  null;
		if (null != neMgrBean) {
			// The plugin is attached before processing so the bean uses it during
			// performBussinessProcess.
			setBeanPlugin(neMgrBean,subFunc);
			allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null,userID,null);
			// Integer.parseInt throws NumberFormatException if the returned error code is null or
			// not numeric.
			err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        	// Cleared only here, so the caller reads just this call's row errors.
        	errInfo.clear();
        	
        	// Walks every row's errors, skipping any with a null or empty code; each error is
        	// stored with neID, its parsed code and its description encoded in the platform
        	// default charset, and is added to both lists.
        	if(0 != err){
				// 处理RowErrors
				if(null!=allData.getBussinessParams()){
					int len = allData.getBussinessParams().getRowParamsCount();
					if (len > 0) {
						for (int i = 0; i < len; i++) {
							RowParams rowParamsEntry = allData.getBussinessParams().getRowParams(i);
							int jLen = rowParamsEntry.getRowErrorsCount();
							if (jLen > 0) {
								for (int j = 0; j < jLen; j++) {
									RowErrors vRowError = rowParamsEntry.getRowErrors(j);
									ErrorMessage errorMessage = vRowError.getErrorMessage();
									if(null!=errorMessage.getErrorcode() && !"".equals(errorMessage.getErrorcode())){
										QAsnErrInfo errResult = new QAsnErrInfo();
										errResult.objID.add(neID);
										errResult.errCode = Integer.parseInt(errorMessage.getErrorcode());
										errResult.strOperDesc = errorMessage.getErrorinfo().getBytes();
										errInfo.add(errResult);
										errList.add(errResult);
									}
								}
							}
						}
					}
				}
			}
		} 
		
		return err;
    }
    
    /**
     * Does nothing unless the system is in integrated status, the subfunction names a non-empty
     * plugin class and the bean is an explorer bean; any other bean is left unchanged.
     */
    private static void setBeanPlugin(TENEMgrInterface neMgrBean,SubFunc subFunc) {

	    if(!TESysManagerBean.getInstance().isIntegratedStatus()){
			return;
		}
		String beanPluginStr = subFunc.getBeanPlugin();
		if (null==beanPluginStr || beanPluginStr.isEmpty()) {
			return;
		}
		try {
			if (neMgrBean instanceof TENEExplorerBean) {
				TENEExplorerBean bean = (TENEExplorerBean)neMgrBean;
				TEBeanPluginIF beanPlugin = praseBeanPlugin(beanPluginStr);
				bean.setBeanPluginIF(beanPlugin);
			}
			
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
		}
		
	}

	/**
	 * Trims the class name and creates it by reflection; on any failure it logs and returns null,
	 * which setBeanPlugin then sets on the bean.
	 */
	private static TEBeanPluginIF praseBeanPlugin(String beanPluginStr) {
		TEBeanPluginIF beanPlugin = null;
		try {
			beanPlugin = (TEBeanPluginIF) Class.forName(beanPluginStr.trim()).newInstance();
		} catch (Exception e) {
			TELogFactory.getNormalLogger().error("Bean Plugin init fail: " + beanPluginStr, e);
		}
		return beanPlugin;
	}

}
