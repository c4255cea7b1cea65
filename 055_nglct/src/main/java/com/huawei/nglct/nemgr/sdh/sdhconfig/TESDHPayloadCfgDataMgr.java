/*
 * Plugs SDH payload handling into the configuration data framework by implementing its upload,
 * copy and consistency-verify interfaces. Only upload does work: upLoad and commitUpLoad hand off
 * to TESDHPayloadMgrIF, while every copy, verify, rollback and sync hook returns without acting.
 * getOperIF returns this object for operation types 3, 6 and 7 and null for any other.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig;

import com.huawei.nglct.cbb.datamanage.TECIConsistVerify;
import com.huawei.nglct.cbb.datamanage.TECICopy;
import com.huawei.nglct.cbb.datamanage.TECIUpLoad;
import com.huawei.nglct.cbb.datamanage.TECfgItem;
import com.huawei.nglct.cbb.datamanage.TECopyPara;
import com.huawei.nglct.cbb.datamanage.TESingleReturn;
import com.huawei.nglct.cbb.datamanage.TEUploadPara;
import com.huawei.nglct.po.TENEPO;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.List;

public class TESDHPayloadCfgDataMgr implements TECIUpLoad,TECICopy,TECIConsistVerify{

	/**
	 * Key under which upLoad files its result in the upload parameters.
	 */
	private static final int CFG_DATAMGR_ITEM_PAYLOAD = 393217;
	public TESDHPayloadCfgDataMgr(){
		super();
	}
	public void createActions(TEUploadPara pPara, List listEvt,List actionList) {
	}

	public void rollbackUpLoad(TEUploadPara pPara) {
		return;
	}

	public void commitUpLoad(TEUploadPara pPara) {
		// Passes the same parameters on to the reservation step for commit; no result is recorded
		// here.
		TESDHPayloadMgrIF.reserveNMXCsForCommitUpload(pPara);
		return;
	}

	/**
	 * Reserves cross-connections for the temporary NE against the old NE and records a single
	 * result. errCode 0 marks success and any other code marks failure, with the reason text
	 * looked up from the same code.
	 */
	public void upLoad(TEUploadPara pPara) {
        TENEPO pNE = pPara.getTmpNE();
        TENEPO pOldNE = pPara.getOldNE();
        int errCode=0;
        errCode = TESDHPayloadMgrIF.reserveNMXCsForUpload(pNE,pOldNE,pPara);
        TESingleReturn result = new TESingleReturn();
		result.errCode	  	 = errCode;
		result.bSuccessOrFail = (errCode == 0);
		result.strReason = TEErrorResourceUtil.getErrorMessage(errCode).getErrorinfo();
		pPara.addResult(CFG_DATAMGR_ITEM_PAYLOAD, result);
		return;
	}

	public int prepareSync(TEUploadPara pPara, List listEvt) {
		return 0;
	}

	public void doSync(TEUploadPara pPara, List listEvt) {
		return;
	}

	public void commitCopy(TECopyPara pPara) {
		return;
	}

	public void copy(TECopyPara pPara) {
		return;
	}

	public void rollbackCopy(TECopyPara pPara) {
		return;
	}

	public void commitConsistVerify(TEUploadPara pPara) {
		return;
	}

	public void consistVerify(TEUploadPara pPara) {
		return;
	}

	public void rollbackConsistVerify(TEUploadPara pPara) {
		return;
	}
	// upload, consistency verification and copy operations are handled here
	public TECfgItem getOperIF(int OperType)
	{
		if(OperType == 3)		
			return this;
		else if(OperType == 7)		
			return this;
		else if(OperType == 6)
			return this;
		else 
			return null;
	}
	
	public int getItemID()
	{
		return 0;
	}
	
	public String getItemName()
	{
		return null;
	}

}
