/*
 * Answers a work-mode query for one board slot by filling outputData with rows of parameters.
 * performBussinessProcess reads the slot id from the first input row, fetches the board, and
 * checks a special-attribute entry to learn whether the board supports flexible rate. Only when it
 * does not is a board-mode row appended. appendPortmode2Output then adds rows for the board's
 * ports, sorted by port id, each with its work mode and flex rate, after which handlePortMode and,
 * for rate-capable boards, handlePortFlexrate fill option lists on those rows. The fields neid,
 * slotID, boardtype and boardMode are set along the way and read by later steps, so the call order
 * matters.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.workmode;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.frame.attrvaluernge.BoardTypeCondition;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.gencfg.frame.attrvaluernge.PortAndPathCondition;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.nemgr.ngwdm.workmode.TENEQueryWorkmodeBean;
import com.huawei.nglct.nemgr.otn.core.fservice.TETransPortIDComparator;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Description: 查询 支持多种端口模式类型的单板模式查询类
 * <br>
 */
public class TEWorkModeGetMgr extends TENEQueryWorkmodeBean {
    /**
     * Set from the board's type in performBussinessProcess and read by every later step; it stays
     * false when the board lookup fails, so that board is handled as one without flex-rate
     * support.
     */
    private boolean isSupportRateMode = false;

    /**
     * Marker written as portworkmodel when a port reports no mode, or when handlePortMode finds no
     * options for that row.
     */
    private static final String INVALID_PORTMODE = "65535";

    /**
     * Marker written as portflexrate when rate support is off or the port's flex-rate attribute
     * cannot be read.
     */
    private static final String INVALID_PORFLEXRATE = "65535";

    /**
     * Returns outputData on every path; errors are reported through its error message, not thrown.
     * If the board-mode step fails, no port rows are added; otherwise the message comes from the
     * port step's error code.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;

        // 获取输入
        RowParams rowparam = inputData.getBussinessParams().getRowParams()[0];
        // Only the first input row is searched, and the first case-insensitive "slotid" match
        // wins; if none exists, slotID keeps its earlier value. Integer.valueOf throws on a
        // non-numeric value.
        for (int i = 0; i < rowparam.getParamCount(); i++) {
            if (rowparam.getParam(i).getName().equalsIgnoreCase("slotid")) {
                slotID = Integer.valueOf(rowparam.getParam(i).getValue());
                break;
            }
        }
        // The incoming slot id is split here into a shelf id and an in-shelf slot id using the
        // board utilities.
        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
        int slotid = TEBoardUtil.bigSlotToSmall(slotID);

        // Placeholder board keyed by subrack and slot; if the lookup below fails, this placeholder
        // is what the later steps receive.
        TETransBoard board = new TETransBoard(this.neid, subrackid, slotid);
        Result<TETransBoard> cpret =
            TEOtnServiceCenter.getTEMOService().getBoardBySlot(neid, board.getSubrackid(), board.getSlotid());
        if (cpret.isSucess() && cpret.getResultObj() != null) {
            board = cpret.getResultObj();
            boardtype = board.getType();
            isSupportRateMode = TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype,
                "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");
        }

        // 初始化输出
        outputData.setBussinessParams(new BussinessParams());

        Result<?> ret = null;
        // The board-mode row is emitted only for boards without flex-rate support; rate-capable
        // boards go straight to port rows.
        if (!isSupportRateMode) {
            // 单板模式
            ret = appendCpmode2Output(board);
            if (ret.isFailed()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, ret.getErrcode()));
                return outputData;
            }
        }
        // 端口模式
        ret = appendPortmode2Output(board);

        outputData
            .setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, ret.getErrcode()));
        return outputData;
    }

    /**
     * Queries are not written to the operation log.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Re-reads the board by slot, so boardtype is refreshed here too. On lookup failure it returns
     * the lookup result; otherwise it returns the subboard-type attribute result, except that
     * error code 2 on the attribute returns the lookup result instead.
     */
    private Result<?> appendCpmode2Output(TETransBoard board) {
        // 单板类型
        Result<TETransBoard> cpret =
            TEOtnServiceCenter.getTEMOService().getBoardBySlot(neid, board.getSubrackid(), board.getSlotid());
        if (cpret.isFailed() || cpret.getResultObj() == null) {
            return cpret;
        }

        board = cpret.getResultObj();
        boardtype = board.getType();
        Result<String> ret = board.getDynamicAttr("W32BD_ATTR_SUBBDTYPE");
        if (ret.isSucess() && ret.getResultObj() != null) {
            // boardMode is parsed from the reported subboard type; non-numeric text throws
            // NumberFormatException.
            boardMode = Integer.valueOf(ret.getResultObj());
            RowParams rowparams = new RowParams();
            rowparams.addParam("neid", String.valueOf(this.neid));
            rowparams.addParam("slotid", String.valueOf(slotID));
            // This method runs only when isSupportRateMode is false, so the reported value is what
            // gets written here.
            rowparams.addParam("W32BD_ATTR_SUBBDTYPE", isSupportRateMode ? "" : ret.getResultObj());
            outputData.getBussinessParams().addRowParams(rowparams);
        } else if (2 == ret.getErrcode()) {
            // 错误码2时返回单板查询结果
            return cpret;
        }

        return ret;
    }

    /**
     * Ports are sorted in place with TETransPortIDComparator before rows are built. The mode
     * post-processing runs only when the port list was read, and the port lookup result is
     * returned unchanged.
     */
    private Result<?> appendPortmode2Output(TETransBoard board) {
        // 端口类型
        Result<List<TETransPort>> ret = TEOtnServiceCenter.getTEMOService().getPortBySlot(board);
        // 获取用户所选物理板卡类型
        int boardType = board.getType();
        // Boards with this capability hide ports that TEPortUtil reports as non-OTN.
        boolean isCPSupport = TESpecialAttrMgr.getInstance().isCPSupportByType(board.getType(), "TE_FUNC_CFG_WDM_OPPG",
            "OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_ETH_OR_OTN_SWITCH");
        if (ret.isSucess() && ret.getResultObj() != null) {
            Collections.sort(ret.getResultObj(), new TETransPortIDComparator());
            for (TETransPort port : ret.getResultObj()) {
                // A port is skipped if it is non-OTN on such a board, or if the board supports
                // flex-rate mapping and the port id lies strictly between 50 and 83, that is ports
                // 51 through 82. For example, port 60 on a mapping-capable board produces no row.
                if((isCPSupport && TEPortUtil.isNotOtnPort(port.getPortType()))
                    || (TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_UNIT",
                        "PORT_ATTR_SURPPORT_FLEXRATE_MAPPING")
                        && port.getPortid() > 50 && port.getPortid() < 83)) {
                    continue;
                }
                Result<String> pret = port.getDynamicAttr("cPortMode");
                Result<String> pretFlexrate = port.getDynamicAttr("cPortFlexrate"); 

                // A port with a readable mode gets a full row; portname is the id followed by the
                // name in parentheses, so port 3 named "OUT" gives "3(OUT)".
                if (pret.isSucess() && pret.getResultObj() != null) {
                    StringBuffer sbPortname = new StringBuffer();
                    sbPortname.append(port.getPortid()).append('(');
                    sbPortname.append(port.getName()).append(')');

                    RowParams rowparams = new RowParams();
                    rowparams.addParam("neid", String.valueOf(this.neid));
                    rowparams.addParam("slotid", String.valueOf(this.slotID));
                    rowparams.addParam("port", String.valueOf(port.getPortid()));
                    rowparams.addParam("portname", sbPortname.toString());
                    rowparams.addParam("portworkmodel", pret.getResultObj());
                    // 不支持变倍率或未取到变倍率时填65535
                    boolean isPortFlexrateInvalid = isSupportRateMode && pretFlexrate.isSucess()
                            && pretFlexrate.getResultObj() != null;
                    rowparams.addParam("portflexrate",
                        isPortFlexrateInvalid ? pretFlexrate.getResultObj() : INVALID_PORFLEXRATE);
                    rowparams.addParam("W32BD_ATTR_SUBBDTYPE", "");
                    outputData.getBussinessParams().addRowParams(rowparams);
                } else {
                    // 无端口模式时, 支持变倍率的端口(端口号不大于50)端口模式填65535
                    if (isSupportRateMode && port.getPortid() <= 50) {
                        String portFlexrate;
                        if (pretFlexrate.isSucess() && pretFlexrate.getResultObj() != null) {
                            portFlexrate = pretFlexrate.getResultObj();
                        } else {
                            // Default used when no range condition matches; the attribute's
                            // condition list is fetched once for the null check and again to
                            // iterate.
                            portFlexrate = "1";
                            if (null != TEGnlAttrMgr.getInstance()
                                    .getAttrValueRangeConditions("PORT_ATTR_SURPPORT_FLEXRATE")) {
                                Iterator<AttrValueRangeConditions> ite = TEGnlAttrMgr.getInstance()
                                        .getAttrValueRangeConditions("PORT_ATTR_SURPPORT_FLEXRATE").iterator();
                                while (ite.hasNext()) {
                                    AttrValueRangeConditions condit = ite.next();
                                    // Conditions with fewer than two entries are skipped; the
                                    // first entry is cast to a board-type condition and the second
                                    // to a port-and-path condition, so other types in those places
                                    // throw ClassCastException.
                                    if (condit.getConditions().size() < 2) {
                                        continue;
                                    }

                                    BoardTypeCondition boardCondition = (BoardTypeCondition) condit.getConditions()
                                            .get(0);
                                    PortAndPathCondition portAndPathCondition = (PortAndPathCondition) condit
                                            .getConditions().get(1);
                                    // Matching is a case-insensitive text match against the
                                    // conditions' toString text. The port id must not be followed by
                                    // another digit, and the first matching condition wins.
                                    if (boardCondition.toString().toLowerCase()
                                            .contains(("Board Type condition={" + board.getType()).toLowerCase())
                                            && containsWholeNumber(portAndPathCondition.toString().toLowerCase(),
                                                    ("port condition={" + port.getPortid()).toLowerCase())) {
                                        portFlexrate = condit.getDefaultValue();
                                        break;
                                    }
                                }
                            }
                            // The resolved value is stored back on the port object, so later reads
                            // of cPortFlexrate on it return this value.
                            port.setDynamicAttr("cPortFlexrate", portFlexrate);
                        }
                        StringBuffer sbPortname = new StringBuffer();
                        sbPortname.append(port.getPortid()).append('(');
                        sbPortname.append(port.getName()).append(')');

                        RowParams rowparams = new RowParams();
                        rowparams.addParam("neid", String.valueOf(this.neid));
                        rowparams.addParam("slotid", String.valueOf(this.slotID));
                        rowparams.addParam("port", String.valueOf(port.getPortid()));
                        rowparams.addParam("portname", sbPortname.toString());
                        // These rows carry the invalid mode marker together with a real or default
                        // flex rate.
                        rowparams.addParam("portworkmodel", INVALID_PORTMODE);
                        rowparams.addParam("portflexrate", portFlexrate);
                        rowparams.addParam("W32BD_ATTR_SUBBDTYPE", "");
                        outputData.getBussinessParams().addRowParams(rowparams);
                    }
                }
            }
            // Boards the work-mode manager reports as supporting board mode start from
            // boardMode_line; a reported subboard type read below overrides it.
            if (TEWorkModeMgr.getInstance().isSupportBoardMode(board.getType())) {
                boardMode = boardMode_line;
            }
            // 单板上报的单板模式优先
            Result<String> res_boardMode = board.getDynamicAttr("W32BD_ATTR_SUBBDTYPE");
            if (res_boardMode.isSucess() && null != res_boardMode.getResultObj()) {
                // Parsing throws on non-numeric text, as in appendCpmode2Output.
                boardMode = Integer.valueOf(res_boardMode.getResultObj());
            }
            // Works on every row appended so far, including the board-mode row when one was added.
            handlePortMode();

            if (isSupportRateMode) {
                handlePortFlexrate();
            }
        }

        return ret;
    }

    @Override
    protected void handlePortMode() {
        // The parent fills mode options first; then, for boards whose type is in board_type_List,
        // any portworkmodel left with no options is set to the invalid marker. The board-mode row
        // has no portworkmodel parameter and is passed over by the null check.
        super.handlePortMode();
        BussinessParams bussinessParams = outputData.getBussinessParams();
        int len = bussinessParams.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            Param param = bussinessParams.getRowParams(i).getParam("portworkmodel");
            if (param != null && board_type_List.contains(boardtype) && 0 == param.getOptionCount()) {
                param.setValue(INVALID_PORTMODE);
            }
        }
    }

    /**
     * Returns true if prefix occurs at a position not followed by a digit, including one that ends
     * the text. Example: in "port condition={12,3}" the prefix "port condition={1" is followed by
     * '2' and occurs nowhere else, so the result is false; the prefix "port condition={12" is
     * followed by ',', so the result is true.
     */
    private static boolean containsWholeNumber(String text, String prefix) {
        int idx = text.indexOf(prefix);
        while (idx >= 0) {
            int end = idx + prefix.length();
            if (end >= text.length() || !Character.isDigit(text.charAt(end))) {
                return true;
            }
            // Searching again from idx + 1 also finds later occurrences that overlap the current
            // one.
            idx = text.indexOf(prefix, idx + 1);
        }
        return false;
    }

    /**
     * Adds flex-rate options to each row with a non-empty port value; the board-mode row has no
     * port parameter and is passed over.
     */
    protected void handlePortFlexrate() {
        BussinessParams bussinessParams = outputData.getBussinessParams();
        // Board-level list used as the fallback option set, fetched once for all rows.
        List<String> flexrateList = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(boardtype,
            "TE_FUNC_CFG_WDM_UNIT", "PORT_ATTR_SURPPORT_FLEXRATE");

        int len = bussinessParams.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            Param portParam = bussinessParams.getRowParams(i).getParam("port");
            if(portParam != null && portParam.getValue() != null && !portParam.getValue().equals("")) {
                // 获取端口id
                int portID = Integer.parseInt(portParam.getValue());
                // 获取端口变倍率参数
                Param param = bussinessParams.getRowParams(i).getParam("portflexrate");
                
                MatchData data = new MatchData();
                data.setPortid(portID);
                data.setBoardType(boardtype);
                
                List<Integer> portFlexrateList = TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList(
                    "PORT_ATTR_SURPPORT_FLEXRATE", data);
                // A port-specific range from the range manager takes precedence; the board-level
                // values are used only when it returns null, and an empty list adds no options.
                if (portFlexrateList == null) {
                    for (String portFlexrate : flexrateList) {
                        param.addOption(new Option(portFlexrate));
                    }
                } else {
                    for (Integer portFlexrate : portFlexrateList) {
                        param.addOption(new Option(portFlexrate.toString()));
                    }
                }
            }
        }
    }
}
