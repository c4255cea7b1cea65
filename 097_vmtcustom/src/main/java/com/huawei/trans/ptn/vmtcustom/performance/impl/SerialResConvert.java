/*
 * Reuses EthernetResConvert's conversion as is and only reports the serial interface node as its
 * supported functional node name.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SerialResConvert extends EthernetResConvert {
    public static final Logger logger = LoggerFactory.getLogger(SerialResConvert.class);

    @Override
    public String supportFuncNodeName() {
        return "serialIf]ifm]/ifm/interfaces/interface";
    }
}
