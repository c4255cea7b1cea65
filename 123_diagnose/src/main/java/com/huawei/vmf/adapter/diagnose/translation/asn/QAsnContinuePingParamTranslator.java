/*
 * Translates a continuous-ping test record (QAsnSetTestInfo) to and from the NQA ICMP model, in
 * both directions. decode copies each present field of the record into the model, builds the key
 * and fixed values, and creates a start-now policy only when the case status asks for it. encode
 * works the other way: it rebuilds the suite and case IDs from the admin and test names, and stops
 * early if they cannot be parsed. Both directions treat null or negative numbers as absent, and
 * encode writes -1 for them. A copy of the field-name-to-bit table is available through getMasks.
 */
package com.huawei.vmf.adapter.diagnose.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnSetTestInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.diagnose.util.DiagnoseUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.nqa.model.NqaIcmp;
import com.huawei.vmf.adapter.fservice.nqa.model.StartPolicy;
import com.huawei.vmf.adapter.fservice.nqa.model.StartPolicyIcmp;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Each *_CHG constant below is a separate single bit, so several can be combined with bitwise OR
 * into one change mask and tested one by one with AND.
 */
public class QAsnContinuePingParamTranslator extends AbstractAsnTranslator<QAsnSetTestInfo, NqaIcmp> {
    // 操作方式(新增，删除，修改)
    private static final int ADD_CHG = 1 << 0;

    private static final int DELETE_CHG = 1 << 1;

    // 目的IPv4地址
    private static final int DEST_IP_ADDR_CHG = 1 << 2;

    // 诊断自定义描述
    private static final int DESCRIPTION_CHG = 1 << 3;

    // 每次诊断报文数
    private static final int PACKET_COUNT_CHG = 1 << 4;

    // 数据包间隔
    private static final int INTERVAL_CHG = 1 << 5;

    // 每个数据包大小
    private static final int PACKET_SIZE_CHG = 1 << 6;

    // 超时时间
    private static final int TIME_OUT_CHG = 1 << 7;

    // 连续诊断次数
    private static final int FREQUENCY_CHG = 1 << 9;

    // 丢包率阈值
    private static final int FAIL_PERCENT_CHG = 1 << 10;

    // 实例名称
    private static final int VRF_NAME_CHG = 1 << 11;

    // 源IP地址
    private static final int SRC_IP_ADDR_CHG = 1 << 12;

    // 启动策略
    private static final int START_POLICY_CHG = 1 << 13;

    // 接口masks集合与QASN接口下发字段一一映射
    private static final Object[][] Z_QASNCONTINUEPINGPARAMASKS ={
            {"destAddr", DEST_IP_ADDR_CHG},
            {"description", DESCRIPTION_CHG},
            {"packetCount", PACKET_COUNT_CHG},
            {"interval", INTERVAL_CHG},
            {"packetSize", PACKET_SIZE_CHG},
            {"timeout", TIME_OUT_CHG},
            {"frequency", FREQUENCY_CHG},
            {"failPercent", FAIL_PERCENT_CHG},
            {"vrfName", VRF_NAME_CHG},
            {"sourceAddr", SRC_IP_ADDR_CHG},
            {"startPolicy", START_POLICY_CHG},
    };

    /**
     * Case status codes for the record: decode compares iCaseStatus with NOW, and encode writes
     * either NOW or STOP.
     */
    public static final class ASN_START_TYPE_ENUM {

        public static final Integer STOP = 1;

        public static final Integer NOW = 2;
    }

    public static final class RESULT_ENUM {

        public static final Integer FAIL = 1;

        public static final Integer SUCCESS = 0;
    }

    public static Object[][] getMasks() {
        // Arrays.copyOf copies only the outer array, so a caller can replace or reorder rows
        // without touching the table, but each two-element row array is still shared with it.
        return Arrays.copyOf(Z_QASNCONTINUEPINGPARAMASKS, Z_QASNCONTINUEPINGPARAMASKS.length);
    }

    /**
     * 解码方法
     * @param asn 解码源数据
     * @param mo 解码存放对象
     * @param context 解码上下文
     * @throws VMFException 方法异常
     */
    @Override
    public void decode(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context)
            throws VMFException {
        // A null record or model returns before anything is written, so the context gets no
        // NqaIcmp entry either.
        if ((null == asn) || (null == mo)) {
            return;
        }

        // 将NqaIcmp对象放入上下文
        context.addProperty(NqaIcmp.class.getName(), mo);

//         a、主键属性
        decodeKeyProperties(asn, mo, context);

//         1、目的IPv4地址
        decodeDestAddr(asn, mo, context);

//         2、告警标志
        decodeTrapFlag(asn, mo, context);

//         3、源IP地址
        decodeSourceAddr(asn, mo, context);

//         4、诊断自定义描述
        decodeDesc(asn, mo, context);

//         5、实例名称
        decodeVrfName(asn, mo, context);

//         6、每次诊断报文数
        decodePacketCount(asn, mo, context);

//         7、数据包间隔
        decodeInterval(asn, mo, context);

//         8、超时时间
        decodeTimeout(asn, mo, context);

//         9、每个数据包大小
        decodePacketSize(asn, mo, context);

//         10、丢包率阈值
        decodeFailPercent(asn, mo, context);

//         11、连续诊断次数
        decodeFrequency(asn, mo, context);

        // 12、TOS
        decodeTos(asn, mo, context);

        // This must run after decodeKeyProperties, because the start policy copies its admin name,
        // test name and device ID from mo, and those are only set by that step.
        decodeStartPolicy(asn, mo, context);

        // Result count and compatibility are fixed at 1 for every decoded test, whatever the
        // record holds.
        mo.setResultNum(1L);

        mo.setCompatibility(1L);

        return;
    }

    /**
     * 解码主键
     * @param asn 解码源数据
     * @param mo  解码存放对象
     * @param context 解码上下文
     */
    private void decodeKeyProperties(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        // The key round-trips with encodeKeyProperties: suite ID 12 and case ID 7 become admin
        // name "_diagEx.12" and test name "7", and encode parses them back into 12 and 7.
        mo.setDevID(asn.neID);

        // 管理员名称为 "_diagEx." + 套件ID
        mo.setAdminName("_diagEx." + asn.iSuiteResID);
        mo.setTestName(String.valueOf(asn.iCaseResID));
    }

     /** 解码启动方式为立即执行
     * @param asn asn对象
     * @param mo NQA诊断icmp对象
     * @param context 上下文
     */
    private void decodeStartPolicy(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        // 下发启动方式为立即启动，则对应NQA模块中创建立即启动方式策略
        if (ASN_START_TYPE_ENUM.NOW.intValue() == asn.iCaseStatus) {
            // An existing start policy is reused, and only its key and start type are overwritten;
            // a new one is created only when none exists. When the status is not NOW, any policy
            // already on mo is left as it was.
            StartPolicyIcmp startPolicyIcmp = mo.getStartPolicyIcmp();
            if (null == startPolicyIcmp) {
                startPolicyIcmp = new StartPolicyIcmp();
                mo.setStartPolicyIcmp(startPolicyIcmp);
            }

//             设置启动策略主键
            startPolicyIcmp.setAdminName(mo.getAdminName());
            startPolicyIcmp.setTestName(mo.getTestName());
            startPolicyIcmp.setDevID(mo.getDevID());

//             设置为立即执行
            startPolicyIcmp.setStartType(StartPolicy.START_TYPE_ENUM.NOW);
        }
    }

    private void decodeDesc(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        if (null == asn.strCaseName) {
            return;
        }

        // A null case name leaves the model's description unchanged; otherwise the bytes are
        // converted to text by AsnUtil.strValue.
        mo.setDescription(AsnUtil.strValue(asn.strCaseName));
    }

    private void decodeDestAddr(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        if (null == asn.destIp) {
            return;
        }

        mo.setDestAddr(AsnUtil.strValue(asn.destIp));
    }

    /**
     * Every numeric decoder follows this rule: a negative value, such as the -1 that encode writes
     * for an absent field, leaves the model field unchanged, while 0 and above is widened to long
     * and stored, so 20 becomes 20L.
     */
    private void decodeFailPercent(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        if (0 > asn.failPercent) {
//             abnormal.
            return;
        }

        mo.setFailPercent((long) asn.failPercent);
    }

    private void decodeFrequency(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        if (0 > asn.iFrequency) {
//             abnormal.
            return;
        }

        mo.setFrequency((long) asn.iFrequency);
    }

    private void decodeInterval(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        if (0 > asn.interval) {
//             abnormal.
            return;
        }

        mo.setInterval((long) asn.interval);
    }

    private void decodePacketCount(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        if (0 > asn.packetCount) {
//             abnormal.
            return;
        }

        mo.setPacketCount((long) asn.packetCount);
    }

    private void decodePacketSize(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        if (0 > asn.packetSize) {
//             abnormal.
            return;
        }

        mo.setPacketSize((long) asn.packetSize);
    }

    private void decodeTos(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        // TOS uses null for absence rather than a negative number; any non-null value is stored as
        // is, including 0, which encodeTos would itself send as null.
        if (null == asn.poTos) {
//             abnormal.
            return;
        }

        mo.setTos(asn.poTos);
    }

    private void decodeSourceAddr(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        if (null == asn.postrSourceIp) {
//             abnormal.
            return;
        }

        mo.setSourceAddr(AsnUtil.strValue(asn.postrSourceIp));
    }

    private void decodeTimeout(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        if (0 > asn.replyTimeOut) {
//             abnormal.
            return;
        }

        mo.setTimeout((long) asn.replyTimeOut);
    }

    private void decodeTrapFlag(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        // The trap flag is not read from the record; every decoded test gets the fixed
        // continuous-ping value from DiagnoseUtil.
        mo.setTrapFlag(DiagnoseUtil.CONTINUE_PING_TRAP_FLAG);
    }

    private void decodeVrfName(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        if (null == asn.postrVrfName) {
//             abnormal.
            return;
        }

        mo.setVrfName(AsnUtil.strValue(asn.postrVrfName));
    }

    @Override
    /**
     * 编码方法
     * @param mo 源对象
     * @param asn 编码存放对象
     * @param context 编码上下文
     * @throws VMFException 方法异常
     */
    public void encode(NqaIcmp mo, QAsnSetTestInfo asn, IAsnTranslationContext context) throws VMFException {
        // A null model leaves asn untouched; once the key has been rebuilt, every field below is
        // written, so no earlier value of asn survives.
        if (null == mo) {
            return;
        }
//        a、主键属性
        if (!encodeKeyProperties(asn, mo, context)) {
            // 无法转换主键
            return;
        }

       // 1、目的IPv4地址
        encodeDestAddr(asn, mo, context);

        // 2、诊断描述
        encodeDesc(asn, mo, context);

        // 3、每次诊断报文数
        encodePacketCount(asn, mo, context);

        // 4、数据包间隔
        encodeInterval(asn, mo, context);

        // 5、超时时间
        encodeTimeout(asn, mo, context);

        // 6、每个数据包大小
        encodePacketSize(asn, mo, context);

        // 7、丢包率阈值
        encodeFailPercent(asn, mo, context);


        // 8、TTL
        encodeTtl(asn, mo, context);

        // 9、连续诊断次数
        encodeFrequency(asn, mo, context);

        // 10、实例名称
        encodeVrfName(asn, mo, context);

        // 11、源IP地址
        encodeSourceAddr(asn, mo, context);


//         12、TOS
        encodeTos(asn, mo, context);

        // 13、启动策略
        encodeStartPolicy(asn, mo, context);

        // a、内部测试对象标识

        encodeTestObjFdn(asn, mo, context);

        // -1 has all bits set in two's complement, so a test of the operation mask against any
        // *_CHG bit succeeds.
        asn.poOperMask = -1;
    }

    private void encodeTestObjFdn(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        // A new QAsnUniResID replaces whatever asn held before; only its neID comes from the
        // model, and FDN and MOC are always written from fixed literals.
        asn.testObjFdn = new QAsnUniResID();

        asn.testObjFdn.neID = mo.getDevID();

        asn.testObjFdn.strFDN = AsnUtil.getBytes("");

        asn.testObjFdn.strMOC = AsnUtil.getBytes("");
    }

    /**
     * This reverses decodeKeyProperties. It returns false when the admin name lacks the "_diagEx."
     * prefix or when either number fails to parse, for example "_diagEx.abc" or test name "t1".
     * neID is written before any check, and iSuiteResID may already be set when only the test name
     * fails.
     */
    private boolean encodeKeyProperties(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        Integer devId = mo.getDevID();

        String adminName = mo.getAdminName();
        String testName = mo.getTestName();

        asn.neID = devId;

        try {
        //             a、解析管理员名称
            if (!adminName.startsWith("_diagEx.")) {
//                 前缀不匹配，无法转换
                return false;
            } else {
                // Only the text after the prefix is parsed, so "_diagEx.12" yields 12, while
                // "_diagEx." alone throws NumberFormatException and makes the method return false.
                asn.iSuiteResID = Integer.parseInt(adminName.substring("_diagEx.".length()));
            }

//             b、解析测试名称
            asn.iCaseResID = Integer.parseInt(testName);
        } catch (NumberFormatException | StringIndexOutOfBoundsException ne) {
            return false;
        }

        return true;
    }

    private void encodeDestAddr(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        String destAddr = mo.getDestAddr();

        // A null or empty destination is encoded the same way through AsnUtil.getBytes, and the
        // mask field is always written whatever the destination.
        if (null == destAddr || destAddr.isEmpty()) {
//             destAddr is null.
            asn.destIp = AsnUtil.getBytes("");
        } else {
            asn.destIp = AsnUtil.getBytes(destAddr);
        }

//         目前不需要掩码
        asn.destMask = AsnUtil.getBytes("0");
    }

    private void encodeDesc(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        String desc = mo.getDescription();

        if (null == desc || desc.isEmpty()) {
            asn.strCaseName = AsnUtil.getBytes("");
        } else {
            // A non-empty description is encoded as UTF-8 directly, not through AsnUtil.getBytes
            // as the empty case is.
            asn.strCaseName = desc.getBytes(StandardCharsets.UTF_8);
        }
    }

    private void encodePacketCount(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        Long packetCount = mo.getPacketCount();

        // Every numeric encoder follows this rule: null or negative becomes -1, which decode then
        // skips. Other values are narrowed with intValue, so a Long above Integer.MAX_VALUE wraps
        // around, for example 2147483648 becomes -2147483648.
        if ((null == packetCount) || (packetCount < 0)) {
//             abnormal.
            asn.packetCount = -1;
        } else {
            asn.packetCount = packetCount.intValue();
        }
    }

    private void encodeInterval(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        Long interval = mo.getInterval();

        if ((null == interval) || (interval < 0)) {
//             abnormal.
            asn.interval = -1;
        } else {
            asn.interval = interval.intValue();
        }
    }

    private void encodeTimeout(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        Long timeOut = mo.getTimeout();

        if ((null == timeOut) || (timeOut < 0)) {
//             abnormal.
            asn.replyTimeOut = -1;
        } else {
            asn.replyTimeOut = timeOut.intValue();
        }
    }

    private void encodePacketSize(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        Long packetSize = mo.getPacketSize();

        if ((null == packetSize) || (packetSize < 0)) {
//             abnormal.
            asn.packetSize = -1;
        } else {
            asn.packetSize = packetSize.intValue();
        }
    }

    private void encodeFailPercent(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        Long failPercent = mo.getFailPercent();

        if ((null == failPercent) || (failPercent < 0)) {
//             abnormal.
            asn.failPercent = -1;
        } else {
            asn.failPercent = failPercent.intValue();
        }
    }

    private void encodeTtl(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        // TTL is written here, but decode in this class never reads asn.ttl, so a TTL does not
        // survive a round trip.
        Integer ttl = mo.getTtl();

        if ((null == ttl) || (ttl < 0)) {
//             abnormal.
            asn.ttl = -1;
        } else {
            asn.ttl = ttl;
        }
    }

    private void encodeFrequency(QAsnSetTestInfo asn, NqaIcmp mo,IAsnTranslationContext context) {
        Long frequency = mo.getFrequency();

        if ((null == frequency) || (frequency < 0)) {
//             abnormal.
            asn.iFrequency = -1;
        } else {
            asn.iFrequency = frequency.intValue();
        }
    }

    private void encodeVrfName(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        String vrfName = mo.getVrfName();

        // An empty VRF name is sent as null, the same as a missing one, so decode skips it and
        // does not store an empty name.
        if ((null == vrfName) || vrfName.isEmpty()) {
//             abnormal.
            asn.postrVrfName = null;
        } else {
            asn.postrVrfName = AsnUtil.getBytes(vrfName);
        }
    }

    private void encodeSourceAddr(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        String srcAddr = mo.getSourceAddr();

        // The source address follows the same null-or-empty-to-null rule as the VRF name, but its
        // bytes are taken as UTF-8 directly.
        if ((null == srcAddr) || srcAddr.isEmpty()) {
            asn.postrSourceIp = null;
        } else {
            asn.postrSourceIp = srcAddr.getBytes(StandardCharsets.UTF_8);
        }
    }

    private void encodeTos(QAsnSetTestInfo asn, NqaIcmp mo, IAsnTranslationContext context) {
        Integer tos = mo.getTos();

        // A TOS of 0 or below is sent as null, so a model TOS of 0 is not restored when the record
        // is decoded again.
        if ((null == tos) || (tos <= 0)) {
            asn.poTos = null;
        } else {
            asn.poTos = tos;
        }
    }

    private void encodeStartPolicy(QAsnSetTestInfo asn, NqaIcmp pingIpv4Icmp, IAsnTranslationContext context) {
        // 启动策略为立即启动时设置为立即启动，否则设置为停止
        StartPolicyIcmp startPolicyIcmp = pingIpv4Icmp.getStartPolicyIcmp();
        // Only a policy that exists and has start type NOW maps to NOW; a missing policy, a null
        // type or any other type gives STOP. Comparing with intValue compares the numbers, not
        // Integer object identity.
        if ((null != startPolicyIcmp) && (null != startPolicyIcmp.getStartType())
                && (StartPolicy.START_TYPE_ENUM.NOW.intValue() == startPolicyIcmp.getStartType().intValue())) {
            asn.iCaseStatus = ASN_START_TYPE_ENUM.NOW;
        } else {
            asn.iCaseStatus = ASN_START_TYPE_ENUM.STOP;
        }
    }

    @Override
    public Class<QAsnSetTestInfo> getAsnClass() {
        return QAsnSetTestInfo.class;
    }

    @Override
    public Class<NqaIcmp> getMoClass() {
        return NqaIcmp.class;
    }
}
