/*
 * Builds a table of maintenance domains (MDs) and their maintenance associations (MAs) from two NE
 * query operations, then sets an overall result message. handleMessage reads the MD query first
 * and the MA query second, because each MA is attached to an MD already stored in mdMap under the
 * same mdid. handleOutputData then writes one sorted row per MD. handleErrData adds an error row
 * for each failed output. In integrated mode the result is also saved to the database.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethserviceoam_v2r7c01;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam.TEEthServiceOAMDBHandler;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEQueryMDMA extends TENEExplorerBean {
	/**
	 * Error code treated as success: the output is counted as a success but adds no MD or MA.
	 */
	private static final int QUERY_NULL_ERR = 38662;
	/**
	 * MD objects keyed by Integer mdid; a later MD with the same mdid replaces the earlier one.
	 */
	private Map mdMap = new HashMap();
	/**
	 * Error codes already reported by handleErrData, so each distinct code gives only one error
	 * row.
	 */
	private ArrayList errCodeList = new ArrayList();
	@Override
	public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
		boolean isSucc = false;
		boolean isFail = false;
		outputData.setBussinessParams(new BussinessParams());
		// The MD query must come first in operationList, because the MA loop below looks up MDs in
		// mdMap.
		Operation queryMD = (Operation) operationList.get(0);
		Output output = null;
		int errCode = 0;
		int size = queryMD.getOutputCount();
		for (int i = 0; i < size; i++) {
			output = queryMD.getOutput(i);
			// Only the first fault of each output decides the outcome: 0 is data, QUERY_NULL_ERR
			// is an empty success, and anything else is a failure.
			errCode = Integer.parseInt(output.getFault(0).getCode());
			if (0 == errCode) {
				Integer mdid = Integer.valueOf(output.getPart("mdid").getValue());
				MD temp = new MD(output);
				mdMap.put(mdid, temp);
				isSucc = true;
			} else if (errCode == QUERY_NULL_ERR) {
				isSucc = true;
			} else {
				isFail = true;
				handleErrData(queryMD, errCode);
			}
		}
		
		Operation queryMA = (Operation) operationList.get(1);
		int size1 = queryMA.getOutputCount();
		for (int i = 0; i < size1; i++) {
			output = queryMA.getOutput(i);
			errCode = Integer.parseInt(output.getFault(0).getCode());
			if (0 == errCode) {
				Integer mdid = Integer.valueOf(output.getPart("mdid").getValue());
				MD md = (MD) mdMap.get(mdid);
				// An MA whose mdid matches no queried MD is dropped without any error.
				if (md != null) {
					md.addMA(new MA(output));
				}
				isSucc = true;
			} else if (errCode == QUERY_NULL_ERR) {
				isSucc = true;
			} else {
				isFail = true;
				handleErrData(queryMA, errCode);
			}
		}
		
		handleOutputData();
		
		// Both successes and failures give message 1, and successes alone give 0. Otherwise the
		// message is 2, which also covers both queries returning no outputs, because isSucc stays
		// false.
		if (isSucc && isFail) {
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,1));
		} else if(isSucc&&(!isFail)){
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,0));
		}else{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,2));
		}
		if(TESysManagerBean.getInstance().isIntegratedStatus()){
			TEEthServiceOAMDBHandler.saveEthServiceOAMMDMAToDB(neid, inputData, outputData);
		}
	}

	/**
	 * Copies the MDs into a list and sorts it by mdid through MD.compareTo. Each MD becomes one
	 * row with five params. maList holds one option per MA, sorted by maid, so MAs 7 "b" and 3 "a"
	 * give options "3,a" then "7,a".
	 */
	private void handleOutputData() {
		Collection values = mdMap.values();
		Iterator ite = values.iterator();
		List list = new ArrayList();
		while (ite.hasNext()) {
			list.add(ite.next());
		}
		Collections.sort(list);
		RowParams rowParams = null;
		Param param = null;
		int size = list.size();
		for (int i = 0; i < size; i++) {
			MD temp = (MD) list.get(i);
			rowParams = new RowParams();
			param = new Param("mdid", "");
			param.setValue(String.valueOf(temp.mdid));
			rowParams.addParam(param);
			param = new Param("mdName", "");
			param.setValue(temp.mdName);
			rowParams.addParam(param);
			param = new Param("mdNameType", "");
			param.setValue(temp.mdNameType);
			rowParams.addParam(param);
			param = new Param("mdLevel", "");
			param.setValue(String.valueOf(temp.mdLevel));
			rowParams.addParam(param);
			param = new Param("maList", "");
			Collections.sort(temp.maList);
			int size1 = temp.maList.size();
			for (int j = 0; j < size1; j++) {
				Option option = new Option(((MA) temp.maList.get(j)).toString());
				param.addOption(option);
			}
			rowParams.addParam(param);
			outputData.getBussinessParams().addRowParams(rowParams);
		}
	}

	/**
	 * Adds an error row holding the slot id from the operation input and the board type name for
	 * that slot. If the code was already reported, it returns before adding anything.
	 */
	private void handleErrData(Operation oper, int errCode) {
		RowParams rowParams = new RowParams();
		RowErrors rowErr = new RowErrors();
		if (errCodeList.contains(errCode)) {
			return;
		}
		errCodeList.add(errCode);
		Param param = new Param("slotid", oper.getInput().getPartValue("slotid"));
		rowErr.addParam(param);
		// The slotid part value must parse as an int, or NumberFormatException is thrown.
		int slotid = Integer.parseInt(oper.getInput().getPartValue("slotid"));
		int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
		param = new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype));
		rowErr.addParam(param);
		rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
		rowParams.addRowErrors(rowErr);
		this.outputData.getBussinessParams().addRowParams(rowParams);
	}
	/**
	 * One MD built from a successful MD-query output, plus the MAs attached to it later.
	 */
	class MD implements Comparable {
		int mdid;
		String mdName;
		String mdNameType;
		int mdLevel;
		List maList = new ArrayList();

		public MD(Output output) {
			this.mdid = Integer.parseInt(output.getPart("mdid").getValue());
			this.mdLevel = Integer.parseInt(output.getPart("level").getValue());
			this.mdNameType = output.getPart("mdNameType").getValue();
			// Only the name strings are passed through replaceSpecialStr; the numeric parts are
			// parsed directly and throw if they are not integers.
			this.mdName = IOStreamConvertor.replaceSpecialStr(output.getPart("mdName").getValue());
		}

		public int hashCode() {
			int prime = 31;
			int result = 1;
			result = 31 * result + ((this.maList == null) ? 0 : this.maList.hashCode());
			result = 31 * result + this.mdLevel;
			result = 31 * result + ((this.mdName == null) ? 0 : this.mdName.hashCode());
			result = 31 * result + ((this.mdNameType == null) ? 0 : this.mdNameType.hashCode());
			result = 31 * result + this.mdid;
			return result;
		}

		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			MD other = (MD) obj;
			if (this.maList == null) {
				if (other.maList != null)
					return false;
			} else if (!this.maList.equals(other.maList))
				return false;
			if (this.mdLevel != other.mdLevel)
				return false;
			if (this.mdName == null) {
				if (other.mdName != null)
					return false;
			} else if (!this.mdName.equals(other.mdName))
				return false;
			if (this.mdNameType == null) {
				if (other.mdNameType != null)
					return false;
			} else if (!this.mdNameType.equals(other.mdNameType))
				return false;
			if (this.mdid != other.mdid)
				return false;
			return true;
		}

		public void addMA(MA ma) {
			maList.add(ma);
		}

		/**
		 * Equal MDs compare as 0. Otherwise the result is the difference of mdids, so MD 2 against
		 * MD 5 gives -3 and sorts first.
		 */
		public int compareTo(Object o) {
			if (this.equals(o)) {
				return 0;
			}
			return this.mdid - ((MD) o).mdid;
		}
	}
	/**
	 * One MA row from a successful MA-query output, keyed by maid and shown in the MD row as
	 * "maid,maName".
	 */
	class MA implements Comparable {
		int maid;
		String maName;

		public MA(Output output) {
			this.maid = Integer.parseInt(output.getPart("maid").getValue());
			this.maName = IOStreamConvertor.replaceSpecialStr(output.getPart("maName").getValue());
		}

		public int hashCode() {
			int prime = 31;
			int result = 1;
			result = 31 * result + ((this.maName == null) ? 0 : this.maName.hashCode());
			result = 31 * result + this.maid;
			return result;
		}

		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			MA other = (MA) obj;
			if (this.maName == null) {
				if (other.maName != null)
					return false;
			} else if (!this.maName.equals(other.maName))
				return false;
			if (this.maid != other.maid)
				return false;
			return true;
		}

		public int compareTo(Object o) {
			if (this.equals(0)) {
				return 0;
			}
			// Orders by maid difference, so maid 4 against maid 9 gives -5.
			return this.maid - ((MA) o).maid;
		}

		public String toString() {
			return maid+","+maName;
		}
	}
}
