/*
 * Decodes one SNMP target-host node into a SnmpTargetHost model by reading its nmsName and address
 * texts through paths from SnmpTargetHostMetaInfo. The constructor hands the single-schema base
 * the targetHost path and the SNMP feature, then attaches a new meta-info service. The key hook
 * fills the NMS name and the other-attribute hook fills the address. The children and both encode
 * hooks have empty bodies.
 */
package com.huawei.vmf.adapter.snmp.translator.schema.ne5000e.v800r002c01;

import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.alarmsupp.model.SnmpTargetHost;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.snmp.translator.schema.ne5000e.v800r002c01.metainfo.SnmpTargetHostMetaInfo;

/**
 * 描述：告警主机转换器
 */

public class SnmpTargetHostTranslator extends AbstractSingleSchemaTranslator<SnmpTargetHost>
{
    public SnmpTargetHostTranslator()
    {
        // Registers the node path /snmp/targetHosts/targetHost under the SNMP feature, and the
        // meta-info service is attached right after construction.
        super(SnmpTargetHostMetaInfo.TARGE_HOST, FeatureName.SNMP);
        this.setMetaInfoService(new SnmpTargetHostMetaInfo());
    }

    /**
     * Gives the base the concrete model type to create.
     */
    @Override
    public Class<SnmpTargetHost> getMoClass()
    {
        return SnmpTargetHost.class;
    }

    @Override
    protected void decodeKeyAttributes(SnmpTargetHost mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The NMS name is the only value decoded as a key attribute of a target host.
        this.decodeNmsName(mo, node, context);
    }

    @Override
    protected void decodeOtherAttributes(SnmpTargetHost mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The address is the only non-key attribute decoded.
        this.decodeAddress(mo, node, context);
    }

    @Override
    protected void decodeChildrenMos(SnmpTargetHost mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {

    }

    @Override
    protected void encodeKeyNodes(SnmpTargetHost mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {

    }

    @Override
    protected void encodeOtherNodes(SnmpTargetHost mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {

    }

    protected void decodeNmsName(SnmpTargetHost mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Looks up the text at /snmp/targetHosts/targetHost/nmsName for this node and stores it on
        // the model unchanged, without checking it.
        String nmsName = this.getAttributeText(node, SnmpTargetHostMetaInfo.NMS_NAME);
        mo.setNmsName(nmsName);
    }

    protected void decodeAddress(SnmpTargetHost mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Same lookup at the address path, and the value is copied onto the model as read.
        String address = this.getAttributeText(node, SnmpTargetHostMetaInfo.ADDRESS);
        mo.setAddress(address);
    }
}
