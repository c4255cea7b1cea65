/*
 * Translates a test flow's parameters between the TETestFlow object and the QAsnY1564FlowPara
 * message, in both directions. encode copies a setting into the message only when it is zero or
 * more, so a negative value leaves that message field as it was. decode reads poOperMask and
 * overwrites a TETestFlow setting only on a create, or when that setting's change bit is set. When
 * the message lacks the field, decode writes a fallback value, mostly -1. The two static tables
 * pair property names with change bits for callers that build or read the mask, and PIR, which is
 * kept out of the tables, is tested through isUpdatePir.
 */
package com.huawei.nglct.nemgr.ptn.y1564.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564FlowPara;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564Util;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestFlow;

import org.springframework.util.CollectionUtils;

/**
 * Each encode and decode helper repeats the null guard of its public caller, so it also works when
 * called on its own. CIR, FDV and FTD travel as the decimal text of the number in bytes, while
 * PIR, the color settings and the test flags travel as numeric fields.
 */
public class QAsnY1564FlowParaTranslator {

    /**
     * 业务标记中的添加业务
     */
    private static final int ADD_CHG = 1;

    /**
     * 业务标记中的删除业务
     */
    private static final int DELETE_CHG = 2;

    /**
     * 限速参数
     */
    private static final int RI_CIR_CHG = 4;

    /**
     * 限速参数
     */
    private static final int RI_PIR_CHG = 0x4000;

    /**
     * 限速参数
     */
    private static final int RI_EIR_CHG = 8;

    /**
     * FLR变更标记
     */
    private static final int RI_FLR_CHG = 16;

    /**
     * FTD变更标记
     */
    private static final int RI_FTD_CHG = 32;

    /**
     * FDV变更标记
     */
    private static final int RI_FDV_CHG = 64;

    /**
     * 颜色感知模式变更标记
     */
    private static final int RI_COLORAWAREMODE_CHG = 128;

    /**
     * 颜色优先级类型变更标记
     */
    private static final int RI_COLORPRIORITYTYPE_CHG = 256;

    /**
     * 绿色起始值变更标记
     */
    private static final int RI_GREENBEGINVALUE_CHG = 512;

    /**
     * 绿色结束值变更标记
     */
    private static final int RI_GREENENDVALUE_CHG = 512;

    /**
     * 黄色起始值变更标记
     */
    private static final int RI_YELLOWBEGINVALUE_CHG = 1024;

    /**
     * 黄色结束值变更标记
     */
    private static final int RI_YELLOWENDVALUE_CHG = 1024;

    /**
     * CIR测试标记
     */
    private static final int RI_CIRSIMPLETEST_CHG = 2048;

    /**
     * 流量策略测试标记
     */
    private static final int RI_TRAFFICPOLICING_CHG = 4096;

    private static final int RI_BLINDPRIORITYLIST_CHG = 8192;

    /**
     * 流参数掩码表
     */
    private static final Object[][] Z_QASNY1564FlOWPARAMASKS = new Object[][]{{"cir", RI_CIR_CHG},
        {"flr", RI_FLR_CHG}, {"ftd", RI_FTD_CHG}, {"fdv", RI_FDV_CHG},
        {"isColorAware", RI_COLORAWAREMODE_CHG}, {"cirSimpleTest", RI_CIRSIMPLETEST_CHG},
        {"trafficPolicing", RI_TRAFFICPOLICING_CHG}
        };

    /**
     * 颜色参数表
     */
    private static final Object[][] Z_QASNY1564COLORMODEMASKS = new Object[][]{
        {"priorityType", RI_COLORPRIORITYTYPE_CHG}, {"greenBeginValue", RI_GREENBEGINVALUE_CHG},
        {"greenEndValue", RI_GREENENDVALUE_CHG}, {"yellowBeginValue", RI_YELLOWBEGINVALUE_CHG},
        {"yellowEndValue", RI_YELLOWENDVALUE_CHG}};

    /**
     * 获取流参数掩码表
     *
     * @return Object[][]
     */
    public static Object[][] getMasks() {
        // Returns the shared array itself, not a copy, so a change a caller makes to a row is seen
        // by every later caller. Each row is a property name followed by its change bit, for
        // example {"cir", 4}.
        return Z_QASNY1564FlOWPARAMASKS;
    }

    /**
     * 是否修改PIR
     * 
     * @param operMak 修改掩码
     * @return PIR是否修改
     */
    public static boolean isUpdatePir(int operMak) {
        // PIR has its own bit, 0x4000, outside the flow mask table. For example, a mask of 0x4004
        // sets both the CIR bit 4 and the PIR bit, so this returns true, while a mask of 4 returns
        // false.
        if ((operMak & RI_PIR_CHG) != 0) {
            return true;
        }
        return false;
    }

    /**
     * 获取颜色参数表
     *
     * @return Object[][]
     */
    public static Object[][] getNqaColorModeMasks() {
        // In this table the green begin and end rows share bit 512 and the yellow rows share 1024,
        // so one bit marks a whole green or a whole yellow range.
        return Z_QASNY1564COLORMODEMASKS;
    }

    /**
     *
     * @param mo TETestFlow
     * @param asn QAsnY1564FlowPara
     */
    public void encode(TETestFlow mo, QAsnY1564FlowPara asn) {
        // The fields are filled one by one and none depends on another; a null on either side
        // leaves the message untouched.
        if (asn == null || mo == null) {
            return;
        }

        encodePoCir(mo, asn);
        encodePoPir(mo, asn);
        encodePoColorAwareMode(mo, asn);
        encodePoColorPriorityType(mo, asn);
        encodePoGreenValueList(mo, asn);
        encodePoYellowValueList(mo, asn);
        encodePoFdv(mo, asn);
        encodePoFlr(mo, asn);
        encodePoFtd(mo, asn);
        encodePoCirSimpleTest(mo, asn);
        encodeTrafficPolicing(mo, asn);

    }

    /**
     * RI_CIRSIMPLETEST_CHG
     */
    private void encodePoCirSimpleTest(TETestFlow mo, QAsnY1564FlowPara asn) {
        if (null == asn || null == mo) {
            return;
        }
        // A negative value, such as the -1 that decode writes when the message lacked the field,
        // counts as not set, and the message field keeps whatever it held.
        if (0 <= mo.getCirSimpleTest()) {
            asn.poCirSimpleTest = mo.getCirSimpleTest();
        }
    }

    /**
     *
     * @param mo TETestFlow
     * @param asn QAsnY1564FlowPara
     */
    private void encodePoCir(TETestFlow mo, QAsnY1564FlowPara asn) {
        if (null == asn || null == mo) {
            return;
        }
        if (0 <= mo.getCir()) {
            // String.valueOf followed by getBytes sends the number as decimal text in the platform
            // default charset; a CIR of 1000 becomes the four bytes of "1000", which decodePoCir
            // parses back with Integer.valueOf.
            asn.poCir = String.valueOf(mo.getCir()).getBytes();
        }
    }

    /**
     *
     * @param mo TETestFlow
     * @param asn QAsnY1564FlowPara
     */
    private void encodePoPir(TETestFlow mo, QAsnY1564FlowPara asn) {
        if (null == asn || null == mo) {
            return;
        }
        if (0 <= mo.getPir()) {
            asn.poPir = mo.getPir();
        }
    }

    /**
     *
     * @param mo TETestFlow
     * @param asn QAsnY1564FlowPara
     */
    private void encodePoColorAwareMode(TETestFlow mo, QAsnY1564FlowPara asn) {
        if (null == asn || null == mo) {
            return;
        }
        if (0 <= mo.getIsColorAware()) {
            asn.poColorAwareMode = mo.getIsColorAware();
        }
    }

    /**
     *
     * @param mo TETestFlow
     * @param asn QAsnY1564FlowPara
     */
    private void encodePoColorPriorityType(TETestFlow mo, QAsnY1564FlowPara asn) {
        if (null == asn || null == mo) {
            return;
        }
        if (0 <= mo.getPriorityType()) {
            int type = mo.getPriorityType();
            asn.poColorPriorityType = type;
        }
    }

    /**
     *
     * @param mo TETestFlow
     * @param asn QAsnY1564FlowPara
     */
    private void encodePoFdv(TETestFlow mo, QAsnY1564FlowPara asn) {
        if (null == asn || null == mo) {
            return;
        }
        // The FDV is compared as a long, so the "-1" that decodePoFdv stores for an absent field
        // is skipped here.
        if (0 <= Long.valueOf(mo.getFdv())) {
            asn.poFdv = String.valueOf(mo.getFdv()).getBytes();
        }
    }

    /**
     *
     * @param mo TETestFlow
     * @param asn QAsnY1564FlowPara
     */
    private void encodePoFlr(TETestFlow mo, QAsnY1564FlowPara asn) {
        if (null == asn || null == mo) {
            return;
        }
        // Uses the same sign test as FDV, but the bytes come from TEY1564Util.convertToBytes
        // instead of String.getBytes; decodePoFlr reads them back with new String.
        if (0 <= Long.valueOf(mo.getFlr())) {
            asn.poFlr = TEY1564Util.convertToBytes(mo.getFlr());
        }
    }

    /**
     *
     * @param mo TETestFlow
     * @param asn QAsnY1564FlowPara
     */
    private void encodePoFtd(TETestFlow mo, QAsnY1564FlowPara asn) {
        if (null == asn || null == mo) {
            return;
        }
        if (0 <= Long.valueOf(mo.getFtd())) {
            asn.poFtd = String.valueOf(mo.getFtd()).getBytes();
        }
    }

    /**
     *
     * @param mo TETestFlow
     * @param asn QAsnY1564FlowPara
     */
    private void encodePoGreenValueList(TETestFlow mo, QAsnY1564FlowPara asn) {
        if (null == asn || null == mo) {
            return;
        }
        // The list is created only when the message has none, so values are appended to any list
        // already present rather than replacing it.
        if (null == asn.poGreenValueList) {
            asn.poGreenValueList = new QAsnTinyIntList();
        }
        // The begin value is added before the end value, giving a list such as [0, 3] when both
        // are set. If only one of them is zero or more, the list holds that single value, and
        // decodePoGreenValueList reads it as the begin value.
        if (0 <= mo.getGreenBeginValue()) {
            asn.poGreenValueList.add(mo.getGreenBeginValue());
        }
        if (0 <= mo.getGreenEndValue()) {
            asn.poGreenValueList.add(mo.getGreenEndValue());
        }
    }

    /**
     * RI_TRAFFICPOLICING_CHG
     */
    private void encodeTrafficPolicing(TETestFlow mo, QAsnY1564FlowPara asn) {
        if (null == asn || null == mo) {
            return;
        }
        if (0 <= mo.getTrafficPolicing()) {
            asn.poTrafficPolicingTest = mo.getTrafficPolicing();
        }
    }

    /**
     *
     * @param mo TETestFlow
     * @param asn QAsnY1564FlowPara
     */
    private void encodePoYellowValueList(TETestFlow mo, QAsnY1564FlowPara asn) {
        // Builds the yellow range list the same way as the green one: the list is created when
        // absent, the begin value goes in before the end value, and each goes in only when it is
        // zero or more.
        if (null == asn || null == mo) {
            return;
        }
        if (null == asn.poYellowValueList) {
            asn.poYellowValueList = new QAsnTinyIntList();
        }
        if (0 <= mo.getYellowBeginValue()) {
            asn.poYellowValueList.add(mo.getYellowBeginValue());
        }
        if (0 <= mo.getYellowEndValue()) {
            asn.poYellowValueList.add(mo.getYellowEndValue());
        }
    }

    /**
     *
     * @param asn QAsnY1564FlowPara
     * @param mo TETestFlow
     */
    public void decode(QAsnY1564FlowPara asn, TETestFlow mo) {
        // Each decode helper below applies the same mask rule and writes its own TETestFlow field,
        // so the order of these calls does not change the result.
        if (asn == null || mo == null) {
            return;
        }
        decodePoCir(asn, mo);
        decodePoPir(asn, mo);
        decodePoColorAwareMode(asn, mo);
        decodePoColorPriorityType(asn, mo);
        decodePoGreenValueList(asn, mo);
        decodePoYellowValueList(asn, mo);
        decodePoCirSimpleTest(asn, mo);
        decodePoFdv(asn, mo);
        decodePoFlr(asn, mo);
        decodePoFtd(asn, mo);
        decodeTrafficPolicing(asn, mo);
    }

    /**
     *
     * @param asn QAsnY1564FlowPara
     * @param mo TETestFlow
     */
    private void decodePoColorAwareMode(QAsnY1564FlowPara asn, TETestFlow mo) {
        if (null == asn || null == mo) {
            return;
        }
        // isCreate runs first and returns true for a null mask, so the bit test after || never
        // unboxes a null poOperMask. For example, a mask of 128 updates the color-aware mode
        // alone, while a mask of 0 or 1 takes the create path in every helper.
        if (isCreate(asn.poOperMask) || ((asn.poOperMask & RI_COLORAWAREMODE_CHG) != 0)) {
            // An absent color-aware mode is read as 0, the value of
            // COLOR_AWARE_MODE_ENUM.NOT_COLOR_AWARE, whereas most other fields fall back to -1.
            if (null == asn.poColorAwareMode) {
                mo.setIsColorAware(0);
            } else {
                mo.setIsColorAware(asn.poColorAwareMode);
            }
        }
    }

    /**
     *
     * @param asn QAsnY1564FlowPara
     * @param mo TETestFlow
     */
    private void decodePoCir(QAsnY1564FlowPara asn, TETestFlow mo) {
        if (null == asn || null == mo) {
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask & RI_CIR_CHG) != 0)) {
            if (null == asn.poCir) {
                mo.setCir(-1);
            } else {
                // The bytes hold CIR as decimal text, so "1000" gives 1000; text that is not a
                // whole number makes Integer.valueOf throw NumberFormatException.
                mo.setCir(Integer.valueOf(new String(asn.poCir)));
            }
        }
    }

    /**
     *
     * @param asn QAsnY1564FlowPara
     * @param mo TETestFlow
     */
    private void decodePoPir(QAsnY1564FlowPara asn, TETestFlow mo) {
        if (null == asn || null == mo) {
            return;
        }
        // PIR is tested with its own bit, so a mask of 0x4000 updates PIR and nothing else.
        if (isCreate(asn.poOperMask) || ((asn.poOperMask & RI_PIR_CHG) != 0)) {
            if (null == asn.poPir) {
                mo.setPir(-1);
            } else {
                mo.setPir(asn.poPir);
            }
        }
    }

    /**
     *
     * @param asn QAsnY1564FlowPara
     * @param mo TETestFlow
     */
    private void decodePoColorPriorityType(QAsnY1564FlowPara asn, TETestFlow mo) {
        if (null == asn || null == mo) {
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask & RI_COLORPRIORITYTYPE_CHG) != 0)) {
            if (asn.poColorPriorityType == null) {
                mo.setPriorityType(-1);
            } else {
                mo.setPriorityType(asn.poColorPriorityType);
            }
        }
    }

    /**
     *
     * @param asn QAsnY1564FlowPara
     * @param mo TETestFlow
     */
    private void decodePoFdv(QAsnY1564FlowPara asn, TETestFlow mo) {
        if (null == asn || null == mo) {
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask & RI_FDV_CHG) != 0)) {
            if (null == asn.poFdv) {
                mo.setFdv("-1");
            } else {
                mo.setFdv(new String(asn.poFdv));
            }
        }
    }

    /**
     *
     * @param asn QAsnY1564FlowPara
     * @param mo TETestFlow
     */
    private void decodePoFlr(QAsnY1564FlowPara asn, TETestFlow mo) {
        if (null == asn || null == mo) {
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask & RI_FLR_CHG) != 0)) {
            if (null == asn.poFlr) {
                mo.setFlr("-1");
            } else {
                mo.setFlr(new String(asn.poFlr));
            }

        }
    }

    /**
     *
     * @param asn QAsnY1564FlowPara
     * @param mo TETestFlow
     */
    private void decodePoFtd(QAsnY1564FlowPara asn, TETestFlow mo) {
        // Unlike the other decode helpers, this one returns before the mask test when poFtd is
        // null, so a create message without an FTD leaves the current FTD value unchanged.
        if (null == asn || null == mo || null == asn.poFtd) {
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask & RI_FTD_CHG) != 0)) {
            if (null == asn.poFtd) {
                mo.setFtd("-1");
            } else {
                mo.setFtd(new String(asn.poFtd));
            }
        }
    }

    /**
     *
     * @param asn QAsnY1564FlowPara
     * @param mo TETestFlow
     */
    private void decodePoGreenValueList(QAsnY1564FlowPara asn, TETestFlow mo) {
        if (null == asn || null == mo) {
            return;
        }
        // Only the begin-value constant is tested, but the end-value constant has the same value,
        // 512, so this one test covers the whole green range.
        if (isCreate(asn.poOperMask) || ((asn.poOperMask & RI_GREENBEGINVALUE_CHG) != 0)) {
            // A null or empty list sets both ends to -1, the value that encodePoGreenValueList
            // skips on the way back.
            if (CollectionUtils.isEmpty(asn.poGreenValueList)) {
                mo.setGreenBeginValue(-1);
                mo.setGreenEndValue(-1);
            } else {
                QAsnTinyIntList list = asn.poGreenValueList;
                // Each element is cast to Integer, so the list has to hold Integer values.
                Integer greenValue = (Integer) list.get(0);
                mo.setGreenBeginValue(greenValue);

                // The end value is the last element and is read only when the list has at least
                // two. For [2, 5], begin is 2 and end is 5; a single-element list [2] sets begin
                // to 2 and leaves the end value as it was.
                if (list.size() > 1) {
                    greenValue = (Integer) list.get(list.size() - 1);
                    mo.setGreenEndValue(greenValue);
                }
            }
        }
    }

    /**
     * RI_TRAFFICPOLICING_CHG
     */
    private void decodeTrafficPolicing(QAsnY1564FlowPara asn, TETestFlow mo) {
        if (null == asn || null == mo) {
            return;
        }
        if (isCreate(asn.poOperMask) || ((asn.poOperMask & RI_TRAFFICPOLICING_CHG) != 0)) {
            if (null == asn.poTrafficPolicingTest) {
                mo.setTrafficPolicing(-1);
            } else {
                mo.setTrafficPolicing(asn.poTrafficPolicingTest);
            }
        }
    }

    /**
     *
     * @param asn QAsnY1564FlowPara
     * @param mo TETestFlow
     */
    private void decodePoYellowValueList(QAsnY1564FlowPara asn, TETestFlow mo) {
        if (null == asn || null == mo) {
            return;
        }
        // Mirrors the green range: the shared bit 1024 covers begin and end, a null or empty list
        // sets both to -1, and a one-element list changes only the begin value.
        if (isCreate(asn.poOperMask) || ((asn.poOperMask & RI_YELLOWBEGINVALUE_CHG) != 0)) {
            if (CollectionUtils.isEmpty(asn.poYellowValueList)) {
                mo.setYellowBeginValue(-1);
                mo.setYellowEndValue(-1);
            } else {
                QAsnTinyIntList list = asn.poYellowValueList;
                Integer yellowValue = (Integer) list.get(0);
                mo.setYellowBeginValue(yellowValue);

                if (list.size() > 1) {
                    yellowValue = (Integer) list.get(list.size() - 1);
                    mo.setYellowEndValue(yellowValue);
                }
            }
        }
    }

    private void decodePoCirSimpleTest(QAsnY1564FlowPara asn, TETestFlow mo) {
        if (null == asn || null == mo) {
            return;
        }
        // An absent CIR simple-test flag is stored as -1, which encodePoCirSimpleTest then skips
        // when encoding.
        if (isCreate(asn.poOperMask) || ((asn.poOperMask & RI_CIRSIMPLETEST_CHG) != 0)) {
            if (null == asn.poCirSimpleTest) {
                mo.setCirSimpleTest(-1);
            } else {
                mo.setCirSimpleTest(asn.poCirSimpleTest);
            }
        }
    }

    /**
     * A message counts as a create when poOperMask is null, 0 or has bit 0x01 set. For example, 1
     * and 5 are creates, whereas 4 and 0x4000 are changes limited to the flagged fields.
     */
    private boolean isCreate(Integer poOperMask) {
        if ((poOperMask != null) && (poOperMask != 0) && ((poOperMask & 0x01) == 0)) {
            return false;
        }
        return true;
    }

    /**
     * Holds the color-aware mode values: 0 for not color aware and 1 for color aware. 0 is also
     * what decodePoColorAwareMode stores when the message omits the field.
     */
    public static final class COLOR_AWARE_MODE_ENUM {
        public static final Integer NOT_COLOR_AWARE = 0;
        public static final Integer COLOR_AWARE = 1;
    }

    /**
     * Holds the color priority type values carried in poColorPriorityType: TYPE_8021P as 1 and
     * TYPE_DSCP as 2.
     */
    public static final class PRIORITY_TYPE_ENUM {
        public static final Integer TYPE_8021P = 1;
        public static final Integer TYPE_DSCP = 2;
    }
}
