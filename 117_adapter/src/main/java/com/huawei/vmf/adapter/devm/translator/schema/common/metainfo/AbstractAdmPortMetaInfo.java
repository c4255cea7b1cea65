/*
 * Holds string constants that name schema paths under /devm/ports/port/admPort: the node itself
 * and seven of its child leaves. The class adds no fields, tables or constructor to
 * AbstractSchemaMetaInfoService.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.metainfo;

import com.huawei.vmf.adapter.framework.translation.schema.AbstractSchemaMetaInfoService;

public class AbstractAdmPortMetaInfo extends AbstractSchemaMetaInfoService
{
    /**
     * Root path of the node; each constant below is this string followed by one more segment.
     */
    public final static String ADMPORT="/devm/ports/port/admPort";
    
    /* direction */
    public final static String ADMPORT_DIRECTION="/devm/ports/port/admPort/direction";
    
    /* waveBand */
    public final static String ADMPORT_WAVE_BAND="/devm/ports/port/admPort/waveBand";
    
    /* waveLengthNo */
    public final static String ADMPORT_WAVE_LENGTH_NO="/devm/ports/port/admPort/waveLengthNo";
    
    /* descriton */
    public final static String ADMPORT_DESCRIPTION="/devm/ports/port/admPort/descriton";
    
    /* waveLengthNoTX */
    public final static String ADMPORT_WAVE_LENGTH_TX_NO="/devm/ports/port/admPort/waveLengthNoTX";
    
    /* waveLengthNoRX */
    public final static String ADMPORT_WAVE_LENGTH_RX_NO="/devm/ports/port/admPort/waveLengthNoRX";
    
    /* conectRelation */
    public final static String ADMPORT_CONNECT_RELATION="/devm/ports/port/admPort/conectRelation";
}
