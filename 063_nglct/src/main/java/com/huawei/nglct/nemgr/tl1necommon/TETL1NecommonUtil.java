/*
 * Adds display parameters to one error row of an NE. It adds the NE name when the row has a "neid"
 * parameter. When a "DECT" address is present, it also adds subrack, board type, board name, port
 * id and port name, taken from that address and the configuration data. Each part is skipped on
 * its own when its parsing fails, which is marked by the value -1.
 */
package com.huawei.nglct.nemgr.tl1necommon;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.nemanager.TETL1NE;

public class TETL1NecommonUtil {

    public static void addErrorParam(int neid, RowErrors rowError) {
        String[] aid;
        int slotid = 0;
        int boardtype = 0;
        int port = 0;
        Param param = null;
        int shelfID = 0;

        // 设置网元名称
        TETL1NE neObj = (TETL1NE)TENEListUtils.getNEObj(neid);
        // The name comes from the NE object looked up by the method's neid argument, not from the
        // row's neid value.
        if (null != rowError.getParam("neid")) {
            param = new Param("nename", neObj.getNEName());
            rowError.addParam(param);
        }

        // 获取AID中的框
        if (null != rowError.getParam("DECT")) {
            // Element 1 of the parsed AID is the shelf. Only NumberFormatException is caught, and
            // such a failure skips the subrackID parameter.
            try {
                aid = TETL1CommonUtil.parseAID(rowError.getParam("DECT").getValue(), neid);
                shelfID = Integer.parseInt(aid[1]);
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                shelfID = -1;
            }
            if (shelfID != -1) {
                param = new Param("subrackID", "Subrack" + shelfID);
                rowError.addParam(param);
            }

            try {
                slotid = TETL1CommonUtil.getNMSlotStr(rowError.getParam("DECT").getValue(), neid);
            } catch (NumberFormatException e) {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                slotid = -1;
            }
            // When the slot is unknown (-1), no board parameters are added and boardtype stays 0.
            // Otherwise the board name has the form slot-typeName, so slot 3 gives "3-" followed
            // by the configured type name.
            if (slotid != -1) {
                if (null != rowError.getParam("boardtype")) {
                    // An existing numeric boardtype is used as is. A non-numeric one is replaced
                    // in place by the type configured for that slot.
                    try {
                        boardtype = Integer.parseInt(rowError.getParam("boardtype").getValue());
                    } catch (NumberFormatException e) {
                        boardtype =
                                TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                        rowError.getParam("boardtype").setValue(boardtype + "");
                    }
                } else {
                    boardtype =
                            TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    param = new Param("boardtype", boardtype + "");
                    rowError.addParam(param);
                }
                // 设置板名称
                param =
                        new Param("boardname", slotid + "-" + TEConfigurationDataMgr.getInstance()
                                .getBoardTypeName(neid, boardtype));
                rowError.addParam(param);
            }
            // 设置端口名称
            try {
                // The AID is parsed again for the port, and element 3 is used only when it exists.
                // A shorter AID leaves port at 0 and still adds port parameters; any exception
                // here sets -1.
                aid = TETL1CommonUtil.parseAID(rowError.getParam("DECT").getValue(), neid);
                if (aid.length > 3) {
                    port = Integer.parseInt(aid[3]);
                }
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("Format Port Fail!", e);
                port = -1;
            }
            if (port != -1) {
                param = new Param("portid", String.valueOf(port));
                rowError.addParam(param);
                // The port name lookup uses slotid and boardtype from above, so when the slot was
                // not resolved it receives slot -1 and board type 0.
                param =
                        new Param("portname",
                                TEConfigurationDataMgr.getInstance().getPortName(neid, slotid,
                                        boardtype, port));
                rowError.addParam(param);

            }

        }
    }

}
