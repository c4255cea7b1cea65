/*
 * Reads the maximum output optical power of OTN ports from network elements and stores it as path
 * attribute records. queryOpticalPower copies the input list, keeps only ports accepted by both
 * isOtnPort and isPyPort, and groups them by device ID through groupByNeID. For each device it
 * sends one batched command holding one operation per port. Each operation that returns no fault
 * code becomes a TEOTNPathAttr whose value is the reported number divided by ten, and each faulted
 * operation appends its code to a single log message. The records for each device are then written
 * through one merge.
 */
package com.huawei.nglct.nemgr.otn.service.service;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TENECommMgrFacade;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathAttr;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.IQueryOpticalPowerInfo;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEQueryOpticalPowerInfo implements IQueryOpticalPowerInfo {
    public static final int VMF_ADP_DEVICEMGR_DB_CONFIG_ERROR = 1107498871;
    public static final int ODU0_NOCONVERGE_MODE = 0x0001;
    public static final int ODU2_NOCONVERGE_MODE = 0x0200;
    public static final int ODU4_NOCONVERGE_MODE = 0x0202;
    public static final int PORTMODE_LINEMODE = 57345;
    public static final int IL_WDM_OTU1 = 12313;

    boolean isScriptImport = false;

    private final Logger logger = LoggerFactory.getLogger(TEQueryOpticalPowerInfo.class);

    public static final int NSCMD_CFG_GET_ALM_TH_OOP = 0x7771;
    // 发送命令的超时时间
    public static final int TIME_OUT = 60;

    public static final int PORTTYPE_WDM = 0x301; // 769

    public static final int PORTTYPE_SDH_V = 0xf6ea; // 63210

    public static final int PORTTYPE_PTN_ETH_V = 0xf6ed; // 63213

    public static final int PORTTYPE_SDH_V1 = 0x107; // 263

    public static final int PORTTYPE_PTN_ETH_V1 = 0x70c; // 1804

    public static final int PORTTYPE_ETH_MAC = 0x401;

    public static final int PORTTYPE_WDM_COM = 0xf938; // 端口类型为WDM_COM

    public static final int INVALID_NUM = 0x7FFFFFFF;

    @Override
    public void queryOpticalPower(List<TETransPort> portlist) {
        // 拷贝一份入参list，遍历clone删除，原list不动
        List<TETransPort> cloneCrts = new ArrayList<>();
        cloneCrts.addAll(portlist);
        // 过滤掉非OTN端口和端口号大于50的端口
        Iterator<TETransPort> crtIter = cloneCrts.iterator();
        while (crtIter.hasNext()) {
            TETransPort port = crtIter.next();
            if (!isOtnPort(port) || !isPyPort(port)) {
                crtIter.remove();
            }
        }
        // When nothing passes the filter, including when the input list is empty, the method
        // returns before contacting any NE.
        if (CollectionUtils.isEmpty(cloneCrts)) {
            logger.info("[TEQueryOpticalPowerInfo]no recored to query.");
            return;
        }
        Map<Integer, List<TETransPort>> portsOnNe = groupByNeID(cloneCrts);

        // The message is logged once after every NE has been processed, whether or not any code
        // was appended.
        StringBuffer loggerErrorCode = new StringBuffer("query opticalpower info from ne partially successed,errorCode is");
        for (Integer neID : portsOnNe.keySet()) {
            // 为该网元的每个端口组装查询命令
            ArrayList<Operation> operationList = new ArrayList<>();
            List<TETransPort> tePorts = portsOnNe.get(neID);
            for (TETransPort tePort : tePorts) {
                // Each port gets its own operation built from the named command template. Only
                // slot and port come from the port; subcard, path and report type are fixed
                // values.
                Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_ALM_TH_OOP");
                oper.getInput().setPartValue("slotid", String.valueOf(tePort.getSlotid()));
                // subCardId默认给255
                oper.getInput().setPartValue("subCardId", String.valueOf(0xFF));
                oper.getInput().setPartValue("port", String.valueOf(tePort.getPortid()));
                // path默认给1
                oper.getInput().setPartValue("path", String.valueOf(1));
                oper.getInput().setPartValue("reptype", String.valueOf(145));
                operationList.add(oper);
            }

            // A nonzero return code is only logged, and each operation's output is still read
            // below, where the per-operation fault decides whether a record is made.
            OperationResult res = TENECommMgrFacade.getInstance().sendCommand(neID, operationList, TIME_OUT);
            if (res.retCode != 0) {
                logger.error("send QX command to ne is failed!");
            }
            ArrayList<TEOTNPathAttr> mos = new ArrayList<>();
            // Outputs are read in the order the operations were sent, and each record takes its
            // slot and port from the output rather than from the port list.
            for (int i = 0; i < operationList.size(); i++) {
                // 无错误码或错误码为0时记录结果，否则记录错误码
                if (null == operationList.get(i).getOutput(0).getFault(0).getCode()
                        || operationList.get(i).getOutput(0).getFault(0).getCode().length() == 0
                        || Integer.parseInt(operationList.get(i).getOutput(0).getFault(0).getCode()) == 0) {
                    TEOTNPathAttr opticalpower = new TEOTNPathAttr();
                    opticalpower.setDevID(neID);
                    opticalpower.setSubrackID(0);
                    Optional.ofNullable(operationList.get(i).getOutput(0).getPartValue("slotid"))
                            .ifPresent(slotId -> opticalpower.setSlotID(Integer.parseInt(slotId)));
                    // Subslot is fixed at 0xFF and path at 1, the same values sent in the command.
                    opticalpower.setSubSlotID(0xff);
                    Optional.ofNullable(operationList.get(i).getOutput(0).getPartValue("port"))
                            .ifPresent(portId -> opticalpower.setPortID(Integer.parseInt(portId)));
                    opticalpower.setPathID(1);
                    opticalpower.setName("W32PORT_ATTR_MAXOUTPOW");
                    String outvalue = operationList.get(i).getOutput(0).getPartValue("W32PORT_ATTR_MAXOUTPOW");
                    // The value is set only when it is present and is not Integer.MAX_VALUE as
                    // text, a slash or an empty string; otherwise the record is still saved, with
                    // no value.
                    if (outvalue != null && !outvalue.equals(String.valueOf(Integer.MAX_VALUE))
                            && !outvalue.equals("/") && !outvalue.equals("")) {
                        long longValue = Long.parseLong(outvalue);
                        // The reported integer is divided by ten, so -25 is stored as "-2.5" and
                        // 31 as "3.1".
                        float floatValue = longValue / 10.0f;
                        opticalpower.setValue(String.valueOf(floatValue));
                    }
                    mos.add(opticalpower);
                } else {
                    loggerErrorCode.append(operationList.get(i).getOutput(0).getFault(0).getCode() + ";");
                }
            }

            if (!mos.isEmpty()) {
                Context ctx = new Context();
                IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
                // The same records are registered both as deletes and as creates in one context
                // before the merge. A merge failure is only logged, and the loop goes on to the
                // next NE.
                ctx.addChangeRecord(TEOTNPathAttr.class).addDelete(mos);
                ctx.addChangeRecord(TEOTNPathAttr.class).addCreate(mos);
                try {
                    dao.merge(TEOTNPathAttr.class, false);
                } catch (VMFException e) {
                    logger.error("[TEQueryOpticalPowerInfo , merge error]", e);
                }
            }
        }
        logger.error(loggerErrorCode.toString());
    }

    /**
     * Keeps each NE's ports in input order, so each NE receives one command batch with its
     * operations in that order.
     */
    private Map<Integer, List<TETransPort>> groupByNeID(List<TETransPort> indexs) {
        Map<Integer, List<TETransPort>> portsOnNe = new HashMap<>();
        for (TETransPort port : indexs) {
            List<TETransPort> ports = portsOnNe.get(port.getDevID());
            if (ports == null) {
                ports = new ArrayList<>();
                portsOnNe.put(port.getDevID(), ports);
            }
            ports.add(port);
        }
        return portsOnNe;
    }

    private boolean isOtnPort(TETransPort port) {
        // A port is OTN when its type is WDM (769), or when its type is none of the listed ones
        // and above 60000. For example, 61000 passes, 63210 (SDH_V) fails as a listed type, and
        // 500 fails because it is at most 60000.
        if (port.getPortType() != PORTTYPE_WDM && (port.getPortType() == PORTTYPE_SDH_V
                || port.getPortType() == PORTTYPE_PTN_ETH_V || port.getPortType() == PORTTYPE_SDH_V1
                || port.getPortType() == PORTTYPE_PTN_ETH_V1 || port.getPortType() == PORTTYPE_ETH_MAC
                || port.getPortType() == PORTTYPE_WDM_COM || port.getPortType() <= 60000)) {
            return false;
        }
        return true;
    }

    private boolean isPyPort(TETransPort port) {
        // Only the low 16 bits are compared: port ID 0x10032 gives 50 and passes, while 0x10033
        // gives 51 and is filtered out.
        if (getPortNo(port.getPortid()) <= 50) {
            return true;
        }
        return false;
    }

    /**
     * 取端口ID的低16位作为端口号
     */
    public static int getPortNo(int portID) {
        // The upper bits are discarded, so 0x10005 and 5 both give port number 5.
        return (portID & 0xFFFF);
    }
}
