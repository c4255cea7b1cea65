/*
 * A trie node holding its URL fragment, a concurrent map of children keyed by fragment, and a leaf
 * flag that only AuthConfigTrieLeaf sets to true.
 */
package com.huawei.cloudsop.common.tokenhelper.model;

import java.util.concurrent.ConcurrentHashMap;

public class AuthConfigTrieNode {
    String uriFragment;

    ConcurrentHashMap<String, AuthConfigTrieNode> children = new ConcurrentHashMap<String, AuthConfigTrieNode>();

    boolean isLeaf;

    public AuthConfigTrieNode() {
    }

    public AuthConfigTrieNode(String urlFragment) {
        this.uriFragment = urlFragment;
    }

    String getUriFragment() {
        return uriFragment;
    }

}
