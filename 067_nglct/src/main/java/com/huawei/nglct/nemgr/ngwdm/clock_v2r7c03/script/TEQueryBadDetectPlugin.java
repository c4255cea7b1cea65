/*
 * Turns a bad-detect query reply into stored attribute values. Each row carrying both "slotid" and
 * "detectstatus" becomes one element keyed by the same board object id and attribute that the
 * script export reads. All elements are saved together in one call, and inputData is not used.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.script;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.nemgr.ngwdm.ophbyte.otn.TEOtnInfUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class TEQueryBadDetectPlugin implements TEWNEMgrBusinessInterface {

	@Override
	public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
		
		  // A reply without business params or rows is dropped without touching the database.
		  if(null==outputData || null==outputData.getBussinessParams()|| null==outputData.getBussinessParams().getRowParams())
		    {
		      return ;
		    }
		  
		  List<TEGnlValueElement> elementList = new ArrayList<TEGnlValueElement>();
		  Iterator<RowParams> iterator = Arrays.asList(outputData.getBussinessParams().getRowParams()).iterator();
           while(iterator.hasNext()){
        	
        	   RowParams row=iterator.next();
        	 // Rows without a slot id or a status value are skipped; a non-numeric slot or status
        	 // makes parseInt throw and stops the whole save.
        	 if(row.getParam("slotid") == null)
        	 {
        		 continue;
        	 }
        	 int slotid=Integer.parseInt(row.getParam("slotid").getValue());
        	 int[] tEOBJECTID ={61442,neID,slotid};
    		 Param detectstatus = row.getParam("detectstatus");
    		 if(detectstatus == null || detectstatus.getValue() == null)
    		 {
    			 continue;
    		 }
    		 // bad detect state attribute of the board object
    		 TEGnlValueElement gnlValue = new TEGnlValueElement();		
			 gnlValue.getGnlKeyValue().setAttrID(272465);
			 gnlValue.getGnlKeyValue().setTeObjectID(tEOBJECTID);
			 gnlValue.getGnlValue().setiValue(Integer.parseInt(detectstatus.getValue()));
			 elementList.add(gnlValue);
            	
           } 
		  // Called even when no row qualified, so the save may receive an empty list.
		  TEOtnInfUtil.saveAttrInfoToDB(elementList);
}
}
