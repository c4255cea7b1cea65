/*
 * Builds a tree of SyncTreeNode objects for one feature from MO metadata. build starts a COMPONENT
 * root named after the feature, then places each top MO that has at least one dynamically synced
 * attribute, either directly or through nested MO-typed attributes. Each xpath is matched against
 * the nodes already built, and only the unmatched segments are created: COMPONENT nodes ending in
 * an MO or ATTR leaf, with attributes recursing into nested MOs. Sync filter values go onto
 * matching nodes, and each extra comma-separated value adds a cloned copy of the top-level
 * subtree. Every helper uses the tree field, so build must run first, and each call replaces the
 * previous tree.
 */
package com.huawei.vmf.adapter.mediation.relax.xml.runtime.sync;

import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.mediation.relax.meta.impl.AttrMeta;
import com.huawei.vmf.adapter.mediation.relax.meta.impl.MoMeta;
import com.huawei.vmf.adapter.mediation.relax.schema.SchemaUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class SyncTreeBuilder
{

    private final Logger logger = LoggerFactory.getLogger(SyncTreeBuilder.class);

    /**
     * Every lookup below starts from this field, not from the root argument it is passed.
     */
    SyncTreeNode tree = null;

    /**
     * Returns the filled root, or null when no top MO is supported or when an exception is thrown
     * during the build; the exception is only logged.
     */
    public SyncTreeNode build(final FeatureName featureName, final Collection<MoMeta> topMos)
    {

        tree = SyncTreeNode.newInstance(SyncTreeNode.SyncNodeType.COMPONENT, featureName.getFeatureRootName());

        try
        {
            int supportTopMoCounter = 0;
            for (MoMeta moMetaInfo : topMos)
            {
                if (isSupport(moMetaInfo))
                {
                    // An empty map means this MO and its nested MOs carry no usable filter, so
                    // plain placement is enough.
                    Map<String, String> syncFilterMap = getSyncFilter(moMetaInfo);
                    if (syncFilterMap.isEmpty())
                    {
                        addMoMetaInfo(tree, moMetaInfo);
                    }
                    else
                    {
                        addMoMetaInfo(tree, moMetaInfo, syncFilterMap);
                    }
                    supportTopMoCounter++;
                }
            }

            if (supportTopMoCounter == 0)
            {
                return null;
            }

        }
        catch (Exception e)
        {
            logger.error("SyncTreeBuilder.build error {}", e);
            return null;
        }

        return tree;
    }

    /**
     * getMatchNode fills parentXpath with the matched prefix, rebuilt as "/" plus each matched
     * segment. A prefix at least as long as the MO path means the MO's node already exists, so
     * only its attributes are added; a shorter prefix means the rest of the path must be created.
     * Example: for segments a, b, c in a tree holding a then b, parentXpath becomes /a/b, which is
     * shorter, so c is added as an MO under b.
     */
    private void addMoMetaInfo(final SyncTreeNode root, final MoMeta moMetaInfo)
    {
        if (moMetaInfo.getXpath() == null || moMetaInfo.isValidation())
        {
            return;
        }

        StringBuilder parentXpath = new StringBuilder();
        String thisXpath = moMetaInfo.getXpath();
        SyncTreeNode parent = getMatchNode(tree, thisXpath, parentXpath);

        if (null == parent)
        {
            logger.error("SyncTreeBuilder get parent failed, mo = {}, root = {}", moMetaInfo, root);
            return;
        }

        // Only an exact match is accepted here, and the node found must be a COMPONENT before
        // attributes are attached to it.
        if (parentXpath.length() >= thisXpath.length())
        {
            if (!thisXpath.equals(parentXpath.toString()))
            {
                logger.error(
                        "SyncTreeBuilder parentXpath.length() >= thisXpath.length(), but thisXpath not equals parentXpath, mo = {}, root = {}",
                        moMetaInfo, root);
                return;
            }

            if (!SyncTreeNode.SyncNodeType.COMPONENT.equals(parent.type))
            {
                logger.error(" SyncTreeBuilder SyncNode {} exist, but is not component, conflict with {}", root.xpath,
                        moMetaInfo);
                return;
            }
            addAttr2SyncNode(parent, moMetaInfo.getAttrMetaInfos(), parentXpath.toString());
        }
        else
        {
            addMO2SyncNode(parent, moMetaInfo, parentXpath.toString());
        }

    }

    /**
     * Places the MO the plain way first, then takes the root's child for the MO's second segment
     * (or the root itself) as the filtered subtree. Each map entry links an attribute xpath to
     * comma-separated values. The first value is set inside that subtree; every further value
     * clones the subtree, appends the clone to the root and sets the value inside the clone.
     * Example: "1,2,3" leaves the original with 1 and appends two clones carrying 2 and 3. Clones
     * copy values already written by earlier entries.
     */
    private void addMoMetaInfo(final SyncTreeNode root, final MoMeta moMetaInfo,
            final Map<String, String> syncFilterMap)
    {
        if (moMetaInfo.getXpath() == null || moMetaInfo.isValidation())
        {
            return;
        }
        addMoMetaInfo(root, moMetaInfo);

        String thisXpath = moMetaInfo.getXpath();
        SyncTreeNode parent = getMatchNode(tree, thisXpath);

        if (null == parent)
        {
            logger.error("SyncTreeBuilder get parent failed, mo = {}, root = {}", moMetaInfo, root);
            return;
        }

        for (Map.Entry<String, String> syncFilter : syncFilterMap.entrySet())
        {
            String xpath = syncFilter.getKey();
            String syncFilterValue = syncFilter.getValue();
            if (null == syncFilterValue)
            {
                continue;
            }
            String[] syncFilterValues = syncFilterValue.split(",");

            SyncTreeNode modifyTreeNode = null;

            // each further filter value gets its own copy of the subtree
            for (int i = 0; i < syncFilterValues.length; i++)
            {
                if (i == 0)
                {
                    // getMatchChild returns the deepest existing node on the path, which may be
                    // parent itself; the value is rendered only if that node is an ATTR.
                    modifyTreeNode = getMatchChild(parent, xpath);
                }
                else
                {
                    SyncTreeNode clone = (SyncTreeNode) parent.clone();
                    // addChild indexes the clone under the same name, so the root's index points
                    // to the newest copy, while every copy stays in the list and is rendered.
                    tree.addChild(clone);
                    modifyTreeNode = getMatchChild(clone, xpath);
                }
                if (modifyTreeNode != null)
                {
                    modifyTreeNode.setSyncFilterValue(syncFilterValues[i]);
                }
            }
        }
    }

    /**
     * Skips attributes that are not dynamically synced or that are marked for validation. A plain
     * attribute becomes COMPONENT nodes for all but its last relative segment, plus an ATTR leaf
     * for the last. An attribute with an MO view is placed as a nested MO.
     */
    private void addAttr2SyncNode(final SyncTreeNode parent, final Collection<AttrMeta> attrMappingInfos,
            final String parentXpath)
    {
        for (AttrMeta attrMappingInfo : attrMappingInfos)
        {
            if (!attrMappingInfo.isSupportDynaSync() || attrMappingInfo.isValidation())
            {
                continue;
            }

            // An attribute outside parentXpath is placed from the tree root, under the deepest
            // node its own path matches.
            if (!attrMappingInfo.getXpath().startsWith(parentXpath))
            {
                StringBuilder realParentXpath = new StringBuilder();
                SyncTreeNode realParent = getMatchNode(tree, attrMappingInfo.getXpath(), realParentXpath);

                // With no match, realParentXpath stays empty and the whole path is split;
                // addComponentPaths then returns null, and the check below skips the attribute.
                String[] paths = SchemaUtil.instance().splitXpath(
                        attrMappingInfo.getXpath().substring(realParentXpath.toString().length()));
                realParent = addComponentPaths(realParent, paths, paths.length - 1);

                if (realParent != null && 0 < paths.length)
                {
                    realParent.addAttrChild(paths[paths.length - 1], attrMappingInfo);
                }
                continue;
            }

            String[] paths = SchemaUtil.instance().splitXpath(attrMappingInfo.getXpath().substring(parentXpath.length()));

            MoMeta moMeta = attrMappingInfo.getMoMetaView();
            if (moMeta == null)
            {

                SyncTreeNode thisParent = addComponentPaths(parent, paths, paths.length - 1);
                if (thisParent == null)
                {
                    continue;
                }

                // Zero relative segments means the attribute path equals the parent's own path, so
                // there is no leaf name.
                if (0 >= paths.length)
                {
                    logger.error("SyncTreeBuilder attr's xpath conflict another node, attrMapping={}, SyncNode={}",
                            attrMappingInfo, parent);
                    continue;
                }

                thisParent.addAttrChild(paths[paths.length - 1], attrMappingInfo);

                String prefixXpath = attrMappingInfo.getPrefixXpath();
                if (prefixXpath != null)
                {
                    addPrefixXpath(prefixXpath);
                }
                continue;
            }
            addMO2SyncNode(parent, moMeta, parentXpath);
        }
    }

    /**
     * The segments after parentXpath become COMPONENT nodes, except the last, which becomes the MO
     * node. The MO's attributes are then added beneath it, using the MO's xpath as their base.
     */
    private void addMO2SyncNode(final SyncTreeNode parent, final MoMeta moMetaInfo, final String parentXpath)
    {
        if (!isSupport(moMetaInfo))
        {
            return;
        }

        String[] paths = SchemaUtil.instance().splitXpath(moMetaInfo.getXpath().substring(parentXpath.length()));

        SyncTreeNode thisParent = addComponentPaths(parent, paths, paths.length - 1);
        if (thisParent == null)
        {
            return;
        }

        // The MO path equals parentXpath; its attributes still go under the existing node before
        // the conflict is logged.
        if (0 >= paths.length)
        {
            addAttr2SyncNode(thisParent, moMetaInfo.getAttrMetaInfos(), moMetaInfo.getXpath());
            logger.error("SyncTreeBuilder mo's xpath conflict another node, moMappingInfo={}, SyncNode={}", moMetaInfo,
                    parent);
            return;
        }

        SyncTreeNode thisMOSyncNode = thisParent.addMoChild(paths[paths.length - 1], moMetaInfo);
        // Null means the last segment is already held by a COMPONENT or ATTR child, so the MO and
        // its attributes are dropped.
        if (thisMOSyncNode == null)
        {
            logger.error("SyncTreeBuilder mo's xpath conflict another node, moMappingInfo={}, SyncNode={}", moMetaInfo,
                    parent);
            return;
        }

        addAttr2SyncNode(thisMOSyncNode, moMetaInfo.getAttrMetaInfos(), moMetaInfo.getXpath());
    }

    /**
     * Walks or creates COMPONENT children for the first min(length, paths.length - 1) segments and
     * returns the last one reached. Example: segments x, y, z return node y under parent/x,
     * leaving z to the caller. Zero or one segment returns parent unchanged. A null parent, or a
     * segment held by a non-COMPONENT child, yields null.
     */
    private SyncTreeNode addComponentPaths(final SyncTreeNode parent, final String[] paths, final int length)
    {
        SyncTreeNode thisParent = parent;

        for (int i = 0; i < paths.length - 1 && i < length; i++)
        {
            SyncTreeNode temp = thisParent;
            if (thisParent != null)
            {
                thisParent = thisParent.addComponentChild(paths[i]);
            }
            if (thisParent == null)
            {
                logger.error("SyncTreeBuilder addComponentChild failed, SyncNode = {}, xpath = {}", temp, paths[i]);
                return null;
            }
        }

        return thisParent;
    }

    /**
     * Adds a metadata-free ATTR leaf, named by the prefix's last segment, under the deepest node
     * the prefix matches; it renders as an empty element.
     */
    private void addPrefixXpath(final String prefixXpath)
    {
        StringBuilder parentXpath = new StringBuilder();
        SyncTreeNode parent = getMatchNode(tree, prefixXpath, parentXpath);

        String[] paths = SchemaUtil.instance().splitXpath(prefixXpath);

        if (parent != null && parent.childrenXpathIndex != null)
        {
            parent.addAttrChild(paths[paths.length - 1], null);
        }

    }

    /**
     * Searches depth first: true if any attribute is dynamically synced or any MO-typed attribute
     * leads to a supported nested MO. A null MO, or one with no attributes, gives false.
     */
    private boolean isSupport(final MoMeta moMappingInfo)
    {
        if (moMappingInfo == null)
        {
            return false;
        }

        boolean isSupport = false;
        for (AttrMeta attr : moMappingInfo.getAttrMetaInfos())
        {
            if (attr.isMoType())
            {
                isSupport = isSupport(attr.getMoMetaView());
                if (isSupport)
                {
                    return true;
                }
            }

            if (attr.isSupportDynaSync())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Collects attribute-xpath-to-filter pairs from the MO and its nested MOs; a pair from a later
     * nested MO overwrites an earlier pair with the same xpath.
     */
    private Map<String, String> getSyncFilter(final MoMeta moMappingInfo)
    {
        Map<String, String> syncFilterMap = new HashMap<>();

        if (moMappingInfo == null)
        {
            return syncFilterMap;
        }

        for (AttrMeta attr : moMappingInfo.getAttrMetaInfos())
        {
            if (attr.isMoType())
            {
                syncFilterMap.putAll(getSyncFilter(attr.getMoMetaView()));
            }
            else
            {
                if (null != attr.getSyncFilterValue())
                {
                    String[] syncFilterValues = attr.getSyncFilterValue().split(",");
                    Map<String, Integer> matchedEnumValueMap = attr.getMatchedEnumValueMap();
                    StringBuffer filterValue = new StringBuffer();

                    // Keeps only values that are exact keys of the enum map, with no trimming, and
                    // rejoins them with commas. Example: "p,q,r" with keys p and r stores "p,r".
                    // If nothing survives, the attribute is left out.
                    if (!CollectionUtils.isEmpty(matchedEnumValueMap))
                    {
                        for (int i = 0; i < syncFilterValues.length; i++)
                        {
                            if (matchedEnumValueMap.containsKey(syncFilterValues[i]))
                            {
                                filterValue.append(syncFilterValues[i]).append(",");
                            }
                        }

                        String syncFilterValue = filterValue.toString();

                        if (syncFilterValue.length() == 0)
                        {
                            logger.error("All syncFilterValues are illegal");
                            continue;
                        }

                        syncFilterMap.put(attr.getXpath(),
                                syncFilterValue.substring(0, syncFilterValue.length() - 1));
                    }
                    else
                    {
                        syncFilterMap.put(attr.getXpath(), attr.getSyncFilterValue());
                    }
                }
            }
        }
        return syncFilterMap;
    }

    /**
     * Returns null unless the root's name equals the first segment. Each matched name is appended
     * to parentXpath, so callers pass an empty builder. The walk stops at the first missing child
     * and returns the deepest node reached.
     */
    public SyncTreeNode getMatchNode(final SyncTreeNode tree, final String thisXpath, final StringBuilder parentXpath)
    {
        String feature = tree.xpath;

        String[] paths = SchemaUtil.instance().splitXpath(thisXpath);

        if (paths.length <= 0 || !feature.equals(paths[0]))
        {
            return null;
        }

        parentXpath.append("/");
        parentXpath.append(feature);

        SyncTreeNode current = tree;

        for (int i = 1; i < paths.length; i++)
        {
            if (current.childrenXpathIndex == null)
            {
                return current;
            }

            Integer index = current.childrenXpathIndex.get(paths[i]);
            if (null == index)
            {
                return current;
            }

            current = current.childrenNodes.get(index);

            parentXpath.append("/");
            parentXpath.append(current.xpath);
        }

        return current;
    }

    /**
     * Looks one level deep only: the root's child named by the second segment, else the root
     * itself; null when the first segment differs.
     */
    private SyncTreeNode getMatchNode(final SyncTreeNode tree, final String thisXpath)
    {
        String feature = tree.xpath;

        String[] paths = SchemaUtil.instance().splitXpath(thisXpath);

        if (paths.length <= 0 || !feature.equals(paths[0]))
        {
            return null;
        }

        SyncTreeNode current = tree;

        if (paths.length >= 2)
        {
            if (current.childrenXpathIndex == null)
            {
                return current;
            }

            Integer index = current.childrenXpathIndex.get(paths[1]);
            if (null == index)
            {
                return current;
            }

            current = current.childrenNodes.get(index);
        }

        return current;
    }

    /**
     * Starts after the segment equal to parent's own name (searched from the second segment), or
     * from the second segment if none matches. Example: parent b with segments a, b, c, d looks up
     * c, then d. Returns the deepest node found.
     */
    private SyncTreeNode getMatchChild(final SyncTreeNode parent, final String thisXpath)
    {
        String feature = parent.xpath;

        String[] paths = SchemaUtil.instance().splitXpath(thisXpath);

        if (paths.length <= 0)
        {
            return null;
        }
        int start = 1;

        for (int i = 1; i < paths.length; i++)
        {
            if (feature.equals(paths[i]))
            {
                start = i + 1;
                break;
            }
        }

        SyncTreeNode current = parent;

        for (int i = start; i < paths.length; i++)
        {
            if (current.childrenXpathIndex == null)
            {
                return current;
            }

            Integer index = current.childrenXpathIndex.get(paths[i]);
            if (null == index)
            {
                return current;
            }

            current = current.childrenNodes.get(index);
        }

        return current;
    }

}
