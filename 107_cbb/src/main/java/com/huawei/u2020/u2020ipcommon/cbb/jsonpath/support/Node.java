/*
 * Pairs a value with the node it was reached from; path steps create new nodes instead of
 * modifying existing ones. The parent links let RootPath climb back to the starting value.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public class Node {

    private final Node parent;

    private final Object value;

    public Node(Object value) {
        this(value, null);
    }

    public Node(Object value, Node parent) {
        super();
        this.parent = parent;
        this.value = value;
    }

    private static Object getValueFromMap(String key, Object object) {
        if (object instanceof Map) {
            return ((Map<?, ?>) object).get(key);
        }
        return null;
    }

    private static Node getRoot(Node node) {
        Node current = node;
        while (current.getParent() != null) {
            current = current.getParent();
        }
        return current;
    }

    public Node getChild(String key) {
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            Object object = map.get(key);
            // A missing key and a key mapped to null are both treated as absent.
            if (object != null) {
                return new Node(object, this);
            }
        }

        // A map that lacks the key skips this branch, because a Map is not a Collection, and ends
        // with null.
        if (value instanceof Collection) {
            // On a collection, the name is looked up in each element that is a map, and non-null
            // results are collected: [{"a":1},{"b":2},"x"] with "a" gives [1].
            Collection<Object> children = new ArrayList<>();
            for (Object el : (Collection<?>) value) {
                Object object = getValueFromMap(key, el);
                if (object != null) {
                    children.add(object);
                }
            }
            // Returns an empty-collection node rather than null when nothing matched, so
            // evaluation continues. The parent is this node's parent, matching the elements
            // FilterPath creates.
            return new Node(children, this.getParent());
        }

        return null;
    }

    public Node getRoot() {
        return getRoot(this);
    }

    public Node getParent() {
        return parent;
    }

    public Object getValue() {
        return value;
    }

}
