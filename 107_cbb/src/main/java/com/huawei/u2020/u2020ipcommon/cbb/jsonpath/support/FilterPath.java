/*
 * Path step for a bracketed filter. It expands the current collection value into one node per
 * element, passes those nodes to a Filter, and turns the filter's answer back into a single node.
 * A non-collection value or an empty selection yields null, which ends evaluation in Engine.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class FilterPath implements Path {
    private final Filter filter;

    private static List<Node> getArray(Node node) {
        Object value = node.getValue();
        if (value instanceof Collection) {
            List<Node> nodes = new LinkedList<>();
            for (Object object : (Collection<?>) value) {
                // Each element gets the collection node's parent rather than the collection node,
                // so steps such as RootPath still reach the top through it.
                nodes.add(new Node(object, node.getParent()));
            }
            return nodes;
        }
        return null;
    }

    @Override
    public Node select(Node node) {
        List<Node> list = getArray(node);
        return list == null ? null : doFilter(list);
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%s[filter=%s]", getClass().getName(), filter.toString());
    }

    private Node doFilter(List<Node> list) {
        Object object = filter.filter(list);
        if (object == null) {
            return null;
        } else if (object instanceof Node) {
            // A single Node, as returned by a one-index IndexSelectFilter, is passed back
            // unwrapped: "[0]" on [a, b] gives a.
            return (Node) object;
        } else if (object instanceof List) {
            List<Node> nodes = (List<Node>) object;
            Node parent = null;
            Collection<Object> collection = new ArrayList<>();
            for (Node node : nodes) {
                collection.add(node.getValue());
                // Every kept node comes from getArray and shares one parent, so the last node's
                // parent stands for all of them.
                parent = node.getParent();
            }
            if (!collection.isEmpty()) {
                // "[0,1]" on [a, b] gives a new collection [a, b]; a selection with no matches
                // falls through to null.
                return new Node(collection, parent);
            }
        }

        return null;
    }

    public FilterPath(Filter filter) {
        super();
        this.filter = filter;
    }
}
