/*
 * A trie keyed by slash-separated URL fragments, where each stored path ends in a leaf holding a
 * parsed auth expression. insert walks the fragments, creating intermediate nodes as needed, and
 * puts a leaf for the final fragment. The search methods split a request URL the same way and, at
 * each level, try the exact fragment, then "*", then "***". A node is accepted when one of its
 * children is a leaf. Child maps are ConcurrentHashMaps filled with putIfAbsent, so concurrent
 * inserts along the same path share one node.
 */
package com.huawei.cloudsop.common.tokenhelper.model;

import com.huawei.cloudsop.common.tokenhelper.exception.AuthServiceException;
import com.huawei.cloudsop.common.tokenhelper.expression.ast.BooleanExpression;
import com.huawei.cloudsop.common.tokenhelper.util.string.AuthStringUtil;

import java.util.Iterator;
import java.util.Map;

@SuppressWarnings("PMD")
public class AuthConfigTrie {
    /**
     * The root carries no fragment; the first fragment of every key, which is the HTTP method for
     * keys built from rights, sits in its children.
     */
    private AuthConfigTrieNode root = new AuthConfigTrieNode();

    /**
     * the method insert key,value as automation into trie tree
     *
     * @param url   string, contains url
     * @param right Right object, contains right expression
     * @throws AuthServiceException exception when the leaf expression is invalid
     */
    public void insert(String url, Right right) throws AuthServiceException {
        Map<String, AuthConfigTrieNode> children = root.children;
        String[] urlFragment = url.split("/");
        for (int i = 0; i < urlFragment.length; i++) {
            String fragment = urlFragment[i];
            // A literal "*" fragment ends insertion, so nothing from that fragment onward,
            // including the leaf, is stored.
            if (fragment.equals("*")) {
                return;
            }
            // Fragments that AuthStringUtil treats as parameter placeholders are stored under "*",
            // so any value in that position matches during search.
            if (AuthStringUtil.isUrlParamHolder(fragment)) {
                fragment = "*";
            }
            // The last fragment becomes a leaf that replaces any node already stored under that
            // key, together with that node's subtree.
            if (i == urlFragment.length - 1) {
                // 最后一级 作为leaf节点
                AuthConfigTrieLeaf leaf = new AuthConfigTrieLeaf(fragment, right);
                children.put(fragment, leaf);
                return;
            } else {
                AuthConfigTrieNode trieNode = children.get(fragment);
                if (trieNode == null) {
                    // 第一个遍历到此处的线程需要put进去
                    trieNode = new AuthConfigTrieNode(fragment);
                    // putIfAbsent returns the node another thread stored first. Reusing it keeps
                    // one subtree per fragment.
                    AuthConfigTrieNode tmpTrieNode = children.putIfAbsent(fragment, trieNode);
                    if (tmpTrieNode != null) {
                        // putIfAbsent时，可能会并发插入一个key，使用已经存在的节点
                        trieNode = tmpTrieNode;
                    }
                }
                // children的子节点children
                children = trieNode.children;
            }

        }
    }

    /**
     * Returns true when the matched node is itself a leaf or has a leaf child. For example,
     * "get/rest/tasks" finds node "tasks", whose leaf child was inserted from "get/rest/tasks/p1".
     */
    public boolean search(String url) {
        AuthConfigTrieNode trieNode = searchNode(url);
        return trieNode != null && (trieNode.isLeaf || searchLeafNode(url) != null);
    }

    /**
     * If several leaf children exist, the one returned depends on ConcurrentHashMap iteration
     * order.
     */
    public AuthConfigTrieLeaf searchLeafNode(String uri) {
        AuthConfigTrieNode trieNode = searchNode(uri);
        if (trieNode != null && trieNode.children != null) {
            Iterator<Map.Entry<String, AuthConfigTrieNode>> iterator = trieNode.children.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, AuthConfigTrieNode> child = iterator.next();
                if (child.getValue() != null && child.getValue().isLeaf) {
                    return (AuthConfigTrieLeaf) child.getValue();
                }
            }
        }
        return null;
    }

    public BooleanExpression searchAuthExpression(String uri) {
        AuthConfigTrieLeaf leafNode = searchLeafNode(uri);
        return leafNode == null ? null : leafNode.getBooleanExpression();
    }

    public AuthConfigTrieNode searchNode(String url) {
        // The URL must be split on "/" exactly as insert keys are, so a lookup key starts with the
        // lowercased method.
        String[] urlFragment = url.split("/");
        return recursiveSearch(root, urlFragment, 0);
    }

    private AuthConfigTrieNode recursiveSearch(AuthConfigTrieNode node, String[] fragments, int index) {
        // Running past the last fragment, or reaching a node with no child map (a leaf), ends that
        // branch with no match.
        if (node == null || fragments.length == index) {
            return null;
        }
        Map<String, AuthConfigTrieNode> children = node.children;
        if (children == null) {
            return null;
        }
        AuthConfigTrieNode nextNode = null;
        // Candidates are tried in priority order: the exact fragment, then the parameter wildcard
        // "*", then "***".
        String[] nodeUrls = {fragments[index], "*", "***"};
        for (String nodeurl : nodeUrls) {
            nextNode = children.get(nodeurl);
            if ("***".equals(nodeurl)) {
                // "***" is always tried last and returns its child directly, matching any
                // remaining suffix. The loop therefore always returns here if neither earlier
                // candidate led to a node with a leaf child, and the result is that child or null.
                return nextNode;
            }
            // For fragments before the last, the candidate must match the rest of the URL
            // recursively. At the last fragment the candidate child itself is checked.
            if (index < (fragments.length - 1)) {
                // 通配符匹配上（优先匹配固定路径）
                nextNode = recursiveSearch(nextNode, fragments, index + 1);
            }
            // 判断nextNode的children是否包含leaf节点,url比role多或少一级时，不是直接匹配情况，但可以匹配上
            // 例如 /{projectid}/banking/task 和/banking/task两个URL
            if (nextNode != null && nextNode.children != null) {
                // 查找nextNode.children中是否存在叶子节点
                Iterator<Map.Entry<String, AuthConfigTrieNode>> iterator = nextNode.children.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, AuthConfigTrieNode> child = iterator.next();
                    if (child.getValue() != null && child.getValue().isLeaf) {
                        // A node with at least one leaf child is accepted. Otherwise the next,
                        // less specific candidate is tried.
                        return nextNode;
                    }
                }
            }

        }

        return nextNode;

    }


}
