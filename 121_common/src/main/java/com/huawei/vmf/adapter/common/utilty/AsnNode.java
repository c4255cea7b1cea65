package com.huawei.vmf.adapter.common.utilty;

import java.util.HashMap;
import java.util.Map;

/**
 * A node of the tree of registered ASN print paths. A path names a struct by its simple class name
 * and its fields joined with "_", e.g. "QAsnBgpPeer_peerAddr"; each node is keyed by the path up to
 * it, so the children of the node "QAsnBgpPeer" are keyed "QAsnBgpPeer_<field>".
 */
public class AsnNode
{
    private final Map<String, AsnNode> children = new HashMap<>();

    /**
     * Adds the nodes of xpath and of each of its prefixes below this node.
     */
    public void addXpath(String xpath)
    {
        AsnNode node = this;
        // For "A_b_c", the loop adds "A", then "A_b" under it, and the line after the loop adds
        // "A_b_c" under that.
        int end = xpath.indexOf('_');
        while (end >= 0)
        {
            // computeIfAbsent makes a repeated registration reuse the existing nodes.
            node = node.children.computeIfAbsent(xpath.substring(0, end), key -> new AsnNode());
            end = xpath.indexOf('_', end + 1);
        }
        // The full path is always added, including one with no '_', which becomes a direct child.
        node.children.computeIfAbsent(xpath, key -> new AsnNode());
    }

    /**
     * @return the child node of that path, null when it was not registered
     */
    public AsnNode getXpath(String xpath)
    {
        // Only direct children are searched: from the root, "A_b" returns null even when it is
        // registered under "A".
        return children.get(xpath);
    }
}
