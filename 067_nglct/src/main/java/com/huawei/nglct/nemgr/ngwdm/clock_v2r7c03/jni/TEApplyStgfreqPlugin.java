/*
 * Rebuilds an NE's single frequency-synchronization (stgfreq) record from the input rows. It takes
 * the stored record, or a new one when none exists, and deletes all stored records. It then merges
 * every row's fields into that one object and creates it again after the loop. Along the way, rows
 * with a clock net number and id create or update the source record keyed by clockid. Rows whose
 * clockidhex contains F00001 or F00002 create or update the external-sync record under the
 * lowercased id. outputData is not written.
 */
package com.huawei.nglct.nemgr.ngwdm.clock_v2r7c03.jni;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TEWNEMgrBusinessInterface;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqextsynMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.phyclock.TEStgfreqsrcMOPO;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;

import java.util.List;

public class TEApplyStgfreqPlugin implements TEWNEMgrBusinessInterface {

	@Override
	public void perfomWNEMgrBussinessProcess(int neID, Datainterface inputData,
			Datainterface outputData) {
		TEErrInfoReturn errRet = new TEErrInfoReturn();
		if (inputData != null && inputData.getBussinessParams() != null
				&& inputData.getBussinessParams().getRowParams() != null) {
		TEStgfreqMOPO stg = null;
        // Only the first stored record is used as the starting point for the merge.
        List<TEStgfreqMOPO> stgList = TEStgfreqDBMgr.getStgfreqFromDB(neID,errRet );
		if (stgList.isEmpty()) {
			stg = new TEStgfreqMOPO();
		}
		else{
			stg = stgList.get(0);
		}
		// All stored records are removed here and a single merged record is created at the end, so
		// the record is replaced rather than updated in place.
		TEStgfreqDBMgr.delAllStgfreqFromDB(neID, errRet);
				// Makes the first row that carries clockidhex clear the stored freqsynclass, so
				// the list is rebuilt only from this input, in row order.
				boolean isFirstFreqsynclass=true;
				// Every row writes into the same stg object, so for each field the last row that
				// supplies it wins.
				for (RowParams paramRow : inputData.getBussinessParams()
					.getRowParams()) {
				Param ssmmode = paramRow.getParam("ssmmode");
				if (!TEStringUtils.isParamEmpty(ssmmode))
					stg.setSynssmmode(Integer.parseInt(ssmmode.getValue()));
                Param subnetid = paramRow.getParam("clocknetno");
                if (!TEStringUtils.isParamEmpty(subnetid)){
                    stg.setSubnetid(Integer.parseInt(subnetid.getValue()));
                    
                    Param clocknetid = paramRow.getParam("clocknetid");
					Param clockidParam = paramRow.getParam("clockid");
					if (clocknetid != null
							&& clocknetid.getValue() != null
							&& !clocknetid.getValue().isEmpty()) {
							// Looks up the source record by clockid; a new record gets both srcid
							// and synid, while an existing one only has its synid changed.
							TEStgfreqsrcMOPO freqsrcMOPO = TEStgfreqsrcDBMgr.getStgfreqsrcByClkid(neID,clockidParam.getValue(), errRet);
							if(freqsrcMOPO == null)
							{
							freqsrcMOPO = new TEStgfreqsrcMOPO();
							freqsrcMOPO.setSrcid(clockidParam.getValue());
							freqsrcMOPO.setSynid(clocknetid.getValue());
							TEStgfreqsrcDBMgr.createStgfreqsrcToDB(neID,
									freqsrcMOPO, errRet);
							}
							else{
							freqsrcMOPO.setSynid(clocknetid.getValue());
							TEStgfreqsrcDBMgr.updateStgfreqsrcToDB(neID,
									freqsrcMOPO, errRet);	
							}
					}
				}
				Param syncswenable = paramRow.getParam("clockstyle");
				if (!TEStringUtils.isParamEmpty(syncswenable))
					stg.setSyncswenable(Integer.parseInt(syncswenable.getValue()));

				// stg.getSyncswenable() 为1 时不需要服务等待时间
				// 否则设置服务等待时间
				if (stg.getSyncswenable() == 1) {
					stg.setWtrtime(-1);
				}
				else
				{
					Param wtrtime = paramRow.getParam("waittime");
					if (wtrtime != null && wtrtime.getValue() != null && !wtrtime.getValue().isEmpty()) {
						stg.setWtrtime(Integer.parseInt(wtrtime.getValue()));
					}
				}
				Param holdOffTime = paramRow.getParam("HoldOffTime");
				if (!TEStringUtils.isParamEmpty(holdOffTime))
					stg.setHoldofftime(Integer.parseInt(holdOffTime.getValue()));
				Param ssmoutputquality = paramRow.getParam("ssmoutputquality");
				if (!TEStringUtils.isParamEmpty(ssmoutputquality))
					stg.setOutssmql(Integer.parseInt(ssmoutputquality.getValue()));
				Param unknowql1 = paramRow.getParam("quality1");
				if (!TEStringUtils.isParamEmpty(unknowql1))
					stg.setUnknowql1(Integer.parseInt(unknowql1.getValue()));
				Param unknowql2 = paramRow.getParam("quality2");
				if (unknowql2 != null
						&& unknowql2.getValue() != null
						&& !unknowql2.getValue().isEmpty()) {
					stg.setUnknowql2(Integer.parseInt(unknowql2.getValue()));
				}
				Param keepmode = paramRow.getParam("datastyle");
				if (!TEStringUtils.isParamEmpty(keepmode))
					stg.setKeepmode(Integer.parseInt(keepmode.getValue()));
				Param clockidhex = paramRow.getParam("clockidhex");
				if (!TEStringUtils.isParamEmpty(clockidhex)) {
					if (isFirstFreqsynclass) {
						stg.setFreqsynclass("");
						isFirstFreqsynclass = false;
					}
					if (stg.getFreqsynclass() != null
							&& !stg.getFreqsynclass().isEmpty()) {
						// Ids are joined with commas in row order; e.g. rows with clockidhex "a"
						// then "b" give "a,b".
						stg.setFreqsynclass(stg.getFreqsynclass() + "," + clockidhex.getValue());
					}
					else
					{
					stg.setFreqsynclass(clockidhex.getValue());
					}
					// The match is case-insensitive, and the id is stored in lowercase as the
					// external-sync key; both branches make the same call.
					if  (clockidhex.getValue().toUpperCase()
							.contains("F00001")) {
						setStgfreqextsyn(neID, paramRow, clockidhex.getValue()
								.toLowerCase());
					} else if (clockidhex.getValue().toUpperCase()
							.contains("F00002")) {
						setStgfreqextsyn(neID, paramRow, clockidhex.getValue()
								.toLowerCase());
					}
				}
			}
				// Runs once after all rows, even when the input holds no rows, so an empty input
				// still leaves one record.
				TEStgfreqDBMgr.createStgfreqToDB(neID,
						stg, errRet);
		}
		return;

	}

	/**
	 * Copies only non-empty params: outclockmode becomes the external input mode and s1byte the S1
	 * receive slot.
	 */
	private void setStgfreqextsynAttr(RowParams paramRow,
			TEStgfreqextsynMOPO synmo) {
		Param outclockmode = paramRow.getParam("outclockmode");
		if (!TEStringUtils.isParamEmpty(outclockmode))
			synmo.setExtinmode(Integer.parseInt(outclockmode.getValue()));
		Param s1byte = paramRow.getParam("s1byte");
		if (!TEStringUtils.isParamEmpty(s1byte))
			synmo.setSyns1recvslot(Integer.parseInt(s1byte.getValue()));
	}

	private void setStgfreqextsyn(int neID, RowParams paramRow, String clockid) {
		// Uses its own error holder, separate from the one in perfomWNEMgrBussinessProcess.
		TEErrInfoReturn errRet =  new TEErrInfoReturn(); 
		TEStgfreqextsynMOPO synmo = TEStgfreqextsynDBMgr.getStgfreqextsynByExtsynid(neID, clockid, errRet);
		if (synmo == null) {
			synmo = new TEStgfreqextsynMOPO();
			setStgfreqextsynAttr(paramRow, synmo);
			synmo.setExtsynid(clockid);
			TEStgfreqextsynDBMgr.createStgfreqextsynToDB(neID, synmo, errRet);
		} else {
			setStgfreqextsynAttr(paramRow, synmo);
			TEStgfreqextsynDBMgr.updateStgfreqextsynToDB(neID, synmo, errRet);
		}
	}

}
