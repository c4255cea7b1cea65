/*
 * Answers a request for the test file names of one OCAE line and returns them as a Datainterface
 * with one row per file. The method first rejects ids equal to -1 and then rejects an unknown NE;
 * each of these paths returns only an error message. For the history file type it takes the
 * history records and appends the baseline name if one exists. It then sorts the names, converts
 * each one from NM UTC form to applet form, and ends with success code 0.
 */
package com.huawei.nglct.otdr.beans;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.marine.ocae.file.TESLMOCAEDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;

/**
 * This class will provide the function of getting file name related to a
 * specified OCAE.
 */
public class TEOCAEGetTestFileNameListBean
{
    // =======================================================
    // Constant
    // =======================================================
    public static final int GET_HISTORY = 1;

    /**
     * Name of the single param in each result row; the reply carries one row per file.
     */
    private static final String FILE_NAME = "fileName";

    /**
     * The error code is held as text and parsed to int before the resource lookup.
     */
    private static final String NE_NOT_EXIST = "68560014";

    private static Logger log = TELogFactory.getNormalLogger();

    // =======================================================
    // Logic
    // =======================================================

    /**
     * obtain the file list related to a specified OCAE.
     * 
     * @param neID
     * @param indexID
     * @param baseLineType
     * @param fileType
     */
    public Datainterface getFileData(int neID, int indexID, int baseLineType,
        int fileType)
    {
        log.info("MARINE ---- receive get file name request");
        log.info("MARINE ---- neID->" + neID);
        log.info("MARINE ---- indexID->" + indexID);
        log.info("MARINE ---- baseLineType->" + baseLineType);
        log.info("MARINE ---- fileType->" + fileType + "    0: UNSAVED  1:HISTORY");
        Datainterface outputData = new Datainterface();
        // -1 marks an unset id. Either one being -1 returns error 1090646019 with no business
        // params attached.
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

        // The list starts empty, so any fileType other than GET_HISTORY, such as 0, gives a
        // success reply with zero rows.
        List<String> fileNameList = new ArrayList<String>();
        if (GET_HISTORY == fileType)
        {
            fileNameList = TESLMOCAEDataMgr.getHistoryTestRecord(neID, indexID, baseLineType);
            // The baseline name is appended after the history records, but the sort that follows
            // places it by string order rather than last.
            String baseLineName = TESLMOCAEDataMgr.getBaseLineFileName(neID, indexID, baseLineType);
            if (null != baseLineName)
            {
                fileNameList.add(baseLineName);
            }
        }
        log.info("MARINE ---- fileNameList->" + fileNameList);

        BussinessParams bus = new BussinessParams();
        RowParams row = null;
        Param param = null;

        // The list is sorted by plain String order before conversion, so the final order follows
        // the NM UTC names, not the converted applet names.
        Collections.sort(fileNameList);
        for (String fileName : fileNameList)
        {
            log.info("MARINE ---- fileName->" + fileName);
            // A fresh row is built for each file, so every row holds exactly one fileName param.
            row = new RowParams();
            // convert NM UTC file name to applet file name
            fileName = TESLMOCAEDataMgr.convertNMUTCFileNameToAppletFileName(fileName, neID);
            log.info("MARINE ---- fileName->" + fileName);
            param = new Param();
            param.setName(FILE_NAME);
            param.setValue(fileName);
            row.addParam(param);
            bus.addRowParams(row);
        }
        outputData.setBussinessParams(bus);

        // Success code 0 is set even when the list is empty.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));

        return outputData;
    }
}
