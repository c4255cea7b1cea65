/*
 * Reads the pgno of each input row into pctGroupID, then hands the request to the inherited
 * performBussinessProcess of TECommonWriteLogBean. getDetailInfo builds localized text describing
 * the rows, with labels loaded from a language-specific resource file.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteSNCP extends TECommonWriteLogBean {
	
	/**
	 * Holds one entry per input row, filled before delegation; a row without a pgno param leaves
	 * its entry at 0.
	 */
	private int[] pctGroupID = null;
	
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {

		// Stored in the inherited field before delegating.
		this.inputData = inputData;
		RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
		int lenRow = rowParams.length;
		pctGroupID = new int[lenRow];
		for (int i = 0; i < lenRow; i++){
			Param[] paramArr = rowParams[i].getParam();
			int len = paramArr.length;
			// The scan starts at index 1, so a pgno in the first param of a row is not read;
			// getDetailInfo skips index 0 the same way.
			for(int j = 1; j < len; j++){
				String name = paramArr[j].getName();
				String value = paramArr[j].getValue();
				if (name.equalsIgnoreCase("pgno")){
					// A non-integer pgno throws NumberFormatException here, before the inherited
					// processing starts.
					pctGroupID[i] = Integer.valueOf(value);
					break;
				} 
			}
		}
		return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
	}

    protected boolean isSingletonLog() {
        return true;
    }
    
    @Override
    public String getDetailInfo(RowParams[] rParamsArr) {
    	
        StringBuffer deleteSncpOperDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer();

        // The path is built from "ngwdm", a separator, RESOURCE_PROFILE_PATH, "exc", a separator,
        // then "wdmexcInfo_" with the current language and ".ini"; every label below is read from
        // that resource.
        filePath.append("ngwdm").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append("exc").append(
                File.separator).append("wdmexcInfo_").append(
                        TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil resExc = TEGetFilePath.getResource(neid, filePath);
        
        int lenRow = rParamsArr.length;
        String inSlotName = "";
        String snkPortName = "";
        
        // Each row gets two passes. The first finds the source board name and srcPortName, because
        // the srcPath entry in the second pass needs both whatever order the params arrive in.
        for(int i = 0; i < lenRow; i++){
            Param[] paramArrs = rParamsArr[i].getParam();
            int len = paramArrs.length;
            
            for(int j = 1; j < len; j++){
                String name = paramArrs[j].getName();
                String value = paramArrs[j].getValue();
                
                if (name.equalsIgnoreCase("srcSlotID")){
                    int srcSlotID = Integer.parseInt(value);
                    // inSlotName receives the shelf board name of the source slot, and snkPortName
                    // receives the value of srcPortName.
                    inSlotName = TEBoardUtil.getShelfBoardName(neid, srcSlotID);
                }
                
                if (name.equalsIgnoreCase("srcPortName")){
                    snkPortName = value;
                }
            }
            
            int len1 = paramArrs.length;
            
            // Each recognized name, matched ignoring case, appends a label, a colon, the value and
            // a comma, while unknown names add nothing; for example, pgno 5 appends the pctGroupID
            // label followed by ":5,".
            for(int j = 1; j < len1; j++){
                String name = paramArrs[j].getName();
                String value = paramArrs[j].getValue();
                
                if (name.equalsIgnoreCase("pgno")){
                	deleteSncpOperDesc.append(resExc.getString("pctGroupID")).append(":").append(value).append(",");
                }
                
                if (name.equalsIgnoreCase("level")){
                	// level additionally appends the workService label, and snkPath likewise
                	// appends the protectService label.
                	deleteSncpOperDesc.append(resExc.getString("level")).append(":").append(value).append(",").
                	append(resExc.getString("workService")).append(",");
                }
                
                if (name.equalsIgnoreCase("srcSlotID")){
                	deleteSncpOperDesc.append(resExc.getString("srcSlot")).append(":").append(TEWDMEXCUtil.getSlotName(neid,value)).append(",");
                	
                }
                
                if (name.equalsIgnoreCase("srcPortName")){
                    deleteSncpOperDesc.append(resExc.getString("srcPort")).append(":").append(value).append(",");
                }
                
                if (name.equalsIgnoreCase("srcPath")){
                	// The path value must be numeric; its display text is appended after the board
                	// name, a "-" and the port name gathered in the first pass.
                	String srcObj = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(value));
                	deleteSncpOperDesc.append(resExc.getString("srcPath")).append(":")
                	                  .append(inSlotName).append("-").append(snkPortName).append(srcObj).append(",");
                }
                
                if (name.equalsIgnoreCase("snkSlotID")){
                	deleteSncpOperDesc.append(resExc.getString("snkSlot")).append(":").append(TEWDMEXCUtil.getSlotName(neid,value)).append(",");
                	
                }
                
                if (name.equalsIgnoreCase("snkPortName")){
                    deleteSncpOperDesc.append(resExc.getString("snkPort")).append(":").append(value).append(",");
                }
                
                if (name.equalsIgnoreCase("snkPath")){
                    deleteSncpOperDesc.append(resExc.getString("snkPath")).append(":").append(value).append(",").
                    append(resExc.getString("protectService")).append(",");
                }
                
                if (name.equalsIgnoreCase("psourceSlot")){
                	deleteSncpOperDesc.append(resExc.getString("srcSlot")).append(":").append(TEWDMEXCUtil.getSlotName(neid,value)).append(",");
                	
                }
                
                if (name.equalsIgnoreCase("psrcPortName")){
                    deleteSncpOperDesc.append(resExc.getString("srcPort")).append(":").append(value).append(",");
                }
                
                if (name.equalsIgnoreCase("psourcePath")){
                    // psourcePath ends with four spaces rather than a comma.
                    deleteSncpOperDesc.append(resExc.getString("srcPath")).append(":").append(value).append("    ");
                }
                
            }
        } 
        
        return deleteSncpOperDesc.toString();
    }

}
