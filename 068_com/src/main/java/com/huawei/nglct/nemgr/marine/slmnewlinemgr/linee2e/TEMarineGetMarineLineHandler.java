/*
 * Reads marine lines from the database for the requested NEs and for the NEs at the far end of
 * every line found, then returns them in the response. handleRequest resolves the NE list and
 * calls getMarineLine to merge database rows into marineLineStrMap. It then gets each line's
 * opposite NE from getOPNeList and queries those NEs too, so both ends of a line are merged into
 * the same map, which lineStrToAsnLine converts for the response. setNEErrorInfo records database
 * errors per NE in errorDetialList; these make the overall result a failure, yet the lines found
 * are still returned. Neither field is cleared, so one handler instance accumulates results across
 * calls to handleRequest.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnQueryLineStr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnQueryLineStrList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnQueryMarineLineReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnQueryMarineLineRsp;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import gnu.trove.list.array.TIntArrayList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * <p>
 * Description: 获取marine线路
 * </p>
 */
public class TEMarineGetMarineLineHandler
{
    private static Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Lines merged from all queried NEs; the map key and how rows are merged are decided by
     * TEMarineLinePubFun.getLineDataFromDB.
     */
    private Map<String, TEQueryLineData> marineLineStrMap = new HashMap<String, TEQueryLineData>();

    private List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();

    public int handleRequest(AsnQueryMarineLineReq req, AsnQueryMarineLineRsp rsp, TaskMgr tm)
    {
        AsnQueryMarineLineRsp cRsp = rsp;

        int neID = req.neList.get(0);
        TIntArrayList neList = null;
        TIntArrayList opNeList = null;
        // A first NE ID of 0 selects the list from TEMarineLinePubFun.getNeList; otherwise every
        // requested ID is queried as given.
        if (0 == neID)
        {
            neList = TEMarineLinePubFun.getNeList();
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

        opNeList = new TIntArrayList();

        getOPNeList(opNeList);
        // Runs after the first query because the opposite NEs are taken from lines already in the
        // map; lines read again here are merged into the same map by getLineDataFromDB.
        getMarineLine(opNeList);

        cRsp.queryLineStrList = lineStrToAsnLine();
        cRsp.result.isSuccess = true;
        cRsp.result.retCode = BigInteger.valueOf(0);

        AsnDetailErrList asnErrList = cRsp.detailRet;
        AsnDetailErr asnErr = null;
        if (null != errorDetialList)
        {
            for (TEMarineLineError errObj : errorDetialList)
            {
                asnErr = new AsnDetailErr();

                asnErr.cmdID = BigInteger.valueOf(errObj.getCmdID());
                asnErr.object = errObj.getErrObject().getBytes();
                asnErr.result.isSuccess = false;
                asnErr.result.retCode = BigInteger.valueOf(errObj.getErrValue());
                asnErrList.add(asnErr);

                // Any error entry sets the overall result to failed with a fixed code, while the
                // lines already found stay in the response.
                cRsp.result.isSuccess = false;
                cRsp.result.retCode = BigInteger.valueOf(1090650126L);
            }
        }

        return 0;
    }

    /**
     * <p>
     * Description: 查找marine线路信息
     * </p>
     */
    private void getMarineLine(TIntArrayList neList)
    {
        for (int i = 0; i < neList.size(); i++)
        {
            int neID = neList.get(i);

            int[] metadata = { neID };
            TEDaoOperationResult dbResult = null;

            try
            {
                dbResult = TECommonDaoService.findAll(metadata, TESLMLinePO.class);
            }
            catch (Exception e)
            {
                normalLogger.error(e.toString());
            }
            // A null result means the query threw or returned nothing; it is only logged, and the
            // NE gets no error entry.
            if (null == dbResult)
            {
                normalLogger.error("The dbResult is null!");
                continue;
            }
            int retCode = dbResult.getResult();
            if (0 != retCode)
            {
                setNEErrorInfo(neID, retCode);
            }
            else
            {
                TEMarineLinePubFun.getLineDataFromDB(dbResult.getData(), marineLineStrMap);
            }
        }
    }

    /**
     * <p>
     * Description: 查询与请求网元相邻网元
     * </p>
     */
    private void getOPNeList(TIntArrayList neList)
    {
        Iterator<Map.Entry<String, TEQueryLineData>> itMap = marineLineStrMap.entrySet().iterator();
        Map.Entry<String, TEQueryLineData> entry = null;
        TEQueryLineData queryData = null;
        TEMarineLineStruct lineStr = null;

        if (!marineLineStrMap.isEmpty())
        {
            int len = marineLineStrMap.size();
            for (int i = 0; i < len; i++)
            {
                // The loop runs size() times over one iterator, so the map must not change while
                // it runs.
                entry = itMap.next();
                queryData = entry.getValue();

                // The source-side struct is used when its line ID is nonzero, otherwise the
                // sink-side struct, and the opposite NE ID of the chosen struct is added.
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
     * <p>
     * Description: 线路结构转换
     * </p>
     */
    private AsnQueryLineStrList lineStrToAsnLine()
    {
        AsnQueryLineStrList asnLineList = new AsnQueryLineStrList();
        AsnQueryLineStr asnLine = null;

        Iterator<Map.Entry<String, TEQueryLineData>> itMap = marineLineStrMap.entrySet().iterator();
        Map.Entry<String, TEQueryLineData> entry = null;
        TEQueryLineData lineStr = null;

        if (!marineLineStrMap.isEmpty())
        {
            int len = marineLineStrMap.size();
            for (int i = 0; i < len; i++)
            {
                entry = itMap.next();
                lineStr = entry.getValue();

                // Each line is converted by TEMarineLinePubFun.mgrLine2AsnLine with null as the
                // second argument.
                asnLine = TEMarineLinePubFun.mgrLine2AsnLine(lineStr, null);

                asnLineList.add(asnLine);

            }
        }
        return asnLineList;
    }

    /**
     * <p>
     * Description: 设置错误信息
     * </p>
     */

    private void setNEErrorInfo(int neID, int err)
    {
        // NEs missing from the NE list get no entry; otherwise the entry carries the NE name and
        // the database result code, with cmdID 0.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = "";
        if (null == ne)
        {
            return;
        }
        neName = ne.getNEName();
        TEMarineLineError errInfo = new TEMarineLineError();
        errInfo.setCmdID(0);// 该处不需要系统启动码
        errInfo.setErrObject(neName);
        errInfo.setErrValue(err);
        errorDetialList.add(errInfo);
    }
}
