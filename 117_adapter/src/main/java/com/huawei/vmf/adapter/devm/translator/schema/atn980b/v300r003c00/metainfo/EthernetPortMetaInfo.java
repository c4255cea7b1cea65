/*
 * Sets up Ethernet port metadata by registering enumerations and default values, keyed by
 * attribute name, in maps inherited from the parent class.
 */
package com.huawei.vmf.adapter.devm.translator.schema.atn980b.v300r003c00.metainfo;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical.AbstractEthernetPortMetaInfo;
import com.huawei.vmf.adapter.fservice.ifm.model.EthernetPort;

/**
 * EthernetPortMetaInfo
 */
public class EthernetPortMetaInfo extends AbstractEthernetPortMetaInfo {
    public EthernetPortMetaInfo() {
        // Each of the six attribute names gets its enumeration from an inherited getter.
        enumMap.put("negotiation", getNegotiationEnum());
        enumMap.put("speed", getSpeedEnum());
        enumMap.put("duplex", getDuplexEnum());
        enumMap.put("fecMode", getFecModeEnum());
        enumMap.put("optSignalMode", getOptSignalModeEnum());
        enumMap.put("supPortModeCfg", getPortOntCfgEnum());

        // Only three of those attributes get a default here, and negotiation, speed and duplex
        // have none set.
        defaultValueMap.put("fecMode", EthernetPort.DEVM_FEC_MODE_TYPE.STANDARD);
        defaultValueMap.put("optSignalMode", EthernetPort.OPT_SIGNAL_MODE_ENUM.DQPSK);
        defaultValueMap.put("supPortModeCfg", EthernetPort.DEVM_SUPPORT_MODE.NOT_SUPPORT);
    }
}
