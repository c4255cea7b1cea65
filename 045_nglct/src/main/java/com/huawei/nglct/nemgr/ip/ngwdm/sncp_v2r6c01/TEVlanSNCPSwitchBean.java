/*
 * Supplies the operation-log text for the SNCP switch action. writeLog delegates to a
 * TEWriteLogCommonImpl whose description callback comes back into operationDescribtion. That
 * method reads the slot from the first input row and appends that slot's shelf/board name to
 * operObj. The description reads the inherited inputData and neid fields, not writeLog's
 * parameters.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.sncp_v2r6c01;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEPathManager;

import java.io.File;

public class TEVlanSNCPSwitchBean extends TENEExplorerBean{

	private String operObj = "" ;
	
	
	
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        // The anonymous subclass lets the shared log writer ask this bean for its description at
        // the moment the log entry is written.
        TEWriteLogCommonImpl formWriteLog = new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return TEVlanSNCPSwitchBean.this.operationDescribtion();
            }
        };
        formWriteLog.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
	private  String operationDescribtion(){
			
			StringBuffer operDesc = new StringBuffer();
			
	    	TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
					.getInstance();
	    	RowParams[] rows = inputData.getBussinessParams().getRowParams();
			// Needs at least one input row with a numeric slotid; otherwise the array access or
			// parseInt throws.
			int slotID = Integer.parseInt(rows[0].getParam("slotid").getValue());
			
			
			
			StringBuffer filePath = new StringBuffer();
			
			String devVersion = configurDataMgr.getNE(neid).getDevPkgVersion();
			filePath.append(TEPathManager.PACKAGE_PATH).append(devVersion).append(File.separator)
					.append(TEPathManager.RESOURCE_PROFILE_PATH).append("ip").append(File.separator)
					.append("ethernetInfo_")
					.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
			
			
			// The result is operObj, a hyphen, then the shelf/board name for the slot; while
			// operObj holds its initial empty value the text starts with "-".
			operDesc.append(operObj).append("-").append(TEBoardUtil.getShelfBoardName(neid, slotID));
			
			
			return operDesc.toString();
		}
 

}
