/*
 * Makes sure the PNPP package for one NE's device type and version exists, fetching it through
 * TEHfcpPnpOfferorImpl with the NE's IP and ID when the PnP handler service does not have it. Each
 * constructor resolves the NE and its device-type name up front and throws NemgrException if no
 * name is found, so both check methods can rely on devTypeName. Both checks run under one static
 * lock, so checks and downloads proceed one at a time across all instances. checkPnppPackage
 * always runs the patch step and parses DTV policy after a fresh download.
 * checkPnppPackageForNEExplore runs the patch step only after a successful download and returns
 * the offer's error code.
 */
package com.huawei.trans.datamgr.pnpp;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.datamgr.TEServiceCenter;
import com.huawei.vmf.common.pnp.domain.PnpResult;
import com.huawei.vmf.common.pnp.service.PnpHandler;
import com.huawei.vmf.qat.persistence.devmgr.PolicyMgr;
import com.huawei.vmf.qat.persistence.service.PolicyQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPnpProcessor
{
    private static final Logger logger = LoggerFactory.getLogger(TEPnpProcessor.class);
    
    private TETransNE ne;
    
    private String devTypeName;
    /**
     * Static, so every instance shares it: both check methods synchronize on it, which serializes
     * existence checks and downloads for all NEs.
     */
    private static Object inProcessPnppLock = new Object();

    
    public TEPnpProcessor(int neID)
        throws NemgrException
    {
        // Resolves the NE from the NE list service first, because the device-type lookup below
        // needs its NE type.
        ne = (TETransNE)TEServiceCenter.getTENEListIF().getNE(neID);
        iniDevTypeInfo();
    }
    
    public TEPnpProcessor(TETransNE nemo)
        throws NemgrException
    {
        ne = nemo;
        iniDevTypeInfo();
    }
    
    private void iniDevTypeInfo()
        throws NemgrException
    {
        devTypeName = TEServiceCenter.getMOTypeService().getDevTypeName(ne.getNeType());
        // A missing device-type name aborts construction, so no instance exists with a null
        // devTypeName.
        if (null == devTypeName)
        {
            throw new NemgrException(1090596385, "The " + ne.toString() + " is not find the devTypeName");
        }
    }
    
    public void checkPnppPackage()
    {
        try
        {
        	// The existence check and the download share one lock, so two callers cannot both see
        	// the package as missing and both download it.
        	synchronized (inProcessPnppLock) {
        		if (!TEServiceCenter.getPnpHandlerService().existPackage(devTypeName, ne.getVersion()))
        		{
        			logger.info("The ne[" + devTypeName + "," + ne.getVersion() + "]pnpp is not exist.");
        			TEHfcpPnpOfferorImpl pnppOffer = new TEHfcpPnpOfferorImpl();
        			
        			PnpResult result = pnppOffer.offerPackage(devTypeName, ne.getVersion(), ne.getDevIP(), ne.getDevID(), "", null);
        			
       				if (0 == result.getResult())
    				{
       					logger.debug(ne.toString() + " sucess to load pnpp package from ne.");
       					// The DTV policy for this device type and version is parsed only after a
       					// fresh download; a package that is already present skips this.
       					PolicyMgr.instance().parseDTVPolicy(new PolicyQuery.DTV(devTypeName, ne.getVersion()));
    				}
       				else
					{
       					logger.error(ne.toString() + " failed to load pnpp package from ne with errorCode[" 
       							+ result.getResult() + "]");
					}
        		}
        		else
        		{
        			logger.debug("The ne[" + devTypeName + "," + ne.getVersion() + "]pnpp is already exist.");
        		}
        		
        		// The patch step runs whatever the download outcome, including when the package
        		// already existed; an exception from any step is caught and logged below.
        		TEPnpPatchProcessor patchProcess = new TEPnpPatchProcessor(ne);
                patchProcess.processPnppPatch();
        	}
        }
        catch (Exception e)
        {
            logger.error("TEPnpProcessor.checkPnppPackage failed.", e);
        }
    }
    
    /***
     * 校验（/下载）PNPP缓存文件（用于网元发现网元信息上报）
     * @return 0 on success, otherwise the error code of the failed package offer
     */
    public int checkPnppPackageForNEExplore()
    {
        try
        {
        	synchronized (inProcessPnppLock) {
        		PnpHandler pnpHanlder = TEServiceCenter.getPnpHandlerService();
        		// A null handler is treated like an existing package: nothing is downloaded and 0
        		// is returned.
        		if (pnpHanlder != null && !pnpHanlder.existPackage(devTypeName, ne.getVersion()))
        		{
        			logger.info("The ne[" + devTypeName + "," + ne.getVersion() + "]pnpp is not exist.");
        			TEHfcpPnpOfferorImpl pnppOffer = new TEHfcpPnpOfferorImpl();
        			
        			PnpResult result = pnppOffer.offerPackage(devTypeName, ne.getVersion(), ne.getDevIP(), ne.getDevID(), "", null);
        			
       				if (0 == result.getResult())
    				{
       					logger.debug(ne.toString() + " sucess to load pnpp package from ne.");
       					
       	        		TEPnpPatchProcessor patchProcess = new TEPnpPatchProcessor(ne);
       	                patchProcess.processPnppPatch();
    				}
       				else
					{
       					logger.error(ne.toString() + " failed to load pnpp package from ne with errorCode[" 
       							+ result.getResult() + "]");
       					
       					if(result.getResult() != 0){
							// The offer's nonzero error code goes straight to the caller, and the
							// patch step is skipped.
							return result.getResult();
						}
					}
        		}
        		else
        		{
        			logger.debug("The ne[" + devTypeName + "," + ne.getVersion() + "]pnpp is already exist.");
        		}
        	}
        }
        catch (Exception e)
        {
            logger.error("TEPnpProcessor.checkPnppPackageForNEExplore failed.", e);
        }
        // Reached on a successful download, on an existing package, on a null handler and after a
        // caught exception, so the caller sees 0 in each of these cases.
        return 0;
    }
}
