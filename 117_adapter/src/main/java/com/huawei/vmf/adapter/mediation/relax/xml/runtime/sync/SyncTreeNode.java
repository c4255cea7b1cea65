/*
 * A node of the sync tree, typed COMPONENT, MO or ATTR, that keeps its children in a list plus a
 * name-to-position map, so each name resolves to one child. The add methods return an existing
 * same-typed child, create one when the name is absent, and return null on a type clash. asTree
 * renders the subtree as indented XML text under a root element with fixed namespace and version
 * attributes. At each level it lists ATTR children first, then COMPONENT, then MO. An ATTR becomes
 * an empty element, or an element holding its filter value.
 */
package com.huawei.vmf.adapter.mediation.relax.xml.runtime.sync;

import com.huawei.vmf.adapter.mediation.relax.meta.MetaInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 同步树的节点
 */
public class SyncTreeNode implements Cloneable
{
    private static final Logger logger = LoggerFactory.getLogger(SyncTreeNode.class);

    SyncNodeType type;

    /**
     * One path segment: the element name when rendering and the key in the parent's index.
     */
    String xpath;

    List<SyncTreeNode> childrenNodes;

    /**
     * Maps a child name to its position in childrenNodes; only addChild writes it.
     */
    Map<String, Integer> childrenXpathIndex;

    /**
     * Rendered only for ATTR nodes, as element text.
     */
    String syncFilterValue;

    private static final char END_FLAG = '/';

    private static final char SECTION_CLOSE = '>';

    private static final char SECTION_OPEN = '<';

    private static final char CR = '\r';

    private static final String IDENT = "  ";

    /**
     * Has null type and name, so asTree returns an empty string for it.
     */
    public static final SyncTreeNode NULL_NODE = newInstance(null, null);

    private SyncTreeNode(final SyncNodeType type, final String xpath)
    {
        this.type = type;
        this.xpath = xpath;
        this.childrenNodes = new ArrayList<SyncTreeNode>();
        this.childrenXpathIndex = new HashMap<String, Integer>();
    }

    public static SyncTreeNode newInstance(final SyncNodeType type, final String xpath)
    {
        return new SyncTreeNode(type, xpath);
    }

    /**
     * Always true, so the node's type alone decides whether a rendering pass emits it.
     */
    public boolean isNeedSync()
    {
        return true;
    }

    /**
     * Null signals that the name is already taken by an MO or ATTR child.
     */
    public SyncTreeNode addComponentChild(final String xpath)
    {
        SyncTreeNode child = null;
        Integer index = childrenXpathIndex.get(xpath);
        if (index == null)
        {
            child = newInstance(SyncNodeType.COMPONENT, xpath);
            addChild(child);
        }
        else
        {
            child = childrenNodes.get(index);
            if (!SyncNodeType.COMPONENT.equals(child.type))
            {
                return null;
            }
        }
        return child;
    }

    public SyncTreeNode addMoChild(final String xpath, final MetaInfo moMetaInfo)
    {
        SyncTreeNode child = null;
        Integer index = childrenXpathIndex.get(xpath);
        if (index == null)
        {
            child = newInstance(SyncNodeType.MO, xpath);
            addChild(child);
        }
        else
        {
            child = childrenNodes.get(index);
            if (!SyncNodeType.MO.equals(child.type))
            {
                return null;
            }
        }
        return child;
    }

    public SyncTreeNode addAttrChild(final String xpath, final MetaInfo attrMetaInfo)
    {
        SyncTreeNode child = null;
        Integer index = childrenXpathIndex.get(xpath);
        if (index == null)
        {
            child = newInstance(SyncNodeType.ATTR, xpath);
            addChild(child);
        }
        else
        {
            child = childrenNodes.get(index);
            if (!SyncNodeType.ATTR.equals(child.type))
            {
                return null;
            }
        }
        return child;
    }

    /**
     * Does not check for an existing name: a repeated name leaves both nodes listed and rendered,
     * with the index pointing to the newest.
     */
    public void addChild(final SyncTreeNode child)
    {
        childrenNodes.add(child);
        childrenXpathIndex.put(child.xpath, childrenNodes.size() - 1);
    }

    /**
     * Example: root r with component c holding attribute x whose filter value is 1 yields the root
     * start tag, then "  <c>", "    <x>1</x>", "  </c>" and "</r>", each ending in a carriage
     * return. If an exception occurs, it is logged and the text built so far is returned.
     */
    public String asTree()
    {
        if (this.xpath == null)
        {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        try
        {
            this.addFeatureStart(sb, this.xpath);
            this.generate(sb, this, 1);
            this.addFeatureEnd(sb, this.xpath);
        }
        catch (Exception e)
        {
            SyncTreeNode.logger.error("build sync rpc xml error! current sync rpc xml is : " + sb.toString());
        }
        return sb.toString();
    }

    /**
     * Three passes over the same children group output by type, ATTR then COMPONENT then MO,
     * whatever the insertion order.
     */
    private void generate(final StringBuilder sb, final SyncTreeNode root, final int layer)
    {
        for (SyncTreeNode child : root.childrenNodes)
        {
            this.generate(sb, child, SyncNodeType.ATTR, layer);
        }

        for (SyncTreeNode child : root.childrenNodes)
        {
            this.generate(sb, child, SyncNodeType.COMPONENT, layer);
        }

        for (SyncTreeNode child : root.childrenNodes)
        {
            this.generate(sb, child, SyncNodeType.MO, layer);
        }
    }

    /**
     * Emits the node only on the pass for its type. COMPONENT and MO nodes open a section, recurse
     * one layer deeper and then close it.
     */
    private void generate(final StringBuilder sb, final SyncTreeNode schemaNode, final SyncNodeType nodeType,
            final int layer)
    {
        if (!schemaNode.isNeedSync() || !schemaNode.type.equals(nodeType))
        {
            return;
        }

        if (SyncNodeType.ATTR.equals(schemaNode.type))
        {
            if (null != schemaNode.syncFilterValue)
            {
                this.addProperty(sb, schemaNode.xpath, layer, schemaNode.syncFilterValue);
            }
            else
            {
                this.addProperty(sb, schemaNode.xpath, layer);
            }
            return;
        }

        this.addSectionStart(sb, schemaNode.xpath, layer);

        this.generate(sb, schemaNode, layer + 1);

        this.addSectionEnd(sb, schemaNode.xpath, layer);

    }

    /**
     * Two spaces per layer; layer 0 gives no indent, which is used for the closing root tag.
     */
    private String getIndent(final int layer)
    {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < layer; ++i)
        {
            stringBuilder.append(SyncTreeNode.IDENT);
        }
        return stringBuilder.toString();
    }

    private void addFeatureStart(final StringBuilder sb, final String feature)
    {
        sb.append(SyncTreeNode.SECTION_OPEN);
        sb.append(feature);
        sb.append(" xmlns=\"http://www.huawei.com/netconf/vrp\"");
        sb.append(" format-version=\"1.0\"");
        sb.append(" content-version=\"1.0\" type=\"oper\">");
        sb.append(SyncTreeNode.CR);
    }

    private void addFeatureEnd(final StringBuilder sb, final String feature)
    {
        this.addSectionEnd(sb, feature, 0);
    }

    private void addSectionStart(final StringBuilder sb, final String sectionName, final int layer)
    {
        sb.append(this.getIndent(layer));
        sb.append(SyncTreeNode.SECTION_OPEN);
        sb.append(sectionName);
        sb.append(SyncTreeNode.SECTION_CLOSE);
        sb.append(SyncTreeNode.CR);
    }

    private void addSectionEnd(final StringBuilder sb, final String sectionName, final int layer)
    {
        sb.append(this.getIndent(layer));
        sb.append(SyncTreeNode.SECTION_OPEN);
        sb.append(SyncTreeNode.END_FLAG);
        sb.append(sectionName);
        sb.append(SyncTreeNode.SECTION_CLOSE);
        sb.append(SyncTreeNode.CR);
    }

    private void addProperty(final StringBuilder sb, final String propertyName, final int layer)
    {
        sb.append(this.getIndent(layer));
        sb.append(SyncTreeNode.SECTION_OPEN);
        sb.append(propertyName);
        sb.append(SyncTreeNode.END_FLAG);
        sb.append(SyncTreeNode.SECTION_CLOSE);
        sb.append(SyncTreeNode.CR);
    }

    private void addProperty(final StringBuilder sb, final String propertyName, final int layer,
            final String syncFilterValue)
    {
        sb.append(this.getIndent(layer));
        sb.append(SyncTreeNode.SECTION_OPEN);
        sb.append(propertyName);
        sb.append(SyncTreeNode.SECTION_CLOSE);
        sb.append(syncFilterValue);
        sb.append(SyncTreeNode.SECTION_OPEN);
        sb.append(SyncTreeNode.END_FLAG);
        sb.append(propertyName);
        sb.append(SyncTreeNode.SECTION_CLOSE);
        sb.append(SyncTreeNode.CR);
    }

    /**
     * super.clone copies fields shallowly, then the child list is rebuilt from recursive clones,
     * so filter values set on the copy leave the original unchanged. A childless node gets
     * Collections.emptyList(), which rejects additions.
     */
    @Override
    public Object clone()
    {
        SyncTreeNode clone = null;
        try
        {
            clone = (SyncTreeNode) super.clone();
            // 子节点深拷贝, 索引表共享
            clone.type = this.type;
            clone.xpath = this.xpath;
            clone.childrenNodes = clone(this.childrenNodes);
            // Positions stay valid because the cloned list keeps the same order, but an addChild
            // on either node changes the index both of them use.
            clone.childrenXpathIndex = this.childrenXpathIndex;
            clone.syncFilterValue = this.syncFilterValue;

        }
        catch (CloneNotSupportedException e)
        {
            LoggerFactory.getLogger(SyncTreeNode.class).error("SyncTreeNode.clone", e);
        }
        return clone;
    }

    private List<SyncTreeNode> clone(final List<SyncTreeNode> childrenNodes)
    {
        if (CollectionUtils.isEmpty(childrenNodes))
        {
            return Collections.emptyList();
        }

        List<SyncTreeNode> nodes = new ArrayList<SyncTreeNode>(childrenNodes.size());
        SyncTreeNode node = null;
        for (int i = 0; i < childrenNodes.size(); i++)
        {
            node = (SyncTreeNode) childrenNodes.get(i).clone();
            nodes.add(node);
        }
        return nodes;
    }

    /**
     * 节点类型
     *
     */
    public static enum SyncNodeType
    {
        COMPONENT, MO, ATTR,
    }

    public void setSyncFilterValue(final String syncFilterValue)
    {
        this.syncFilterValue = syncFilterValue;
    }
}
