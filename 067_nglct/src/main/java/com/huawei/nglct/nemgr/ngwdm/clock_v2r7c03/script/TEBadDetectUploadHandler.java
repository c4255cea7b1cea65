/*
 * Loads bad-detect state from the device into the local database. upLoad picks the temporary NE
 * id, falls back to the old NE id, and passes the result to uploadImpl. uploadImpl connects
 * through TEHandleSbiInfo, queries the device with getDataFromNe and hands a reply with error code
 * "0" to TEQueryBadDetectPlugin, which saves it. getDataFromNe reads the NE type and version from
 * the neInfo field that upLoad sets, so uploadImpl must run after upLoad on the same instance.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.script;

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
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;

import org.slf4j.Logger;

public class TEBadDetectUploadHandler implements TECIUpLoadHandler {

	private static final Logger eLogger = TELogFactory.getE2ELogger();
	private static final String TENEEXPLORERBEAN_CLASSNAME = "com.huawei.nglct.explorer.TENEExplorerBean";
		/**
		 * Set by upLoad and read by getDataFromNe; it is still null if uploadImpl is called before
		 * upLoad.
		 */
		TEDataCfgNEInfo neInfo = null;
		
		public String getItemName() {
			return null;
		}

		@Override
		public TECfgItem getOperIF(int OperType) {
			return null;
		}

		@Override
		public int upLoad(TEDataCfgUploadPara pPara) {
			
			neInfo = pPara.getTmpNEInfo();
			int neID = neInfo.getNeID();
			// If neither the temporary nor the old NE exists, the upload is skipped and 0 is
			// returned.
			if (!isNEExist(neID))
			{
				eLogger.info("temp ne is not exist");
				
				neID = pPara.getOldNEID();
				if (!isNEExist(neID))
				{
					eLogger.info("old ne is not exist");
					return 0;
				}
			}
			
			return uploadImpl(neID);
		}
		
		private boolean isNEExist(int neID)
		{
			TENE ne = TENEListMgr.getInstance().getNE(neID);
			if (null == ne)
			{
				return false;
			}
			return true;
		}

		@Override
		public int getItemID() {
			return 0;
		}

	
		public int uploadImpl(int neID) {
			final String FUNC_NAME="TEBadDetectUploadHandler.uploadImpl";
			eLogger.info(FUNC_NAME + ": begin.");
			
			// A connection failure code is returned unchanged, and no query is made.
			int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
			if (0 != retCode)
			{
				logConnectNEFail(neID, retCode);
				eLogger.info(FUNC_NAME + ": end.");
				return retCode;
			}
			
			Datainterface output=getDataFromNe(neID);
			TEQueryBadDetectPlugin queryPlugin = new TEQueryBadDetectPlugin();
			// The error code is compared as the string "0"; a null reply or a failed query is not
			// stored but still returns 0.
			if(null!=output && output.getErrorMessage().getErrorcode().equals("0"))
			      queryPlugin.perfomWNEMgrBussinessProcess(neID,null,output);

			eLogger.info(FUNC_NAME + ": end.");
			return 0;	
		}
			
			
	
		private static void logConnectNEFail(int neID, int retCode) {
			String tipStr = "upload exc fail! ";
			tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
			eLogger.error(tipStr);
		}
		
	    /**
	     * Builds a request with one row holding the "neid" parameter and runs it through the
	     * sub-function resolved for this NE's type and version, returning the reply or null.
	     */
	    protected Datainterface getDataFromNe(int neID){
	    	 Datainterface dataInterface = new Datainterface();
	        BussinessParams bus =  new BussinessParams();
	        dataInterface.setBussinessParams(bus);
	        RowParams row = new RowParams();
	        bus.addRowParams(row);
	        Param p = new Param("neid",String.valueOf(neID));
	       row.addParam(p);
	       // sub function id of the bad detect query
	       int sfid=2556104;
            SubFunc subFuncObj = null;    
               int neType=neInfo.getNeType();
               String neVersion=neInfo.getNeVersion();
               try {
                // An exception is only logged; subFuncObj then stays null and the method returns
                // null below.
                subFuncObj = TECreateObjectFactory.getSubFuncByVer(neID, sfid, neType, neVersion);
            } catch (Exception e1) {
                TELogFactory.getNormalLogger().error(e1.getMessage());
            }
            if(null==subFuncObj){
                TELogFactory.getNormalLogger().info("Not Find Query Lmsp subFunc!");
                return null;
            }

            Datainterface allData =null;
            String classMapping = subFuncObj.getClassMapping();
            TENEMgrInterface neMgrBeaInte = null;
            try {
                // With no class mapping, the default explorer bean class named in the constant is
                // used. Either class is created by reflection, so it needs an accessible
                // no-argument constructor.
                if (classMapping == null) {
                    neMgrBeaInte = (TENEMgrInterface) Class.forName(TENEEXPLORERBEAN_CLASSNAME).newInstance();
                } else {
                    neMgrBeaInte = (TENEMgrInterface) Class.forName(classMapping).newInstance();
                }
            } catch (Exception e) {
                eLogger.error("The Upload exc from weblct exception " + neID, e);
            } finally {
                // The business process runs in the finally block only when a handler instance was
                // created; otherwise null is returned. An exception thrown by
                // performBussinessProcess is not caught here.
                if (null != neMgrBeaInte) {
                	allData =neMgrBeaInte.performBussinessProcess(neID, subFuncObj, dataInterface, null, null, null);
                }
            }
            return allData;
	    }
}
