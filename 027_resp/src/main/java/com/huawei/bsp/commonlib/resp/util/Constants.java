/*
 * Holds shared string keys, one shared JSON mapper and two socket paths. JSON_MAPPER leaves out
 * properties whose value is null when it serializes. Both socket paths are built once, at class
 * load, from roots supplied by SystemEnvVariablesImpl.
 */
package com.huawei.bsp.commonlib.resp.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.bsp.deploy.util.SystemEnvVariablesImpl;

import java.io.File;

/**
 * Constants defined
 *
 */
public class Constants {
    /**
     * INTERNAL
     */
    public static final String INTERNAL = "internal";
    /**
     * CERT_PWD
     */
    public static final String CERT_PWD = "cert_pwd";

    /**
     * PROTOCOL_TCP
     */
    public static final String PROTOCOL_TCP = "tcp";
    /**
     * JSON_MAPPER with ObjectMapper
     */
    public static final ObjectMapper JSON_MAPPER = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL);

    /**
     * UDS_SOCK
     */
    public static final String HOFS_UDS_SOCK = new SystemEnvVariablesImpl().getOssuserUdsRoot() + File.separator
        + "hfsfileagent" + File.separator + "hfsfileagent.sock";
    /**
     * Unlike HOFS_UDS_SOCK, which starts at getOssuserUdsRoot, this path starts at getUdsRoot.
     */
    public static final String WATCH_UDS_SOCK = new SystemEnvVariablesImpl().getUdsRoot()
        + File.separator + "ServiceAwareWatchAgent@1.0.0-0" + File.separator + "dfs"
        + File.separator + "ServiceAwareWatchAgent.sock";
    /**
     * NETTY_NATIVE_WORKDIR
     */
    public static final String NETTY_NATIVE_WORKDIR = "io.netty.native.workdir";
}
