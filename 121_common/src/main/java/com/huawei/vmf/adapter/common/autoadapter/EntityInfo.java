/*
 * Reads a physical-entity XML file for each device type and caches the parsed entries, each a name
 * and a type, in a static map shared by all instances. setEntityMap must run for a device type
 * before getEntities can return its set. Until then, or while the map has never been created, the
 * getter returns null.
 */
package com.huawei.vmf.adapter.common.autoadapter;

import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.XmlParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 该类对应entity.xml对象单板或子板
 *
 */
public class EntityInfo {

    /**
     * Keyed by device type and created on the first setEntityMap call. It is never cleared, so a
     * type whose file has loaded is not parsed again.
     */
    private static Map<String, HashSet<Entity>> entityMap = null;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(EntityInfo.class);
    
    /**
     * 获取文件中所有的entity集合
     *
     * @param deviceType 设备类型
     * @return entity集合
     */
    public HashSet<Entity> getEntities(String deviceType) {
        if (null == entityMap) {
            return null;
        }
        return entityMap.get(deviceType);
    }

    /**
     * 设置entity Map，entity集合
     *
     * @param deviceType 设备类型
     * @param physicalEntityFileFullPath entity文件路径
     */
    @SuppressWarnings("unchecked")
    public void setEntityMap(String deviceType, String physicalEntityFileFullPath) {
        if (null == entityMap) {
            entityMap = new HashMap<String, HashSet<Entity>>();
        }
        // A device type already in the cache is not reloaded, even when a different file path is
        // passed.
        if (entityMap.containsKey(deviceType)) {
            return;
        }
        Document doc = XmlParser.parse(physicalEntityFileFullPath);
        // Nothing is cached when the document is null, so a later call for the same type tries to
        // parse again.
        if (null == doc) {
            LOGGER.info("EntiyIfo file is not exist. filePath={}", CommonUtil.getRelativePath(physicalEntityFileFullPath));
            return;
        }
        Element root = doc.getRootElement();
        HashSet<Entity> entitySet = new HashSet<Entity>();
        // Collects every phyEntity under any phyEntitys under any entityInfo, at any depth in the
        // document.
        List<Node> entityNodes = root.selectNodes("//entityInfo//phyEntitys//phyEntity");
        for (Object object : entityNodes) {
            Entity ent = new Entity();
            Element entity = (Element) object;
            // Only the first descendant entName and the first entType are used; a missing element
            // leaves that field null.
            List<Node> entNames = entity.selectNodes(".//entName");
            if (!CollectionUtils.isEmpty(entNames)) {
                ent.setEntName(entNames.iterator().next().getText());
            }
            List<Node> entTypes = entity.selectNodes(".//entType");
            if (!CollectionUtils.isEmpty(entTypes)) {
                ent.setEntType(entTypes.iterator().next().getText());
            }
            // Entity keeps Object identity equality, so two entries with the same name and type
            // are both kept in the set.
            entitySet.add(ent);
        }
        entityMap.put(deviceType, entitySet);
    }

    /**
     * 用于存放entity信息的POJO对象
     */
    public static class Entity {
        private String entName;
        private String entType;

        public String getEntName() {
            return entName;
        }

        public String getEntType() {
            return entType;
        }

        public void setEntName(String entName) {
            this.entName = entName;
        }

        public void setEntType(String entType) {
            this.entType = entType;
        }

    }

    /**
     * 枚举实体模型类型
     */
    public static final class ENT_TYPE_ENUM {
        public static final String CARD = "card";
        public static final String SUBCARD = "subcard";
    }
}
