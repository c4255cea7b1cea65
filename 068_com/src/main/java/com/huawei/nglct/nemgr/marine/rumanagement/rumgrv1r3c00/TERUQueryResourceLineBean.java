/*
 * Answers a query for the marine lines that pass a given RU on a given service board, and marks
 * which of those lines the RU is bound to. The first request row supplies the query action, the RU
 * name and the board name. The line query bean is then called for the selected NE, and called
 * again for the peer NE of each line that has one. Its reply rows are merged into two shared maps:
 * one of line structures by line id, and one of lines paired by their source and sink ends. The
 * paired lines are filtered by equipment name and turned into output rows marked unbound, and then
 * the RU's stored bond list overwrites the status of the rows it matches.
 */
package com.huawei.nglct.nemgr.marine.rumanagement.rumgrv1r3c00;

import com.huawei.nglct.nemgr.marine.common.TEMarineUtil;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.rumanagement.rudataoperation.TERUDataFileOperService;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.QueryMarineNewLineBean;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLinePubFun;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEMarineLineStruct;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e.TEQueryLineData;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUBondLinePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 查询RU控制关系
 *
 */
public class TERUQueryResourceLineBean extends TENEExplorerBean {

    /**
     * 未绑定RU线路状态
     */
    private static final int LINESTATUS_NON_BINDED = 0;

    /**
     * 只查询已经绑定线路的信息
     */
    private static final int QUERY_BINDEDLIINE_ONLY_BYRUNAME = 1;

    /**
     * Separator for the parts of a display string, such as an NE name and a line id.
     */
    private static final char SHORT_TAG = '-';

    /**
     * 按照neid，查询所有线路网元的信息
     */
    private static final int QUERYALL_BYNEID = 0;

    /**
     * 线路绑定状态正在绑定
     */
    private static final String LINESTATUS_BINDED = "1";

    /**
     * 未知
     */
    private static final String UNKNOWN = "-";

    /**
     * Parameter name of the line id, used in the request sent to the line query, in its reply
     * rows, and in the output rows that refreshLineBindStatus matches.
     */
    private static final String LINEID = "lineID";

    /**
     * 没有选定网元
     */
    private static final int NO_NEID = 0;

    /**
     * 网元不存在
     */
    private static final int FIND_NULL_ERROR_CODE = 38662;

    /**
     * Line structures from the replies in this request, keyed by line id only. Equipment position
     * rows look up their line here, so the map is cleared at the start of each request. The peer
     * query writes into the same map, and a later put for the same line id replaces the earlier
     * entry.
     */
    private final Map<Integer, TEMarineLineStruct> oneNELineStrMap = new ConcurrentHashMap<>();

    /**
     * Lines keyed by source NE, sink NE and line id, each holding the source and sink halves once
     * both NEs have reported. filterLine prunes this map and convertLineToData outputs it.
     */
    private final Map<String, TEQueryLineData> marineLineStrMap = new ConcurrentHashMap<>();

    /**
     * 查询类型
     */
    private int queryAction;

    /**
     * RU名称
     */
    private String ruName;

    /**
     * 业务板名称
     */
    private String fpName;

    /**
     * Runs the steps in a fixed order: topology is read before filtering, and rows must exist
     * before their bind status is refreshed. The result is the inherited outputData, with one row
     * for each remaining line.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);

        // 获取查询参数
        BussinessParams bus = inputData.getBussinessParams();
        // The constant zero is used here as the index of the first request row, which carries all
        // three query parameters.
        RowParams row = bus.getRowParams(NO_NEID);
        Param queryallParam = row.getParam("queryaction");
        // Zero lists every matching line without bind details, one keeps only the lines bound to
        // the RU, and any other value marks bound lines but keeps all rows. A non-numeric value
        // throws NumberFormatException.
        queryAction = Integer.parseInt(queryallParam.getValue());

        Param ruNameParam = row.getParam("runame");
        ruName = ruNameParam.getValue();
        Param fpNameParam = row.getParam("fpname");
        fpName = fpNameParam.getValue();

        // 查询光放拓扑信息
        oneNELineStrMap.clear();
        // Line id "0" is sent for the first query of the selected NE; peer queries later pass a
        // concrete line id.
        queryMarineLine(neid, String.valueOf(NO_NEID));

        // 根据RU名称和业务板名称过滤线路
        filterLine();

        // 把边线信息转为界面显示
        Collection<TEQueryLineData> lines = marineLineStrMap.values();
        // Rows are appended in the map's iteration order, which is not sorted by line id.
        convertLineToData(lines);

        //刷新绑定状态
        List<RowParams> rowList = outputData.getBussinessParams().getRowParamList();
        // The boolean result is ignored, so a missing RU only leaves an error message on
        // outputData beside the unbound rows.
        refreshLineBindStatus(rowList);

        return outputData;
    }

    /**
     * 根据rulname和fpname刷新绑定关系
     *
     * @param rowList 线路表
     * @return 结果
     */
    private boolean refreshLineBindStatus(List<RowParams> rowList) {

        // With query action zero the rows keep the defaults set in convertLineToOneRow: unbound,
        // with an empty control point, command code and activation status.
        if (queryAction != QUERYALL_BYNEID) {
            TERUDataFileOperService ruDataOperService = new TERUDataFileOperService();
            TEMarineRUPO ruPO = null;
            List<TEMarineRUPO> ruSet = new ArrayList<>();
            // Only the first RU found for the name pair is used.
            ruDataOperService.queryRUInfoByName(ruName, fpName, ruSet);
            if(ruSet.isEmpty()) {
                outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(1090615639));
                return false;
            }
            ruPO = ruSet.get(0);
            // The loop walks a copy, so matched bond entries can be removed without changing the
            // RU object's own list.
            List<TEMarineRUBondLinePO> blinelist = new ArrayList<>(ruPO.getBondLineList());
            Iterator<TEMarineRUBondLinePO> lineiter = blinelist.iterator();
            while (lineiter.hasNext()) {
                TEMarineRUBondLinePO tmpRuPO = lineiter.next();
                int blineid = tmpRuPO.getLineId();

                for (RowParams onerow : rowList) {
                    // Rows without a line id cannot be matched and are skipped.
                    if(onerow.getParam(LINEID) == null) {
                        continue;
                    }

                    int lineID = Integer.parseInt(onerow.getParam(LINEID).getValue());
                    Param bindStatusParam = onerow.getParam("bindstatus");
                    Param controlPointParam = onerow.getParam("rucontrolpoint");
                    Param commandCodeParam = onerow.getParam("commandCode");
                    Param activateStatusParam = onerow.getParam("activateStatus");

                    // 已经绑定的线路信息
                    if (lineID == blineid) {
                        // The first row with the bond's line id receives the bound status and the
                        // RU's control point, command code and activation status. The bond entry
                        // is then dropped and the search moves to the next bond, so each bond
                        // marks at most one row.
                        bindStatusParam.setValue(LINESTATUS_BINDED);
                        // 控制点
                        controlPointParam.setValue(String.valueOf(tmpRuPO.getControlPart()));
                        commandCodeParam.setValue(String.valueOf(tmpRuPO.getCommandCode()));
                        activateStatusParam.setValue(String.valueOf(tmpRuPO.getActivateStatus()));
                        lineiter.remove();
                        break;
                    }

                }
            }

            // Only for action one are rows still marked unbound removed; rows matched above now
            // hold status "1" and stay.
            if(queryAction == QUERY_BINDEDLIINE_ONLY_BYRUNAME) {
                removeRowParams(rowList);
            }
        }

        return true;
    }

    /**
     * 删除所有row不是绑定的信息
     *
     * @param rowList rowList列表
     */
    private void removeRowParams(List<RowParams> rowList) {
        // Removal goes through the iterator so the list can shrink while it is walked. A row
        // without a bindstatus parameter is kept.
        Iterator<RowParams> iter = rowList.iterator();
        while(iter.hasNext()) {
            RowParams onerow = iter.next();
            Param bindstatusparam = onerow.getParam("bindstatus");
            if((bindstatusparam != null) && (String.valueOf(LINESTATUS_NON_BINDED).equals(bindstatusparam.getValue()))){
                iter.remove();
            }
        }
    }

    /**
     * 把线路信息转为界面显示
     *
     * @param lines 边线
     */
    private void convertLineToData(Collection<TEQueryLineData> lines) {
        // Rows go into the same output list that refreshLineBindStatus later reads back.
        List<RowParams> rowList = outputData.getBussinessParams().getRowParamList();
        for (TEQueryLineData line : lines) {
            rowList.add(convertLineToOneRow(line));
        }
    }

    /**
     * 把一条线路转为界面行信息
     *
     * @param line 网元的光放拓扑
     * @return 界面行信息
     */
    private RowParams convertLineToOneRow(TEQueryLineData line) {
        // Both halves are used below without a null check, so each line passed in must carry a
        // source and a sink structure.
        TEMarineLineStruct lineStrSrc = line.getLineStrSrc();
        TEMarineLineStruct lineStrSnk = line.getLineStrSnk();
        Param param = null;

        // 线路id
        param = new Param();
        param.setName(LINEID);
        int lineID = lineStrSrc.getLineID();

        // A source line id of zero falls back to the sink's id; for example, source 0 and sink 7
        // give lineID 7.
        lineID = lineID == NO_NEID ? lineStrSnk.getLineID() : lineID;
        param.setValue(String.valueOf(lineID));

        RowParams oneRow = new RowParams();
        oneRow.addParam(param);

        // 源LMU板名称、slot、port
        srcLmuInfo(oneRow, lineStrSrc);

        // 源LAS板名称、slot、port
        srcLasInfo(oneRow, lineStrSrc);

        // 源LMI板名称、slot、port
        srcLmiInfo(oneRow, lineStrSrc);

        // 宿LMU信息
        sinkLmuInfo(oneRow, lineStrSnk);

        // 宿LAS信息
        sinLasInfo(oneRow, lineStrSnk);

        // 宿LMI信息
        sinkLmiInfo(oneRow, lineStrSnk);

        // 线路方向
        param = new Param();
        param.setName("lineDirection");
        param.setValue(String.valueOf(line.getLineStrSrc().getLineID()));
        oneRow.addParam(param);

        // Bind fields start as unbound and empty; refreshLineBindStatus overwrites them for rows
        // that match the RU's bond list.
        Param bindstatusparam = new Param("bindstatus", String.valueOf(LINESTATUS_NON_BINDED));
        Param controlpointparam = new Param("rucontrolpoint", "");
        Param commandCode = new Param("commandCode", "");
        Param activateStatus = new Param("activateStatus", "");
        String lineIdDisPlayName = getLineIdDisplayName(lineStrSrc, lineStrSnk);
        Param lineIDStr = new Param("lineIDStr", lineIdDisPlayName);
        oneRow.addParam(bindstatusparam);
        oneRow.addParam(controlpointparam);
        oneRow.addParam(commandCode);
        oneRow.addParam(activateStatus);
        oneRow.addParam(lineIDStr);

        return oneRow;
    }

    /**
     * 获取线路id显示名称，格式为网元-线路id
     *
     * @param lineStrSrc 源线路信息
     * @param lineStrSnk 宿线路信息
     * @return 线路id显示名称
     */
    private String getLineIdDisplayName(TEMarineLineStruct lineStrSrc, TEMarineLineStruct lineStrSnk) {
        int srcNeId = (int)lineStrSrc.getNeID();
        TENE srcNe = TENEListMgr.getInstance().getNE(srcNeId);
        if (srcNe != null) {
            return srcNe.getNEName() + SHORT_TAG + lineStrSrc.getLineID();
        }

        int sinkNeId = (int)lineStrSnk.getNeID();
        TENE sinkNe = TENEListMgr.getInstance().getNE(sinkNeId);
        if (sinkNe != null) {
            return sinkNe.getNEName() + SHORT_TAG + lineStrSnk.getLineID();
        }

        return UNKNOWN;
    }

    /**
     * 源LMU板信息
     *
     * @param oneRow 行信息
     * @param lineStrSrc 源线路信息
     */
    private void srcLmuInfo(RowParams oneRow, TEMarineLineStruct lineStrSrc) {
        // Each unit adds a display string plus slot and port parameters; the source LMU also
        // records its NE id as srcLmuneid, and it adds that id last.
        Param param = new Param();
        param.setName("srcLmuUnit");
        int srcNEID = (int)lineStrSrc.getNeID();
        int srcLmuSlot = (int)lineStrSrc.getLmuSlot();
        int srcLmuportId = (int)lineStrSrc.getLmuPort();
        String srcLmuUnit = getDisplayName(srcNEID, srcLmuSlot, srcLmuportId);
        param.setValue(srcLmuUnit);
        oneRow.addParam(param);

        param = new Param();
        param.setName("srcLmuSlotId");
        param.setValue(String.valueOf(srcLmuSlot));
        oneRow.addParam(param);

        param = new Param();
        param.setName("srcLmuPortId");
        param.setValue(String.valueOf(srcLmuportId));
        oneRow.addParam(param);

        param = new Param();
        param.setName("srcLmuneid");
        param.setValue(String.valueOf(srcNEID));
        oneRow.addParam(param);
    }

    /**
     * Joins NE name, subrack name, subrack id, board, board name and port name with '-'. It
     * returns "-" when the NE, or the board in that slot, cannot be found.
     */
    private String getDisplayName(int neId, int slotId, int portId) {
        TENE tNE = TENEListMgr.getInstance().getNE(neId);
        if (tNE == null) {
            return UNKNOWN;
        }
        // 根据slotid查询单板
        TEBoard bd = tNE.getBoard(slotId);
        if (bd == null) {
            return UNKNOWN;
        }

        String neName = tNE.getNEName();
        // Subrack name and id are derived from the NE id and slot, not from the board object.
        String subName = TEBoardUtil.getSubrackNameFromSlot(neId, slotId);
        String subId = String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neId, slotId));
        String bdName = bd.getBoardName();
        // The board type is passed so that the port name is resolved for that kind of board.
        String portName = TEConfigurationDataMgr.getInstance().getPortName(neId, slotId, bd.getBoardType(), portId);
        StringBuilder strbld = new StringBuilder();
        strbld.append(neName).append(SHORT_TAG).append(subName).append(SHORT_TAG).append(subId).append(SHORT_TAG)
            .append(bd).append(SHORT_TAG).append(bdName).append(SHORT_TAG).append(portName);
        return strbld.toString();
    }

    /**
     * 源LAS板信息
     *
     * @param oneRow 行信息
     * @param lineStrSrc 源线路信息
     */
    private void srcLasInfo(RowParams oneRow, TEMarineLineStruct lineStrSrc) {
        // Unlike the two LMU helpers, the LAS and LMI helpers add no NE id parameter.
        int slotId = (int)lineStrSrc.getLasSlot();
        int neId = (int)lineStrSrc.getNeID();
        int portId = (int)lineStrSrc.getLasPort();

        Param param = new Param();
        param.setName("srcLasUnit");
        String srcLasUnit = getDisplayName(neId, slotId, portId);
        param.setValue(srcLasUnit);
        oneRow.addParam(param);

        param = new Param();
        param.setName("srcLasSlotId");
        param.setValue(String.valueOf(slotId));
        oneRow.addParam(param);

        param = new Param();
        param.setName("srcLasPortId");
        param.setValue(String.valueOf(portId));
        oneRow.addParam(param);
    }

    /**
     * 源LMI板信息
     *
     * @param oneRow 行信息
     * @param lineStrSrc 源线路信息
     */
    private void srcLmiInfo(RowParams oneRow, TEMarineLineStruct lineStrSrc) {
        int neId = (int)lineStrSrc.getNeID();
        int slotId = (int)lineStrSrc.getLmiSlot();
        // The LMI port is the value getTeMarineLineStruct fixed at 2.
        int portId = (int)lineStrSrc.getLmiPort();

        Param param = new Param();
        param.setName("srcLmiUnit");
        String srcLmiUnit = getDisplayName(neId, slotId, portId);
        param.setValue(srcLmiUnit);
        oneRow.addParam(param);

        param = new Param();
        param.setName("srcLmiSlotId");
        param.setValue(String.valueOf(slotId));
        oneRow.addParam(param);

        param = new Param();
        param.setName("srcLmiPortId");
        param.setValue(String.valueOf(portId));
        oneRow.addParam(param);
    }

    /**
     * 宿LMU信息
     *
     * @param oneRow 界面行对象
     * @param lineStrSnk 宿端线路信息对象
     */
    private void sinkLmuInfo(RowParams oneRow, TEMarineLineStruct lineStrSnk) {
        // Parameters go in the order unit, NE id, slot, port, while the source LMU puts its NE id
        // after the port.
        int neId = (int)lineStrSnk.getNeID();
        int slotId = (int)lineStrSnk.getLmuSlot();
        int portId = (int)lineStrSnk.getLmuPort();

        Param param = new Param();
        param.setName("sinkLmuUnit");
        String sinkLmuUnit = getDisplayName(neId, slotId, portId);
        param.setValue(sinkLmuUnit);
        oneRow.addParam(param);

        param = new Param();
        param.setName("sinkLmuneid");
        param.setValue(String.valueOf(neId));
        oneRow.addParam(param);

        param = new Param();
        param.setName("sinkLmuSlotId");
        param.setValue(String.valueOf(slotId));
        oneRow.addParam(param);

        param = new Param();
        param.setName("sinkLmuPortId");
        param.setValue(String.valueOf(portId));
        oneRow.addParam(param);
    }

    /**
     * 宿LAS信息
     *
     * @param oneRow 界面行对象
     * @param lineStrSnk 宿端线路信息对象
     */
    private void sinLasInfo(RowParams oneRow, TEMarineLineStruct lineStrSnk) {
        int neId = (int)lineStrSnk.getNeID();
        int slotId = (int)lineStrSnk.getLasSlot();
        int portId = (int)lineStrSnk.getLasPort();

        Param param = new Param();
        param.setName("sinkLasUnit");
        String sinkLasUnit = getDisplayName(neId, slotId, portId);
        param.setValue(sinkLasUnit);
        oneRow.addParam(param);

        param = new Param();
        param.setName("sinkLasSlotId");
        param.setValue(String.valueOf(slotId));
        oneRow.addParam(param);

        param = new Param();
        param.setName("sinkLasPortId");
        param.setValue(String.valueOf(portId));
        oneRow.addParam(param);
    }

    /**
     * 宿LMI信息
     *
     * @param oneRow 界面行对象
     * @param lineStrSnk 宿端线路信息对象
     */
    private void sinkLmiInfo(RowParams oneRow, TEMarineLineStruct lineStrSnk) {
        int neId = (int)lineStrSnk.getNeID();
        int slotId = (int)lineStrSnk.getLmiSlot();
        int portId = (int)lineStrSnk.getLmiPort();

        Param param = new Param();
        param.setName("sinkLmiUnit");
        String sinkLmiUnit = getDisplayName(neId, slotId, portId);
        param.setValue(sinkLmiUnit);
        oneRow.addParam(param);

        param = new Param();
        param.setName("sinkLmiSlotId");
        param.setValue(String.valueOf(slotId));
        oneRow.addParam(param);

        param = new Param();
        param.setName("sinkLmiPortId");
        param.setValue(String.valueOf(portId));
        oneRow.addParam(param);
    }

    /**
     * 查询所有的光放拓扑信息之后，过滤需要的，其他都删除
     */
    private void filterLine() {
        TEQueryLineData lineStr = null;
        // Entries are removed through the entry iterator while the map is walked.
        Iterator<Map.Entry<String, TEQueryLineData>> itMap = marineLineStrMap.entrySet().iterator();

        while (itMap.hasNext()) {
            Map.Entry<String, TEQueryLineData> entry = itMap.next();
            lineStr = entry.getValue();
            TEMarineLineStruct lineStrSrc = lineStr.getLineStrSrc();
            TEMarineLineStruct lineStrSin = lineStr.getLineStrSnk();

            List<TEMarineLineStruct.EqptStruct> eqptStrList = lineStrSrc.getEqptStrList();
            // The source half's equipment list is used if it has entries; otherwise the sink's
            // list is used, and that may also be null.
            eqptStrList = ((eqptStrList != null) && !eqptStrList.isEmpty()) ? eqptStrList : lineStrSin.getEqptStrList();

            boolean found = false;
            if (eqptStrList != null) {
                for(TEMarineLineStruct.EqptStruct ep : eqptStrList) {
                    // The wanted name is the RU name and the board name joined by '-'; for example
                    // "RU1" and "FP2" give "RU1-FP2". The match is exact and case sensitive, which
                    // is why setLineEqptPos trims the names it stores.
                    String runame = ruName + '-' + fpName;
                    if(runame.equals(ep.getEqptName())) {
                        found = true;
                        break;
                    }
                }
            }

            // Lines with no equipment list, or with no matching equipment, are dropped.
            if(!found) {
                itMap.remove();
            }

        }

    }

    /**
     * 查询光放拓扑
     *
     * @param neid neid
     * @param lineId 线路id
     */
    private void queryMarineLine(int neid, String lineId) {
        // The request holds one row with the NE id and the line id.
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);

        RowParams rp = new RowParams();
        bus.addRowParams(rp);

        Param param = null;
        param = new Param("neid", String.valueOf(neid));
        rp.addParam(param);
        param = new Param(LINEID, lineId);
        rp.addParam(param);

        Datainterface allData = null;
        // Subfunction id passed to TEMarineUtil.getSubFunc to build the subfunction the query bean
        // runs on this NE.
        int sfid = 0x214136;
        SubFunc subFunc = null;
        subFunc = TEMarineUtil.getSubFunc(neid, sfid);
        QueryMarineNewLineBean bean = new QueryMarineNewLineBean();
        // The user and IP address of the outer request are passed through; no memory data is
        // given.
        allData = bean.performBussinessProcess(neid, subFunc, din, null, user, ipAddress);

        bus = allData.getBussinessParams();
        // A reply without business parameters adds nothing.
        if (bus == null) {
            return;
        }
        RowParams[] rows = bus.getRowParams();

        // Rows are handled in reply order. An equipment position row is dropped unless a line row
        // with the same id was handled earlier.
        for (RowParams row : rows) {
            setRowData(row, neid);
        }
    }

    /**
     * 边线集合
     *
     * @param row 线路通道的数据，在下面函数中会对row结构体进行修改
     * @param neid 网元id
     */
    private void setRowData(RowParams row, int neid) {
        Param param = null;
        // Rows without a command code are ignored.
        param = row.getParam("cmdCode");
        if (param == null) {
            return;
        }

        int cmdCode = Integer.parseInt(row.getParam("cmdCode").getValue());
        // Any other command code is ignored; a non-numeric code throws NumberFormatException.
        switch (cmdCode) {
            case 30440:  // 线路信息
            case 40780: // 无设备线路信息
                setMarineLineInfo(row, neid, cmdCode);
                break;
            case 30445: // 设备位置
                setLineEqptPos(row, neid);
                break;
            default:
                break;
        }

    }

    /**
     * 设置线路信息
     *
     * @param row row
     * @param neid 网元id
     * @param cmdCode 获取到的命令字
     */
    private void setMarineLineInfo(RowParams row, int neid, int cmdCode) {
        TEMarineLineStruct lineStruct = getTeMarineLineStruct(row, neid);
        int phyNeID = Integer.parseInt(row.getParam("opNeID").getValue());
        // A physical peer id of zero means there is no peer, and it maps to logical id zero
        // without asking TENECommMgr.
        int logicNeID = (phyNeID == 0) ? 0 : TENECommMgr.getInstance().getLogicNEID(phyNeID);
        int lineID = lineStruct.getLineID();

        // 对端网元存在且当前为查询的网元时，再查询对端网元的该线路
        if ((logicNeID != 0) && (neid == this.neid)) {
            // Inside the nested query neid is the peer's id, so the check against this.neid keeps
            // the peer's rows from starting further queries unless the peer id equals the selected
            // NE's. The peer's rows are merged before this line's structure is stored below.
            queryMarineLine(logicNeID, String.valueOf(lineID));
        }
        lineStruct.setOpNeID(logicNeID);
        String measure =row.getParam("opLmiSlot").getValue();
        lineStruct.setOpLmiSlot(Integer.parseInt(measure));
        lineStruct.setDirection(Integer.parseInt(row.getParam("lineDirection").getValue()));
        int direction = lineStruct.getDirection();

        // 无设备线路
        if ((cmdCode == 40780)) {
            // For code 40780 the slot setters store again the values already read, and PLU, LDU
            // and RAU are added with fixed ports 1, 2 and 2.
            lineStruct.setR3(true);
            lineStruct.setLmiSlot(lineStruct.getLmiSlot());
            lineStruct.setLmuSlot(lineStruct.getLmuSlot());
            lineStruct.setLasSlot(lineStruct.getLasSlot());

            // PLU板
            lineStruct.setPluSlot(Integer.parseInt(row.getParam("pluSlot").getValue()));
            lineStruct.setPluPort(1L);

            // LDU板
            lineStruct.setLduSlot(Integer.parseInt(row.getParam("lduSlot").getValue()));
            lineStruct.setLduPort(2L);

            // RAU板
            lineStruct.setRauSlot(Integer.parseInt(row.getParam("rauSlot").getValue()));
            lineStruct.setRauPort(2L);
        }

        // 放入暂存
        oneNELineStrMap.put(lineID, lineStruct);
        String lineKey;
        if (direction == 1) {
            // The key joins the NE ids and the line id with "_", with the source side
            // first. The pairing peer returns the same line with the opposite direction, so it
            // builds the same key and fills the other half of the entry. For example, NE 5, peer
            // 12 and line 3 give "5_12_3" from both ends.
            lineKey = String.valueOf(neid) + "_" + logicNeID + "_" + lineID;
        } else {
            lineKey = String.valueOf(logicNeID) + "_" + neid + "_" + lineID;
        }
        // The entry may already exist from the nested peer query, in which case this end is added
        // to it.
        TEQueryLineData marineLine = marineLineStrMap.get(lineKey);
        if (marineLine == null) {
            marineLine = new TEQueryLineData();
        }

        // Direction 1 fills the source half and any other value fills the sink half; a second
        // report for the same end and key replaces the earlier structure.
        if (direction == 1) {
            marineLine.setLineStrSrc(lineStruct);
        } else {
            marineLine.setLineStrSnk(lineStruct);
        }
        marineLineStrMap.put(lineKey, marineLine);

    }

    /**
     * 获取线路ID信息
     *
     * @param row row
     * @param neid 网元id
     * @return lineStruct
     */
    private TEMarineLineStruct getTeMarineLineStruct(RowParams row, int neid) {
        // LMU and LMI ports are fixed at 1 and 2, while the LAS port comes from the row. Each
        // listed parameter must be present and numeric, or the parse throws.
        TEMarineLineStruct lineStruct = new TEMarineLineStruct();
        lineStruct.setLineID(Integer.parseInt(row.getParam(LINEID).getValue()));
        lineStruct.setNeID(neid);
        lineStruct.setLmuSlot(Integer.parseInt(row.getParam("lmuSlot").getValue()));
        lineStruct.setLmuPort(1L);
        lineStruct.setLasSlot(Integer.parseInt(row.getParam("lasSlot").getValue()));
        lineStruct.setLasPort(Integer.parseInt(row.getParam("lasPort").getValue()));
        lineStruct.setLmiSlot(Integer.parseInt(row.getParam("lmiSlot").getValue()));
        lineStruct.setLmiPort(2L);
        return lineStruct;
    }

    /**
     * 设置光放拓扑
     *
     * @param row 通道信息
     * @param neid 网元
     */
    private void setLineEqptPos(RowParams row, int neid) {
        int lineID = Integer.parseInt(row.getParam(LINEID).getValue());
        TEMarineLineStruct neLine = oneNELineStrMap.get(lineID);
        // Equipment rows whose line has not been seen in this request are dropped.
        if (neLine == null) {
            return;
        }

        int direction = neLine.getDirection();
        // The key is built the same way as in setMarineLineInfo, from the stored direction and
        // logical peer id, so it finds the same paired entry.
        int opNEID = (int)neLine.getOpNeID();
        String lineKey;
        if (direction == 1) {
            lineKey = String.valueOf(neid) + "_" + opNEID + "_" + lineID;
        } else {
            lineKey = String.valueOf(opNEID) + "_" + neid + "_" + lineID;
        }
        TEQueryLineData marineLine = marineLineStrMap.get(lineKey);
        List<TEMarineLineStruct.EqptStruct> eqptStrList = null;

        if (marineLine != null) {
            TEMarineLineStruct lineStr = null;
            // The equipment goes onto the half this NE reported: the source half for direction 1,
            // the sink half otherwise.
            if (direction == 1) {
                lineStr = marineLine.getLineStrSrc();
            } else {
                lineStr = marineLine.getLineStrSnk();
            }
            eqptStrList = lineStr.getEqptStrList();
            eqptStrList = (eqptStrList == null) ? new ArrayList<TEMarineLineStruct.EqptStruct>() : eqptStrList;
            TEMarineLineStruct.EqptStruct eqptStr = new TEMarineLineStruct.EqptStruct();
            int eqptNum = neLine.getEqptNum();
            int spanNum = neLine.getSpanNum();
            // The equipment and span numbers from the row are converted by
            // TEMarineLinePubFun.getNERelID, using the line's equipment and span counts and its
            // direction.
            int eqptID = TEMarineLinePubFun.getNERelID(Integer.parseInt(row.getParam("eqptId").getValue()), eqptNum,
                direction);
            int spanID = TEMarineLinePubFun.getNERelID(Integer.parseInt(row.getParam("spanId").getValue()), spanNum,
                direction);
            eqptStr.setEqptID(eqptID);
            eqptStr.setEqptSpan(spanID);
            eqptStr.setEqptPos(Integer.parseInt(row.getParam("eqptPos").getValue()));
            eqptStr.setEqptType(Integer.parseInt(row.getParam("eqptType").getValue()));
            // The name is trimmed because filterLine compares it for exact equality.
            eqptStr.setEqptName(row.getParam("eqptName").getValue().trim());
            eqptStrList.add(eqptStr);
            // Storing the list back covers a line that had no list and got a new one.
            lineStr.setEqptStrList(eqptStrList);
        }
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        // Returns a new list on each call, holding only code 38662.
        ArrayList<Integer> errorCodeList = new ArrayList<Integer>();
        // 网元已经不存在
        errorCodeList.add(FIND_NULL_ERROR_CODE);
        return errorCodeList;
    }
}
