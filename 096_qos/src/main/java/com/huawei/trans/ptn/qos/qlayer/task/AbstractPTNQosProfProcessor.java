/*
 * Base class for QoS profile processors. It implements the processor interface and creates a
 * logger for the runtime subclass, so each processor's log lines carry that subclass's name.
 */
package com.huawei.trans.ptn.qos.qlayer.task;

import com.huawei.trans.ptn.qos.qlayer.inf.PTNProcQosProfInf;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractPTNQosProfProcessor implements PTNProcQosProfInf
{
    private Logger iLogger = LoggerFactory.getLogger(getClass());
    
    public AbstractPTNQosProfProcessor()
    {
    
    }
    
    public Logger getLogger()
    {
        return iLogger;
    }
}
