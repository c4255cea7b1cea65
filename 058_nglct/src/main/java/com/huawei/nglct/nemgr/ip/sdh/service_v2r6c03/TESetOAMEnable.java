/*
 * Records the slot, the per-row link IDs and the OAM enable values from the input rows, then hands
 * the whole request to the base bean. getDetailStr builds the human-readable operation description
 * for a row. It uses the board at the recorded slot, a language-specific ethernetInfo ini file,
 * and the row's linkID, VLAN priority and OAM enable params. Because getDetailStr reads slotID, it
 * depends on performBussinessProcess having run first on the same instance.
 */
package com.huawei.nglct.nemgr.ip.sdh.service_v2r6c03;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetOAMEnable extends TENEExplorerBean {

	/**
	 * One slot for all rows; if several rows carry slotid, the last one read wins.
	 */
	private int slotID = -1;

	private int[] linkID = null;

	private int[] OAMEnableID = null;
	
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String loginUserName, String hostIP) {
    	RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
    	int lenRow = rowParams.length;
    	// Both arrays are indexed by input row; a row without linkID or oamEN leaves 0 at its
    	// index.
    	linkID = new int[lenRow];
    	OAMEnableID = new int[lenRow];
    	for(int i=0; i<lenRow; i++)
    	{
    		Param[] paramArr = rowParams[i].getParam();
    		int len = paramArr.length;
    		
    		// j starts at 1, so the first param of each row is never inspected.
    		for(int j=1; j<len; j++)
    		{
    			String name = paramArr[j].getName();
    			String value = paramArr[j].getValue();
    			
    			if(name.equalsIgnoreCase("slotid"))
    			{
    				// A non-numeric value throws here, before the base class is called.
    				slotID = Integer.valueOf(value);
    			}
    			if(name.equalsIgnoreCase("linkID"))
    			{
    				linkID[i] = Integer.valueOf(value);
    			}
    			if(name.equalsIgnoreCase("oamEN"))
    			{
    				OAMEnableID[i] = Integer.valueOf(value);
    			}
    		}
    	}
        return super.performBussinessProcess(neid, subFunc, inputData,
				memeryData, loginUserName, hostIP);
    }

	/**
	 * Assumes a board is configured at neid/slotID, since getBoardType is called directly on the
	 * lookup result.
	 */
	@Override
	public String getDetailStr(RowParams rowparams) {
        StringBuffer operDesc = new StringBuffer();
        
        String boardName;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();
        int boardType = configurDataMgr.getBoard(
                this.neid, this.slotID)
                .getBoardType();
        boardName = configurDataMgr.getBoardTypeName(this.neid, boardType);
        
        StringBuffer filePath = new StringBuffer();
        // On a system with "/" as separator the path reads
        // ip/sdh/<RESOURCE_PROFILE_PATH>service/ethernetInfo_<language>.ini; no separator is added
        // after RESOURCE_PROFILE_PATH.
        filePath.append("ip").append(File.separator).append("sdh")
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("service").append(File.separator).append("ethernetInfo_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(this.neid,
                filePath);
        
        // Produces text like "<board text>:3-NAME," for slot 3.
        operDesc.append(res.getString("board")).append(":").append(
                this.slotID + "-" + boardName + ",");
		Param param = null;
        
        operDesc.append("LINKID").append(":").append(rowparams.getParam("linkID").getValue()).append(",");
        
        param = rowparams.getParam("cVlanPri");
        // sVlanPri is read only when cVlanPri is present. Each value maps to a resource key
        // "priority" + value, so value 5 looks up "priority5".
        if (null != param)
        {
            String priority = "priority"
                + rowparams.getParam("cVlanPri").getValue();
            operDesc.append(res.getString("cVlanPri"))
                    .append(":").append(res.getString(priority)).append(" ");
            
            priority = "priority" + rowparams.getParam("sVlanPri").getValue();
            operDesc.append(res.getString("sVlanPri"))
                    .append(":").append(res.getString(priority)).append(" ");
        }
        
        param = rowparams.getParam("oamEN");
        if (null != param)
        {
        	operDesc.append(res.getString("oamEnable"))
            .append(":");
        	// Only "0" gives the disable text; any other value, including empty, gives enable.
        	if ("0".equals(param.getValue()))
        	{
        		operDesc.append(res.getString("disable")).append(" ");
        	} else
        	{
        		operDesc.append(res.getString("enable")).append(" ");
        	}
        }
		return operDesc.toString();
	}

}
