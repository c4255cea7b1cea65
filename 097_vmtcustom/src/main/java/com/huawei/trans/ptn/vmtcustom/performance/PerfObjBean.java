/*
 * Has two entry points. queryPerfObj parses a bracketed "language;user;device;..." string into an
 * Identifier, wraps the key lists in a PerfObjContext and hands them to the first registered
 * PerfObjQuery whose node name matches exactly, falling back to DefaultPerfObjQuery.
 * jumpToPmsSwing labels each PerfObj with Const.IP_PTN, encodes header fields plus one nested
 * record per object into an AsnContent, and sends it asynchronously. The newAsnUnit and
 * newAsnField helpers fill every member of the ASN objects so none is left null.
 */
package com.huawei.trans.ptn.vmtcustom.performance;

import com.huawei.communicate.core.MSGHead;
import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.network.qasn.asnutil.AsnStrList;
import com.huawei.trans.asn.common.AsnContent;
import com.huawei.trans.asn.common.AsnContentSQ;
import com.huawei.trans.asn.common.AsnField;
import com.huawei.trans.asn.common.AsnUnit;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.qat.common.rsp.OperResult;
import com.huawei.vmf.qat.common.rsp.OperResultType;
import com.huawei.vmf.qat.service.domain.NodeContent;

import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 性能对象Bean。
 */
public class PerfObjBean implements IPerfObjBean {
  
  /** 创建性能实例。 */
  public static final int CREATE_PERF_INST = 1;
  
  /** 创建性能实例数据库操作。 */
  public static final int CREATE_PERF_INST_CMDCODE = 1;

  /** 查询性能实例。 */
  public static final int BROWSE_PERF_INST = 2;

  /** ID最小长度。 */
  public static final int ID_MIN_LEN = 3;

  /** 浏览当前性能实例。 */
  public static final int BROWSE_CURR_PERF_INST = 4;

  /** 浏览历史性能实例。 */
  public static final int BROWSE_HIST_PERF_INST = 8;

  /**
   * 日志对象。
   */
  private static final Logger logger = LoggerFactory.getLogger(PerfObjBean.class);
  
  /* 消息字段ID */
  /**
   * 对象 即设备ID。
   */
  public static final int FIELD_OBJECT = 0xFF01;

  /** 消息字段ID：会话 */
  private static final int FIELD_SESSIONID = 0xff00;

  /** 消息字段ID：操作标志 */
  private static final int FIELD_FLAG = 0xFF04;

  /** 消息字段ID：topFunctionID */
  private static final int FIELD_TOP_FUNCID = 0xff03;

  /** VMT内部消息标识 */
  private static final int VMT_MESSAGE_TYPE = 0x01;

  /** 消息字段ID：操作者ID */
  private static final int ID_OBJECT_TYPE_CLIENT_PROCHANDLE = 0xf0fa;

  /** 消息字段ID：网元 */
  private static final int ID_OBJECT_TYPE_NE = 0xF001;

  /** 跳转到性能浏览的功能ID */
  public static final int FUN_BROWSEPMS = 21;

  /** 消息字段ID：业务名称 */
  public static final int ID_OBJECT_TYPE_SERVICE_NAME = 0xf006;

  /** 消息字段ID：业务id */
  public static final int ID_OBJECT_TYPE_SERVICE_ID = 0xf005;

  /** 消息成功时操作消息码 */
  private static final int SUSS_CODE = 0;

  /** 消息字段ID：端口 */
  public static final int ID_OBJECT_TYPE_SERVICE_PORT = 0xf007;

  /**
   * 转换字符串工具类。
   * @param dataStr 字符串
   * @return 字节数组
   */
  private static byte[] toBytes(String dataStr) {
    // A null string becomes an empty array, so sValue is never null.
    if (null == dataStr) {
      return new byte[0];
    }
    return dataStr.getBytes();
  }

  /**
   * 创建asn的unit对象
   * @param intValue 整数值
   * @return asn字段值
   */
  private static AsnUnit newAsnUnit(int intValue) {

    // Integer unit with choice 0; the string part becomes empty through toBytes(null).
    return newAsnUnit(0, intValue, null, null);
  }
  
  /**
   * 创建asn的unit对象
   * @param strValue 字符串值
   * @return asn字段值
   */
  private static AsnUnit newAsnUnit(String strValue) {

    // String unit with choice 0x01; iValue gets -1 as filler.
    return newAsnUnit(0x01, -1, null, strValue);
  }

  /**
   * 创建asn的unit对象
   * @param asncValueSQ ANS值集合
   * @return asn字段值
   */
  private static AsnUnit newAsnUnit(AsnContentSQ asncValueSQ) {

    // Nested-sequence unit with choice 0x05, used for the per-object records.
    return newAsnUnit(0x05, -1, asncValueSQ, null);
  }

  /**
   * 创建asn的unit对象
   *
   * @param choiceID asn的枚举值
   * @param intValue 整数值
   * @param asnValueSQ ANS值集合
   * @param sValue String值
   * @return asn字段值
   */
  private static AsnUnit newAsnUnit(int choiceID, int intValue, AsnContentSQ asnValueSQ,
      String sValue) {
    AsnUnit asnUnitObj = new AsnUnit();

    asnUnitObj.choiceId = choiceID;
    asnUnitObj.iValue = BigInteger.valueOf(intValue);
    asnUnitObj.sValue = toBytes(sValue);
    // A missing sequence becomes an empty AsnContentSQ, matching how the other container members
    // are filled.
    asnUnitObj.asnValueSQ = null != asnValueSQ ? asnValueSQ : new AsnContentSQ();
    asnUnitObj.asnValue = new AsnContent();// 替代null, 所以要初始化
    asnUnitObj.intList = new AsnIntList();// 替代null, 所以要初始化
    asnUnitObj.strList = new AsnStrList();// 替代null, 所以要初始化

    return asnUnitObj;
  }

  /**
   * 创建asn的field对象
   * @param id ID标识
   * @return asn的field
   */
  private static AsnField newAsnField(int id) {
    return newAsnField(id, null);
  }

  /**
   * 创建asn的field对象
   * 
   * @param id ID标识
   * @param value 参数值
   * @return asn的filed
   */
  private static AsnField newAsnField(int id, AsnUnit value) {
    AsnField asnField = new AsnField();
    asnField.id = BigInteger.valueOf(id);
    // A field built without a value carries an integer unit of -1; the session field below is
    // built this way.
    asnField.value = null == value ? newAsnUnit(-1) : value;
    return asnField;
  }
  
  @Override
  public OperResult<Void, Void> jumpToPmsSwing(int clientID, int operType,
      List<PerfObj> perfObjsList) {
    // 性能资源来源设置
    for (PerfObj perfObj : perfObjsList) {
      // Changes the caller's objects in place, before encoding, so field 5 of every record carries
      // IP_PTN.
      perfObj.setTdtName(Const.IP_PTN);
    }
    // The result type is set only when the send returns; if it throws, this object is returned
    // without a result type set.
    OperResult<Void, Void> opResult = new OperResult<Void, Void>();
    // 1.生成参数
    AsnContent asnContent = new AsnContent();
    // 会话
    AsnField sessionField = newAsnField(FIELD_SESSIONID);
    asnContent.add(sessionField);

    // 操作标志 VMT_MESSAGE_TYPE
    AsnField flagField = newAsnField(FIELD_FLAG, newAsnUnit(VMT_MESSAGE_TYPE));
    asnContent.add(flagField);
    
    AsnField clientField = newAsnField(ID_OBJECT_TYPE_CLIENT_PROCHANDLE, 
        newAsnUnit(clientID));
    asnContent.add(clientField);
    
    AsnField funField = newAsnField(FIELD_TOP_FUNCID, 
        newAsnUnit(FUN_BROWSEPMS));
    asnContent.add(funField);

    // 网元
    AsnField objNeField = newAsnField(ID_OBJECT_TYPE_NE, 
        newAsnUnit(operType));
    // The operType argument is sent under the ID_OBJECT_TYPE_NE field id.
    asnContent.add(objNeField);

    // 设备 当前操作对象
    AsnField objField = newAsnField(FIELD_OBJECT, 
        newAsnUnit(newAsnContentSQEx(perfObjsList)));
    asnContent.add(objField);

    // 2.发送消息
    MdpSessionImpl mdpSession = new MdpSessionImpl();

    MSGHead msgHead = new MSGHead();
    msgHead.receiverProcID = (char) 3003;
    msgHead.msgType = 0x06;
    msgHead.cmdCode = 0xB0092C;
    
    try {
      // Only the returned code is checked: SUSS_CODE (0) maps to OPER_OK, and any other value maps
      // to OPER_NOK.
      int ret = mdpSession.getMdpproxy().sendAsyncMessage(msgHead, asnContent, null);
      logger.info("send client cmd result code is " + ret);
      opResult.setResultType(ret != SUSS_CODE ? OperResultType.OPER_NOK : OperResultType.OPER_OK);
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
    }

    return opResult;
  }
  
  /**
   * asn内容转换
   * @param perfObjsList 性能对象列表
   * @return asn内容集合
   */
  private static AsnContentSQ newAsnContentSQEx(List<PerfObj> perfObjsList) {
    AsnContentSQ aContentSQ = new AsnContentSQ();
    // One record per object in list order; an empty list sends an empty sequence.
    for (PerfObj perfObj : perfObjsList) {
      AsnContent asnContent = newAsnContentEx(perfObj);
      aContentSQ.add(asnContent);
    }
    return aContentSQ;
  }
  
  /**
   * asn内容转换
   * @param perfObj 性能对象
   * @return asn内容
   */
  private static AsnContent newAsnContentEx(PerfObj perfObj) {
    AsnContent iAsnContent = new AsnContent();
    // Record layout is field 0 neId, 1 resId, 2 resName, 3 mainType, 4 subType, 5 tdtName.
    // Integers use choice 0 and strings choice 0x01, and null strings go out as empty byte arrays.
    iAsnContent.add(newAsnField(0, newAsnUnit(perfObj.getNeId())));
    iAsnContent.add(newAsnField(1, newAsnUnit(perfObj.getResId())));
    iAsnContent.add(newAsnField(2, newAsnUnit(perfObj.getResName())));
    iAsnContent.add(newAsnField(3, newAsnUnit(perfObj.getMainType())));
    iAsnContent.add(newAsnField(4, newAsnUnit(perfObj.getSubType())));
    iAsnContent.add(newAsnField(5, newAsnUnit(perfObj.getTdtName())));    
    return iAsnContent;
  }

  @Override
  public OperResult<PerfObjResult, Void> queryPerfObj(String lang, int neId, String funcNodeName,
      List<List<NodeContent>> keysList) {
    // Parsing comes first so the explicit neId argument overrides the device id read from the
    // string.
    Identifier identifier = this.parseIdentifier(lang);
    identifier.setNeId(neId);
    identifier.setFuncNodeName(funcNodeName);
    PerfObjContext context = new PerfObjContext(keysList);

    return PerfObjBean.queryPerfObj(identifier, context);
  }

  /**
   * 性能管理查询。
   *
   * @param identify 唯一标识
   * @param iContext 上下文
   * @return 性能对象结果
   */
  public static OperResult<PerfObjResult, Void> queryPerfObj(Identifier identify,
      Context iContext) {
    // A null identifier or context returns an OperResult built without a result, and no service is
    // consulted.
    if (null == identify || null == iContext) {
      return new OperResult<PerfObjResult, Void>();
    }

    String funcNodeName = identify.getFuncNodeName();

    List<PerfObjQuery> perfObjQueryList = ServiceUtil.getSrvList(PerfObjQuery.class);
    // The first service whose name equals funcNodeName handles the query alone; services returning
    // a null name are skipped.
    for (PerfObjQuery perfObjQuery : perfObjQueryList) {
      String supportFuncNodeName = perfObjQuery.supportFuncNodeName();
      if (null == supportFuncNodeName
          || !supportFuncNodeName.equals(funcNodeName)) {
        continue;
      }

      logger.info("Find the customer queryPerfObjQuerySrv[" + supportFuncNodeName + ","
          + perfObjQuery.getClass().getName() + "]");
      PerfObjResult perfObjResult = perfObjQuery.query(identify, iContext);
      OperResult<PerfObjResult, Void> result = new OperResult<PerfObjResult, Void>(perfObjResult);
      return result;
    }

    logger.info("Can't find the customer queryPerfObjQuerySrv [" + funcNodeName + "]");

    // A new DefaultPerfObjQuery is created for each call, since it keeps the identifier and
    // context in fields.
    DefaultPerfObjQuery perfObjQuery = new DefaultPerfObjQuery();
    PerfObjResult perfObjResult = perfObjQuery.query(identify, iContext);

    return new OperResult<PerfObjResult, Void>(perfObjResult);
  }

  /**
   * 解析唯一标识。
   *
   * @param identify 唯一标识
   * @return Identifier
   */
  private Identifier parseIdentifier(String identify) {
    // For null input, an Identifier with null language and zero ids is returned.
    Identifier identifierObject = new Identifier();
    if (null == identify) {
      return identifierObject;
    }
    // Removes only the first '[' and any whitespace before it; the closing ']' stays on the last
    // segment. For "[en;12;34;x]", the parts are "en", "12", "34" and "x]", giving language en,
    // user 12 and device 34.
    String identifierStr = identify.replaceFirst("\\s*\\[", "");
    String[] lines = identifierStr.split(";");
    // With fewer than three segments, such as "[en;12]", nothing is set. A non-numeric id becomes
    // 0, while an all-digit id beyond the int range makes parseInt throw NumberFormatException.
    if (lines.length >= ID_MIN_LEN) {
      int index = 0;
      String language = lines[index++];
      String userIdStr = lines[index++];
      String devIdStr = lines[index++];
      int userId = userIdStr.matches("\\d+") ? Integer.parseInt(userIdStr) : 0;
      int devId = devIdStr.matches("\\d+") ? Integer.parseInt(devIdStr) : 0;

      identifierObject.setLanguage(language);
      identifierObject.setUserId(userId);
      identifierObject.setNeId(devId);
    }

    return identifierObject;
  }
}
