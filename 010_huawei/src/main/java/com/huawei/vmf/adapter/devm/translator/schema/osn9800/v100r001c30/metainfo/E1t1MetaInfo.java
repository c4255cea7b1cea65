/*
 * Describes one e1t1 entry of a CPOS port: the paths of its number, work mode and channel sets,
 * and a table pairing the framed and unframed work mode paths, turned into keys by getEnumStr,
 * with E1t1.WORK_MODE_ENUM values. The constructor registers the table under workMode.
 */
package com.huawei.vmf.adapter.devm.translator.schema.osn9800.v100r001c30.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;

/**
 * E1t1端口对象元数据.
 * 
 */
public class E1t1MetaInfo extends AbstractSchemaMetaInfoService {

    public static final String E1T1 = "/devm/ports/port/cposPort/e1t1s/e1t1";

    public static final String E1T1_NUMBER = "/devm/ports/port/cposPort/e1t1s/e1t1/e1t1-Number";

    public static final String WORK_MODE = "/devm/ports/port/cposPort/e1t1s/e1t1/workMode";

    /**
     * Same path as CposChannelMetaInfo.CHANNEL_SET.
     */
    public static final String CHANNEL_SET = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";

    public static final String WORK_MODE_FRAMED = "/devmE1T1WorkModeType/framed";

    public static final String WORK_MODE_UNFRAMED = "/devmE1T1WorkModeType/unframed";

    public static Object[][] WORK_MODE_ENUM_2 = new Object[][]{
        {getEnumStr(WORK_MODE_FRAMED), E1t1.WORK_MODE_ENUM.FRAMED},
        {getEnumStr(WORK_MODE_UNFRAMED), E1t1.WORK_MODE_ENUM.UNFRAMED},};

    public E1t1MetaInfo() {
        super.enumMap.put("workMode", WORK_MODE_ENUM_2);
    }
}
