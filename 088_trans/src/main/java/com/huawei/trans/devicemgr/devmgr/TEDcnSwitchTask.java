/*
 * Applies gateway switch notifications to each listed device, switching it to its new gateway. A
 * device that becomes its own gateway gets the new gateway IP and a port parsed from a string, and
 * its NE MO IP is saved as well. Any other device is pointed at the new gateway with port -1 and
 * the IP 255.255.255.255. The cache, the communication argument manager and IS are only updated
 * when devIsExistInIS finds the device on IS.
 */
package com.huawei.trans.devicemgr.devmgr;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnGatewaySwitchInfo;
import com.huawei.network.qasn.m_q_inventory_dctools.QAsnGatewaySwitchNotify;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.devicemgr.common.BaseOper;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArg;
import com.huawei.trans.devicemgr.common.TEV8CommunicateArgMgr;
import com.huawei.trans.devicemgr.service.TEServiceFactory;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 处理DCN切换消息，修改NE IP和端口，更新设备IP 
 */
public class TEDcnSwitchTask
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TEDcnSwitchTask.class);
    /**
     * Command code that routes gateway switch requests to processDcnSwitchReq through the TaskDes
     * annotation.
     */
    private static final int TE_Q_CMD_GNESWCH = 44000;

    /**
     * Devices missing from the cache or without communication arguments are skipped silently. rsp
     * and task are not used here.
     */
    @TaskDes(taskmgrID = 5, cmdCode = TE_Q_CMD_GNESWCH, cmdForServer = 1)
    public void processDcnSwitchReq(QAsnGatewaySwitchNotify req, QAsnSingleReturn rsp, Task task)
    {
        LOGGER.info("QAsnGatewaySwitchNotify----begin.");
        int neid;
        int gneDevID;
        String selfIP;

        for (Object o : req)
        {
            QAsnGatewaySwitchInfo info = (QAsnGatewaySwitchInfo)o;
            neid = info.iDevID.intValue();
            DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(neid);
            if (devInfo == null)
            {
                continue;
            }
            TEV8CommunicateArg commuArg = TEV8CommunicateArgMgr.getInstance().getCommParaByLogicID(
                    neid);
            if (commuArg == null)
            {
                continue;
            }

            boolean modifyIP = false;
            gneDevID = info.iNewGatewayDevID.intValue();
            // The new gateway IP arrives as raw data and is turned into a String to compare and
            // store.
            selfIP = new String(info.strNewGatewayIP);
            if (neid == gneDevID)
            {
                // 网关端口以字符串形式下发，转换为整数
                int port = Integer.parseInt(new String(info.strGatewayPort));
                commuArg.setgNeDevID(0);
                commuArg.setPortID(port);
                if (selfIP.equals(""))
                {
                    String ip = TEGetNonGatewayNeIPBean.getInstance().getNeIP(neid);
                    if (ip == null)
                    {
                        selfIP = StringUtil.concatStringWithDot("255", "255", "255", "255");
                    }
                    else
                    {
                        selfIP = ip;
                    }
                }
                commuArg.getVmfcommArg().setIp(selfIP);
                devInfo.setDevIP(selfIP);
                // Only the self-gateway branch sets this flag, so only that branch writes the new
                // IP to the NE MO.
                modifyIP = true;

            }
            else
            {
                commuArg.setgNeDevID(gneDevID);
                commuArg.setPortID(-1);
                commuArg.getVmfcommArg().setIp("255.255.255.255");
                devInfo.setDevIP("255.255.255.255");
            }

            if (modifyIP)
            {
                // The buffered NE is tried first, then the unbuffered lookup. If both return null,
                // the device is skipped, so its cache and IS entries are not updated either.
                TETransNE neTemp = TEServiceFactory.getTENEListIF().getNE(neid);
                if (null == neTemp)
                {
                    neTemp = TEServiceFactory.getTENEListIF().getNEWithoutBuffer(neid);
                }
                if (null == neTemp)
                {
                    LOGGER.error("get ne null, neid:{}, selfIP:{}", neid, selfIP);
                    continue;
                }
                
                neTemp.startModify();
                neTemp.setDevIP(selfIP);
                neTemp.save();
                
            }

            // 设备在IS中存在时才更新缓存和IS中的信息
            if (devIsExistInIS(neid))
            {
                TEDeviceCache.getInstance().addDevice(devInfo);
                TEV8CommunicateArgMgr.getInstance().addCommPara(commuArg);
                BaseOper.updateDevInfo(devInfo);
                BaseOper.updateCommuParamOnIS(devInfo, commuArg);
            }
        }
        LOGGER.info("QAsnGatewaySwitchNotify----end.");
    }
    
    /**
     * 说明： 判断设备是否在IS中存在
     * 
     * @param neid 设备逻辑id
     * @return true表示存在，false表示不存在
     */
    private boolean devIsExistInIS(int neid)
    {
        // A return code of 0 from reading the device into this scratch object counts as found; the
        // data that was read is discarded.
        DevSysInfo devSysInfo = new DevSysInfo();
        
        int ret = BaseOper.getDevInfo(neid, devSysInfo);
        if (ret == 0)
        {
            return true;
        }
        return false;
    }

}
