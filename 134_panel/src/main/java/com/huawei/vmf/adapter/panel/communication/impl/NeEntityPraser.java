/*
 * Builds the physical-entity tree of a network element from dom4j response documents: chassis, the
 * slots in each chassis, the card in each slot, the sub-slots and ports of that card, and the
 * sub-card in each sub-slot with its own ports. Every level follows one pattern. An EntityInfo
 * probe whose entContainedIn holds the parent's entIndex is turned into an XPath filter by
 * ModelAnalyzerImpl, and matches are collected across all documents. Each match is then mapped
 * into a fresh EntityInfo and wrapped in that level's type. The capability map passed to
 * prase2NeEntity is kept in a field that setEntityCapa reads at every level. The isBack flag flows
 * down from slot to card, sub-slot, sub-card and ports.
 */
package com.huawei.vmf.adapter.panel.communication.impl;

import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.analyzer.ModelAnalyzer;
import com.huawei.vmf.adapter.panel.analyzer.SchemaMappingMgr;
import com.huawei.vmf.adapter.panel.analyzer.impl.ModelAnalyzerImpl;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.communication.RspPraser;
import com.huawei.vmf.adapter.panel.data.BeanMapping;
import com.huawei.vmf.adapter.panel.data.CardInfo;
import com.huawei.vmf.adapter.panel.data.ChassisInfo;
import com.huawei.vmf.adapter.panel.data.EntityCapability;
import com.huawei.vmf.adapter.panel.data.EntityGlobalParas;
import com.huawei.vmf.adapter.panel.data.EntityInfo;
import com.huawei.vmf.adapter.panel.data.NeEntity;
import com.huawei.vmf.adapter.panel.data.NeInfo;
import com.huawei.vmf.adapter.panel.data.PortInfo;
import com.huawei.vmf.adapter.panel.data.PropertyMapping;
import com.huawei.vmf.adapter.panel.data.Slot;
import com.huawei.vmf.adapter.panel.data.SubCardInfo;
import com.huawei.vmf.adapter.panel.data.SubSlot;
import com.huawei.vmf.adapter.panel.reserver.JavaReserverFactory;
import com.huawei.vmf.adapter.panel.reserver.JavaResolver;
import com.huawei.vmf.adapter.panel.util.FileManager;
import com.huawei.vmf.adapter.panel.util.Util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NeEntityPraser extends RspPraserImpl
{
    
    private static final Logger LOGGER = LoggerFactory.getLogger(NeEntityPraser.class);
    
    /**
     * Capabilities keyed by entClass, stored by prase2NeEntity and read by setEntityCapa; while it
     * is null, as on an instance used only through prase2CardInfo, no resetable or switchable flag
     * is set.
     */
    private Map<String, EntityCapability> mapEntityCapability;
    
    /**
     * 
     * 将网元信息从xml报文data中解析为NeEntity对象。首先解析出机框列表，保存为两层
     * Map（1.存储网元机框的映射关系；2.保存机框下的槽位信息，槽位下的子槽位和板卡信息）。
     * 
     * @throws PanelException
     *             PanelException
     * @return NeEntity
     */
    @Override
    public NeEntity prase2NeEntity(String devType, String devVersion,
        List<Document> listDoc, final Map<String, EntityCapability> aMapEntityCapability, NeInfo neInfo)
        throws PanelException
    {
        // Stored before any parsing because setEntityCapa, called throughout the tree walk, reads
        // this field rather than taking the map as a parameter.
        mapEntityCapability = aMapEntityCapability;
        NeEntity neEntity = new NeEntity();
        
        // 获取机框列表
        RspPraser praser = new ChassisInfoPraser();
        // The chassis objects in this map are filled in place by the loop below, so the map
        // already attached to neEntity ends up holding the slots too.
        Map<Integer, ChassisInfo> mapChassisInfo = praser.prase2ChassisInfo(listDoc, neInfo);
        neEntity.setMapChassisInfo(mapChassisInfo);
        
        // 获取系统全局参数
        praser = new EntityGlobalParasPraser();
        EntityGlobalParas globalParas =
            praser.prase2EntityGlobalParas(devType, devVersion, listDoc);
        neEntity.setGlobalParas(globalParas);
        
        // fill chassis with slot/subslot/port/card
        Set<Map.Entry<Integer, ChassisInfo>> chassisSet = mapChassisInfo.entrySet();
        // An empty chassis map leaves the loop idle and returns an entity with no chassis, which
        // the debug line reports as 0.
        for (Map.Entry<Integer, ChassisInfo> entry : chassisSet)
        {
            ChassisInfo chassis = entry.getValue();
            setEntityCapa(chassis);
            
            // get slot info
            Map<Integer, Slot> mapSlot = handleSlot(neInfo, devType, devVersion, listDoc, chassis);
            chassis.setMapSlot(mapSlot);
        }
        
        LOGGER.debug("parse neEntity success! chassis number = {}", neEntity.getMapChassisInfo()
            .size());
        return neEntity;
    }
    
    /**
     * Takes the first element matching the filter built from a bare probe (device type and version
     * only, no container), builds a card with its sub-slots and ports, and returns null when
     * nothing matches. Unlike handleCardInfo, it sets no isBack, container position or picture
     * flag.
     */
    public CardInfo prase2CardInfo(String devType, String devVersion,
        List<Document> listDoc, boolean isGetStatus)
        throws PanelException
    {
        EntityInfo entityInfo = new EntityInfo(devType, devVersion);
        ModelAnalyzer m = new ModelAnalyzerImpl();
        String xpath = m.getFilterXpath(devType, devVersion, entityInfo);
        List<Element> listNode = selectNodes(listDoc, xpath);
        CardInfo card = null;
        if (!listNode.isEmpty())
        {
            Element element = listNode.get(0);
            entityInfo = new EntityInfo(devType, devVersion);
            m.setFiledValue(devType, devVersion, entityInfo, EntityInfo.class, element);
            card = new CardInfo(entityInfo);
            // 设置resetable,switchable属性
            setEntityCapa(card);
            
            // 获取子槽位信息
            Map<Integer, SubSlot> mapSubSlot =
                handleSubSlot(devType, devVersion, listDoc, card);
            Map<Integer, PortInfo> mapPort = handlePort(devType, devVersion, listDoc, card);
            card.setMapSubSlot(mapSubSlot);
            card.setMapPortInfo(mapPort);
            
        }
        return card;
    }
    
    /**
     * Looks up the capability by the entity's entClass and copies resetable and switchable onto
     * it; with no map or no entry for that class, the entity's flags are left as they were.
     */
    private void setEntityCapa(EntityInfo entityInfo)
    {
        if (null != mapEntityCapability)
        {
            EntityCapability entityCapa = mapEntityCapability.get(entityInfo.getEntClass());
            if (null != entityCapa )
            {
                boolean isResetable = entityCapa.isResetable();
                boolean isSwitchable = entityCapa.isSwitchable();
                entityInfo.setIsResetable(isResetable);
                entityInfo.setIsSwitchable(isSwitchable);
            }
        }
    }
    
    /**
     * Collects every slot contained in the chassis, keyed by entIndex, so a later element with the
     * same entIndex replaces an earlier one. The element must carry a parent relative position,
     * because it is unboxed for the back-panel lookup.
     */
    private Map<Integer, Slot> handleSlot(NeInfo neInfo, String devType, String devVersion,
        List<Document> listDoc, ChassisInfo chassis)
    {
        Map<Integer, Slot> mapSlot = new HashMap<Integer, Slot>();
        // 获取slot信息并填充slot下的信息
        EntityInfo entityInfo = new EntityInfo(devType, devVersion);
        entityInfo.setEntContainedIn(chassis.getEntIndex());
        ModelAnalyzer m = new ModelAnalyzerImpl();
        String xpath = m.getFilterXpath(devType, devVersion, entityInfo);
        List<Element> listNode = selectNodes(listDoc, xpath);
        for (Element element : listNode)
        {
            // A new EntityInfo per element keeps each slot's values apart from the probe and from
            // earlier elements.
            entityInfo = new EntityInfo(devType, devVersion);
            m.setFiledValue(devType, devVersion, entityInfo, EntityInfo.class, element);
            Slot slot = new Slot(entityInfo);
            String chassisType = chassis.getEntType();
            // Whether the slot sits on the back panel is asked of the back provider from NE id,
            // version, chassis type and the slot's relative position.
            slot.setIsBack(PluginHolder.getPanelBackProvider().isSlotBack(neInfo.getNeId(),
                devVersion,
                chassisType,
                slot.getEntParentRelPos().intValue()));
            
            // Runs after isBack is set, since handleCardInfo copies the slot's isBack onto the
            // card.
            CardInfo card = handleCardInfo(devType, devVersion, listDoc, slot, chassis);
            if (null != card)
            {
                slot.setCard(card);
            }
            
            mapSlot.put(slot.getEntIndex(), slot);
        }
        return mapSlot;
    }
    
    /**
     * Concatenates the matches of every document in list order; an empty list or no matches yields
     * an empty list. The XPath must select elements, since each node is cast to Element.
     */
    private List<Element> selectNodes(List<Document> listDoc, String xpath)
    {
        List<Element> listNodes = new ArrayList<Element>();
        for (Document document : listDoc)
        {
            List<Node> listNode = document.selectNodes(xpath);
            if (!listNode.isEmpty())
            {
                for (Node node : listNode)
                {
                    listNodes.add((Element)node);
                }
            }
        }
        return listNodes;
    }
    
    /**
     * Only the first element contained in the slot becomes the card; further matches are ignored,
     * and null means an empty slot.
     */
    private CardInfo handleCardInfo(String devType, String devVersion,
        List<Document> listDoc, Slot slot, ChassisInfo chassis)
    {
        EntityInfo entityInfo = new EntityInfo(devType, devVersion);
        entityInfo.setEntContainedIn(slot.getEntIndex());
        ModelAnalyzer m = new ModelAnalyzerImpl();
        String xpath = m.getFilterXpath(devType, devVersion, entityInfo);
        List<Element> listNode = selectNodes(listDoc, xpath);
        CardInfo card = null;
        if (!listNode.isEmpty())
        {
            Element element = listNode.get(0);
            entityInfo = new EntityInfo(devType, devVersion);
            m.setFiledValue(devType, devVersion, entityInfo, EntityInfo.class, element);
            card = new CardInfo(entityInfo);
            // The card inherits back-panel flag, container and relative position from its slot, so
            // it is drawn where the slot is.
            card.setIsBack(slot.getIsBack());
            card.setContainerParentIn(slot.getEntContainedIn());
            card.setContainerParentRelPos(slot.getEntParentRelPos());
            // The picture flag depends on the card type and the chassis configuration path.
            card.setHasPic(FileManager.isEntityHasPic(card.getEntType(),
                chassis.getConfigFilePath()));
            // 设置resetable,switchable属性
            setEntityCapa(card);
            
            // 获取子槽位信息
            Map<Integer, SubSlot> mapSubSlot = handleSubSlot(devType, devVersion, listDoc, card);
            Map<Integer, PortInfo> mapPort = handlePort(devType, devVersion, listDoc, card);
            card.setMapSubSlot(mapSubSlot);
            card.setMapPortInfo(mapPort);
            
        }
        return card;
    }
    
    /**
     * Collects the sub-slots contained in the card, keyed by entIndex; duplicates across documents
     * keep the last one.
     */
    private Map<Integer, SubSlot> handleSubSlot(String devType, String devVersion,
        List<Document> listDoc, CardInfo card)
    {
        Map<Integer, SubSlot> mapSubSlot = new HashMap<Integer, SubSlot>();
        // 获取subslot信息并填充subslot下的信息
        EntityInfo entityInfo = new EntityInfo(devType, devVersion);
        entityInfo.setEntContainedIn(card.getEntIndex());
        ModelAnalyzer m = new ModelAnalyzerImpl();
        String xpath = m.getFilterXpath(devType, devVersion, entityInfo);
        List<Element> listNode = selectNodes(listDoc, xpath);
        for (Element element : listNode)
        {
            entityInfo = new EntityInfo(devType, devVersion);
            m.setFiledValue(devType, devVersion, entityInfo, EntityInfo.class, element);
            SubSlot subSlot = new SubSlot(entityInfo);
            // Set before handleSubCard, which copies the sub-slot's isBack onto its sub-card.
            subSlot.setIsBack(card.getIsBack());
            SubCardInfo subCard = handleSubCard(devType, devVersion, listDoc, subSlot);
            if (null != subCard)
            {
                subSlot.setSubCard(subCard);
            }
            mapSubSlot.put(subSlot.getEntIndex(), subSlot);
        }
        return mapSubSlot;
    }
    
    /**
     * Maps a sub-card in two passes. The first pass takes the first element contained in the
     * sub-slot as a generic EntityInfo. The second queries with a filter built from the
     * SubCardInfo itself and maps that match's fields onto it. Returns null when the sub-slot is
     * empty.
     */
    private SubCardInfo handleSubCard(String devType, String devVersion,
        List<Document> listDoc, SubSlot subSlot)
    {
        EntityInfo entityInfo = new EntityInfo(devType, devVersion);
        entityInfo.setEntContainedIn(subSlot.getEntIndex());
        ModelAnalyzer m = new ModelAnalyzerImpl();
        String xpath = m.getFilterXpath(devType, devVersion, entityInfo);
        List<Element> listNode = selectNodes(listDoc, xpath);
        SubCardInfo subCard = null;
        if (!listNode.isEmpty())
        {
            Element element = listNode.get(0);
            entityInfo = new EntityInfo(devType, devVersion);
            m.setFiledValue(devType, devVersion, entityInfo, EntityInfo.class, element);
            subCard = new SubCardInfo(entityInfo);
            subCard.setIsBack(subSlot.getIsBack());
            subCard.setContainerParentIn(subSlot.getEntContainedIn());
            subCard.setContainerParentRelPos(subSlot.getEntParentRelPos());
            // Index and position are copied into the sub-card's own fields before the second
            // filter is built from the sub-card.
            subCard.setSubcardIndex(entityInfo.getEntIndex());
            subCard.setSubcardPosition(entityInfo.getEntPosition());
            xpath = m.getFilterXpath(devType, devVersion, subCard);
            listNode = selectNodes(listDoc, xpath);
            // With no match for the second filter, the sub-card keeps only its generic entity
            // values.
            if (!listNode.isEmpty())
            {
                element = listNode.get(0);
                m.setFiledValue(devType, devVersion, subCard, SubCardInfo.class, element);
            }
            
            // Capabilities are applied after the second mapping pass, so the capability flags are
            // set last.
            setEntityCapa(subCard);
            Map<Integer, PortInfo> mapPortInfo =
                handlePort(devType, devVersion, listDoc, subCard);
            subCard.setMapPortInfo(mapPortInfo);
        }
        return subCard;
    }
    
    /**
     * Finds the entities of class "port" contained in the given card or sub-card, fills each
     * through setPortProPerty, and keys them by entIndex. Every port takes the parent's isBack.
     */
    private Map<Integer, PortInfo> handlePort(String devType, String devVersion,
        List<Document> listDoc, EntityInfo entity)
    {
        Map<Integer, PortInfo> mapPort = new HashMap<Integer, PortInfo>();
        EntityInfo entityInfo = new EntityInfo(devType, devVersion);
        entityInfo.setEntContainedIn(entity.getEntIndex());
        entityInfo.setEntClass("port");
        ModelAnalyzer m = new ModelAnalyzerImpl();
        String xpath = m.getFilterXpath(devType, devVersion, entityInfo);
        List<Element> listNode = selectNodes(listDoc, xpath);
        for (Element element : listNode)
        {
            entityInfo = new EntityInfo(devType, devVersion);
            m.setFiledValue(devType, devVersion, entityInfo, EntityInfo.class, element);
            PortInfo port = new PortInfo(entityInfo);
            setEntityCapa(port);
            
            // A separate query per port, so the cost grows with the number of ports times the
            // number of documents.
            setPortProPerty(devType, devVersion, listDoc, port);
            
            port.setIsBack(entity.getIsBack());
            mapPort.put(port.getEntIndex(), port);
        }
        return mapPort;
    }
    
    /**
     * Fills the port's fields from the port node with the same entIndex, using the PortInfo schema mapping.
     */
    private void setPortProPerty(String devType, String devVersion,
        List<Document> listDoc, PortInfo portInfo)
    {
        // When checkBeanMappingPara returns true for the EntityInfo class name, the method logs
        // and returns, and the port keeps only its generic entity values.
        if (PluginHolder.getSchemaMappingMgr().checkBeanMappingPara(devType,
            devVersion,
            EntityInfo.class.getName()))
        {
            LOGGER.error("can not parse port, PortInfo mapping has null!");
            return;
        }
        
        ModelAnalyzer m = new ModelAnalyzerImpl();
        String fullPath = m.getFullXpath(devType, devVersion, PortInfo.class.getName());
        SchemaMappingMgr schemamapping = PluginHolder.getSchemaMappingMgr();
        BeanMapping beanMapping = schemamapping.getMapping(devType,
            devVersion,
            PortInfo.class.getName());
        
        // Narrows the full PortInfo XPath to the port's index; an entIndex of 17 gives fullPath +
        // "[entIndex='17']", and only the first match is used.
        String nodeValue = "[entIndex='" + portInfo.getEntIndex() + "']";
        List<Element> elements = selectNodes(listDoc, fullPath + nodeValue);
        if (!elements.isEmpty())
        {
            // Without a bean mapping the map is empty, so no field is resolved and only the
            // optical block below can change the port.
            Map<String, PropertyMapping> map =
                beanMapping == null ? Collections.<String, PropertyMapping> emptyMap()
                    : beanMapping.getPropertyMapping();
            Element e = elements.get(0);
            // getDeclaredFields returns only fields declared in PortInfo itself, not inherited
            // ones. Each mapped name is read as the name of a direct child element, since dom4j's
            // element(String) looks up a child by name.
            Field[] fileds = portInfo.getClass().getDeclaredFields();
            for (Field field : fileds)
            {
                String name = field.getName();
                PropertyMapping propertyMapping = map.get(name);
                String xpath = propertyMapping != null ? propertyMapping.getXpath() : null;
                
                Element element = null != xpath ? e.element(xpath) : null;
                String value = null != element ? element.getText() : null;
                
                if (!Util.getInstance().hasNullParameter(value))
                {
                    try
                    {
                        field.setAccessible(true);
                        JavaResolver reserver =
                            JavaReserverFactory.getReserver(field.getType());
                        // The resolver is chosen by the field's type, and a field type with no
                        // resolver is skipped. A failing conversion or set is logged, and the loop
                        // moves on to the next field.
                        if (null != reserver && null != value)
                        {
                            Object o = reserver.resolve(value);
                            field.set(portInfo, o);
                        }
                    }
                    catch (Exception ex)
                    {
                        LOGGER.error("field set failed!", ex);
                    }
                }
            }
            
            // The optical transmission mode is read from the nested opticalInfo/optTransMode
            // child, trimmed, apart from the mapping above.
            Element opticalInfoElement = e.element("opticalInfo");
            if (null != opticalInfoElement)
            {
                Element optTransModeElement = opticalInfoElement.element("optTransMode");
                if (null != optTransModeElement)
                {
                    portInfo.setOptTransMode(optTransModeElement.getTextTrim());
                }
            }
        }
    }
    
}
