/*
 * Synchronizes BFD data for the temporary NE. sync returns -1 for a null parameter or null
 * temporary NE info. Otherwise it runs a TEPTNBFDDataCfgHandler query with opertFlag 1 and isRPT
 * true and returns that handler's result.
 */
package com.huawei.nglct.nemgr.ptn.bfdmanagement.mooperation.datacfg;

import com.huawei.nglct.cbb.datamanage.integration.handler.TECISyncHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgSyncPara;

public class TEPTNBFDSyncHandler implements TECISyncHandler {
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
	public int sync(TEDataCfgSyncPara pPara) {
		// 判断传入参数是否为空
		if (null == pPara || null == pPara.getTmpNEInfo()) {
			return -1;
		}
		
		// 2.调用DataCfgHandler中封装的接口进行查询并更新资料管理器数据操作
		TEPTNBFDDataCfgHandler dataCfgHandler = new TEPTNBFDDataCfgHandler(pPara.getTmpNEInfo(), 1);
		dataCfgHandler.setisRPT(true);
		return dataCfgHandler.performDataCfgAction();
	}
}
