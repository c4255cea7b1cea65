/*
 * Supplies the operation-log text for an SNCP query by implementing the description hook of
 * TEQuerySNCPSuperBean, which has already stored the slot, the VLAN SNCP IDs and operObj from the
 * request.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.sncp_v2r6c01;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEPathManager;

import java.io.File;

public class TEQuerySNCPBean extends TEQuerySNCPSuperBean {
    /**
     * {@inheritDoc}
     */
    @Override
    protected String operationDescribtion() {
        StringBuffer operDesc = new StringBuffer();

        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // neid is inherited, and slotID is set by the parent's request parsing; the subrack part
        // is added only when this lookup returns a non-empty name.
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        int boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        
        StringBuffer filePath = new StringBuffer();
        String devVersion = configurDataMgr.getNE(neid).getDevPkgVersion();
        filePath.append(TEPathManager.PACKAGE_PATH).append(devVersion)
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("ip")
                .append(File.separator).append("ethernetInfo_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

        operDesc.append(operObj).append("-");
        if (!"".equals(subrackName)) {
            operDesc.append(subrackName).append("-");
        }
        // Example: operObj "Query", subrack "S1", slot part 3, board "B" and IDs {"5","6"} give
        // "Query-S1-3-B:VLANSNCPID:5  VLANSNCPID:6  ".
        operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotID)).append("-")
                .append(boardName).append(":");
        // vlansncpID is null until performBussinessProcess runs, so reading its length before then
        // throws NullPointerException.
        int len = vlansncpID.length;
        for (int i = 0; i < len; i++) {
            operDesc.append("VLANSNCPID").append(":").append(vlansncpID[i]).append("  ");
        }

        return operDesc.toString();
    }
}
