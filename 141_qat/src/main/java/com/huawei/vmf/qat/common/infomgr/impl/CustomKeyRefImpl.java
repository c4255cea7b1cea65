/*
 * Models a key reference built from custom extension info (KeyRefExtInfo), optionally layered over
 * an existing KeyRef. When originalKeyRef is set, the type, schema and field getters delegate to
 * it. When it is null, the same answers come from the extension info's xpaths, resolved against
 * srcSchema or turned into feature names. The xpath getters and the table and filter getters
 * always read the extension info directly. Only the constructor taking a SchemaId and a Schema
 * sets srcSchema and derives the target schema id and name, so it is the one meant for the
 * no-original-reference path.
 */
package com.huawei.vmf.qat.common.infomgr.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRefType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.schemaprocessor.infomodel.impl.KeyRefImpl;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;
import com.huawei.vmf.qat.common.domain.keyrefext.KeyRefExtInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAppendColumnInfo;
import com.huawei.vmf.qat.common.domain.tab.TabAttrSelInfo;
import com.huawei.vmf.qat.common.domain.tab.TabFilterCondInfo;
import com.huawei.vmf.qat.common.infomgr.CustomKeyRef;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.dom4j.Element;

@SuppressWarnings("PMD.ShortClassName")
public class CustomKeyRefImpl extends KeyRefImpl implements CustomKeyRef {
    
    /** 外键自定义扩展的信息 */
    private KeyRefExtInfo keyrefExtInfo;
    
    /** 在不是隐式扩展的外键信息时，原始的keyref */
    private KeyRef originalKeyRef;
    
    /** xsd所在的Feature Schema信息 */
    private Schema srcSchema;

    /**
     * The parent builds its state from the keyref element and schema, and originalKeyRef, when
     * non-null, then answers the delegating getters; srcSchema is left null by this constructor.
     */
    public CustomKeyRefImpl(Element keyrefEle, Schema schema, KeyRefExtInfo extendedKeyRefInfo, KeyRef originalKeyRef) {
        super(keyrefEle, schema);
        this.keyrefExtInfo = extendedKeyRefInfo;
        this.originalKeyRef = originalKeyRef;
    }

    /**
     * Same as the element-and-schema variant, but the parent is given only a SchemaId.
     */
    public CustomKeyRefImpl(Element keyrefEle, SchemaId schemaID, KeyRefExtInfo extendedKeyRefInfo,
            KeyRef originalKeyRef) {
        super(keyrefEle, schemaID);
        this.keyrefExtInfo = extendedKeyRefInfo;
        this.originalKeyRef = originalKeyRef;

    }
    /**
     * No keyref element reaches the parent here; only the extension info and the original
     * reference are stored.
     */
    public CustomKeyRefImpl(KeyRefExtInfo extendedKeyRefInfo, KeyRef originalKeyRef) {
        this.keyrefExtInfo = extendedKeyRefInfo;
        this.originalKeyRef = originalKeyRef;
    }
    
    /**
     * <p>
     * 构造函数，内部不要做复杂逻辑处理
     * </p>
     * 
     * @param keyRefExtInfo 禁止为null
     * @param srcSchemaId 禁止为null
     * @param srcSchema 禁止为null
     */
    public CustomKeyRefImpl(KeyRefExtInfo keyRefExtInfo, SchemaId srcSchemaId, Schema srcSchema) {
        
        // If CommonUtil.checkPara rejects the arguments, the constructor returns at once and
        // leaves every field at its default.
        if (!CommonUtil.checkPara(keyRefExtInfo, srcSchemaId, srcSchema )) {
            return ;
        }
        
        this.keyrefExtInfo = keyRefExtInfo;
        this.originalKeyRef = null;
        // The source id is cloned twice so that setName below is applied to the target's own copy
        // rather than to the object stored in srcSchemaID.
        this.srcSchemaID = (SchemaId) srcSchemaId.clone();
        this.targetSchemaID = (SchemaId) srcSchemaId.clone();
        this.targetSchemaID.setName(TextTools.getFeatureNameFromXpath(this.keyrefExtInfo.getTargetTypeXPath()));
        // Holds the same feature name just given to targetSchemaID, so getTargetSchemaName and
        // getTargetSchemaID agree on this path.
        this.targetSchemaName = TextTools.getFeatureNameFromXpath(this.keyrefExtInfo.getTargetTypeXPath());
        this.srcSchema = srcSchema;
    }
    
    @Override
    public List<TabAppendColumnInfo> getAppendColumnInfos() {
        return null == keyrefExtInfo ? null : keyrefExtInfo.getTabAppendColumnInfo();
    }

    @Override
    public KeyRefExtInfo getKeyRefExtInfo() {
        return this.keyrefExtInfo;
    }

    @Override
    public KeyRefType getKeyRefType() {
        // A key reference built purely from extension info is reported as NORMAL.
        if (null == originalKeyRef) {
            return KeyRefType.NORMAL;
        }
        return originalKeyRef.getKeyRefType();
    }

    @Override
    public List<AttributeType> getSourceFieldList() {
        // Each source attribute xpath is looked up in srcSchema and cast to AttributeType, so an
        // xpath naming a non-attribute type fails with ClassCastException; an empty list per
        // CommonUtil.isEmpty gives a fresh empty list.
        if (null == originalKeyRef) {
            List<String> srcFields = keyrefExtInfo.getSrcAttrXPathList();
            if (CommonUtil.isEmpty(srcFields)) {
                return new ArrayList<AttributeType>();
            }
            List<AttributeType> attributeTypes = new ArrayList<AttributeType>(srcFields.size());
            for (String filed : srcFields) {
                attributeTypes.add((AttributeType) srcSchema.getType(filed));
            }
            return attributeTypes;
        }
        return originalKeyRef.getSourceFieldList();
    }

    @Override
    public String getSourceSchemaName() {
        if (null == originalKeyRef) {
            // The source schema name is the feature name taken from the source type xpath.
            return TextTools.getFeatureNameFromXpath(keyrefExtInfo.getSrcTypeXPath());
        }
        return originalKeyRef.getSourceSchemaName();
    }
    
    /**
     * Returns the same value as getSrcXPath.
     */
    public String getSourceXpath() {
        return keyrefExtInfo.getSrcTypeXPath();
    }

    public List<Map<String, String>> getSrcConditionInfos() {
        return null == keyrefExtInfo ? null : keyrefExtInfo.getSrcConditionInfos();
    }

    @Override
    public List<String> getSrcFieldXPaths() {
        return keyrefExtInfo.getSrcAttrXPathList();
    }

    @Override
    public Type getSrcRefType() {
        if (null == originalKeyRef) {
            return srcSchema.getType(keyrefExtInfo.getSrcTypeXPath());
        }
        return originalKeyRef.getSrcRefType();
    }

    @Override
    public SchemaId getSrcSchemaID() {
        if (null == originalKeyRef) {
            // This is the id cloned in the extension-info constructor, not one read from a keyref
            // element.
            return srcSchemaID;
        }
        return originalKeyRef.getSrcSchemaID();
    }

    @Override
    public String getSrcXPath() {
        return keyrefExtInfo.getSrcTypeXPath();
    }

    @Override
    public TabAttrSelInfo getTabAtteSelInfo() {
        return null == keyrefExtInfo ? null : keyrefExtInfo.getTabAttrSelInfo();
    }

    @Override
    public TabFilterCondInfo getTargetConditions() {
        return null == keyrefExtInfo ? null : keyrefExtInfo.getTargetFilterCondInfo();
    }

    @Override
    public List<AttributeType> getTargetFieldList() {
        // Without an original key reference each target attribute xpath is resolved against
        // srcSchema; an empty or null xpath list yields a new empty list.
        if (null == originalKeyRef) {
            List<String> targetFields = keyrefExtInfo.getTargetAttrXPathList();
            if (CommonUtil.isEmpty(targetFields)) {
                return new ArrayList<AttributeType>();
            }
            List<AttributeType> attributeTypes = new ArrayList<AttributeType>(targetFields.size());
            for (String field : targetFields) {
                attributeTypes.add((AttributeType) srcSchema.getType(field));
            }
            return attributeTypes;
        }
        return this.originalKeyRef.getTargetFieldList();
    }
    
    public List<String> getTargetFieldNameList() {
        return keyrefExtInfo.getTargetAttrXPathList();
    }
    /**
     * @return 目标对象字段的xpath数组
     */
    @Override
    public List<String> getTargetFieldXPaths() {
        return keyrefExtInfo.getTargetAttrXPathList();
    }

    @Override
    public MOType getTargetRefType() {
        // Without an original key reference the target type xpath is resolved against srcSchema.
        if (null == originalKeyRef) {
            return (MOType) srcSchema.getType(keyrefExtInfo.getTargetTypeXPath());
        }
        return this.originalKeyRef.getTargetRefType();
    }

    @Override
    public SchemaId getTargetSchemaID() {
        if (null == originalKeyRef) {
            return targetSchemaID;
        }
        return originalKeyRef.getTargetSchemaID();
    }
    
    @Override
    public String getTargetSchemaName() {
        if (null == originalKeyRef) {
            return this.targetSchemaName;
        }
        return originalKeyRef.getTargetSchemaName();
    }

    @Override
    public String getTargetXpath() {
        return keyrefExtInfo.getTargetTypeXPath();
    }

    @Override
    public String getType() {
        // An empty string, not null, stands for "no type" when there is no original reference.
        if (null == originalKeyRef) {
            return "";
        }
        return originalKeyRef.getType();
    }

    @Override
    public boolean isAutoDel() {
        // A missing extension info counts as not auto-deleting.
        return null != keyrefExtInfo && keyrefExtInfo.isAutoDel();
    }
    @Override
    public boolean equals(Object keyRef) {
        return super.equals(keyRef);
    }
    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
