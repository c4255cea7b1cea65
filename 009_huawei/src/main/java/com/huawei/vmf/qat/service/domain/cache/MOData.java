/*
 * Pairs a LightMO with its table index string and an optional map of related LightMOs keyed by
 * MOType. The MO and the index are fixed at construction; the related map is null until
 * setRelatedMOInfos is called.
 */
package com.huawei.vmf.qat.service.domain.cache;

import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;

import java.util.Map;

/**
 * <参数解析使用的数据结构。包含基本的LightMO和关联对象信息>
 *
 */
public class MOData
{

    /*
     * LightMo对象
     */
    private LightMO mo;

    /*
     * LightMo在对应的tablse里面的索引-》INTERFACE_VIEW中索引
     */
    private String moTableIndex;

    /*
     * 保存关联对象信息 -》 IP_VIEW_RELATION_VIEW相关信息
     */
    private Map<MOType, LightMO> relatedMOInfos;

    /**
     * The cacheMoTableIndex argument becomes moTableIndex; neither it nor mo can be changed
     * afterwards.
     */
    public MOData(LightMO mo, String cacheMoTableIndex)
    {
        this.mo = mo;
        this.moTableIndex = cacheMoTableIndex;
    }

    public LightMO getMO()
    {
        return mo;
    }

    public String getMoTableIndex()
    {
        return moTableIndex;
    }
    
    /**
     * Returns null if setRelatedMOInfos was never called.
     */
    public Map<MOType, LightMO> getRelatedMOInfos()
    {
        return relatedMOInfos;
    }
    
    public void setRelatedMOInfos(Map<MOType, LightMO> relatedMOInfos)
    {
        this.relatedMOInfos = relatedMOInfos;
    }

}
