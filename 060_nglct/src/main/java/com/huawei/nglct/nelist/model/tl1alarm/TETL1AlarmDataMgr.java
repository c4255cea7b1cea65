package com.huawei.nglct.nelist.model.tl1alarm;

import com.huawei.nglct.nelist.model.AlmFBKeyType;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * <p>
 * Title: 本类用于管理告警相关信息,包括MOD2到告警的映射关系
 * </p>
 */
public class TETL1AlarmDataMgr
{

    /**
     * 按照槽位类型存储的功能块列表
     * -----------------
     * key:Integer 槽位类型 | value:ArrayList TEAlmFBObj对象的列表
     */
    private HashMap alarmFBMap = new HashMap();

    /**
     * key:NE的槽位type | value:HashMap ： key:TEAlmFBObj | value:ArrayList 告警列表
     */
    private HashMap alarmCptypeFBMap = new HashMap();

    /**
     * Builds a map from slot type to the distinct function block type names found in alarmFBMap; a
     * name appears once per slot type even when several blocks share it.
     */
    public HashMap getBoardSupportMOD2()
    {
        HashMap mod2Map = new HashMap();
        // 按槽位类型生成功能块类型名称列表
        Iterator it = null;
        // A fresh result map is built on every call, so callers may change it without touching
        // alarmFBMap.
        for(it = alarmFBMap.entrySet().iterator(); it.hasNext();)
        {
            ArrayList mod2List = new ArrayList();
            Map.Entry entry = (Map.Entry)it.next();
            Integer board = (Integer)entry.getKey();
            ArrayList fbList = (ArrayList)entry.getValue();

            int size = fbList.size();
            for(int i = 0; i < size; i++)
            {
                TEAlmFBObj fbOjb = (TEAlmFBObj)fbList.get(i);
                String fbName = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(fbOjb.m_usFBType);
                // Different block objects can map to the same type name, so the name list is
                // deduplicated here.
                if(!mod2List.contains(fbName))
                {
                    mod2List.add(fbName);
                }
            }
            mod2Map.put(board, mod2List);
        }
        return mod2Map;
    }

    private HashMap boardSupportAlmMap = new HashMap();

    /**
     * 告警属性到功能块类型的映射表 key:AlmFBKeyType | value:Integer 功能块类型
     */
    private HashMap almAttrToFBMap = new HashMap();

    /**
     * 用于记录设备上端口号信息并按照槽类型存储
     * <ul>
     * <li>HashMap： key:(Integer)槽板类型 | value:ArrayList 端口号列表（Integer）</li>
     * <li>2. 同一槽类型下存储端口号列表，与设备相关；</li>
     * </ul>
     * <p/>
     * key:Integer | value:ArrayList
     */
    private HashMap portNOMap = new HashMap();

    /**
     * 用于管理保存误码率信息
     * <ul>
     * <li>HashMap：key:(Integer)槽板类型 | value:ArrayList TETL1PortBitErrorTh对象列表</li>
     * <li>2. 同一槽类型下存储误码率信息；</li>
     * </ul>
     * 
     * key:Integer | value:ArrayList
     */
    private HashMap alarmBITThMap = new HashMap();

    /**
     * 用于管理保存误码率信息的类型，根据其类型变换表头
     * <ul>
     * <li>HashMap：key:(Integer)槽板类型 | value:ArrayList thtypeList 阈值类型（Integer）列表</li>
     * </ul>
     * key:Integer | value:ArrayList
     */
    private HashMap thtypeMap = new HashMap();

    /**
     * 单例实例
     */
    private static TETL1AlarmDataMgr instance = null;

    /**
     * Private constructor; the single instance comes only from getInstance.
     */
    private TETL1AlarmDataMgr()
    {

    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances; the maps inside are
     * plain HashMaps and are not guarded by this lock.
     */
    public static synchronized TETL1AlarmDataMgr getInstance()
    {
        if(instance == null)
        {
            instance = new TETL1AlarmDataMgr();
        }
        return instance;
    }

    /**
     * 用于维护端口号映射表
     * 
     * @param cpType
     *        int ：槽位类型
     * @param portNOList
     *        ： Integer对象列表
     */
    public void fillPortNOMap(int cpType, ArrayList portNOList)
    {
        // 按照cpType保存端口号列表，已存在时不覆盖
        if(!portNOMap.containsKey(new Integer(cpType)))
        {
            // The caller's list is stored as is, not copied, so later changes to it show through
            // getPortNOList.
            portNOMap.put(new Integer(cpType), portNOList);
        }
    }

    /**
     * 用于维护误码率映射表
     *
     * @param cpType
     *            int ：槽位类型
     * @param portBitErrorTh
     *            ： TETL1PortBitErrorTh 对象
     */
    public void fillBITThList(int cpType, TETL1PortBitErrorTh portBitErrorTh)
    {
        // 按照cpType保存误码率阈值对象，重复的不再加入
        if(!alarmBITThMap.containsKey(new Integer(cpType)))
        {
            ArrayList alarmBITThList = new ArrayList();
            alarmBITThList.add(portBitErrorTh);
            alarmBITThMap.put(new Integer(cpType), alarmBITThList);
        }
        else
        {
            ArrayList alarmBITThList = (ArrayList)alarmBITThMap.get(new Integer(cpType));
            // Duplicate check uses TETL1PortBitErrorTh.equals, which compares only portID, pathID
            // and isTL1, so a second object for the same port and path is dropped even if its
            // thresholds differ.
            if(!alarmBITThList.contains(portBitErrorTh))
            {
                alarmBITThList.add(portBitErrorTh);
            }
        }
    }

    /**
     * 用于维护误码率映射表中的Thtype
     *
     * @param cpType
     *            int ：槽位类型
     * @param thtype
     *            ： 阈值类型
     */
    public void fillBITTypeList(int cpType, int thtype)
    {
        // 按照cpType保存阈值类型，重复的不再加入
        Integer type = new Integer(thtype);
        if(!thtypeMap.containsKey(new Integer(cpType)))
        {
            ArrayList thtypeList = new ArrayList();
            thtypeList.add(type);
            thtypeMap.put(new Integer(cpType), thtypeList);
        }
        else
        {
            ArrayList thtypeList = (ArrayList)thtypeMap.get(new Integer(cpType));
            if(!thtypeList.contains(type))
            {
                thtypeList.add(type);
            }
        }
    }

    /**
     * 获取误码率阈值类型列表
     *
     * @param cpType
     *            int ：槽位类型
     * @return thTyoeList ： Thtype对象列表
     */
    public ArrayList getBITTypeList(int cpType)
    {
        // Returns null for a slot type that never had a threshold type added.
        return (ArrayList)thtypeMap.get(new Integer(cpType));
    }

    /**
     * 从端口号映射表中获取对应的端口号列表
     * 
     * @param cpType
     *        ：int 槽位类型
     * @return portNOList ： Integer对象列表
     */
    public ArrayList getPortNOList(int cpType)
    {
        // Returns null for an unknown slot type; the first list stored for a type is kept for
        // good.
        return (ArrayList)portNOMap.get(new Integer(cpType));
    }

    /**
     * 从误码率映射表中获取对应的误码率阈值列表
     *
     * @param cpType
     *            ：int 槽位类型
     * @return BITThList ： TETL1PortBitErrorTh对象列表
     */
    public ArrayList getBITThList(int cpType)
    {
        return (ArrayList)alarmBITThMap.get(new Integer(cpType));
    }

    /**
     * 获取HashMap alarmBITThMap
     *
     * @return alarmBITThMap
     */
    public HashMap getAlarmBITThMap()
    {
        return alarmBITThMap;
    }

    /**
     * 用于设置HashMap alarmBITThMap
     *
     * @param alarmBITThMap
     *            ：HashMap
     */
    public void setAlarmBITThMap(HashMap alarmBITThMap)
    {
        // Replaces the whole map, so any lists filled earlier through fillBITThList are no longer
        // reachable from here.
        this.alarmBITThMap = alarmBITThMap;
    }

    /**
     * 获取HashMap alarmFBMap
     * 
     * @return alarmFBMap
     */
    public HashMap getAlarmFBMap()
    {
        return alarmFBMap;
    }

    /**
     * 加入功能块列表
     * 
     * @param cpType
     *        槽位类型
     * @param fbObj
     *        功能块对象
     */
    public void setAlarmFBMap(int cpType, TEAlmFBObj fbObj)
    {
        // 将功能块对象保存到HashMap中并按照cpType区分
        if(!alarmFBMap.containsKey(new Integer(cpType)))
        {
            ArrayList alarmFbList = new ArrayList();
            alarmFbList.add(fbObj);
            alarmFBMap.put(new Integer(cpType), alarmFbList);
        }
        else
        {
            ArrayList alarmFbList = (ArrayList)alarmFBMap.get(new Integer(cpType));
            // Duplicate check relies on TEAlmFBObj.equals.
            if(!alarmFbList.contains(fbObj))
            {
                alarmFbList.add(fbObj);
            }
        }
    }

    /**
     * 将告警属性到功能块类型的映射合并到almAttrToFBMap中
     * 
     * @param almAttrToFBMap
     *        告警属性到功能块类型的映射
     */
    public void setAlarmMap(HashMap almAttrToFBMap)
    {
        // Merges rather than replaces: entries whose key is already present are overwritten, and
        // other entries are kept.
        this.almAttrToFBMap.putAll(almAttrToFBMap);
    }

    /**
     * Returns null when no function block type is mapped to the key.
     */
    public Integer getAlarmFbType(AlmFBKeyType fbKeyType)
    {
        return (Integer)almAttrToFBMap.get(fbKeyType);
    }

    /**
     * 获取告警属性到功能块类型的映射
     * 
     * @return HashMap almAttrToFBMap
     */
    public HashMap getAlarmMap()
    {
        return almAttrToFBMap;
    }

    /**
     * 根据槽位type获取本显示模型中支持的FB类型列表
     * 
     * @param cpType
     *        ：int 槽位类型
     * @return supportAlmList ： TEAlmFBObj对象列表
     */
    public ArrayList getAlarmFbList(int cpType)
    {
        return (ArrayList)alarmFBMap.get(new Integer(cpType));
    }

    /**
     * 根据槽位type和槽位号获取本显示模型中支持的FB类型对应的监视实体ID列表，监视实体告警ID：
     * TETL1AlarmMonObjID：ulNEID,usSlotID,usFBType,usPortID,usPathID
     * 
     * @param cpType
     *        int 槽位类型
     * @param slotID
     *        int 槽位号
     * @param neID
     *        int 网元ID
     * @return ArrayList 监视实体ID列表，监视实体告警ID
     */

    public ArrayList getAlmMonObjIDList(int cpType, int slotID, int neID)
    {
        // The list is null for a slot type with no blocks, and list.size() then throws
        // NullPointerException; callers must register blocks for cpType first.
        ArrayList list = (ArrayList)alarmFBMap.get(new Integer(cpType));
        ArrayList almMonObjIDList = new ArrayList();
        int size = list.size();
        for(int i = 0; i < size; i++)
        {
            TEAlmFBObj fbObj = (TEAlmFBObj)list.get(i);
            // Only NE, slot, FB type, port and path are set; mod2Name stays "", so equals and
            // hashCode see all IDs from one board as differing only by port and path.
            TETL1AlarmMonObjID monObjID = new TETL1AlarmMonObjID();
            monObjID.m_ulNEID = neID;
            monObjID.m_usSlotID = slotID;
            monObjID.m_usFBType = fbObj.m_usFBType;
            monObjID.m_usPortID = fbObj.m_usPortID;
            monObjID.m_usPathID = fbObj.m_usPathID;
            almMonObjIDList.add(monObjID);
        }
        return almMonObjIDList;
    }

    /**
     * 根据槽位type和监视实体ID获取本显示模型中支持的故障列表
     * 
     * @param cpType
     *        ：int 槽位类型
     * @param fbObj
     *        　监视实体ID
     * @return supportAlmList ： Integer对象列表，对应于故障ID
     */
    public ArrayList getSupportAlarmList(int cpType, TEAlmFBObj fbObj)
    {
        // Returns null if no alarms were registered for cpType or if fbObj has no entry.
        HashMap fBAlarmMap = (HashMap)alarmCptypeFBMap.get(new Integer(cpType));
        if (fBAlarmMap == null)
        {
            return null;
        }
        return (ArrayList)fBAlarmMap.get(fbObj);
    }

    /**
     * 根据槽位type获取本显示模型中支持的故障列表
     * 
     * @param cpType
     *        ：int 槽位类型
     * @return supportAlmList ： Integer对象列表，对应于故障ID
     */
    public ArrayList getSupportAlarmList(int cpType)
    {
        HashMap fBAlarmMap = null;
        Object obj = alarmCptypeFBMap.get(new Integer(cpType));
        // An unknown slot type yields an empty list instead of null.
        if(null == obj)
        {
            fBAlarmMap = new HashMap();
        }
        else
        {
            fBAlarmMap = (HashMap)obj;
        }

        ArrayList supportList = new ArrayList();
        Iterator it = fBAlarmMap.values().iterator();
        while(it.hasNext())
        {
            // Lists from different blocks are concatenated, so an alarm ID supported by two blocks
            // appears twice.
            supportList.addAll((ArrayList)it.next());
        }
        return supportList;
    }

    /**
     * 加入功能块支持的告警列表
     * 
     * @param cpType
     *        槽位类型
     * @param fbObj
     *        功能块对象
     * @param supportAlmList
     *        功能块对象支持的告警列表
     */
    public void setAlarmCptypeFBMap(int cpType, TEAlmFBObj fbObj, ArrayList supportAlmList)
    {
        // 按照cpType和功能块保存告警列表，已存在时追加
        if(!alarmCptypeFBMap.containsKey(new Integer(cpType)))
        {
            HashMap fBAlarmMap = new HashMap();
            // The caller's list is stored directly; a later call for the same block appends into
            // that same list object.
            fBAlarmMap.put(fbObj, supportAlmList);
            alarmCptypeFBMap.put(new Integer(cpType), fBAlarmMap);
        }
        else
        {
            HashMap fBAlarmMap = (HashMap)alarmCptypeFBMap.get(new Integer(cpType));
            if(!fBAlarmMap.containsKey(fbObj))
            {
                fBAlarmMap.put(fbObj, supportAlmList);
            }
            else
            {
                ArrayList list = (ArrayList)fBAlarmMap.get(fbObj);
                // Appends without a duplicate check, so registering the same alarms twice repeats
                // them.
                list.addAll(supportAlmList);
            }
        }
    }

}
