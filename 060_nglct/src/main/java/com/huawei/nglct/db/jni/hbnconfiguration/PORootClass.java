/*
 * Mutable definition of a top-level mapped class that owns its key; the parser creates it empty
 * and fills it through the package-private setters before registering it.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

import java.util.List;
import java.util.Map;

class PORootClass implements IPOClass {

    private String name;

    private IPOKey key;

    /**
     * A root is its own parent, so a walk up getParent can stop where the result equals the
     * current object; getParent is final, so subclasses cannot change this.
     */
    private final IPOClass parent = this;

    private List<String> collections = null;

    private Map<String, IPOMemberProperty> properties;

    PORootClass() {
        super();
    }

    @Override
    public IPOKey getKey() {
        return this.key;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public final IPOClass getParent() {
        return this.parent;
    }

    @Override
    public List<String> getCollections() {
        return this.collections;
    }

    @Override
    public IPOMemberProperty getProperty(String name) {
        // setProperties must have been called first, since until then the map is null.
        return this.properties.get(name);
    }

    @Override
    public Map<String, IPOMemberProperty> getProperties() {
        return this.properties;
    }

    void setName(String name) {
        this.name = name;
    }

    void setKey(IPOKey key) {
        this.key = key;
    }

    void setCollections(List<String> collections) {
        this.collections = collections;
    }

    void setProperties(Map<String, IPOMemberProperty> properties) {
        this.properties = properties;
    }

    @Override
    public String toString() {
        // Shows only the key and the name; collections and properties are left out.
        StringBuilder builder = new StringBuilder();
        builder.append("PORootClass [");

        builder.append("key=");
        builder.append(this.key);
        builder.append(", name=");
        builder.append(this.name);

        builder.append("]");
        return builder.toString();
    }

}
