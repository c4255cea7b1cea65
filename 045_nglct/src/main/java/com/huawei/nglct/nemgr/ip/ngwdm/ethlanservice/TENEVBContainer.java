/*
 * Keeps one shared table from NE id, as a string, to that NE's TEVBInfoList. getInstance both
 * creates the singleton and makes sure the given NE has an entry, updating its slot when the entry
 * already exists.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import java.util.Hashtable;

public class TENEVBContainer
{
    private static TENEVBContainer instance = null;

    private Hashtable vbContainer; // key:neid;value: TEVBInfoList

    /*
     * 构造函数
     */
    private TENEVBContainer()
    {
        vbContainer = new Hashtable();
    }

    /*
     * 获取单例实例
     */
    public static synchronized TENEVBContainer getInstance(int neID, int slotID)
    {
        if (null == instance)
        {
            instance = new TENEVBContainer();

        }
        if (instance.vbContainer.get(String.valueOf(neID)) == null)
        {
            TEVBInfoList vbInfoList = new TEVBInfoList(neID, slotID);
            instance.vbContainer.put(String.valueOf(neID), vbInfoList);
        }
        else
        {
            // 已有缓存时，更新其中的slotid
            TEVBInfoList vbInfoList = (TEVBInfoList)(instance.vbContainer.get(String.valueOf(neID)));
            vbInfoList.setSlotID(slotID);
        }

        return instance;
    }

    public TEVBInfoList getVBList(int neid)
    {
        // Returns null for an NE never passed to getInstance.
        return (TEVBInfoList)vbContainer.get(String.valueOf(neid));
    }
}
