/*
 * Read-only view of a mapped persistent class: key, name, parent, collection names and properties.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

import java.util.List;
import java.util.Map;

public interface IPOClass {

    IPOKey getKey();

    String getName();

    IPOClass getParent();

    List<String> getCollections();

    IPOMemberProperty getProperty(String name);

    Map<String, IPOMemberProperty> getProperties();

}
