/*
 * Holds schema path constants for an E1/T1 channel under a CPOS port, plus the framed/unframed and
 * none/local/remote loopback enum paths. On construction it registers two enum tables in the
 * inherited enumMap under the keys "workMode" and "loopback". Each table row pairs the getEnumStr
 * result for a schema enum path with the matching E1t1 model enum constant.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.logical;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;

public class E1t1MetaInfo extends AbstractSchemaMetaInfoService {
    public static final String E1T1 = "/devm/ports/port/cposPort/e1t1s/e1t1";
    public static final String E1T1_NUMBER = E1T1 + "/e1t1-Number";
    public static final String WORK_MODE = E1T1 + "/workMode";
    public static final String CHANNEL_SET = E1T1 + "/channel-sets/channel-set";
    public static final String WORK_MODE_FRAMED = "/devmE1T1WorkModeType/framed";
    public static final String WORK_MODE_UNFRAMED = "/devmE1T1WorkModeType/unframed";
    public static final String LOOP_BACK = E1T1 + "/loopback";
    public static final String LOOP_BACK_NONE = "/devmCposE1LoopbackType/none";
    public static final String LOOP_BACK_LOCAL = "/devmCposE1LoopbackType/local";
    public static final String LOOP_BACK_REMOTE = "/devmCposE1LoopbackType/remote";
    /**
     * Column 0 holds the schema-side string and column 1 the model value, one row per enum path.
     */
    private static final Object[][] WORK_MODE_ENUM_2 = new Object[][] {
            { getEnumStr(WORK_MODE_FRAMED), E1t1.WORK_MODE_ENUM.FRAMED },
            { getEnumStr(WORK_MODE_UNFRAMED), E1t1.WORK_MODE_ENUM.UNFRAMED }
    };
    private static final Object[][] LOOP_BACK_ENUM_2 = new Object[][] {
            { getEnumStr(LOOP_BACK_NONE), E1t1.LOOP_BACK_ENUM.NONE },
            { getEnumStr(LOOP_BACK_LOCAL), E1t1.LOOP_BACK_ENUM.LOCAL },
            { getEnumStr(LOOP_BACK_REMOTE), E1t1.LOOP_BACK_ENUM.REMOTE }
    };

    /**
     * These keys equal the last segments of WORK_MODE and LOOP_BACK. Every new instance puts the
     * same shared static tables again.
     */
    public E1t1MetaInfo() {
        enumMap.put("workMode", WORK_MODE_ENUM_2);
        enumMap.put("loopback", LOOP_BACK_ENUM_2);
    }
}
