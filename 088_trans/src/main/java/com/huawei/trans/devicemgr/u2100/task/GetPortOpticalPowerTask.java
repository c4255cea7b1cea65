/*
 * Answers an optical power query. For each requested port path, execute looks the port up by
 * device, slot and port number, fetches its optical info, and adds one power record built by
 * encode to the response. getPortNum trims the requested port ID to its low 16 bits before the
 * lookup. Ports or optical info that are not found are skipped and only counted, and the counts
 * are logged after the loop, so the response list can be shorter than the request list.
 */
package com.huawei.trans.devicemgr.u2100.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_common.QAsnOneReturn;
import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortOpticalPowerReq;
import com.huawei.network.qasn.m_q_inventory_port.QAsnGetPortOpticalPowerRsp;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortOpticalPowerInfo;
import com.huawei.trans.devadp.util.TEDaoUtility;
import com.huawei.vmf.adapter.fservice.inventory.model.OpticalInfo;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

import java.math.BigInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 获取端口光功率信息Task
 * 
 * 
 */
public class GetPortOpticalPowerTask
{
    private static final Logger logger = LoggerFactory.getLogger(GetPortOpticalPowerTask.class);
    
    /**
     * 
     * execute
     * 
     * @param qaReq QAsnGetPortOpticalPowerReq
     * @param qaRsp QAsnGetPortOpticalPowerRsp
     * @param task Task
     */
    public void execute(QAsnGetPortOpticalPowerReq qaReq, QAsnGetPortOpticalPowerRsp qaRsp, Task task)
    {
        // Success is set before the loop and never cleared here, so a request whose ports are all
        // missing still reports success with an empty portPowerInf list.
        qaRsp.result.isSuccess = true;
        int portNullCount = 0;
        int opticalInfoNullCount = 0;
        // Each element is cast to QAsnPathIndex; an element of another type throws
        // ClassCastException partway through, leaving the records already added in the response.
        for(Object object : qaReq.pathList)
        {
            QAsnPathIndex asnPathIndex = (QAsnPathIndex)object;
            
            int portId = getPortNum(asnPathIndex.portID);
            
            // The lookup uses the masked port number, while the path index later stored in the
            // record keeps the original portID with its upper bits.
            Port iPort = TEDaoUtility.getPortByDevIDAndSlotIDAndPortID(asnPathIndex.neID, asnPathIndex.slotID, portId);
            if(iPort == null)
            {
                // A missing port is not reported per path; only the total count reaches the log
                // after the loop.
                portNullCount ++;
                continue;
            }
            
            OpticalInfo opticalInfo = TEDaoUtility.getOpticalInfoByPosition(iPort);
            if(opticalInfo == null)
            {
                // Same handling as a missing port: the path gets no record and only adds to the
                // count.
                opticalInfoNullCount++;
                continue;
            }
            
            QAsnPortOpticalPowerInfo portOpticalPowerInfo = encode(asnPathIndex, opticalInfo);
            
            qaRsp.portPowerInf.add(portOpticalPowerInfo);
        }
        
        if(portNullCount > 0)
        {
            logger.info("port is null， portNullCount={}.", portNullCount);
        }
        
        if(opticalInfoNullCount > 0)
        {
            logger.info("opticalinfo is null, opticalInfoNullCount={}.", opticalInfoNullCount);
        }
    }
    
    /**
     * 封装数据
     * 
     * @param asnPathIndex
     * @param opticalInfo
     * @return QAsnPortOpticalPowerInfo
     */
    @SuppressWarnings("deprecation")
    private QAsnPortOpticalPowerInfo encode(QAsnPathIndex asnPathIndex, OpticalInfo opticalInfo)
    {
        QAsnPortOpticalPowerInfo asnPortOpticalPowerInfo = new QAsnPortOpticalPowerInfo();
        // The request's own path index object becomes the record's key, so each record can be
        // matched back to the path it answers.
        asnPortOpticalPowerInfo.pathIndex = asnPathIndex;
        
        // Each optional value is copied only when present; an absent one leaves the powerPara
        // field at the default that QAsnPortOpticalPowerInfo gives it.
        if(opticalInfo.getRxPower() != null)
        {
            asnPortOpticalPowerInfo.powerPara.inPower = opticalInfo.getRxPower();
        }
        if(opticalInfo.getTxPower() != null)
        {
            asnPortOpticalPowerInfo.powerPara.outPower = opticalInfo.getTxPower();
        }
        if(opticalInfo.getRxUserBaseLine() != null && !opticalInfo.getRxUserBaseLine().equals(""))
        {
            // The baseline strings are parsed as decimal integers, e.g. "-5" gives -5. A
            // non-numeric string throws NumberFormatException out of execute, and intValue keeps
            // only the low 32 bits of a larger value.
            asnPortOpticalPowerInfo.powerPara.stdInPow = new BigInteger(opticalInfo.getRxUserBaseLine()).intValue();
        }
        if(opticalInfo.getTxUserBaseLine() != null && !opticalInfo.getTxUserBaseLine().equals(""))
        {
            asnPortOpticalPowerInfo.powerPara.stdOutPower = new BigInteger(opticalInfo.getTxUserBaseLine()).intValue();
        }
        if(opticalInfo.getOptRxLowWarn() != null)
        {
            asnPortOpticalPowerInfo.powerPara.minRefInPow = opticalInfo.getOptRxLowWarn();
        }
        if(opticalInfo.getOptRxHighWarn()!= null)
        {
            asnPortOpticalPowerInfo.powerPara.maxRefInPow = opticalInfo.getOptRxHighWarn();
        }
        if(opticalInfo.getOptRxHighAlarm() != null)
        {
            asnPortOpticalPowerInfo.powerPara.maxInPower = opticalInfo.getOptRxHighAlarm();
        }
        // These four fields are always set to 65535, whatever the optical info holds.
        asnPortOpticalPowerInfo.powerPara.maxInPowerHigh = 65535;
        asnPortOpticalPowerInfo.powerPara.maxInPowerLow = 65535;
        asnPortOpticalPowerInfo.powerPara.minInPowerHigh = 65535;
        asnPortOpticalPowerInfo.powerPara.minInPowerLow = 65535;
        if(opticalInfo.getOptRxLowAlarm() != null)
        {
            asnPortOpticalPowerInfo.powerPara.minInPower = opticalInfo.getOptRxLowAlarm();
        }
        if(opticalInfo.getOptTxLowAlarm() != null)
        {
            asnPortOpticalPowerInfo.powerPara.minOutPower = opticalInfo.getOptTxLowAlarm();
        }
        if(opticalInfo.getOptTxHighAlarm() != null)
        {
            asnPortOpticalPowerInfo.powerPara.maxOutPower = opticalInfo.getOptTxHighAlarm();
        }
        
        // One success entry is always appended to errList, even when every optional value was
        // absent.
        QAsnOneReturn ret = new QAsnOneReturn();
        ret.ret.isSuccess = true;
        asnPortOpticalPowerInfo.powerPara.errList.add(ret);
        
        return asnPortOpticalPowerInfo;
    }
    
    /**
     * 获取端口ID
     * 
     * @param portId
     * @return int
     */
    private static int getPortNum(int portId)
    {
        //只保留端口的低16位
        int portNum = portId & 0x0000FFFF;
        
        // For example 0x00030005 becomes 5, so two IDs that differ only above bit 15 look up the
        // same port.
        return portNum;
    }
}
