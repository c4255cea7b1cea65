/*
 * Shared helpers for the Ethernet QoS handlers. They turn device sub-function output into ASN.1
 * error lists, choose a free flow, COS or CAR ID on a board, map request slot numbers and parse
 * parameter values. ID selection first asks the board for a reported free ID. When that yields
 * nothing, it derives an ID from the IDs already in use, within MIN_ID to MAX_ID.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.qos;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 以太网QOS工具类
 */
public class TEEthQosUtil {

    /**
     * Timeout passed to both sendCommand calls here, in whatever unit TENECommMgr expects.
     */
    public static final int TIME_OUT = 20;

    /** 流ID、CAR等可用ID范围为1-65534*/
    public static final int MIN_ID = 1;

    public static final int MAX_ID = 65534;

    public static final int COS_TYPE_SIMPLE = 1;

    /** 查询单板空闲ID的类型：流*/
    public static final int FREE_TYPE_FLOW = 2;

    /**. Cos：模板服务流量，队列*/
    public static final int FREE_TYPE_COS = 3;

    /**. Car*/
    public static final int FREE_TYPE_CAR = 4;

    /** 
     * 检查输出数据中的错误
     * @param neID 
     * @param slotID 
     * @param outputData
     * @return 错误信息列表，无错误时为空
     */
    public static QAsnErrInfoList checkOutputData(int neID, int slotID, Datainterface outputData) {
        // A null output yields one error with code 1090593060 tied to the NE and slot.
        QAsnErrInfoList errList = new QAsnErrInfoList();
        if (null == outputData) {
            errList.add(getQAsnErrInfo(neID, slotID, 1090593060));
            return errList;
        }
        // Top-level codes 0, 1 and 2 pass on to the per-row check; any other code becomes the only
        // error, and the rows are not examined.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        if ((0 != errorCode) && (1 != errorCode) && (2 != errorCode)) {
            errList.add(getQAsnErrInfo(neID, slotID, errorCode));
            return errList;
        }

        BussinessParams bussiness = outputData.getBussinessParams();
        int len = bussiness.getRowParamsCount();
        for (int i = 0; i < len; i++) {
            RowParams row = bussiness.getRowParams(i);
            // Only the first error of each failing row is reported, so the list holds at most one
            // entry per row.
            if (null != row && row.getRowErrorsCount() != 0) {
                int retCode = Integer.parseInt(row.getRowErrors(0).getErrorMessage().getErrorcode());
                errList.add(getQAsnErrInfo(neID, slotID, retCode));
            }
        }
        return errList;
    }

    /**
     * 根据freetype获取单板当前可用ID
     * @param neid
     * @param slotid
     * @param freeType
     * @param queryOperList
     * @param operName
     * @return
     */
    public static int getAvailableID(int neid, int slotid, int freeType,
        List<Operation> queryOperList, String operName) {
        List<Operation> operList = new ArrayList<Operation>();
        //先查询单板上报的空闲ID
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETH_GET_FREEID");
        // If the factory has no free-ID operation for this NE, the board query is skipped and the
        // fallback below decides.
        if (null != oper) {
            oper.getInput().setPartValue("slotid", String.valueOf(slotid));
            oper.getInput().setPartValue("type", String.valueOf(freeType));
            operList.add(oper);
        }

        int freeid = -1;

        if (!operList.isEmpty()) {
            OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList,
                TIME_OUT);
            if (result.retCode == 0) {
                oper = operList.get(0);

                // Results are read only when the command succeeded and the first output's first
                // fault code is "0"; any other outcome leaves freeid at -1.
                if (String.valueOf(0).equals(oper.getOutput(0).getFault(0).getCode())) {
                    int num = Integer.parseInt(oper.getOutput(0).getPartValue("num"));
                    if (num > 0) {
                        String freeids = oper.getOutput(0).getPartValue("freeids");
                        for (int i = 0; i < num; i++) {
                            // freeids holds num records of five characters each: one type byte,
                            // then a four-byte int. For num 2 the second record spans characters 5
                            // to 9, with the type at 5 and the ID in 6 to 9; the first record
                            // whose type equals freeType supplies the ID.
                            int type = IOStreamConvertor.readUnsignedByte(freeids
                                .substring(5 * i, 5 * i + 1).getBytes()[0]);
                            if (type == freeType) {
                                freeid = IOStreamConvertor.readInt(freeids
                                    .substring(5 * i + 1, 5 * i + 5).getBytes(), 0);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // With no reported free ID the result is MIN_ID, unless the caller's queries succeed, in
        // which case it is derived from their output.
        if (freeid == -1) {
            freeid = MIN_ID;//查询不到空闲ID时，根据已有ID推算
            if (!queryOperList.isEmpty()) {
                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, queryOperList,
                    TIME_OUT);
                if (result.retCode == 0) {
                    freeid = getAvailableID(queryOperList, operName);
                }
            }
        }

        return freeid;
    }

    public static int getAvailableID(List<Operation> operList, String partName) {
        // An output counts only when its first fault code is "0" and the named part has a value;
        // the IDs go into a set, so duplicates across tables merge.
        int availableID = MIN_ID;
        Set<Integer> existIDs = new HashSet<Integer>();
        //不能保证返回都是有效的，得挨着对
        int len = operList.size();
        for (int i = 0; i < len; i++) {
            Operation oper = operList.get(i);
            int lenj = oper.getOutputCount();
            for (int j = 0; j < lenj; j++) {
                if (String.valueOf(0).equals(oper.getOutput(j).getFault(0).getCode())) {
                    Part idPart = oper.getOutput(j).getPart(partName);
                    if (null != idPart) {
                        if (null != idPart.getValue()) {
                            existIDs.add(Integer.parseInt(idPart.getValue()));
                        }
                    }
                }
            }
        }
        if (!existIDs.isEmpty()) {
            // Below MAX_ID the ID after the highest is used, so {1, 2, 5} gives 6; once the
            // highest reaches MAX_ID the lowest unused ID from 1 is chosen, such as 3 when 3 is
            // missing. With no IDs found the result stays MIN_ID.
            int maxID = Collections.max(existIDs);
            if (maxID >= MAX_ID) {
                for (int index = 1; index <= MAX_ID; index++) {
                    if (!existIDs.contains(index)) {
                        availableID = index;
                        break;
                    }
                }
            } else {
                availableID = maxID + 1;
            }
        }
        return availableID;
    }

    /**
     * 获得请求中的slotid号
     * @param cpIndex
     * @return
     */
    public static int getAsnSlotID(QAsnCPIndex cpIndex) {
        //有机柜号时，转换为网管侧槽位号
        int slotid = cpIndex.slotID;
        // Without a shelf ID the request slot is used as is; with one it is converted to the
        // network-management slot number.
        if (null != cpIndex.shelfID) {
            slotid = TEBoardUtil.neToSlotIDNM(cpIndex.shelfID, cpIndex.slotID);
        }
        return slotid;
    }

    /** 
    * 将参数封装成int型返回，空时返回-1
    * @param param
    * @return
    */
    public static int getIntParamValue(Param param) {
        // A null param, a null value, an empty string or "-" yields -1, while "12" yields 12.
        int result = -1;
        if (null == param) {
            return result;
        }
        if (null == param.getValue()) {
            return result;
        }
        if (!param.getValue().isEmpty() && !param.getValue().equals("-")) {//空或"-"时返回-1
            result = Integer.parseInt(param.getValue());
        }
        return result;
    }

    public static QAsnErrInfo getQAsnErrInfo(int neid, int slotid, int retCode) {
        // objID lists the NE ID followed by the slot ID.
        QAsnErrInfo errInfo = new QAsnErrInfo();
        errInfo.errCode = retCode;
        errInfo.objID = new QAsnTinyIntList();
        errInfo.objID.add(neid);
        errInfo.objID.add(slotid);
        return errInfo;
    }

}
