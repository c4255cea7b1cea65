/*
 * Reads integer dynamic attributes of a board, port or path on a network element, and works out a
 * port's signal type. The three attribute getters differ only in which of port and path they pass
 * to getDynAttr as null. getDynAttr finds the command name for the attribute in ATTR_NSCMD, fills
 * an operation with slot, port and path, sends it through TECommuNEMgr and parses the reply in
 * handleRet. getPortSignalType instead asks an OSGi-registered Iv8NetconfOperForSingle for logical
 * ports and maps the matching port's type through staticVendorToSignal.
 */
package com.huawei.nglct.nemgr.cache.impl;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nemgr.cache.ITEV8AttrsAdapter;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OT E9000 V8 单网元调用接口时 single 接口的动态属性查询接口.
 *
 */
public class TEV8AttrsAdapterForSingle implements ITEV8AttrsAdapter {
    private static final Logger logger = LoggerFactory.getLogger(TEV8AttrsAdapterForSingle.class);

    /**
     * Maps the attribute names the getters accept to the command names handed to
     * TECreateObjectFactory.getOperation; an attribute outside these five keys yields a null
     * command name.
     */
    private static final Map<String, String> ATTR_NSCMD = new HashMap<String, String>();

    /**
     * 类型VendorID转换成信号类型.
     */
    public static final Map<String, Integer> staticVendorToSignal = new HashMap<>();

    static {
        ATTR_NSCMD.put("W32BD_ATTR_SUBBDTYPE", "NSCMD_CFG_GET_SUBBDTYPE");
        ATTR_NSCMD.put("cPortMode", "NSCMD_CFG_GET_PORTMODE");
        ATTR_NSCMD.put("W32PORT_ATTR_OTN_ODUTSMODE", "NSCMD_CFG_GET_ODU_TSMODE");
        ATTR_NSCMD.put("cPortFlexrate", "NSCMD_CFG_GET_OXUCNSPEEDMODE");
        ATTR_NSCMD.put("W32PORT_ATTR_ST_SERVICETYPE", "NSCMD_CFG_GET_PAYLOADTYPE");

    }

    static {
        // Keys are the portType strings returned by the logical-port query; getPortSignalType
        // falls back to 1 for any key not listed here.
        staticVendorToSignal.put("cbwport", 6);
        staticVendorToSignal.put("ccport", 7);
        staticVendorToSignal.put("lcport", 8);
        staticVendorToSignal.put("ceport", 9);
        staticVendorToSignal.put("lbwport", 10);
        staticVendorToSignal.put("lcport_fixed", 11);
        staticVendorToSignal.put("voaport", 12);

        staticVendorToSignal.put("cfp4x10g", 16);
        staticVendorToSignal.put("cfp4x25g", 17);
        staticVendorToSignal.put("cfp4x28g", 22);
        staticVendorToSignal.put("cfp10x10g", 18);
        staticVendorToSignal.put("cxp10x10g", 19);


        // These two reuse existing codes, so otnfixlport resolves like lcport (8) and otnfixcport
        // like cbwport (6).
        staticVendorToSignal.put("otnfixlport", 8);
        staticVendorToSignal.put("otnfixcport", 6);

        staticVendorToSignal.put("qsfp4x28g", 24);
        staticVendorToSignal.put("qsfp4x10g", 25);
        staticVendorToSignal.put("qsfp4x25g", 29);
        staticVendorToSignal.put("lane8x56g", 39);
        staticVendorToSignal.put("lane4x112g", 38);
        staticVendorToSignal.put("lane4x56g", 37);
        staticVendorToSignal.put("sfp28port", 42);
    }

    /**
     * Shared by the three public getters; if no operation is built, it returns Result.FAILED() and
     * nothing is sent.
     */
    private Result<Integer> getDynAttr(int neid, int bigslot, Integer port, Integer path, String attr) {
        Operation oper = getCommonOper(neid, bigslot, port, path, attr);
        if (oper != null) {
            return sendCommand(neid, oper);
        }
        return Result.FAILED();
    }

    private Operation getCommonOper(int neid, int bigslot, Integer port, Integer path, String attr) {
        Operation oper = TECreateObjectFactory.getOperation(neid, ATTR_NSCMD.get(attr));
        if (oper != null) {
            // The slot is always set, and port and path only when non-null, so a board query sends
            // the slot alone and a path query sends all three.
            oper.getInput().setPartValue("slotid", String.valueOf(bigslot));
            if (port != null) {
                oper.getInput().setPartValue("port", String.valueOf(port));
            }
            if (path != null) {
                oper.getInput().setPartValue("path", String.valueOf(path));
            }
        }
        return oper;
    }

    private Result<Integer> sendCommand(int neid, Operation oper) {

        ArrayList<Operation> operList = new ArrayList<>();
        operList.add(oper);
        // Sends a one-element operation list; the reply is written back into the same Operation
        // object, which handleRet then reads.
        OperationResult ret = TECommuNEMgr.getInstance().sendCommand(neid,
                operList, 20, null);
        Result<Integer> result = new Result<>();
        // Keeps the communication code when sending fails, and the result then carries no value;
        // on success the whole Result is replaced by the one from handleRet.
        result.setErrcode(ret.retCode);
        if (ret.retCode == 0) {
            result = handleRet(oper);
        } else {
            logger.error("TEV8QueryAttrsUtil communication error,neid:" + neid);
        }
        return result;
    }

    private Result<Integer> handleRet(Operation oper) {
        // The first fault code of the first output is the device's answer code, and zero means the
        // attribute was read.
        int opcode = Integer.parseInt(oper.getOutput(0).getFault(0).getCode());
        Result<Integer> result = new Result<>(opcode);
        if (opcode == 0) {
            // The value is taken from the last part of the first output; for example, a last part
            // holding "3" gives result object 3.
            result.setResultObj(Integer.parseInt(oper.getOutput(0).getPart(oper.getOutput(0).getPartCount() - 1).getValue()));
        }
        return result;
    }


    @Override
    public Result<Integer> getBoardDynAttr(int devID, int bigSlotID, String attrName) {
        return getDynAttr(devID, bigSlotID, null, null, attrName);
    }


    @Override
    public Result<Integer> getPathDynAttr(int devID, int bigSlotID, int portID, int pathID, String attrName) {
        return getDynAttr(devID, bigSlotID, portID, pathID, attrName);
    }


    @Override
    public Result<Integer> getPortDynAttr(int devID, int bigSlotID, int portID, String attrName) {
        return getDynAttr(devID, bigSlotID, portID, null, attrName);

    }

    @Override
    public Result<Integer> getPortSignalType(int devID, int bigSlotID, int portID) {
        // Looks up the service reference on each call, so the service may appear or disappear
        // between calls.
        BundleContext context = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class).getBundleContext();
        ServiceReference ref = context.getServiceReference(Iv8NetconfOperForSingle.class.getName());
        // Starts as success with no value, so when no logical port matches, the caller gets
        // errcode 0 and a null result object.
        Result<Integer> result = new Result<>(0);
        if (ref != null) {
            Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) context.getService(ref);
            Result<?> qPort = netconfService.sendQueryLogicPort(devID, bigSlotID, portID);
            //处理查询逻辑端口的数据
            if (qPort.isSucess() && ((Result<?>) qPort).getResultObj() instanceof List) {
                List<Map<String, String>> resPort = (List<Map<String, String>>) qPort.getResultObj();
                for (Map<String, String> map : resPort) {
                    // Only entries whose position has exactly four "/"-separated fields with "255"
                    // as the third are considered; for example, "x/y/255/3" matches portID 3.
                    String[] position = map.get("position").split("/");
                    if (position.length != 4 || !position[2].equals("255")) {
                        continue;
                    }
                    if (Integer.parseInt(position[3]) == portID) {
                        String entVendorType = map.get("portType");
                        Integer sig = staticVendorToSignal.get(entVendorType);
                        if (sig == null) {
                            sig = 1;
                        }
                        result.setResultObj(sig);
                        // Stops at the first matching entry, so any later duplicates for the same
                        // port are ignored.
                        break;
                    }
                }
            } else {
                // A failed query, or a successful one whose result object is not a List, passes
                // the query's error code through unchanged.
                result.setErrcode(qPort.getErrcode());
            }
        } else {
            // No Iv8NetconfOperForSingle service is registered, so this fixed error code is
            // returned and no query is made.
            result.setErrcode(1090646019);
        }
        return result;
    }

}
