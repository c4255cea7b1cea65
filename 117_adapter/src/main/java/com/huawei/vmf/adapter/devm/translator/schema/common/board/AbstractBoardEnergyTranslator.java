/*
 * Decodes board energy records found under the brdEnergyInfo element of device-management XML into
 * BoardEnergy objects. Chassis position and area ID come from the enclosing areaEnergyInfo element
 * two levels up, so every board in one area shares them. Position, entIndex and the seven
 * measurement fields come from the board node itself. Each field decoder reads one value and logs
 * an error when the text is blank. It then returns without setting the field, so one missing value
 * never stops the others. The encoding hooks are empty, so the class only decodes.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common.board;

import com.huawei.vmf.adapter.devm.translator.schema.cx600.v800r006c00.metainfo.EnergyMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.BoardEnergy;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;
import com.huawei.vmf.adapter.mediation.translator.schema.ISchemaTranslator;

import org.springframework.util.StringUtils;

/**
 * Not declared abstract, but the constructor is protected, so only subclasses or classes in this
 * package can create instances.
 */
public class AbstractBoardEnergyTranslator extends AbstractSingleSchemaTranslator<BoardEnergy>
{
    protected AbstractBoardEnergyTranslator()
    {
        // The path registers the board-level element; the decoders below climb from it to reach
        // area-level data.
        super("/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo",
                FeatureName.DEVM);
        
        // The EnergyMetaInfo service is attached once per instance, right after the superclass is
        // set up.
        this.setMetaInfoService(new EnergyMetaInfo());
    }
    
    @Override
    public Class<BoardEnergy> getMoClass()
    {
        // Reports BoardEnergy as the model type this translator handles.
        return BoardEnergy.class;
    }
    
    /**
     * Left empty because brdEnergyInfo carries only leaf values and no nested model objects.
     */
    @Override
    protected void decodeChildrenMos(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // brdEnergyInfo子树下没有子MO
    }
    
    /**
     * Decodes the four identifying fields in a fixed order. Each helper stands alone, so a blank
     * chassisPos still lets areaID, position and entIndex be set.
     */
    @Override
    protected void decodeKeyAttributes(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 解析ChassisPos
        this.decodeChassisPos(mo, pnode, context);
        
        // 解析AreaID
        this.decodeAreaID(mo, pnode, context);
        
        // 解析position
        this.decodePosition(mo, pnode, context);
        
        // 解析EntIndex
        this.decodeEntIndex(mo, pnode, context);
    }
    
    /**
     * pnode is the brdEnergyInfo node. Its parent is brdEnergyInfos and its grandparent is
     * areaEnergyInfo, which is where chassisPos lives. This assumes the exact nesting given by the
     * constructor path. For example, an area whose chassisPos text is "1" gives chassisPos "1" to
     * every board decoded beneath it.
     */
    protected void decodeChassisPos(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 将节点定位到/devm/areaEnergyInfos/areaEnergyInfo
        INode chassisPosNode = pnode.getParent().getParent();
        
        // 从区域能耗信息获取机框号
        String chassisPosValue = this.getAttributeText(chassisPosNode,
                "/devm/areaEnergyInfos/areaEnergyInfo/chassisPos");
        
        // 检查ChassisPos是否可用，可用则解析
        if (!StringUtils.hasText(chassisPosValue))
        {
            // The logged value is null or whitespace-only here. The method returns without
            // touching the model, so its chassisPos keeps whatever it held before.
            this.getLogger().error(
                "Energy chassisPos value is empty. chassisPos=" + chassisPosValue);
            return;
        }
        
        // 设置基础板MO的机框号
        mo.setChassisPos(chassisPosValue);
    }
    
    /**
     * Uses the same two-level climb as decodeChassisPos, then converts the text with the inherited
     * parseInt helper before storing it. For example, area text "3" becomes area ID 3.
     */
    protected void decodeAreaID(BoardEnergy mo, INode pnode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // 将节点定位到/devm/areaEnergyInfos/areaEnergyInfo
        INode areaIDNode = pnode.getParent().getParent();
        
        // 从区域能耗信息获取区域号
        String areaIDValue = this.getAttributeText(areaIDNode,
                "/devm/areaEnergyInfos/areaEnergyInfo/areaID");
        
        // 检查AreaID是否可用，可用则解析
        if (!StringUtils.hasText(areaIDValue))
        {
            this.getLogger().error(
                "Energy areaID value is empty. areaID=" + areaIDValue);
            // A blank areaID skips parsing entirely, so parseInt only ever receives text with at
            // least one non-whitespace character.
            return;
        }
        
        // 设置基础板MO的区域号
        mo.setAreaID(this.parseInt(areaIDValue));
    }
    
    /**
     * Reads directly from the board node without climbing, and stores the text unchanged as a
     * string.
     */
    protected void decodePosition(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 将节点定位到/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/position
        INode positionNode = pnode;
        
        // 从基础板信息中获取position
        String positionValue = this.getAttributeText(positionNode,
                "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/position");
        
        // 检查position是否可用，可用则解析
        if (!StringUtils.hasText(positionValue))
        {
            this.getLogger().error(
                "Energy position value is empty. position=" + positionValue);
            return;
        }
        // 设置基础板MO的position
        mo.setPosition(positionValue);
    }
    
    /**
     * Like decodePosition, this reads the board node itself, but converts the text with parseInt
     * because the model keeps entIndex as a number.
     */
    protected void decodeEntIndex(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 将节点定位到/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/entIndex
        INode entIndexNode = pnode;
        
        // 从基础板信息中获取entIndex
        String entIndexValue = this.getAttributeText(entIndexNode,
                "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/entIndex");
        
        // 检查entIndex是否可用，可用则解析
        if (!StringUtils.hasText(entIndexValue))
        {
            this.getLogger().error(
                "Energy entIndex value is empty. entIndex=" + entIndexValue);
            return;
        }
        // 设置基础板MO的entIndex
        mo.setEntIndex(this.parseInt(entIndexValue));
    }
    
    /**
     * Decodes the seven measurement fields in order. All of them are copied as raw text with no
     * unit conversion or numeric parsing, so a voltageValue of "12.5" is stored as "12.5".
     */
    @Override
    protected void decodeOtherAttributes(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 解析PcbName
        this.decodePcbName(mo, pnode, context);
        
        // 解析VoltageValue
        this.decodeVoltageValue(mo, pnode, context);
        
        // 解析ElectricalValue
        this.decodeElectricalValue(mo, pnode, context);
        
        // 解析CurrentPower
        this.decodeCurrentPower(mo, pnode, context);
        
        // 解析RatedPower
        this.decodeRatedPower(mo, pnode, context);
        
        // 解析PowerThreshold
        this.decodePowerThreshold(mo, pnode, context);
        
        // 解析Efficiency
        this.decodeEfficiency(mo, pnode, context);        
    }
    
    /**
     * pcbName is stored exactly as read, after the same blank-text check as the key fields.
     */
    protected void decodePcbName(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 将节点定位到/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/pcbName
        INode pcbNameNode = pnode;
        
        // 从基础板信息中获取pcbName
        String pcbNameValue = this.getAttributeText(pcbNameNode,
                "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/pcbName");
        
        // 检查pcbName是否可用，可用则解析
        if (!StringUtils.hasText(pcbNameValue))
        {
            this.getLogger().error(
                "Energy pcbName value is empty. pcbName=" + pcbNameValue);
            return;
        }
        // 设置基础板MO的pcbName
        mo.setPcbName(pcbNameValue);
    }
    
    /**
     * The voltage is kept as a string, so any text format the device sends passes through to the
     * model unchanged.
     */
    protected void decodeVoltageValue(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 将节点定位到/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/voltageValue
        INode voltageValueNode = pnode;
        
        // 从基础板信息中获取voltageValue
        String voltageValueValue = this.getAttributeText(voltageValueNode,
                "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/voltageValue");
        
        // 检查voltageValue是否可用，可用则解析
        if (!StringUtils.hasText(voltageValueValue))
        {
            this.getLogger().error(
                "Energy voltageValue value is empty. voltageValue=" + voltageValueValue);
            return;
        }
        // 设置基础板MO的voltageValue
        mo.setVoltageValue(voltageValueValue);
    }
    
    /**
     * The electrical value follows the same read, check and store pattern as the voltage, also as
     * text.
     */
    protected void decodeElectricalValue(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 将节点定位到/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/electricalValue
        INode electricalValueNode = pnode;
        
        // 从基础板信息中获取electricalValue
        String electricalValueValue = this.getAttributeText(electricalValueNode,
                "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/electricalValue");
        
        // 检查electricalValue是否可用，可用则解析
        if (!StringUtils.hasText(electricalValueValue))
        {
            this.getLogger().error(
                "Energy electricalValue value is empty. electricalValue=" + electricalValueValue);
            return;
        }
        // 设置基础板MO的electricalValue
        mo.setElectricalValue(electricalValueValue);
    }
    
    /**
     * The current power is stored as text. A blank value leaves the field unset and only produces
     * a log entry.
     */
    protected void decodeCurrentPower(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 将节点定位到/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/currentPower
        INode currentPowerNode = pnode;
        
        // 从基础板信息中获取currentPower
        String currentPowerValue = this.getAttributeText(currentPowerNode,
                "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/currentPower");
        
        // 检查currentPower是否可用，可用则解析
        if (!StringUtils.hasText(currentPowerValue))
        {
            this.getLogger().error(
                "Energy currentPower value is empty. currentPower=" + currentPowerValue);
            return;
        }
        // 设置基础板MO的currentPower
        mo.setCurrentPower(currentPowerValue);
    }
    
    /**
     * The rated power is copied as text after the same blank check.
     */
    protected void decodeRatedPower(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 将节点定位到/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/ratedPower
        INode ratedPowerNode = pnode;
        
        // 从基础板信息中获取ratedPower
        String ratedPowerValue = this.getAttributeText(ratedPowerNode,
                "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/ratedPower");
        
        // 检查ratedPower是否可用，可用则解析
        if (!StringUtils.hasText(ratedPowerValue))
        {
            this.getLogger().error(
                "Energy ratedPower value is empty. ratedPower=" + ratedPowerValue);
            return;
        }
        // 设置基础板MO的ratedPower
        mo.setRatedPower(ratedPowerValue);
    }
    
    /**
     * The power threshold is copied as text, so no threshold comparison happens here.
     */
    protected void decodePowerThreshold(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 将节点定位到/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/powerThreshold
        INode powerThresholdNode = pnode;
        
        // 从基础板信息中获取powerThreshold
        String powerThresholdValue = this.getAttributeText(powerThresholdNode,
                "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/powerThreshold");
        
        // 检查powerThreshold是否可用，可用则解析
        if (!StringUtils.hasText(powerThresholdValue))
        {
            this.getLogger().error(
                "Energy powerThreshold value is empty. powerThreshold=" + powerThresholdValue);
            return;
        }
        // 设置基础板MO的powerThreshold
        mo.setPowerThreshold(powerThresholdValue);
    }
    
    /**
     * The efficiency is copied as text. It is the last of the seven fields handled by
     * decodeOtherAttributes.
     */
    protected void decodeEfficiency(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 将节点定位到/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/efficiency
        INode efficiencyNode = pnode;
        
        // 从基础板信息中获取efficiency
        String efficiencyValue = this.getAttributeText(efficiencyNode,
                "/devm/areaEnergyInfos/areaEnergyInfo/brdEnergyInfos/brdEnergyInfo/efficiency");
        
        // 检查efficiency是否可用，可用则解析
        if (!StringUtils.hasText(efficiencyValue))
        {
            this.getLogger().error(
                "Energy efficiency value is empty. efficiency=" + efficiencyValue);
            return;
        }
        // 设置基础板MO的efficiency
        mo.setEfficiency(efficiencyValue);
    }
    
    /**
     * Calls the key-node encoder before the other-node encoder. Both are empty below, so encoding
     * adds nothing to pnode.
     */
    @Override
    protected void encode(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 编码关键节点
        this.encodeKeyNodes(mo, pnode, context);
        
        // 编码非关键节点
        this.encodeOtherNodes(mo, pnode, context);
    }
    
    /**
     * Intentionally left empty; no key nodes are written for board energy.
     */
    @Override
    protected void encodeKeyNodes(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    }
    
    /**
     * Left empty like encodeKeyNodes, so no other nodes are written either.
     */
    @Override
    protected void encodeOtherNodes(BoardEnergy mo, INode pnode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
    }

    /**
     * 获取当前设备的基础板能耗translator
     */
    protected ISchemaTranslator<BoardEnergy> getBoardEnergyTranslator(
            ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Looks up the translator registered for the context's device ID and the BoardEnergy type,
        // which lets subclasses delegate to a device-specific translator.
        ISchemaTranslator<BoardEnergy> translator = this.getSchemaTranslator(
                context.getDevID(), BoardEnergy.class);
        return translator;
    }
}
