/*
 * Uploads an NE's EXC data as a configuration upload handler. upLoad takes the temporary NE ID
 * from the upload parameters, falls back to the old NE ID, and passes the ID it finds to
 * uploadImpl. uploadImpl connects to the NE and runs a query subfunction through an NE manager
 * bean created by reflection. It then hands a successful result to TEEXCQueryBeanPlugin. The NE
 * type and version that choose the subfunction come from the neInfo field, which upLoad sets, so
 * upLoad must run before getDataFromNe.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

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

/**
 * Uploads the EXC data of an NE.
 */
public class TEExcUploadHandler implements TECIUpLoadHandler
{
    private static final Logger eLogger = TELogFactory.getE2ELogger();
    
    /**
     * Fallback bean class, used when the subfunction has no class mapping.
     */
    private static final String TENEEXPLORERBEAN_CLASSNAME = "com.huawei.nglct.explorer.TENEExplorerBean";    
    /**
     * Set by upLoad and read by getDataFromNe for the NE type and version; stays null until upLoad
     * runs.
     */
    TEDataCfgNEInfo neInfo = null;
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler#getOperIF(int)
     */
    
    @Override
    public TECfgItem getOperIF(int OperType)
    {
        // No configuration item is offered for any operation type.
        return null;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem#getItemName()
     */
    
    @Override
    public String getItemName()
    {        
        return null;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem#getItemID()
     */
    
    @Override
    public int getItemID()
    {
        return 0;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler#upLoad(com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara)
     */
    
    @Override
    public int upLoad(TEDataCfgUploadPara pPara)
    {
        // Kept in the field rather than a local because getDataFromNe reads it later.
        neInfo = pPara.getTmpNEInfo();
        int neID = neInfo.getNeID();         
        
        // fall back to the old NE id when the temporary NE is not in the list
        if (!isNEExist(neID))
        {
            eLogger.info("temp ne is not exist");
            
            neID = pPara.getOldNEID();
            if (!isNEExist(neID))
            {
                eLogger.info("old ne is not exist");
                // When neither NE is known, the result is 0, the same code as a successful upload.
                return 0;
            }
        }
        return uploadImpl(neID);
        
    }
    
    /** 
     *  功能描述: The ne is exist or not 
     *  @param neID neID
     *  @return  boolean
     *                                                                          
     */
    private boolean isNEExist(int neID)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        return (null != ne);
    }
    
    /** 
     * 功能描述: Upload exc from Ne 
     * @param neID neID
     * @return int
     *                                                                          
     */
    public int uploadImpl(int neID)
    {
        String FUNC_NAME = "TEArpUploadHandler.uploadImpl";
        eLogger.info("TEArpUploadHandler.uploadImpl: begin.");
        
        // A non-zero connect code is returned as is. Otherwise the method returns 0 whether or not
        // data arrived, since a null result or an error code other than "0" only skips the plugin
        // call.
        int retCode = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter2(neID);
        if (0 != retCode)
        {
            logConnectNEFail(neID, retCode);
            eLogger.info("TEArpUploadHandler.uploadImpl: end.");
            return retCode;
        }

        Datainterface output = getDataFromNe(neID);
        
        
        TEEXCQueryBeanPlugin queryPlugin = new TEEXCQueryBeanPlugin();
        // The plugin processes the data only when the query gave a result whose error code is the
        // string "0".
        if (null != output && output.getErrorMessage().getErrorcode().equals("0"))
        {
            queryPlugin.perfomWNEMgrBussinessProcess(neID, null, output);
        }
           
        eLogger.info("TEArpUploadHandler.uploadImpl: end.");
        return 0;
    }
    
    /** 
     * 功能描述: 调用SUBFUNC查询并获取网元数据
     * @param neID neID
     * @return Datainterface
     *                                                                          
     */
    protected Datainterface getDataFromNe(int neID)
    {
         
        
        // Builds the request: one business parameter set holding a single row with the NE ID as a
        // string. The query result is returned, or null when no subfunction or bean could be
        // obtained.
        Datainterface din = new Datainterface();
        
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        
        Param p;
        
        p = new Param("neid", String.valueOf(neID));
        rp.addParam(p);
                      
        int sfid =  0x2021FF;  
        
        //初始化
        SubFunc subFunc = null;
        // Reads neInfo, which only upLoad sets.
        int neType = neInfo.getNeType();
        String neVersion = neInfo.getNeVersion();
        
        try
        {
            // Exceptions from the factory are logged and treated like a missing subfunction.
            subFunc =  TECreateObjectFactory.getSubFuncByVer(neID, sfid, neType, neVersion);
        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().error(e1.getMessage());
        } 
            
        if (null == subFunc)
        {
            TELogFactory.getNormalLogger().info("Not Find Query Lmsp subFunc!");
            
            return null;
        }
        
        Datainterface allData = null;
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        try
        {
            // Without a class mapping, the default explorer bean class is instantiated; either
            // class is cast to TENEMgrInterface.
            if(classMapping == null)
            {
                neMgrBean = (TENEMgrInterface)Class.forName(TENEEXPLORERBEAN_CLASSNAME).newInstance();
            }
            else
            {
                neMgrBean = (TENEMgrInterface)Class.forName(classMapping).newInstance();              
            }
        }
        catch(Exception e)
        {
        eLogger.error("The Upload exc from weblct exception " + neID, e);
        }
        finally
        {
           
            // Runs in finally, so the query happens whenever a bean was created; a failed
            // instantiation leaves both neMgrBean and allData null.
            if(null != neMgrBean)
            {            	
        	allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, null, null);                		
            }     
            
        }   
                     
        return allData;
        
    }
   
    
    /** 
     * 功能描述: 
     * @param neID neID 
     * @param retCode retCode   
     *                                                                         
     */
    private static void logConnectNEFail(int neID, int retCode) {
        String tipStr = "upload exc fail! ";
        // For example, neID 12 and retCode 5 log "upload exc fail! [neID:12, retCode:5]".
        tipStr += String.format("[neID:%d, retCode:%d]", neID, retCode);
        eLogger.error(tipStr);
    }    
 
}
