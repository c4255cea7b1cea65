/*
 * Builds the data for a repeater gain chart of one line. It loads a space-separated gain string
 * through TESLMOTDRDataMgr and rewrites the timestamp in each entry to applet time. The result is
 * returned as one "rptGainInfo" param in a single row. Ids equal to -1 and unknown NEs return
 * error-only replies before any data is loaded.
 */
package com.huawei.nglct.otdr.beans;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.otdr.TESLMOTDRDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import org.slf4j.Logger;

/**
 * Get information need by generating repeater information graph.
 */
public class TEOTDRGenerateRepeaterInfoChartBean {

	// =======================================================
	// Constant
	// =======================================================

	private static final String NE_NOT_EXIST = "68560014";

	private static Logger log = TELogFactory.getNormalLogger();

	// =======================================================
	// Logic
	// =======================================================

	/**
	 * get the information need by generating repeater information graph.
	 * 
	 * @param neID
	 * @param indexID
	 * @param testMode
	 * @param rptID
	 */
	
	public Datainterface getRepeaterChartInfo(int neID, int indexID,
			int testMode, int rptID) {
		Datainterface outputData = new Datainterface();
		// -1 marks an unset id. Either one being -1 logs both values and returns error 1090646019.
		if (-1 == neID || -1 == indexID) {
			log.info("MARINE ---- neID or indexID is invalid.");
			log.info("MARINE ---- neID->" + neID);
			log.info("MARINE ---- indexID->" + indexID);
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(1090646019));
			return outputData;
		}

		TENE ne = TENEListMgr.getInstance().getNE(neID);
		if (null == ne) {
			outputData = new Datainterface();
			outputData.setErrorMessage(TEErrorResourceUtil
					.getErrorMessage(Integer.parseInt(NE_NOT_EXIST)));
			return outputData;
		}

		String datas = null;
		datas = TESLMOTDRDataMgr.loadRepeatorGainInfo(neID, indexID, testMode,
				rptID);

		// A null load result passes through the conversion unchanged and becomes "" just below, so
		// a success reply always carries one row.
		datas = changeUTCTimeToAppletTime(neID, datas);

		log.info("MARINE ---- repeater gain info");
		log.info("MARINE ---- DATA->" + datas);

		BussinessParams bus = new BussinessParams();
		RowParams row = null;
		Param param = null;

		row = new RowParams();
		param = new Param();
		param.setName("rptGainInfo");
		if (null == datas) {
			datas = "";
		}
		param.setValue(datas);
		row.addParam(param);
		bus.addRowParams(row);
		outputData.setBussinessParams(bus);
		outputData.setErrorMessage(TEErrorResourceUtil
				.getErrorMessage(0));

		return outputData;
	}

	/**
	 * change the UTC time string of repeater gain to be applet needed format
	 * 
	 * @param neID
	 * @param repeaterGainStr
	 *           repeater gain string, format as:
	 *           	20131219230723,22.6 20131219230733,22.5 
	 * @return a applet needed format string
	 */
	private String changeUTCTimeToAppletTime(int neID, String repeaterGainStr) {
		// Null input is returned as null so the caller's empty-string fallback applies.
		if (null == repeaterGainStr) {
			return null;
		}
		StringBuffer appletTimeBuffer = new StringBuffer();
		// Entries are split on single spaces. For example, "20131219230723,22.6
		// 20131219230733,22.5" yields two entries, and each entry is split on its comma into a
		// time and a gain.
		String[] whiteSpaceSplitArr = repeaterGainStr.split(" ");
		String aAppletTimeStr = null;
		int len = whiteSpaceSplitArr.length;
		for (int i = 0; i < len; i++) {
			// Each entry must contain a comma, because index 1 is read. Any fields after a second
			// comma are dropped.
			String[] commaSplitArr = whiteSpaceSplitArr[i].split(",");

			aAppletTimeStr = TESLMOTDRDataMgr
					.convertNMUTCFileTimeToAppletFileTime(commaSplitArr[0],
							neID);

			// Each entry is rebuilt as "appletTime,gain " with a trailing space, giving for
			// example "<t1>,22.6 <t2>,22.5" once trimmed.
			appletTimeBuffer.append(aAppletTimeStr).append(",");
			appletTimeBuffer.append(commaSplitArr[1]).append(" ");
		}
		// trim removes the space that follows the last entry.
		return appletTimeBuffer.toString().trim();
	}
}
