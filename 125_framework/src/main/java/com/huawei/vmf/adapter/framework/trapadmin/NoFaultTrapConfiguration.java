package com.huawei.vmf.adapter.framework.trapadmin;

/**
 * The groups of the SNMP traps that are not alarms.
 */
public final class NoFaultTrapConfiguration extends AbstracFaultConfiguration
{
    /**
     * Reads nofaulttrapconfig.properties once, on class initialisation, in the same key format as
     * the fault configuration.
     */
    private static final NoFaultTrapConfiguration DEFAULT = new NoFaultTrapConfiguration();

    private NoFaultTrapConfiguration()
    {
        super("nofaulttrapconfig.properties");
    }

    public static NoFaultTrapConfiguration getDefaultConfiguration()
    {
        return DEFAULT;
    }
}
