/*
 * Declares only a static SLF4J logger bound to this class, with no methods.
 */
package com.huawei.trans.ptn.qos.qlayer.task.query;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PTNQosQueryApplyObjectProcessor {
    private static final Logger LOGGER =
            LoggerFactory.getLogger(PTNQosQueryApplyObjectProcessor.class);

}
