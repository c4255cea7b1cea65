/*
 * Answers a port optical power query. Each port in the request becomes an internal port record,
 * then one device command that reads output power for fiber-source ports and input power for the
 * rest. That command goes to the network element through the shared communication manager with a
 * 60-second timeout. On success, each fault-free result row is parsed into a power entry and
 * appended to the response list. The subfunc and inputData fields start null and are passed along
 * as they are.
 */
package com.huawei.nglct.nemgr.otn.handler.opticalpower;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnotndynportres.QAsnPort;
import com.huawei.network.qasn.asnotndynportres.QAsnPortList;
import com.huawei.network.qasn.asnotndynportres.QAsnPortPowerInfo;
import com.huawei.network.qasn.asnotndynportres.QAsnPortPowerInfoList;
import com.huawei.network.qasn.asnotndynportres.QAsnQryPortPowerReq;
import com.huawei.network.qasn.asnotndynportres.QAsnQryPortPowerRsp;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.math.BigInteger;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * executeTask is the entry point, and the helpers below are called from it in order for each port.
 */
public class TEQueryPortPowerHandler extends TEAbstractTaskHandler<QAsnQryPortPowerReq, QAsnQryPortPowerRsp> {
    /**
     * 日志对象
     */
    private static final Logger logger = LoggerFactory.getLogger(TEQueryPortPowerHandler.class);
    /**
     * 命令
     */
    private static final String NSCMD_CFG_GET_INPWR_EX = "NSCMD_CFG_GET_INPWR_EX";
    /**
     * The command name also steers handleMessage: rows of the output command fill outputPower,
     * rows of the input command fill inputPower, and operations with any other name add nothing.
     */
    private static final String NSCMD_CFG_GET_OUTPWR_EX = "NSCMD_CFG_GET_OUTPWR_EX";
    // 操作命令，参数
    private static final String KEY_SLOT_ID = "slotid";
    private static final String KEY_SUBCARD_ID = "subCardId";
    private static final String KEY_PORT = "port";
    // 操作命令，缺省的通道id
    private static final String KEY_PATH_ID = "path";
    /**
     * 超时时间
     */
    private int TIME_OUT = 60;
    /**
     * 定义没有设备任何部件号部件
     */
    private int NULL_ID = 0;
    /**
     * 定义缺省的通道号
     */
    private int DEFAULT_PATHID = 1;
    /**
     * 数据接口类
     */
    protected Datainterface outputData = new Datainterface();
    /**
     * 子功能类
     */
    protected SubFunc subfunc = null;
    /**
     * 输入数据
     */
    protected Datainterface inputData = null;

    /**
     * <构造函数>
     *
     * @param cmdcode 命令码
     */
    public TEQueryPortPowerHandler(int cmdcode) {
        super(cmdcode);
    }
    /**
     * Sends the operations through the shared communication manager instance, passing the subfunc
     * field. A null result leaves the return value at 0, which executeTask treats the same as
     * success; a non-zero code is logged and returned.
     */
    public int sendMessage(int neid, ArrayList<Operation> operationList, int timeout) {
        int retCode = 0;
        // 本函数主要是对TE_COMMU_NE_MGR的调用做一个封装
        OperationResult result =
				TECommuNEMgr.getInstance().sendCommand(neid, operationList, timeout, subfunc);
        if (null != result) {
            retCode = result.retCode;
            if (result.retCode != 0) {
				TELogFactory.getNormalLogger().info(
                        "end to call TECommuNEMgr.getInstance().sendCommand! timeOut->" + timeout + " OperationResult: "
                                + "retCode->" + result.retCode);
            }
        }
        return retCode;
    }
    /**
     * Reads results back from the same operation objects that were sent, so it must run after
     * sendMessage. Each result row whose first fault code parses to 0 becomes one
     * QAsnPortPowerInfo appended to portPowerList, with only inputPower or outputPower set; rows
     * with any other code are skipped.
     */
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc,QAsnPortPowerInfoList portPowerList) {
        int errCode = 0;
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            Output output = null;
            TEPortObject portData = null;//接收南向数据
            // Declared per operation, not per row, so a row with an empty power part reuses the
            // value parsed from an earlier row of the same operation, or 0 for the first row.
            long power = 0; //存接收的数据
            String powerStr = "";
            Operation oper = operationList.get(i);
            // Collects each part name and value of accepted rows, e.g. slotid_3;port_1;, and is
            // logged once per operation even when no row was accepted.
            StringBuilder sb = new StringBuilder("power param:");
            if(oper.getName().equals(NSCMD_CFG_GET_INPWR_EX)){
                int row = oper.getOutputCount();
                for (int j = 0 ; j< row; ++j) {
                    output = oper.getOutput(j);
                    // Only the first fault of the row is checked; a code that is not a decimal
                    // integer throws NumberFormatException, which this class does not catch.
                    errCode = Integer.parseInt(output.getFault(0).getCode());
                    if (0 == errCode) {
                        int iCount = output.getPartCount();
                        for (int iOutput = 0; iOutput < iCount; iOutput++) {
                            sb.append(output.getPart(iOutput).getName()).append("_")
                                    .append(output.getPart(iOutput).getValue()).append(";");
                        }
                        // 获取数据
                        portData = getPortData(output);
                        // Result rows carry no element id, so the id the command was sent to is
                        // stamped on.
                        portData.m_neID = neid;
                        powerStr = output.getPartValue("W32PORT_ATTR_GET_INPWR");
                        // The empty-string check runs first and null is then excluded, so both
                        // absent and empty parts skip parsing.
                        if (!"".equals(powerStr) && null != powerStr){
                             power = Long.parseLong(powerStr);
                        }
                        //存数据
                        QAsnPortPowerInfo portPower = new QAsnPortPowerInfo();
                        convertEmsData2QAsn(portData,portPower);
                        // The raw device number is stored as it is, with no unit scaling.
                        portPower.inputPower = BigInteger.valueOf(power);
                        portPowerList.add(portPower);
                    }
                }
            }else if(oper.getName().equals(NSCMD_CFG_GET_OUTPWR_EX)){
                int row = oper.getOutputCount();
                for (int j = 0; j < row; ++j) {
                    output = oper.getOutput(j);
                    errCode = Integer.parseInt(output.getFault(0).getCode());
                    if (0 == errCode) {
                        int iCount = output.getPartCount();
                        for (int iOutput = 0; iOutput < iCount; iOutput++) {
                            sb.append(output.getPart(iOutput).getName()).append("_")
                                    .append(output.getPart(iOutput).getValue()).append(";");
                        }
                        // 获取数据
                        portData = getPortData(output);
                        portData.m_neID = neid;
                        powerStr = output.getPartValue("W32PORT_ATTR_GET_OUTPWR");
                        if (!"".equals(powerStr) && null != powerStr) {
                            power = Long.parseLong(powerStr);
                        }
                        //存数据
                        QAsnPortPowerInfo portPower = new QAsnPortPowerInfo();
                        convertEmsData2QAsn(portData,portPower);
                        portPower.outputPower = BigInteger.valueOf(power);
                        portPowerList.add(portPower);
                    }
                }
            }
            // 记录日志的时候，要保证日志中包含所有参数信息
            logger.info(sb.toString());
        }
    }

    /**
     * Builds a port record from the slotid, subCardId and port parts of one result row; a missing
     * or empty part leaves that field at 0, and non-numeric text throws NumberFormatException.
     */
    private TEPortObject getPortData(Output output) {
        String slotIDStr = "";
        String subSlotIDStr = "";
        String portIDStr = "";
        TEPortObject portData = new TEPortObject();

        slotIDStr = output.getPartValue(KEY_SLOT_ID);
        subSlotIDStr = output.getPartValue(KEY_SUBCARD_ID);
        portIDStr = output.getPartValue(KEY_PORT);
        //槽位占一个字节
        if (!"".equals(slotIDStr) && null != slotIDStr) {
            // Only the low byte is kept: a reported 261 becomes 261 & 0xFF = 5.
            portData.m_slotID = Integer.parseInt(slotIDStr) & 0xFF;
        }
        if (!"".equals(subSlotIDStr) && null != subSlotIDStr) {
            portData.m_subSlotID = Integer.parseInt(subSlotIDStr);
        }
        if (!"".equals(portIDStr) && null != portIDStr) {
            portData.m_portID = Integer.parseInt(portIDStr);
        }

        return portData;
    }
    /**
     * <功能描述>
     * 转换EMS层部件号到ASN层部件号
     *
     * @param port 发送给EMS的部件号信息
     * @param asnPortPower  传给ASN的部件号信息
     */
    private void convertEmsData2QAsn(TEPortObject port,QAsnPortPowerInfo asnPortPower) {
        // 设置部件号信息
        asnPortPower.port.neID = NULL_ID;
        // These zero defaults are replaced just below for every field, while shelfID is written
        // only when the slot is non-zero; asnPortPower.port is dereferenced, so it must already
        // exist.
        asnPortPower.port.slotID = NULL_ID;
        asnPortPower.port.subSlotID = NULL_ID;
        asnPortPower.port.portID = NULL_ID;
        // pathID is the only field not taken from the port record; it is DEFAULT_PATHID, 1,
        // matching the path value getOperation sends.
        asnPortPower.port.pathID = BigInteger.valueOf(DEFAULT_PATHID);
        asnPortPower.port.neID = port.m_neID;
        if (NULL_ID != port.m_slotID) {
            // The upper 16 bits of the slot value give the shelf: 0x00020005 yields shelf 2, and
            // the slot line below keeps 5. Slots from getPortData are already cut to one byte, so
            // for them this gives 0.
            asnPortPower.port.shelfID = BigInteger.valueOf(((long)(port.m_slotID & 0xFFFF0000)) >> 16);
        }
        asnPortPower.port.slotID = port.m_slotID & 0xFFFF;
        asnPortPower.port.subSlotID = port.m_subSlotID;
        asnPortPower.port.portID = port.m_portID;
    }
    /**
     * <功能描述>
     * 根据端口信息生成查询输入或输出光功率的命令
     *
     * @return 命令列表
     */
    public ArrayList<Operation> getOperation(int neid, TEPortObject portObj, SubFunc subFunc, Datainterface inputData) {
        // Builds a list holding exactly one operation for the port; only neid and the port record
        // shape it.
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation oper = null;
        // Fiber-source ports query output power and all others input power; the name picked here
        // decides which power field handleMessage fills.
        if (portObj.isFiberSrc) {
            oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_OUTPWR_EX);
        } else {
            oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_INPWR_EX);
        }
        // The slot is sent in full, while getPortData reads it back keeping only the low byte.
        oper.getInput().getPart(KEY_SLOT_ID).setValue(String.valueOf(portObj.m_slotID));
        // 电口为0和255时，认为子槽号无效
        if (portObj.m_subSlotID != 0 && portObj.m_subSlotID != 255) {
            oper.getInput().getPart(KEY_SUBCARD_ID).setValue(String.valueOf(portObj.m_subSlotID));
        }
        oper.getInput().getPart(KEY_PORT).setValue(String.valueOf(portObj.m_portID));
        // The path part is set to 1 for every port.
        oper.getInput().getPart(KEY_PATH_ID).setValue(String.valueOf(1));
        operationList.add(0, oper);
        return operationList;
    }
    /**
     * Converts the request ports, then for each one builds, sends and parses a single command in
     * turn. errInfo.result is overwritten per port with 0 or 2, so it reports only the last port,
     * and it is left untouched for an empty list. The method returns success in every case.
     */
    @Override
    protected Result<Object> executeTask(QAsnQryPortPowerReq req, QAsnQryPortPowerRsp rsp, Task task) {
        TEPortObject portInfo;
        ArrayList<TEPortObject> portObjectList = new ArrayList<TEPortObject>();
        // 转换自定义数据格式
        convertQAsn2EmsPower(req.portInfoList, portObjectList);
        for (TEPortObject obj : portObjectList) {
            portInfo = obj;
            ArrayList<Operation> operationList = null;
            // 根据输入参数生成向模拟微内核发送的命令
            operationList = getOperation(portInfo.m_neID, portInfo, subfunc, inputData);
            //返回结果中ResultObj没有用到
            logger.info("begin send message to ne:" + portInfo.m_neID + portInfo.m_slotID + portInfo.m_portID);
            int iRet = sendMessage(portInfo.m_neID, operationList, TIME_OUT);
            logger.info("send message result:" + iRet);
            // Power entries are appended only for ports whose send returned 0. The list can
            // therefore hold fewer entries than the request had ports, or more when one command
            // returns several rows.
            if (0 == iRet) {
                rsp.errInfo.result = 0;

                // 拼接字符串写日志
                handleMessage(portInfo.m_neID, operationList, subfunc,rsp.portPowerList);
        
            } else {
                rsp.errInfo.result = 2;
            }
        }

        return Result.SUCESS();
    }
    /**
     * Working copy of one request port. Only neID, slot, subslot, port and isFiberSrc feed the
     * command; m_ONEID and m_shelfID are filled from the request but not sent.
     */
    private class TEPortObject {
        // One DB ID
        int m_ONEID = 0;
        // 网元ID ,获取方式为req.port.neid
        int m_neID = 0;
        // 机箱号，即设备ID，即req.port.shelfID
        int m_shelfID = 0;
        // 槽位号，req.port.slotID
        int m_slotID = 0;
        // 子槽位号，req.port.subSlotID
        int m_subSlotID = 0;
        // 端口号，req.port.portID
        int m_portID = 0;
        // 是否为光纤源端，为真时查询输出光功率，否则查询输入光功率
        Boolean isFiberSrc = false;
    }
    /**
     * Copies each request entry into a new port record, skipping entries whose port is null; each
     * element is cast to QAsnPort, so any other type throws ClassCastException.
     */
    private void convertQAsn2EmsPower(QAsnPortList portList, ArrayList<TEPortObject> portObjectList) {
        TEPortObject portObj;
        QAsnPort portInfo;
        for (Object obj : portList) {
            portInfo = (QAsnPort) obj;
            portObj = new TEPortObject();
            if (null != portInfo.port) {
                portObj.m_neID = portInfo.port.neID;
                portObj.m_ONEID = portInfo.port.oneID;
				if (null != portInfo.port.shelfID) {
					portObj.m_shelfID = portInfo.port.shelfID.intValue();
				}
                portObj.m_slotID = portInfo.port.slotID;
                // A null subSlotID stays 0, which getOperation treats as no subcard and leaves out
                // of the command.
                if (null != portInfo.port.subSlotID) {
                    portObj.m_subSlotID = portInfo.port.subSlotID;
                }
                portObj.m_portID = portInfo.port.portID;
                // Copies the fiber-source flag that later selects the output or input power
                // command.
                if (portInfo.bIsFiberSrc) {
                    portObj.isFiberSrc = true;
                } else {
                    portObj.isFiberSrc = false;
                }
                portObjectList.add(portObj);
            }
        }
    }
}
