/*
 * Refreshes the NE's stored port shaping rows from the device. upLoad picks the temporary NE, or
 * the old NE if the temporary one is gone. uploadImpl then connects to it, queries the device
 * through a sub-function bean and, on a zero error code, replaces all stored rows with the parsed
 * ones. The neInfo field is set by upLoad and read by getDataFromNe, so upLoad must run first on
 * an instance, and this shared field makes one instance unfit for concurrent uploads.
 */
package com.huawei.nglct.nemgr.ip.ptn.shaping;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.po.embeddednemgrmo.policy.TEPortShapingMOPO;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import org.slf4j.Logger;

import java.util.ArrayList;
import java.util.List;

public class TEShapingUploadHandler implements TECIUpLoadHandler {

	private static final Logger e2eLogger = TELogFactory.getE2ELogger();
	private static final String TENEEXPLORERBEAN_CLASSNAME = "com.huawei.nglct.explorer.TENEExplorerBean";
	/**
	 * Set by each upLoad call; holds the NE type and version used to choose the query
	 * sub-function.
	 */
	TEDataCfgNEInfo neInfo = null;
	
	@Override
	public TECfgItem getOperIF(int OperType) {
		return null;
	}

	@Override
	public String getItemName() {
		return null;
	}

	@Override
	public int getItemID() {
		return 0;
	}

	@Override
	public int upLoad(TEDataCfgUploadPara pPara) {
		// Falls back to the old NE ID when the temporary NE is not in the NE list; if neither
		// exists, the upload returns 0 and changes nothing.
		neInfo = pPara.getTmpNEInfo();
		int neID = neInfo.getNeID();
		if (!isNEExist(neID)) {
			e2eLogger.info("temp ne is not exist");
			neID = pPara.getOldNEID();
			if (!isNEExist(neID)) {
				e2eLogger.info("old ne is not exist");
				return 0;
			}
		}

		return uploadImpl(neID);
	}
	
	private boolean isNEExist(int neID){
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		if (null == ne) {
			return false;
		}
		return true;
	}
	
	/**
	 * Returns the connection code when connecting fails, and 0 in every other case, including a
	 * failed query or failed database writes, whose codes stay in a local errRet.
	 */
	public int uploadImpl(int neID) {
		String FUNC_NAME = "TEArpUploadHandler.uploadImpl";
		e2eLogger.info(FUNC_NAME + ": begin.");
		int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
		if (0 != retCode) {
			logConnectNEFail(neID, retCode);
			e2eLogger.info(FUNC_NAME + ": end.");
			return retCode;
		}
		
		Datainterface output = getDataFromNe(neID);
	 
		// A null output or a nonzero device error code leaves the stored rows untouched.
		if(null != output && output.getErrorMessage().getErrorcode().equals("0")) {
			TEErrInfoReturn errRet = new TEErrInfoReturn();
			RowParams[] rows = output.getBussinessParams().getRowParams();
			List<TEPortShapingMOPO> shapings = new ArrayList<TEPortShapingMOPO>();
			// Each row's slotid, port, cir, cbs, pir and pbs must be present and numeric. A
			// missing or non-numeric value throws from this loop before the old rows are deleted.
			for(RowParams row : rows) {
				String slotid = row.getParam("slotid").getValue();
				String port = row.getParam("port").getValue();
				String cir = row.getParam("cir").getValue();
				String cbs = row.getParam("cbs").getValue();
				String pir = row.getParam("pir").getValue();
				String pbs = row.getParam("pbs").getValue();
				
				TEPortShapingMOPO shapingMO = new TEPortShapingMOPO();
				shapingMO.setSlotID(Integer.parseInt(slotid));
				shapingMO.setPortID(Integer.parseInt(port));
				shapingMO.setCir(Long.parseLong(cir));
				shapingMO.setCbs(Long.parseLong(cbs));
				shapingMO.setPir(Long.parseLong(pir));
				shapingMO.setPbs(Long.parseLong(pbs));
				
				shapings.add(shapingMO);
			}
			// Delete and create run as separate calls sharing one errRet; a failing create is only
			// logged and the remaining rows are still created.
			TEShapingDBMgr.delAllShapingsFromDB(neID, errRet);
			for (TEPortShapingMOPO shapingMO : shapings) {
				TEShapingDBMgr.createShapingToDB(neID, shapingMO, errRet);
			}
			
		}
		
		e2eLogger.info(FUNC_NAME + ": end.");
		return 0;
	}//end uploadImpl

	/**
	 * Builds a one-row request holding the neid and finds the query sub-function for the NE's type
	 * and version. It runs the query through the bean named by the sub-function's class mapping,
	 * or TENEEXPLORERBEAN_CLASSNAME when that mapping is null. Returns null when no sub-function
	 * is found or the bean cannot be created.
	 */
	protected Datainterface getDataFromNe(int neIDshaping) {
		Datainterface din = new Datainterface();
		BussinessParams bus = new BussinessParams();
		din.setBussinessParams(bus);
		RowParams rp = new RowParams();
		bus.addRowParams(rp);
		Param p = new Param("neid",String.valueOf(neIDshaping));
		rp.addParam(p);
		int sfid = 2167969;
		SubFunc subFunc = null; 
		int neType=neInfo.getNeType();
		String neVersion=neInfo.getNeVersion();
		try {
			subFunc = TECreateObjectFactory.getSubFuncByVer(neIDshaping, 
					sfid,neType,neVersion);
		} catch (Exception e1) {
			TELogFactory.getNormalLogger().error(e1.getMessage());
		}
		
		if (null == subFunc) {
			TELogFactory.getNormalLogger().info("Not Find Query Lmsp subFunc!");
			return null;
		}
		
		final String classMapping = subFunc.getClassMapping();
		Datainterface allData = null;
		TENEMgrInterface neMgrBean = null;
		try {	
			if (classMapping == null) {
				neMgrBean = (TENEMgrInterface) Class.forName(
						TENEEXPLORERBEAN_CLASSNAME).newInstance();
			} else {
				neMgrBean = (TENEMgrInterface) Class.forName(
						classMapping).newInstance();
			}
		} catch (Exception e) {
			e2eLogger.error("The Upload ARP from weblct exception "
					+ neIDshaping, e);
		} finally {
			if (null != neMgrBean) {
				allData = neMgrBean.performBussinessProcess(neIDshaping,
						subFunc, din, null, null, null);
			}
		}
		return  allData;
	}
	private static void logConnectNEFail(int neID, int retCode) {
		String tipStr = "upload arp fail! ";
		tipStr += String.format("[neID:%d, retCode:%d]",
				neID, retCode);
		e2eLogger.error(tipStr);
	}
}
