/*
 * Builds one TTP use-state request for a network element and hands it to TEOtnServiceTask. Each
 * entry returned is written as a single-line JSON-style record into a temporary file under the CTP
 * task directory. write creates the ".txt.tmp" file, appends records through writeData, closes the
 * writer and then renames the file to ".txt", so the final name appears only after writing has
 * stopped. An IOException during creation or writing is logged and the rename still runs, so the
 * final file may hold only part of the records.
 */
package com.huawei.nglct.nemgr.otn.task;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPsUseStateReq;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnGetOTNTTPsUseStateRsp;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPUseState;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnPortIndexAndFb;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnPortIndexAndFbList;
import com.huawei.nglct.util.io.TEFileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class gets the ctps (ttps for otn) of a network element and writes them to a file.
 *
 */
public class QueryForOMCCTP implements IQueryForOmc {

    private static Logger logger = LoggerFactory.getLogger(QueryForOMCCTP.class);

    @Override
    public void write(int neid) {

        // Both paths are built from the same root, CTP task directory and neid and differ only by
        // the ".tmp" suffix; for neid 7 they end in "7.txt.tmp" and "7.txt".
        File neCTPFile = new File(
            TEFileUtil.getPath(QueryForOMCTask.root + QueryForOMCTask.pathSeperator + QueryForOMCTask.CTPtaskName
                + QueryForOMCTask.pathSeperator + neid + ".txt.tmp"));
        File neCTPAfterFile = new File(
            TEFileUtil.getPath(QueryForOMCTask.root + QueryForOMCTask.pathSeperator + QueryForOMCTask.CTPtaskName
                + QueryForOMCTask.pathSeperator + neid + ".txt"));

        FileWriter ctpWriter = null;
        try {
            // createNewFile leaves an existing file untouched, and the writer is opened in append
            // mode, so records follow any content already in a temporary file of the same name.
            neCTPFile.createNewFile();
            ctpWriter = new FileWriter(neCTPFile, true);

            writeData(neid, ctpWriter);

        } catch (IOException e) {
            logger.error("occuered exception");
        } finally {
            // Closing in finally releases the file before the rename below; the writer is set to
            // null whether or not close succeeds.
            if (ctpWriter != null) {
                try {
                    ctpWriter.close();
                    ctpWriter = null;
                } catch (IOException e) {
                    logger.error("close file writer occuered error");
                    ctpWriter = null;
                }
            }
        }

        neCTPFile.renameTo(neCTPAfterFile);
    }

    @SuppressWarnings("rawtypes")
    private void writeData(int neid, FileWriter ctpWriter) {
        // Every field except neID is fixed, so the request carries a single port index that
        // differs between calls only by network element.
        QAsnPortIndex portIndex = new QAsnPortIndex();
        portIndex.neID = neid;
        portIndex.oneID = 0;
        portIndex.portID = 0;
        portIndex.shelfID = 0;
        portIndex.slotID = 0;
        portIndex.subSlotID = 255;

        QAsnGetOTNTTPsUseStateReq ttpReq = new QAsnGetOTNTTPsUseStateReq();
        ttpReq.portIndexAndFbList = new QAsnPortIndexAndFbList();
        QAsnPortIndexAndFb portIndexAndFb = new QAsnPortIndexAndFb();
        portIndexAndFb.portIndex = portIndex;
        ttpReq.portIndexAndFbList.add(portIndexAndFb);

        QAsnGetOTNTTPsUseStateRsp ttpRsp = new QAsnGetOTNTTPsUseStateRsp();
        TEOtnServiceTask otnServiceTask = new TEOtnServiceTask();
        // The response object is filled in place by getOTNTTPUseState; the third argument is
        // passed as null.
        otnServiceTask.getOTNTTPUseState(ttpReq, ttpRsp, null);

        int fbTpye = -1;
        int location1 = -1;
        int location2 = -1;
        int location3 = -1;
        int location4 = -1;
        // Nothing is written unless the call reports success and returns at least one entry.
        if (ttpRsp.result.isSuccess && !ttpRsp.ttpUseStateList.isEmpty()) {
            for (Object obj : ttpRsp.ttpUseStateList) {

                StringBuffer pathIDInfo = null;
                QAsnOTNTTPUseState otnTTPUseState = (QAsnOTNTTPUseState) obj;
                // only entries with a slot id up to 64 are written
                if (otnTTPUseState.ttpIndex != null && otnTTPUseState.ttpIndex.slotID <= 64) {
                    // Each path appends {"level":L,"path":P} followed by a comma, and the last
                    // comma is cut off below; paths (1,3) and (2,5) give
                    // [{"level":1,"path":3},{"level":2,"path":5}]. With no paths, pathIDInfo stays
                    // null and the record shows "oPathIDList":null.
                    if (otnTTPUseState.ttpIndex.oPathIDList != null && !otnTTPUseState.ttpIndex.oPathIDList.isEmpty()) {
                        pathIDInfo = new StringBuffer("[");
                        for (Object pathObj : otnTTPUseState.ttpIndex.oPathIDList) {
                            QAsnOTNLevelPath otnLevelPath = (QAsnOTNLevelPath) pathObj;
                            pathIDInfo.append("{" + "\"level\":" + otnLevelPath.level + ",");
                            pathIDInfo.append("\"path\":" + otnLevelPath.path.intValue() + "},");
                        }
                        pathIDInfo = pathIDInfo.delete(pathIDInfo.length() - 1, pathIDInfo.length());
                        pathIDInfo.append("]");
                    }
                    // An absent optional location is written as -1, the same sentinel the
                    // variables start with.
                    location2 = otnTTPUseState.ttpIndex.location2 == null ? -1
                        : otnTTPUseState.ttpIndex.location2.intValue();
                    location3 = otnTTPUseState.ttpIndex.location3 == null ? -1
                        : otnTTPUseState.ttpIndex.location3.intValue();
                    location4 = otnTTPUseState.ttpIndex.location4 == null ? -1
                        : otnTTPUseState.ttpIndex.location4.intValue();
                    location1 = otnTTPUseState.ttpIndex.location1;
                    fbTpye = otnTTPUseState.ttpIndex.fbTpye;

                    // shelfID is always written as 0 whatever the entry holds, and the trailing
                    // newline keeps exactly one record per line.
                    String oneCtp = "{" + "\"neID\":" + neid + ",\"shelfID\":" + 0 + ","
                        + "\"slotID\":" + otnTTPUseState.ttpIndex.slotID + "," + "\"subSlotID\":" + (
                        otnTTPUseState.ttpIndex.subSlotID == null ? -1 : otnTTPUseState.ttpIndex.subSlotID.intValue())
                        + ","
                        + "\"portID\":" + otnTTPUseState.ttpIndex.portID + "," + "\"fbTpye\":" + fbTpye + ","
                        + "\"location1\":" + location1 + "," + "\"location2\":" + location2 + "," + "\"location3\":"
                        + location3 + "," + "\"location4\":" + location4 + "," + "\"oPathIDList\":" + pathIDInfo
                        + "}\n";

                    // Each record is flushed as soon as it is written; if one write fails, it is
                    // logged and the loop goes on with the next entry.
                    try {
                        ctpWriter.write(oneCtp);
                        ctpWriter.flush();
                    } catch (IOException e) {
                        logger.error("write information occurred exception");
                    }
                }
            }
        }
    }
}
