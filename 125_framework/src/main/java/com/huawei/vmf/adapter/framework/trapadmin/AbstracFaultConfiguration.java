/*
 * Parses a properties file once, in the constructor, into named fault groups and into scheduler
 * descriptions that refer to those groups by name. Groups are built first, and then each scheduler
 * entry resolves its group names against them. After construction, callers look up groups by fault
 * ID and attach or detach the single listener that each group holds. Lookups and listener changes
 * act directly on the shared FaultGroup objects.
 */
package com.huawei.vmf.adapter.framework.trapadmin;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fault groups and fault schedulers read from a settings file beside this class:
 * group.&lt;name&gt;.faultIDs, .handleFaultNum and .distinct for each group, and
 * scheduler.&lt;id&gt;.groups, .maxThreadPoolSize and .maxWaitFaultNum for each scheduler.
 * A listener registered under a group's name receives that group's faults.
 */
public abstract class AbstracFaultConfiguration
{
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstracFaultConfiguration.class);

    private static final String GROUP = "group.";

    private static final String SCHEDULER = "scheduler.";

    /**
     * Keyed by group name; scheduler entries and listener registration both resolve names here.
     */
    private final Map<String, FaultGroup> faultGroups = new LinkedHashMap<String, FaultGroup>();

    private final List<FaultSchedulerInfo> faultSchedulerInfos = new ArrayList<FaultSchedulerInfo>();

    protected AbstracFaultConfiguration(String fileName)
    {
        Properties settings = new Properties();
        // A relative file name resolves against this class's package on the class path.
        try (InputStream in = AbstracFaultConfiguration.class.getResourceAsStream(fileName))
        {
            if (null == in)
            {
                // A missing file is handled like a read error: it is logged and the configuration
                // stays empty, with no groups and no schedulers.
                throw new IOException("no file");
            }
            settings.load(in);
        }
        catch (IOException e)
        {
            LOGGER.error("can't read fault configuration {}", fileName, e);
        }
        for (String key : settings.stringPropertyNames())
        {
            if (key.startsWith(GROUP) && key.endsWith(".faultIDs"))
            {
                // For key group.lsp.faultIDs the name is lsp.
                String name = key.substring(GROUP.length(), key.length() - ".faultIDs".length());
                Set<Integer> faultIDs = new HashSet<Integer>();
                for (String faultID : settings.getProperty(key).split(","))
                {
                    // A non-numeric ID throws NumberFormatException out of the constructor; "1, 2"
                    // gives {1, 2}.
                    faultIDs.add(Integer.valueOf(faultID.trim()));
                }
                // An unset handleFaultNum defaults to -1 and an unset distinct defaults to false.
                faultGroups.put(name, new FaultGroup(name, faultIDs,
                    Integer.parseInt(settings.getProperty(GROUP + name + ".handleFaultNum", "-1")),
                    Boolean.parseBoolean(settings.getProperty(GROUP + name + ".distinct", "false"))));
            }
        }
        // A second pass, so every group exists before the schedulers look them up by name.
        for (String key : settings.stringPropertyNames())
        {
            if (key.startsWith(SCHEDULER) && key.endsWith(".groups"))
            {
                String id = key.substring(SCHEDULER.length(), key.length() - ".groups".length());
                List<FaultGroup> groups = new ArrayList<FaultGroup>();
                for (String name : settings.getProperty(key).split(","))
                {
                    groups.add(faultGroups.get(name.trim()));
                }
                // An unset maxThreadPoolSize defaults to 1 and an unset maxWaitFaultNum defaults
                // to 10000.
                faultSchedulerInfos.add(new FaultSchedulerInfo(id,
                    Integer.parseInt(settings.getProperty(SCHEDULER + id + ".maxThreadPoolSize", "1")),
                    Integer.parseInt(settings.getProperty(SCHEDULER + id + ".maxWaitFaultNum", "10000")), groups));
            }
        }
    }

    public Collection<FaultGroup> getFaultGroups()
    {
        // A live view of the map's values, not a copy.
        return faultGroups.values();
    }

    public List<FaultSchedulerInfo> getFaultSchedulerInfos()
    {
        return faultSchedulerInfos;
    }

    /**
     * The groups that hold the fault ID; empty when none does.
     */
    public Collection<FaultGroup> getFaultGroupByFaultID(int faultID)
    {
        List<FaultGroup> groups = new ArrayList<FaultGroup>();
        // Linear scan over all groups, since one fault ID may belong to several groups.
        for (FaultGroup group : faultGroups.values())
        {
            if (group.getFaultIDs().contains(faultID))
            {
                groups.add(group);
            }
        }
        return groups;
    }

    /**
     * The listener takes the place of any listener registered under the same group name before.
     */
    public void registerFaultListener(String groupName, IFaultListener listener)
    {
        FaultGroup group = faultGroups.get(groupName);
        if (null == group)
        {
            LOGGER.warn("no fault group {} is configured, its listener receives no faults", groupName);
            return;
        }
        group.setListener(listener);
    }

    /**
     * An unknown group name is ignored silently.
     */
    public void unRegisterFaultListener(String groupName)
    {
        FaultGroup group = faultGroups.get(groupName);
        if (null != group)
        {
            group.setListener(null);
        }
    }
}
