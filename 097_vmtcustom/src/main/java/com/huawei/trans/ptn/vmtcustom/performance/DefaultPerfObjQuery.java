/*
 * Fallback query used when no registered PerfObjQuery claims the function node name. It first runs
 * the first TEResConvert service whose name matches and stores its output in the context's
 * converted resource. It then asks every PerfObjTypeHandle whose type carries the same node name
 * and merges their results. query stores the identifier and context before any of this, so
 * converters and handlers, which receive this object, can read them through the getters and
 * getRes.
 */
package com.huawei.trans.ptn.vmtcustom.performance;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 默认性能对象基类。
 */
public class DefaultPerfObjQuery implements PerfObjQuery {
  /**
   * 日志对象。
   */
  private static final Logger logger = LoggerFactory.getLogger(DefaultPerfObjQuery.class);

  /**
   * 标识对象。
   */
  private Identifier identifier;

  /**
   * 上下文。
   */
  private PerfObjContext context;

  /**
   * 标识。
   * 
   * @return 标识
   */
  public final Identifier getIdentifier() {
    return identifier;
  }

  /**
   * 性能对象上下文。
   * 
   * @return 性能对象上下文
   */
  public final PerfObjContext getPerfObjContext() {
    // Null until query has accepted a PerfObjContext.
    return context;
  }

  /**
   * 预处理功能节点。
   *
   * @return 功能节点
   */
  @Override
  public String supportFuncNodeName() {
    // Node names are compared elsewhere with String.equals, so this value matches only a node name
    // that is literally "*".
    return "*";
  }

  /**
   * 查找功能节点。
   *
   * @param identifier0 唯一标识
   * @param context0 执行上下文
   * @return 性能对象结果
   */
  @Override
  public final PerfObjResult query(Identifier identifier0, Context context0) {
    // Any other context type returns an empty result and leaves both fields unchanged.
    if (context0 instanceof PerfObjContext) {
      identifier = identifier0;
      this.context = (PerfObjContext) context0;
  
      return this.queryPerfObj(identifier0, this.context);
    } else {
      logger.info("The context is not PerfObjContext.[" + context0 + "]");
      return new PerfObjResult();
    }
  }

  /**
   * 查找特性节点转换器。
   * @param identifier0 唯一标识
   * @return TE结果转换处理对象
   */
  private TEResConvert findResConvertService(Identifier identifier0) {
    String funcNodeName = identifier0.getFuncNodeName();
    List<TEResConvert> resConvertList = ServiceUtil.getSrvList(TEResConvert.class);
    // The first match in service-list order wins, and later matches are ignored; with no match,
    // null is returned and no converted resource is set.
    for (TEResConvert resConvert : resConvertList) {
      if (funcNodeName.equals(resConvert.supportFuncNodeName())) {
        logger.info("Find the resConvert [" + resConvert + "," + funcNodeName + "]");
        return resConvert;
      }
    }
    logger.info("Can't find the resConvert for feature [" + funcNodeName + "]");
    return null;
  }

  /**
   * 查找性能对象处理句柄。
   * @param identifier0 唯一标识
   * @return 性能对象处理句柄列表
   */
  private List<PerfObjTypeHandle> findPerfObjTypeHandleList(Identifier identifier0) {
    String funcNodeName = identifier0.getFuncNodeName();

    List<PerfObjTypeHandle> resultList = new LinkedList<PerfObjTypeHandle>();

    List<PerfObjTypeHandle> perfObjTypeHandleList = ServiceUtil.getSrvList(PerfObjTypeHandle.class);
    // Unlike the converter lookup, every matching handler is kept, in service-list order.
    for (PerfObjTypeHandle perfObjTypeHandle : perfObjTypeHandleList) {
      PerfObjType supportPerfObjType = perfObjTypeHandle.supportPerfObjType();
      if (funcNodeName.equals(supportPerfObjType.getFuncNodeName())) {
        logger.info("Find the PerfObjTypeHandle[" + supportPerfObjType + "," + funcNodeName + "]");
        resultList.add(perfObjTypeHandle);
      }
    }
    return resultList;
  }

  /**
   * 性能管理查询。
   * @param identifier0 唯一标识
   * @param context0 上下文
   * @return 性能对象结果
   */
  private PerfObjResult queryPerfObj(Identifier identifier0, PerfObjContext context0) {
    TEResConvert resConvert = this.findResConvertService(identifier0);
    if (null != resConvert) {
      // Runs before the handlers so they can read the converted resource from the context.
      Object convertedRes = resConvert.convert(this, identifier0, context0);
      context0.setConvertedRes(convertedRes);
    }

    List<PerfObjTypeHandle> perfObjTypeHandleList = this.findPerfObjTypeHandleList(identifier0);
    // With no matching handler, an empty result is returned, even if a converter has run.
    if (perfObjTypeHandleList.isEmpty()) {
      logger.info("Can't find the PerfObjTypeHandle for [" + identifier0.getFuncNodeName() + "]");

      return new PerfObjResult();
    }

    PerfObjResult perfObjResult = new PerfObjResult();
    for (PerfObjTypeHandle perfObjTypeHandle : perfObjTypeHandleList) {
      // Each handler's result is merged as is, including error results such as code 3 from
      // AbstractPerfObjTypeHandle.
      PerfObjResult childPerfObjResult = perfObjTypeHandle.query(this, identifier0, context0);
      perfObjResult.addPerfObjResult(childPerfObjResult);
    }
    return perfObjResult;
  }

  /**
   * 国际化文件处理。
   * 
   * @param resKey
   *            资源key
   * @param args
   *            参数列表
   * @return 国际化信息
   */
  public final String getRes(String resKey, Object... args) {
    // Valid only after query has set the identifier; before that, identifier is null.
    return ResUtil.getRes(this.getClass(), this.identifier.getLanguage(), resKey, args);
  }

}
