/*
 * Lets subclasses convert a query into an arbitrary object through an overload typed on
 * PerfObjContext, together with the function node name they serve. DefaultPerfObjQuery chooses a
 * converter by that name and stores whatever it returns as the context's converted resource.
 */
package com.huawei.trans.ptn.vmtcustom.performance;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 资源转换接口。
 */
public abstract class AbstractResConvert implements TEResConvert {

  /** 日志对象。 */
  private static final Logger logger = LoggerFactory.getLogger(AbstractResConvert.class);

  @Override
  public abstract String supportFuncNodeName();

  @Override
  public final Object convert(DefaultPerfObjQuery defaultPerfObjQuery, Identifier identifier,
      Context context) {
    if (!(context instanceof PerfObjContext)) {
      logger.info("The context is not PerfObjContext.[" + context + "]");
    }
    PerfObjContext perfObjContext = (PerfObjContext) context;

    // The outer method is final, so the log check and cast always run before the subclass
    // overload.
    return this.convert(defaultPerfObjQuery, identifier, perfObjContext);
  }

  /**
   * 资源转换。
   * 
   * @param defaultPerfObjQuery
   *            默认性能对象
   * @param identifier
   *            标识
   * @param perfObjContext
   *            性能对象上下文
   * @return 转换后的对象
   */
  public abstract Object convert(DefaultPerfObjQuery defaultPerfObjQuery, Identifier identifier,
      PerfObjContext perfObjContext);
}
