/*
 * Modifies a span of a line. The first queued operation is sent alone, and only when both its
 * transport code and its fault code are 0 is a second batch sent, made of the queued operations
 * with a fixed command id. The shared operationList is trimmed to what was actually sent, except
 * when the first send fails only by fault code. getDetailStr turns one row's span parameters into
 * a localized text, scaling stored integers to decimals.
 */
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
import java.util.List;

/**
 * bussiness for modify span
 * 
 */
public class ModifySpanBean extends TENEExplorerBean {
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
        // Delegates entirely to the parent bean.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#sendMessage(int)
     */
    @Override
    public int sendMessage(int neid) {
        // If sendCommand returns null, retCode stays 0 and the fault code alone decides the
        // result.
        int retCode = 0;
        ArrayList firstOperList = new ArrayList();
        // operationList must not be empty, or get(0) throws IndexOutOfBoundsException.
        firstOperList.add(operationList.get(0));
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, firstOperList, this.getTimeOut());
        if (null != result) {
            retCode = result.retCode;
        }
        // The first fault of the first output is read after the send and must be numeric for the
        // parseInt below.
        String errorCode = ((Operation) firstOperList.get(0)).getOutput(0).getFault(0).getCode();
        if (retCode == 0) {
            // retCode is replaced by the parsed fault code, so the returned value is either the
            // transport code or the fault code. For example, transport 0 with fault "7" returns 7.
            retCode = Integer.parseInt(errorCode);
            if (retCode == 0) {
                // A failed second send does not change the value returned here; it is recorded
                // only in the second batch's fault codes.
                sendSecondCmd(firstOperList);
            }
        } else {
            // This branch runs only on a non-zero transport code. When the transport succeeds but
            // the fault code is non-zero, operationList is left as it was.
            operationList.clear();
            operationList.addAll(firstOperList);
        }
        
        return retCode;
    }

    /**
     * send second operation
     * @param firstOperList first operation cmd list
     */
    public void sendSecondCmd(List firstOperList) {
        int retCode = 0;
        ArrayList secondOperList = new ArrayList();
        // Operations whose getCmdid equals this value form the second batch.
        int cmdid = 0x76CA;
        addSecondOperation(secondOperList, cmdid);

        // If no operation matches, operationList keeps only the first operation.
        if (secondOperList.isEmpty()) {
            operationList.clear();
            operationList.addAll(firstOperList);
        }
        else {
            // The batch is sent in one call and its retCode is used directly.
            retCode = TENECommMgr.getInstance().sendCommand(neid, secondOperList,
                this.getTimeOut()).retCode;
            // Each second-batch operation's first fault gets the transport code as text. For
            // example, retCode 4 becomes "4".
            if (0 != retCode) {
                int len = secondOperList.size();
                for (int i = 0; i < len; i++) {
                    ((Operation) secondOperList.get(i)).getOutput(0).getFault(0).setCode(
                        retCode + "");
                }
            }
            // The final list is the first operation followed by the second batch, in that order.
            operationList.clear();
            operationList.addAll(firstOperList);
            operationList.addAll(secondOperList);
        }
    }

    /**
     * add second operation to the second operation list
     * @param secondOperationList the second operation list
     * @param cmdid the operation id
     */
    public void addSecondOperation(List secondOperationList, int cmdid) {
        // Scans the whole current operationList in order and appends each operation whose command
        // id matches.
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            Operation oper = (Operation) operationList.get(i);
            int cmdCode = oper.getCmdid();
            if (cmdCode == cmdid) {
                secondOperationList.add(oper);
            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#getDetailStr(com.huawei.nglct.common.datainterface.RowParams)
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // Builds the resource path from a fixed folder and prefix plus the current language, with
        // an ".ini" suffix.
        StringBuffer filePath = new StringBuffer("marine")
            .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("slmlinemgr_u2kv1r3c00")
            .append(File.separator).append("slmlinemgr_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuilder strDetail = new StringBuilder(super.getDetailStr(rowparams)).append(' ');
        // Without lineID, or with an unknown NE, only the parent text and a space are returned.
        if (null != rowparams.getParam("lineID")) {
            TENE ne = TENEListMgr.getInstance().getNE(neid);
            if (null != ne) {
                String neName = ne.getNEName();
                strDetail.append(res.getString("NE")).append(neName).append("; ");
                // lineID must be an integer string, or parseInt throws.
                int lineid = Integer.parseInt(rowparams.getParam("lineID").getValue());
                strDetail.append(res.getString("LINE_ID")).append(lineid).append("; ");

                if (rowparams.getParam("spanNum") != null) {
                    int spanNum = Integer.parseInt(rowparams.getParam("spanNum").getValue());
                    strDetail.append(res.getString("SEGMENT_NUM")).append(
                        spanNum).append("; ");
                }

                if (rowparams.getParam("spanNo") != null) {
                    // spanNo is labeled as the segment id, while spanNum above is the segment
                    // count. Both are parsed as ints.
                    int spanNum = Integer.parseInt(rowparams.getParam("spanNo").getValue());
                    strDetail.append(res.getString("SEGMENT_ID")).append(spanNum).append("; ");
                }

                if (rowparams.getParam("fiberType") != null) {
                    String fiberType = rowparams.getParam("fiberType").getValue();
                    strDetail.append(res.getString("fiberType")).append(fiberType).append("; ");
                }

                if (rowparams.getParam("refractiveRate") != null) {
                    String refractiveRate = rowparams.getParam("refractiveRate").getValue();
                    // Divided by 1000. For example, "1468" gives 1.468.
                    float fRefractiveRate = Float.parseFloat(refractiveRate) / 1000.f;
                    strDetail.append(res.getString("refractiveRate")).append(fRefractiveRate).append("; ");
                }

                if (rowparams.getParam("attenuation") != null) {
                    String attenuation = rowparams.getParam("attenuation").getValue();
                    // Divided by 100. For example, "25" gives 0.25.
                    float fAttenuation = Float.parseFloat(attenuation) / 100.f;
                    strDetail.append(res.getString("attenuation")).append(fAttenuation).append("; ");
                }

                if (rowparams.getParam("fiberLength") != null) {
                    String fiberLength = rowparams.getParam("fiberLength").getValue();
                    // Divided by 10. For example, "503" gives 50.3.
                    float fFiberLength = Float.parseFloat(fiberLength) / 10.f;
                    strDetail.append(res.getString("fiberLength")).append(fFiberLength).append("; ");
                }
            }
        }

        // Each part ends with "; ", in the order the parameters are checked.
        return strDetail.toString();
    }
}
