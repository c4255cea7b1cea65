/*
 * Defines the line-card board paths, including the FlexE sub-timeslot granularity leaves under
 * flexeSubTsGranula. TsGranula holds numeric granularity values beside matching text labels.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

/**
 * lpuBoard 字段的meta信息
 *
 */
public class AbstractLpuBoardMetaInfo extends AbstractSchemaMetaInfoService {

    // 槽位号
    public static final String POSITION = "/devm/lpuBoards/lpuBoard/position"; //$NON-NLS-1$

    // 单板类型
    public static final String BOARDTYPE = "/devm/lpuBoards/lpuBoard/boardType"; //$NON-NLS-1$

    // Flexe子时隙颗粒度值
    public static final String FLEXE_SUBTS_GRANULAVALUE = "/devm/lpuBoards/lpuBoard/flexeSubTsGranula/flexeSubTsGranulaValue"; //$NON-NLS-1$   

    // 单板类型
    public static final String PICBOARDTYPE = "/devm/lpuBoards/lpuBoard/flexeSubTsGranula/picboardType"; //$NON-NLS-1$

    //板卡 
    public static final String LPUBOARD = "/devm/lpuBoards/lpuBoard"; //$NON-NLS-1$

    /**
     * Each Float pairs with the label in the same position below: 1 with 1G, 1.25 with 1.25G, 5
     * with 5G. Nothing in this code links the pairs, so they must be changed together.
     */
    public static final class TsGranula {

        public static final Float TS_GRANULA_ONE = 1f;

        public static final Float TS_GRANULA_ONE_POINT_TWO_FIVE = 1.25f;

        public static final Float TS_GRANULA_FIVE = 5f;

        public static final String TS_GRANULA_ONE_G = "1G"; //$NON-NLS-1$

        public static final String TS_GRANULA_ONE_POINT_TWO_FIVE_G = "1.25G"; //$NON-NLS-1$

        public static final String TS_GRANULA_FIVE_G = "5G"; //$NON-NLS-1$
    }
}
