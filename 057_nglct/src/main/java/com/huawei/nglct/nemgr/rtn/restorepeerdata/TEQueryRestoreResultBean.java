/*
 * Answers a query for the outcome of a peer data restore on one NE slot and port by reading the
 * shared result cache. It builds the same key the start bean used when it seeded the entry, so the
 * answer reflects whatever the event handler has written there. With no entry, it returns only an
 * error message; otherwise it returns one row of status fields.
 */
package com.huawei.nglct.nemgr.rtn.restorepeerdata;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

public class TEQueryRestoreResultBean extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc, Datainterface inputData,
    		Datainterface memeryData, String user, String ipAddress) 
    {
        // Stores the NE id in the inherited field because the conversion step reads that field to
        // look up the NE.
        this.neid = neid;
        // Only the first row is read; slotid and portid must be present and numeric, or parseInt
        // throws.
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
        
        TERestorePeerDataCache testcache = TERestorePeerDataCache.getInstance();
        String key = testcache.getCacheKey(neid, slotid, portid);
        TERestoreResultData testdata = testcache.getCahce(key);
        
        Datainterface outputData = new Datainterface();
        convertDatainterface(testdata, outputData);
        return outputData;
    }

    /**
     * Converts the cached restore result into the output data.
     * @param testdata
     * @param outputData
     */
    private void convertDatainterface(TERestoreResultData testdata,
			Datainterface outputData)
    {
    	TENE ne = TENEListMgr.getInstance().getNE(neid);
    	// With no cached entry for the key, the reply carries the error text for code 2 and no
    	// business parameters.
    	if(testdata == null)
    	{
    		outputData.setErrorMessage(TEErrorResourceUtil
    	                .getErrorMessage(2));
    		return;
    	}
    	else
    	{
    		outputData.setErrorMessage(TEErrorResourceUtil
	                .getErrorMessage(0));
    	}
    	// Builds one row with seven parameters: the three ids, the finished flag, both localized
    	// result texts and the NE login status from the NE list.
    	BussinessParams bussinessParams = new BussinessParams();
    	RowParams vRowParams = new RowParams();
    	
    	Param vParam = new Param("neid", String
                .valueOf(testdata.getNeid()));
    	vRowParams.addParam(vParam);
    	vParam = new Param("slotid", String
                .valueOf(testdata.getSlotid()));
    	vRowParams.addParam(vParam);
    	vParam = new Param("portid", String
                .valueOf(testdata.getPortid()));
    	vRowParams.addParam(vParam);
    	vParam = new Param("isFinished", String
                .valueOf(testdata.isFinished()));
    	vRowParams.addParam(vParam);
    	vParam = new Param("systemresult", testdata.getSystemResultText());
    	vRowParams.addParam(vParam);
    	vParam = new Param("databaseresult", testdata.getDatabaseResultText());
    	vRowParams.addParam(vParam);
    	vParam = new Param("loginStatus", String
                .valueOf(ne.getLogStatus()));
    	vRowParams.addParam(vParam);
    	
    	bussinessParams.addRowParams(vRowParams);
    	
		outputData.setBussinessParams(bussinessParams);
	}

	/**
     * @see com.huawei.nglct.explorer.TENEExplorerBean#isNeedOperationlog()
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Returns false, reporting that this read-only query needs no operation log.
        return false;
    }
}
