package com.huawei.vmf.adapter.framework.trapadmin;

/**
 * The groups of the alarms that are registered with the fault service and reach TrapReceiver.
 */
public final class FaultConfiguration extends AbstracFaultConfiguration
{
    /**
     * Built when the class is first initialised, so the file is read once. If reading fails, the
     * configuration stays empty for the life of the class.
     */
    private static final FaultConfiguration DEFAULT = new FaultConfiguration();

    private FaultConfiguration()
    {
        super("faultconfig.properties");
    }

    public static FaultConfiguration getDefaultConfiguration()
    {
        return DEFAULT;
    }
}
