/*
 * Static helpers for the PTN QoS adapter. They build AsnSingleReturn results from flags, from NE
 * MO results or from bare error codes, and translate match types between profile strings and NE
 * enum values. They also zero-fill ASN structs by reflection, look up policy MOs by device and
 * name through the default DAO, and copy port-apply MOs into Interface MOs. The two single-result
 * builders pass through changeServiceExistErrCode, so one specific failure code reaches callers as
 * PTN_QOS_POLICYNAME_REPEAT. getPlcyMoByName relies on createQosPlcyMo for its query key, and no
 * mutable state is shared between calls.
 */
package com.huawei.trans.ptn.qos.common;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfo;
import com.huawei.trans.asn.ems_ipptn_qos.AsnPTNQosPlcyBaseInfoList;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosComPlcy;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosDsApplyPort;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosIngressRule;
import com.huawei.vmf.adapter.fservice.ptnqos.model.QosPortPlcyApplyPort;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QosUtil {

    private static Logger logger = LoggerFactory.getLogger(QosUtil.class);

    // asn 递归填充的最大深度
    private static final int PTN_MAX_RECURSIVE_DEEP = 10;

    /**
     * build AsnSingleReturn
     *
     * @param isSuccess isSuccess
     * @param retCode   retCode
     * @param reason    reason
     * @return AsnSingleReturn
     */
    public static AsnSingleReturn buildAsnSingleReturn(boolean isSuccess, int retCode,
            String reason) {
        // The three result fields come straight from the arguments: the reason is turned into
        // bytes by AsnUtil.getBytes and the int code is widened to BigInteger. The remap runs last
        // so it sees the final retCode, and it only touches failures.
        AsnSingleReturn asnSingleReturn = new AsnSingleReturn();
        asnSingleReturn.isSuccess = isSuccess;
        asnSingleReturn.reason = AsnUtil.getBytes(reason);
        asnSingleReturn.retCode = BigInteger.valueOf(retCode);

        // asn对应接口name已存在时，错误码上浮为QosErrorCode.PTN_QOS_POLICYNAME_REPEAT
        changeServiceExistErrCode(asnSingleReturn);

        return asnSingleReturn;
    }

    /**
     * matchTypeProfile2Ne(Profile匹配类型 -> ne 匹配类型)
     * @param matchType
     * @return
     */
    public static Integer matchTypeProfile2Ne(String matchType) {
        // The comparison is constant-first, so a null matchType matches nothing and falls through
        // to -1 instead of throwing. Matching is exact and case-sensitive, e.g. "dscp" maps to
        // MATCH_TYPE_ENUM.DSCP but "DSCP" yields -1.
        if (QosConst.MATCH_TYPE_PROFILE.SOURCE_IP.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.SOURCE_IP;
        } else if (QosConst.MATCH_TYPE_PROFILE.DEST_IP.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.DEST_IP;
        } else if (QosConst.MATCH_TYPE_PROFILE.SOURCE_MAC.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.SOURCE_MAC;
        } else if (QosConst.MATCH_TYPE_PROFILE.DEST_MAC.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.DEST_MAC;
        } else if (QosConst.MATCH_TYPE_PROFILE.PROTOCOL_TYPE.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.PROTOCOL_TYPE;
        } else if (QosConst.MATCH_TYPE_PROFILE.SOURCE_PORT.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.SOURCE_PORT;
        } else if (QosConst.MATCH_TYPE_PROFILE.DEST_PORT.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.DEST_PORT;
        } else if (QosConst.MATCH_TYPE_PROFILE.ICMP_CODE.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.ICMP_CODE;
        } else if (QosConst.MATCH_TYPE_PROFILE.DSCP.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.DSCP;
        } else if (QosConst.MATCH_TYPE_PROFILE.IP_PRECEDENCE.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.IP_PRECEDENCE;
        } else if (QosConst.MATCH_TYPE_PROFILE.CVLAN_ID.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.CVLAN_ID;
        } else if (QosConst.MATCH_TYPE_PROFILE.CVLAN_PRI.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.CVLAN_PRI;
        } else if (QosConst.MATCH_TYPE_PROFILE.SVLAN_ID.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.SVLAN_ID;
        } else if (QosConst.MATCH_TYPE_PROFILE.SVLAN_PRI.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.SVLAN_PRI;
        } else if (QosConst.MATCH_TYPE_PROFILE.DEI.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.DEI;
        } else if (QosConst.MATCH_TYPE_PROFILE.IPV6_TC.equals(matchType)) {
            return QosIngressRule.MATCH_TYPE_ENUM.IPV6_TC;
        }

        // -1 is the not-found result here, while the reverse mapping signals not-found with null,
        // so callers of each direction must check for a different marker.
        return -1;
    }


    /**
     * matchTypeNe2Profile(ne 匹配类型 -> Profile匹配类型)
     * @param matchType
     * @return
     */
    public static String matchTypeNe2Profile(Integer matchType) {
        // equals is called on the enum constant, so a null argument simply misses every branch and
        // ends at null. Keep this list in step with matchTypeProfile2Ne so that a round trip
        // returns the original key.
        if (QosIngressRule.MATCH_TYPE_ENUM.SOURCE_IP.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.SOURCE_IP;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.DEST_IP.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.DEST_IP;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.SOURCE_MAC.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.SOURCE_MAC;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.DEST_MAC.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.DEST_MAC;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.PROTOCOL_TYPE.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.PROTOCOL_TYPE;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.SOURCE_PORT.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.SOURCE_PORT;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.DEST_PORT.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.DEST_PORT;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.ICMP_CODE.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.ICMP_CODE;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.DSCP.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.DSCP;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.IP_PRECEDENCE.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.IP_PRECEDENCE;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.CVLAN_ID.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.CVLAN_ID;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.CVLAN_PRI.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.CVLAN_PRI;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.SVLAN_ID.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.SVLAN_ID;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.SVLAN_PRI.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.SVLAN_PRI;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.DEI.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.DEI;
        } else if (QosIngressRule.MATCH_TYPE_ENUM.IPV6_TC.equals(matchType)) {
            return QosConst.MATCH_TYPE_PROFILE.IPV6_TC;
        }

        return null;
    }

    /**
     * 下发网元一个moc结果转成asn对象
     *
     * @param mo
     * @param context
     * @return
     */
    public static AsnSingleReturn getMoAsnSingleReturn(VmfMO mo, IAsnTranslationContext context) {
        final AsnSingleReturn asn = new AsnSingleReturn();
        // Defaults are applied before the copy so that the three fields taken from the NE result
        // replace them, while any other field keeps its default.
        AsnUtil.setDefaultAsnValue(asn);
        final QAsnSingleReturn ret = AsnTranslatorUtil.getQAsnSingleReturn(mo, context);
        asn.isSuccess = ret.isSuccess;
        asn.reason = ret.reason;
        // The NE code is rewrapped from its int value rather than reused as is.
        asn.retCode = BigInteger.valueOf(ret.retCode.intValue());

        // asn对应接口name已存在时，错误码上浮为QosErrorCode.PTN_QOS_POLICYNAME_REPEAT
        changeServiceExistErrCode(asn);


        return asn;
    }


    /**
     * 网元多个mo 下发结果转成asn对象
     *
     * @param mos
     * @param operResult
     * @return
     */
    public static AsnSingleReturn getMosAsnSingleReturn(Collection<? extends VmfMO> mos,
            OperResult operResult) {
        final AsnSingleReturn asn = new AsnSingleReturn();
        // The combined result code of all MOs decides success: 0 means success, anything else
        // failure. Unlike the single-MO builder, no reason is copied here and the name-repeat
        // remap is not applied.
        final int error = AsnTranslatorUtil.getMosResultCode(mos, operResult);
        asn.retCode = BigInteger.valueOf(error);
        if (0 == error) {
            asn.isSuccess = true;
        } else {
            asn.isSuccess = false;
        }
        AsnUtil.setDefaultAsnValue(asn);

        return asn;
    }

    /**
     * 将错误码交给asn的返回对象
     *
     * @param errorCode
     * @return
     */
    public static AsnSingleReturn getRetCode(int errorCode) {
        final AsnSingleReturn asn = new AsnSingleReturn();
        // Only retCode and isSuccess are set, and success means exactly errorCode 0; the reason
        // and every other field stay as the constructor left them.
        asn.retCode = BigInteger.valueOf(errorCode);
        asn.isSuccess = (errorCode == 0) ? true : false;
        return asn;
    }

    /**
     * changeServiceExistErrCode <br>
     *
     * @param ret
     */
    public static void changeServiceExistErrCode(AsnSingleReturn ret) {
        // Successful results keep their code untouched. For failures retCode must be non-null,
        // because its int value is read.
        if (ret.isSuccess) {
            // success do nothink.
            return;
        }

        // name 重复的错误码转为策略名重复
        if (ret.retCode.intValue() == 1107499880) {
            // Only this one code is rewritten, to PTN_QOS_POLICYNAME_REPEAT, so callers see a
            // policy-name clash; every other failure code passes through unchanged.
            ret.retCode = BigInteger.valueOf(QosErrorCode.PTN_QOS_POLICYNAME_REPEAT);

        }
    }

    public static void setDefaultAsnValue(FStruct asn) {
        // The walk starts at depth 0, so structs nested up to nine levels below asn are filled.
        recursiveSetAsnDefaultValue(asn, 0);
    }

    /**
     * 递归遍历Asn对象，全部填充默认值BigInteger.ZERO。
     *
     * @param asn
     */
    @SuppressWarnings("unchecked")
    private static void recursiveSetAsnDefaultValue(final FStruct asn, int deep) {
        // The walk stops at depth PTN_MAX_RECURSIVE_DEEP (10), which also ends any cycle of
        // structs that refer to each other. Both a null struct and reaching the depth limit are
        // logged as errors.
        if (asn == null || deep >= PTN_MAX_RECURSIVE_DEEP) {
            logger.error(" recursiveSetAsnDefaultValue asn is null or deepvalue bigger than 10.");
            return;
        }

        // BigInteger 初始化为0
        final BigInteger defaultValue = BigInteger.ZERO;
        Class<? extends FStruct> clazz = asn.getClass();
        // getFields returns public fields only, inherited ones included, so non-public fields are
        // never touched.
        Field[] fields = clazz.getFields();
        try {
            for (Field field : fields) {
                Class<?> fieldType = field.getType();
                // Every public BigInteger field is overwritten with ZERO whatever it held, so
                // calling this after values are filled in erases them.
                if (BigInteger.class.isAssignableFrom(fieldType)) {
                    field.set(asn, defaultValue);
                } else if (FStruct.class.isAssignableFrom(fieldType) &&
                        !Vector.class.isAssignableFrom(fieldType)) {
                    // FStruct 对象的子类需要单独处理递归填充默认值
                    FStruct subAsn = (FStruct) field.get(asn);
                    // A nested struct is filled in place only when it is already present; a null
                    // sub-struct stays null rather than being created. Vector-based structs are
                    // skipped entirely by the check above.
                    if (subAsn != null) {
                        recursiveSetAsnDefaultValue(subAsn, deep + 1);
                    }
                }
            }
        } catch (Exception e) {
            // One try wraps the whole loop, so a reflection failure on any field leaves the later
            // fields of this struct unfilled. Nested levels run their own try and fail
            // independently.
            logger.error("set asn field BigInteger = new BigInteger exception.", e);
        }


    }



    /**
     * 获取策略基本list的策略type
     *
     * @return
     */
    public static int getPlcyTypeforBaseList(AsnPTNQosPlcyBaseInfoList baseList) {

        // A null or empty list yields 0 as the type.
        if (CollectionUtils.isEmpty(baseList)) {
            return 0;
        }

        // 类型都在第一个对象中。
        AsnPTNQosPlcyBaseInfo asn = (AsnPTNQosPlcyBaseInfo) baseList.get(0);

        // Only the first entry's iType is read, so for a list that mixes policy types the result
        // reflects that entry alone.
        return asn.iType.value;
    }


    /**
     * <p>
     * MO转接口MO，NMS接口MO
     * </p>
     *
     * @param mo
     * @return
     */
    public static Interface transDsPortMo2Interface(QosDsApplyPort mo) {
        // Only device ID, VR ID and interface name are copied into the new Interface. Both
        // transPortApplyMo2Interface overloads make the same copy.
        Interface ifMo = new Interface();
        ifMo.setDevID(mo.getDevID());
        ifMo.setVrID(mo.getVrID());
        ifMo.setIfName(mo.getIfName());
        return ifMo;
    }

    /**
     * <p>
     * MO转接口MO，NMS接口MO
     * </p>
     *
     * @param mo
     * @return
     */
    public static Interface transPortApplyMo2Interface(QosPortPlcyApplyPort mo) {
        Interface ifMo = new Interface();
        ifMo.setDevID(mo.getDevID());
        ifMo.setVrID(mo.getVrID());
        ifMo.setIfName(mo.getIfName());
        return ifMo;

    }
    
    /**
     * <p>
     * MO转接口MO，NMS接口MO,双端口应用使用
     * </p>
     *
     * @param mo
     * @return
     */
    public static Interface transPortApplyMo2Interface(QosDsApplyPort mo) {
        // Same copy as transDsPortMo2Interface. Which overload runs is fixed at compile time by
        // the static type of the argument.
        Interface ifMo = new Interface();
        ifMo.setDevID(mo.getDevID());
        ifMo.setVrID(mo.getVrID());
        ifMo.setIfName(mo.getIfName());
        return ifMo;

    }



    /**
     * 获取策略对象<br>
     *
     * @param devID
     * @param plcyName
     * @param clazz
     * @return
     * @throws VMFException
     */
    @SuppressWarnings("unchecked")
    public static <T extends QosComPlcy> T getPlcyMoByName(int devID,
            String plcyName, Class<T> clazz) throws VMFException {

        // A blank instance of clazz serves as the query key, so clazz needs an accessible
        // no-argument constructor. If creation fails, null is returned without querying.
        T filterMo = createQosPlcyMo(clazz);
        if (filterMo == null) {
            logger.error("fill to createQosPlcyMo.");
            return null;
        }

        final IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<T> conditions = new ArrayList<T>();
        filterMo.setDevID(devID);
        filterMo.setPolicyName(plcyName);
        conditions.add(filterMo);

        Collection<T> policys = null;


        // The lookup uses the key fields set above, devID and policyName, with true passed as the
        // third argument. A VMFException from the DAO propagates to the caller.
        policys = dao.queryByKey(clazz, conditions, true);

        if (CollectionUtils.isEmpty(policys)) {
            logger.error("the policy is not exist. name = " + plcyName);
            return null;
        }

        // If several policies match, the one the returned collection iterates first is returned;
        // null means no match or no key object.
        return policys.iterator().next();
    }

    /**
     * 创建对象
     *
     * @param clazz
     * @return
     */
    public static <T extends QosComPlcy> T createQosPlcyMo(Class<T> clazz) {

        T filterMo = null;
        try {
            // This is reflective no-argument construction. Instantiation and access failures are
            // logged and turned into null, but an exception thrown inside the constructor itself
            // is not caught by these two handlers.
            filterMo = (T) clazz.newInstance();
        } catch (InstantiationException e) {
            logger.error(e.toString());
            return null;
        } catch (IllegalAccessException e) {
            logger.error(e.toString());
            return null;
        }

        return filterMo;
    }

    /**
     * 检测操作位是否存在于poOperBit
     *
     * @param poOperBit
     * @param mask
     * @return true 存在或poOperBit为null。false 不存在
     */
    public static boolean isOperBitChanged(Integer poOperBit, int mask) {
        // A null operation word counts as every bit changed, so callers that get no mask process
        // all parts.
        if (null == poOperBit) {
            return true;
        }

        // Any shared bit counts. With poOperBit 5 (CARINGRESS 1 | POLICYINGRESS 4), mask 4 gives 5
        // & 4 = 4, so true, and mask 2 gives 0, so false. A mask of 0 is always false for non-null
        // input.
        return (poOperBit.intValue() & mask) != 0;
    }

    /**
     * Returns the text that AsnUtil.strValue gives for the smallest integer from 1 upward that is
     * not already in lstExistPlcyName, which must be non-null because it is iterated directly.
     * Each candidate rescans the whole list, so the cost grows with names times candidates.
     * Example: if the names for 1 and 2 exist and the name for 3 does not, the third candidate is
     * returned.
     */
    public static String assignPlcyName(List<String> lstExistPlcyName) {
        String assignName = "";
        boolean bExist = false;
        // Candidates stop below INVALID_TAILDROP_VALUE. If every one from 1 to 65534 is taken, the
        // loop ends with assignName still holding the last candidate tried, the name for 65534.
        for (Integer i = 1; i < QosConst.INVALID_TAILDROP_VALUE; i += 1) {
            bExist = false;
            assignName = AsnUtil.strValue(i);
            for (String name : lstExistPlcyName) {
                // Equality is exact string equality, so an existing name with a different spelling
                // or padding does not block a candidate.
                if (assignName.equals(name)) {
                    bExist = true;
                    break;
                }

            }

            if (!bExist) {
                break;
            }
        }

        return assignName;
    }
}
