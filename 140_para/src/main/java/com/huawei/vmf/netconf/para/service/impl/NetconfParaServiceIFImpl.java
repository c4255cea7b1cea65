/*
 * Reloads the stored NETCONF login settings for a list of device IPs and registers a communication
 * argument for each one again. refreshNetconfPara resolves each IP to a device ID through the
 * device service and queries the parameters for those IDs through NECommuParamsUtil. For each
 * result it calls NetconfCommHandler.createSessionPool and then refreshes that IP's charset. The
 * method is synchronized, so overlapping refreshes run one after another.
 */
package com.huawei.vmf.netconf.para.service.impl;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.netconf.para.model.NetConfPara;
import com.huawei.vmf.extendpoint.netconf.para.INetconfParaServiceIF;
import com.huawei.vmf.netconf.para.Activator;
import com.huawei.vmf.netconf.para.common.NetconfParaUtil;
import com.huawei.vmf.netconf.para.model.NECommuParamsDTO;
import com.huawei.vmf.netconf.para.utils.NECommuParamsUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetconfParaServiceIFImpl implements INetconfParaServiceIF
{

    private static final Logger LOGGER = LoggerFactory.getLogger(NetconfParaServiceIFImpl.class);

    @Override
    public synchronized void refreshNetconfPara(List<String> devIPs)
    {
        LOGGER.info("refreshSingleNetconfPara begin");
        IDeviceService deviceService = Activator.getDeviceService();
        // Nothing is done until the device service is available and at least one IP is given.
        if (deviceService == null || CollectionUtils.isEmpty(devIPs))
        {
            LOGGER.error("deviceService not ready or devIPs is empty, devIPs {}", devIPs);
            return;
        }

        try
        {
            List<Integer> devIDs = new ArrayList<>();
            for (String devIP : devIPs)
            {
                // One entry is added per IP, in order, whatever getDevIDByIP returns for it.
                devIDs.add(deviceService.getDevIDByIP(devIP));
            }

            if (CollectionUtils.isEmpty(devIDs))
            {
                LOGGER.error("devIPs not in the devSysInfos, devIPs {}", devIPs);
                return;
            }
            final NECommuParamsDTO neCommuParamsDTO = NECommuParamsUtil.queryNetconfParams(devIDs);
            Collection<NetConfPara> netconfParas = NECommuParamsUtil.getNetconfParams(neCommuParamsDTO);
            netconfParas.forEach(para -> {
                // A fresh handler per parameter is enough because createSessionPool uses only the
                // static registry and charset helpers.
                new NetconfCommHandler().createSessionPool(para.getDevIP(), para);
                NetconfParaUtil.updateCommunicateArgCharset(para.getDevIP());
            });
        }
        catch (VMFException e)
        {
            // A VMFException stops the remaining parameters from being processed; arguments
            // already registered stay in place.
            LOGGER.error("refresh dev netconf para failed, devIPs {}", devIPs);
        }
        LOGGER.info("refreshSingleNetconfPara end");
    }
}
