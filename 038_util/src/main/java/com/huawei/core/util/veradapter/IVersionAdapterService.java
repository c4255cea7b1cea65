package com.huawei.core.util.veradapter;

/**
 * It is the  interface which is for get adapt object by NE type.
 */
public interface IVersionAdapterService
{
    /**
     * Get NE adapt object.
     * @param type the NE type
     * @param version NE version
     * @return NE adapt instance
     */
    Object getNEAdapterObject(int type, String version);
    
    /**
     * Get Object adapt object.
     * @param type the NE type
     * @param customType the adapter type
     * @param version the version
     * @return the adapt instance
     */
    Object getAdapterObject(int type, int customType, String version);
    
    /**
     * getAdapterObject.
     * 
     * @param type
     * @param customType
     * @param version
     * @param argTypes
     * @param params
     * @return
     */
    Object getAdapterObject(int type, int customType, String version, Class<?>[] argTypes, Object[] params);
}
