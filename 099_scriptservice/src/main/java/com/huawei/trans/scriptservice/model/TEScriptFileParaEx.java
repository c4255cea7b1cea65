/*
 * A stateless, empty type; TEScriptFileImpl only stores and returns an instance.
 */
package com.huawei.trans.scriptservice.model;

public class TEScriptFileParaEx {

    public TEScriptFileParaEx() {
        super();
    }

}
