/*
 * Queries, per slot, the payload types and service-type ranges that a board's ports support, by
 * sending northbound commands to the NE and parsing their outputs. The batch methods build one
 * command per slot from a template, with port and path 0, send them through sendBatCommand in
 * groups of ten, and then read the outputs back from the same Operation objects. Results are keyed
 * by the string "neId-slot-port-path", for example "12-3-1-1", and hold IntArrayLists of decoded
 * values. A failed send gives an empty map, while per-output faults are logged or turned into
 * ErrInfo entries and skipped. getSupportSrvTypeRange is a single-slot variant that filters for
 * one requested port and path.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.core.util.errinfo.ErrInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.util.cache.TETimeStatMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 查询单板端口支持的业务类型及业务类型区间
 *
 */
public final class TEQueryServieType {
    private static final String PATH_ID_ALL = "0";

    /**
     * Timeout given to sendCommand by getSupportSrvTypeRange; the batched sends use 20 instead.
     */
    private static final int TIME_OUT = 60;

    private TEQueryServieType() {

    }

    /**
     * 批量查询不单板不同端口当前支持的类型
     *
     * @param neId
     *            网元ID
     * @param slotIdList
     *            需要查询的slotId列表
     * @param cacheBoardMap
     *            缓存板卡列表
     * @param cacheSlotPortMap
     *            缓存板卡上的端口列表
     * @param errInfoLis
     *            错误信息列表
     * @return 返回的为当前单板的所有端口组合对应的支持payload类型
     */
    public static Hashtable<String, IntArrayList> queryServiceType(int neId, IntArrayList slotIdList,
        IntObjectHashMap<TEBoard> cacheBoardMap, IntObjectHashMap<IntObjectHashMap<TEPort>> cacheSlotPortMap,
        List<ErrInfo> errInfoLis) {
        // A null or empty slot list, or an NE without this command template, returns an empty
        // table without sending anything.
        Hashtable<String, IntArrayList> supportPayloadTye = new Hashtable<String, IntArrayList>();
        if (null == slotIdList || slotIdList.isEmpty()) {
            return supportPayloadTye;
        }
        int slotID = -1;
        Operation queryPayloadOper = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_SUPPORT_PAYLOADTYPE");
        if (queryPayloadOper == null) {
            return supportPayloadTye;
        }
        List<Operation> payloadOperList = new ArrayList<Operation>(slotIdList.size());
        for (int i = 0, size = slotIdList.size(); i < size; i++) {
            slotID = slotIdList.get(i);
            // Each slot gets its own clone because getPayloadOper edits the input in place;
            // filling the shared template would make every entry ask for the last slot.
            payloadOperList.add(getPayloadOper((Operation) queryPayloadOper.clone(), slotID));
        }

        if (null != payloadOperList) {
            Hashtable<String, IntArrayList> typeTable = querySupPayloadType(payloadOperList, neId, errInfoLis);
            supportPayloadTye.putAll(typeTable);
        }
        return supportPayloadTye;
    }

    /**
     * 构造获取支持的payload类型的北向命令
     *
     * @param oper
     *            命令
     * @param slotId
     *            槽位号
     * @return 返回构造的命令
     */
    private static Operation getPayloadOper(Operation oper, int slotId) {
        // The result keys are built from the port and path in each output, not from these input
        // values.
        oper.getInput().setPartValue("slotid", String.valueOf(slotId));
        oper.getInput().setPartValue("port", "0");
        oper.getInput().setPartValue("path", "0");
        return oper;
    }

    /**
     * 查询单板端口支持的payload
     *
     * @param payloadOperList
     * @param neId
     * @param errInfoList
     * @return 返回payload列表
     */
    private static Hashtable<String, IntArrayList> querySupPayloadType(List<Operation> payloadOperList, int neId,
        List<ErrInfo> errInfoList) {
        Hashtable<String, IntArrayList> supportPayloadTye = new Hashtable<String, IntArrayList>();

        if (payloadOperList.isEmpty()) {
            TELogFactory.getNormalLogger().error("supportPayloadTye is empty!");
            return supportPayloadTye;
        }
        // Times only the batch send; the label carries the number of commands.
        TETimeStatMgr timer = new TETimeStatMgr(TETimeStatMgr.FLAG_LOG);
        timer.startStat("get 52tom service type. size->" + payloadOperList.size());

        OperationResult result = sendBatCommand(neId, payloadOperList);
        timer.stopStat();

        // A failed batch records one ErrInfo carrying only the NE id and discards all outputs,
        // including those of batches that succeeded before it.
        if ((null != result) && (0 != result.retCode)) {
            ErrInfo errInfo = new ErrInfo();
            errInfo.setObjID(new int[] {neId});
            errInfo.setErrorCode(result.retCode);
            errInfoList.add(errInfo);
            TELogFactory.getNormalLogger().error("Query support payload info fail, the errorCode is" + result.retCode);
            return supportPayloadTye;
        }

        IntArrayList payloadList = null;
        int errCode = -1;
        ErrInfo errInfo = null;

        int slotID = -1;
        // 机框号
        int shelfID = -1;
        // 机框内槽位号
        int relativeSlotID = -1;

        Output output;

        for (int operIndex = 0, size = payloadOperList.size(); operIndex < size; operIndex++) {
            Output[] outputArr = payloadOperList.get(operIndex).getOutput();
            for (int i = 0; i < outputArr.length; i++) {
                output = outputArr[i];

                // 查询失败处理
                errCode = Integer.parseInt(output.getFault()[0].getCode());

                if (0 != errCode) {
                    // 错误码38662是可能出现的错误，不需要记录失败信息
                    if (38662 != errCode) {
                        slotID = Integer
                            .parseInt(payloadOperList.get(operIndex).getInput().getPartValue("slotid"));
                        shelfID = TEBoardUtil.getRelativeShelfID(slotID);
                        relativeSlotID = TEBoardUtil.bigSlotToSmall(slotID);

                        errInfo = new ErrInfo();
                        errInfo.setObjID(new int[] {neId, shelfID, relativeSlotID});
                        errInfo.setErrorCode(errCode);
                        errInfoList.add(errInfo);
                    }
                    continue;
                }

                // Outputs with a non-numeric slotid, port or path are dropped without an error
                // entry.
                if (TEStringUtils.isNumber(output.getPartValue("slotid"))
                    && TEStringUtils.isNumber(output.getPartValue("port"))
                    && TEStringUtils.isNumber(output.getPartValue("path"))) {
                    slotID = Integer.parseInt(output.getPartValue("slotid"));
                    int port = Integer.parseInt(output.getPartValue("port"));
                    int path = Integer.parseInt(output.getPartValue("path"));

                    int payloadNum = Integer.parseInt(output.getPartValue("payloadcount"));
                    String payloadStr = output.getPartValue("payloadStr");
                    payloadList = new IntArrayList();
                    // A positive payloadcount puts 0 at the head of the list before the decoded
                    // types; a count of 0 leaves only the decoded types.
                    if (payloadNum > 0) {
                        payloadList.add(0);
                    }
                    if (null != payloadStr) {
                        // payloadStr is read in 4-hex-digit groups: "000A0011" with payloadcount 2
                        // gives [0, 10, 17]; a trailing group shorter than four characters is
                        // ignored, and a non-hex group throws NumberFormatException.
                        int num = payloadStr.length() / 4;
                        String str = null;
                        for (int j = 0; j < num; j++) {
                            str = payloadStr.substring(j * 4, (j + 1) * 4);

                            int payloadType = Integer.parseInt(str, 16);
                            payloadList.add(payloadType);
                        }

                    }
                    String key = "" + neId + "-" + slotID + "-" + port + "-" + path;
                    // A later output with the same key replaces the earlier list.
                    supportPayloadTye.put(key, payloadList);
                }
            }
        }

        return supportPayloadTye;
    }

    /**
     * 下发批量命令
     *
     * @param neID
     *            网元ID
     * @param allOperList
     *            需要下发的所有命令
     * @return 命令下发结果
     */
    private static OperationResult sendBatCommand(int neID, List<Operation> allOperList) {
        OperationResult result = null;
        ArrayList<Operation> operList = null;
        // 分批下发命令，每批10条
        int m = 10;
        for (int i = 0, n = allOperList.size(); i < n; i += m) {
            operList = new ArrayList<Operation>();
            if (i + m > n) {
                operList.addAll(allOperList.subList(i, n));
            } else {
                operList.addAll(allOperList.subList(i, i + m));
            }

            result = TENECommMgr.getInstance().sendCommand(neID, operList, 20);
            // 对分批下发命令命令的返回码进行判断
            if (0 != result.retCode) {
                break;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt during the pause is logged and sending continues with the next
                // batch.
                TELogFactory.getNormalLogger().error("TEGenCfgQueryBean thread sleep error! ", e);
            }
        }
        return result;
    }

    /**
     * 查询指定端口支持的业务类型区间
     *
     * @param neID 网元ID
     * @param slotID 槽位号
     * @param portID 端口号
     * @param pathID 通道号
     * @return 业务类型区间列表
     */
    public static List<Integer> getSupportSrvTypeRange(int neID, int slotID, int portID, int pathID) {
        List<Integer> srvTypeRangeList = new ArrayList<Integer>();
        try {
            List<Operation> operationList = new ArrayList<Operation>();
            Operation operation = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SRV_TYPE_RANGE");
            if (operation == null) {
                return srvTypeRangeList;
            }
            Input input = operation.getInput();
            input.setPartValue("slotid", String.valueOf(slotID));
            // The command asks with port and path 0, and the outputs are then searched for the
            // requested port and path.
            input.setPartValue("port", String.valueOf(0));
            input.setPartValue("path", String.valueOf(0));
            // Only the clone is sent, so the outputs are read from operationList rather than from
            // the template.
            operationList.add((Operation) operation.clone());
            OperationResult result = TENECommMgr.getInstance().sendCommand(neID, operationList, TIME_OUT);
            // A nonzero send return code falls through and returns the empty list.
            if (0 == result.retCode) {
                operation = operationList.get(0);
                for (Output output : operation.getOutput()) {
                    // The first faulted output ends the query and returns whatever ranges earlier
                    // outputs produced.
                    if (null != output.getFault(0) && !"0".equals(output.getFault(0).getCode())) {
                        TELogFactory.getNormalLogger()
                            .error("Query Service Type Range Command fail! the error code is:"
                                + output.getFault(0).getCode());
                        return srvTypeRangeList;
                    }
                    // srvNum, slotid, port and path must be numeric; otherwise parseInt throws and
                    // the catch below returns the list collected so far.
                    int srvNum = Integer.parseInt(output.getPartValue("srvNum"));
                    int slotid = Integer.parseInt(output.getPartValue("slotid"));
                    int port = Integer.parseInt(output.getPartValue("port"));
                    int path = Integer.parseInt(output.getPartValue("path"));
                    // Outputs for other slots, ports or paths, or with srvNum 0, contribute
                    // nothing.
                    if (slotID == slotid && portID == port && pathID == path && srvNum > 0) {
                        // 每四个字节转换为一个int
                        byte[] bValue = output.getPartValue("srvRange").getBytes();
                        // 每次处理的字节长度
                        int nCount = 4;
                        int nParaSize = bValue.length;
                        // Bytes are taken in groups of four while a whole group remains, each
                        // converted by IOStreamConvertor.readPositiveInt; a 10-byte srvRange
                        // yields two values and drops the last two bytes.
                        for (int nPos = 0; (nPos + nCount) <= nParaSize; nPos += nCount) {
                            byte[] bTmp = new byte[4];
                            System.arraycopy(bValue, nPos, bTmp, 0, 4);
                            int srvType = IOStreamConvertor.readPositiveInt(bTmp, 0);
                            srvTypeRangeList.add(srvType);
                        }
                    }
                }
                return srvTypeRangeList;
            }
        } catch (Exception e) {
            // Any exception, such as a missing part, is logged and the ranges collected so far are
            // returned.
            TELogFactory.getNormalLogger().error("Query Service Type Range fail!", e);
        }
        return srvTypeRangeList;
    }

    /**
     * 批量查询单板业务类型区间
     *
     * @param neId 网元ID
     * @param slotIdList 需要查询的slotId列表
     * @return 端口组合对应的业务类型区间
     */
    public static Hashtable<String, IntArrayList> queryServiceTypeRange(int neId, IntArrayList slotIdList) {
        Hashtable<String, IntArrayList> supportPayloadTye = new Hashtable<String, IntArrayList>();
        if (null == slotIdList || slotIdList.isEmpty()) {
            return supportPayloadTye;
        }
        Operation operation = TECreateObjectFactory.getOperation(neId, "NSCMD_CFG_GET_SRV_TYPE_RANGE");
        if (operation == null) {
            return supportPayloadTye;
        }
        int slotID = -1;
        List<Operation> payloadOperList = new ArrayList<Operation>(slotIdList.size());
        for (int i = 0, size = slotIdList.size(); i < size; i++) {
            slotID = slotIdList.get(i);
            // The template is edited in place and then cloned, so each list entry keeps the slot
            // it was cloned with.
            Input input = operation.getInput();
            input.setPartValue("slotid", String.valueOf(slotID));
            input.setPartValue("port", "0");
            input.setPartValue("path", "0");
            payloadOperList.add((Operation) operation.clone());
        }

        OperationResult result = sendBatCommand(neId, payloadOperList);
        // Outputs are parsed only when every batch succeeded; otherwise the map stays empty.
        if ((null != result) && (0 == result.retCode)) {
            dealQueryServiceTypeRangeOperList(neId, payloadOperList, supportPayloadTye);
        } else {
            TELogFactory.getNormalLogger().error("send Query Service Type Range Command fail! result->" + result.retCode);
        }
        return supportPayloadTye;
    }

    /**
     * 解析查询结果 业务类型区间
     *
     * @param neId
     * @param payloadOperList
     * @param supportPayloadTyeMap
     */
    private static void dealQueryServiceTypeRangeOperList(int neId, List<Operation> payloadOperList,
        Hashtable<String, IntArrayList> supportPayloadTyeMap) {
        IntArrayList payloadList = null;
        Operation opertion;
        Output output;
        int slotID = -1;
        for (int operIndex = 0, size = payloadOperList.size(); operIndex < size; operIndex++) {
            opertion = payloadOperList.get(operIndex);
            // The slot in the key comes from the command input, whereas port and path come from
            // each output.
            slotID = Integer.parseInt(opertion.getInput().getPartValue("slotid"));
            Output[] outputArr = opertion.getOutput();
            for (int i = 0; i < outputArr.length; i++) {
                output = outputArr[i];
                // Faulted outputs are logged and skipped; unlike the payload query, no ErrInfo is
                // recorded.
                if (null != output.getFault(0) && !"0".equals(output.getFault(0).getCode())) {
                    TELogFactory.getNormalLogger().error(
                        "Query Service Type Range Command fail! neid->" + neId + ", slotid->" + slotID + ",   errorcode:"
                            + output.getFault(0).getCode());
                    continue;
                }
                if (TEStringUtils.isNumber(output.getPartValue("port"))
                    && TEStringUtils.isNumber(output.getPartValue("path"))) {
                    int port = Integer.parseInt(output.getPartValue("port"));
                    int path = Integer.parseInt(output.getPartValue("path"));

                    int payloadNum = Integer.parseInt(output.getPartValue("srvNum"));
                    payloadList = new IntArrayList();
                    // When srvNum is 0 or srvRange is absent, an empty list is still stored under
                    // the key.
                    if (payloadNum > 0 && null != output.getPartValue("srvRange")) {
                        // 每四个字节转换为一个int
                        byte[] bValue = output.getPartValue("srvRange").getBytes();
                        // 每次处理的字节长度
                        int nCount = 4;
                        int nParaSize = bValue.length;
                        // Same 4-byte grouping as getSupportSrvTypeRange: a partial trailing group
                        // is ignored, and a non-numeric port, path or srvNum throws
                        // NumberFormatException to the caller.
                        for (int nPos = 0; (nPos + nCount) <= nParaSize; nPos += nCount) {
                            byte[] bTmp = new byte[4];
                            System.arraycopy(bValue, nPos, bTmp, 0, 4);
                            int srvType = IOStreamConvertor.readPositiveInt(bTmp, 0);
                            payloadList.add(srvType);
                        }
                    }
                    String key = "" + neId + "-" + slotID + "-" + port + "-" + path;
                    // 保存端口组合对应的业务类型区间
                    supportPayloadTyeMap.put(key, payloadList);
                }
            }
        }
    }
}
