package com.huawei.trans.ptn.vmtcustom.performance;

import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.service.domain.NodeContent;

import java.util.List;

/**
 * 性能对象Bean。
 */
public interface IPerfObjBean {

  /**
   * 跳转到PMS界面。
   *
   * @param clientID 客户端ID
   * @param operType 操作类型
   * @param perfObjsList 性能对象结果列表
   * @return 操作结果
   */
  OperResult<Void, Void> jumpToPmsSwing(int clientID, int operType, List<PerfObj> perfObjsList);

  /**
   * 性能管理查询。
   *
   * @param lang 标识字符串（"["语言;用户ID;设备ID;扩展字段"]"）
   * @param neId neId
   * @param funcNodeName funcNodeName
   * @param keysList keysList
   * @return 性能对象结果
   */
  OperResult<PerfObjResult, Void> queryPerfObj(String lang, int neId, String funcNodeName, List<List<NodeContent>> keysList);
}
