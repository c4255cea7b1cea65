/*
 * Refreshes a network element's basic attributes in the cache during a data-consistency upload.
 * upLoad copies the memo from the stored global parameters onto the element and reports its
 * physical ID to the topology. Then, when both device info and communication arguments exist, it
 * writes the element's real IP as a dynamic attribute, and for a non-gateway element also as its
 * device IP. isFuncNonGateWay decides the gateway case from the stored communication record. Every
 * path returns 0, and failures are only logged.
 */
package com.huawei.trans.devicemgr.datamgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArg;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArgMgr;
import com.huawei.trans.devicemgr.devmgr.TEGetNonGatewayNeIPBean;
import com.huawei.trans.devicemgr.notify.TENotifyTopoDevUtil;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevGlobalPara;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.TECommuNE;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 网元基本信息的数据一致性上报类
 */
public class TENEBasicAttributeUploadHandler implements TECIUpLoadHandler {

	/**
	 * Config item ID reported by getItemID.
	 */
	public static final int CFG_ITEM_NE_BASIC_ATTR = 65540;
	
	private final Logger logger = LoggerFactory
			.getLogger(TENEBasicAttributeUploadHandler.class);

	
	public TECfgItem getOperIF(int OperType) {
		return null;
	}
	
	public int upLoad(TEDataCfgUploadPara pPara) {
		TEDataCfgNEInfo neInfo = pPara.getOldNEInfo();
			
		int neID = neInfo.getNeID();
		logger.info("Upload ne memo begin. neID->" + neID);
		
		DevGlobalPara globalPara = TEDaoUtility.doGetDevGlobalParaByNeid(neID);
		
		TETransNE tene = TEServiceFactory.getTENEListIF().getNE(neID);
		// The memo is written only when both the element and its global parameters exist. The
		// topology notice needs only the element, and its VMFException is logged rather than
		// rethrown.
		if (tene != null) {
			if (globalPara != null) {
				tene.startModify();
				logger.debug("Set ne memo=" + globalPara.getDevMemo()
						+ ". neID->" + neID);
				tene.setMemo(globalPara.getDevMemo());
				tene.save();
			}
            try {
                TENotifyTopoDevUtil.notifyTopoUpdatePhyId(neID,tene.getPhyId());
            } catch (VMFException e) {
                logger.error("Upload topo phyid Exception. phyID->" + tene.getPhyId());
            }
		}

		//ne attribute的一致性
		DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(neID);
		TEV8CommunicateArg commuArg = TEV8CommunicateArgMgr.getInstance().getCommParaByLogicID(neID);
		
		if (devInfo != null && commuArg != null) {
			
            // tene is dereferenced here only when the element was found above.
            String realIp = TEGetNonGatewayNeIPBean.getInstance().getNeIP(devInfo.getDevID());
            // A null real IP sets the attribute to an empty string rather than leaving an older
            // address in place.
            if(tene != null && realIp != null){
             	 tene.setDynamicAttr("CommunicationIPAddress",realIp);
            }else if(tene != null){
            	tene.setDynamicAttr("CommunicationIPAddress","");
            } 
			
			//非网关
			if (this.isFuncNonGateWay(neID)) {
				if(realIp != null){
					TETransNE Netemp = TEServiceFactory.getTENEListIF().getNE(neID);
					if(Netemp != null) {
						Netemp.startModify();
						Netemp.setDevIP(realIp);
						Result<Object> ret = Netemp.save();
						// devInfo takes the new IP only after the element's save succeeds, so a
						// failed save leaves both objects on the old address.
						if(ret.isSucess()){
							devInfo.setDevIP(realIp);
						}				
					}	
            	} else {
            		logger.error("Upload Ne getNonGateWayNeRealIP failed! neID=" + neID);
				}		
			}

			//更新到内存的devInfo表中
			BaseOper.updateDevInfo(devInfo);
			// The communication parameters are updated from devInfo and commuArg whether or not
			// the IP changed.
			BaseOper.updateCommuParamOnIS(devInfo, commuArg);
		}
		return 0;
	}

    /**
     * True only when a communication record exists and its gateway type is 0; a missing record or
     * a missing type counts as a gateway.
     */
    private boolean isFuncNonGateWay(int neId) {
        TECommuNE mo = TEDaoUtility.doQueryCommuNE(neId);
        if (mo != null && mo.getDevGneType() != null) {
            boolean isNonGateWay = (mo.getDevGneType().intValue() == 0);
            return isNonGateWay;
        }

        return false;
    }
	
	public int getItemID() {
		return CFG_ITEM_NE_BASIC_ATTR;
	}

	
	public String getItemName() {
		return "ne attrib";
	}
	
}
