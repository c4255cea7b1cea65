package com.huawei.nglct.neinterface.model;

import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.ngwdm_pub.TEOTNPathObj;

import java.util.List;

/**
 * OTN 告警model层标准接口 
 *  
 *
 */
public interface TEOtnAlarmModelItf {

  /**
   * 更新cache数据接口 
   * @param NEID 
   */
  void refreshCache(int NEID);

  /**
   * 查询 通道上报告警时可能影响到的网元列表
   * @param iNEID 网元ID
   * @param objType 通道类型
   * @param iObjID 对象ID
   * @param enumMainIdIndex 对象ID索引
   * @param enumBelong 通道所属网元
   * @return List<TEOTNPathObj> 
   */
  List<TEOTNPathObj> getPathObjByPort(int iNEID, int objType,
      int iObjID, int enumMainIdIndex, int enumBelong);
  
  /**
   * 获取v8告警的pathID
   * @param iNEID 网元ID
   * @param moclass mo.objectclass
   * @param objID 对象ID
   * @param objIndex 对象索引
   * @return pathID
   */
  int getV8AlmNePathID(int iNEID, int moclass, int objID, int objIndex);

  /**
   * Returns the monitored object entries for the given network element, narrowed by dstType; the
   * interface itself sets no rule for an unknown dstType.
   */
  List<TEAlmFBObj> getV8AlmMonObjIDList(int iNEID, int dstType);

}
