/*
 * Query counterpart of the modify bean: it pulls the slot number out of the request before
 * delegating to the common log-writing bean. It then gives that base class a board-only detail
 * text and a list of error codes. getDetailInfo reads slotID, so performBussinessProcess must run
 * first for the board name to match the request.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.vlangroup;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TEQueryVlangroupBean extends TECommonWriteLogBean {
    /**
     * Slot taken from the request; stays -1 until a "slotID" parameter is seen.
     */
    private int slotID = -1;
    private String operObj = "";
    //资源文件
    private TEResourceUtil res = null;
    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc subFunc, 
            Datainterface inputDataPort, Datainterface sessionPort, String usrStr, 
            String remoteAddr) {
        // Skips index 0 of each row; the last case-insensitive "slotID" wins, and a non-numeric
        // value throws NumberFormatException before the parent is called.
        RowParams[] rParams = inputDataPort.getBussinessParams().getRowParams();
        int len = rParams.length;
        int paraCnt;
        for (int i = 0; i < len; i++) {
            Param[] params = rParams[i].getParam();
            paraCnt = params.length;
            for (int j = 1; j < paraCnt; j++) {
                String key = params[j].getName();
                String value = params[j].getValue();
                if (key.equalsIgnoreCase("slotID")) {
                    slotID = Integer.parseInt(value);
                } 
            }
        }
        return super.performBussinessProcess(neId, subFunc, inputDataPort, sessionPort, usrStr, 
                remoteAddr);
    }

	/**
	 * Returns true on every call.
	 */
	protected boolean isSingletonLog() {
        return true;
    }

    /**
     * Ignores rParams and yields only "<board label>:<shelf board name> " for slotID. The label
     * comes from the language-specific vlangroup resource, which this method loads into res.
     */
    public String getDetailInfo(RowParams[] rParams) {
        // operDesc
        StringBuffer operDesc = new StringBuffer();
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();
        String SERVICE_OAM_RES = "ip" + File.separator + "ngwdm"
                + File.separator + "res" + File.separator + "vlangroup"
                + File.separator + "vlangroupres_"
                + TESysManagerBean.getInstance().getlanguage() + ".ini";
        // res
        res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
        // filePath
        StringBuffer filePath = new StringBuffer(19);
        String devVersion = configurDataMgr.getNE(neid).getDevPkgVersion();
        filePath.append(TEPathManager.PACKAGE_PATH).append(devVersion).append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH);
        filePath.append("ip").append(File.separator).append("vlangroupres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        operDesc.append(res.getString("board")).append(':');
        operDesc.append((TEBoardUtil.getShelfBoardName(neid, slotID))).append(
                ' ');
        return operDesc.toString();
    }

    /**
     * Builds a new list on each call holding the single code 38662.
     */
    @Override
	public ArrayList getFilterErrorCodeList() {
        ArrayList lErrList = new ArrayList();
        lErrList.add(38662);
        return lErrList;
    }
}
