package com.huawei.trans.ptn.vmtperformance.service;

import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.ptn.vmtperformance.impl.TEPathObj;

import java.util.List;
import java.util.Set;

/**
 * 性能通道提供者接口
 */
public interface IPathGetter {

    /**
     * 根据端口id获取性能通道
     * 
     * @param portId 端口id
     * @param devId 网元id
     * @param slotId 槽位id
     * @param portType 端口类型
     * @param direction 方向
     * @return 性能通道list
     */
    List<TEPathObj> getPathObjList(int portId, int devId, int slotId, int portType, int direction);

    /**
     * 根据端口获取性能通道
     * 
     * @param port 资源端口
     * @return 性能通道list
     */
    List<TEPathObj> getPathByPort(TETransPort port);

    /**
     * 根据端口获取转发块
     * 
     * @param devId 网元id
     * @param slotId 槽位id
     * @param portId 端口号
     * @param pathname 通路名
     * @return 转发块list
     */
    List<Integer> getPathList(int devId, int slotId, int portId, String pathname);

    /**
     * 判断是否同一个FB
     * 
     * @param fb1 fb1
     * @param fb2 fb2
     * @return true为相同 ，false为不相同
     */
    boolean isSameFb(int fb1, int fb2);

    /**
     * 获取指定域
     * @return 获取要查询的域
     */
    String getDomain();

    /**
     * 获取网元的全部转发块
     * @param devId 网元id
     * @return 全部转发块
     */
    Set<Integer> getAllSomeFbs(int devId);

    /**
     * 是否支持此对象
     * @param object 对象名
     * @return 结果
     */
    boolean isSupportObject(String object);

    /**
     * NE上报换NM上报
     * @param namePmPortID namePmPortID
     * @param intPmPortID intPmPortID
     * @param intPmPortIDSlotID intPmPortIDSlotID
     * @return int
     */
    int neToNmPath(String namePmPortID, int intPmPortID, int intPmPortIDSlotID);

    /**
     * NM上报换NE上报
     * @param intPmPortID intPmPortID
     * @param intPmPortIDSlotID  intPmPortIDSlotID
     * @param intPmPortTaskId  intPmPortTaskId
     * @return  int
     */
    int nmToNePath(int intPmPortID, int intPmPortIDSlotID, int intPmPortTaskId);

    /**
     * NE上报换NM上报
     * @param intPmPortID1 intPmPortID1
     * @param intPmPortIDSlotID1 intPmPortIDSlotID1
     * @param intPmPortTaskId1 intPmPortTaskId1
     * @param portNamePmPortID2 portNamePmPortID2
     * @param intPmPortID2 intPmPortID2
     * @param intPmPortIDSlotID2 intPmPortIDSlotID2
     * @param intPmPortTaskId2 intPmPortTaskId2
     * @return int
     */
    int neToNmPath(int intPmPortID1, int intPmPortIDSlotID1, int intPmPortTaskId1, String portNamePmPortID2,
        int intPmPortID2, int intPmPortIDSlotID2, int intPmPortTaskId2);

}
