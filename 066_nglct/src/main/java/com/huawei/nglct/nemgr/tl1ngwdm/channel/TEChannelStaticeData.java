/*
 * Process-wide singleton cache of TEAIDAndTypeList objects, keyed by the string
 * "neid-slotid-boardType". Entries are read and written per exact triple, and are deleted per
 * network element and slot across all board types.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.channel;

import com.huawei.nglct.tl1.TEAIDAndTypeList;

import java.util.HashMap;
import java.util.Iterator;

/**
 * 网元通道配置模块静态数据类。
 * 
 */
public class TEChannelStaticeData {

    /**
     * Created lazily inside the synchronized getInstance, so only one instance is built even when
     * several threads call it at once.
     */
    private static TEChannelStaticeData instance = null;

    // 存放 可配AID的AID和BoardType，key为neid-slotid-boardType
    private HashMap hm = new HashMap();

    // 构造方法
    private TEChannelStaticeData() {
    }

    /**
     * getInstance: 获取TEChannelStaticeData类对象. <br/>
     * 
     * @return TEChannelStaticeData
     */
    public static synchronized TEChannelStaticeData getInstance() {
        if(null == instance) {
            instance = new TEChannelStaticeData();
        }
        return instance;
    }

    /**
     * 获取网元上配置的AID信息和类型 <br/>
     * 
     * @param neid
     * @param slotid
     * @param boardType
     * @return
     */
    public TEAIDAndTypeList getTempTEAIDAndTypeList(int neid, int slotid, int boardType) {
        // Returns null when nothing was stored for this exact network element, slot and board
        // type.
        return (TEAIDAndTypeList)hm.get(neid + "-" + slotid + "-" + boardType);
    }

    /**
     * 设置网元上配置的AID信息和类型 <br/>
     * 
     * @param neid
     * @param slotid
     * @param boardType
     * @param tempTEAIDAndTypeList
     */
    public void setTempTEAIDAndTypeList(int neid, int slotid, int boardType, TEAIDAndTypeList tempTEAIDAndTypeList) {
        // A later call with the same triple replaces the earlier list.
        hm.put(neid + "-" + slotid + "-" + boardType, tempTEAIDAndTypeList);
    }

    /**
     * 通过neid和slotid删除这个对象 <br/>
     * 
     * @param neid
     * @param slotid
     */
    public void delTempTEAIDAndTypeList(int neid, int slotid) {
        // Deletes every board type cached for the slot by parsing the first two key fields. For
        // example, keys "5-3-12" and "5-3-7" are both removed for network element 5, slot 3.
        // Removal goes through the iterator, so the map is not changed behind the loop.
        Iterator it = hm.keySet().iterator();
        while(it.hasNext()) {
            String key = (String)it.next();
            String keyarray[] = key.split("-");
            int neID = Integer.parseInt(keyarray[0]);
            int slotID = Integer.parseInt(keyarray[1]);
            if((neID == neid) && (slotID == slotid)) {
                it.remove();
            }
        }
    }

}
