/*
 * Prepares MO trees and request messages before they are turned into XML. It completes missing
 * ancestor chains so that each MO hangs from a root of its type hierarchy, and it checks that a
 * batch of MOs shares one type. It merges MOs that sit under different roots into one tree through
 * the injected MOMerger, and it drops request messages that carry nothing worth sending. moMerger
 * must be set through setMoMerger before removeRedundantParent is called.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOMerger;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOXMLBuilderHelper;
import com.huawei.vmf.qat.xmlprocessor.infomodel.RequestMessage;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.springframework.util.Assert;

/**
 * MO转化为消息时的工具类
 * 
 */
public class MOXMLBuilderHelperImpl implements MOXMLBuilderHelper {
    
    private MOMerger moMerger;
    
    /**
     * Fills every missing level. Each absent parent is created from the matching type with no
     * attributes, and the climb continues until a type without a parent is reached.
     */
    @Override
    public void checkCompleteMoTree(LightMO mo) {
        Assert.notNull(mo, "mo must not be null");
        LightMO tmpCurrentMo = mo;
        LightMO tmpParentMo;
        MOType tmpParentMoType = null;
        if (null != mo.getMOType()) {
            tmpParentMoType = mo.getMOType().getParent();
        }
        while (null != tmpParentMoType) {
            tmpParentMo = tmpCurrentMo.getParent();
            if (null != tmpParentMo) {
                tmpCurrentMo = tmpParentMo;
                tmpParentMoType = tmpParentMoType.getParent();
                continue;
            }
            
            //新增mo
            tmpParentMo = new LightMOImpl(tmpParentMoType);
            tmpParentMo.addChild(tmpCurrentMo);
            tmpCurrentMo = tmpParentMo;
            // 不设置属性
            
            if (null != tmpCurrentMo.getMOType()) {
                tmpParentMoType = tmpCurrentMo.getMOType().getParent();
            } else {
                tmpParentMoType = null;
            }
        }
        
    }

    /**
     * Each MO must already have every ancestor except possibly the top one; a gap lower down
     * throws IllegalArgumentException. All MOs missing the top share one new root, which copies
     * the attributes of the first such topmost MO.
     */
    @Override
    public void checkCompleteMoTree(List<LightMO> mos) {
        checkSameMOType(mos);
        // 每个mo类型相同，可多个组成完整的树形结构
        // 校验ancestorMO的合理性，是否为空，是否关联到根
        LightMO tmpCurrentMo = null;
        MOType tmpParentMoType;
        LightMO tmpParentMo;
        LightMO rootMo = null;
        for (LightMO mo : mos) {
            tmpCurrentMo = mo;
            tmpParentMoType = null;
            if (null != mo.getMOType()) {
                tmpParentMoType = mo.getMOType().getParent();
            }
            while (null != tmpParentMoType) {
                tmpParentMo = tmpCurrentMo.getParent();
                if (null != tmpParentMo) {
                    tmpCurrentMo = tmpParentMo;
                    tmpParentMoType = tmpParentMoType.getParent();
                    continue;
                }
                
                if (null != tmpParentMoType.getParent()) {
                    throw new IllegalArgumentException("MO must have complete ancestor MOs.");
                }
                
                if (null == rootMo) {
                    rootMo = new LightMOImpl(tmpParentMoType);
                    // 属性
                    rootMo.setAttributeValues(tmpCurrentMo.getAttributes());
                    
                    rootMo.addChild(tmpCurrentMo);
                } else {
                    rootMo.addChild(tmpCurrentMo);
                }
                
                break;
            }
        }
    }

    /**
     * Throws on a null or empty list. It also throws when any later MO's type is not equal to the
     * first MO's type.
     */
    @Override
    public void checkSameMOType(List<LightMO> mos) {
        if (CommonUtil.isEmpty(mos)) {
            throw new IllegalArgumentException("MOs must not be null or empty.");
        }
        
        MOType tmpMoType = null;
        for (LightMO mo : mos) {
            if (null == tmpMoType) {
                tmpMoType = mo.getMOType();
                continue;
            }
            if (!mo.getMOType().equals(tmpMoType)) { 
                throw new IllegalArgumentException("MOs should have same ancestor MO.");
            }
        }
    }

    @Override
    public void removeEmptyReqMsgs(List<RequestMessage> reqMsgs) {
        if (CommonUtil.isEmpty(reqMsgs)) {
            return;
        }
        
        Iterator<RequestMessage> it = reqMsgs.iterator();
        RequestMessage requestMessage;
        while (it.hasNext()) {
            requestMessage = it.next();
            // A message whose XML has at most one "</" is treated as empty. Example:
            // "<config></config>" has one and is removed, while "<config><x>1</x></config>" has
            // three and is kept.
            if (requestMessage.getRequestXml().indexOf("</") == requestMessage.getRequestXml().lastIndexOf("</")) {
                it.remove();
            }
        }
    }

    /**
     * A list whose MOs already share one root is returned unchanged.
     */
    @Override
    public List<LightMO> removeRedundantParent(List<LightMO> mos) {
        if (hasSameParent(mos)) {
            return mos;
        }
        
        String currentMoTypeXpath = mos.get(0).getMOType().getXPath();
        
        int globalOptionpos = 0;
        
        // lastIndexOf("/") is 0 only for a single-segment XPath such as "/a", which has no parent
        // level to merge.
        if (globalOptionpos == currentMoTypeXpath.lastIndexOf("/")) {
            //这里表示全局属性
            return mos;
        }
        
        LightMO mergeDestMo = null;
        
        for (LightMO redundantMo : mos) {
            if (null == mergeDestMo) {
                mergeDestMo = redundantMo;
            } else {
                // Each later MO's tree is merged into the first MO's tree. The list is then
                // rebuilt as every descendant of the merged root with the first MO's type XPath.
                // Example: two "/a/b" MOs under separate "/a" roots come back as children of one
                // root.
                moMerger.merge(redundantMo, mergeDestMo);
            }
        }
        
        mos = XMLTools.getRoot(mergeDestMo).getDescendants(currentMoTypeXpath);
        
        return mos;
    }
    
    /**
     * Only the first message is checked. It is removed when no node in its MO tree needs sending.
     */
    @Override
	public void removeRedundantReqMsgs(List<RequestMessage> reqMsgs) {
        if (CommonUtil.isEmpty(reqMsgs)) {
            return;
        }

        RequestMessage initialOriginalReqMsg = reqMsgs.get(0);
        LightMO initialOriginalRootMo = initialOriginalReqMsg.getMo();

        if (!needSend(initialOriginalRootMo)) {
            reqMsgs.remove(initialOriginalReqMsg);
        }
	}

    /**
     * 判断mos的父节点是否都一样。如果是，返回true；否则，返回false
     * @param mos 所要判断父节点是否都一样的MO集合
     * @return 判断结果
     */
    private boolean hasSameParent(List<LightMO> mos) {
        
        // Roots are compared by hashCode and collected without duplicates. The result is true only
        // when exactly one distinct value is found.
        ArrayList<Integer> roots = new ArrayList<Integer>();
        
        LightMO root;
        for (LightMO mo : mos) {
            root = XMLTools.getRoot(mo);
            if (!roots.contains(root.hashCode())) {
                roots.add(root.hashCode());
            }
            
        }
        
        return 1 == roots.size();
		
	}
    
    /**
     * Depth-first: if any descendant needs sending, the whole subtree does. A node is needed
     * unless its operation, which defaults to "merge" when empty, is "merge" and it carries only
     * key attributes.
     */
    private boolean needSend(LightMO mo) {
        
        List<LightMO> allChildren = mo.getAllChildren();
        for (LightMO children : allChildren) {
            if (needSend(children)) {
                return true;
            }
        }
        
        String operation = mo.getPropertyValue("operation");
        if (CommonUtil.isEmpty(operation)) {
            operation = "merge";
        }
        
        
        if ("merge".equals(operation) && onlyKeyAttributes(mo)) {
            return false;
        }
        
        return true;
        
    }

    /**
     * Returns false when the type is unknown, or when its conf list has as many entries as it has
     * key attributes. Otherwise it returns true only if every attribute XPath on the MO is a key
     * attribute XPath, so an MO with no attributes counts as key-only.
     */
    private boolean onlyKeyAttributes(LightMO mo) {
        
        MOType moType = mo.getMOType();
        if (null == moType) {
            return false;
        }
        
        List<AttributeType> keyAttributeTypes = moType.getKeyAttributeTypeList();
        
        if (moType.getConfList().size() == keyAttributeTypes.size()) {
            //没有配置信息，不过滤
            return false;
        }
        
        Set<String> keyAttributeXpaths = new HashSet<String>();
        for (AttributeType keyAttributeType : keyAttributeTypes) {
            keyAttributeXpaths.add(keyAttributeType.getXPath());
        }
        
        Set<String> attributeXpaths = mo.getAttributes().keySet();
        
        for (String attributeXpath : attributeXpaths) {
            if (!keyAttributeXpaths.contains(attributeXpath)) {
                return false;
            }
        }
        
        return true;
    }

    public void setMoMerger(MOMerger moMerger) {
        this.moMerger = moMerger;
    }

}
