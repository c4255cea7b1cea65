/*
 * Answers a marine OCAE line query: it loads line records for the requested NEs from the database,
 * then loads the records of every opposite-end NE those lines name, and finally pairs source-side
 * and sink-side records into one response list. marineLineStrMap collects the line data from both
 * loads. errorDetialList collects per-NE database failures, and any entry in it turns the whole
 * result into a failure. Neither field is ever cleared, so each instance serves a single request,
 * and the task class creates a new one per call.
 */
package com.huawei.nglct.nemgr.marine.ocae.ocaelinee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryMarineOcaeLineReq;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryMarineOcaeLineRsp;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryOcaeLineStr;
import com.huawei.nglct.nemgr.f_interface.marineocaeline.AsnQueryOcaeLineStrList;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineError;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEOCAELinePO;

import gnu.trove.list.array.TIntArrayList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class TEMarineGetOcaeLineHandler {
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    private Map<String, TEQueryOcaeLineData> marineLineStrMap = new HashMap<String, TEQueryOcaeLineData>();

    private List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();

    /**
     * Always returns 0, and the outcome is reported only in rsp. The response carries the lines
     * that were found even when some NEs failed, alongside one detail error per failed NE.
     */
    public int handleRequest(AsnQueryMarineOcaeLineReq req, AsnQueryMarineOcaeLineRsp rsp, TaskMgr tm) {

        AsnQueryMarineOcaeLineRsp cRsp = rsp;
        // Only the first entry picks the mode, so req.neList needs at least one element. A first
        // entry of 0 takes the NE list from TEMarineOcaeLinePubFun.getSLM1630P16List() and ignores
        // the rest of the request list; any other value makes every requested ID, the first
        // included, part of the lookup.
        int neID = req.neList.get(0);
        TIntArrayList neList = null;
        TIntArrayList opNeList = null;
        if (0 == neID)
        {
            neList = TEMarineOcaeLinePubFun.getSLM1630P16List();
        }
        else
        {
            neList = new TIntArrayList();
            int len = req.neList.size();
            for (int i = 0; i < len; i++)
            {
                neList.add(req.neList.get(i));
            }
        }
        getMarineLine(neList);

        // This second pass must follow the first load, because getOPNeList reads the opposite NE
        // IDs out of the lines already in the map; run earlier, it would find nothing to follow.
        opNeList = new TIntArrayList();
        getOPNeList(opNeList);
        getMarineLine(opNeList);

        cRsp.queryLineStrList = lineStrToAsnLine();
        // Success is only the default here: the loop below replaces it with a fixed failure code
        // as soon as one per-NE error has been recorded.
        cRsp.result.isSuccess = true;
        cRsp.result.retCode = BigInteger.valueOf(0);
        {
            AsnDetailErrList asnErrList = cRsp.detailRet;
            AsnDetailErr asnErr = null;
            if (errorDetialList != null)
            {
                for (TEMarineLineError errObj : errorDetialList)
                {
                    asnErr = new AsnDetailErr();
                    asnErr.cmdID = BigInteger.valueOf(errObj.getCmdID());
                    asnErr.object = errObj.getErrObject().getBytes();
                    asnErr.result.isSuccess = false;
                    asnErr.result.retCode = BigInteger.valueOf(errObj.getErrValue());
                    asnErrList.add(asnErr);
                    cRsp.result.isSuccess = false;
                    cRsp.result.retCode = BigInteger.valueOf(1090650126L);
                }
            }
        }

        return 0;

    }

    /**
     * Queries TEOCAELinePO rows for one NE at a time and merges each successful result into
     * marineLineStrMap. An exception is only logged and leaves dbResult null, so that NE is
     * skipped without any error entry. A nonzero result code is recorded through setNEErrorInfo
     * instead.
     */
    private void getMarineLine(TIntArrayList neList) {
        for (int i = 0; i < neList.size(); i++)
        {
            int neID = neList.get(i);

            int[] metadata = new int[] {neID};
            TEDaoOperationResult dbResult = null;
            try
            {
                dbResult = TECommonDaoService.findAll(metadata, TEOCAELinePO.class);
            }
            catch (Exception e)
            {
                normalLogger.error(e.toString());
            }

            if (null == dbResult)
            {
                normalLogger.error("The dbResult is null!");
                continue;
            }

            int retCode = dbResult.getResult();

            if (0 != retCode)
            {
                setNEErrorInfo(neID, retCode);
                continue;
            }
            TEMarineOcaeLinePubFun.getLineDataFromDB(dbResult.getData(), marineLineStrMap);
        }
    }

    /**
     * Appends one opposite NE ID per map entry, taken from the source structure when its line ID
     * is nonzero and from the sink structure otherwise. The IDs may repeat or match NEs already
     * loaded in the first pass. The iterator is advanced exactly size() times, so the map must not
     * change during the loop.
     */
    private void getOPNeList(TIntArrayList neList) {
        Iterator<Map.Entry<String, TEQueryOcaeLineData>> itMap = marineLineStrMap.entrySet().iterator();

        TEMarineOcaeLineStruct lineStr = null;
        TEQueryOcaeLineData queryData = null;
        if (!marineLineStrMap.isEmpty())
        {
            int len = marineLineStrMap.size();

            for (int i = 0; i < len; i++)
            {
                Map.Entry<String, TEQueryOcaeLineData> entry = itMap.next();
                queryData = entry.getValue();
                if (0 != queryData.getLineStrSrc().getLineID())
                {
                    lineStr = queryData.getLineStrSrc();
                }
                else
                {
                    lineStr = queryData.getLineStrSnk();
                }

                int neID = (int) lineStr.getOpNeID();

                neList.add(neID);
            }
        }
    }

    /**
     * Entries whose source line ID is neither 0 nor -1 count as source-side, and all others as
     * sink-side. Each source-side line takes the sink structure of a sink-side entry whose sink
     * line ID equals its own source line ID, compared as strings. For example, a source line with
     * ID 7 and a sink entry with sink ID 7 become one output line. Only source-side lines are
     * returned, so unmatched sink-side entries are dropped, and an empty map gives an empty list.
     */
    private AsnQueryOcaeLineStrList lineStrToAsnLine() {
        AsnQueryOcaeLineStrList asnLineList = new AsnQueryOcaeLineStrList();
        AsnQueryOcaeLineStrList srcLineList = new AsnQueryOcaeLineStrList();
        AsnQueryOcaeLineStrList sinLineList = new AsnQueryOcaeLineStrList();
        AsnQueryOcaeLineStr asnLine = null;
        Iterator<Map.Entry<String, TEQueryOcaeLineData>> itMap = marineLineStrMap.entrySet().iterator();

        TEQueryOcaeLineData lineStr = null;
        if (!marineLineStrMap.isEmpty())
        {
            int len = marineLineStrMap.size();

            for (int i = 0; i < len; i++)
            {
                Map.Entry<String, TEQueryOcaeLineData> entry = itMap.next();
                lineStr = entry.getValue();

                asnLine = TEMarineOcaeLinePubFun.mgrLine2AsnLine(lineStr, null);

                if ((asnLine.srcLineStr.lineID.intValue() != 0) && (asnLine.srcLineStr.lineID.intValue() != -1))
                {
                    srcLineList.add(asnLine);
                }
                else
                {
                    sinLineList.add(asnLine);
                }
            }
            for (Object line : srcLineList)
            {
                AsnQueryOcaeLineStr srcLine = (AsnQueryOcaeLineStr) line;
                for (Object opLine : sinLineList)
                {
                    AsnQueryOcaeLineStr sinLine = (AsnQueryOcaeLineStr) opLine;
                    // When several sink-side entries match, each overwrites the last, so the final
                    // match in iteration order wins.
                    if (srcLine.srcLineStr.lineID.toString().equals(sinLine.snkLineStr.lineID.toString()))
                    {
                        srcLine.snkLineStr = sinLine.snkLineStr;
                    }
                }
                asnLineList.add(srcLine);
            }
        }
        return asnLineList;
    }

    /**
     * An NE unknown to TENEListMgr returns early, so its database failure never reaches the
     * response. Otherwise the recorded error carries the NE name as its object, command ID 0 and
     * the database result code.
     */
    private void setNEErrorInfo(int neID, int err) {
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = "";
        if (null == ne)
        {
            return;
        }
        else
        {
            neName = ne.getNEName();
        }

        TEMarineLineError errInfo = new TEMarineLineError();
        errInfo.setCmdID(0);
        errInfo.setErrObject(neName);
        errInfo.setErrValue(err);
        errorDetialList.add(errInfo);
    }
}
