/*
 * Builds the detail text of the operation log for changes to CAR entries on a board. Each row's
 * status, CIR or DCBS change becomes localized "label:value" pairs, led by the board name taken
 * from the first row's slot. The labels come from a qos resource file chosen by NE and system
 * language. The base log bean calls getDetailInfo with the submitted rows, and isSingletonLog
 * tells that base class to treat the log as a singleton.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.qos;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEModifyCarBean extends TECommonWriteLogBean {

	@Override
	protected boolean isSingletonLog() {
		return true;
	}

	@Override
	public String getDetailInfo(RowParams[] rParams)
	{
	    StringBuffer strBuf = new StringBuffer();

	    // The NE id and slot are read only from row 0, so rParams must not be empty, every row is
	    // taken to be on the same board, and a non-numeric value throws NumberFormatException.
	    int neId = Integer.parseInt(rParams[0].getParam("neId").getValue());
	    int rowCount = rParams.length;
	    
	    // The language code from the system manager picks the resource file, so the labels follow
	    // the client's language.
	    StringBuffer filePath = new StringBuffer(26);
        filePath.append("ip").append(File.separator)
                .append("ngwdm").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append(File.separator)
                .append("qos").append(File.separator)
                .append("qosloginres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neId, filePath);
        
        String slotid = rParams[0].getParam("slotid").getValue();
        int slot = Integer.parseInt(slotid);
        // The board name is looked up with the inherited neid field and the slot parsed above.
        strBuf.append(res.getString("board"))
        .append(':').append(TEBoardUtil.getShelfBoardName(neid, slot))
        .append(',');
        
        
        // A row adds one segment for each of status, cir and dcbs it carries, so a row with all
        // three gives three "carID:<id>,..." segments, each closed by ';'.
        for(int i=0; i < rowCount; i++) {

            if(null != rParams[i].getParam("status"))
            {
                String status = rParams[i].getParam("status").getValue();
                String carid=rParams[i].getParam("carid").getValue();
                
    	        // Only status "0" (disable) and "1" (enable) produce text; any other status value
    	        // adds nothing for that row.
    	        if(status.equals("0"))
    	        {
    	            strBuf.append(res.getString("carID")).append(':').append(carid)
    	            .append(',')
    	            .append(res.getString("car_Status"))
    	            .append(':')
    	            .append(res.getString("disable"))
    	            .append(';');
    	        }
    
    	        if(status.equals("1"))
    	        {
    	            strBuf.append(res.getString("carID")).append(':').append(carid)
    	            .append(',')
    	            .append(res.getString("car_Status"))
    	            .append(':')
    	            .append(res.getString("enable"))
    	            .append(';');
    	        }
            }
            
            // The CIR value is written as sent, with no unit or formatting.
            if(null != rParams[i].getParam("cir"))
            {
                String cir = rParams[i].getParam("cir").getValue();
                String carid=rParams[i].getParam("carid").getValue();
                strBuf.append(res.getString("carID")).append(':').append(carid)
    	        .append(',')
    	        .append(res.getString("car_Cir"))
    	        .append(':')
    	        .append(cir)
    	        .append(';');
            }

            if(null != rParams[i].getParam("dcbs"))
            {
                String dcbs = rParams[i].getParam("dcbs").getValue();
                String carid=rParams[i].getParam("carid").getValue();
                
    	        strBuf.append(res.getString("carID")).append(':').append(carid)
    	        .append(',')
    	        .append(res.getString("car_dcbs"))
    	        .append(':')
    	        .append(dcbs)
    	        .append(';');
            }
        }
	    
	    return strBuf.toString();
	}
}
