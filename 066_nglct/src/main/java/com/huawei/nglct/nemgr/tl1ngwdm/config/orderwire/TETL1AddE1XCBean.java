/*
 * Fills the parts of an outgoing command from one row of user parameters. FROM is built from
 * srcslot and srcportid, and TO from sinkslot and sinkportid, each through getAIDFromPort with "0"
 * as the last argument. SST is always set to RDLD, and any other part is left unchanged. The
 * method returns false when a needed parameter is absent or has a null value.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.orderwire;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

/**
 * Descri	:业务类<br>
 * 		
 */
public class TETL1AddE1XCBean extends TETL1NEExplorerBean {
	protected boolean convertPartValue(Part partSet,RowParams rowparams){
		//传递参数
		if(partSet.getName().equalsIgnoreCase("FROM")){
			Param tempslot=rowparams.getParam("srcslot");
			Param tempport=rowparams.getParam("srcportid");
			if(tempslot==null||tempslot.getValue()==null)return false;
			if(tempport==null||tempport.getValue()==null)return false;
			// The AID is built only once both checks have passed, so getAIDFromPort never receives
			// a null slot or port.
			String aid=TETL1CommonUtil.getAIDFromPort(neid, tempslot.getValue(), tempport.getValue(), "0");
			partSet.setValue(aid);
		}
		if(partSet.getName().equalsIgnoreCase("TO")){
			Param tempslot=rowparams.getParam("sinkslot");
			Param tempport=rowparams.getParam("sinkportid");
			if(tempslot==null||tempslot.getValue()==null)return false;
			if(tempport==null||tempport.getValue()==null)return false;
			String aid=TETL1CommonUtil.getAIDFromPort(neid, tempslot.getValue(), tempport.getValue(), "0");
			partSet.setValue(aid);
		}
		//默认配置
		if (partSet.getName().equalsIgnoreCase("SST")) {
			// This does not depend on the row, so every command built by this bean carries RDLD in
			// SST.
			partSet.setValue("RDLD");
		}
		return true;
	}
}
