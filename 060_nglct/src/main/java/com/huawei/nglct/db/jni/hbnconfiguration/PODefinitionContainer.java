/*
 * Registry the parser fills; it stores and looks up class and collection definitions by name.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

interface PODefinitionContainer {

	IPOClass findPO(String poName) throws Exception;

    void addCollection(IPOCollection collection);

    IPOCollection findCollection(String pcname);

    void addPO(IPOClass subClz);

    boolean containsPO(String name);

}
