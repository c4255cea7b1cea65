package com.huawei.vmf.qat.service.infomgr;

import com.huawei.vmf.common.schemaprocessor.infomodel.ActionType;
import com.huawei.vmf.common.schemaprocessor.infomodel.CustomInfoType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.TypeCustomInfo;
import com.huawei.vmf.qat.common.domain.GUIType;
import com.huawei.vmf.qat.service.infomgr.domain.DevInstanceLayerInfo;

import java.util.List;

/**
 * Schema lookups are keyed by SchemaId and often also by GUIType, so one schema id can resolve to
 * a different result for each GUI type.
 */
public interface SchemaInfoMgr {

    /**
     * Returns a file path string, not loaded content.
     */
    String getActionSchemaFilePath(SchemaId schemaId);

    /**
     * Returns the KeyRef file path; getKeyRefList returns the parsed KeyRef entries.
     */
    String getKeyRefFilePath(SchemaId schemaId);

    /**
     * 功能描述: 获取guiCache对象
     * 
     * @param schemaId
     * @param guiType
     */
    Schema getGuiCacheSchema(SchemaId schemaId, GUIType guiType);

    /**
     * 初始化KeyRef
     */
    void initKeyRefInfo(String rootMOType, SchemaId devicePubTypeFile, SchemaId paramDetailPubType,
        DevInstanceLayerInfo devInstanceLayerInfo, GUIType guiType, ActionType actionType);

    /**
     * 获取keyref列表信息
     */
    List<KeyRef> getKeyRefList(SchemaId schemaId, String sourceMOType);

    /**
     * 功能描述: 根据自定义类型获取type定制信息
     * 
     * @param schemaId 唯一标识个性化的schema
     * @param moType 对象类型
     * @param guiType gui类型
     * @param customInfoType 映射信息的展现形式
     */
    List<TypeCustomInfo> getTypeCustomInfoByCutomType(SchemaId schemaId, String moType, GUIType guiType,
        CustomInfoType customInfoType);

    /**
     * 功能描述: 通过schemaId获取moType
     * 
     * @param schemaId schemaId
     * @param devInstanceLayerInfo 设备分层信息
     * @param pubType pubtype
     * @param guiType gui类型
     * @return MOType
     */
    MOType getMOType(SchemaId schemaId, DevInstanceLayerInfo devInstanceLayerInfo, String pubType, GUIType guiType);

    /**
     * 功能描述: 通过schemaId获取moType
     * 
     * @param schemaId
     * @param pubType
     * @param guiType
     * @return MOType
     */
    MOType getMOType(SchemaId schemaId, String pubType, GUIType guiType);
}
