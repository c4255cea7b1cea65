/*
 * Fetches performance resources of one main/sub type on one network element from the NEMGR
 * process, turns the reply into PerfObj entries, and lets each subclass prune them before they are
 * returned. query runs the steps in order: it checks the context, reads the handler's own type,
 * stores the identifier, sends a synchronous request, converts the reply, calls the subclass
 * filter and attaches a localized copy of the type. The stored identifier is shared state that
 * getPerfObjType needs for its language, so that method only works after query has set it.
 * Failures come back as PerfObjResult.newPerfObjResult codes 1, 2 or 3.
 */
package com.huawei.trans.ptn.vmtcustom.performance;

import com.huawei.trans.asn.performance.AsnPtnPmsGetResListByNEIDReq;
import com.huawei.trans.asn.performance.AsnPtnPmsGetResListByNEIDRsp;
import com.huawei.trans.asn.performance.AsnPtnPmsRes;
import com.huawei.trans.asn.performance.AsnPtnPmsResList;
import com.huawei.trans.asn.performance.AsnPtnPmsResType;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 抽象性能对象管理功能处理接口.
 */
public abstract class AbstractPerfObjTypeHandle implements PerfObjTypeHandle {
  /**
   * 日志对象。
   */
  protected static final Logger logger = LoggerFactory.getLogger(AbstractPerfObjTypeHandle.class);

  /**
   * 消息ID NEMGR：获取资源
   */
  public static final int TE_CMD_PTN_GET_PMS_RES_BY_NEID = 0xB0104A;

  /** NEMGR 进程 */
  public static final int PTN_V8_NEMGR_PROC_ID = 4026;

  /**
   * Resource key pattern filled with main and sub type; for main type 3 and sub type 7 it becomes
   * "PerfObjType.3.7".
   */
  public static final String PERF_OBJ_TYPE_RES = "PerfObjType.%s.%s";

  /**
   * Holds the identifier of the last query that passed the context and type checks; it stays null
   * before that.
   */
  private Identifier identifier;

  /**
   * 获取请求的标识。
   * 
   * @return 标识
   */
  protected final Identifier getIdentifier() {
    return identifier;
  }

  /**
   * 获取性能对象类型。
   * 
   * @return 性能对象类型
   */
  protected PerfObjType getPerfObjType() {
    // Builds the display name from the resource bundle of PerfObjTypeHandle, not of the subclass,
    // using the language of the stored identifier.
    PerfObjType perfObjectType = this.supportPerfObjType();
    int mainType = perfObjectType.getMainType();
    int subType = perfObjectType.getSubType();
    String resKey = String.format(PERF_OBJ_TYPE_RES, mainType, subType);
    String resValue = ResUtil.getRes(PerfObjTypeHandle.class, identifier.getLanguage(), resKey);
    // When the lookup returns the key unchanged, the name already set by supportPerfObjType is
    // kept; otherwise the localized text replaces it on the returned object.
    if (!resKey.equals(resValue)) {
      perfObjectType.setName(resValue);
    }
    return perfObjectType;

  }

  @Override
  public abstract PerfObjType supportPerfObjType();

  /**
   * 性能资源查询。
   * 
   * @param defaultPerfObjQuery
   *            性能对象默认处理
   * @param identifier0
   *            标识
   * @param iContext
   *            上下文
   * @return 性能资源
   */
  @Override
  public PerfObjResult query(DefaultPerfObjQuery defaultPerfObjQuery, Identifier identifier0, Context iContext) {
    // Error codes are positional: 1 for a context that is not a PerfObjContext, 2 for a handler
    // without a type, and 3 further down for a failed send or a non-zero result.
    if (!(iContext instanceof PerfObjContext)) {
      logger.info("The context is not PerfObjContext.[" + iContext + "]");
      return PerfObjResult.newPerfObjResult(1);
    }
    PerfObjType perfObjectType = this.supportPerfObjType();
    if (null == perfObjectType) {
      logger.info("The perfObjType is null.");
      return PerfObjResult.newPerfObjResult(2);
    }
    // Stored before the request so getPerfObjType, called after filtering, can read the language.
    this.identifier = identifier0;

    // The request names a single resource type, this handler's own main/sub pair, for the NE taken
    // from the identifier.
    AsnPtnPmsGetResListByNEIDReq req = new AsnPtnPmsGetResListByNEIDReq();
    req.neID = BigInteger.valueOf(identifier0.getNeId());
    AsnPtnPmsResType resType = new AsnPtnPmsResType();
    resType.mainType = BigInteger.valueOf(perfObjectType.getMainType());
    resType.subType = BigInteger.valueOf(perfObjectType.getSubType());
    req.restypelist.add(resType);
    AsnPtnPmsGetResListByNEIDRsp rsp = new AsnPtnPmsGetResListByNEIDRsp();
    IMessageSession mdpSession = new MdpSessionImpl();
    // Synchronous call; the reply is written into rsp, which is read only when the send itself
    // returns 0.
    int ret = mdpSession.sendSyncMessage((char) PTN_V8_NEMGR_PROC_ID, (byte) 0,
        TE_CMD_PTN_GET_PMS_RES_BY_NEID, req, rsp);

    // Both the transport return code and the result field inside the reply must be zero to count
    // as success.
    if (ret == 0 && rsp.result.intValue() == 0) {
      PerfObjContext perfObjContext = (PerfObjContext) iContext;
      List<PerfObj> pmsResList = convertToPmsRes(rsp);
      // The iterator walks the same LinkedList that is added to the result, so entries a subclass
      // removes through it are left out of the returned data.
      this.filter(pmsResList.iterator(), perfObjContext);
      PerfObjResult iPerfObjResult = new PerfObjResult();
      PerfObjType returnPerfObjType = this.getPerfObjType();
      iPerfObjResult.addPerfObjResult(returnPerfObjType, pmsResList);
      return iPerfObjResult;
    } else {
      return PerfObjResult.newPerfObjResult(3);
    }
  }

  /**
   * 过滤器。
   * 
   * @param pmsResListIt
   *            pms资源列表
   * @param perfObjContext
   *            性能上下文
   */
  public abstract void filter(Iterator<PerfObj> pmsResListIt, PerfObjContext perfObjContext);

  /**
   * Maps each reply entry to a PmsRes in reply order; an empty reslist yields an empty list, and
   * each element must be an AsnPtnPmsRes or the cast fails. BigInteger values are narrowed with
   * intValue, which keeps only the low 32 bits.
   */
  public static List<PerfObj> convertToPmsRes(AsnPtnPmsGetResListByNEIDRsp asnrsp) {
    List<PerfObj> pmsResLst = new LinkedList<PerfObj>();
    AsnPtnPmsResList resList = asnrsp.reslist;
    for (Object resObj : resList) {
      AsnPtnPmsRes appRes = (AsnPtnPmsRes) resObj;
      PmsRes pmsRes = new PmsRes();
      pmsRes.setNeId(appRes.neID.intValue());
      pmsRes.setResId(new String(appRes.resID));
      pmsRes.setResName(new String(appRes.resName));
      pmsRes.setMainType(appRes.resMainType.intValue());
      pmsRes.setSubType(appRes.resSubType.intValue());
      pmsResLst.add(pmsRes);
    }
    return pmsResLst;
  }
}
