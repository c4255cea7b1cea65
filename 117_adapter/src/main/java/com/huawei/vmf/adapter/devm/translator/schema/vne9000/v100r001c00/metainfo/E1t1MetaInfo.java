/*
 * Declares schema paths for an E1T1 entry and for its number, work mode and channel sets. It maps
 * the two work-mode enum paths to E1t1 model constants. The static block builds the table once,
 * and each constructor call registers it in the inherited enumMap under workMode.
 */
package com.huawei.vmf.adapter.devm.translator.schema.vne9000.v100r001c00.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;
import com.huawei.vmf.adapter.fservice.ifm.model.E1t1;

public class E1t1MetaInfo extends AbstractSchemaMetaInfoService {


    /**E1T1*/
    public static final String E1T1 = "/devm/ports/port/cposPort/e1t1s/e1t1";

    /**E1T1号*/
    public static final String E1T1_NUMBER = "/devm/ports/port/cposPort/e1t1s/e1t1/e1t1-Number";

    /**工作模式*/
    public static final String WORK_MODE = "/devm/ports/port/cposPort/e1t1s/e1t1/workMode";

    /**时隙通道设置*/
    public static final String CHANNEL_SET = "/devm/ports/port/cposPort/e1t1s/e1t1/channel-sets/channel-set";

    /**成帧*/
    public static final String WORK_MODE_FRAMED = "/devmE1T1WorkModeType/framed";

    /**非成帧*/

    public static final String WORK_MODE_UNFRAMED = "/devmE1T1WorkModeType/unframed";

    /**指导2个网元数据差异的枚举*/
    private static final Object[][] WORK_MODE_ENUM_2;

    public E1t1MetaInfo(){

        // The key equals the last segment of WORK_MODE, and the static table is already built when
        // this runs.
        enumMap.put("workMode", WORK_MODE_ENUM_2);

    }

    static {
        // The framed row comes first and the unframed row second, each as {getEnumStr(path), model
        // constant}.
        WORK_MODE_ENUM_2 =
                new Object[][]{
                        {
                             getEnumStr(WORK_MODE_FRAMED),
                            E1t1.WORK_MODE_ENUM.FRAMED
                        },
                        {
                           getEnumStr(WORK_MODE_UNFRAMED),
                                E1t1.WORK_MODE_ENUM.UNFRAMED
                        }
                };

    }
}
