/*
 * Runs a path expression by parsing it into steps and applying each step to the result of the
 * previous one, starting at the given node.
 */
package com.huawei.u2020.u2020ipcommon.cbb.jsonpath.support;

public final class Engine {

    private Engine() {}

    public static Node execute(String jsonPath, Node root) {
        Node node = root;
        for (Path path : PathBuilder.parse(jsonPath)) {
            node = path.select(node);
            // Stops at the first step that selects nothing, so later steps never receive null.
            if (node == null) {
                return null;
            }
        }
        return node;
    }

}
