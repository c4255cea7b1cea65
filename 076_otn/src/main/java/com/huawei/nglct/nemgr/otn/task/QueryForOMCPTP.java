/*
 * Exports every port of one network element as one JSON object per line of a text file under the
 * PRT task directory. write asks InventoryTask for the NE's ports, writes them into a ".txt.tmp"
 * file, closes the writer and then renames the file to ".txt". For each port, writeData makes two
 * more TEOtnPortTask queries, one for the model ID and one for OTN port attributes, and also reads
 * the port's own extended attributes. Values that are missing are written as -1, a bare null or
 * "255", so every line has the same set of keys.
 */
package com.huawei.nglct.nemgr.otn.task;

import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortInfoReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortInfoRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetModelIDListReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetModelIDListRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNPortInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnModelIDtoPortIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNPortInfo;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.vmf.adapter.inventory.task.InventoryTask;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryForOMCPTP implements IQueryForOmc {
    private static Logger logger = LoggerFactory.getLogger(QueryForOMCPTP.class);

    /**
     * Attribute name matched case-insensitively against the OTN port's extended attribute list to
     * find the board type; the first match wins.
     */
    private static final String boardType = "boardType";

    /**
     * Attribute name matched case-insensitively against the inventory port's own extended
     * attribute list, not the OTN one.
     */
    private static final String signalType = "signalType";

    @Override
    public void write(int neid) {

        // Both paths differ only in the ".tmp" suffix, so the rename at the end moves the finished
        // file into place; for neid 5 this gives ".../5.txt.tmp" and ".../5.txt".
        File nePTPFile = new File(TEFileUtil.getPath(QueryForOMCTask.root + QueryForOMCTask.pathSeperator
            + QueryForOMCTask.PRTtaskName + QueryForOMCTask.pathSeperator + neid + ".txt.tmp"));

        File nePTPAfterFile = new File(TEFileUtil.getPath(QueryForOMCTask.root + QueryForOMCTask.pathSeperator
            + QueryForOMCTask.PRTtaskName + QueryForOMCTask.pathSeperator + neid + ".txt"));

        FileWriter ptpWriter = null;
        try {
            // If the ".tmp" file already exists, createNewFile leaves it as it is, and the
            // append-mode writer below adds lines after its content.
            nePTPFile.createNewFile();
            QAsnGetPortInfoReq getPortInfoReq = new QAsnGetPortInfoReq();
            getPortInfoReq.portIndexList = new QAsnPortIndexList();
            // A single index that sets only neID from the caller and fixes every other field
            // (subSlotID 255, the rest 0); each entry in the response list is treated as one port
            // to export.
            QAsnPortIndex portIndex = new QAsnPortIndex();
            portIndex.neID = neid;
            portIndex.oneID = 0;
            portIndex.portID = 0;
            portIndex.shelfID = 0;
            portIndex.slotID = 0;
            portIndex.subSlotID = 255;
            getPortInfoReq.portIndexList.add(portIndex);
            QAsnGetPortInfoRsp getPortInfoRsp = new QAsnGetPortInfoRsp();
            InventoryTask inventoryTask = new InventoryTask();
            inventoryTask.queryPortInfo(getPortInfoReq, getPortInfoRsp,null);
            // The writer is opened only when the query succeeds and returns at least one port, so
            // in every other case the file stays empty.
            if (getPortInfoRsp.result.isSuccess && !getPortInfoRsp.portInfoList.isEmpty()) {
                ptpWriter = new FileWriter(nePTPFile, true);
                // The response list is untyped; each element is cast to QAsnPortInfo, and a
                // ClassCastException here is not caught by the IOException handler.
                for (Object obj : getPortInfoRsp.portInfoList){
                    QAsnPortInfo portInfo = (QAsnPortInfo)obj;
                    writeData(portInfo, ptpWriter);
                }

            }
        } catch (IOException e) {
            // Only the message is logged, not the exception; control still reaches the finally
            // block and the rename.
            logger.error("occuered exception");
        } finally {
            // Closing in finally covers both the normal path and the IOException path.
            if (ptpWriter != null) {
                try {
                    ptpWriter.close();
                    ptpWriter = null;
                } catch (IOException e1) {
                    ptpWriter = null;
                    logger.error("close file writer occuered error");
                }
            }
        }
        // The rename runs after the finally block, so it also runs when no port was written, and
        // the ".txt" file can then be empty.
        nePTPFile.renameTo(nePTPAfterFile);
    }

    /**
     * Builds and appends one JSON line for a port, or returns without writing if the model-ID
     * query reports result 1090595939. An IOException from the write is logged and not thrown, so
     * the loop in write carries on with the next port.
     */
    private void writeData(QAsnPortInfo portInfo, FileWriter ptpWriter) {
        QAsnGetOTNPortInfoReq otnPortInfoReq = new QAsnGetOTNPortInfoReq();
        otnPortInfoReq.portIndexList = new QAsnPortIndexList();
        QAsnPortIndex portIndex = new QAsnPortIndex();
        portIndex.neID = portInfo.portIndex.neID;
        portIndex.oneID = portInfo.portIndex.oneID;
        // Only the low 16 bits of portID are kept, e.g. 0x10003 becomes 3; the "portId" field
        // below applies the same mask, so the query key and the written value agree.
        portIndex.portID = portInfo.portIndex.portID & 0xffff;
        portIndex.shelfID = portInfo.portIndex.shelfID;
        portIndex.slotID = portInfo.portIndex.slotID;
        portIndex.subSlotID = portInfo.portIndex.subSlotID;
        otnPortInfoReq.portIndexList.add(portIndex);
        otnPortInfoReq.qryType = 1;

        //通过portInfo获取modelID
        String modelID = null;
        QAsnGetModelIDListReq reqmodel = new QAsnGetModelIDListReq();
        // The model-ID request reuses the same index list object as the OTN request instead of a
        // copy.
        reqmodel.portIndexList = otnPortInfoReq.portIndexList;
        QAsnGetModelIDListRsp rspmodel = new QAsnGetModelIDListRsp();
        TEOtnPortTask teOtnPortTask = new TEOtnPortTask();
        teOtnPortTask.onGetOtnPortID(reqmodel, rspmodel, null);
        // For this result code the log reads "Port not installed or enabled", and the method
        // returns, so no line is written for this port.
        if (rspmodel.result == 1090595939) {
            logger.error("Port not installed or enabled,result from QAsnGetModelIDListRsp=1090595939. neID={},slot={},port={}", portIndex.neID, portIndex.slotID, portIndex.portID);
            return;
        }
        // Only the first entry is used. It is wrapped in quotes to form a JSON string; otherwise
        // modelID stays null and is written as a bare null.
        if (rspmodel.result == 0 && !rspmodel.modeltoIDlist.isEmpty()){
            QAsnModelIDtoPortIndex modelIDtoPortIndex = (QAsnModelIDtoPortIndex)rspmodel.modeltoIDlist.get(0);
            modelID = new String(modelIDtoPortIndex.modelID);
            modelID = "\"" + modelID + "\"";
        }

        // -1 and null are the values written when the OTN query fails or a sub-attribute is
        // absent.
        String BoardType = null;
        int maxNumberOCh = -1;
        int portKind = -1;
        int workBand = -1;
        int oddevenType = -1;
        int bInOutState = -1;
        StringBuffer setInwaveNum = null;
        StringBuffer setOutwaveNum = null;
        QAsnGetOTNPortInfoRsp otnPortInfoRsp = new QAsnGetOTNPortInfoRsp();
        TEOtnPortTask teOtnPortTask1 = new TEOtnPortTask();
        teOtnPortTask1.onGetOTNPortInfo(otnPortInfoReq, otnPortInfoRsp, null);
        // A failed query or an empty list leaves all OTN-derived fields at their defaults.
        if (otnPortInfoRsp.result.result == 0 && !otnPortInfoRsp.portInfoList.isEmpty()) {
            QAsnOTNPortInfo otnPortInfo = (QAsnOTNPortInfo) otnPortInfoRsp.portInfoList.get(0);
            if( otnPortInfo.portAttr != null){
                if( otnPortInfo.portAttr.exAttribList != null){
                    for (Object obj : otnPortInfo.portAttr.exAttribList){
                        QAsnNameAndValueString nameAndValue = (QAsnNameAndValueString)obj;
                        if(boardType.equalsIgnoreCase(new String(nameAndValue.name))){
                            BoardType = new String(nameAndValue.value);
                            BoardType = "\"" + BoardType + "\"";
                            break;
                        }
                    }
                }

                if(otnPortInfo.portAttr.linePortAttr!= null){
                    if(otnPortInfo.portAttr.linePortAttr.setInWaveNum != null && !otnPortInfo.portAttr.linePortAttr.setInWaveNum.isEmpty()){
                        // Builds a JSON array from BigInteger values using intValue, which keeps
                        // the low 32 bits, e.g. [3, 5] gives "[3,5,", and the trailing comma is
                        // then removed.
                        setInwaveNum = new StringBuffer("[");
                        for(Object in : otnPortInfo.portAttr.linePortAttr.setInWaveNum){
                            setInwaveNum.append(((BigInteger)in).intValue());
                            setInwaveNum.append(",");
                        }
                        // Deleting the last character is safe only because the list was checked to
                        // be non-empty, so at least one comma was appended.
                        setInwaveNum = setInwaveNum.delete(setInwaveNum.length() - 1, setInwaveNum.length());
                        setInwaveNum.append("]");
                    }
                    if(otnPortInfo.portAttr.linePortAttr.setOutWaveNum != null && !otnPortInfo.portAttr.linePortAttr.setOutWaveNum.isEmpty()){
                        setOutwaveNum = new StringBuffer("[");
                        for(Object in : otnPortInfo.portAttr.linePortAttr.setOutWaveNum){
                            setOutwaveNum.append(((BigInteger)in).intValue());
                            setOutwaveNum.append(",");
                        }
                        setOutwaveNum = setOutwaveNum.delete(setOutwaveNum.length() - 1, setOutwaveNum.length());
                        setOutwaveNum.append("]");
                    }

                    // A null maxNumberOCh or workBand becomes -1.
                    maxNumberOCh = otnPortInfo.portAttr.linePortAttr.maxNumberOCh == null ? -1: otnPortInfo.portAttr.linePortAttr.maxNumberOCh.intValue();
                    workBand = otnPortInfo.portAttr.linePortAttr.workBand == null ? -1: otnPortInfo.portAttr.linePortAttr.workBand.intValue();
                    oddevenType = otnPortInfo.portAttr.linePortAttr.oddevenType;
                    bInOutState = otnPortInfo.portAttr.linePortAttr.bInOutState;
                }
                // portKind is read whenever portAttr exists, even when linePortAttr is null.
                portKind = otnPortInfo.portAttr.portKind == null ? -1: otnPortInfo.portAttr.portKind.intValue();
            }
        }


        String signalTypeVal = null;
        if ( portInfo.exAttribList != null ){
            for(Object obj : portInfo.exAttribList){
                QAsnNameAndValueString nameAndValue = (QAsnNameAndValueString)obj;
                if ( signalType.equalsIgnoreCase(new String(nameAndValue.name)) ){
                    signalTypeVal = new String(nameAndValue.value);
                    break;
                }
            }
        }
        // The signal type is written without quotes, so the found text or the default "255"
        // appears in the JSON as a raw token.
        if (signalTypeVal == null){
            signalTypeVal = "255";
        }


        StringBuffer fbList = null;
        // Each supported-FB entry is appended through its toString; a null or empty list is
        // written as a bare null.
        if (portInfo.supportFBList != null && !portInfo.supportFBList.isEmpty()){
            fbList = new StringBuffer("[");
            for(Object fb : portInfo.supportFBList){
                fbList.append(fb);
                fbList.append(",");
            }
            //删除最后一个逗号.
            fbList = fbList.delete(fbList.length() - 1, fbList.length());
            fbList.append("]");
        }

        // Concatenation turns every null StringBuffer or String into the literal null. cardInfo
        // and slotInfo fix FR at 0, cardInfo also fixes CP at -1, and portRate is always "NA".
        String onePtp = "{\"fdn\":\"" + new String(portInfo.poFDN)
                + "\",\"neInfo\":\"NE=" + portInfo.portIndex.neID
                + "\",\"cardInfo\":\"NE=" + portInfo.portIndex.neID + ",FR=0,S=" + portInfo.portIndex.slotID + ",CP=-1"
                + "\",\"slotInfo\":\"NE=" + portInfo.portIndex.neID + ",FR=0,S=" + portInfo.portIndex.slotID
                + "\",\"portId\":" + (portInfo.portIndex.portID & 0xffff)
                + ",\"portName\":\"" + new String(portInfo.name)
                + "\",\"isPhysical\":" + portInfo.isPhysical
                + ",\"signalType\":" + signalTypeVal
                + ",\"portRate\":\"" + "NA"
                + "\",\"direction\":" + portInfo.direction
                + ",\"maxNumberOCh\":" + maxNumberOCh
                + ",\"modeId\":" + modelID
                + ",\"portType\":" + portInfo.type
                + ",\"boardType\":" + BoardType
                + ",\"supportFBList\":" + fbList
                + ",\"portKind\":" + portKind
                + ",\"workBand\":" + workBand
                + ",\"oddevenType\":" + oddevenType
                + ",\"bInOutState\":" + bInOutState
                + ",\"setInWaveNum\":" + setInwaveNum    //可以为空 则返回值为null 不要加双引号.
                + ",\"setOutWaveNum\":" + setOutwaveNum  //可以为空 则返回值为null 不要加双引号.
                + "}\n";

        try {
            // Flushing after each line keeps earlier ports on disk if a later port throws.
            ptpWriter.write(onePtp);
            ptpWriter.flush();
        } catch (IOException e) {
            logger.error("write information occuerd error");
        }
    }
}
