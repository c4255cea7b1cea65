package com.huawei.core.alarm.overqx.parser.hwitut.pathgetter;

import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEPathObj;

import java.util.List;
import java.util.Set;

/**
 * 
 * <p>Description: 通道对象获取器接口 </p>
 * @programName IPathGetter
 */
public interface IPathGetter
{
    /**
     * 获取通路列表
     * @param objType 通路起始点的CORBA对象类型
     * @param objId 通路起始点的ID
     * @param pathType 通路类型
     * @param portType 通路终结点的实体类型
     * @param portId 通路终结点的实体ID
     * @return 通路列表
     */
    List<TEPathObj> getPathObjList(int objType, int objId, int pathType,
            int portType, int portId);
    
    /**
     * 根据端口获取通路列表
     * @param port 端口
     * @return 通路列表
     */
    List<TEPathObj> getPathByPort(TETransPort port);
    
    /**
     * 获取通路列表
     * @param objType 通路起始点的CORBA对象类型
     * @param objId 通路起始点的ID
     * @param pathType 通路类型
     * @param pathNum 通路尾号
     * @return 通路列表
     */
    List<Integer> getPathList(int objType, int objId, int pathType, String pathNum);
    
    /**
     * 判断是否包含某个功能块
     * @param dbIdA 对象ID
     * @param dbIdB 对象ID
     * @return 是否包含
     */
    boolean isSameFb(int dbIdA, int dbIdB);
    
    /**
     * 获取厂商域名
     * @return 获取厂商域名
     */
    String getDomain();
    
    /**
     * 获取所有包含某FB的FB列表 
     * @param dbId FB
     * @return FB列表
     */
    Set<Integer> getAllSomeFbs(int dbId);
    
    /**
     * 判断是否支持该对象类型
     * @param objType 对象类型
     * @return 是否支持
     */
    boolean isSupportObject(String objType);
    
    /** 
     * 获取NM模块ID.
     * @param neId NEID
     * @param shelfId 机框ID
     * @param slotId 槽位ID
     * @return NMID
     */
    int neToNmPath(String neId, int shelfId, int slotId);
    
    /** 
     * 获取NE模块ID.
     * @param nmId NMID
     * @param shelfId 机框ID
     * @param slotId 槽位ID
     * @return NEID
     */
    int nmToNePath(int nmId, int shelfId, int slotId);
    
    /** 
     * 获取对象ID.
     * @param nmId NEID
     * @param shelfId NE的机框ID
     * @param slotId NE的槽位ID
     * @param domain 域名
     * @param pathNo  交换模块ID
     * @param subShelf  子机框ID
     * @param subSlot  子槽位ID
     * @return NMID
     */
    int neToNmPath(int nmId, int shelfId, int slotId, String domain, int pathNo, int subShelf, int subSlot);
}
