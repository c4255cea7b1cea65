/*
 * Reconciles two MO trees that share a root type, either by pruning one or by merging one into the
 * other. Each public entry point first climbs both arguments to their roots with getRoot, then
 * checks that the roots share a type, then walks the children recursively from there. filter
 * keeps, level by level, only the destination children whose filterable attributes equal those of
 * the first condition child. merge attaches unmatched source children to the destination and
 * overlays attributes and properties on matched ones. mergeByOperation uses each source node's
 * inherited operation property and runs all deletes before any create or merge.
 */
package com.huawei.vmf.qat.xmlprocessor.infomodel.impl;

import com.huawei.vmf.common.schemaprocessor.infomodel.AttributeType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.qat.common.CommonUtil;
import com.huawei.vmf.qat.common.rsp.QatOperException;
import com.huawei.vmf.qat.xmlprocessor.infomodel.LightMO;
import com.huawei.vmf.qat.xmlprocessor.infomodel.MOMerger;
import com.huawei.vmf.qat.xmlprocessor.util.XMLTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.Assert;

/**
 * MO合并类，包括过滤，合并
 * 
 */
public class MOMergerImpl implements MOMerger {
    private static final Logger LOGGER = LoggerFactory.getLogger(MOMergerImpl.class);
    
    @Override
    public void filter(LightMO conditionMo, LightMO destMo) {
        Assert.notNull(conditionMo, "conditionMo must not be null");
        Assert.notNull(destMo, "destMO must not be null");
        
        LightMO conditionRootMo = getRoot(conditionMo);
        LightMO destRootMo = getRoot(destMo);
        
        Assert.isTrue(XMLTools.checkCommonRootMo(conditionRootMo, destRootMo), "srcMo and destMo must have same root.");
        
        //根mo类型相同的节点才可比较
        filterChildMo(conditionRootMo.getAllChildren(), destRootMo);
        
    }
    
    /**
     * Works one level at a time. Only the first condition child drives filtering, and only
     * destination children of that child's type that pass the filter are re-attached and then
     * filtered against the condition child's own children.
     */
    private void filterChildMo(List<LightMO> conditionMos, LightMO destMo) {
        // 只支持对有条件的过滤
        LightMO conditionMo = getConditionMo(conditionMos, destMo);
        
        // If the condition list is empty or starts with null, getConditionMo has already stripped
        // destMo of all children. A first condition child without attributes returns null and
        // leaves destMo untouched.
        if (null == conditionMo) {
            return;
        }
        // 获取条件
        Map<String, String> supportFilterAttributes = getSupportFilterAttributes(conditionMo);
        
        // 把子节点全部删除，再把符合条件的重新挂载
        Map<String, List<LightMO>> allChildrenMos = destMo.removeAllChildrenMO();
        //只支持按第一个子mo过滤。只有名称相同，类型相同的才可比较。
        List<LightMO> childrenMos = allChildrenMos.get(conditionMo.getMOType().getXPath());
        // Children stored under any other type XPath are never re-added, so they stay removed. If
        // none have the condition's type, destMo ends up with no children.
        if (CommonUtil.isEmpty(childrenMos)) {
            return;
        }
        
        for (LightMO childMo : childrenMos) {
            // 验证过滤条件，过滤子mo
            if (null != childMo) {
                
                // Example: with a condition of {name=a}, a child with name=a is re-attached and a
                // child with name=b is dropped along with its subtree.
                if (fitFilterConditionMo(supportFilterAttributes, childMo)) {
                    destMo.addChild(childMo);
                    filterChildMo(conditionMo.getAllChildren(), childMo);
                }
            }
        }
    }
    
    @Override
    public void merge(LightMO srcMo, LightMO destMo) {
        Assert.notNull(srcMo, "srcMO must not be null");
        Assert.notNull(destMo, "destMO must not be null");
        
        LightMO srcRootMo = getRoot(srcMo);
        LightMO destRootMo = getRoot(destMo);
        
        if (srcRootMo.equals(destRootMo)) {
            // 已经合并过的，无需再次合并
            return;
        }
        
        Assert.isTrue(XMLTools.checkCommonRootMo(srcRootMo, destRootMo), "srcMo and destMo must have same root.");
        // 根mo类型相同的节点才可比较
        mergeSameKeyMo(srcRootMo, destRootMo);
    }
    
    @Override
    public void mergeByOperation(LightMO srcMo, LightMO destMo) throws QatOperException {
        Assert.notNull(srcMo, "srcMO must not be null");
        Assert.notNull(destMo, "destMO must not be null");
        
        LightMO srcRootMo = getRoot(srcMo);
        LightMO destRootMo = getRoot(destMo);
        
        Assert.isTrue(XMLTools.checkCommonRootMo(srcRootMo, destRootMo), "srcMo and destMo must have same root.");
        
        // 根mo类型相同的节点才可比较
        mergeSameKeyMoByOperation(srcRootMo, destRootMo);
        
    }

    /**
     * Copies only srcMo's own attributes and properties onto destMo. Neither MO's children nor its
     * ancestors are looked at.
     */
    @Override
    public void mergeSelf(LightMO srcMo, LightMO destMo) {
        Assert.notNull(srcMo, "srcMO must not be null.");
        Assert.notNull(destMo, "destMO must not be null.");

        Map<String, String> srcAttributes = srcMo.getAttributes();
        destMo.putAttributes(srcAttributes);

        Map<String, String> srcProperties = srcMo.getProperties();
        destMo.putProperties(srcProperties);
    }


    /**
     * An empty condition map matches every MO. Otherwise every condition value must equal the MO's
     * value for that key, so an MO missing one of the attributes fails, because
     * String.equals(null) is false.
     */
    private boolean fitFilterConditionMo(Map<String, String> supportFilterAttributes, LightMO mo) {
        if (CommonUtil.isEmpty(supportFilterAttributes)) {
            return true;
        }
        
        for (Map.Entry<String, String> supportFilterAttributeEntry : supportFilterAttributes.entrySet()) {
            if (!supportFilterAttributeEntry.getValue().equals(mo.getAttributeValue(supportFilterAttributeEntry.getKey()))) {
                return false;
            }
        }
        
        return true;
    }

    /**
     * Returns the first condition child only when it exists and has attributes. As a side effect,
     * an empty list or a null first entry removes all of destMo's children, so nothing below this
     * level survives filtering.
     */
    private LightMO getConditionMo(List<LightMO> conditionMos, LightMO destMo) {
        if (CommonUtil.isEmpty(conditionMos)) {
            destMo.removeAllChildrenMO();
            return null;
        }
        LightMO conditionMo = conditionMos.get(0);
        if (null == conditionMo || CommonUtil.isEmpty(conditionMo.getAttributes())) {
            if (null == conditionMo) {
                destMo.removeAllChildrenMO();
            }         
            return null;
        }
        return conditionMo;
    }

    /**
     * The nearest node on the path up that sets operation wins, and "merge" is the default when
     * none does. Example: a child with no operation under a parent marked "delete" is treated as a
     * delete.
     */
    private String getOperation(LightMO mo) {
        String operation;
        LightMO tmpMo = mo;
        operation = tmpMo.getPropertyValue("operation");
        while (null == operation) {
            tmpMo = tmpMo.getParent();
            if (null == tmpMo) {
                LOGGER.debug("mo and its ancestor all not have operation attribute. xpath="
                        + mo.getMOType().getXPath());
                return "merge";
            }
            operation = tmpMo.getPropertyValue("operation");
        }
        return operation;
    }
    
    /**
     * Climbs one parent per level of the type chain, starting from the parent of the MO's original
     * type. Example: with type chain a/b/c and MOs b over c, starting from c finds b, then b has
     * no parent, so a new root of type a is created and b is attached under it. If more than the
     * top level is missing, null is returned.
     */
    private LightMO getRoot(LightMO mo) {
        if (null == mo) {
            return null;
        }
        LightMO rootMO = mo;
        LightMO tempMO = mo;
        
        MOType pType = XMLTools.getOriginalMoType(mo).getParent();
        while (null != pType) {
            rootMO = tempMO.getParent();
            if (null != rootMO) {
                tempMO = rootMO;
                pType = pType.getParent();
                continue;
            }
            
            if (null != pType.getParent()) {
                return null;
            }
            
            rootMO = new LightMOImpl(pType);
            rootMO.addChild(tempMO);
            
            break;
        }
        
        return rootMO;
    }

    /**
     * Keeps only the condition MO's non-empty attribute values whose attribute type is marked as
     * supporting filter. All other attributes play no part in matching.
     */
    private Map<String, String> getSupportFilterAttributes(LightMO mo) {
        Map<String, String> supportFilterAttributes = new HashMap<String, String>();
        
        MOType moType = mo.getMOType();
        Map<String, String> attributes = mo.getAttributes();
        AttributeType tmpAttributeType = null;
        for (Map.Entry<String, String> attributeEntry : attributes.entrySet()) {
            if (CommonUtil.isEmpty(attributeEntry.getValue())) {
                continue;
            }
            tmpAttributeType = moType.getAttrType(attributeEntry.getKey());
            
            if (tmpAttributeType.isSupportFilter()) {
                supportFilterAttributes.put(attributeEntry.getKey(), attributeEntry.getValue());
            }
        }
        
        return supportFilterAttributes;
    }
    
    /**
     * 分别对比destMOs和srcMOs中属性中都存在Key属性的mo
     * 
     */
    private void mergeSameKeyMo(LightMO srcMO, LightMO destMO) {
        List<LightMO> srcChildrenMO = srcMO.getAllChildren();
        
        LightMO sameKeyDestChildMO = null;
        
        //srcMOs递归，跟destMOs对比
        for (LightMO srcChildMO : srcChildrenMO) {
            // A destination child of the same type matched to the source child is looked up. When
            // none is found, the whole source subtree is attached to destMO; otherwise the pair is
            // merged recursively.
            sameKeyDestChildMO = destMO.getChildMO(srcChildMO.getMOType(), srcChildMO);
            if (null == sameKeyDestChildMO) {
                destMO.addChild(srcChildMO);
            } else {
                mergeSameKeyMo(srcChildMO, sameKeyDestChildMO);
            }
        }
        
        //拷贝属性
        Map<String, String> srcAttributes = srcMO.getAttributes();
        // Attributes and properties are put after the children are handled, so overlaying proceeds
        // bottom-up through the tree.
        destMO.putAttributes(srcAttributes);

        //拷贝特性
        Map<String, String> srcProperties = srcMO.getProperties();
        destMO.putProperties(srcProperties);
    }

    /**
     * 在同一个子树下，首先处理该子树下面删除操作，如果源操作为删除操作，且目标没有相同key的节点，
     * 则此次操作丢失，之后再做别的操作
     * @param srcMo 源MO
     * @param destMo 目标MO
     */
    protected void mergeSameKeyMoByOperation(LightMO srcMo, LightMO destMo) throws QatOperException {

        // The order matters. The delete pass runs over the whole tree first, so a create for a key
        // that is deleted in the same request no longer finds the old node and does not throw.
        mergeSameKeyMoByDel(srcMo, destMo);
        mergeSameKeyMoByOther(srcMo, destMo);
    }
    
    /**
     * 先处理删除操作
     * @param srcMo 源MO
     * @param destMo 目标MO
     */
    private void mergeSameKeyMoByDel(LightMO srcMo, LightMO destMo) throws QatOperException {
        List<LightMO> srcChildrenMo = srcMo.getAllChildren();

        LightMO sameKeyDestChildMo = null;

        // 删除操作递归，跟destMOs对比
        String srcChildMoOperation = null;
        for (LightMO srcChildMo : srcChildrenMo) {
            srcChildMoOperation = getOperation(srcChildMo);

            sameKeyDestChildMo = destMo.getChildMO(srcChildMo.getMOType(), srcChildMo);
            // A delete with no matching destination child is skipped silently. Unmatched
            // non-delete children are also skipped here and are left to the second pass.
            if (sameKeyDestChildMo == null) {
                continue;
            }

            // A delete removes the matched destination subtree outright. Any other operation
            // recurses so that deeper deletes are found.
            if ("delete".equals(srcChildMoOperation)) {
                destMo.removeChildMo(sameKeyDestChildMo);
            } else {
                mergeSameKeyMoByDel(srcChildMo, sameKeyDestChildMo);
            }
        }
    }

    /**
     * 处理create和merge操作
     * @param srcMo 源MO
     * @param destMo 目标MO
     */
    private void mergeSameKeyMoByOther(LightMO srcMo, LightMO destMo) throws QatOperException{
        List<LightMO> srcChildrenMo = srcMo.getAllChildren();

        LightMO sameKeyDestChildMo = null;

        // 其他操作方式递归，跟destMOs对比
        String srcChildMoOperation = null;
        for (LightMO srcChildMo : srcChildrenMo) {
            srcChildMoOperation = getOperation(srcChildMo);

            // Deletes were already applied by mergeSameKeyMoByDel, so they are skipped in this
            // pass.
            if ("delete".equals(srcChildMoOperation)) {
                continue;
            }

            sameKeyDestChildMo = destMo.getChildMO(srcChildMo.getMOType(), srcChildMo);
            if (sameKeyDestChildMo == null) {
                if (!"delete".equals(srcChildMoOperation)) {
                    // An unmatched child is attached with its subtree and then marked "merge", so
                    // a successful create is recorded as merge in the result tree.
                    destMo.addChild(srcChildMo);
                    srcChildMo.setPropertyValue("operation", "merge");
                }
            } else {
                // A create whose key already exists in the destination is logged and thrown as
                // QatOperException. Siblings processed before it remain changed in destMo.
                if ("create".equals(srcChildMoOperation)) {
                    String mocMsg = "Create mo error, because same key mo is exist.";
                    String operObjInfo = XMLTools.getOperObjInfo(srcChildMo, srcChildMo.getMOType().getXPath(), srcChildMo
                        .getMOType().getSchema().getSchemaId());
                    QatOperException ex = new QatOperException(1107525737, mocMsg, operObjInfo);
                    LOGGER.error("Create mo error, because same key mo is exist. moInfo={}{}", operObjInfo, ex);
                    throw ex;
                }
                mergeSameKeyMoByOther(srcChildMo, sameKeyDestChildMo);
            }
        }

        // 拷贝属性
        Map<String, String> srcAttributes = srcMo.getAttributes();
        destMo.putAttributes(srcAttributes);

        // 拷贝特性
        Map<String, String> srcProperties = srcMo.getProperties();
        destMo.putProperties(srcProperties);
        // This overrides any operation that was just copied from srcMo, so every node merged here
        // ends up marked "merge".
        destMo.setPropertyValue("operation", "merge");
    }
}
