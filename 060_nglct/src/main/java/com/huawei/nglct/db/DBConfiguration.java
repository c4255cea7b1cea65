package com.huawei.nglct.db;

import java.util.ArrayList;
import java.util.List;

/**
 * Hibernate mapping files (.hbm.xml class path resources) that device modules register when they
 * load.
 */
public final class DBConfiguration
{
    /**
     * Created when the class loads, so every module registers into one list.
     */
    private static final DBConfiguration INSTANCE = new DBConfiguration();

    private final List<String> resources = new ArrayList<String>();

    private DBConfiguration()
    {
    }

    public static DBConfiguration getInstance()
    {
        return INSTANCE;
    }

    /**
     * Synchronized so modules loading at the same time don't lose entries. Duplicates are skipped,
     * and first-registration order is kept.
     */
    public synchronized void addResources(String[] mappingResources)
    {
        for (String resource : mappingResources)
        {
            if (!resources.contains(resource))
            {
                resources.add(resource);
            }
        }
    }
}
