// Stand-in for the platform's key scope (outside code): LOCAL keys belong to this node, SHARE keys
// are meant to be copied to every node; each scope has its own key files (see CipherManager).
package com.huawei.bsp.encrypt.cbb;

public enum KeyType {
    LOCAL,
    SHARE
}
