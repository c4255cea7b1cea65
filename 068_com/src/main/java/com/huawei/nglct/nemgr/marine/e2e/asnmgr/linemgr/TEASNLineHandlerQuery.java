/*
 * Answers a line query for a set of network elements, either straight from the database or by
 * reading the lines from each element and reconciling the database with them. handleRequestImpl
 * reads the stored lines. On the element path it calls queryASNLine, which runs one query per
 * element and turns the returned rows into lines through parseLines. The stored and element lists
 * are then split into lines to add, modify and delete and written back, and the database is read
 * again so the response shows what was stored.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNLineReq;
import com.huawei.nglct.nemgr.f_interface.marineasn.AsnQueryASNLineRsp;
import com.huawei.nglct.nemgr.marine.asnmgr.TEASNLineQueryBean;
import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerAbstractEx;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEASNLinePO;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TEASNLineHandlerQuery
    extends TEASNHandlerAbstractEx<AsnQueryASNLineReq, AsnQueryASNLineRsp>
{

    /**
     * Every exit returns through writeLog; when isFromNe is false the response holds the stored
     * lines and nothing is written.
     */
    @Override
    protected int handleRequestImpl(final AsnQueryASNLineReq req, final AsnQueryASNLineRsp rsp)
    {
        int errCode = 0;
        TIntArrayList neIDList = TEMarineUtil.getNeIDList(req.neList);

        TEMarineUtil.handleSBIConnectOnInter2(neIDList);
        List<TEASNLinePO> linesDB = new ArrayList<>();
        errCode = TEASNLineDataMgr.getInstance().queryPO(neIDList, linesDB);
        if (0 != errCode)
        {
            normalLogger.error("query line from DB failed");
            return writeLog(errCode);
        }
        if (!req.isFromNe)
        {
            rsp.asnLineList = TEASNLineUtil.createAsnListFromPoList(linesDB);
            return writeLog();
        }

        // 从网元查询
        List<TEASNLinePO> linesDev = new ArrayList<>();
        List<Integer> errNeidList = queryASNLine(neIDList, linesDev);
        // Also true for an empty element list, since both sizes are zero; then, as when every
        // element fails, the response list is left unset and the database is not changed.
        if (errNeidList.size() == neIDList.size())
        {
            normalLogger.error("queryASNLine failed for all NE");
            return writeLog();
        }

        // 制作更新数据
        List<TEASNLinePO> addLines = new ArrayList<>();
        List<TEASNLinePO> modLines = new ArrayList<>();
        List<TEASNLinePO> delLines = new ArrayList<>();

        // indexOf matches lines through TEASNLinePO.equals, while equalsAll decides whether a
        // matched pair differs; a changed pair copies both slot IDs and the memo from the element
        // onto the stored object, which then goes to modifyPO.
        for (TEASNLinePO lineDB : linesDB)
        {
            int index = linesDev.indexOf(lineDB);
            if (index >= 0)
            {
                // 网元上也有，校验是否相同
                TEASNLinePO lineDev = linesDev.get(index);
                if (!lineDB.equalsAll(lineDev))
                {
                    // 不同，需要更新槽位和命名
                    lineDB.setIiuSlotID(lineDev.getIiuSlotID());
                    lineDB.setImuSlotID(lineDev.getImuSlotID());
                    lineDB.setMemo(lineDev.getMemo());
                    modLines.add(lineDB);
                }
                continue;
            }
            // Only elements listed in errNeidList keep stored lines the element did not report; an
            // element skipped in queryASNLine because its sub-function was null is not in that
            // list.
            if (!errNeidList.contains(lineDB.getNeID()))
            {
                // 如果网元查询失败，数据库中有的数据忽略，不做删除
                delLines.add(lineDB);
            }
        }

        for (TEASNLinePO lineDev : linesDev)
        {
            int index = linesDB.indexOf(lineDev);
            if (index < 0)
            {
                // 网元上有数据库中没有的，说明为新增数据
                addLines.add(lineDev);
            }
        }

        // 更新数据库
        errCode = TEASNLineDataMgr.getInstance().createPO(addLines);
        errCode += TEASNLineDataMgr.getInstance().modifyPO(modLines);
        errCode += TEASNLineDataMgr.getInstance().deletePO(delLines);
        if (0 != errCode)
        {
            // 更新失败
            normalLogger.error("update failed");
            return writeLog(1092743443);
        }

        // 从数据库中重读，刷新rsp
        List<TEASNLinePO> linesDBnew = new ArrayList<>();
        errCode = TEASNLineDataMgr.getInstance().queryPO(neIDList, linesDBnew);
        rsp.asnLineList = TEASNLineUtil.createAsnListFromPoList(linesDBnew);

        return writeLog(errCode);

    }

    @Override
    protected boolean isNeedWriteLog()
    {
        // log由handleRequestImpl中输出
        return false;
    }

    /**
     * Appends each parsed line to lineList, which the caller owns, and returns the IDs of elements
     * whose output dealOutputData rejected; every element is queried with lineID 0 in its input
     * map.
     */
    private List<Integer> queryASNLine(final TIntArrayList neList, final List<TEASNLinePO> lineList)
    {
        List<Integer> errNeidList = new ArrayList<>();
        int errCode;
        int len = neList.size();

        for (int i = 0; i < len; i++)
        {
            int neID = neList.get(i);

            Map<String, Object> inputMap = new HashMap<String, Object>();
            inputMap.put("neid", neID);
            inputMap.put("lineID", 0);
            inputMap.put("isLogFlag", 0);

            Datainterface din = TEMarineUtil.getDatainterface(inputMap);
            SubFunc subFunc = TEMarineUtil.getSubFunc(neID, cmdID);

            if (null != subFunc)
            {
                TEASNLineQueryBean bean = new TEASNLineQueryBean();
                Datainterface allData = bean.performBussinessProcess(neID,
                                subFunc,
                                din,
                                null,
                                String.valueOf(userID),
                                senderProcIP);

                errCode = dealOutputData(allData);
                if (0 != errCode)
                {
                    errNeidList.add(neID);
                }
                else
                {
                    List<RowParams> rowParamList = allData.getBussinessParams().getRowParamList();
                    List<TEASNLinePO> lines = parseLines(neID, rowParamList);

                    lineList.addAll(lines);
                }
            }
        }

        return errNeidList;
    }

    /**
     * Builds one line per row, stamped with neID; lineID, imuSlot and iiuSlot must parse as
     * decimal integers or Integer.parseInt throws NumberFormatException, and the memo is trimmed
     * before it is stored.
     */
    private List<TEASNLinePO> parseLines(final int neID, final List<RowParams> rowParamList)
    {
        List<TEASNLinePO> linePOs = new ArrayList<TEASNLinePO>(rowParamList.size());
        TEASNLinePO linePO = null;
        for (RowParams row : rowParamList)
        {
            linePO = new TEASNLinePO();
            linePO.setNeID(neID);
            linePO.setLineID(Integer.parseInt(row.getParam("lineID").getValue()));
            linePO.setImuSlotID(Integer.parseInt(row.getParam("imuSlot").getValue()));
            linePO.setIiuSlotID(Integer.parseInt(row.getParam("iiuSlot").getValue()));
            linePO.setMemo(row.getParam("memo").getValue().trim());

            linePOs.add(linePO);
        }

        return linePOs;
    }
}
