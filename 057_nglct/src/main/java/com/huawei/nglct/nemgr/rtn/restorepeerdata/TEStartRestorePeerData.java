/*
 * Starts a peer data restore for one NE slot and port. Before the inherited processing runs, it
 * replaces any cache entry for that key with a fresh unfinished one. This gives the event handler
 * an entry to complete and shows the query bean an unfinished state rather than an old result. It
 * also builds the operation log detail text from localized labels.
 */
package com.huawei.nglct.nemgr.rtn.restorepeerdata;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEStartRestorePeerData extends TENEExplorerBean
{
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "restorepeerdata"
            + File.separator + "restorepeerdatares_" + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;
    
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc, Datainterface inputData,
    		Datainterface memeryData, String user, String ipAddress) 
    {
    	// prepare a fresh cache entry that the result event will fill in
    	registerResultListener(neid, inputData);
    	
        // The entry is seeded before this call; the result handler discards any event whose key
        // has no entry.
        return super.performBussinessProcess(neid,subFunc, inputData, memeryData, user, ipAddress);
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc)
    {
    	// Passes the inherited filter error code list to the inherited four-argument handling.
    	super.handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
    }

	/**
	 * @param neid
	 * @param inputData
	 */
	private void registerResultListener(int neid, Datainterface inputData)
	{
		RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        // Uses the same row layout as the query bean: the first row, with numeric slotid and
        // portid, or parseInt throws.
        int slotid = Integer.parseInt(para.getValue());
        para = rowpara.getParam("portid");
        int portid = Integer.parseInt(para.getValue());
    	
		String key  = TERestorePeerDataCache.getInstance().getCacheKey(neid, slotid, portid);
		// drop any previous entry for this port
		TERestorePeerDataCache.getInstance().removeKey(key);
		
		TERestoreResultData testdata = new TERestoreResultData();
		testdata.setNeid(neid);
		testdata.setSlotid(slotid);
		testdata.setPortid(portid);   
		testdata.setFinished(false);
		// The entry starts unfinished, with both result codes 0 and empty texts, until the handler
		// refreshes it.
		TERestorePeerDataCache.getInstance().addCahce(key, testdata);
	}
	
	/**
     * Builds the operation log detail text from the board, subboard and port.
     *
     * @param rowparams
     * @return
     */
    public String getDetailStr(RowParams rowparams)
    {
        // Picks the resource set using the inherited neid field rather than a parameter.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        String des_rtn = "";
        des_rtn = resourceUtil.getString("EVENT_BOARD")+":"+rowparams.getParam("slotid").getValue() + " , ";
        des_rtn = des_rtn + resourceUtil.getString("EVENT_SUBBOARD")+":"+rowparams.getParam("subslotid").getValue()+ " , ";
        // Needs slotid, subslotid and portid in the row; for 3, 1 and 2, the text reads label:3 ,
        // label:1 , label:2, with each label taken from the resource file.
        des_rtn = des_rtn + resourceUtil.getString("EVENT_PORT")+":"+rowparams.getParam("portid").getValue();                
        return des_rtn;
    }
}
