/*
 * Maps RU module inventory entries between schema nodes under /devm/rUModuleInfos/rUModuleInfo and
 * RuModuleInfo objects. Decoding runs through two overridden hooks: decodeKeyAttributes fills only
 * the physical index, and decodeOtherAttributes calls one helper per field. Each helper reads a
 * fixed path from the same node and calls one setter. Asset ID, entity class and both serial
 * fields turn blank text into "", position falls back on the chassis class, and the remaining Hw*
 * fields are stored as read. Encoding writes only entIndex, entClass and position, and child
 * objects are not decoded.
 */
package com.huawei.vmf.adapter.devm.translator.schema.common;

import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.AbstractPhyEntityMetaInfo;
import com.huawei.vmf.adapter.devm.translator.schema.common.metainfo.RuModuleInfoMetaInfo;
import com.huawei.vmf.adapter.framework.exception.SchemaTransformException;
import com.huawei.vmf.adapter.framework.translation.schema.INode;
import com.huawei.vmf.adapter.framework.translation.schema.ISchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.NodeFactory;
import com.huawei.vmf.adapter.fservice.inventory.model.RuModuleInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.translator.schema.AbstractSingleSchemaTranslator;

import org.springframework.util.StringUtils;

/**
 * RU 模块信息翻译
 * 
 */
public class AbstractRuModuleInfoTranslator extends
        AbstractSingleSchemaTranslator<RuModuleInfo>
{

    /**
     * Binds the translator to the rUModuleInfo schema path and the DEVM feature, and installs
     * RuModuleInfoMetaInfo as its metadata service.
     */
    protected AbstractRuModuleInfoTranslator()
    {
        super(
                "/devm/rUModuleInfos/rUModuleInfo",
                FeatureName.DEVM);
        
        setMetaInfoService(new RuModuleInfoMetaInfo());
    }

    @Override
    public Class<RuModuleInfo> getMoClass()
    {
        return RuModuleInfo.class;
    }

    /**
     * Missing or blank entAssetID is stored as "" rather than left untouched, so after this call
     * the asset ID is never null; for example "  " becomes "" while "A1" is kept as is.
     */
    protected void decodeAssertID(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String assertID = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entAssetID");
        
        if (!StringUtils.hasText(assertID))
        {
            ruModuleInfo.setAssetID("");
            return;
        }
        
        ruModuleInfo.setAssetID(assertID);
        
    }
    
    /**
     * No child objects are decoded from an RU module node; only its own attributes are read.
     */
    @Override
    protected void decodeChildrenMos(RuModuleInfo mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 此部分代码不需要实现
    }

    /**
     * Blank entClass becomes "", the same rule as the asset ID. decodePosition reads this same
     * path again from the node itself and does not use the value stored here.
     */
    protected void decodeEntClass(RuModuleInfo ruModuleInfo, INode ruModuleNode,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String entClass = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entClass");
        
        if (!StringUtils.hasText(entClass))
        {
            ruModuleInfo.setEntityClass("");
            return;
        }
        
        ruModuleInfo.setEntityClass(entClass);
        
    }

    /**
     * 
     * 解码 设备主体 归档信息版本 HwArchivesInfoVersion
     * 
     */
    protected void decodeHwArchivesInfoVersion(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // Unlike the asset, class and serial fields, no blank check is applied here, so the text
        // is stored as read. A null from getAttributeText, the case decodePhyIndex guards against,
        // reaches the model as null, and this holds for every Hw* decoder below.
        String hwArchivesInfoVersion = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entArchivesInfoVersion");

       
        ruModuleInfo.setHwArchivesInfoVersion(hwArchivesInfoVersion);
    }

    /**
     * 
     * 解码 设备主体 主板类型 HwBoardType
     */
    protected void decodeHwBoardType(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String hwBoardType = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entBoardType");

       
        ruModuleInfo.setHwBoardType(hwBoardType);
    }

    /**
     * 
     * 解码 设备主体 BOM 描述 HwBomEnDesc
     */
    protected void decodeHwBomEnDesc(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String hwBomEnDesc = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entBomEnDesc");

       
        ruModuleInfo.setHwBomEnDesc(hwBomEnDesc);
    }

    /**
     * 
     * 解码 设备主体 BOM Id HwBomId
     */
    protected void decodeHwBomId(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String hwBomId = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entBomId");

       
        ruModuleInfo.setHwBomID(hwBomId);
    }

    /**
     * 
     * 解码 设备主体 BOM 本地描述 HwBomLocalDesc
     */
    protected void decodeHwBomLocalDesc(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String hwBomLocalDesc = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entBomLocalDesc");

       
        ruModuleInfo.setHwBomLocalDesc(hwBomLocalDesc);
    }

    /**
     * 
     * 解码 设备主体 CLEI编码 HwCLEICode
     */
    protected void decodeHwCLEICode(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String hwCLEICode = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entCLEICode");

        
        ruModuleInfo.setHwCLEICode(hwCLEICode);
    }

    /**
     * 
     * 解码 设备主体 BOM 版本 HwIssueNum
     */
    protected void decodeHwIssueNum(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String hwIssueNum = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entIssueNum");

       
        ruModuleInfo.setHwIssueNum(hwIssueNum);
    }

    /**
     * 
     * 解码 设备主体 制造厂商代码 HwManuCode
     */
    protected void decodeHwManuCode(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        // The schema and model names differ here (entManufactureCode feeds HwManuCode,
        // entManufacturedDate feeds HwManuDate), so match fields by path rather than by name when
        // adding one.
        String hwManuCode = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entManufactureCode");

       
        ruModuleInfo.setHwManuCode(hwManuCode);
    }

    /**
     * 
     * 解码 设备主体 制造日期 HwManuDate
     */
    protected void decodeHwManuDate(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String hwManuDate = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entManufacturedDate");
        
       
        ruModuleInfo.setHwManuDate(hwManuDate);
    }

    /**
     * 
     * 解码 设备主体 制造厂商名称 HwMfgName
     */
    protected void decodeHwMfgName(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String hwMfgName = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entMfgName");

       
        ruModuleInfo.setHwMfgName(hwMfgName);
    }

    /**
     * 
     * 解码 设备主体 OpenBomId HwOpenBomId
     */
    protected void decodeHwOpenBomId(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String hwOpenBomId = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entOpenBomId");

       
        ruModuleInfo.setHwOpenBomId(hwOpenBomId);
    }
    
    /**
     * 
     * 解码 设备主体 ENT_MODEL HwEntModel
     */
    protected void decodeHwEntModel(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String hwEntModel = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entModel");

       
        ruModuleInfo.setHwEntModel(hwEntModel);
    }
    
    /**
     * 
     * 解码 设备主体 ENT_EXINFO HwEntExInfo
     */
    protected void decodeHwEntExInfo(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String hwEntExInfo = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entExInfo");

       
        ruModuleInfo.setHwEntExInfo(hwEntExInfo);
    }

    /**
     * 
     * 解码 设备主体 升级记录 HwUpdateLog
     */
    protected void decodeHwUpdateLog(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String hwUpdateLog = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entUpdateLog");
       
        ruModuleInfo.setHwUpdateLog(hwUpdateLog);
    }
    
    
    
    
    /**
     * Only the physical index is decoded as a key attribute. Class and position, although written
     * as key nodes by encodeKeyNodes, are decoded among the other attributes.
     */
    @Override
    protected void decodeKeyAttributes(RuModuleInfo ruModuleInfo,
            INode ruModuleModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        decodePhyIndex(ruModuleInfo, ruModuleModuleNode, context);
    }

    /**
     * Each helper reads one path from the same node and writes one model field, so no call depends
     * on another's result. decodePosition consults entClass from the node, not from the model, so
     * reordering it against decodeEntClass changes nothing. decodeSerialNo and decodeSerialNum
     * read different paths (entSerialNo, entSerialNum) into different fields.
     */
    @Override
    protected void decodeOtherAttributes(RuModuleInfo ruModuleInfo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        decodeEntClass(ruModuleInfo, node, context);
        decodePosition(ruModuleInfo, node, context);
        decodeSerialNo(ruModuleInfo, node, context);
        decodeAssertID(ruModuleInfo, node, context);
        // 设备主体 BOM Id
        decodeHwBomId(ruModuleInfo, node, context);
        // 设备主体 BOM 描述
        decodeHwBomEnDesc(ruModuleInfo, node, context);
        // 设备主体 BOM 本地描述
        decodeHwBomLocalDesc(ruModuleInfo, node, context);
        // 设备主体 序列号
        decodeSerialNum(ruModuleInfo, node, context);
        // 设备主体 制造厂商名称
        decodeHwMfgName(ruModuleInfo, node, context);
        // 设备主体 制造日期
        decodeHwManuDate(ruModuleInfo, node, context);
        // 设备主体 制造厂商代码
        decodeHwManuCode(ruModuleInfo, node, context);
        // 设备主体 CLEI Code
        decodeHwCLEICode(ruModuleInfo, node, context);
        // 设备主体 升级记录
        decodeHwUpdateLog(ruModuleInfo, node, context);
        // 设备主体 归档信息版本
        decodeHwArchivesInfoVersion(ruModuleInfo, node, context);
        // 设备主体 OpenBomId
        decodeHwOpenBomId(ruModuleInfo, node, context);
        // 设备主体 issueNum
        decodeHwIssueNum(ruModuleInfo, node, context);
        // 设备主体 boardType
        decodeHwBoardType(ruModuleInfo, node, context);
        //硬件固有属性
        decodeHwEntModel(ruModuleInfo, node, context);
        //硬件扩展属性
        decodeHwEntExInfo(ruModuleInfo, node, context);
    }

    /**
     * Only a null text is skipped, which leaves the index unset; any other text, including an
     * empty string, is handed to the inherited parseInt.
     */
    protected void decodePhyIndex(RuModuleInfo ruModule, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        String phyIndex = getAttributeText(node,
                "/devm/rUModuleInfos/rUModuleInfo/entIndex");
        if (null == phyIndex)
        {
            return;
        }

        ruModule.setPhyIndex(parseInt(phyIndex));
    }

    
    
    /**
     * Position falls back on the entity class. With no position text and a chassis class, "1" is
     * stored. With no position text and any other class, the field is left unset rather than set
     * to "".
     */
    protected void decodePosition(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String position = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/position");
        
        if (!StringUtils.hasText(position))
        {
            String entClass = getAttributeText(ruModuleNode,
                    "/devm/rUModuleInfos/rUModuleInfo/entClass");
        
            // The comparison is invoked on the constant, so a null entClass simply fails the
            // match.
            if (AbstractPhyEntityMetaInfo.ENT_CLASS_VALUES.CHASSIS.equals(entClass))
            {
                ruModuleInfo.setPosition("1");
                return;
            }
            return;
        }
        
        ruModuleInfo.setPosition(position);
        
    }

    /**
     * Blank entSerialNo is normalised to "", like the asset ID.
     */
    protected void decodeSerialNo(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String serialNo = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entSerialNo");
        
        if (!StringUtils.hasText(serialNo))
        {
            ruModuleInfo.setSerialNo("");
            return;
        }
        
        ruModuleInfo.setSerialNo(serialNo);
    }

    /**
     * Blank entSerialNum is normalised to "" as well; it has its own path and field, separate from
     * entSerialNo.
     */
    protected void decodeSerialNum(RuModuleInfo ruModuleInfo,
            INode ruModuleNode, ISchemaTranslationContext context)
            throws SchemaTransformException
    {
        String serialNum = getAttributeText(ruModuleNode,
                "/devm/rUModuleInfos/rUModuleInfo/entSerialNum");
        
        if (!StringUtils.hasText(serialNum))
        {
            ruModuleInfo.setSerialNum("");
            return;
        }
        
        ruModuleInfo.setSerialNum(serialNum);
    }

    /**
     * Only these three key nodes are written. Each helper skips its node when getText yields null
     * or "", so a model with just a phy index produces a lone entIndex node.
     */
    @Override
    protected void encodeKeyNodes(RuModuleInfo ruModuleInfo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        encodeEntIndex(ruModuleInfo, node, context);
        encodeEntClass(ruModuleInfo, node, context);
        encodeEntPosition(ruModuleInfo, node, context);
    }

    private void encodeEntPosition(RuModuleInfo ruModuleInfo, INode parent,
            ISchemaTranslationContext context)
    {
        // The name "entPosition" is passed to getText, while the node is written at the position
        // path. The result is cast to String, and StringUtils.isEmpty treats both null and "" as
        // empty.
        Object value = getText("entPosition", ruModuleInfo.getPosition(), true,
                ruModuleInfo, context);
        String enPosition = (String) value;

        if (StringUtils.isEmpty(enPosition))
        {
            return;
        }

        INode enPositionNode = NodeFactory.createChild(
                "/devm/rUModuleInfos/rUModuleInfo/position", parent,
                false);
        enPositionNode.setText(enPosition);
    }

    private void encodeEntClass(RuModuleInfo ruModuleInfo, INode parent,
            ISchemaTranslationContext context)
    {
        // Follows the same pattern as the position encoder, using the "entityClass" name and
        // writing to the entClass path.
        Object value = getText("entityClass", ruModuleInfo.getEntityClass(), true,
                ruModuleInfo, context);
        String enClass = (String) value;

        if (StringUtils.isEmpty(enClass))
        {
            return;
        }

        INode entIndexNode = NodeFactory.createChild(
                "/devm/rUModuleInfos/rUModuleInfo/entClass", parent,
                false);
        entIndexNode.setText(enClass);
    }

    private void encodeEntIndex(RuModuleInfo ruModuleInfo, INode parent,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // The phy index is handed to getText under "phyIndex", and its result is cast to String
        // before the emptiness check.
        Object value = getText("phyIndex", ruModuleInfo.getPhyIndex(), true,
                ruModuleInfo, context);
        String enIndex = (String) value;

        if (StringUtils.isEmpty(enIndex))
        {
            return;
        }

        INode entIndexNode = NodeFactory.createChild(
                "/devm/rUModuleInfos/rUModuleInfo/entIndex", parent,
                false);
        entIndexNode.setText(enIndex);
    }

    /**
     * Nothing beyond the key nodes is encoded, so the BOM, serial, manufacture and other Hw*
     * values read on decode are not written back.
     */
    @Override
    protected void encodeOtherNodes(RuModuleInfo mo, INode node,
            ISchemaTranslationContext context) throws SchemaTransformException
    {
        // 无需编码
    }

}
