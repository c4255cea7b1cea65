/*
 * Navigates INode trees by slash-separated absolute xpaths built from node names. getNodeXpath
 * walks parents up to the root to produce a node's path. The select methods strip a known node's
 * path off a target path and walk the remaining names down through getNode or getNodes. Names are
 * matched exactly, and a missing step yields null or an empty result rather than an exception.
 */
package com.huawei.vmf.adapter.mediation.translator.schema;

import com.huawei.vmf.adapter.framework.translation.schema.INode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.springframework.util.CollectionUtils;

public abstract class INodeUtil {

    public static final String XPATH_SEPARATOR = "/";

    /**
     * Finds the text at a path that shares a prefix with the child's path. Example: child /r/a/b/c
     * and ancestor path /r/a/x/y diverge at x, so the walk climbs to a and selects a/x/y. Null is
     * returned when one path is a prefix of the other.
     */
    public static String getAncestorAttributeText(INode childNode, String ancestorAttributeXpath) {
        String childNodeXpath = getNodeXpath(childNode);

        String[] childNodeNames = childNodeXpath.split(XPATH_SEPARATOR);
        String[] ancestorNodeNames = ancestorAttributeXpath.split(XPATH_SEPARATOR);

        int commonParentIndex = 0;
        for (; commonParentIndex < childNodeNames.length && commonParentIndex < ancestorNodeNames.length; commonParentIndex++) {
            if (!ancestorNodeNames[commonParentIndex].equals(childNodeNames[commonParentIndex])) {
                break;
            }
        }

        if (!(commonParentIndex < childNodeNames.length && commonParentIndex < ancestorNodeNames.length)) {
            return null;
        }

        // Climbs once for each child name after the common prefix, ending at the deepest shared
        // node.
        int i = commonParentIndex;
        INode parentNode = childNode;
        while (i++ < childNodeNames.length) {
            parentNode = parentNode.getParent();
        }

        String[] relativeNodeNames = new String[ancestorNodeNames.length - commonParentIndex];
        System.arraycopy(ancestorNodeNames, commonParentIndex, relativeNodeNames, 0, relativeNodeNames.length);
        INode ancestorAttributeNode = selectSingleNode(parentNode, relativeNodeNames);

        return null == ancestorAttributeNode ? null : ancestorAttributeNode.getText();

    }

    /**
     * The path starts with a separator, e.g. /r/a/b, so splitting it yields an empty first
     * element.
     */
    public static String getNodeXpath(INode node) {
        StringBuilder sb = new StringBuilder();
        INode childNode = node;
        sb.insert(0, XPATH_SEPARATOR + childNode.getName());

        INode parentNode = childNode.getParent();
        while (null != parentNode) {
            sb.insert(0, XPATH_SEPARATOR + parentNode.getName());
            childNode = parentNode;
            parentNode = childNode.getParent();
        }

        return sb.toString();
    }

    public static List<INode> selectNodes(INode pnode, String childNodeXpath) {
        String parentNodeXpath = getNodeXpath(pnode);

        // The parent path must occur in the child path without being equal to it; otherwise an
        // immutable empty list is returned.
        if (!(childNodeXpath.indexOf(parentNodeXpath) >= 0 && !childNodeXpath.equals(parentNodeXpath))) {
            return Collections.emptyList();
        }

        List<INode> childrenNodes = new ArrayList<INode>();

        // Example: parent /r/a and path /r/a/b/c leave b/c, so every b child is searched for c
        // children.
        String relativePath = childNodeXpath.replace(parentNodeXpath + XPATH_SEPARATOR, "");
        String[] relativePathNames = relativePath.split(XPATH_SEPARATOR);
        findChildrenNode(pnode, relativePathNames, 0, childrenNodes);
        return childrenNodes;
    }

    public static INode selectSingleNode(INode parentNode, String childNodeXpath) {
        if (parentNode == null) {
            return null;
        }
        String parentNodeXpath = getNodeXpath(parentNode);

        // When this node's path is not contained in the target, the search retries from the
        // parent, moving up until a containing ancestor or the root's null parent is reached.
        if (childNodeXpath.indexOf(parentNodeXpath) < 0) {
            return selectSingleNode(parentNode.getParent(), childNodeXpath);
        }

        if (childNodeXpath.equals(parentNodeXpath)) {
            return parentNode;
        }

        String relativePath = childNodeXpath.replace(parentNodeXpath + XPATH_SEPARATOR, "");
        String[] nodeNames = relativePath.split(XPATH_SEPARATOR);
        return selectSingleNode(parentNode, nodeNames);
    }

    /**
     * Searches depth-first: each level follows every child with the current name, and only nodes
     * at the last name are collected; a level with no matching children ends that branch.
     */
    private static void findChildrenNode(INode pnode, String[] relativePathNames, int currentIndex,
            List<INode> childrenNodes) {
        Collection<INode> tmpChildrenNodes = pnode.getNodes(relativePathNames[currentIndex]);
        if (CollectionUtils.isEmpty(tmpChildrenNodes)) {
            return;
        }

        if (currentIndex == (relativePathNames.length - 1)) {
            childrenNodes.addAll(tmpChildrenNodes);
            return;
        }

        for (INode tmpChildNode : tmpChildrenNodes) {
            findChildrenNode(tmpChildNode, relativePathNames, currentIndex + 1, childrenNodes);
        }
    }

    /**
     * Follows one child per name; a missing child at any step returns null, and an empty name
     * array returns parentNode itself.
     */
    private static INode selectSingleNode(INode parentNode, String[] relativeNodeNames) {
        int length = relativeNodeNames.length;

        INode tmpChildNode = parentNode;
        INode tmpParentNode;

        int i = 0;
        while (null != tmpChildNode && i < length) {
            tmpParentNode = tmpChildNode;
            tmpChildNode = tmpParentNode.getNode(relativeNodeNames[i++]);
        }

        return tmpChildNode;
    }

}
