/*
 * Stores new protection-group records after a successful operation. When outputData's error code
 * is "0", each input row with a bpsid becomes a TEBpsMOPO whose pgid comes from bpsid, main unit
 * from wslotid and backup unit from pslotid. Each record is written through
 * TEBpsDBMgr.createBpsToDB, with one errRet shared across rows.
 */
package com.huawei.nglct.nemgr.ngwdm.bps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEBpsMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

/**
 * 新建业务的业务处理类
 */
public class TENewBpsPlugin implements TEWNEMgrBusinessInterface {

	/**
	 * Only non-empty slot params are copied. Integer.parseInt throws NumberFormatException on
	 * non-numeric text, and nothing here catches it.
	 */
	private void setBpsAttr(RowParams rowParam, TEBpsMOPO bps) {
		Param wslotid = rowParam.getParam("wslotid");
		if (!TEStringUtils.isParamEmpty(wslotid)) {
			bps.setMainUnit(Integer.parseInt(wslotid.getValue()));
		}

		Param pslotid = rowParam.getParam("pslotid");
		if (!TEStringUtils.isParamEmpty(pslotid)) {
			bps.setBackUnit(Integer.parseInt(pslotid.getValue()));
		}

	}

	@Override
	public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData, Datainterface outputData) {
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		if ((inputData == null) || (inputData.getBussinessParams() == null)
				|| (inputData.getBussinessParams().getRowParams() == null)) {
			return;
		}

		Param bpsidParam = null;
		TEBpsMOPO bps = null;
		// Any error code other than "0" skips every database write, so records are stored only
		// after a successful operation.
		if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
			return;
		}

		for (RowParams row : inputData.getBussinessParams().getRowParams()) {
			bpsidParam = row.getParam("bpsid");
			if (TEStringUtils.isParamEmpty(bpsidParam)) {
				continue;
			}
			bps = new TEBpsMOPO();
			// bpsid must be numeric text; otherwise parseInt throws and the remaining rows are not
			// stored.
			bps.setPgid(Integer.parseInt(bpsidParam.getValue()));
			Param wslotid= row.getParam("wslotid");
			if (!TEStringUtils.isParamEmpty(wslotid))
			{			
			// setBpsAttr sets the main unit again from the same param, so the stored value is the
			// same.
			bps.setMainUnit(Integer.parseInt(wslotid.getValue()));
			}
			setBpsAttr(row, bps);
			// There is one create per row; a failure only sets errRet and does not stop the loop.
			TEBpsDBMgr.createBpsToDB(neID, bps, errRet);

		}
	}
}
