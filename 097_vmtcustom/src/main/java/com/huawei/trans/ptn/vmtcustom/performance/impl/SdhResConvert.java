/*
 * Inherits all resource conversion from EthernetResConvert and only changes the functional node
 * name it supports to the SDH interface node.
 */
package com.huawei.trans.ptn.vmtcustom.performance.impl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SdhResConvert extends EthernetResConvert {

    public static final Logger logger = LoggerFactory.getLogger(SdhResConvert.class);

    @Override
    public String supportFuncNodeName() {
        return "sdhIf]ifm]/ifm/interfaces/interface";
    }
}
