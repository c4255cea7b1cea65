/*
 * Exports OD performance data into a backup script file. For item 4390913, doExport reads the
 * requested ports from the request into a sorted list and parses the OD backup config XML. It then
 * queries fifteen-minute history once per NE/slot group, filters and formats each row, and
 * collects the values in odEventMap. writeScript then writes one annotation per NE change and one
 * command per port, and empties the map. Because odEventMap carries state between collecting and
 * writing, exportODPfm must run before writeScript. Import does nothing.
 */
package com.huawei.trans.ptn.vmtperformance.impl.script;

import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnODDataBackupReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnODDataBackupRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnODNEPortInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnODPortWave;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.trans.ptn.vmtperformance.impl.common.FbPerfParser.TEPerformanceInterpreter;
import com.huawei.trans.ptn.vmtperformance.impl.common.odpfm.ODDescription;
import com.huawei.trans.ptn.vmtperformance.impl.common.odpfm.ODIdName;
import com.huawei.trans.ptn.vmtperformance.impl.convert.asnconvert.AsnPortExtendObjConvert;
import com.huawei.trans.ptn.vmtperformance.impl.instance.InstancePara;
import com.huawei.trans.ptn.vmtperformance.impl.task.common.CommonQuery;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.HisDataContent;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryData;
import com.huawei.trans.ptn.vmtperformance.model.PfmHistoryMethod;
import com.huawei.trans.scriptservice.inf.TECmdIndex;
import com.huawei.trans.scriptservice.inf.TEScriptHandlerInf;
import com.huawei.trans.scriptservice.model.TEScriptCmd;
import com.huawei.trans.scriptservice.model.TEScriptCmdAsnPara;
import com.huawei.trans.scriptservice.model.TEScriptFile;
import com.huawei.trans.scriptservice.model.TEScriptFileImpl;
import com.huawei.trans.scriptservice.model.TEScriptManagementResult;
import com.huawei.trans.scriptservice.util.TEScriptDataConstants;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class TEODScriptHandler implements TEScriptHandlerInf
{

    /**
     * Keyed by the instance copy from getCleanPara, so rows differing only in fbtype or path IDs
     * share one entry; each list holds at most one key/value per event name, with repeats joined
     * by "&".
     */
    private Map<InstancePara, List<ODKeyValue>> odEventMap = new HashMap<InstancePara, List<ODKeyValue>>();
    private TEScriptManagementResult operResult = new TEScriptManagementResult();
    /**
     * Last part of the output file name.
     */
    int fileSeq = 0;

    private static final Logger logger = LoggerFactory
            .getLogger(TEODScriptHandler.class);

    /**
     * Only item 4390913 produces output; every other item, and neID in all cases, is ignored, and
     * the result is 0 either way.
     */
    public int doExport(int neID, int item, TEScriptFile scriptFile)
    {
        switch (item)
        {
            case 4390913:
                return exportODPfm_ODPORT(scriptFile);
        }

        return 0;
    }

    private void preExportOD()
    {
        parseODFile(PerformanceConst.OD_FILEPATH + "/od_databackup_cfg.xml");
    }

    private void parseODFile(String fileName)
    {
        // A null document means nothing is interpreted; otherwise each "root" element goes to
        // interpretODTag in document order.
        Document doc = TEParseXMLFile.parseFile(fileName);

        if (doc != null)
        {
            TEPerformanceInterpreter interpreter = new TEPerformanceInterpreter();
            NodeList nodeList = doc.getElementsByTagName("root");
            int len = nodeList.getLength();

            for (int i = 0; i < len; i++)
            {
                interpreter.interpretODTag(nodeList.item(i));
            }
        }
    }

    private int exportODPfm_ODPORT(TEScriptFile scriptFile)
    {
        // Stays 0; failures inside the steps are not reported through this value.
        int result = 0;

        List<InstancePara> allParas = new ArrayList<InstancePara>();

        // Must run first: it fills allParas and registers wave lists and counts per port in
        // TEODPfmScriptData.
        getExportParam(scriptFile, allParas);

        preExportOD();

        exportODPfm(allParas);

        writeScript(scriptFile);

        return result;
    }

    private void writeScript(TEScriptFile scriptFile)
    {
        // The script file must be a TEScriptFileImpl whose ASN parameter holds an OD backup
        // request and response, or these casts throw ClassCastException.
        TEScriptFileImpl scriptFileImpl = (TEScriptFileImpl) scriptFile;
        QAsnODDataBackupReq req = (QAsnODDataBackupReq) (((TEScriptCmdAsnPara) scriptFileImpl
                .getAsnPara()).req);
        QAsnODDataBackupRsp rsp = (QAsnODDataBackupRsp) (((TEScriptCmdAsnPara) scriptFileImpl
                .getAsnPara()).rsp);

        // Builds "nedata_4027-1-<fileSeq>.txt", for example "nedata_4027-1-0.txt" when fileSeq is
        // 0.
        String filename = "nedata_";
        filename += 4027;
        filename += "-";
        filename += 1;
        filename += "-";
        filename += fileSeq;

        filename += ".txt";

        String dir = new String(req.savePath);
        TEScriptFileImpl impl = new TEScriptFileImpl(req.userID,
                TEScriptDataConstants.OPRATION_CATEGORY.EXPORT,
                TEScriptDataConstants.SCRIPT_TYPE.ST_ODDATABACKUP, 0, dir,
                operResult);
        impl.openForWrite(TEScriptDataConstants.SCRIPT_TYPE.ST_ODDATABACKUP,
                filename, true);

        // The response reports success and the full path "<savePath>/<filename>" as bytes.
        rsp.errorInfo.result = 0;

        rsp.saveFile = new String(dir + "/" + filename).getBytes();

        TEScriptCmd scriptcmd = new TEScriptCmd();
        scriptcmd.setCmdCode(-1);

        scriptcmd.addPara("annotation", "//OD Information\n" , false , true);

        impl.writeAnnotationCommand(scriptcmd);

        // A key whose neID is 0 matches this start value, so no NE header is written before it.
        int currentNEID = 0;

        // HashMap key order is unspecified, so a new NE header is written whenever neID differs
        // from the previous key in that order.
        for ( InstancePara para : odEventMap.keySet() )
        {
            if (para.neID != currentNEID)
            {
                currentNEID = para.neID;

                DevSysInfo devInfo = null;
                devInfo = TEDeviceCache.getInstance().getDevice(currentNEID);
                String neName = devInfo.getDevName();
                int phyid = devInfo.getDevPhyID();
                // Splits the physical ID into high and low 16 bits, for example 0x00090003 gives
                // "9-3".
                String neid = "" + (((phyid) >> 16) & 0xFFFF) + "-"
                        + (phyid & 0xFFFF);

                String strNeName = "[NEID=\"";
                strNeName += neid;
                strNeName += "\",NENAME=\"";
                strNeName += neName;
                strNeName += "\"]\n";
                
                scriptcmd = new TEScriptCmd();

                scriptcmd.setCmdCode(-1);

                scriptcmd.addPara("annotation", strNeName , false , true);

                impl.writeAnnotationCommand(scriptcmd);
            }

            // One command per port: board as "<slot>-<board type name>", the board type number,
            // the port, then each collected event as a key/value.
            scriptcmd = new TEScriptCmd();
            scriptcmd.setCmdCode(4390913);

            int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
                    para.neID, para.slotID);
            String boardName = TEConfigurationDataMgr.getInstance()
                    .getBoardTypeName(para.neID, boardtype);

            boardName = "" + para.slotID + "-" + boardName;
            scriptcmd.addPara("board", boardName, true , true);
            scriptcmd.addPara("boardID", boardtype, false, true);

            scriptcmd.addPara("port", para.portID, false , false);

            // An empty event list is only logged; the command is still written with board and port
            // alone.
            if ( odEventMap.get(para).size() <= 0 )
            {
                logger.info("PFM | writeScript | " + para.toString()
                        + " has no performance.");
            }

            for ( ODKeyValue keyvalue : odEventMap
                    .get(para) )
            {
                scriptcmd.addPara(keyvalue.getKey(), keyvalue.getValue(), true , false);
            }

            impl.writeCommand(scriptcmd);

        }

        // Empties the shared map so the next export starts with no values.
        odEventMap.clear();
    }

    private PfmHistoryMethod constructMethod(InstancePara para)
    {
        // Queries the whole board (subcard and port -1) from the default 15-minute SDH task using
        // filterByTime2.
        PfmHistoryMethod temp = new PfmHistoryMethod();
        temp.setDevID(para.neID);
        temp.setChassis(para.subrackID);
        temp.setBoard(para.slotID);
        temp.setInstanceName("NULL");
        temp.setInstanceTypeName("NULL");
        temp.setSubcard(-1);
        temp.setPort(-1);
        temp.setTaskName("sdh_15minute_default");
        temp.setMethodName("filterByTime2");

        Calendar cal = Calendar.getInstance();

        // query window: from 30 to 15 minutes before now
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        // Truncates now to whole seconds and subtracts 900 s, so a current time of 10:30:42.5
        // gives end 10:15:42 and start 10:00:42, both written as "yyyy-MM-ddTHH:mm:ss".
        date.setTime((cal.getTime().getTime() / 1000 - 900) * 1000);

        String endTime = format.format(date);
        endTime = endTime.replace(' ', 'T');

        date.setTime((date.getTime() / 1000 - 900) * 1000);

        String startTime = format.format(date);
        startTime = startTime.replace(' ', 'T');

        temp.setEndTime(endTime);
        temp.setStartTime(startTime);

        return temp;
    }

    /**
     * Groups consecutive entries with the same neID and slotID and runs one query per group. For
     * A(ne1,s2), B(ne1,s2), C(ne1,s3): A starts the group, B joins, and C triggers a query for
     * [A,B] with lastPara B; then C starts a new group, which is queried after the loop.
     */
    private void exportODPfm(List<InstancePara> allParas)
    {
        List<PfmHistoryData> listTempResult = new ArrayList<PfmHistoryData>();

        List<InstancePara> boardParas = new ArrayList<InstancePara>(
                allParas.size());
        // Placeholder only: the first iteration always replaces it before any comparison.
        InstancePara lastPara = new InstancePara();

        for ( InstancePara para : allParas )
        {
            if (boardParas.isEmpty())
            {
                boardParas.add(para);
                lastPara = para;
                continue;
            }

            if ((para.neID != lastPara.neID)
                    || (para.slotID != lastPara.slotID))
            {
                // doQuery clears boardParas, so the new para begins a fresh group.
                doQuery(listTempResult, lastPara, boardParas);

                boardParas.add(para);
                lastPara = para;
            }
            else
            {
                boardParas.add(para);
                lastPara = para;
            }
        }

        // Flushes the last group; an empty allParas means no query at all.
        if (!boardParas.isEmpty())
        {
            doQuery(listTempResult, lastPara, boardParas);
        }
    }

    private void doQuery(List<PfmHistoryData> listTempResult,
            InstancePara lastPara, List<InstancePara> boardParas)
    {
        // The filter shares boardParas, which is why the list is cleared only after constructNode
        // has used it.
        ScriptFilter filter = new ScriptFilter(boardParas);

        PfmHistoryMethod temp = constructMethod(lastPara);

        // Fills listTempResult with board-level history for this group's NE and slot within the
        // window from constructMethod.
        CommonQuery.queryHistoryPMByMo(lastPara.neID, temp, listTempResult);

        constructNode(filter, listTempResult);

        boardParas.clear();
    }

    private List<HisDataContent> constructNode(ScriptFilter filter,
            List<PfmHistoryData> listTempResult)
    {
        // Rows are dropped when the filter matches none of the requested ports, when indicatorID
        // is not positive, or when ODDescription has no event for the indicator.
        List<HisDataContent> tmpContentRst = prePrepare(listTempResult);

        for ( HisDataContent content : tmpContentRst )
        {
            if (filter.isDiscard(content))
            {
                continue;
            }

            int indicatorID = content.indicatorID;

            if (indicatorID <= 0)
            {
                logger.error("PFM | exportODPfm_ODPORT | indicatorID <= 0, continue.");
                continue;
            }

            ODIdName obj = ODDescription.getInstance().getPfmEvent(indicatorID);

            if (obj == null)
            {
                continue;
            }

            InstancePara cleanPara = getCleanPara(content.obj);

            ODKeyValue keyvalue = new ODKeyValue();
            keyvalue.setKey(obj.getName());

            // For "berfec", values below 0.1e-254 are cast to int (0.0 gives "0"); others use
            // three-decimal scientific form (2.5e-7 gives "2.500e-07"). A non-numeric value throws
            // NumberFormatException out of the export.
            if (obj.getName().equalsIgnoreCase("berfec"))
            {
                double dValue = Double.parseDouble(content.value);

                String result = null;

                if (dValue < 0.1e-254)
                {
                    result = String.format("%d", (int) dValue);
                }
                else
                {
                    result = String.format("%.3e", dValue);
                }

                keyvalue.setValue(result);
            }
            else
            {
                keyvalue.setValue(content.value);
            }

            // When this instance already has the event name, the raw value is appended with "&":
            // "12" then "15" gives "12&15". A new name is appended to the list instead.
            if (odEventMap.containsKey(cleanPara))
            {
                boolean isfind = false;

                for ( ODKeyValue keyset : odEventMap
                        .get(cleanPara) )
                {
                    if (keyset.getKey().equals(obj.getName()))
                    {
                        keyset.setValue(keyset.getValue() + "&" + content.value);
                        isfind = true;
                    }
                }

                if (!isfind)
                {
                    odEventMap.get(cleanPara).add(keyvalue);
                }

                continue;
            }

            List<ODKeyValue> odList = new ArrayList<ODKeyValue>();
            odList.add(keyvalue);

            odEventMap.put(cleanPara, odList);
        }
        return tmpContentRst;
    }

    private InstancePara getCleanPara(InstancePara para)
    {
        // Copies the instance and zeros fbtype and both path IDs, so the copy serves as the map
        // key.
        InstancePara rst = new InstancePara(para);
        rst.fbtype = 0;
        rst.nePathID = 0;
        rst.nmPathID = 0;

        return rst;
    }

    private List<HisDataContent> prePrepare(List<PfmHistoryData> result)
    {
        // Keeps input order; a row whose HisDataContent construction throws is logged and skipped.
        List<HisDataContent> rst = new ArrayList<HisDataContent>(result.size());

        for ( PfmHistoryData data : result )
        {
            try
            {
                HisDataContent content = new HisDataContent(data);
                rst.add(content);
            }
            catch (Exception ex)
            {
                logger.error("PFM | HistoryPerformanceTask::prePrepare | prePrepare "
                        + data.toString());
            }
        }
        return rst;
    }

    /**
     * Import is a no-op that always returns 0.
     */
    public int doImport(int neID, int item, TEScriptFile scriptFile)
    {
        return 0;
    }

    public int getSequence()
    {
        return 1;
    }

    /**
     * Only the OD data backup script type gets a command index, with code 4390913; any other type
     * gets an empty list.
     */
    public List<TECmdIndex> getSupportCmdList(int scriptType)
    {
        List<TECmdIndex> cmdList = new ArrayList<TECmdIndex>();
        int odbackupType = TEScriptDataConstants.SCRIPT_TYPE.ST_ODDATABACKUP
                .getValue();

        if (odbackupType == scriptType)
        {
            TECmdIndex cmdIndex = new TECmdIndex(
                    4390913,
                    67, scriptType);
            cmdList.add(cmdIndex);
        }

        return cmdList;
    }

    private void getExportParam(TEScriptFile scriptFile,
            List<InstancePara> allParas)
    {
        // Flattens every port of every NE in the request into one InstancePara each.
        TEScriptFileImpl scriptFileImpl = (TEScriptFileImpl) scriptFile;
        QAsnODDataBackupReq req = (QAsnODDataBackupReq) (((TEScriptCmdAsnPara) scriptFileImpl
                .getAsnPara()).req);

        for ( Object portObj : req.nePortInfoList )
        {
            QAsnODNEPortInfo portInfo = (QAsnODNEPortInfo) portObj;

            for ( Object portIdx : portInfo.portList )
            {
                QAsnODPortWave portIndex = (QAsnODPortWave) portIdx;

                List<Integer> waveList = new ArrayList<Integer>();

                // A null wave ID list is registered as an empty list.
                if ( null != portIndex.waveIDList)
                {
                    for ( Object waveID : portIndex.waveIDList )
                    {
                        waveList.add((Integer) waveID);
                    }
                }

                InstancePara para = AsnPortExtendObjConvert.encode(portIndex.port);

                allParas.add(para);

                TEODPfmScriptData.getInstance().addPortWaveList(para, waveList);

                // The wave count is registered only when the request supplies one.
                if ( portIndex.waveNum != null )
                {
                    TEODPfmScriptData.getInstance().addPortWaveNum(para,
                            portIndex.waveNum.intValue());
                }
            }
        }

        // Sorts by InstancePara's natural order, because exportODPfm groups only consecutive
        // entries with equal neID and slotID.
        Collections.sort(allParas);
    }
}
