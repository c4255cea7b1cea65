/*
 * Exports each board's bad-detect state as script commands, one command per board whose type
 * TEQueryBadDetectBean accepts; import does nothing and reports 0. The state comes from the
 * board's stored attribute and is used as an index into detectState. Export stops at the first
 * failed write and returns that write's code.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.TEQueryBadDetectBean;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanningDataJniMethod;

import java.util.List;

public class TEBadDetectScriptHandler implements TEScriptHandler {
    /**
     * Indexed by the stored attribute value: 0 gives "disable" and 1 gives "enable"; any other
     * stored number throws ArrayIndexOutOfBoundsException.
     */
    public String[] detectState={"disable", "enable"};
	
    @Override
	public int doImport(int neID, int item, List<TEScriptCmd> contents) {
		
       // Import ignores the commands and reports success.
       return 0;
	}
	
	@Override
	public int doExport(int neID, int item) {
           int result=0;
		TENE ne = TENEListMgr.getInstance().getNE(neID);
		if(ne == null)
		{
		  String tipStr = "TEBadDetectScriptHandler NE is Not Exist!";
		  tipStr += String.format("[neID:%d]", neID);
		  TELogFactory.getE2ELogger().info(tipStr);
		  // A missing NE is only logged and returns 0, so the export counts as successful with
		  // nothing written.
		  return result;
		}
		
		List<TEBoard> boardList = TEPlanningDataJniMethod.getBoardList(neID);
		boolean isCommentFlag=true;
		for(TEBoard board:boardList)
        {
		  int slotid=board.getSlotID();
		  int boardType=board.getBoardType();
		  String slotStr = String.valueOf(slotid);
		   if(!TEQueryBadDetectBean.isSupportBadDetect(boardType))
			   continue;
			  // bad detect state attribute of the board object
			  TEGeneralKeyValue key = new TEGeneralKeyValue();
			  key.setAttrID(272465);
			  int[] tEOBJECTID ={61442,neID,slotid};
			  key.setTeObjectID(tEOBJECTID);
			  String attrValue = TEWDMInfUtil.getAttrValueFromDB_NoLock(key);
			  // An absent or empty attribute defaults to 1, so the board is exported as "enable";
			  // a non-numeric value makes parseInt throw.
			  int intAttrValue =1;
			  if(attrValue != null && !attrValue.isEmpty())
				  intAttrValue = Integer.parseInt(attrValue);
				
	          TEScriptCmd cmd = new TEScriptCmd();
	             cmd.setCmdCode(item);		
	             cmd.addPara("board", slotStr, false, false);
	             cmd.addPara("subbd ", "0xff", false, false);
	             cmd.addPara("detect",detectState[intAttrValue], false, false);
	        // The heading comment is written once, just before the first supported board; if no
	        // board is supported, nothing is written and 0 is returned.
	        if(isCommentFlag)	
	        {
	         TEScriptOperationMgr.getInstance().writeComment(neID, item, "// WDM Board Function Configuration Attribute");
	         isCommentFlag=false;
	        }
	          result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
	          // The first write that fails stops the export, and its code is returned.
	          if(0 != result)
	            {
	                break;
	            }
	     }
        
		return result;
	}
}
