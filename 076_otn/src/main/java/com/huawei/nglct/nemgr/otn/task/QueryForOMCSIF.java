/*
 * Exports the OTN cross-connections of one network element as one JSON object per line of a text
 * file under the SIF task directory. write queries TEOtnServiceTask.getOTNXc with an OSN-type
 * condition, writes into a ".txt.tmp" file and renames it to ".txt" after the writer is closed.
 * Every pair that carries a related cross-connection produces one extra pair, whose workXC is that
 * related one, so both connections are written. writexc turns one pair's workXC, including its
 * source and sink termination points, into a line.
 */
package com.huawei.nglct.nemgr.otn.task;

import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCTemplate;
import com.huawei.network.qasn.m_q_trans_common.QAsnNEPair;
import com.huawei.network.qasn.m_q_trans_common.QAsnNEPairList;
import com.huawei.nglct.util.io.TEFileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryForOMCSIF implements IQueryForOmc{
    private static Logger logger = LoggerFactory.getLogger(QueryForOMCSIF.class);

    @Override
    public void write(int neid) {

        File neSIFFile = new File(TEFileUtil.getPath(QueryForOMCTask.root + QueryForOMCTask.pathSeperator
            + QueryForOMCTask.SIFtaskName + QueryForOMCTask.pathSeperator + neid + ".txt.tmp"));

        File neSIFAfterFile = new File(TEFileUtil.getPath(QueryForOMCTask.root + QueryForOMCTask.pathSeperator
            + QueryForOMCTask.SIFtaskName + QueryForOMCTask.pathSeperator + neid + ".txt"));

        FileWriter sifWriter = null;

        try {
            neSIFFile.createNewFile();
            // The request is limited to one NE through a single-entry NE pair list.
            QAsnGetOTNXCReq getOTNXcReq = new QAsnGetOTNXCReq();
            getOTNXcReq.neIDList = new QAsnNEPairList();
            QAsnNEPair neIDPair = new QAsnNEPair();
            neIDPair.neID = neid;
            getOTNXcReq.neIDList.add(neIDPair);
            getOTNXcReq.attrTemplate = new QAsnOTNXCTemplate();
            getOTNXcReq.attrTemplate.otnxcOsnType = new QAsnColumn();
            // The condition "2" is sent as bytes without change.
            getOTNXcReq.attrTemplate.otnxcOsnType.strCondition = "2".getBytes();
            QAsnGetOTNXCRsp getOTNXcRsp = new QAsnGetOTNXCRsp();
            //调用原getOTNXc接口 获取交叉链接
            TEOtnServiceTask teOtnServiceTask = new  TEOtnServiceTask();
            teOtnServiceTask.getOTNXc(getOTNXcReq, getOTNXcRsp, null);
            if ( getOTNXcRsp.errorInfo.result == 0 && !getOTNXcRsp.xcList.isEmpty() ){
                // As in the port export, the file is written only when the query succeeds with a
                // non-empty list; otherwise it stays empty.
                sifWriter = new FileWriter(neSIFFile, true);
                // This response object only collects the extra pairs. They are added after the
                // loop because adding them inside it would change the list that is being iterated.
                QAsnGetOTNXCRsp getOTNRlaXcRsp = new QAsnGetOTNXCRsp();
                for (Object xc : getOTNXcRsp.xcList) {
                    QAsnOTNXCPair xcPair = (QAsnOTNXCPair) xc;
                    if (xcPair.relatedXC != null) {
                        QAsnOTNXCPair rlaXcPair = new QAsnOTNXCPair();
                        // The wrapper pair has only workXC set, e.g. 3 pairs with one related
                        // connection give 4 lines.
                        rlaXcPair.workXC = xcPair.relatedXC;
                        getOTNRlaXcRsp.xcList.add(rlaXcPair);
                    }
                }
                getOTNXcRsp.xcList.addAll(getOTNRlaXcRsp.xcList);
                for (Object xc : getOTNXcRsp.xcList) {
                    QAsnOTNXCPair xcPair = (QAsnOTNXCPair) xc;
                    writexc(xcPair, sifWriter, neid);
                }
            }
        } catch (IOException e) {
            // The exception is logged without details, and the close and the rename still run.
            logger.error("occuered exception");
        }finally {
            //关闭文件
            if (sifWriter != null){
                try {
                    sifWriter.close();
                    sifWriter = null;
                } catch (IOException e1) {
                    sifWriter = null;
                    logger.error("close file writer occuered error");
                }
            }
        }

        //rename文件

        neSIFFile.renameTo(neSIFAfterFile);
    }
    /**
     * Pairs without a workXC are skipped. A null source or sink TTP is written as "{}", and absent
     * numeric sub-fields become -1.
     */
    private void writexc(QAsnOTNXCPair xcPair, FileWriter xcWriter, int neid) {
        if (xcPair.workXC == null){
            return;
        }
        StringBuffer srcTTP = new StringBuffer("{");
        StringBuffer snkTTP = new StringBuffer("{");
        // The location variables are shared by both sides and overwritten for the sink, so each
        // side must append its values before the next side assigns them.
        int location2 = -1;
        int location3 = -1;
        int location4 = -1;
        if ( xcPair.workXC.srcTTP == null ){
            srcTTP.append("}");
        }else {
            StringBuffer srcoPathIDList = new StringBuffer("[");
            // Produces "[{\"level\":L,\"path\":P}," for each entry and then swaps the final comma
            // for "]". A null or empty list becomes null and is written as a bare null.
            if (xcPair.workXC.srcTTP.oPathIDList != null && !xcPair.workXC.srcTTP.oPathIDList.isEmpty()) {
                for (Object obj : xcPair.workXC.srcTTP.oPathIDList) {
                    QAsnOTNLevelPath levelPath = (QAsnOTNLevelPath) obj;
                    srcoPathIDList.append("{\"level\":" + levelPath.level + ",");
                    srcoPathIDList.append("\"path\":" + levelPath.path.intValue() + "},");
                }
                srcoPathIDList = srcoPathIDList.replace(srcoPathIDList.length() - 1, srcoPathIDList.length(), "]");
            } else {
                srcoPathIDList = null;
            }

            //此处注意location2,location3,location4可以取到null值
            location2 = xcPair.workXC.srcTTP.location2 == null ? -1 : xcPair.workXC.srcTTP.location2.intValue();
            location3 = xcPair.workXC.srcTTP.location3 == null ? -1 : xcPair.workXC.srcTTP.location3.intValue();
            location4 = xcPair.workXC.srcTTP.location4 == null ? -1 : xcPair.workXC.srcTTP.location4.intValue();
            srcTTP.append("\"shelfID\":" + xcPair.workXC.srcTTP.shelfID + ",");
            srcTTP.append("\"slotID\":" + xcPair.workXC.srcTTP.slotID + ",");
            // A null subSlotID is written as -1, while shelfID, slotID, portID and location1 are
            // written as they are.
            srcTTP.append("\"subSlotID\":" + (xcPair.workXC.srcTTP.subSlotID == null ? -1 : xcPair.workXC.srcTTP.subSlotID.intValue()) + ",");
            srcTTP.append("\"portID\":" + xcPair.workXC.srcTTP.portID + ",");
            srcTTP.append("\"location1\":" + xcPair.workXC.srcTTP.location1 + ",");
            srcTTP.append("\"location2\":" + location2 + ",");
            srcTTP.append("\"location3\":" + location3 + ",");
            srcTTP.append("\"location4\":" + location4 + ",");
            srcTTP.append("\"oPathIDList\":" + srcoPathIDList + "}");
        }

        if ( xcPair.workXC.snkTTP == null ){
            snkTTP.append("}");
        }else {
            //此处注意location2,location3,location4可以取到null值
            location2 = xcPair.workXC.snkTTP.location2 == null ? -1 : xcPair.workXC.snkTTP.location2.intValue();
            location3 = xcPair.workXC.snkTTP.location3 == null ? -1 : xcPair.workXC.snkTTP.location3.intValue();
            location4 = xcPair.workXC.snkTTP.location4 == null ? -1 : xcPair.workXC.snkTTP.location4.intValue();

            StringBuffer snkoPathIDList = new StringBuffer("[");
            if (xcPair.workXC.snkTTP.oPathIDList != null && !xcPair.workXC.snkTTP.oPathIDList.isEmpty()) {
                for (Object obj : xcPair.workXC.snkTTP.oPathIDList) {
                    QAsnOTNLevelPath levelPath = (QAsnOTNLevelPath) obj;
                    snkoPathIDList.append("{\"level\":" + levelPath.level + ",");
                    snkoPathIDList.append("\"path\":" + levelPath.path.intValue()  + "},");
                }
                // Replacing the last character is safe only because the non-empty check guarantees
                // a trailing comma.
                snkoPathIDList = snkoPathIDList.replace(snkoPathIDList.length() - 1, snkoPathIDList.length() ,"]");
            }else {
                snkoPathIDList = null;
            }
            snkTTP.append("\"shelfID\":" + xcPair.workXC.snkTTP.shelfID + ",");
            snkTTP.append("\"slotID\":" + xcPair.workXC.snkTTP.slotID + ",");
            snkTTP.append("\"subSlotID\":" + (xcPair.workXC.snkTTP.subSlotID == null ? -1 : xcPair.workXC.snkTTP.subSlotID.intValue()) + ",");
            snkTTP.append("\"portID\":" + xcPair.workXC.snkTTP.portID + ",");
            snkTTP.append("\"location1\":" + xcPair.workXC.snkTTP.location1 + ",");
            snkTTP.append("\"location2\":" + location2 + ",");
            snkTTP.append("\"location3\":" + location3 + ",");
            snkTTP.append("\"location4\":" + location4 + ",");
            snkTTP.append("\"oPathIDList\":" + snkoPathIDList + "}");
        }

        StringBuffer sb = new StringBuffer("{");
        // neID comes from the method parameter, not from the cross-connection, so every line
        // carries the NE that was queried.
        sb.append("\"neID\":" + neid + ",");
        sb.append("\"level\":" + xcPair.workXC.level + ",");
        sb.append("\"direction\":" + xcPair.workXC.direction + ",");
        sb.append("\"srcTTP\":" + srcTTP + ",");
        sb.append("\"snkTTP\":" + snkTTP + "}\n");
        try {
            // Flushing per line keeps already-written connections on disk. A write failure is only
            // logged, and the caller's loop continues.
            xcWriter.write(sb.toString());
            xcWriter.flush();
        } catch (IOException e1) {
            logger.error("write xc into file occurred exception");
        }
    }
}
