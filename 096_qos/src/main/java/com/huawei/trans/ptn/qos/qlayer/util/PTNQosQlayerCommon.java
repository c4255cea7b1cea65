/*
 * Shared helper, held as one lazily built instance, for the QoS layer. It packs profile types as
 * business type × 10000 + device type and unpacks them, sorts them into parameter set A or C, and
 * fetches profile detail from the device over a synchronous message session. The four processSub
 * methods each take a sub-policy named inside a parent policy's ASN structure and build a query
 * entity for it. Each fetches the sub-policy's detail through queryProfileDetailByPhyCmd and
 * dispatches it as an ADD. On an accepted code it writes the returned PolicyID back into that ASN
 * structure. The two converters built in the constructor are state shared by every query.
 */
package com.huawei.trans.ptn.qos.qlayer.util;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaAReq;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaARsp;
import com.huawei.network.qasn.m_q_profile.QAsnProfileCommParaCRsp;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCosQueue;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosCosQueueList;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosTrafficClassifier;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosTrafficClassifierList;
import com.huawei.trans.common.devicecache.TEDeviceCache;
import com.huawei.trans.ptn.qos.qlayer.annotation.QosOperationType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNProfileParaSetType;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileAParaSet;
import com.huawei.trans.ptn.qos.qlayer.model.PTNQosProfileEntity;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigInteger;

import net.quarania.fstru.FStruct;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PTNQosQlayerCommon {

    private final Logger logger = LoggerFactory.getLogger(PTNQosQlayerCommon.class);
    /**
     * Set once by getInstance; volatile so that other threads see the fully built instance once it
     * is assigned.
     */
    private static volatile PTNQosQlayerCommon uniqueInstance = null;


    /**
     * Decodes A or C response ASN into a profile entity; queryProfileDetailByPhyCmd uses it after
     * each successful query.
     */
    private PTNQosAsnToProfEntityConvertor asnToProfEntityConvertor = null;
    /**
     * Encodes an entity's command parameter set into the set A request that
     * queryProfileDetailByPhyCmd sends.
     */
    private PTNQosProfEntityToAsnConvertor profEntityToAsnConvertor = null;

    /**
     * <p>
     * 获取当前类的实例
     * </p>
     *
     * @return 类的实例
     */
    public static synchronized PTNQosQlayerCommon getInstance() {
        // getInstance is synchronized on the class, so only one thread can run this check and
        // build the instance; later calls return the same object.
        if (null == uniqueInstance) {
            uniqueInstance = new PTNQosQlayerCommon();
        }
        return uniqueInstance;
    }

    /**
     * 构造函数
     *
     * 初始化公共类
     */
    private PTNQosQlayerCommon() {
        // Both converters exist before getInstance returns, so query methods can use them without
        // null checks unless a setter later replaces them.
        asnToProfEntityConvertor = new PTNQosAsnToProfEntityConvertor();
        profEntityToAsnConvertor = new PTNQosProfEntityToAsnConvertor();
    }

    /**
     * 由业务类型和设备类型组合出模板类型
     *
     * @param businessType 业务类型
     * @param devType 设备类型
     * @return 模板类型
     */
    public int getQosProfileType(int businessType, int devType) {

      // Device type fills the low four decimal digits, e.g. business 3007 and device 25 give
      // 30070025; a device type of 10000 or more would spill into the business part and break
      // getBusinessType and getDevType.
      return (10000 * businessType) + devType;
    }

    /**
     * 从模板类型中取出业务类型
     *
     * @param profileType 模板类型
     * @return 业务类型
     */
    public final int getBusinessType(int profileType) {
        // Integer division undoes the packing: 30070025 / 10000 = 3007.
        return (profileType) / 10000;
    }

    /**
     * 从模板类型中取出设备类型
     *
     * @param profileType 模板类型
     * @return 设备类型
     */
    public final int getDevType(int profileType) {
        // Remainder keeps the low four digits: 30070025 % 10000 = 25.
        return (profileType) % 10000;
    }

    /**
     * 根据网元ID和策略类型获取模板设备类型，部分策略类型固定为0
     *
     * @param neID 网元ID
     * @param policyType 策略类型
     * @return 模板设备类型
     */
    public final int getDevTypeByDevID(int neID, int policyType) {
        // Listed policy types get device type 0, so their profile type is the same on every
        // network element; any other type takes the device type ID from the device cache entry for
        // neID.
        int iProfileDevType = 0;
        if (3 == policyType
                || 4 == policyType
                || 5 == policyType
                || 7 == policyType
                || 8 == policyType
                || 9 == policyType
                || 10 == policyType
                || 11 == policyType
                || 12 == policyType
                || 14 == policyType
                || 15 == policyType) {
            iProfileDevType = 0;
        } else {
            // Looks up the cached system info of the network element.
            DevSysInfo devInfo = TEDeviceCache.getInstance().getDevice(neID);
            iProfileDevType = devInfo.getDevTypeID();

        }

        return iProfileDevType;
    }

    /**
     * 从业务类型中取出网管模板类型
     *
     * @param businessType 业务类型
     * @return 网管模板类型
     */
    public final int getNMProfileType(int businessType) {
        // Keeps the remainder by 3000, e.g. business 3010 gives 10 and 3007 gives 7; the
        // processSub methods pass these same pairs to the dispatcher.
        return ((businessType) % 3000);
    }

    /**
     * 根据模板类型获取参数集类型
     *
     * @param profileType 模板类型
     * @return 参数集类型
     */
    public final PTNProfileParaSetType getParaSetTypeByProfileType(int profileType) {
        // Trace: profile type 30100000 gives business 3010, then management type 10, which is set
        // A; 30020000 gives 2, which is set C.
        int businessType = getBusinessType(profileType);
        int ptnProfileType = getNMProfileType(businessType);

        // 先判断是否为A参数集类型,再判断是否为C参数集类型,否则无效
        if (5 == ptnProfileType
                || 7 == ptnProfileType
                || 8 == ptnProfileType
                || 9 == ptnProfileType
                || 10 == ptnProfileType
                || 12 == ptnProfileType
                || 14 == ptnProfileType
                || 15 == ptnProfileType) {
            return PTNProfileParaSetType.PTN_PROFILE_ENU_PARASETTYPE_A;
        } else if (1 == ptnProfileType
                || 2 == ptnProfileType
                || 3 == ptnProfileType
                || 4 == ptnProfileType
                || 11 == ptnProfileType) {
            return PTNProfileParaSetType.PTN_PROFILE_ENU_PARASETTYPE_C;
        }

        // Any management type outside both lists, such as 0, 6 or 13, ends here.
        return PTNProfileParaSetType.PTN_PROFILE_ENU_PARASETTYPE_INVALID;
    }

    /**
     * 查询策略下绑定的详细参数(物理接口命令)
     *
     * @param queryCondition 查询条件
     * @return 查询结果
     */
    public final PTNQosProfileEntity queryProfileDetailByPhyCmd(PTNQosProfileEntity queryCondition) {

        // Results are written into a copy, so the caller's condition object is left unchanged;
        // deepClone yields null if serialization fails, which the error branch below checks.
        PTNQosProfileEntity outProfileEntity = deepClone(queryCondition);
        // The request comes from the original condition's parameter set, not from the copy.
        QAsnProfileCommParaAReq queryDetailReq =
          profEntityToAsnConvertor.convertParaSet2CommParaAReq(
                queryCondition.getQosCommandParaSet());

        PTNProfileParaSetType paraSetType = getParaSetTypeByProfileType(queryCondition.getProfileType());

        // The command code and response object are chosen together, so the cast when decoding
        // matches; any type that is not set A, including INVALID, takes the C command and C
        // response.
        int cmdCode;
        FStruct rsp;
        if (PTNProfileParaSetType.PTN_PROFILE_ENU_PARASETTYPE_A == paraSetType) {
            cmdCode = 11537173;
            rsp = new QAsnProfileCommParaARsp();
        } else {
            cmdCode = 11537196;
            rsp = new QAsnProfileCommParaCRsp();
        }
        // A new session is made for each query; none is kept between calls.
        IMessageSession session = new MdpSessionImpl();
        int ulErrorCode = 0;
        logger.info("begin to query profile detail." + "CmdCode is:{}", cmdCode);
        logger.info("Req is:{}", AsnUtil.toString(queryDetailReq, AsnUtil.getRequestAsnPrintTruncateSize()));
        // Blocks until the reply arrives and fills rsp; the returned code is 0 on success and
        // nonzero otherwise.
        ulErrorCode = session.sendSyncMessage('\u0bdc', (byte) 0, cmdCode,
                queryDetailReq,
                rsp);
        logger.info("end query profile detail." + "queryResult is:{}", ulErrorCode);

        // The response is logged and decoded only on success.
        if (0 == ulErrorCode) {
            logger.info("Rsp is:{}", AsnUtil.toString(rsp, AsnUtil.getRequestAsnPrintTruncateSize()));
            if (PTNProfileParaSetType.PTN_PROFILE_ENU_PARASETTYPE_A == paraSetType) {
                logger.info("begin to decode ARsp.");
                // This cast is valid because rsp was built as an A response for the same
                // paraSetType.
                asnToProfEntityConvertor.decodeQueryProfileDetailARsp(outProfileEntity, (QAsnProfileCommParaARsp) rsp);
            } else {
                logger.info("begin to decode CRsp.");
                asnToProfEntityConvertor.decodeQueryProfileDetailCRsp(outProfileEntity, (QAsnProfileCommParaCRsp) rsp);
            }
        } else {
            if (null != outProfileEntity) {
                // On failure nothing is decoded; the error code is stored as text under the
                // iResult path so callers can read it from the returned entity.
                outProfileEntity.setParaPathValue("iResult", String.valueOf(ulErrorCode));
            }
        }
        return outProfileEntity;
    }

    /**
     * java对象深拷贝
     *
     * @param src 源对象
     * @return 拷贝生成的新对象,失败时为null
     */
    @SuppressWarnings("unchecked")
    public <T> T deepClone(T src) {
        // 写入字节流
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // Copies by Java serialization through in-memory byte streams, so src and all it reaches
        // must be Serializable; otherwise an IOException is logged and null is returned. A null
        // src serializes and reads back as null.
        ObjectOutputStream out;
        T ret = null;
        try {
            out = new ObjectOutputStream(outStream);
            out.writeObject(src);
            // Closing flushes the stream's buffer into outStream; reading the bytes before this
            // would give a truncated copy.
            out.close();

            // 分配内存,写入原始对象,生成新对象
            ByteArrayInputStream inStream = new ByteArrayInputStream(outStream.toByteArray());
            ObjectInputStream in = new ObjectInputStream(inStream);
            // 返回生成的新对象
            ret = (T)in.readObject();
        } catch (IOException e) {
            logger.error("Failed to deepclone", e);
        } catch (ClassNotFoundException e) {
            logger.error("Failed to deepclone", e);
        }

        // Null when either exception was caught.
        return ret;
    }

    /**
     * 处理子策略--限速action子策略附着
     *
     * @param inProfileEntity
     * @param lstClassifier
     * @return 错误码
     */
    public int processSubCarPolicy(PTNQosProfileEntity inProfileEntity,
            AsnPTNQosTrafficClassifierList lstClassifier) {
        // Returns the first rejected dispatcher code, or 0 when every classifier is accepted or
        // skipped, including an empty list.
        int iErrCode = 0;
        String strSubProfName = "";
        AsnPTNQosTrafficClassifier pasnClass = null;

        PTNQosProfileEntity queryPfEntity = null;
        PTNQosProfileEntity queryCondition = null;
        // Elements are cast one by one because the list iterates as plain objects.
        for (Object o : lstClassifier) {
            pasnClass = (AsnPTNQosTrafficClassifier) o;
            // Classifiers with no rate-limit policy name need no sub-policy and keep their current
            // ID.
            if (null == pasnClass.oTrafficAction.postrCarPolicyName) {

                continue;
            }
            // 查询限速action子策略名称
            strSubProfName = new String(pasnClass.oTrafficAction.postrCarPolicyName);
            // An empty name is skipped the same way as a missing one.
            if (StringUtils.isEmpty(strSubProfName)) {

                continue;
            }
            // Business 3010 with device 0 gives profile type 30100000, whose management type 10 is
            // set A, so the query uses the A command; nmProfileType matches 3010 % 3000.
            int iBusinessType = 3010;
            int iProfileType = getQosProfileType(iBusinessType, 0);
            int nmProfileType = 10;
            // Name, profile and business type come from the sub-policy; user and device IDs come
            // from the parent entity, and the set A parameters are built from the parent's device
            // ID.
            queryCondition = new PTNQosProfileEntity();
            queryCondition.setProfileName(strSubProfName);
            queryCondition.setProfileType(iProfileType);
            queryCondition.setiUserID(inProfileEntity.getiUserID());
            queryCondition.setiDevID(inProfileEntity.getiDevID());
            queryCondition.setiBusinessType(iBusinessType);
            queryCondition.setDevType(0);
            queryCondition.setQosCommandParaSet(new PTNQosProfileAParaSet(inProfileEntity.getDevID()));
            // 用多余信息:profileName,businessType,devType
            queryCondition.setParaPathValue("ProfileName", strSubProfName);
            queryCondition.setParaPathValue("BusinessType", String.valueOf(iBusinessType));
            queryCondition.setParaPathValue("DevType",
            		String.valueOf(0));

            // The detail fetched from the device is what the dispatcher adds, so the added entity
            // carries the device's own values.
            queryPfEntity = queryProfileDetailByPhyCmd(queryCondition);
            iErrCode =
                    PTNQosQLayerTaskDispather.getInstance().dispatch(nmProfileType, QosOperationType.ADD,
                            queryPfEntity);

            // Any code other than these two ends the loop at once; classifiers handled earlier
            // keep the IDs already written into them.
            if (!(0 == iErrCode
                    || 1090594116 == iErrCode)) {

                return iErrCode;
            }
            // 回填限速子策略ID
            pasnClass.oTrafficAction.poiCarPolicyID = BigInteger.valueOf(queryPfEntity.getParaIntValue("PolicyID"));
            // Clears the accepted nonzero code so that a fully processed list returns 0.
            iErrCode = 0;

        }

        return iErrCode;
    }

    /**
     * 处理子策略--WFQ调度模板
     *
     * @param inProfileEntity
     * @param oPolicyBase
     * @return 错误码
     */
    public int processSubWFQProfile(PTNQosProfileEntity inProfileEntity,
            AsnPTNQosPlcyBaseInfo oPolicyBase) {
        // A missing, empty or "--" WFQ name returns 0 without any query.
        int iErrCode = 0;
        String strSubProfName = "";
        // 查询WFQ调度模板名称
        if (null != oPolicyBase.postrWfqName) {
            strSubProfName = new String(oPolicyBase.postrWfqName);
        }
        if ("".equals(strSubProfName) || "--".equals(strSubProfName)) {

            return iErrCode;
        }

        // Business 3007 gives profile type 30070000, whose management type 7 is set A.
        int iBusinessType = 3007;
        int iProfileType = getQosProfileType(iBusinessType, 0);
        int nmProfileType = 7;
        PTNQosProfileEntity queryCondition = new PTNQosProfileEntity();
        queryCondition.setProfileName(strSubProfName);
        queryCondition.setProfileType(iProfileType);
        queryCondition.setiUserID(inProfileEntity.getiUserID());
        queryCondition.setiDevID(inProfileEntity.getiDevID());
        queryCondition.setiBusinessType(iBusinessType);
        queryCondition.setDevType(0);
        queryCondition.setQosCommandParaSet(new PTNQosProfileAParaSet(inProfileEntity.getDevID()));
        // 用多余信息:profileName,businessType,devType
        queryCondition.setParaPathValue("ProfileName", strSubProfName);
        queryCondition.setParaPathValue("BusinessType", String.valueOf(iBusinessType));
        queryCondition.setParaPathValue("DevType", String.valueOf(0));

        // Queries the detail, then dispatches it as an ADD under management type 7.
        PTNQosProfileEntity queryPfEntity = queryProfileDetailByPhyCmd(queryCondition);
        iErrCode =
                PTNQosQLayerTaskDispather.getInstance().dispatch(nmProfileType, QosOperationType.ADD,
                        queryPfEntity);
        // On any of the three accepted codes the WFQ ID is set from the returned PolicyID and 0 is
        // returned.
        if (0 == iErrCode
                || 1107361986 == iErrCode
                || 1090594116 == iErrCode) {

            oPolicyBase.poiWfqID = BigInteger.valueOf(queryPfEntity.getParaIntValue("PolicyID"));

            iErrCode = 0;
        } else if (1090613252 == iErrCode) {
            // This dispatcher code is mapped to 42096; any other code is returned unchanged and
            // the WFQ ID is left as it was.
            iErrCode = 42096;
        }

        return iErrCode;
    }

    /**
     * 处理子策略--拥塞管理模板
     *
     * @param inProfileEntity
     * @param lstCosQueue
     * @return 错误码
     */
    public int processSubWredProf(PTNQosProfileEntity inProfileEntity,
            AsnPTNQosCosQueueList lstCosQueue) {
        int iErrCode = 0;
        String strSubProfName = "";
        int iWredID = 0;
        int iMappedErrCode = 0;
        int nmProfileType = 0;
        PTNQosProfileEntity queryCondition = null;
        PTNQosProfileEntity queryPfEntity = null;
        AsnPTNQosCosQueue pasnCosQueue = null;

        // The parent's business type picks the sub-policy kind: 3001 uses 3009 (management type
        // 9), any other uses 3008 (management type 8).
        int tempBussinessType = inProfileEntity.getBusinessType();

        for (Object o : lstCosQueue) {
            pasnCosQueue = (AsnPTNQosCosQueue) o;
            // Queues with no bandwidth limit need no congestion profile and are skipped.
            if (0 == pasnCosQueue.isBindwidthLimit.value) {
                // 未启用带宽限制，不进行后续处理
                continue;
            }
            strSubProfName = new String(pasnCosQueue.strWredName);
            // Queues with an empty profile name are skipped too.
            if (StringUtils.isEmpty(strSubProfName)) {

                continue;
            }
            // 查询子策略下名称和ID
            iWredID = pasnCosQueue.iWredID.intValue();
            if ("default port wred".equals(strSubProfName)
                    || "default serv wred".equals(strSubProfName)) {
                iWredID = 1;
            }
            if (-1 == iWredID) {
                iWredID = 0;
            }

            // 拥塞管理模板配置
            int iProfileType = 0;
            int iBussinessType = 0;
            if (3001 == tempBussinessType) {
                iBussinessType = 3009;
                nmProfileType = 9;
            } else {
                iBussinessType = 3008;
                nmProfileType = 8;
            }
            // Device type 0 gives 30090000 or 30080000; management types 9 and 8 both fall in set
            // A.
            iProfileType = getQosProfileType(iBussinessType, 0);

            // Built per queue in the same way as the other processSub methods, with user and
            // device IDs taken from the parent.
            queryCondition = new PTNQosProfileEntity();
            queryCondition.setProfileName(strSubProfName);
            queryCondition.setProfileType(iProfileType);
            queryCondition.setiUserID(inProfileEntity.getiUserID());
            queryCondition.setiDevID(inProfileEntity.getiDevID());
            queryCondition.setiBusinessType(iBussinessType);
            queryCondition.setDevType(0);
            queryCondition.setQosCommandParaSet(new PTNQosProfileAParaSet(inProfileEntity.getDevID()));
            // 用多余信息:profileName,businessType,devType
            queryCondition.setParaPathValue("ProfileName", strSubProfName);
            queryCondition.setParaPathValue("BusinessType", String.valueOf(iBussinessType));
            queryCondition.setParaPathValue("DevType",
            		String.valueOf(0));
            // 查询
            queryPfEntity = queryProfileDetailByPhyCmd(queryCondition);

            // Each enabled queue triggers its own query and ADD dispatch.
            iErrCode =
                    PTNQosQLayerTaskDispather.getInstance().dispatch(nmProfileType, QosOperationType.ADD,
                            queryPfEntity);
            // On an accepted code the queue's ID is replaced by the returned PolicyID.
            if (0 == iErrCode
                    || 1107361986 == iErrCode
                    || 1090594116 == iErrCode) {
                // 修改wredID
                pasnCosQueue.iWredID = BigInteger.valueOf(queryPfEntity.getParaIntValue("PolicyID"));
                iErrCode = 0;
            } else if (1090613252 == iErrCode) {
                iErrCode = 42096;
                iMappedErrCode = iErrCode;
            } else {
                return iErrCode;
            }

        }

        // A recorded mapped code wins over the last code: if the first queue maps to 42096 and the
        // second returns 0, the result is 42096.
        return (0 != iMappedErrCode) ? iMappedErrCode : iErrCode;
    }

    /**
     * <p>
     * 处理子策略--WRR调度模板
     * </p>
     *
     * @param inProfileEntity
     * @param plcyBaseInfo
     * @return 错误码
     */
    public int processSubWRRProf(PTNQosProfileEntity inProfileEntity,
            AsnPTNQosPlcyBaseInfo plcyBaseInfo) {
        int iErrCode = 0;

        String strSubProfName = "";
        // A missing, empty or "--" WRR name returns 0 without any query.
        if (null != plcyBaseInfo.postrWrrName) {
            strSubProfName = new String(plcyBaseInfo.postrWrrName);
        }
        if (StringUtils.isEmpty(strSubProfName) || "--".equals(strSubProfName)) {

            return iErrCode;
        }

        // 如果是内置的调度模板
        if ("WRR Default Scheduling".equals(strSubProfName)) {
            // The built-in schedule always gets ID 1 and is never queried or dispatched.
            plcyBaseInfo.poiWrrID = BigInteger.valueOf(1L);

            return iErrCode;
        }

        if (null == plcyBaseInfo.poiWrrID) {
            // A missing ID is treated as 0 so that the next comparison has a value to read.
            plcyBaseInfo.poiWrrID = BigInteger.valueOf(0);
        }

        // An ID already equal to 1 counts as built in and is left as it is.
        if (1 == plcyBaseInfo.poiWrrID.intValue()) {

            return iErrCode;
        }

        // Business 3015 gives profile type 30150000, whose management type 15 is set A.
        int iBusinessType = 3015;
        int iProfileType = getQosProfileType(iBusinessType, 0);
        int nmProfileType = 15;
        PTNQosProfileEntity queryCondition = new PTNQosProfileEntity();
        queryCondition.setProfileName(strSubProfName);
        queryCondition.setProfileType(iProfileType);
        queryCondition.setiUserID(inProfileEntity.getiUserID());
        queryCondition.setiDevID(inProfileEntity.getiDevID());
        queryCondition.setiBusinessType(iBusinessType);
        queryCondition.setDevType(0);
        queryCondition.setQosCommandParaSet(new PTNQosProfileAParaSet(inProfileEntity.getDevID()));
        // 用多余信息:profileName,businessType,devType
        queryCondition.setParaPathValue("ProfileName", strSubProfName);
        queryCondition.setParaPathValue("BusinessType", String.valueOf(iBusinessType));
        queryCondition.setParaPathValue("DevType", String.valueOf(0));

        // Queries the detail, then dispatches it as an ADD under management type 15.
        PTNQosProfileEntity queryPfEntity = queryProfileDetailByPhyCmd(queryCondition);
        iErrCode =
                PTNQosQLayerTaskDispather.getInstance().dispatch(nmProfileType, QosOperationType.ADD,
                        queryPfEntity);
        // Accepted codes set the WRR ID from the returned PolicyID and give 0; the next branch
        // maps one code to 42096, and any other is returned unchanged.
        if (0 == iErrCode
                || 1107361986 == iErrCode
                || 1090594116 == iErrCode) {
            plcyBaseInfo.poiWrrID = BigInteger.valueOf(queryPfEntity.getParaIntValue("PolicyID"));
            iErrCode = 0;
        } else if (1090613252 == iErrCode) {
            iErrCode = 42096;
        }
        return iErrCode;
    }

    /**
     * 将界面队列值转换成String型数据
     *
     * @param intValue 队列值
     * @param bValid 该队列是否有效
     * @return String型数据
     */
    public static String convertCosQueueInt2Str(int intValue, boolean bValid) {
        // An invalid queue always gives "-1" whatever its value, e.g. (5, false) gives "-1" while
        // (5, true) gives "5".
        if (bValid == false) {
            return String.valueOf(-1);
        }

        return String.valueOf(intValue);

    }

    /**
     * <p>错误码转换
     *
     * @param ret
     * @param errCode
     * @return QAsnErrInfoReturn
     */
    public QAsnErrInfoReturn buildQAsnErrInfoReturn(int ret, int errCode) {
        // Builds a reply whose result is ret and whose error list holds exactly one entry carrying
        // errCode.
        QAsnErrInfoReturn errReturn = new QAsnErrInfoReturn();
        QAsnErrInfo err = new QAsnErrInfo();
        err.errCode = errCode;
        // The list is created only if the new reply did not already provide one.
        if (errReturn.errList == null) {
            errReturn.errList = new QAsnErrInfoList();
        }
        errReturn.result = ret;
        errReturn.errList.add(err);

        return errReturn;
    }

    /**
     * <p>Getter method for property <tt>asnToProfEntityConvertor</tt>.</p>
     *
     * @return the property value of asnToProfEntityConvertor
     */
    public PTNQosAsnToProfEntityConvertor getAsnToProfEntityConvertor() {
        return asnToProfEntityConvertor;
    }

    /**
     * <p>Setter method for property <tt>asnToProfEntityConvertor</tt>.</p>
     *
     * @param asnToProfEntityConvertor
     *            the new value for property asnToProfEntityConvertor
     */
    public void setAsnToProfEntityConvertor(
            PTNQosAsnToProfEntityConvertor asnToProfEntityConvertor) {
        // The instance is shared, so the converter set here is used by every later query from any
        // caller.
        this.asnToProfEntityConvertor = asnToProfEntityConvertor;
    }

    /**
     * <p>Getter method for property <tt>profEntityToAsnConvertor</tt>.</p>
     *
     * @return the property value of profEntityToAsnConvertor
     */
    public PTNQosProfEntityToAsnConvertor getProfEntityToAsnConvertor() {
        return profEntityToAsnConvertor;
    }

    /**
     * <p>Setter method for property <tt>profEntityToAsnConvertor</tt>.</p>
     *
     * @param profEntityToAsnConvertor
     *            the new value for property profEntityToAsnConvertor
     */
    public void setProfEntityToAsnConvertor(
            PTNQosProfEntityToAsnConvertor profEntityToAsnConvertor) {
        // Replaces the encoder used for every later query request.
        this.profEntityToAsnConvertor = profEntityToAsnConvertor;
    }

}
