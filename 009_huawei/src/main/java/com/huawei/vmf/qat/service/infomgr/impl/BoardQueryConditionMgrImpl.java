/*
 * Fills in board query properties (chassis, slot and card names) on the attributes of every MO in
 * a tree. The rules for which property names apply come from a per-device-type-and-version
 * condition XML. That XML is parsed against one shared XSD into a BoardQueryCondition and cached
 * by type and version. setBoardQueryProp climbs to the tree root and hands it to
 * setSelfBoardQueyPro, which applies the three roles through setProp and then recurses into the
 * children. moXMLBuilder and schemaBuilder must be injected through their setters before the first
 * parse, because both are used without null checks.
 */
package com.huawei.vmf.qat.service.infomgr.impl;

import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SchemaBuilder;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.GlobalConstants;
import com.huawei.vmf.qat.service.domain.board.AttrCondition;
import com.huawei.vmf.qat.service.domain.board.BoardQueryCondition;
import com.huawei.vmf.qat.service.domain.board.BoardQueryProp;
import com.huawei.vmf.qat.service.domain.board.PubAttrTypeCondition;
import com.huawei.vmf.qat.service.infomgr.BoardQueryConditionMgr;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMOTree;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 
 * <p>
 * this class is funtion for set board query condition
 * </p >
 */
public class BoardQueryConditionMgrImpl implements BoardQueryConditionMgr
{
    
    /**
     * Parsed conditions keyed as deviceType + "_" + deviceVersion, for example "typeA_V1"; only
     * complete parses are stored, so a missing file is looked for again on every call.
     */
    private Map<String, BoardQueryCondition> boardQueryConditionMap = new HashMap<String, BoardQueryCondition>();
    
    private static final Logger LOGGER = LoggerFactory.getLogger(BoardQueryConditionMgrImpl.class);
    
    private MOXMLBuilder moXMLBuilder;
    
    private SchemaBuilder schemaBuilder;
    
    /**
     * 
     * constructor
     */
    public BoardQueryConditionMgrImpl()
    {
        
    }
    
    /**
     * Nothing is changed when the property holder is null or its board property map is empty; mo
     * itself must not be null, since its root is read.
     */
    @Override
    public void setBoardQueryProp(String deviceType, String deviceVersion, LightMO mo, BoardQueryProp boardQueryProp)
    {
        if (null == boardQueryProp || CollectionUtils.isEmpty(boardQueryProp.getBoardPropMap()))
        {
            return;
        }
        // set the query properties on the whole tree, starting at the root
        LightMO rootMo = mo.getRootMO();
        // Starting from the root means the whole tree is processed, not just the subtree under the
        // given MO.
        setSelfBoardQueyPro(deviceType, deviceVersion, rootMo, boardQueryProp);
        
    }
    
    private String getBoardConditionPath(String deviceType, String deviceVersion)
    {
        // Resolves to
        // PNP_DIR/<deviceType>/<deviceVersion>/default/panel/boardquerycondition/boardquerycondition.xml.
        return PnpConstants.PNP_DIR + File.separator + deviceType + File.separator + deviceVersion + File.separator
            + "default" + File.separator + "panel" + File.separator
            + "boardquerycondition" + File.separator + "boardquerycondition.xml";
    }
    
    private String getBoardConditionSchemaPath()
    {
        // The XSD path does not depend on device type or version, which is why one Schema instance
        // serves every condition file.
        return GlobalConstants.QAT_ROOT_DIR + File.separator + "conf" + File.separator + "qat" + File.separator
            + "vmtschema" + File.separator + "panel" + File.separator + "boardquerycondition.xsd";
    }
    
    /**
     * Returns the cached condition when present; otherwise it builds one from the XML, caches it
     * and returns it. It returns null, caching nothing, when the XML file or the schema is
     * missing.
     */
    private BoardQueryCondition parserBoardConditionFile(String deviceType, String deviceVersion)
    {
        String key = deviceType + "_" + deviceVersion;
        if (boardQueryConditionMap.containsKey(key))
        {
            return boardQueryConditionMap.get(key);
        }
        
        String boardConditionPath = getBoardConditionPath(deviceType, deviceVersion);
        if (!FileGenerator.generate(boardConditionPath).exists())
        {
            LOGGER.error("the file does not exist. the file path : " + CommonUtil.getRelativePath(boardConditionPath));
            return null;
        }
        
        BoardQueryCondition boardQueryCondition = new BoardQueryCondition();
        // Builds the shared schema on first use; the null check that follows covers a missing XSD
        // file.
        parserBoardConditionSchema();
        if (null == this.boardConditionSchema)
        {
            LOGGER.error("board conditon schema is null. schema path : "
                + CommonUtil.getRelativePath(getBoardConditionSchemaPath()));
            return null;
        }
        
        LightMOTree moXML = moXMLBuilder.buildMOXMLByURL(boardConditionPath, this.boardConditionSchema);
    	
        Map<String, AttrCondition> attrConditionMap = new HashMap<String, AttrCondition>();
        // Each attrCondition element becomes an AttrCondition: its objXpath plus a map from
        // attribute xpath to a role-to-property-name map with keys "chassis", "slot" and "card".
        MOType attrConditionMoType = this.boardConditionSchema
            .getMOType("/boardCondition/attrConditions/attrCondition");
        List<LightMO> attrConditionMos = moXML.getMOList(attrConditionMoType);
        String objXpath;
        for (LightMO attrConditionMo : attrConditionMos)
        {
            AttrCondition attrCondition = new AttrCondition();
            objXpath = attrConditionMo
                .getAttributeValue("/boardCondition/attrConditions/attrCondition/objXpath");
            attrCondition.setObjXpath(objXpath);
            
            Map<String, Map<String, String>> attrPropMap = new HashMap<String, Map<String, String>>();
            List<LightMO> attrMos = attrConditionMo.getChildren("/boardCondition/attrConditions/attrCondition/attrs/attr");
            for (LightMO attrMo : attrMos)
            {
                String attrXpath = attrMo
                .getAttributeValue("/boardCondition/attrConditions/attrCondition/attrs/attr/attrXpath");
                // Attributes without an xpath are dropped, because the xpath is the map key.
                if (CommonUtil.isEmpty(attrXpath))
                {
                    continue;
                }
                Map<String, String> propMap = new HashMap<String, String>();
                
                String chassisPropName = attrMo
                    .getAttributeValue("/boardCondition/attrConditions/attrCondition/attrs/attr/chassisPropName");

                String slotPropName = attrMo
                    .getAttributeValue("/boardCondition/attrConditions/attrCondition/attrs/attr/slotPropName");

                String cardPropName = attrMo
                    .getAttributeValue("/boardCondition/attrConditions/attrCondition/attrs/attr/cardPropName");

                // A role is added only when its property name is non-empty, so an attribute with
                // no names still gets an entry, with an empty map.
                if (!CommonUtil.isEmpty(chassisPropName))
                {
                    propMap.put("chassis", chassisPropName);
                }
                
                if (!CommonUtil.isEmpty(slotPropName))
                {
                    propMap.put("slot", slotPropName);
                }
                
                if (!CommonUtil.isEmpty(cardPropName))
                {
                    propMap.put("card", cardPropName);
                }
    	        // If the same attrXpath appears twice under one condition, the later entry
    	        // replaces the earlier one.
    	        attrPropMap.put(attrXpath, propMap);
            }
            
            attrCondition.setObjXpath(objXpath);
            attrCondition.setAttrPropMap(attrPropMap);
            // Conditions are keyed by objXpath; a repeated objXpath replaces the earlier
            // condition.
            attrConditionMap.put(objXpath, attrCondition);
        }
        
        // Public attribute type conditions map a type name straight to role-to-property-name
        // pairs, with no per-attribute level.
        Map<String, PubAttrTypeCondition> pubAttrTypeConditionMap = new HashMap<String, PubAttrTypeCondition>();
        MOType pubAttrTypeConditionMoType = this.boardConditionSchema
            .getMOType("/boardCondition/pubAttrTypeConditions/pubAttrTypeCondition");
        List<LightMO> pubAttrTypeConditionMos = moXML.getMOList(pubAttrTypeConditionMoType);
        for (LightMO pubAttrTypeConditionMo : pubAttrTypeConditionMos)
        {
            PubAttrTypeCondition pubAttrTypeCondition = new PubAttrTypeCondition();
            String pubAttrTypeName = pubAttrTypeConditionMo
                .getAttributeValue("/boardCondition/pubAttrTypeConditions/pubAttrTypeCondition/pubAttrTypeName");
            // Entries without a type name are skipped, since the name is the map key.
            if (CommonUtil.isEmpty(pubAttrTypeName))
            {
                continue;
            }
            
            Map<String, String> propMap = new HashMap<String, String>();
            
            String chassisPropName = pubAttrTypeConditionMo
            .getAttributeValue("/boardCondition/pubAttrTypeConditions/pubAttrTypeCondition/chassisPropName");
            
            String slotPropName = pubAttrTypeConditionMo
            .getAttributeValue("/boardCondition/pubAttrTypeConditions/pubAttrTypeCondition/slotPropName");
            
            String cardPropName = pubAttrTypeConditionMo
            .getAttributeValue("/boardCondition/pubAttrTypeConditions/pubAttrTypeCondition/cardPropName");

            if (!CommonUtil.isEmpty(chassisPropName))
            {
                propMap.put("chassis", chassisPropName);
            }
            
            if (!CommonUtil.isEmpty(slotPropName))
            {
                propMap.put("slot", slotPropName);
            }
            
            if (!CommonUtil.isEmpty(cardPropName))
            {
                propMap.put("card", cardPropName);
            }

            pubAttrTypeCondition.setPubAttrTypeName(pubAttrTypeName);
            pubAttrTypeCondition.setPropMap(propMap);
            pubAttrTypeConditionMap.put(pubAttrTypeName, pubAttrTypeCondition);
        }
        
        boardQueryCondition.setAttrConditionMap(attrConditionMap);
        boardQueryCondition.setPubAttrTypeConditionMap(pubAttrTypeConditionMap);
        // The condition is cached only after both sections are fully read, so a later call never
        // sees a half-filled condition.
        boardQueryConditionMap.put(key, boardQueryCondition);
        
        return boardQueryCondition;
    }
    
    /**
     * Built at most once by parserBoardConditionSchema and never rebuilt; it stays null while the
     * XSD file is missing.
     */
    private Schema boardConditionSchema;
    
    /**
     * On a missing XSD file it only logs and leaves the field null; parserBoardConditionFile
     * detects that and returns null.
     */
    private void parserBoardConditionSchema()
    {
        if (null == this.boardConditionSchema)
        {
            String schemaPath = this.getBoardConditionSchemaPath();
            if (!FileGenerator.generate(schemaPath).exists())
            {
                LOGGER.error("the file does not exist. the file path : " + CommonUtil.getRelativePath(schemaPath));
                return;
            }
            this.boardConditionSchema = schemaBuilder.buildSchema(schemaPath);
        }
    }
    
    /**
     * Writes the value found for srcPropName into the attribute property that the condition gives
     * for each candidate attribute. Candidates depend on the MO: one with no attributes uses its
     * type's key attributes, and any other uses only its attributes whose value is empty.
     */
    private void setProp(LightMO mo, BoardQueryProp boardQueryProp,
        BoardQueryCondition boardQueryCondition, String srcPropName)
    {
        Map<String, String> attrMap = mo.getAttributes();
        // A missing value for this role (for example no "slot" entry) leaves the MO unchanged for
        // that role.
        String propValue = (String) boardQueryProp.getBoardPropMap().get(srcPropName);
    	if (null == propValue)
    	{
            return;
    	}
    	MOType moType = mo.getMOType();
        if (CollectionUtils.isEmpty(attrMap))
        {
            // With no attributes on the MO, the key attribute types are used, so the property is
            // set by xpath even though no value exists yet.
            List<AttributeType> keyAttrs = moType.getKeyAttributeTypeList();
            if (CommonUtil.isEmpty(keyAttrs))
            {
            	return;
            }
            
            for (AttributeType attr : keyAttrs)
            {
            	// A null property name means the condition has no rule for this MO type, attribute
            	// and role, so the attribute is skipped.
            	String destPropName = boardQueryCondition.getPropName(moType, attr, srcPropName);
            	if (null == destPropName)
            	{
                    continue;
            	}
            	
            	mo.setAttributePropertyValue(attr.getXPath(), destPropName, propValue);
            }
            return;
    	}
        
        for (Map.Entry<String, String> entry : attrMap.entrySet())
        {
            // Attributes that already have a value are skipped; with {a="1", b=""} only b can
            // receive the property.
            if (!StringUtils.isEmpty(entry.getValue()))
            {
                continue;
            }
            
            String attrXpath = entry.getKey();
            // Attribute xpaths unknown to the MO type are skipped, because getPropName needs the
            // AttributeType.
            AttributeType attr = moType.getAttrType(attrXpath);
            if (null == attr)
            {
                continue;
            }
            
            String destPropName = boardQueryCondition.getPropName(moType, attr, srcPropName);
            if (null == destPropName)
            {
                continue;
            }
        	
        	mo.setAttributePropertyValue(attrXpath, destPropName, propValue);
        }
    }

    /**
     * The condition is looked up for each MO visited, which is a cache hit after the first
     * successful parse. If it is unavailable, this MO and its children are left unchanged.
     */
    private void setSelfBoardQueyPro(String deviceType, String deviceVersion, LightMO mo, BoardQueryProp boardQueryProp)
    {
        BoardQueryCondition boardQueryCondition = parserBoardConditionFile(deviceType, deviceVersion);
        if (null == boardQueryCondition)
        {
        	return;
        }
        
        // set chassis
        setProp(mo, boardQueryProp, boardQueryCondition, "chassis");
        
        // set slot
        setProp(mo, boardQueryProp, boardQueryCondition, "slot");
        
        // set card
        setProp(mo, boardQueryProp, boardQueryCondition, "card");
        
        // set child
        List<LightMO> childs = mo.getAllChildren();
        // Each child is processed by a recursive call, which in turn handles that child's own
        // children.
        for (LightMO child : childs)
        {
        	setSelfBoardQueyPro(deviceType, deviceVersion, child, boardQueryProp);
        }
        
    }
    
    /**
     * 
     * get MoXMLBuilder
     * 
     * @return MOXMLBuilder
     */
    public MOXMLBuilder getMoXMLBuilder()
    {
        return moXMLBuilder;
    }
    
    /**
     * 
     * set MOXMLBuilder
     * 
     * @param moXMLBuilder
     *            moXMLBuilder
     */
    public void setMoXMLBuilder(MOXMLBuilder moXMLBuilder)
    {
        // Must be set before setBoardQueryProp triggers a parse, because the condition XML is
        // built through it.
        this.moXMLBuilder = moXMLBuilder;
    }
    
    /**
     * 
     * get the SchemaBuilder
     * 
     * @return the SchemaBuilder
     */
    public SchemaBuilder getSchemaBuilder()
    {
        return schemaBuilder;
    }
    
    /**
     * 
     * set the SchemaBuilder
     * 
     * @param schemaBuilder
     *            the SchemaBuilder
     */
    public void setSchemaBuilder(SchemaBuilder schemaBuilder)
    {
        // Must be set before the first parse, because the shared schema is built through it.
        this.schemaBuilder = schemaBuilder;
    }
}
