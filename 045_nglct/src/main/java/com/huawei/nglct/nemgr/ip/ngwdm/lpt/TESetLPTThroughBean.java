/*
 * Turns each row of the input into device commands that create or delete pass-through links
 * between a board port and a VCTRUNK. performBussinessProcess stores the element id, sub-function
 * and input in inherited fields. It then builds the command list with convertToOperation, which
 * calls setOperaion once per link end or direction. The list is kept in the inherited
 * operationList and the result goes into outputData. The neid field must be set before
 * convertToOperation runs, because setOperaion reads it to create each command.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.lpt;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

import org.slf4j.Logger;

public class TESetLPTThroughBean extends TENEExplorerBean {

    /**
     * 其片内命令为创建透传链路
     */
    private static final int NSCMD_ETHN_SET_LPTLINK = 30762;

    /**
     * 其片内命令是删除透传链路
     */
    private static final int NSCMD_ETHN_DEL_LPTLINK = 30763;

    private static Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress) {
        try {

            // These inherited fields are set first because the shared send and handle logic, and
            // setOperaion, read them rather than the parameters.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;

            this.operationList = convertToOperation(subFunc, inputData);

            // A zero result is success and leads to handleMessage. Any other code is turned into a
            // localized error message on a fresh outputData.
            int result = sendMessage(neid);

            outputData = new Datainterface();
            if (result == 0) {
                handleMessage(neid, operationList, subFunc);
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

        } catch (Exception e) {
            // The failure is only logged, and whatever outputData holds at that point is returned.
            log.error("TESetLPTThroughBean.performBussinessProcess() fail!", e);
        }
        return outputData;
    }

    private ArrayList convertToOperation(SubFunc subFunc, Datainterface inputData) {

        BussinessParams businessparams = inputData.getBussinessParams();

        RowParams rowparams = null;

        ArrayList operationList = new ArrayList();

        String lptThrough = null;
        String direction = null;
        String port = null;
        String vcTrunkStr = null;
        String vcTrunk = null;
        String slotid = null;

        int len = businessparams.getRowParamsCount();

        for (int i = 0; i < len; i++) {
            rowparams = businessparams.getRowParams(i);
            slotid = rowparams.getParam("slotid").getValue();
            lptThrough = rowparams.getParam("lptThrough").getValue();
            direction = rowparams.getParam("direction").getValue();
            port = rowparams.getParam("port").getValue();
            vcTrunkStr = rowparams.getParam("vcTrunk").getValue();
            // Devices number VCTRUNKs from 32768, so a row value of "1" is sent as "32769".
            vcTrunk = String.valueOf(Integer.parseInt(vcTrunkStr) + 32768);

            // Deleting needs two commands per row: one naming only the port and one naming only
            // the VCTRUNK.
            if (lptThrough.equals("0")) // 删除链路
            {
                operationList.add(setOperaion(slotid, port, "", NSCMD_ETHN_DEL_LPTLINK));
                operationList.add(setOperaion(slotid, "", vcTrunk, NSCMD_ETHN_DEL_LPTLINK));
            } else {
                // Two-way adds one link from port to VCTRUNK and one from VCTRUNK to port. Value
                // "2" adds only the port-to-VCTRUNK link. Any other value adds only the reverse
                // link.
                if (direction.equals("1")) { // 如果是双向
                    operationList.add(setOperaion(slotid, port, vcTrunk, NSCMD_ETHN_SET_LPTLINK));
                    operationList.add(setOperaion(slotid, vcTrunk, port, NSCMD_ETHN_SET_LPTLINK));
                } else if (direction.equals("2")) { // 下入上出
                    operationList.add(setOperaion(slotid, port, vcTrunk, NSCMD_ETHN_SET_LPTLINK));
                } else // 上入下出
                {
                    operationList.add(setOperaion(slotid, vcTrunk, port, NSCMD_ETHN_SET_LPTLINK));
                }
            }
        }
        return operationList;
    }

    private Operation setOperaion(String slotid, String port, String vcTrunk, int cmdCode) {
        Operation oper = null;

        try {
            oper = TECreateObjectFactory.getOperation(neid, cmdCode);
            Input input = oper.getInput();
            Part part = null;
            if (NSCMD_ETHN_DEL_LPTLINK == cmdCode) {
                part = input.getPart("slotid");
                part.setValue(slotid);
                // An empty port string is what marks the VCTRUNK half of a delete pair, so exactly
                // one of the two key parts is filled.
                if (!port.equals("")) {
                    part = input.getPart("port");
                    part.setValue(port);
                } else {
                    part = input.getPart("vcTrunk");
                    part.setValue(vcTrunk);
                }
            } else if (NSCMD_ETHN_SET_LPTLINK == cmdCode) {
                part = input.getPart("slotid");
                part.setValue(slotid);
                part = input.getPart("port");
                part.setValue(port);
                part = input.getPart("portNum");
                // Each create command links exactly one port to its responding end.
                part.setValue("1");
                part = input.getPart("responPort");
                part.setValue(vcTrunk);
            }
        } catch (Exception e) {
            // On failure the error is logged and oper is returned as it stands, which is null if
            // the factory call failed.
            log.error("TESetLPTThroughBean:Parse QX fail!", e);
        }

        return oper;
    }
}
