/*
 * Uploads BFD data for the temporary NE the same way as the sync handler, through
 * TEPTNBFDDataCfgHandler with opertFlag 1. The difference is that isRPT is false, so the request
 * carries isRPT "0"; null input returns -1.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;

public class TEPTNBFDUpLoadHandler implements TECIUpLoadHandler {
	@Override
	public TECfgItem getOperIF(int OperType) {
		return null;
	}

	@Override
	public String getItemName() {
		return "";
	}

	@Override
	public int getItemID() {
		return 0;
	}

	@Override
	public int upLoad(TEDataCfgUploadPara pPara) {
		if (null == pPara || null == pPara.getTmpNEInfo()) {
			return -1;
		}
		
		// 调用DataCfgHandler中封装的接口进行查询并更新资料管理器数据操作
		TEPTNBFDDataCfgHandler dataCfgHandler = new TEPTNBFDDataCfgHandler(pPara.getTmpNEInfo(), 1);
		dataCfgHandler.setisRPT(false);
		return dataCfgHandler.performDataCfgAction();
	}
}
