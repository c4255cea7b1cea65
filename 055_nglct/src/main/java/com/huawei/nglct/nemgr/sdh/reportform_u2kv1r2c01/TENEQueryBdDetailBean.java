/*
 * Supplies two type-based hooks to the base board-detail query bean: an extend flag that is true
 * when the special-attribute manager reports that the board type does not support board detail
 * info, and a four-type filter list built fresh on each call.
 */
package com.huawei.nglct.nemgr.sdh.reportform_u2kv1r2c01;

import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;

import gnu.trove.list.array.TIntArrayList;

public class TENEQueryBdDetailBean extends com.huawei.nglct.nemgr.sdh.reportform.TENEQueryBdDetailBean {
	protected boolean getExtendFlag(int boardType)
	  {
	    return TESpecialAttrMgr.getInstance().isCPNotSupportByType(boardType,
	            "TE_FUNC_CFG_BOARD_DETAIL_INFO", 
	            "SDH_ATTR_NOTSUPPORT_BOARDDETAIL_SPBD_NEW");

	  }
	  
	  protected TIntArrayList getFilterBoardTypeList()
	  {
		TIntArrayList bdTypeList = new TIntArrayList();
	    bdTypeList.add(1024);
	    bdTypeList.add(1216);
	    bdTypeList.add(1035);
	    bdTypeList.add(1220);
	    return bdTypeList;
	  }
}
