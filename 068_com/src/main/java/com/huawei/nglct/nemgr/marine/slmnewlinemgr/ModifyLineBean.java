package com.huawei.nglct.nemgr.marine.slmnewlinemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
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
 * bussiness for modify line
 * 
 */
public class ModifyLineBean extends TENEExplorerBean {
    /**
     * business process, delegated to the parent bean
     * 
     * @param neid: the ne id that owns the bussiness data
     * @param subFunc: the sub function object that is corresponding with the
     *            id in the bussiness data
     * @param inputData: the input data of the bussiness
     * @param memeryData: the bussiness output data that is used by the bussiness display
     * @param user: the user that performs the operation
     * @param ipAddress: the ip address of the client
     * @return the result of the parent bean's business process
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /*
     * (non-Javadoc)
     * @see
     * com.huawei.nglct.explorer.TENEExplorerBean#sendMessage(int)
     */
    @Override
    public int sendMessage(int neid) {
        // Only the first queued operation is sent, and operationList is then cut back to it
        // whatever the outcome.
        int retCode = 0;
        ArrayList firstOperationList = new ArrayList();
        firstOperationList.add(operationList.get(0));

        // A non-zero retCode is returned as is; otherwise the fault code decides the return value.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, firstOperationList, this.getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }
        // The fault code must be numeric or parseInt throws.
        String errorCode =
            ((Operation) firstOperationList.get(0)).getOutput(0).getFault(0).getCode();
        operationList.clear();
        operationList.addAll(firstOperationList);
        if (0 != retCode) {
            return retCode;
        }
        return Integer.parseInt(errorCode);
    }

    
    /* (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer strFilePath = new StringBuffer("marine")
            .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("slmlinemgr_u2kv1r3c00")
            .append(File.separator).append("slmlinemgr_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, strFilePath);
        // The parent detail text comes first, then one space, then the line fields.
        StringBuilder sbDetailStr = new StringBuilder(super.getDetailStr(rowparams)).append(' ');
        // Without lineID, or when the NE is unknown, only the parent text is returned.
        if (null != rowparams.getParam("lineID")) {
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null != ne) {
                String neName = ne.getNEName();
                sbDetailStr.append(res.getString("NE")).append(neName).append("; ");
                int lineid = Integer.parseInt(rowparams.getParam("lineID").getValue());
                sbDetailStr.append(res.getString("LINE_ID")).append(lineid).append("; ");

                if (rowparams.getParam("pluSlot") != null) {
                    // Each slot is shown as <NE name>-<slot>, so slot 3 on NE "A" reads "A-3".
                    String pluMap = neName + "-" + Integer.parseInt(rowparams.getParam("pluSlot").getValue());
                    sbDetailStr.append(res.getString("PLU_MAP")).append(pluMap).append("; ");
                }

                if (rowparams.getParam("lduSlot") != null) {
                    String lduMap = neName + "-" + Integer.parseInt(rowparams.getParam("lduSlot").getValue());
                    sbDetailStr.append(res.getString("LDU_MAP")).append(lduMap).append("; ");
                }
                
                if (rowparams.getParam("lmuSlot") != null) {
                    String lmuMap = neName + "-" + Integer.parseInt(rowparams.getParam("lmuSlot").getValue());
                    sbDetailStr.append(res.getString("LMU_MAP"))
                    .append(lmuMap).append("; ");
                }

                if (rowparams.getParam("lasSlot") != null) {
                    int lasSlot = Integer.parseInt(rowparams.getParam("lasSlot").getValue());
                    // lasPort is read without a null check, so a row with lasSlot must also carry
                    // lasPort.
                    String lasPort = rowparams.getParam("lasPort").getValue();
                    // Gives <NE>-<slot>-LAS-<port>, so slot 2 and port 1 on "A" read "A-2-LAS-1".
                    String loaMap = neName + "-" + lasSlot + "-LAS-" + lasPort;
                    sbDetailStr.append(res.getString("LOA_MAP")).append(loaMap).append("; ");
                }
                if (rowparams.getParam("rauSlot") != null) {
                    String rauMap = neName + "-" + Integer.parseInt(rowparams.getParam("rauSlot").getValue());
                    sbDetailStr.append(res.getString("RAU_MAP")).append(rauMap).append("; ");
                }
            }
        }
        return sbDetailStr.toString();
    }
}
