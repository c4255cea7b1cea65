package com.huawei.vmf.adapter.inventory.service;

import com.huawei.vmf.adapter.extendpoint.flexe.IFlexEModeChangeExtPoint;
import com.huawei.vmf.adapter.fservice.flexe.model.PtnPhyInterface;

import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FlexE模式变更扩展点：物理接口的FlexE模式变更后更新依赖它的资源
 */
public class FlexeModeChangeService implements IFlexEModeChangeExtPoint {
    private static final Logger LOGGER = LoggerFactory.getLogger(FlexeModeChangeService.class);

    @Override
    public void updateResByFlexeMode(Set<PtnPhyInterface> modifiedInterfaces) {
        // A null or empty set does nothing.
        if (modifiedInterfaces == null || modifiedInterfaces.isEmpty()) {
            return;
        }
        // The inventory keeps no resource of its own that depends on the FlexE mode; the port
        // states are refreshed by the caller through IPortInfoMgr.
        for (PtnPhyInterface phyInterface : modifiedInterfaces) {
            // Only a log line per changed interface, with its device ID.
            LOGGER.info("flexE mode of device {} interface {} changed", phyInterface.getDevID(), phyInterface);
        }
    }
}
