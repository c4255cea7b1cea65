/*
 * Reports port counts and utilization for each requested NE, with one response entry per port
 * category. For every NE, one Ethernet counter is reused for four speeds and one channelized POS
 * counter for two STM rates. process fills the counter's total, used, configured and protected
 * counts; encode then turns them into a response entry and resets the counter with setToDefault.
 * Progress goes through the mission's progress manager: it starts at 10, rises per NE, and ends at
 * 100 once the cancel hook is removed.
 */
package com.huawei.trans.devicemgr.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.trans.asn.ne.AsnGetPortResourceInfoReq;
import com.huawei.trans.asn.ne.AsnGetPortResourceInfoRsp;
import com.huawei.trans.asn.ne.AsnPortResourceOfNe;
import com.huawei.trans.asn.ne.AsnPortTypeInfo;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.trans.devicemgr.common.TENECommonUtil;
import com.huawei.trans.devicemgr.devimpl.AbstractGetSpecPortNum;
import com.huawei.trans.devicemgr.devimpl.GetCPosPortNum;
import com.huawei.trans.devicemgr.devimpl.GetEthPortNum;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;
import com.huawei.vmf.adapter.fservice.ifm.model.StmPort;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.math.BigInteger;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RPC接口，获取指定设备的各品种端口资源信息.
 */
public class GetPortResourceInfoTask
{

    private final static Logger LOGGER = LoggerFactory.getLogger(GetPortResourceInfoTask.class);

    /**
     * RPC接口任务执行入口.
     * 
     * @param req 请求类
     * @param rsp 响应类
     * @param task 后台Task对象
     */
    public void execute(AsnGetPortResourceInfoReq req, AsnGetPortResourceInfoRsp rsp, Task task)
    {
        rsp.result = TENECommonUtil.buildAsnSingleReturn(true, 0, "".getBytes());
        AsnNEIDList neIdList = req.neList;

        // The mission ID keys the progress manager; the cancel hook registered here is
        // unregistered after the loop.
        int missionID = (req.missionID).intValue();
        TETaskProgressMgr progressMgr = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressMgr.registerProgressCancel(task, missionID);
        progressMgr.sendProgress(null, 10, 0, 0);
        Iterator<?> iterator = neIdList.iterator();
        while (iterator.hasNext())
        {
            BigInteger neId = (BigInteger)iterator.next();
            int intNEId = neId.intValue();
            GetEthPortNum ethPortSource = new GetEthPortNum();
            // The NE info result is used directly, so each requested NE is expected to have a
            // record.
            String devName = TEDaoUtility.doQueryNeInfo(intNEId, true).getDevName();
            // process and encode must run in pairs in this order: encode reads the counts process
            // just stored, then clears them before the next speed.
            process(intNEId, ethPortSource, EthernetPort.PORT_SPEED_ENUM.GE);
            // The literal passed to encode becomes the porttype of that entry; each call passes a
            // different one, paired with the speed handled just before it.
            encode(intNEId, devName, ethPortSource, rsp, 16388);

            process(intNEId, ethPortSource, EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_10GE);
            encode(intNEId, devName, ethPortSource, rsp, 16390);

            process(intNEId, ethPortSource, EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_40GE);
            encode(intNEId, devName, ethPortSource, rsp, 16391);

            process(intNEId, ethPortSource, EthernetPort.PORT_SPEED_ENUM.PORT_SPEED_ENUM_100GE);
            encode(intNEId, devName, ethPortSource, rsp, 16392);

            // POS ports need their own counter class, because process picks the port type from the
            // counter's class.
            GetCPosPortNum cPosPortSource = new GetCPosPortNum();
            process(intNEId, cPosPortSource, StmPort.STMPORT_RATE_ENUM.STM_1);
            encode(intNEId, devName, cPosPortSource, rsp, 6401);

            process(intNEId, cPosPortSource, StmPort.STMPORT_RATE_ENUM.STM_4);
            encode(intNEId, devName, cPosPortSource, rsp, 6404);
            
            // Each NE adds 90 / NE count by integer division; with 4 NEs that is 22 per NE, so the
            // steps total 88 and the final send of 100 covers the rest. The new value is sent
            // before setCurrentProgress stores it.
            progressMgr.sendProgress(null, progressMgr.getCurrentProgress() + 90 / neIdList.size(), 0, 0);
            progressMgr.setCurrentProgress(progressMgr.getCurrentProgress() + 90 / neIdList.size());

        }

        progressMgr.sendProgress(null, 100, 0, 0);
        progressMgr.unregisterProgressCancel(task, missionID);

    }

    /**
     * Sets the port type from the counter's class, then queries the four counts for the NE and
     * speed; a counter of any other class is only logged and left unchanged.
     */
    private void process(int intNEId, AbstractGetSpecPortNum portSource, int portSpeed)
    {
        if (portSource instanceof GetEthPortNum)
        {
            portSource.setPortType(Port.PORT_TYPE_ENUM.ETH);
        }
        else if (portSource instanceof GetCPosPortNum)
        {
            portSource.setPortType(Port.PORT_TYPE_ENUM.POS);
        }
        else
        {
            LOGGER.info("unsupported instance");
            return;
        }

        portSource.setAll_PortNumOfNE(portSource.getAllPortsNumOfNE(intNEId, portSpeed));
        portSource.setUsed_PortNumOfNE(portSource.getUsedPortsNumOfNE(intNEId, portSpeed));
        portSource.setConfiged_PortNumOfNE(portSource.getConfigedPortsNumOfNE(intNEId, portSpeed));
        portSource.setProtected_PortNumOfNE(portSource.getProtectedPortsNumOfNE(intNEId, portSpeed));
    }

    private void encode(int intNEId, String devName, AbstractGetSpecPortNum getEthPortNumSource, AsnGetPortResourceInfoRsp rsp, int portType)
    {
        AsnPortResourceOfNe asnPortResourceOfNe = new AsnPortResourceOfNe();
        // Each port category gets its own AsnPortResourceOfNe with a single AsnPortTypeInfo, so
        // one NE yields six response entries.
        asnPortResourceOfNe.neID = intNEId;
        // getBytes encodes the device name with the platform default charset.
        asnPortResourceOfNe.neName = devName.getBytes();

        AsnPortTypeInfo asnPortTypeInfo = new AsnPortTypeInfo();

        asnPortTypeInfo.porttype = portType;
        asnPortTypeInfo.allNum = getEthPortNumSource.getAll_PortNumOfNE();
        // The idle count subtracts configured and protected ports from the total, and the used
        // count plays no part; e.g. 24 total, 10 configured and 4 protected give 10 idle.
        asnPortTypeInfo.idleNum = getEthPortNumSource.getAll_PortNumOfNE() - getEthPortNumSource.getConfiged_PortNumOfNE() - getEthPortNumSource.getProtected_PortNumOfNE();
        asnPortTypeInfo.usedNum = getEthPortNumSource.getUsed_PortNumOfNE();
        asnPortTypeInfo.protectPortNum = getEthPortNumSource.getProtected_PortNumOfNE();

        // When every port is protected the divisor would be zero, so utilization is reported as 0.
        // Otherwise it is used ports as an integer percentage of unprotected ports; e.g. 24 total,
        // 4 protected and 5 used give 500 / 20 = 25.
        if (asnPortTypeInfo.protectPortNum == asnPortTypeInfo.allNum)
        {
            asnPortTypeInfo.utilization = 0;
        }
        else
        {
            asnPortTypeInfo.utilization = (100 * asnPortTypeInfo.usedNum / (asnPortTypeInfo.allNum - asnPortTypeInfo.protectPortNum));
        }

        asnPortResourceOfNe.portResource.add(asnPortTypeInfo);
        rsp.portResource.add(asnPortResourceOfNe);

        // Resetting here lets the same counter be reused for the next speed without leftover
        // counts.
        getEthPortNumSource.setToDefault();
    }
}
