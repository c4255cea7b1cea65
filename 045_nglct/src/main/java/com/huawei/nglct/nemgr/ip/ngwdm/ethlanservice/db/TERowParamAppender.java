/*
 * Adds display parameters to one result row, using the NE list, configuration data and board
 * utilities. handleRowData works in a fixed order. Slot data comes first, because the board type
 * and slot ID feed the NE name and the port name. The NE name follows, then subboard data, whose
 * subslot ID and type decide how the port name is looked up last. Each block runs only when its
 * key parameter is in the row, and missing or unparsable board and subboard types are filled in
 * from the configuration data.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice.db;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

public final class TERowParamAppender {

    /**
     * Subslot value meaning no usable subboard. It is also written to both slotid and subslotid
     * when a subboard type lookup throws.
     */
    private static final int INVALID_SUBSOLTID = 255;

    /**
     * Subslot 0 is handled like 255: no subboard lookup, and port naming by the main board.
     */
    private static final int ZERO_SUBSOLTID = 0;

    private TERowParamAppender() {
    }

    /**
     * 处理并追加Param接口.
     * @param neid- 网元id
     * @param subfunc- 子功能
     * @param rowparams- 包含Param对象的RowParams对象
     */
    public static void handleRowData(int neid, SubFunc subfunc, RowParams rowparams) {
        int slotid = 0;
        int subslotid = 0;
        int boardtype = 0;
        int subboardtype = 0;
        int port = 0;
        String boardName = "";

        Param param = null;

        int curNEid = neid;
        // The NE object is used only by the neid block below.
        TENE neObj = TENEListMgr.getInstance().getNE(curNEid);

        if (null != rowparams.getParam("slotid")) {
            try {
                // If slotid is not integer text, slotid stays 0 and the lookups below run for slot
                // 0.
                slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());

            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                port = -1;
            }
            // add boardtype
            if (null != rowparams.getParam("boardtype")) {
                try {
                    boardtype = Integer.parseInt(rowparams.getParam("boardtype").getValue());
                } catch (NumberFormatException e) {
                    // An unparsable board type is replaced in the row itself by the looked-up
                    // value; a missing board type is looked up and appended.
                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    rowparams.getParam("boardtype").setValue(boardtype + "");
                }
            } else {
                boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                param = new Param("boardtype", boardtype + "");
                rowparams.addParam(param);
            }

            // A board type of -1 leaves the board name empty, but the boardname parameter is still
            // added.
            if (-1 != boardtype) {
                boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
            }

            param = new Param("boardname", boardName);
            rowparams.addParam(param);

            // add shelfnum
            rowparams.addParam(new Param("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(curNEid,
                    slotid))));

            // add shelfname
            if (!TEBoardUtil.getSubrackNameFromSlot(curNEid, slotid).equals("")) {
                // subrackname is added only when the slot has a non-empty subrack name.
                rowparams.addParam(new Param("subrackname", TEBoardUtil.getSubrackNameFromSlot(curNEid, slotid)));
            }

            // The displayed slot ID comes from TEBoardUtil.getSlotIDFromSlot and can differ from
            // the slotid kept in the row.
            rowparams.addParam(new Param("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(curNEid, slotid))));
        }

        if (null != rowparams.getParam("neid")) {
            // 设置扩展NE显示名称
            String nename = neObj.getNEName();
            String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            // For example, NE name "NE1" with slot 3 in subrack "S2" gives nename "NE1-S2". With
            // no slotid parameter, slotid is 0 and the plain name is used. realnename always keeps
            // the plain NE name.
            if (slotid > 0 && !subrackname.isEmpty()) {
                nename = nename + "-" + subrackname;
            }
            param = new Param("nename", nename);
            rowparams.addParam(param);
            param = new Param("realnename", neObj.getNEName());
            rowparams.addParam(param);
        }

        // add subboard
        if (null != rowparams.getParam("subslotid")) {
            try {
                subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                port = -1;
            }

            if (null != rowparams.getParam("subboardtype")) {
                try {
                    subboardtype = Integer.parseInt(rowparams.getParam("subboardtype").getValue());
                } catch (NumberFormatException e) {
                    // An unparsable subboard type is replaced in the row itself with the looked-up
                    // value.
                    try {
                        // If this lookup throws, slotid and subslotid both become 255 and
                        // subboardtype stays 0. No subboard name is then looked up, and the port
                        // name below takes the main board path with slot 255.
                        subboardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neid, slotid, subslotid);
                    } catch (Exception ex) {
                        slotid = INVALID_SUBSOLTID;
                        subslotid = INVALID_SUBSOLTID;
                    }
                    rowparams.getParam("subboardtype").setValue(subboardtype + "");
                }
            } else {
                // A subslot of 0 or 255 skips the lookup and records subboard type 0.
                if (INVALID_SUBSOLTID != subslotid && ZERO_SUBSOLTID != subslotid) {
                    try {
                        subboardtype = TEConfigurationDataMgr.getInstance().getSubboardType(neid, slotid, subslotid);
                    } catch (Exception e) {
                        slotid = INVALID_SUBSOLTID;
                        subslotid = INVALID_SUBSOLTID;
                    }
                }

                param = new Param("subboardtype", subboardtype + "");
                rowparams.addParam(param);
            }

            String subboardname = "";
            if (INVALID_SUBSOLTID != subslotid && ZERO_SUBSOLTID != subslotid) {
                subboardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, subboardtype);
            }

            param = new Param("subboardname", subboardname);
            rowparams.addParam(param);
        }

        // add portname
        if (null != rowparams.getParam("port") && !rowparams.getParam("port").getValue().equals("")) {
            try {
                port = Integer.parseInt(rowparams.getParam("port").getValue());
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                // An unparsable port becomes -1, and a port name is still looked up for it.
                port = -1;
            }

            String portname = "";

            // Without a subslotid parameter subslotid is 0, so a row with only slot and port is
            // named by board type and the sub-function's port type. For example, slotid 3, no
            // subslot and port 2 call TEDataConverter.getPortName(neid, 3, boardtype, 2, ...). A
            // real subslot uses the subboard type instead.
            if (INVALID_SUBSOLTID == subslotid || ZERO_SUBSOLTID == subslotid) {
                portname = TEDataConverter.getPortName(neid, slotid, boardtype, port, subfunc.getPortType());
            } else {
                portname = TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, subboardtype, port);
            }

            param = new Param("portname", portname);
            rowparams.addParam(param);

        }

    }
}
