/*
 * Serves the explorer's PNPP check interface: it stores a ClientMissionID for the NE in the
 * thread's TaskContext under the key missionID, then builds a TEPnpProcessor and returns the
 * result of checkPnppPackageForNEExplore.
 */
package com.huawei.trans.datamgr.pnpp;

import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.explorer.TEUploadCheckPnpIF;
import com.huawei.trans.datamgr.mgr.ClientMissionID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 校验（下载）PNPP缓存文件
 */
public class TEUploadCheckPnpPkg implements TEUploadCheckPnpIF 
{
    private static final Logger logger = LoggerFactory.getLogger(TEPnpProcessor.class);

    /**
     * 校验（下载）PNPP缓存文件
     * @return 
     * 0: success
     * other: failure
     */
    @Override
    public int uploadCheckpnp( int neId){
    	
    	ClientMissionID clientMissionID = new ClientMissionID(neId, 0, 0, 0, 0);
    	TaskContext.setObject("missionID", clientMissionID);
    	try
        {
    		TEPnpProcessor pnpProcess = new TEPnpProcessor(neId);
    		return pnpProcess.checkPnppPackageForNEExplore();
    	}
    	 catch (NemgrException e)
         {
             logger.error("", e);
             // Returned when building the processor throws NemgrException, for example when no
             // device-type name is found for the NE.
             return 1090646019;
         }
    }
}
