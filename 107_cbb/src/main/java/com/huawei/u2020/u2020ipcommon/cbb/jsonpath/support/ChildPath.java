/*
 * Path step that selects the member with a fixed name from the current node, delegating to
 * Node.getChild.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

import java.util.Locale;

public class ChildPath implements Path {
    private final String name;

    public ChildPath(String name) {
        super();
        // Restores the dots that JsonPathUtil.josnKeyEscape replaced with '\0'.
        this.name = name.indexOf('\0') >= 0 ? name.replace('\0', '.') : name;
    }

    @Override
    public Node select(Node node) {
        return node.getChild(name);
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%s[%s]", getClass().getName(), name);
    }
}
