/*
 * Answers a request for the test file names of one OTDR line. It chooses the history records plus
 * a baseline, or the unsaved records, according to fileType. In UNKNOWN_MODE it also adds the IS
 * and OOS baseline names. The names are sorted, first as strings and then by TESLMTestFileName
 * ordering, and each one is converted from NM UTC form to applet form into its own "fileName" row.
 * Ids equal to -1 and unknown NEs return error-only replies.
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
import com.huawei.nglct.otdr.filedata.TESLMTestFileName;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

/**
 * This class will provide the function of getting file name related to a
 * specified trail and indexID.
 */
public class TEOTDRGetTestFileNameListBean
{
    // =======================================================
    // Constant
    // =======================================================
    public static final int GET_UNSAVED = 0;

    /**
     * Only this value selects history records. Every other fileType, not just GET_UNSAVED, takes
     * the unsaved branch.
     */
    public static final int GET_HISTORY = 1;

    private static final String NE_NOT_EXIST = "68560014";

    private static final String FILE_NAME = "fileName";

    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * IS_MODE and OOS_MODE are passed as testMode to getBaseLineFileName when the mode is
     * UNKNOWN_MODE, so baselines for both modes are listed.
     */
    public static final int IS_MODE = 1;

    public static final int OOS_MODE = 2;

    public static final int UNKNOWN_MODE = 3;

    // =======================================================
    // Logic
    // =======================================================

    /**
     * obtain the file list related to the specified parameters.
     * 
     * @param neID
     * @param indexID
     * @param testMode
     * @param fileType
     */
    public Datainterface getFileData(int neID, int indexID, int testMode,
        int fileType)
    {
        log.info("MARINE ---- receive get file name request");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- testMode->" + testMode);
        log.info("MARINE ---- fileType->" + fileType + "    0: UNSAVED  1:HISTORY");
        Datainterface outputData = new Datainterface();
        // -1 marks an unset id. Either one being -1 returns error 1090646019 with no business
        // params.
        if (-1 == neID || -1 == indexID)
        {
            log.info("MARINE ---- neID or indexID is invalid.");
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
            return outputData;
        }
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne)
        {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(NE_NOT_EXIST)));
            return outputData;
        }

        List<String> fileNameList = null;
        if (GET_HISTORY == fileType)
        {
            fileNameList = TESLMOTDRDataMgr.getHistoryTestRecord(neID,
                indexID, testMode);
        	// The history result may be null, so an empty list is created before the baseline name
        	// is appended.
        	if (null == fileNameList) {
				fileNameList = new ArrayList<String>();
        	}
			String baseLineName = TESLMOTDRDataMgr.getBaseLineFileName(neID,
					indexID, testMode);
			if (null != baseLineName) {
				fileNameList.add(baseLineName);
			}
        }
        else
        {
            // The unsaved result may be null. A null list is replaced with an empty one before
            // sorting.
            fileNameList = TESLMOTDRDataMgr.getUnsavedTestRecord(neID, indexID);
        }

        // This check runs after either branch, so UNKNOWN_MODE adds the IS and OOS baseline names
        // to whichever list was chosen.
        if (UNKNOWN_MODE == testMode)
        {
            String inBaseLineName = TESLMOTDRDataMgr.getBaseLineFileName(neID,
                indexID, IS_MODE);
            if (null != inBaseLineName)
            {
                fileNameList.add(inBaseLineName);
            }
            log.info("MARINE ---- inBaseLineName->" + inBaseLineName);

            String outBaseLineName = TESLMOTDRDataMgr.getBaseLineFileName(neID,
                indexID, OOS_MODE);
            if (null != outBaseLineName)
            {
                fileNameList.add(outBaseLineName);
            }
            log.info("MARINE ---- outBaseLineName->" + outBaseLineName);

        }

        if (null == fileNameList)
        {
            fileNameList = new ArrayList<String>();
        }
        log.info("MARINE ---- fileNameList->" + fileNameList);
        BussinessParams bus = new BussinessParams();
        RowParams row = null;
        Param param = null;
        // The string sort runs first. Collections.sort is stable, so names that
        // TESLMTestFileName's ordering treats as equal keep this string order in the final result.
        Collections.sort(fileNameList);
        // The final order is the one given by fileNameSort, and the loop iterates that new list.
        List<String> fileNameListSort = fileNameSort(fileNameList);
        for (String fileName : fileNameListSort)
        {
            log.info("MARINE ---- fileName->" + fileName);
            row = new RowParams();
            // convert NM UTC file name to applet file name
            fileName = TESLMOTDRDataMgr.convertNMUTCFileNameToAppletFileName(
                fileName, neID);
            log.info("MARINE ---- fileName->" + fileName);
            param = new Param();
            param.setName(FILE_NAME);
            param.setValue(fileName);
            row.addParam(param);
            bus.addRowParams(row);
        }
        outputData.setBussinessParams(bus);

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        return outputData;
    }

    /**
     * Wraps each name in TESLMTestFileName and sorts by that type's natural ordering, which
     * Collections.sort without a comparator requires. It then returns the toString of each element
     * in a new list, leaving the input list untouched. An empty input gives an empty result.
     */
    public ArrayList<String> fileNameSort(List<String> fileNameList)
    {
        ArrayList<TESLMTestFileName> fileNameListTmp1 = new ArrayList<TESLMTestFileName>(
            fileNameList.size());
        TESLMTestFileName fileName = null;
        for (String name : fileNameList)
        {
            fileName = new TESLMTestFileName(name);
            fileNameListTmp1.add(fileName);
        }

        Collections.sort(fileNameListTmp1);

        ArrayList<String> fileNameListTmp = new ArrayList<String>(
            fileNameListTmp1.size());
        for (TESLMTestFileName fileNameTmp : fileNameListTmp1)
        {
            fileNameListTmp.add(fileNameTmp.toString());
        }

        return fileNameListTmp;
    }
}
