/*
 * Modifies a line's probe and loading wavelength settings. Only the first queued operation is
 * sent, and operationList is cut to that operation whatever the outcome. A non-zero transport code
 * is returned as is; otherwise the parsed fault code is returned. getDetailStr writes the row's
 * band and index values into a localized log text.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * bussiness for modify wavelength
 *
 */
public class ModifyWaveLenBean extends TENEExplorerBean {

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#sendMessage(int)
     */
    @Override
    public int sendMessage(int neid) {
        int retCode = 0;
        ArrayList firstOperList = new ArrayList();
        // operationList must hold at least one entry, or get(0) throws IndexOutOfBoundsException.
        firstOperList.add(operationList.get(0));
        // A non-zero retCode is returned as is; otherwise the fault code decides the return value.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, firstOperList, this.getTimeOut());
        // If sendCommand returns null, retCode stays 0, so the fault code decides the result.
        if (null != result) {
            retCode = result.retCode;
        }
        // The list is trimmed before the codes are checked, so any queued operation after the
        // first is dropped on both success and failure.
        operationList.clear();
        operationList.addAll(firstOperList);
        if (0 != retCode) {
            return retCode;
        }
        // The fault code is read only after a zero transport code, and it must be numeric for
        // parseInt.
        String errorCode = ((Operation) firstOperList.get(0)).getOutput(0).getFault(0).getCode();
        return Integer.parseInt(errorCode);
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // Builds the resource file path from a fixed folder and prefix plus the current language,
        // with an ".ini" suffix.
        StringBuffer filePath = new StringBuffer("marine").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("slmlinemgr_u2kv1r3c00")
            .append(File.separator).append("slmlinemgr_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        // The text starts with the parent bean's text and a space.
        StringBuilder detailStr = new StringBuilder(super.getDetailStr(rowparams)).append(' ');
        // Without lineID, or when the NE is not in the NE list, nothing more is appended.
        if (null != rowparams.getParam("lineID")) {
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null != ne) {
                String neName = ne.getNEName();
                detailStr.append(res.getString("NE")).append(neName).append("; ");
                // lineID must be an integer string, or parseInt throws.
                int lineid = Integer.parseInt(rowparams.getParam("lineID").getValue());
                detailStr.append(res.getString("LINE_ID")).append(lineid).append("; ");
                
                // Band and index values are appended as given, without parsing.
                if (rowparams.getParam("probeWaveBand") != null) {
                    String probeWaveBand = rowparams.getParam("probeWaveBand").getValue();
                    detailStr.append(res.getString("probeWaveType"))
                    .append(probeWaveBand).append("; ");
                }
                
                if (rowparams.getParam("probeWaveIndex") != null) {
                    String probeWaveIndex = rowparams.getParam("probeWaveIndex").getValue();
                    detailStr.append(res.getString("probeWaveNo"))
                    .append(probeWaveIndex).append("; ");
                }

                if (rowparams.getParam("loadingWaveBand") != null) {
                    String loadingWaveBand = rowparams.getParam("loadingWaveBand").getValue();
                    detailStr.append(res.getString("loadingWaveType"))
                    .append(loadingWaveBand).append("; ");
                }
                
                if (rowparams.getParam("loadingWaveIndex") != null) {
                    String loadingWaveIndex = rowparams.getParam("loadingWaveIndex").getValue();
                    // Unlike the other parts, no "; " follows this value.
                    detailStr.append(res.getString("loadingWaveNo"))
                    .append(loadingWaveIndex);
                    // The extra indexes are appended only when all three are present, as a comma
                    // list. For example, "3" plus 4, 5 and 6 gives "3,4,5,6". If any one is
                    // missing, only the first index is shown.
                    if (rowparams.getParam("loadingWaveIndex2") != null && 
                        rowparams.getParam("loadingWaveIndex3") != null &&
                        rowparams.getParam("loadingWaveIndex4") != null) {
                        detailStr.append(",");
                        detailStr.append(rowparams.getParam("loadingWaveIndex2").getValue()).append(",");
                        detailStr.append(rowparams.getParam("loadingWaveIndex3").getValue()).append(",");
                        detailStr.append(rowparams.getParam("loadingWaveIndex4").getValue());
                    }
                }
            }
        }
        // With only lineID and a known NE, the text holds just the NE name and line id.
        return detailStr.toString();
    }
}
