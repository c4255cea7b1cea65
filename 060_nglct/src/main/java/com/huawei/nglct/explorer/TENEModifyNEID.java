/*
 * Changes an NE's ID. performBussinessProcess derives the new physical ID from the base and
 * extended IDs in the input, and refuses it when an NE with that physical ID already exists. For
 * V8 hosts, sendMessage sends the change through the Iv8NetconfOperForSingle OSGi service and
 * copies the result into the operation's first fault; other hosts use the superclass path. After a
 * successful reply, handleMessage stores the new ID as the NE's real ID, remaps the logical ID in
 * the communication manager and logs the NE in again. The neID and logicNEID fields carry the IDs
 * between these calls, so performBussinessProcess must run first on the same instance.
 */
package com.huawei.nglct.explorer;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.nemgr.TELCTNEListMgrImpl;
import com.huawei.nglct.nelistxml.TENEListXMLManager;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

public class TENEModifyNEID extends TENEExplorerBean {
    /**
     * Physical NE ID computed from the input's base and extended IDs; it is -1 until
     * performBussinessProcess reads a row.
     */
    int neID = -1;

    /**
     * Logical NE ID taken from the input rows; it falls back to the performBussinessProcess
     * argument when the input has no rows.
     */
    int logicNEID = -1;

    @Override
    public int sendMessage(int neid, ArrayList operationList) {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        if (TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion())) {
            // The service is looked up from the OSGi registry on each call; without a registered
            // service, the V8 path returns the error code below and sends nothing.
            BundleContext context = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class).getBundleContext();
            ServiceReference ref = context.getServiceReference(Iv8NetconfOperForSingle.class.getName());
            if (ref != null) {
                // The first operation is read before the size check, so this path needs a
                // non-empty list. Only a list of exactly one operation named NSCMD_CM_SET_NEID is
                // sent, with spaces around the name ignored.
                Operation oper = (Operation) operationList.get(0);
                if (operationList.size() == 1 && oper.getName().trim().equals("NSCMD_CM_SET_NEID")) {
                    Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) context.getService(ref);
                    // Sends the logical and new physical IDs stored by performBussinessProcess;
                    // the return of 0 only means the command was issued, and the outcome travels
                    // in the operation's fault.
                    Result<String> err = netconfService.sendMergeDcnSiteCommand(logicNEID, neID, null);
                    parseRpcErrorAndFillToOper(err, oper);
                    return 0;
                }
            }
            // Any V8 request that is not the single ID-setting command, or that finds no service,
            // gets this fixed error code and is not passed to the superclass.
            return 1090605056;
        }
        return super.sendMessage(neid, operationList);
    }

    /**
     * Writes the service result as fault 0 of output 0. Success becomes code "0" with the text
     * resource for 0; failure uses the service error code and casts the result object to the
     * message string.
     */
    private void parseRpcErrorAndFillToOper(Result<String> err, Operation oper) {
        Fault ft = new Fault();
        String erCode = "";
        String erStr = "";
        if (err.isSucess()) {
            erCode = String.valueOf(0);
            erStr = TEErrorResourceUtil.getErrCodeResWithDot(0);
        } else {
            erCode = String.valueOf(err.getErrcode());
            erStr = (String) err.getResultObj();
        }
        ft.setCode(erCode);
        ft.setValue(erStr);
        oper.getOutput(0).setFault(0, ft);
    }

    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {

        logicNEID = neID;
        int baseNEID = -1;
        int expendNEID = -1;
        BussinessParams bussinessParams = inputData.getBussinessParams();
        // Each row overwrites the three IDs and the computed physical ID, so with several rows
        // only the last one counts; a non-numeric value throws NumberFormatException out of this
        // method.
        int size = bussinessParams.getRowParamsCount();
        for (int i = 0; i < size; i++) {
            RowParams rowParam = bussinessParams.getRowParams(i);
            Param param = rowParam.getParam("neid");
            logicNEID = new Integer(param.getValue());
            param = rowParam.getParam("baseid");
            baseNEID = new Integer(param.getValue());
            param = rowParam.getParam("eid");
            expendNEID = new Integer(param.getValue());
            this.neID = TENEListUtils.getNEID(baseNEID, expendNEID);
        }
            
        boolean conflicting = false;
        // The parameter neID hides the field, so the computed physical ID is read through
        // this.neID.
        TENE tNE = TENEListMgr.getInstance().getPhyNE(this.neID);
        // Any NE already registered under the new physical ID makes the request a conflict,
        // answered with a fresh output that carries only the error message.
        if (null != tNE) {
            conflicting = true;
        }

        if (conflicting) {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090781210));
            return outputData;
        } else {
            // The superclass receives the caller's neID argument, not the computed physical ID.
            return super.performBussinessProcess(neID, subFunc, inputData, memeryData, user, ipAddress);
        }
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        super.handleMessage(neid, operationList, subfunc);

        Operation oper = (Operation) operationList.get(0);
        Output out = oper.getOutput(0);
        // Success means the first output has no fault array or its first fault code is "0", as
        // written by parseRpcErrorAndFillToOper on the V8 path.
        if (out.getFault() == null || out.getFault() != null && "0".equals(out.getFault(0).getCode())) {

            // 修改成功之后，重新登录
            try {
                // The three-second pause comes before any local state changes; an interrupt is
                // logged and the update continues.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                TELogFactory.getNormalLogger().info("modify NEID, sleep ");
            }
            // Stores the new physical ID under realNEID in the NE list file entry for the neid
            // argument, before the in-memory NE is updated.
            TENEListXMLManager.setNeListInfoKeyValue(TELCTNEListMgrImpl.NELIST_PATH, neid, "realNEID",
                String.valueOf(neID));
            TENE ne = TENEListMgr.getInstance().getNE(logicNEID);
            ne.setRealNEID(neID);
            // Drops the communication manager's entry for the logical ID, then maps the new
            // physical ID to that logical ID; both calls use the IDs stored by
            // performBussinessProcess, not the neid argument.
            TENECommMgr.getInstance().deleteNEID(logicNEID);
            TENECommMgr.getInstance().putLogicNEID(neID, logicNEID);

            // Logs in again with the NE's current user and password; a non-zero result sets its
            // log status to 0 and its alarm level to -1.
            int result = ne.login(ne.getCurUser(), ne.getCurUserPassword(), 0);
            if (result != 0) {
                TELogFactory.getNormalLogger().info("Login Fault!");
                ne.setLogStatus(0);

                ne.setCurTopLevelAlm(-1);
            } else {
                TELogFactory.getNormalLogger().info("Login Success!");
            }
        }
    }

}
