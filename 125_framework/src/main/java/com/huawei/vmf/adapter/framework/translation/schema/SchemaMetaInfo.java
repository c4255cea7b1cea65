package com.huawei.vmf.adapter.framework.translation.schema;

import java.util.ArrayList;
import java.util.List;

/**
 * What the schema says of one node: its enum values and the values they map to, whether it is
 * read-only and whether it is a key.
 */
public class SchemaMetaInfo
{
    private final List<String> enums;

    private final List<Integer> mappings;

    private final boolean readOnly;

    private final boolean key;

    public SchemaMetaInfo(List<String> enums, List<Integer> mappings, boolean readOnly, boolean key)
    {
        // The lists are copied so later changes by the caller don't reach this object. Null
        // becomes an empty list, so the getters never return null.
        this.enums = null == enums ? new ArrayList<String>() : new ArrayList<String>(enums);
        this.mappings = null == mappings ? new ArrayList<Integer>() : new ArrayList<Integer>(mappings);
        this.readOnly = readOnly;
        this.key = key;
    }

    public List<String> getEnums()
    {
        // Returns the held copy itself; changes made through it stay in this object.
        return enums;
    }

    public List<Integer> getMappings()
    {
        return mappings;
    }

    public boolean isReadOnly()
    {
        return readOnly;
    }

    public boolean isKey()
    {
        return key;
    }
}
