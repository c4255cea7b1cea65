/*
 * Builds and sends the network-element commands that set up, start, tear down and record the
 * status of an autotest instance and its test flows. CrAndConfigTestCase turns a TETestInstance
 * and its TETestFlow list into one transaction through buildStartOperList, and startY1564Test
 * starts the instance with a separate command. delAllTestConfOnNE, reached through both
 * rollBackInstance overloads, stops and removes the configuration in two batches. User values pass
 * through getValidQxValue, which swaps invalid values for entries in the shared DEFAULT_VALUE_MAP.
 * Reflector instances (SAP role 2) get a reduced command set, and a full reflector is treated
 * separately when flows are associated and deleted.
 */
package com.huawei.nglct.nemgr.ptn.y1564.util;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestFlow;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;
import com.huawei.nglct.util.convertor.IPAddressUtil;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Holds only static state and static methods, so every caller shares the two lookup maps filled in
 * the static block.
 */
public class TEY1564StartUtil {
    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Fallback values keyed as "COMMAND.partName", for example
     * "NSCMD_ETH_SRV_SET_AUTOTEST_TIME.confDuration". getValidQxValue reads it with the same key
     * format, so a key is used only if its command and part names match exactly.
     */
    private static final Map<String, String> DEFAULT_VALUE_MAP = new HashMap<String, String>();

    /**
     * Translates a flow's priority type into the colorMode part value sent to the device. Only 2,
     * 3 and 4 are mapped, and buildStartOperList handles -1 before it looks here.
     */
    private static final Map<Integer, Integer> COLORMODE_VALUE_MAP;
    static {
        // The map is filled once when the class loads and never changed afterwards, so reads from
        // several threads see the same values.
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_CREATE_AUTOTEST_INS.ageTime", "0");

        // The two duration defaults are used only for non-reflector instances, because reflectors
        // never get the time command.
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_TIME.confDuration", "10");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_TIME.perDuration", "15");

        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_SWAPOP.swapOp", "3");

        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_PKG_SIZE.packetNum", "1");
        // packetList is a hex string and is sent as it stands when the instance's packet-size
        // string is invalid. It is not converted the way user sizes are.
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_PKG_SIZE.packetList", "00000200");

        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.dstMacAddr", "FFFFFFFFFFFF");

        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.srcMacAddr", "000000000001");

        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.svlan", "65535");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.dei", "0");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.cvlan", "65535");

        // The IP defaults are already in numeric form because a valid IP string is converted to a
        // long before it is sent. The default therefore has to match that form.
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.dstIp", "3221225473");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.srcIp", "3221225474");

        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.dstUdpPort", "7");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.srcUdpPort", "49184");

        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.jumpType", "0");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.jumpPos", "1");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.jumpRg", "1");

        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_PASS_INFO.flr", "100");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_PASS_INFO.ftd", "1000000");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_PASS_INFO.fdv", "1000");

        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_FLOW_POLICY.status", "0");

        // cir and pir are divided by 1000 before sending, so this default of 1000 goes out as 1.
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_BINDWIDTH.cir", "1000");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_BINDWIDTH.pir", "1000");

        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_COLORMODE.colorMode", "0");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_COLORMODE.greenLow", "0");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_COLORMODE.greenHigh", "0");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_COLORMODE.yellowLow", "0");
        DEFAULT_VALUE_MAP.put("NSCMD_ETH_SRV_SET_AUTOTEST_COLORMODE.yellowHigh", "0");

        // Example: a flow with priority type 3 sends colorMode 1, and type 4 sends 2.
        COLORMODE_VALUE_MAP = new HashMap<Integer, Integer>();
        COLORMODE_VALUE_MAP.put(2, 3);
        COLORMODE_VALUE_MAP.put(3, 1);
        COLORMODE_VALUE_MAP.put(4, 2);
    }

    /**
     * Starts a configured instance with one stand-alone command. It returns the transport error if
     * sending fails, otherwise the fault code of that command, so 0 means the device accepted it.
     * Call it only after CrAndConfigTestCase has created the instance.
     */
    public static int startY1564Test(TETestInstance instance) {
        int retCode = 0;
        Operation oper = TECreateObjectFactory.getOperation(instance.getDevID(), "NSCMD_ETH_START_INS_AUTOTEST");
        if (oper == null) {
            LOGGER.error("StartTestCase Flow QX is null.");
            // Returned when no operation could be created for this device and command name;
            // nothing is sent.
            return 1090605056;
        }
        List<Operation> operList = new ArrayList<Operation>();
        Input input = oper.getInput();
        input.setPartValue("instanceID", String.valueOf(instance.getInstanceID()));
        operList.add(oper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(instance.getDevID(), operList, 20);
        // A nonzero transport retCode means the command may never have reached the device. Its
        // fault is not read in that case, because the output may not be filled.
        if (result.retCode != 0) {
            LOGGER.error("send StartTestCase QX failed! retCode is " + result.retCode);
            retCode = result.retCode;
            return retCode;
        } else {
            // The device's answer comes back as a string fault code in the first output. A
            // non-numeric value would throw NumberFormatException here.
            int operResult = Integer.valueOf(oper.getOutput(0).getFault(0).getCode());
            if (operResult != 0) {
                retCode = operResult;
            }
        }
        return retCode;
    }

    /**
     * Creates the instance, its flows and their settings on the device in one transaction. The
     * operations from buildStartOperList are wrapped between a begin command and a commit command
     * and sent together. It returns the transport error, otherwise the commit's fault code, or 0
     * when there was nothing to send.
     */
    public static int CrAndConfigTestCase(TETestInstance instance, List<TETestFlow> flows) {
        int retCode = 0;
        int neID = instance.getDevID();
        List<Operation> operList = buildStartOperList(instance, flows);

        // buildStartOperList always adds at least the create-instance and association commands, so
        // this guard only skips sending for an empty list.
        if (!operList.isEmpty()) {
            Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_TRANSACTION_BEGIN");
            // Begin must come first and commit last so the device applies the whole set together.
            // The commit's position is relied on below.
            operList.add(0, oper);
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_TRANSACTION_COMMIT");
            operList.add(oper);
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 20);
            if (result.retCode != 0) {
                retCode = result.retCode;
            } else {
                // Only the commit's fault is checked. A failure in an earlier command is expected
                // to show up through the commit result rather than being read one by one.
                Operation lastOper = operList.get(operList.size() - 1);
                int operResult = Integer.valueOf(lastOper.getOutput(0).getFault(0).getCode());
                if (operResult != 0) {
                    retCode = operResult;
                }
            }
        }
        return retCode;
    }

    /**
     * Undoes CrAndConfigTestCase for the given flows by collecting their IDs and delegating to
     * delAllTestConfOnNE. It returns that method's code.
     */
    public static int rollBackInstance(TETestInstance instance, List<TETestFlow> flows) {

        List<Long> flowIDs = new ArrayList<Long>(flows.size());

        for (TETestFlow flow : flows) {
            flowIDs.add(Long.valueOf(flow.getTestFlowId()));
        }
        return delAllTestConfOnNE(instance, flowIDs);
    }

    /**
     * Removes an instance and its flows from the device in two batches. The first batch stops the
     * test (non-reflectors only) and sends the association command with zero flows. The second
     * deletes the instance and, unless this is a full reflector, each listed flow. The second
     * batch is sent only if the first reported no transport error and a fault code of 0 for every
     * operation.
     */
    public static int delAllTestConfOnNE(TETestInstance instance, List<Long> flowIDs) {
        int retCode = 0;

        // A full reflector that another instance is still running on is left untouched. The method
        // returns 0 so the caller does not treat the skip as a failure.
        if (isReflector(instance) && instance.getIsFullRef() == 1) {
            if (TEY1564DBManager.isRefRunningByOther(instance)) {
                LOGGER.error("reflector being used, abort rollback! " + instance.toString());
                return retCode;
            }
        }
        int neID = instance.getDevID();
        List<Operation> operList = new ArrayList<Operation>();
        Operation oper = null;
        // Reflectors were never started by startY1564Test, so no stop command is sent for them.
        if (!isReflector(instance)) {
            oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ETH_STOP_INS_AUTOTEST");
            oper.getInput().setPartValue("instanceID", String.valueOf(instance.getInstanceID()));
            operList.add(oper);
        }

        // flowNum 0 with an all-zero list replaces the instance's flow association with an empty
        // one before the deletes in the second batch.
        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ETH_SRV_CREATE_ASS");
        oper.getInput().setPartValue("autoFlg", String.valueOf(0));
        oper.getInput().setPartValue("instanceID", String.valueOf(instance.getInstanceID()));
        oper.getInput().setPartValue("flowNum", String.valueOf(0));
        oper.getInput().setPartValue("flowList", "00000000");
        operList.add(oper);

        OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operList, 20);
        if (result.retCode != 0) {
            retCode = result.retCode;
            return retCode;
        }

        // Every command's fault is checked, and the first nonzero code ends the method before
        // anything is deleted.
        for (Operation tempOper : operList) {
            int operResult = Integer.valueOf(tempOper.getOutput(0).getFault(0).getCode());
            if (operResult != 0) {
                retCode = operResult;
                return retCode;
            }
        }

        // The list is reused for the second batch. It must be cleared so that the first batch's
        // commands are not sent again.
        operList.clear();

        oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ETH_SRV_DEL_AUTOTEST_INS");
        oper.getInput().setPartValue("instanceID", String.valueOf(instance.getInstanceID()));
        operList.add(oper);


        // A full reflector was associated with 0xffff rather than with individual flows, so its
        // flow IDs are not deleted here. Every other instance deletes each ID in flowIDs,
        // including duplicates if any are passed.
        if (!isReflector(instance) || instance.getIsFullRef() != 1) {
            for (long flowID : flowIDs) {
                oper = TECreateObjectFactory.getOperation(neID, "NSCMD_ETH_SRV_DEL_AUTOTEST_FLOW");
                oper.getInput().setPartValue("flowID", String.valueOf(flowID));
                operList.add(oper);
            }
        }

        result = TENECommMgr.getInstance().sendCommand(neID, operList, 20);
        if (result.retCode != 0) {
            retCode = result.retCode;
            return retCode;
        }
        // Unlike the first batch, this loop only stops at the first nonzero fault, because there
        // is nothing left to send. That code is returned.
        for (Operation tempOper : operList) {
            int operResult = Integer.valueOf(tempOper.getOutput(0).getFault(0).getCode());
            if (operResult != 0) {
                retCode = operResult;
                break;
            }
        }
        return retCode;
    }

    /**
     * Rolls back an instance known only by device and instance ID by loading its database rows.
     * Each matching row carries one test flow ID, and together they give the flow list for
     * delAllTestConfOnNE.
     */
    public static int rollBackInstance(int devID, long instanceID) {
        int retCode = 0;
        List<TEDaoNameValuePair> criteria = new ArrayList<TEDaoNameValuePair>();
        // RunningIndex "0" limits the query to the same row set that updateInstanceStatus works
        // on.
        criteria.add(new TEDaoNameValuePair("RunningIndex", "0"));
        criteria.add(new TEDaoNameValuePair("InstanceID", String.valueOf(instanceID)));
        TEDaoOperationResult daoResult = TEY1564DBManager
                .queryMoFromDBOnCondition(devID, TETestInstance.class, criteria);

        if (daoResult != null && daoResult.getResult() == 0
                && !daoResult.getData().isEmpty()) {
            TETestInstance instance = null;
            List<Long> flowIDs = new ArrayList<Long>(daoResult.getData().size());
            // Every row's flow ID is collected. The instance passed on is the last row read, so
            // fields other than the flow ID are taken from that row.
            for (Object obj : daoResult.getData()) {
                instance = (TETestInstance) obj;
                LOGGER.info("get one instance, " + instance.toString());
                flowIDs.add(Long.valueOf(instance.getTestFlowId()));
            }
            retCode = delAllTestConfOnNE(instance, flowIDs);
        } else {
            // Returned when the query fails, returns null or finds no rows; no command is sent to
            // the device then.
            retCode = 1091674175;
        }
        return retCode;
    }

    /**
     * Looks up the instance by its device and instance ID and writes the new status to every
     * stored row of that instance.
     */
    public static void updateInstanceStatus(TETestInstance instance, int status) {
        updateInstanceStatus(instance.getDevID(), instance.getInstanceID(), status);
    }

    /**
     * Sets the status on every row with RunningIndex 0 and this instance ID, one row per flow. A
     * failed row update is only logged, so the caller cannot tell whether all rows changed.
     */
    public static void updateInstanceStatus(int devID, long instanceID, int status) {
        List<TEDaoNameValuePair> condition = new ArrayList<TEDaoNameValuePair>();
        condition.add(new TEDaoNameValuePair("RunningIndex", "0"));
        condition.add(new TEDaoNameValuePair("InstanceID", String.valueOf(instanceID)));
        TEDaoOperationResult dbResult = TEY1564DBManager.queryMoFromDBOnCondition(devID, TETestInstance.class,
                condition);
        if (dbResult != null && dbResult.getResult() == 0 && !dbResult.getData().isEmpty()) {
            for (Object obj : dbResult.getData()) {
                TETestInstance tempObj = (TETestInstance) obj;
                tempObj.setStatus(status);
                TEErrInfoReturn result = new TEErrInfoReturn();
                TEY1564DBManager.updateMo2DB(devID, tempObj, result);
                if (result.isFailed()) {
                    LOGGER.error("update status failed!" + obj.toString());
                }
            }

        } else {
            // An empty result ends up here too, not only a null or failed query, so this log line
            // also covers an instance with no rows.
            LOGGER.error(
                    "update status failed, because the query reult is null! devID:" + devID + ", instanceID:" + instanceID);
        }
    }

    /**
     * Same as the instance-wide overload, but the TestFlowId condition narrows the update to the
     * row or rows of one flow.
     */
    public static void updateInstanceStatus(int devID, long instanceID, int flowID, int status) {
        List<TEDaoNameValuePair> condition = new ArrayList<TEDaoNameValuePair>();
        condition.add(new TEDaoNameValuePair("RunningIndex", "0"));
        condition.add(new TEDaoNameValuePair("InstanceID", String.valueOf(instanceID)));
        condition.add(new TEDaoNameValuePair("TestFlowId", String.valueOf(flowID)));
        TEDaoOperationResult dbResult = TEY1564DBManager.queryMoFromDBOnCondition(devID, TETestInstance.class,
                condition);
        if (dbResult != null && dbResult.getResult() == 0 && !dbResult.getData().isEmpty()) {
            for (Object obj : dbResult.getData()) {
                TETestInstance tempObj = (TETestInstance) obj;
                tempObj.setStatus(status);
                TEErrInfoReturn result = new TEErrInfoReturn();
                TEY1564DBManager.updateMo2DB(devID, tempObj, result);
                if (result.isFailed()) {
                    LOGGER.error("update status failed!" + obj.toString());
                }
            }

        } else {
            LOGGER.error(
                    "update status failed, because the query reult is null! devID:" + devID + ", instanceID:" + instanceID);
        }
    }

    /**
     * Builds, without sending, the ordered command list for one instance: create instance, set
     * times (non-reflector), set swap option, then for each flow a create-flow command plus, for
     * non-reflectors, pass criteria, policing, bandwidth, color mode and packet sizes. The list
     * ends with the command that associates the flows with the instance. The caller adds the
     * transaction begin and commit around it.
     */
    private static List<Operation> buildStartOperList(TETestInstance instance, List<TETestFlow> flows) {
        List<Operation> operList = new ArrayList<Operation>();
        int neId = instance.getDevID();
        int roletype = instance.getSapRole();
        Operation oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_CREATE_AUTOTEST_INS");
        Input input = oper.getInput();
        input.setPartValue("autoFlg", String.valueOf(0));
        input.setPartValue("instanceID", String.valueOf(instance.getInstanceID()));
        // The device position is the SAP role minus one. Example: a reflector, role 2, is sent as
        // position 1.
        input.setPartValue("position", String.valueOf(roletype - 1));
        input.setPartValue("instanceType", String.valueOf(1));
        input.setPartValue("svcType", String.valueOf(1));
        input.setPartValue("svcIndex", String.valueOf(instance.getServiceIndex()));
        input.setPartValue("uniID", String.valueOf(instance.getUniID()));

        // Only reflectors send an age time, and getAgeTime is divided by 60 with integer division
        // before the validity check, so 600 is sent as 10 and 90 as 1. Non-reflectors always send
        // "0".
        input.setPartValue("ageTime", isReflector(instance) ? getValidQxValue("NSCMD_ETH_SRV_CREATE_AUTOTEST_INS.ageTime",
                String.valueOf(Long.valueOf(instance.getAgeTime()) / 60)) : "0");

        input.setPartValue("instanceName", String.valueOf(instance.getInstanceName()));
        operList.add(oper);

        if (!isReflector(instance)) {
            oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_AUTOTEST_TIME");
            input = oper.getInput();
            input.setPartValue("autoFlg", String.valueOf(0));
            input.setPartValue("instanceID", String.valueOf(instance.getInstanceID()));

            input.setPartValue("confDuration",
                    getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_TIME.confDuration", String.valueOf(instance.getConfigDuration())));
            input.setPartValue("perDuration",
                    getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_TIME.perDuration", String.valueOf(instance.getPerfDuration())));
            operList.add(oper);
        }

        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_AUTOTEST_SWAPOP");
        input = oper.getInput();
        input.setPartValue("autoFlg", String.valueOf(0));
        input.setPartValue("instanceID", String.valueOf(instance.getInstanceID()));
        // -1 is passed on unchanged so that getValidQxValue can judge it. Any other value is
        // lowered by 2, so an exchange port of 3 is sent as swapOp 1.
        int exchangePort = instance.getExchangePort() == -1 ? instance.getExchangePort() : instance.getExchangePort() - 2;
        input.setPartValue("swapOp", getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_SWAPOP.swapOp", String.valueOf(exchangePort)));
        operList.add(oper);

        String packSize = instance.getPacketSizes();
        // The sizes are split on "|" once, before the flow loop. The same list is used for every
        // flow and also sets packetNum.
        String[] packList = packSize.split("\\|");

        StringBuilder strFlowId = new StringBuilder();

        if (flows != null) {
            int size = flows.size();

            for (int i = 0; i < size; i++) {
                TETestFlow testFlow = flows.get(i);
                long FlowId = testFlow.getTestFlowId();

                // Each flow ID is turned into a hex string and appended in flow order. The joined
                // string becomes the flowList of the association command at the end.
                strFlowId.append(convertLongToHexString(FlowId));

                oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW");
                input = oper.getInput();
                input.setPartValue("autoFlg", String.valueOf(0));
                input.setPartValue("flowID", String.valueOf(FlowId));

                // Colons are stripped so that a MAC written as aa:bb:cc:dd:ee:ff is sent as 12 hex
                // digits, the same form as the defaults.
                input.setPartValue("dstMacAddr", getValidQxValue("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.dstMacAddr",
                        testFlow.getBeginDstMac().replaceAll("\\:", "")));

                input.setPartValue("srcMacAddr", getValidQxValue("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.srcMacAddr",
                        testFlow.getBeginSrcMac().replaceAll("\\:", "")));

                input.setPartValue("svlan",
                        getValidQxValue("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.svlan", String.valueOf(testFlow.getSVlan())));
                input.setPartValue("dei",
                        getValidQxValue("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.dei", String.valueOf(testFlow.getDei())));
                input.setPartValue("cvlan",
                        getValidQxValue("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.cvlan", String.valueOf(testFlow.getBeginCVlan())));

                // An invalid IP string is replaced by the numeric default. A valid one is
                // converted to a long by IPAddressUtil.convertIPStrToLong and sent as its decimal
                // string.
                input.setPartValue("dstIp",
                        TEY1564Util.isInvalidValue(testFlow.getBeginDstIp())
                                ? getValidQxValue("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.dstIp", testFlow.getBeginDstIp())
                                : String.valueOf(IPAddressUtil.convertIPStrToLong(testFlow.getBeginDstIp())));
                input.setPartValue("srcIp",
                        TEY1564Util.isInvalidValue(testFlow.getBeginSrcIp())
                                ? getValidQxValue("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.srcIp", testFlow.getBeginSrcIp())
                                : String.valueOf(IPAddressUtil.convertIPStrToLong(testFlow.getBeginSrcIp())));

                input.setPartValue("dstUdpPort", getValidQxValue("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.dstUdpPort",
                        String.valueOf(testFlow.getBeginUdpDstPort())));
                input.setPartValue("srcUdpPort", getValidQxValue("NSCMD_ETH_SRV_CREATE_AUTOTEST_FLOW.srcUdpPort",
                        String.valueOf(testFlow.getBeginUdpSrcPort())));

                // The jump fields are sent as stored, without passing through getValidQxValue.
                input.setPartValue("jumpType", String.valueOf(testFlow.getChangeType()));
                input.setPartValue("jumpPos", String.valueOf(testFlow.getChangePosition()));
                input.setPartValue("jumpRg", String.valueOf(testFlow.getChangeRange()));
                operList.add(oper);

                if (!isReflector(instance)) {
                    oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_AUTOTEST_PASS_INFO");
                    input = oper.getInput();
                    input.setPartValue("autoFlg", String.valueOf(0));
                    input.setPartValue("flowID", String.valueOf(testFlow.getTestFlowId()));
                    input.setPartValue("flr",
                            getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_PASS_INFO.flr", String.valueOf(testFlow.getFlr())));
                    input.setPartValue("ftd",
                            getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_PASS_INFO.ftd", String.valueOf(testFlow.getFtd())));
                    input.setPartValue("fdv",
                            getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_PASS_INFO.fdv", String.valueOf(testFlow.getFdv())));

                    input.setPartValue("avail", String.valueOf(testFlow.getAvail()));

                    operList.add(oper);

                    oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_AUTOTEST_FLOW_POLICY");
                    input = oper.getInput();
                    input.setPartValue("autoFlg", String.valueOf(0));
                    input.setPartValue("flowID", String.valueOf(testFlow.getTestFlowId()));

                    input.setPartValue("status", getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_FLOW_POLICY.status",
                            String.valueOf(testFlow.getTrafficPolicing())));
                    operList.add(oper);

                    oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_AUTOTEST_BINDWIDTH");
                    input = oper.getInput();
                    input.setPartValue("autoFlg", String.valueOf(0));
                    input.setPartValue("flowID", String.valueOf(testFlow.getTestFlowId()));
                    // The value is checked before the division by 1000 and must parse as a long.
                    // Example: a cir of 1500000 is sent as 1500, and 999 is sent as 0.
                    String cirStr = getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_BINDWIDTH.cir",
                            String.valueOf(testFlow.getCir()));
                    input.setPartValue("cir", String.valueOf(Long.valueOf(cirStr) / 1000));
                    input.setPartValue("cbs", String.valueOf(0));
                    String pirStr = getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_BINDWIDTH.pir",
                            String.valueOf(testFlow.getPir()));
                    input.setPartValue("pir", String.valueOf(Long.valueOf(pirStr) / 1000));
                    input.setPartValue("pbs", String.valueOf(0));
                    operList.add(oper);

                    oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_AUTOTEST_COLORMODE");
                    input = oper.getInput();
                    input.setPartValue("autoFlg", String.valueOf(0));
                    input.setPartValue("flowID", String.valueOf(testFlow.getTestFlowId()));

                    // Only color-aware flows send user thresholds and a mapped color mode; the
                    // others send zeros for all five parts.
                    if (testFlow.getIsColorAware() == 1) {
                        // -1 is kept so that getValidQxValue can replace it with the default.
                        // Types 2, 3 and 4 are mapped through COLORMODE_VALUE_MAP, and any other
                        // type yields no map entry.
                        int priorityType = testFlow.getPriorityType() == -1 ? testFlow.getPriorityType()
                                : COLORMODE_VALUE_MAP.get(testFlow.getPriorityType());
                        input.setPartValue("colorMode", getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_COLORMODE.colorMode",
                                String.valueOf(priorityType)));
                        input.setPartValue("greenLow", getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_COLORMODE.greenLow",
                                String.valueOf(testFlow.getGreenBeginValue())));
                        input.setPartValue("greenHigh", getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_COLORMODE.greenHigh",
                                String.valueOf(testFlow.getGreenEndValue())));
                        input.setPartValue("yellowLow", getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_COLORMODE.yellowLow",
                                String.valueOf(testFlow.getYellowBeginValue())));
                        input.setPartValue("yellowHigh", getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_COLORMODE.yellowHigh",
                                String.valueOf(testFlow.getYellowEndValue())));
                    } else {
                        input.setPartValue("colorMode", "0");
                        input.setPartValue("greenLow", "0");
                        input.setPartValue("greenHigh", "0");
                        input.setPartValue("yellowLow", "0");
                        input.setPartValue("yellowHigh", "0");
                    }
                    operList.add(oper);

                    oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_SET_AUTOTEST_PKG_SIZE");
                    input = oper.getInput();
                    input.setPartValue("autoFlg", String.valueOf(0));
                    input.setPartValue("flowID", String.valueOf(testFlow.getTestFlowId()));

                    StringBuilder strPackSize = new StringBuilder();
                    // When the whole size string is invalid, the default hex list is sent as it
                    // stands.
                    if (TEY1564Util.isInvalidValue(packSize)) {
                        strPackSize.append(getValidQxValue("NSCMD_ETH_SRV_SET_AUTOTEST_PKG_SIZE.packetList", packSize));
                    } else {
                        // The smallest allowed size grows by 4 for each valid VLAN tag. Example:
                        // "64|128" on a flow with both svlan and cvlan valid gives a minimum of
                        // 72, so 64 is raised to 72 (hex 48) and 128 (hex 80) is kept.
                        int minPacketSzie = 64;
                        if (!TEY1564Util.isInvalidValue(String.valueOf(testFlow.getSVlan()))) {
                            minPacketSzie += 4;
                        }
                        if (!TEY1564Util.isInvalidValue(String.valueOf(testFlow.getBeginCVlan()))) {
                            minPacketSzie += 4;
                        }
                        int jsize = packList.length;
                        for (int j = 0; j < jsize; j++) {
                            // Each entry must parse as a long, so an empty entry such as the one
                            // between "||" would throw NumberFormatException.
                            long tempPacketSize = Long.valueOf(packList[j]);
                            tempPacketSize = tempPacketSize >= minPacketSzie ? tempPacketSize : minPacketSzie;

                            strPackSize.append(convertLongToHexString(tempPacketSize));
                        }
                    }

                    // packetNum counts the split entries and so matches the number of sizes
                    // appended in the else branch.
                    input.setPartValue("packetNum", String.valueOf(packList.length));
                    input.setPartValue("packetList", strPackSize.toString());
                    operList.add(oper);
                }
            }
        }

        oper = TECreateObjectFactory.getOperation(neId, "NSCMD_ETH_SRV_CREATE_ASS");
        input = oper.getInput();
        input.setPartValue("autoFlg", String.valueOf(0));
        input.setPartValue("instanceID", String.valueOf(instance.getInstanceID()));

        // 当为全流量镜像时，此处下发0xffff
        if (isReflector(instance) && instance.getIsFullRef() == 1) {
            input.setPartValue("flowNum", String.valueOf(0xffff));
            input.setPartValue("flowList", "FFFFFFFF");
        } else {
            // For normal instances the association lists exactly the flows built above, in the
            // same order as their IDs were appended.
            input.setPartValue("flowNum", String.valueOf(flows.size()));
            input.setPartValue("flowList", strFlowId.toString());
        }

        operList.add(oper);

        return operList;
    }


    /**
     * Takes the lowercase hex digits from Long.toHexString and passes them to
     * TEStringUtils.convertStringToProtolType with 8. Example: 72 gives "48" before that call. It
     * is used for flow IDs and packet sizes.
     */
    public static String convertLongToHexString(long longparam) {
        String hex = Long.toHexString(longparam);
        return TEStringUtils.convertStringToProtolType(hex, 8);
    }

    /**
     * Same as convertLongToHexString for an int, but passes 4 to
     * TEStringUtils.convertStringToProtolType.
     */
    public static String convertIntegerToHexString(int longparam) {
        String hex = Integer.toHexString(longparam);
        return TEStringUtils.convertStringToProtolType(hex, 4);
    }

    /**
     * SAP role 2 marks a reflector. Every other role, including unexpected values, is treated as
     * the non-reflector side and gets the full command set.
     */
    public static boolean isReflector(TETestInstance instance) {
        return instance.getSapRole() == 2;
    }

    /**
     * Returns the default for the key when TEY1564Util.isInvalidValue rejects curValue, otherwise
     * curValue unchanged. A key missing from DEFAULT_VALUE_MAP gives null for an invalid value, so
     * callers must use a key that exists.
     */
    public static String getValidQxValue(String key, String curValue) {
        if (TEY1564Util.isInvalidValue(curValue)) {
            return DEFAULT_VALUE_MAP.get(key);
        } else {
            return curValue;
        }
    }
}
