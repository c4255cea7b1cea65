/*
 * Builds the list of maintenance domains and their associations from two query operations:
 * operation 0 for MDs and operation 1 for MAs. handleMessage files each successful MD output in
 * mdMap by mdid, attaches each successful MA output to the MD with the same mdid, and records
 * failed outputs as error rows through handleErrData. handleOutputData then appends one row per MD
 * in ascending mdid order, with that MD's MAs as sorted options. The overall message code depends
 * on which outcomes were seen.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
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

public class TEQueryMDMA extends TENEExplorerBean
{
 	/**
 	 * Treated as a success with nothing to add, for both MD and MA outputs.
 	 */
 	private static final int QUERY_NULL_ERR = 0x9706;

 	/**
 	 * Keyed by Integer mdid, so a later output with the same mdid replaces the earlier MD.
 	 * handleMessage adds entries and no method here removes them, so they persist for the life of
 	 * the instance.
 	 */
 	private HashMap mdMap = new HashMap();

 	/**
 	 * Holds the error codes already reported, so each code produces one error row even if it
 	 * appears in many outputs or in both operations.
 	 */
 	private ArrayList errCodeList = new ArrayList();

 	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList)
	{
		boolean isSucc = false;
		boolean isFail = false;

 		this.outputData.setBussinessParams(new BussinessParams());

 		Operation queryMD = (Operation) operationList.get(0);
		Output output = null;
		int errCode = 0;

 		int size = queryMD.getOutputCount();
		for (int i = 0; i < size; i++)
		{
			output = queryMD.getOutput(i);
			errCode = Integer.parseInt(output.getFault(0).getCode());
			if (errCode == 0)
			{
				Integer mdid = new Integer(output.getPart("mdid").getValue());
 				MD temp = new MD(output);
				mdMap.put(mdid, temp);
				isSucc = true;
			}
			else if (errCode == QUERY_NULL_ERR)
			{
				isSucc = true;
			}
			else
			{
				isFail = true;
				handleErrData(queryMD, errCode);
			}
		}

 		// An MA whose mdid has no MD in mdMap is dropped, but it still counts as a success.
 		Operation queryMA = (Operation) operationList.get(1);

 		int size1 = queryMA.getOutputCount();
		for (int i = 0; i < size1; i++)
		{
			output = queryMA.getOutput(i);
			errCode = Integer.parseInt(output.getFault(0).getCode());
			if (errCode == 0)
			{
				Integer mdid = new Integer(output.getPart("mdid").getValue());
				MD md = (MD) mdMap.get(mdid);
				if (md != null)
				{
					md.addMA(new MA(output));
				}
				isSucc = true;
			}
			else if (errCode == QUERY_NULL_ERR)
			{
				isSucc = true;
			}
			else
			{
				isFail = true;
				handleErrData(queryMA, errCode);
			}
		}
		// Error rows were already appended during both loops, so the MD rows come after them in
		// bussinessParams.
		handleOutputData();

 		// Message code is 1 when both successes and failures were seen, 0 for successes only, and
 		// 2 otherwise, including when neither operation returned any output.
 		if (isSucc && isFail)
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
		}
		else if (isSucc && !isFail)
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
		}
		else
		{
			outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
		}
	}

 	/**
 	 * Each row holds mdid, mdName, mdLevel and an maList param. Its options are "maid,maName"
 	 * strings ordered by maid, e.g. an MA with maid 5 and name ma1 gives "5,ma1".
 	 */
 	private void handleOutputData()
	{
		Collection values = mdMap.values();
		Iterator ite = values.iterator();
		List list = new ArrayList();
		while (ite.hasNext())
		{
			list.add(ite.next());
		}
		Collections.sort(list);

 		RowParams rowParams = null;
		Param param = null;
		MD temp = null;
		int size = list.size();
		for (int i = 0; i < size; i++)
		{
			temp = (MD) list.get(i);

 			rowParams = new RowParams();
			param = new Param("mdid", "");
			param.setValue(String.valueOf(temp.mdid));
			rowParams.addParam(param);

 			param = new Param("mdName", "");
			param.setValue(String.valueOf(temp.mdName));
			rowParams.addParam(param);

 			param = new Param("mdLevel", "");
			param.setValue(String.valueOf(temp.mdLevel));
			rowParams.addParam(param);

 			param = new Param("maList", "");
			Collections.sort(temp.maList);
			Option option = null;
			int size1 = temp.maList.size();
			for (int j = 0; j < size1; j++)
			{
				option = new Option(((MA) temp.maList.get(j)).toString());
				param.addOption(option);
			}
			rowParams.addParam(param);

 			this.outputData.getBussinessParams().addRowParams(rowParams);
		}
	}

	/**
	 * Returns early for a code already seen. Otherwise the row error carries the slot from the
	 * operation's input, the board name for that slot's board type, and the message for the code.
	 */
	private void handleErrData(Operation oper, int errCode)
	{
		RowParams rowParams = new RowParams();
		RowErrors rowErr = new RowErrors();
		if (errCodeList.contains(new Integer(errCode)))
		{
			return;
		}
		errCodeList.add(new Integer(errCode));

 		Param param = new Param("slotid", oper.getInput().getPartValue("slotid"));
		rowErr.addParam(param);
		int slotid = Integer.parseInt(oper.getInput().getPartValue("slotid"));
		int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
		param = new Param("boardname", TEConfigurationDataMgr.getInstance()
				.getBoardTypeName(neid, boardtype));
		rowErr.addParam(param);
		rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errCode));
		rowParams.addRowErrors(rowErr);
		outputData.getBussinessParams().addRowParams(rowParams);
	}

 	class MD implements Comparable
	{
		int mdid;

 		int mdLevel;

 		String mdName;

 		List maList = new ArrayList();

 		public MD(Output output)
		{
			mdid = Integer.parseInt(output.getPart("mdid").getValue());
			mdLevel = Integer.parseInt(output.getPart("level").getValue());
			mdName = IOStreamConvertor.replaceSpecialStr(output.getPart("mdName").getValue());
		}

 		public void addMA(MA ma)
		{
			maList.add(ma);
		}

 		/**
 		 * Orders MDs by ascending mdid, using the difference of the two ids.
 		 */
 		public int compareTo(Object o)
		{
			return (mdid - ((MD) o).mdid);
		}
	}

 	class MA implements Comparable
	{
		long maid;

 		String maName;

 		public MA(Output output)
		{
			maid = Long.valueOf(output.getPart("maid").getValue()).longValue();
			maName = IOStreamConvertor.replaceSpecialStr(output.getPart("maName").getValue());
		}

 		/**
 		 * Compares by the sign of the long difference, so the int result is always -1, 0 or 1.
 		 */
 		public int compareTo(Object o)
		{
			long rlt = maid - ((MA) o).maid;
			if (rlt < 0)
			{
				return -1;
			}
			else if (rlt == 0)
			{
				return 0;
			}

 			return 1;
		}

 		public String toString()
		{
			return maid + "," + maName;
		}
	}
}
