/*
 * A schema that carries two feature capability infos, pafCapInfo and lcsCapInfo, along with a
 * SchemaId. The constructors store clones of the infos they are given. reduce feeds each control
 * entry of a given info to FeatureCapaReducer, which edits the MO type map returned by
 * getXpathToMOTypeMap. The XMLSchema constructor also copies the infos and the id onto the action
 * schema, so that both schemas report the same capability data.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl;

import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.schemaprocessor.core.XMLSchema;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeTypeGroup;
import com.huawei.vmf.common.schemaprocessor.infomodel.CtrlInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureCapaInfo;
import com.huawei.vmf.common.schemaprocessor.infomodel.FeatureSchema;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaId;

import java.util.List;
import java.util.Map;

public class FeatureSchemaImpl extends SchemaImpl implements FeatureSchema {
    private FeatureCapaInfo pafCapInfo;
    private FeatureCapaInfo lcsCapInfo;

    public FeatureSchemaImpl(String minorVersion, String majorVersion,
                             Map<String, MOType> xpathToMOTypeMap,
                             List<AttributeTypeGroup> attrTypeGroupList,
                             Map<String, String> namespaceMap,
                             SchemaId schemaId, FeatureCapaInfo pafCapInfo, FeatureCapaInfo lcsCapInfo) {
        super(minorVersion, majorVersion, xpathToMOTypeMap, attrTypeGroupList,
                namespaceMap);
        this.schemaId = schemaId;
        // A null info leaves the field null, so the getters can return null.
        if (null != pafCapInfo) {
            this.pafCapInfo = pafCapInfo.clone();
        }
        if (null != lcsCapInfo) {
            this.lcsCapInfo = lcsCapInfo.clone();
        }
    }

    public FeatureSchemaImpl(XMLSchema xmlSchema, XMLSchema actionXMLSchema, SchemaId schemaId, FeatureCapaInfo pafCapInfo, FeatureCapaInfo lcsCapInfo) {
        // The ids and infos are assigned only after super returns, which is why initActionSchema
        // runs last to copy them onto the action schema.
        super(xmlSchema, actionXMLSchema, (Object) null);
        this.schemaId = schemaId;
        if (lcsCapInfo != null) {
            this.lcsCapInfo = lcsCapInfo.clone();
        }
        if (pafCapInfo != null) {
            this.pafCapInfo = pafCapInfo.clone();
        }
        // This needs actionSchema to be a FeatureSchemaImpl whenever it is non-null, because
        // initActionSchema casts it.
        initActionSchema();
    }

    private FeatureSchemaImpl(XMLSchema xmlSchema) {
        super(xmlSchema, null);
    }

    @Override
    public FeatureCapaInfo getLCSCapInfo() {
        return this.lcsCapInfo;
    }

    @Override
    public FeatureCapaInfo getPAFCapInfo() {
        return this.pafCapInfo;
    }

    @Override
    public void reduce(FeatureCapaInfo capInfo) {
        if (null == capInfo) {
            return;
        }

        // Only the element-level control list is applied. A null info or an empty list leaves the
        // schema unchanged.
        List<CtrlInfo> ctrlInfoList = capInfo.getElementCapaInfo();
        if (CommonUtil.isEmpty(ctrlInfoList)) {
            return;
        }

        // Entries run in list order against the same map. A class removed by an earlier entry
        // changes what a later property entry's xpath walk can find.
        for (CtrlInfo ctrlInfo : ctrlInfoList) {
            FeatureCapaReducer.reduceMOType(getXpathToMOTypeMap(), ctrlInfo);
        }
    }

    /**
     * Package-private setters store the given reference as is, unlike the constructors, which
     * clone.
     */
    void setLcsCapInfo(FeatureCapaInfo lcsCapInfo) {
        this.lcsCapInfo = lcsCapInfo;
    }

    void setPafCapInfo(FeatureCapaInfo pafCapInfo) {
        this.pafCapInfo = pafCapInfo;
    }

    void setSchemaId(SchemaId schemaId) {
        this.schemaId = schemaId;
    }

    /**
     * 将能力信息和schemaId同步到action schema
     */
    private void initActionSchema() {
        // The action schema receives the same info objects as this schema, so a later change to
        // one of them is seen through both schemas.
        if (null != this.actionSchema) {
            ((FeatureSchemaImpl) this.actionSchema).setLcsCapInfo(this.lcsCapInfo);
            ((FeatureSchemaImpl) this.actionSchema).setPafCapInfo(this.pafCapInfo);
            ((FeatureSchemaImpl) this.actionSchema).setSchemaId(this.schemaId);
        }
    }
}
