package com.huawei.trans.ptn.vmtcustom.performance;

import java.util.List;

/**
 * 抽象功能节点查询。
 */
public abstract class AbstractPerfObjQuery implements PerfObjQuery {
  private Context context;

  private Identifier identifier;

  /**
   * 获取查询的上下文。
   * 
   * @return 上下文
   */
  public final Context getQueryContext() {
    return this.context;
  }

  /**
   * 获取标识。
   * 
   * @return 标识
   */
  public final Identifier getIdentifier() {
    return this.identifier;
  }

  @Override
  public abstract String supportFuncNodeName();

  @Override
  public final PerfObjResult query(Identifier identifier0, Context iContext) {
    // The identifier and context are stored before the node-name check, so getRes and the getters
    // see this request even when the result is empty.
    this.identifier = identifier0;
    this.context = iContext;

    String strFuncNodeName = identifier0.getFuncNodeName();
    // Throws NullPointerException when the identifier has no function node name; a mismatch yields
    // an empty result, not an error.
    if (!strFuncNodeName.equals(this.supportFuncNodeName())) {
      return new PerfObjResult();
    }
    return this.queryPerfObj(identifier0, iContext);
  }

  /**
   * 获取性能对象。
   * 
   * @param identifier0
   *            标识
   * @param iContext
   *            上下文
   * @return 性能对象
   */
  public abstract PerfObjResult queryPerfObj(Identifier identifier0, Context iContext);

  /**
   * 国际化文件处理。
   * 
   * @param resKey
   *            关键字
   * @param args
   *            参数
   * @return 返回描述信息
   */
  public final String getRes(String resKey, Object... args) {
    return ResUtil.getRes(this.getClass(), this.identifier.getLanguage(), resKey, args);
  }

  /**
   * 获取性能对象类型信息。
   * 
   * @return 性能对象类型列表
   */
  public abstract List<PerfObjType> supportPerfObjType();
}
