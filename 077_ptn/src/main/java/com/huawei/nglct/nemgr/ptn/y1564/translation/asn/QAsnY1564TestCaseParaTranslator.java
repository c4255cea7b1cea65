/*
 * Translates test instance settings between TETestInstance and the QAsnY1564TestCasePara message.
 * encode writes the durations, age time, full-reflector flag and exchange port without a sign
 * check, and splits the "|"-joined packet-size text into a list of integers. decode follows
 * poOperMask as the flow translator does: on a create (mask null, 0 or with bit 0x01), or when a
 * field's bit is set, it copies that field. When the message leaves a field out, decode falls back
 * to -1 or 0. Null inputs are logged as errors and skipped.
 */
package com.huawei.nglct.nemgr.ptn.y1564.translation.asn;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_nml_y1564_model.QAsnY1564TestCasePara;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.ptn.y1564.util.TEY1564Util;
import com.huawei.nglct.po.embeddednemgrmo.ptn.y1564.TETestInstance;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public class QAsnY1564TestCaseParaTranslator {

    /**
     * 业务标记中的添加测试实例
     */
    private static final int ADD_CHG = 1;

    /**
     * DATALENGTHLIST_CHANG
     */
    private static final int RI_DATALENGTHLIST_CHG = 4;

    /**
     * RI_CONFIGDURATIONTIME_CHG
     */
    private static final int RI_CONFIGDURATIONTIME_CHG = 8;

    /**
     * RI_PERFDURATIONTIMEE_CHG
     */
    private static final int RI_PERFDURATIONTIMEE_CHG = 16;

    /**
     * RI_AGETIME_CHG
     */
    private static final int RI_AGETIME_CHG = 32;

    /**
     * RI_EXCHANGEPORT_CHG
     */
    private static final int RI_EXCHANGEPORT_CHG = 1024;

    /**
     * RI_FULLRFLECTOR_CHG
     */
    private static final int RI_FULLRFLECTOR_CHG = 2048;
    /**
     * 测试实例参数掩码表
     */
    private static final Object[][] Z_QASNY1564TESTCASEPARAMASKS = new Object[][]{
        {"packetSizes", RI_DATALENGTHLIST_CHG}, {"configDuration", RI_CONFIGDURATIONTIME_CHG},
        {"perfDuration", RI_PERFDURATIONTIMEE_CHG}, {"ageTime", RI_AGETIME_CHG},
        {"exchangePort", RI_EXCHANGEPORT_CHG}, {"fullRef", RI_FULLRFLECTOR_CHG}};

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    private static final String SPLITER = "|";

    private static final String ESCAPE_CHARACTER_SPLITER = "\\|";

    /**
     * 获取测试实例参数掩码表
     *
     * @return Object[][]
     */
    public static Object[][] getMasks() {
        // Returns the shared array itself, not a copy, so every caller sees any change made to it.
        return Z_QASNY1564TESTCASEPARAMASKS;
    }

    /**
     *
     * @param asn QAsnY1564TestCasePara
     * @param mo TETestInstance
     */
    public void decode(QAsnY1564TestCasePara asn, TETestInstance mo) {
        // There is no null check here; each helper checks asn and mo itself and logs an error
        // before returning.
        decodePoConfigDuration(asn, mo);
        decodePoAgeTime(asn, mo);
        decodePoPerfDuration(asn, mo);
        decodePoDataLengthList(asn, mo);
        decodeExchangePort(asn, mo);
        decodeFullRef(asn, mo);
    }

    /**
     *
     * @param asn QAsnY1564TestCasePara
     * @param mo TETestInstance
     */
    private void decodePoDataLengthList(QAsnY1564TestCasePara asn, TETestInstance mo) {
        // A null or empty list returns before the mask test, so even a create leaves the current
        // packet sizes untouched.
        if (null == asn || null == mo || CollectionUtils.isEmpty(asn.poDataLengthList)) {
            LOGGER.error("QAsnY1564TestCasePara.poDataLengthList is null");
            return;
        }
        // isCreate is evaluated first and returns true for a null mask, so the bitwise test after
        // it never unboxes a null.
        if (isCreate(asn.poOperMask) || (RI_DATALENGTHLIST_CHG & asn.poOperMask) > 0) {
            StringBuffer lstPakSize = new StringBuffer();
            // Joins the sizes with "|", with no separator before the first; [64, 512, 1518]
            // becomes "64|512|1518", the form that encodePoDataLengthList splits again.
            for (int i = 0; i < asn.poDataLengthList.size(); i++) {
                if (i != 0) {
                    lstPakSize.append(SPLITER);
                }
                Integer iPackSize = (Integer) asn.poDataLengthList.get(i);
                lstPakSize.append(iPackSize);
            }
            mo.setPacketSizes(lstPakSize.toString());
        }
    }

    /**
     *
     * @param asn QAsnY1564TestCasePara
     * @param mo TETestInstance
     */
    private void decodePoAgeTime(QAsnY1564TestCasePara asn, TETestInstance mo) {
        if (null == asn || null == mo) {
            LOGGER.error("QAsnY1564TestCasePara.poAgeTime is null");
            return;
        }
        if (isCreate(asn.poOperMask) || (RI_AGETIME_CHG & asn.poOperMask) > 0) {
            // A null or a zero-length byte array both give "-1"; any other bytes become the
            // age-time text as they are.
            if (asn.poAgeTime != null && asn.poAgeTime.length != 0) {
                mo.setAgeTime(new String(asn.poAgeTime));
            } else {
                mo.setAgeTime("-1");
            }
        }
    }

    /**
     *
     * @param asn QAsnY1564TestCasePara
     * @param mo TETestInstance
     */
    private void decodePoPerfDuration(QAsnY1564TestCasePara asn, TETestInstance mo) {
        if (null == asn || null == mo) {
            LOGGER.error("QAsnY1564TestCasePara.poPerfDurationTime is null");
            return;
        }
        if (isCreate(asn.poOperMask) || (RI_PERFDURATIONTIMEE_CHG & asn.poOperMask) > 0) {
            if (null == asn.poPerfDurationTime) {
                mo.setPerfDuration(-1);
            } else {
                // The duration bytes hold decimal text, so "60" gives 60; text that is not a whole
                // number makes Integer.valueOf throw NumberFormatException.
                mo.setPerfDuration(Integer.valueOf(new String(asn.poPerfDurationTime)));
            }

        }
    }

    /**
     *
     * @param asn QAsnY1564TestCasePara
     * @param mo TETestInstance
     */
    private void decodePoConfigDuration(QAsnY1564TestCasePara asn, TETestInstance mo) {
        if (null == asn || null == mo) {
            LOGGER.error("QAsnY1564TestCasePara.poConfigDurationTime is null");
            return;
        }
        if (isCreate(asn.poOperMask) || (RI_CONFIGDURATIONTIME_CHG & asn.poOperMask) > 0) {
            if (null == asn.poConfigDurationTime) {
                mo.setConfigDuration(-1);
            } else {
                mo.setConfigDuration(Integer.valueOf(new String(asn.poConfigDurationTime)));
            }
        }
    }

    /**
     * Uses the same create rule as the flow translator: it returns true when the mask is null, 0
     * or has bit 0x01 set. So a mask of 8 updates only the config duration, while 9 takes the
     * create path in every helper.
     */
    private boolean isCreate(Integer poOperMask) {
        if ((poOperMask != null) && (poOperMask != 0) && ((poOperMask & 0x01) == 0)) {
            return false;
        }
        return true;
    }

    /**
     *
     * @param mo TETestInstance
     * @param asn QAsnY1564TestCasePara
     */
    public void encode(TETestInstance mo, QAsnY1564TestCasePara asn) {
        if (asn == null || mo == null) {
            LOGGER.error("TETestInstance is null");
            return;
        }
        encodePoConfigDuration(mo, asn);
        encodePoPoAgeTime(mo, asn);
        encodePoPerfDuration(mo, asn);
        encodePoDataLengthList(mo, asn);
        encodeFullRef(mo, asn);
        encodeExChangePort(mo, asn);
    }

    /**
     *
     * @param mo TETestInstance
     * @param asn QAsnY1564TestCasePara
     */
    private void encodePoConfigDuration(TETestInstance mo, QAsnY1564TestCasePara asn) {
        if (null == asn || null == mo) {
            LOGGER.error("TETestInstance is null");
            return;
        }
        // The value is written even when it is -1, giving the bytes of "-1", whereas the flow
        // encoder skips negative values.
        asn.poConfigDurationTime = String.valueOf(mo.getConfigDuration()).getBytes();
    }

    /**
     *
     * @param mo TETestInstance
     * @param asn QAsnY1564TestCasePara
     */
    private void encodePoDataLengthList(TETestInstance mo, QAsnY1564TestCasePara asn) {
        if (null == asn || null == mo || null == mo.getPacketSizes()
            || TEY1564Util.isInvalidValue(mo.getPacketSizes())) {
            LOGGER.error("packetsize is null");
            return;
        }
        if (null == asn.poDataLengthList) {
            asn.poDataLengthList = new QAsnTinyIntList();
        }
        // The separator is escaped because split takes a regular expression, in which a bare |
        // means alternation; "64|512" yields the tokens "64" and "512".
        String[] stringArr = mo.getPacketSizes().split(ESCAPE_CHARACTER_SPLITER);
        for (int i = 0; i < stringArr.length; i++) {
            // Each token must be a whole number, or Integer.valueOf throws NumberFormatException.
            // Tokens are appended after any values already in the list.
            asn.poDataLengthList.add(Integer.valueOf(stringArr[i]));
        }
    }

    /**
     *
     * @param mo TETestInstance
     * @param asn QAsnY1564TestCasePara
     */
    private void encodePoPerfDuration(TETestInstance mo, QAsnY1564TestCasePara asn) {
        if (null == asn || null == mo) {
            LOGGER.error("TETestInstance is null");
            return;
        }
        asn.poPerfDurationTime = String.valueOf(mo.getPerfDuration()).getBytes();
    }

    /**
     *
     * @param mo TETestInstance
     * @param asn QAsnY1564TestCasePara
     */
    private void encodePoPoAgeTime(TETestInstance mo, QAsnY1564TestCasePara asn) {
        if (null == asn || null == mo) {
            LOGGER.error("TETestInstance is null");
            return;
        }
        asn.poAgeTime = String.valueOf(mo.getAgeTime()).getBytes();
    }

    /**
     *
     * @param asn QAsnY1564TestCasePara
     * @param mo TETestInstance
     */
    private void decodeExchangePort(QAsnY1564TestCasePara asn, TETestInstance mo) {
        if (null == asn || null == mo) {
            LOGGER.error("QAsnY1564TestCasePara.poExchangePort is null");
            return;
        }
        if (isCreate(asn.poOperMask) || (RI_EXCHANGEPORT_CHG & asn.poOperMask) > 0) {
            if (asn.poExchangePort == null) {
                // An absent exchange port, like an absent full-reflector flag below, defaults to 0
                // rather than -1.
                mo.setExchangePort(0);
            } else {
                mo.setExchangePort(asn.poExchangePort);
            }

        }
    }

    /**
     *
     * @param asn QAsnY1564TestCasePara
     * @param mo TETestInstance
     */
    private void decodeFullRef(QAsnY1564TestCasePara asn, TETestInstance mo) {
        if (null == asn || null == mo) {
            LOGGER.error("QAsnY1564TestCasePara.poFullRef is null");
            return;
        }
        if (isCreate(asn.poOperMask) || (RI_FULLRFLECTOR_CHG & asn.poOperMask) > 0) {
            if (null == asn.poFullRef) {
                mo.setIsFullRef(0);
            } else {
                mo.setIsFullRef(asn.poFullRef);
            }

        }
    }

    private void encodeFullRef(TETestInstance mo, QAsnY1564TestCasePara asn) {
        if (null == asn || null == mo) {
            LOGGER.error("TETestInstance is null");
            return;
        }
        asn.poFullRef = mo.getIsFullRef();
    }

    private void encodeExChangePort(TETestInstance mo, QAsnY1564TestCasePara asn) {
        if (null == asn || null == mo) {
            LOGGER.error("TETestInstance is null");
            return;
        }
        asn.poExchangePort = mo.getExchangePort();

    }

}
