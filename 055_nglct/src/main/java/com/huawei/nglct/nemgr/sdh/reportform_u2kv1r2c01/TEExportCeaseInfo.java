/*
 * Queries board configuration details for every physical board of the NE in slot order, sending
 * one batched command per board. Each slot gets cloned copies of up to three template operations:
 * board config info, ODU factory info for ODU-type boards, and board info unless the board type is
 * filtered or unsupported. Batches that succeed are appended to the inherited operationList, and
 * the board info reply is passed to handleQueryBDInfo.
 */
package com.huawei.nglct.nemgr.sdh.reportform_u2kv1r2c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

public class TEExportCeaseInfo extends com.huawei.nglct.nemgr.sdh.reportform.TEExportCeaseInfo {
	protected void getQuueryBDCfgInfo()
	  {
	    ArrayList sendOperList=new ArrayList();
	    OperationResult result=null;
	    
	    TENE neObj =(TENE)TENEListMgr.getInstance().getNE(neid);
	    Vector phyBDList=neObj.getClonedPhyBoardList();
	    Collections.sort(phyBDList);
	    
	    Operation tmpBDCfgOper=TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_BDCFGINFO");
        
	    Operation tmpODUOper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_ODU_FACTORYINFO");
	    
	    Operation tmpBdInfoOper = TECreateObjectFactory.getOperation(neid,"NSCMD_CFG_GET_BDINFO");
	    
	    Operation bdCfgInfoOper=null;
	    Operation oduOper = null;
	    Operation bdInfoOper = null;
	    
	    int slotid=0, boardType=0;
	    
	    TIntArrayList bdTypeList = getFilterBoardTypeList();
	    
	    int len=phyBDList.size();
	    for(int i=0; i< len; i++)
	    {
	      // The batch list is reused across slots. Clearing it first keeps one slot's operations
	      // out of the next, and references already copied into operationList are unaffected.
	      sendOperList.clear(); //clear all tmp Operations
	      slotid=((TEBoard)phyBDList.get(i)).getSlotID();
	      boardType =((TEBoard)phyBDList.get(i)).getBoardType();
	        
	      if(null!=tmpBDCfgOper)
	      {
	        // Each template is cloned per slot, so the slot ID written into part 0 belongs to this
	        // batch alone, and the templates themselves are never given a slot value.
	        bdCfgInfoOper=(Operation)tmpBDCfgOper.clone();
	        bdCfgInfoOper.getInput().getPart(0).setValue(""+slotid);
	        sendOperList.add(bdCfgInfoOper);
	      }
	      
	      // ODU boards also get their factory info queried
	      boolean isODUBD = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
	            "TE_FUNC_CFG_BOARDINFO_REPORT",
	            "SDH_ATTR_SUPPORT_BOARDINFO_ODUSP");
	      
	      if(boardType==1035 || boardType ==1220
	            || boardType == 1405 || isODUBD)
	      {
	        oduOper =(Operation)tmpODUOper.clone();
	        oduOper.getInput().getPart(0).setValue(""+slotid);
	        sendOperList.add(oduOper);
	      }

	      
	      boolean isIFBD = TESpecialAttrMgr.getInstance().isCPNotSupportByType(
	            boardType, "TE_FUNC_CFG_BOARDINFO_REPORT",
	            "SDH_ATTR_NOTSUPPORT_BOARDINFO_CEASBD_NEW");
	      // Types from getFilterBoardTypeList, or types the special-attribute manager marks as not
	      // supporting this report, skip the board info query; a subclass can change the filter by
	      // overriding that hook.
	      if (!bdTypeList.contains(boardType) && !isIFBD)
	      {
	          bdInfoOper = (Operation)tmpBdInfoOper.clone();   
	        bdInfoOper.getInput().getPart(0).setValue(
	                  "" + slotid);
	        bdInfoOper.getInput().getPart(1).setValue("0");
	        sendOperList.add(bdInfoOper);
	      }
	      result =TENECommMgr.getInstance().sendCommand(neid,sendOperList,getTimeOut()); 
	      
	      int retCode = 0;
	      // A null result leaves retCode at 0, so the batch is handled exactly like a successful
	      // one.
	      if(null  != result)
	      {
	        retCode = result.retCode;
	      }
	      
	      if(0 == retCode)
	      {
	          operationList.addAll(sendOperList);
			  
			  // the board info query is the last operation sent
			  if (!bdTypeList.contains(boardType) && !isIFBD)
			  {
				  handleQueryBDInfo((Operation)sendOperList.get(sendOperList
					  .size() - 1));	
			  }         
	      }	      
	    }
	  }
	  
	  /**
	   * Builds a new list on each call. Types 1035 and 1220 also pass the ODU check above, so
	   * those boards get the ODU factory query but no board info query.
	   */
	  protected TIntArrayList getFilterBoardTypeList()
	  {
		TIntArrayList bdTypeList = new TIntArrayList();
	    bdTypeList.add(1035);
	    bdTypeList.add(1220);
	    return bdTypeList;
	  }
}
