package com.huawei.vmf.adapter.devm.translator.schema.common.physical;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.PowerSupplyMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.PowerSupply;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.INodeUtil;

/**
 * 
 * AbstractPowerSupplyTranslator的摘要描述.
 *
 */
public class AbstractPowerSupplyTranslator extends AbstractSingleSchemaTranslator<PowerSupply> {

    /**
     * Constructor.
     */
    protected AbstractPowerSupplyTranslator() {

        // Binds this translator to the powerSupply xpath of the DEVM feature. The meta-info set
        // just below supplies the decode tables for workMode and monitorCableState.
        super("/devm/powerSupplys/powerSupply", FeatureName.DEVM);
        setMetaInfoService(new PowerSupplyMetaInfo());

    }

    /**
     * 返回电源对应的类
     * @return PowerSupply.class
     */
    @Override
    public Class<PowerSupply> getMoClass() {

        return PowerSupply.class;
    }

    /**
     * 将电源的运行模式从node转换到mo
     * 
     * @param mo PowerSupply
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodeWorkMode(PowerSupply mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = null;
        // Presence is checked on the child node first; when it is absent text stays null and is
        // still passed to decode, so the meta-info decides what null maps to.
        INode workMode = INodeUtil.selectSingleNode(node, "/devm/powerSupplys/powerSupply/workMode");
        if (null != workMode) {

            text = getAttributeText(node, "/devm/powerSupplys/powerSupply/workMode");

        }

        // Unlike the phyEntity decoders, this call is always made, even when workMode is absent.
        mo.setWorkMode(getMetaInfoService().decode("workMode", text));

    }

    /**
     * 将电源的运行状态从node转换到mo
     * 
     * @param mo PowerSupply
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodePowerState(PowerSupply mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = null;
        INode powerState = INodeUtil.selectSingleNode(node, "/devm/powerSupplys/powerSupply/powerState");
        if (null != powerState) {

            text = getAttributeText(node, "/devm/powerSupplys/powerSupply/powerState");

        }

        // powerState is stored raw without meta-info mapping, and it is set to null when the node
        // is absent.
        mo.setPowerState(text);

    }

    /**
     * 将电源的监控线缆状态从node转换到mo
     * 
     * @param mo PowerSupply
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodeMonitorCableState(PowerSupply mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        String text = null;
        INode monitorCableState = INodeUtil.selectSingleNode(node, "/devm/powerSupplys/powerSupply/monitorCableState");
        if (null != monitorCableState) {

            text = getAttributeText(node, "/devm/powerSupplys/powerSupply/monitorCableState");
        }
        // Always called, with null when monitorCableState is absent, like decodeWorkMode.
        mo.setMonitorCableState(getMetaInfoService().decode("monitorCableState", text));

    }

    /**
     * 解码mo的关键属性
     * 
     * @param mo PowerSupply
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException SchemaTransformException
     */
    @Override
    protected void decodeKeyAttributes(PowerSupply mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        // Only entIndex is the key here; position is decoded with the other attributes.
        decodePhyIndex(mo, node, context);
    }

    /**
     * 解码mo的其余属性
     * 
     * @param mo PowerSupply
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException SchemaTransformException
     */
    @Override
    protected void decodeOtherAttributes(PowerSupply mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

        decodePosition(mo, node, context);
        decodePowerState(mo, node, context);
        decodeMonitorCableState(mo, node, context);
        decodeWorkMode(mo, node, context);

    }

    /**
     * 将物理标示从node转换到mo
     * 
     * @param mo PowerSupply
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodePhyIndex(PowerSupply mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/powerSupplys/powerSupply/entIndex");
        // An empty string is not skipped and goes on to parseInt.
        if (null == text) {
            return;
        }
        mo.setEntIndex(parseInt(text));

    }

    /**
     * 将位置从node转换到mo
     * 
     * @param mo PowerSupply
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException SchemaTransformException
     */
    protected void decodePosition(PowerSupply mo, INode node, ISchemaTranslationContext context) throws SchemaTransformException {

        String text = getAttributeText(node, "/devm/powerSupplys/powerSupply/position");
        if (null == text) {

            return;
        }
        mo.setPosition(text);
    }

    /**
     * 解码子mo
     * 
     * @param mo PowerSupply
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException SchemaTransformException
     */
    @Override
    protected void decodeChildrenMos(PowerSupply mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

    }

    /**
     * 将关键mo信息（比如Mo的Id）转换到node
     * 
     * @param mo PowerSupply
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException SchemaTransformException
     */
    @Override
    protected void encodeKeyNodes(PowerSupply mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

    }

    /**
     * 将其余mo信息转换到node
     * 
     * @param mo PowerSupply
     * @param node INode
     * @param context ISchemaTranslationContext
     * @throws SchemaTransformException SchemaTransformException
     */
    @Override
    protected void encodeOtherNodes(PowerSupply mo, INode node, ISchemaTranslationContext context)
            throws SchemaTransformException {

    }

}
