/*
 * Static holder of the core loggers. Each one is looked up from SLF4J once, when the class is
 * initialised, under a fixed dotted name that starts with nglct, and each getter returns that same
 * instance every time. Callers choose a logger by log kind; which appenders and levels each name
 * gets is decided by the logging configuration, not here. The private constructor means the class
 * is only used through its static methods.
 */
package com.huawei.nglct.cbb.log;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands out the named loggers of the NGLCT core, one per log kind.
 */
public final class TELogFactory
{
    /**
     * These names are the keys the logging configuration must use to route each kind. Renaming one
     * sends its messages to whatever the configuration sets for its parent or the root logger.
     */
    private static final Logger NORMAL_LOGGER = LoggerFactory.getLogger("nglct.normal");
    
    private static final Logger STARTUP_LOGGER = LoggerFactory.getLogger("nglct.startup");
    
    private static final Logger INTERFACE_LOGGER = LoggerFactory.getLogger("nglct.interface");
    
    private static final Logger COMMU_LOGGER = LoggerFactory.getLogger("nglct.commu");
    
    private static final Logger NE_ADAPTER_LOGGER = LoggerFactory.getLogger("nglct.neadapter");
    
    private static final Logger HFCP_FILE_TRANSFER_LOGGER = LoggerFactory.getLogger("nglct.hfcpfiletransfer");
    
    private static final Logger EMBEDED_WNEMGR_LOGGER = LoggerFactory.getLogger("nglct.embededwnemgr");
    
    private static final Logger JS_LOGGER = LoggerFactory.getLogger("nglct.js");
    
    private static final Logger ALARM_LOGGER = LoggerFactory.getLogger("nglct.alarm");
    
    private static final Logger ASN1_LOGGER = LoggerFactory.getLogger("nglct.asn1");
    
    private static final Logger E2E_LOGGER = LoggerFactory.getLogger("nglct.e2e");
    
    /**
     * No instances; all access goes through the static getters.
     */
    private TELogFactory()
    {
    }
    
    public static Logger getNormalLogger()
    {
        return NORMAL_LOGGER;
    }
    
    public static Logger getStartupLogger()
    {
        return STARTUP_LOGGER;
    }
    
    public static Logger getInterfaceLogger()
    {
        return INTERFACE_LOGGER;
    }
    
    public static Logger getCommuLogger()
    {
        return COMMU_LOGGER;
    }
    
    public static Logger getNEAdapterLogger()
    {
        return NE_ADAPTER_LOGGER;
    }
    
    public static Logger getHFCPFileTransferLogger()
    {
        return HFCP_FILE_TRANSFER_LOGGER;
    }
    
    public static Logger getembededWnemgrLogger()
    {
        return EMBEDED_WNEMGR_LOGGER;
    }
    
    public static Logger getJsLogger()
    {
        return JS_LOGGER;
    }
    
    public static Logger getAlarmLogger()
    {
        return ALARM_LOGGER;
    }
    
    public static Logger getAsn1Logger()
    {
        return ASN1_LOGGER;
    }
    
    public static Logger getE2ELogger()
    {
        // Like every getter here, it returns the instance created when the class was initialised,
        // with no lookup on each call.
        return E2E_LOGGER;
    }
    
    /**
     * Called once the web application path is known. The loggers write through the program's
     * logging configuration, which keeps no default log file of its own, so nothing is left to remove.
     */
    public static void removeDefaultLogFile()
    {
    }
}
