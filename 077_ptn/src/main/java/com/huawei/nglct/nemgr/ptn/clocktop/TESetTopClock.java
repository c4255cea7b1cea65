/*
 * Builds the readable operation description for a clock-topology setting. When the row has a
 * slotid, it describes slot, board, optional subslot and subboard, and port name, followed by the
 * localized clock-domain label. Otherwise it describes only the common-clock setting. Labels come
 * from a language-specific ini resource and names from the configuration data manager.
 */
package com.huawei.nglct.nemgr.ptn.clocktop;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetTopClock extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String RES = "ptn" + File.separator + "res" + File.separator + "clock_top" + File.separator + "clock_"
            + LANGUAGE + ".ini";

    /**
     * A subslotid of 0xFF (255) means no subboard, so the subboard part is skipped.
     */
    private static final int INVALID_VALUE = 0xFF;

    public TESetTopClock() {
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RES);
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // 获取Slotid
        if ((null != rowparams.getParam("slotid"))) {
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());

            if (INVALID_VALUE != subslotid) {
                int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
                String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);

                String port = rowparams.getParam("port").getValue();
                // The port name comes from getPortName using the slot, board type and parsed port
                // number, the same call as in the no-subboard branch.
                String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
                operDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid).append("-").append(subboardName)
                        .append("-").append(portName).append(" ");
            } else {
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
                operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
            }
            // Example: slotid 2, subslotid 255, clockDomain 3 gives "2-<board>-<port name>
            // <clockDomain label>:<clockDomain_3 text> ".
            String clockDomain = rowparams.getParam("clockDomain").getValue();
            operDesc.append(resourceUtil.getString("clockDomain")).append(":")
                    .append(resourceUtil.getString("clockDomain_" + clockDomain)).append(" ");

        } else {
            // Without slotid the row must carry commonClock, whose value selects the
            // "commonClock_<value>" text.
            String commonClock = rowparams.getParam("commonClock").getValue();
            operDesc.append(resourceUtil.getString("commonClock")).append(":")
                    .append(resourceUtil.getString("commonClock_" + commonClock)).append(" ");

        }

        return operDesc.toString();
    }
}
