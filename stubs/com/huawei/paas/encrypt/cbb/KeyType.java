// Stand-in for the platform's key scope used by the redis client (outside code); same scopes and key
// files as com.huawei.bsp.encrypt.cbb.KeyType.
package com.huawei.paas.encrypt.cbb;

public enum KeyType {
    LOCAL,
    SHARE
}
