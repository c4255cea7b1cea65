/*
 * Definition of a mapped subclass that borrows its key from its parent and falls back to the
 * parent for properties it does not hold itself. setParent and setProperties must be called before
 * the getters are used.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

import java.util.List;
import java.util.Map;

class POSubClass implements IPOClass{

    private String name = null;

    private IPOClass parent = null;

    private List<String> collections ;

    private Map<String, IPOMemberProperty> properties;

    POSubClass() {
        super();
    }

    @Override
    public IPOKey getKey() {
        // Delegates one level at a time; for a subclass whose parent is a root, the root's own key
        // field ends the chain.
        return this.getParent().getKey();
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public IPOClass getParent() {
        return this.parent;
    }

    @Override
    public List<String> getCollections() {
        return this.collections;
    }

    @Override
    public IPOMemberProperty getProperty(String name) {
        // The parser fills this map with a copy of the parent's properties, so the fallback finds
        // only entries the parent gained after that copy was made.
        IPOMemberProperty pro = this.properties.get(name);
        if (null == pro) {
            pro = getParent().getProperty(name);
        }
        return pro;
    }

    @Override
    public Map<String, IPOMemberProperty> getProperties() {
        return this.properties;
    }

    void setName(String name) {
        this.name = name;
    }

    void setParent(IPOClass parent) {
        this.parent = parent;
    }

    void setCollections(List<String> collections) {
        this.collections = collections;
    }

    void setProperties(Map<String, IPOMemberProperty> properties) {
        this.properties = properties;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("POSubClass [");
        builder.append("name=");
        builder.append(this.name);
        builder.append("]");
        return builder.toString();
    }

}
