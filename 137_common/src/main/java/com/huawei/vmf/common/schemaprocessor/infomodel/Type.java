/*
 * Common contract for schema types: each links to its Schema, SchemaNode and parent MOType and
 * exposes access level, naming, occurrence bounds, key references, annotations and property types.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;

import java.util.List;
import java.util.Map;

public interface Type {
    public Schema getSchema();

    public SchemaNode getSchemaNode();

    public MOType getParent();

    public AccessLevel getAccessLevel();

    public String getName();

    public String getNamespace();

    public List<KeyRef> getKeyRefs();

    public int getMaxOccurs();

    public int getMinOccurs();

    public String getXPath();

    public boolean isChoice();

    public boolean isMandatory();

    public boolean isSupportFilter();

    /**
     * The only mutators are setParent, setKeyRefs and addKeyRef, which reports its outcome as a
     * boolean.
     */
    public void setParent(MOType moType);

    public void setKeyRefs(List<KeyRef> keyRefs);

    public boolean addKeyRef(KeyRef keyRef);

    public Map<String, String> getAnnotation();

    public List<PropertyType> getPropTypeList();

    public PropertyType getPropType(String name);
    
    /**
     * Returns Object, so callers must cast the copy.
     */
    public Object createSimpleCopy(Schema parentSchema);
    
    public boolean isOption();
    
    public Map<String, String> getValueReplaceMap();

}
