/*
 * Uploads WDM interface data for one NE as a configuration-upload item. It calls
 * handleSBIConnectOnInter2 for the NE first and returns that code if it is nonzero. Otherwise it
 * hands the old NE info to the processor's single-argument upLoad.
 */
package com.huawei.nglct.nemgr.otn.service.otnifcfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOtnInfUploadHandler implements TECIUpLoadHandler {
	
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
		
		// The NE ID comes from the old NE info carried by pPara, and that same object is passed to
		// the processor.
		TEDataCfgNEInfo neInfo = pPara.getOldNEInfo();
        int neID = neInfo.getNeID();
        
    	int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
	    if(0 != retCode) {
	        logger.error(" BoardGenCfgUploadSync End Login ne fail!",retCode);
	        return retCode;
	    }		

        logger.info("Upload WDM Interface begin. neID->"+neID);
		TEErrInfoReturn errRet =   TEOtnInfUploadProcessor.getInstance().upLoad(neInfo);
        logger.info("Upload WDM Interface end. neID->"+neID+",result->"+errRet.getResult());
        
        // A failed result returns getErrcode rather than getResult, so the caller sees the
        // specific error instead of the result field.
        if (errRet.isFailed()) {
            logger.error("Upload WDM Interface end. neID->"+neID+",result->"+errRet.getResult());
            return errRet.getErrcode();
        }     
        return errRet.getResult();
	}
}
