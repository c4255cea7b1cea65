/*
 * Uploads only the W32PORT_ATTR_ST_SERVICETYPE attribute for one NE. After
 * handleSBIConnectOnInter2 returns zero, it passes a one-key attribute set to the processor's
 * two-argument upLoad. That path queries only boards whose model supports the attribute, and it
 * renames no ports.
 */
package com.huawei.nglct.nemgr.otn.service.otnifcfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOtnServiceTypeUploadHandler implements TECIUpLoadHandler {
	
	private static final String ITEM_UPLOAD_NAME = "weblct wdm attrib";
    private static final int ITEM_UPLOAD_ID = 721123;
    private static final Logger logger = LoggerFactory.getLogger(TEOtnInfUploadHandler.class);
    
    /**
     * 获取配置同步的配置项操作接口
     * @param OperType 操作类型
     * @return 配置项操作接口
     */
    public TECfgItem getOperIF(int OperType) {
        // No operation interface is offered for any OperType, so callers always receive null.
        return null;
    }

    /**
     * 获取配置同步项名字
     */
    public String getItemName() {
        return ITEM_UPLOAD_NAME;
    }

    /**
     * 拿到需要上传配置数据的配置项ID号
     * @return 一个整型的值
     */
    public int getItemID() {
        return ITEM_UPLOAD_ID;
    }
    
	/**
	 * Returns the nonzero connection code, or the processor's error code on failure, or the
	 * processor's result when it succeeds.
	 */
	public int upLoad(TEDataCfgUploadPara pPara) {
		
		TEDataCfgNEInfo neInfo = pPara.getOldNEInfo();
        int neID = neInfo.getNeID();
        
    	int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
	    if(0 != retCode) {
	        logger.error(" BoardGenCfgUploadSync End Login ne fail!",retCode);
	        return retCode;
	    }		

        logger.info("Upload WDM Interface begin. neID->"+neID);
						
		// Only the map's key set is passed on, and the processor reads just the keys, so the
		// object-type value is not used in this call.
		HashMap<String, String> attrNameObjTypeNameMap = new HashMap<String, String>();
		attrNameObjTypeNameMap.put("W32PORT_ATTR_ST_SERVICETYPE", "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH");
		// Boards whose general-config model does not list the service-type attribute are skipped,
		// because their row carries no attrId.
		TEErrInfoReturn errRet =  TEOtnInfUploadProcessor.getInstance().upLoad(neInfo, attrNameObjTypeNameMap.keySet());
        
        logger.info("Upload WDM Interface-- servicetype end. neID->"+neID+",result->"+errRet.getResult());
        
        // A failed result returns getErrcode rather than getResult, so the caller sees the
        // specific error instead of the result field.
        if (errRet.isFailed()) {
            logger.error("Upload WDM Interface-- servicetype  end. neID->"+neID+",result->"+errRet.getResult());
            return errRet.getErrcode();
        }     
        return errRet.getResult();
	}
}
