/*
 * Serves the task command that queries LMP protocol status on WDM NEs. onQueryWDMLmpNes turns the
 * requested IDs into ints, loads their DevSysInfo records through the default DAO, and calls
 * queryNEInfo once per NE. queryNEInfo sends one query operation with fixed inputs through the
 * communication manager. For each non-null output it builds an AsnNEDomainInfo holding the NE name
 * followed by the attributes that queryLmpInfo copies from that output. A failing NE adds an
 * AsnErrInfo to the response and the loop moves on to the next NE, so one response can mix results
 * and errors.
 */
package com.huawei.trans.trans_devicemgr.lmp;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.vmf.adapter.asn.common.AsnErrInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.trans.fasn.asn_common.ems_common.AsnNameAndValueString;
import com.huawei.trans.trans_devicemgr.nedomain.asn.AsnGetNEDomainInfoReq;
import com.huawei.trans.trans_devicemgr.nedomain.asn.AsnGetNEDomainInfoRsp;
import com.huawei.trans.trans_devicemgr.nedomain.asn.AsnNEDomainInfo;
import com.huawei.trans.trans_devicemgr.nedomain.asn.AsnNEDomainInfoList;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * 网元管理业务
 *
 */
public class TEReceiveAsnVrpLmpTask {

    /**
     * Timeout passed to sendCommand for each per-NE query.
     */
    public static final int TIMEOUT = 60;

    /** 属性名-网元名称 */
    private static final String ATTR_NE_NAME = "neName";

    /** 属性名-槽位ID */
    private static final String SLOT_ID = "slotID";

    /** 属性名-端口ID */
    private static final String PORT_ID = "portID";

    /** 属性名-LINK信号类型 */
    private static final String ATTR_LINK_SIGNAL_TYPE = "linkSignalType";

    /** 属性名-LMP协议状态 */
    private static final String ATTR_LMP_PROTOCOL_STATUS = "lmpStatus";

    /**
     * Used both as a fixed input part of the query and as an attribute copied from each output.
     */
    private static final String ATTR_PAYLOAD_TYPE = "payloadType";

    /** 命令字名称 */
    private static final String CMD_NAME = "NSCMD_ION_SC_GET_LMP_STATUS_EX";

    private static final Logger LOGGER = LoggerFactory.getLogger(TEReceiveAsnVrpLmpTask.class);

    /**
     * Binds onQueryWDMLmpNes to this command code through the TaskDes annotation.
     */
    private static final int TECMDCODE_QUERY_ASON_PROTOCOL = 2142361;

    /**
     * 查询WDM LMP协议状态
     * 
     * @param req 查询WDM LMP协议状态请求
     * @param rsp 查询WDM LMP协议状态响应
     * @param task 任务消息对象
     */
    @TaskDes(taskmgrID = 5, cmdCode = TECMDCODE_QUERY_ASON_PROTOCOL)
    public void onQueryWDMLmpNes(AsnGetNEDomainInfoReq req, AsnGetNEDomainInfoRsp rsp, Task task) {

        // 数据查询接口
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        // Each list element must be a BigInteger; intValue keeps only its low 32 bits.
        List<Integer> neIds = new ArrayList<>(req.neIDList.size());

        for (Object obj : req.neIDList) {

            BigInteger neId = (BigInteger) obj;
            neIds.add(neId.intValue());
        }

        Collection<DevSysInfo> neList;
        try {
            neList = dao.queryByNeID(DevSysInfo.class, neIds, false);
        } catch (VMFException e) {
            // On a database error the method returns with the response untouched, so not even
            // error entries are added.
            LOGGER.error("query ne from db error, {}", e);
            return;
        }

        // A null result ends the task quietly, and NEs missing from the returned collection
        // produce neither a result nor an error.
        if ((null == neList)) {
            // 未获得网元列表，无需下发命令，硬件可能不存在
            return;
        }

        for (DevSysInfo neInfo : neList) {

            // A fresh list per NE keeps one NE's outputs from mixing into another's.
            AsnNEDomainInfoList neLmpInfoList = new AsnNEDomainInfoList();

            int errCode = queryNEInfo(neInfo, neLmpInfoList);
            // A nonzero code is either a communication return code or a fault code from the NE,
            // and in both cases it becomes this NE's error entry.
            if (0 != errCode) {
                // 填充错误信息
                AsnErrInfo asnErrInfo = new AsnErrInfo();
                asnErrInfo.strObjName = neInfo.getDevName().getBytes(StandardCharsets.UTF_8);
                asnErrInfo.errCode = BigInteger.valueOf(errCode);
                asnErrInfo.strOperDesc = new byte[0];
                rsp.errInfo.errList.add(asnErrInfo);
                continue;
            }

            // 允许获取部分错误,没有LMP列表，则不返回结果，不能算作错误
            if (neLmpInfoList != null && neLmpInfoList.size() > 0) {
                rsp.asnNEDomainInfoList.addAll(neLmpInfoList);
            }
        }
    }

    /**
     * 单个网元属性信息查询
     *
     * @return 错误码，0表示成功
     */
    private int queryNEInfo(DevSysInfo dev, AsnNEDomainInfoList neLmpInfoList) {
        int neId = dev.getDevID();
        String devName = dev.getDevName();

        // A single query operation is built per NE.
        Operation infoOper = TECreateObjectFactory.getOperation(neId, CMD_NAME);
        {
            // The query inputs are fixed: slot 0, subCardId 255, port 0 and payload type 0.
            infoOper.getInput().setPartValue(SLOT_ID, "0");
            infoOper.getInput().setPartValue("subCardId", "255");
            infoOper.getInput().setPartValue(PORT_ID, "0");
            infoOper.getInput().setPartValue(ATTR_PAYLOAD_TYPE, "0");

        }

        ArrayList<Operation> operList = new ArrayList<>();
        operList.add(infoOper);

        // 发送查询命令
        OperationResult result = TENECommMgr.getInstance().sendCommand(neId, operList, TIMEOUT);

        // 通讯正常
        if (result.retCode == 0) {
            if (infoOper.getOutput(0) != null) {
                Fault fault = infoOper.getOutput(0).getFault(0);
                // Only the first fault of the first output is checked, and a nonzero code aborts
                // the whole NE; for example, fault "0" lets parsing continue, while "5" returns 5.
                // A non-numeric code makes parseInt throw NumberFormatException.
                if ((null != fault) && (0 != Integer.parseInt(fault.getCode()))) {
                    return Integer.parseInt(fault.getCode());
                }
            }

            // Each non-null output yields one entry, starting with the neName pair, after which
            // queryLmpInfo appends slot, port, payload type, signal type and LMP status.
            for (int i = 0; i < infoOper.getOutputCount(); i++) {
                if (infoOper.getOutput(i) != null) {
                    AsnNEDomainInfo neInfo = new AsnNEDomainInfo();
                    neInfo.neID = BigInteger.valueOf(neId);

                    AsnNameAndValueString neNameStr = new AsnNameAndValueString();
                    neNameStr.name = ATTR_NE_NAME.getBytes(StandardCharsets.UTF_8);
                    neNameStr.value = devName.getBytes(StandardCharsets.UTF_8);
                    neInfo.nvList.add(neNameStr);
                    queryLmpInfo(infoOper, i, neInfo);
                    neLmpInfoList.add(neInfo);
                }
            }

        }
        // This is 0 on the success path; otherwise it is the communication error code.
        return result.retCode;
    }

    /**
     * 将第i个输出中的LMP属性填充到网元信息中
     */
    private void queryLmpInfo(Operation infoOper, int i, AsnNEDomainInfo neInfo) {
        // 填充LMP属性信息
        // Slot

        AsnNameAndValueString slotIdStr = new AsnNameAndValueString();
        // The name is always set and the value is left at its default when the part is missing, so
        // every entry carries the same five names in the same order.
        slotIdStr.name = SLOT_ID.getBytes(StandardCharsets.UTF_8);
        if (infoOper.getOutput(i).getPartValue(SLOT_ID) != null) {
            slotIdStr.value = infoOper.getOutput(i).getPartValue(SLOT_ID).getBytes(StandardCharsets.UTF_8);
        }
        neInfo.nvList.add(slotIdStr);

        // port
        AsnNameAndValueString portIdStr = new AsnNameAndValueString();
        portIdStr.name = PORT_ID.getBytes(StandardCharsets.UTF_8);
        if (infoOper.getOutput(i).getPartValue(PORT_ID) != null) {
            portIdStr.value = infoOper.getOutput(i).getPartValue(PORT_ID).getBytes(StandardCharsets.UTF_8);
        }
        neInfo.nvList.add(portIdStr);

        // Payload type, copied the same way as slot and port.
        AsnNameAndValueString payloadTypeStr = new AsnNameAndValueString();
        payloadTypeStr.name = ATTR_PAYLOAD_TYPE.getBytes(StandardCharsets.UTF_8);
        if (infoOper.getOutput(i).getPartValue(ATTR_PAYLOAD_TYPE) != null) {
            payloadTypeStr.value = infoOper.getOutput(i).getPartValue(ATTR_PAYLOAD_TYPE).getBytes(StandardCharsets.UTF_8);
        }
        neInfo.nvList.add(payloadTypeStr);

        // 信号类型
        AsnNameAndValueString signalTypeStr = new AsnNameAndValueString();
        signalTypeStr.name = ATTR_LINK_SIGNAL_TYPE.getBytes(StandardCharsets.UTF_8);
        if (infoOper.getOutput(i).getPartValue(ATTR_LINK_SIGNAL_TYPE) != null) {
            signalTypeStr.value = infoOper.getOutput(i).getPartValue(ATTR_LINK_SIGNAL_TYPE).getBytes(StandardCharsets.UTF_8);
        }
        neInfo.nvList.add(signalTypeStr);

        // LMP协议状态
        AsnNameAndValueString protocolStatusStr = new AsnNameAndValueString();
        protocolStatusStr.name = ATTR_LMP_PROTOCOL_STATUS.getBytes(StandardCharsets.UTF_8);
        // LMP status is passed through as the raw string the NE returned, with no mapping.
        if (infoOper.getOutput(i).getPartValue(ATTR_LMP_PROTOCOL_STATUS) != null) {
            protocolStatusStr.value = infoOper.getOutput(i).getPartValue(ATTR_LMP_PROTOCOL_STATUS).getBytes(StandardCharsets.UTF_8);
        }
        neInfo.nvList.add(protocolStatusStr);
    }

}
