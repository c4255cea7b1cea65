/*
 * A PropertyType that carries only identity and placement: a name, an XPath built from the
 * parent's path, a fixed namespace, the owning schema, a parent MO type and a child list. Its type
 * queries return fixed values, so it reports a plain string that occurs exactly once, with no
 * bounds, enumeration, default value or union members.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel.impl.yang;

import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.infomodel.AccessLevel;
import com.huawei.vmf.common.schemaprocessor.infomodel.BasicType;
import com.huawei.vmf.common.schemaprocessor.infomodel.KeyRef;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Schema;
import com.huawei.vmf.common.schemaprocessor.infomodel.SimpleType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YangPropertyType implements com.huawei.vmf.common.schemaprocessor.infomodel.PropertyType {
    /**
     * Set in the constructor as the parent XPath, a slash and the name, so "/R/a" with name "b"
     * gives "/R/a/b".
     */
    protected String xpath;

    protected String name;

    protected String namespace;

    /**
     * This class has no setter for it; getSchema returns null until a subclass or same-package
     * code assigns it.
     */
    protected Schema schema;

    protected MOType parentMOType;

    /**
     * Starts empty. getPropTypeList returns this same list, so callers that add to it change this
     * object.
     */
    protected List<PropertyType> propTypeList;

    public YangPropertyType(String pXPath, String name) {
        propTypeList = new ArrayList<PropertyType>();
        this.xpath = pXPath + "/" + name;
        this.name = name;
        // Every instance starts with the same namespace constant, wherever it sits in the schema.
        this.namespace = "http://www.huawei.com/netconf/vrp";
    }

    @Override
    public String getBaseTypeName() {
        return null;
    }

    @Override
    public List<String> getBaseTypeNames() {
        return null;
    }

    @Override
    public BasicType getBasicType() {
        return null;
    }

    @Override
    public String getDefaultValue() {
        return null;
    }

    @Override
    public List<Object> getEnumeration() {
        return null;
    }

    @Override
    public String getFixValue() {
        return null;
    }

    @Override
    public double getMaxInclusive() {
        return 0;
    }

    @Override
    public long getMaxLength() {
        return 0;
    }

    @Override
    public double getMinInclusive() {
        return 0;
    }

    @Override
    public long getMinLength() {
        return 0;
    }

    @Override
    public String getRegularExpression() {
        return null;
    }

    @Override
    public String getTypeName() {
        return null;
    }

    @Override
    public SimpleType getUnionMemberType(String unionMemberName) {
        return null;
    }

    @Override
    public Map<String, SimpleType> getUnionMemberTypes() {
        return null;
    }

    @Override
    public boolean isBoolean() {
        return false;
    }

    @Override
    public boolean isDate() {
        return false;
    }

    @Override
    public boolean isDateTime() {
        return false;
    }

    @Override
    public boolean isInteger() {
        return false;
    }

    @Override
    public boolean isNumber() {
        return false;
    }

    /**
     * The only type predicate here that returns true, so consumers handle the property as a
     * string.
     */
    @Override
    public boolean isString() {
        return true;
    }

    @Override
    public boolean isTime() {
        return false;
    }

    @Override
    public boolean isUnion() {
        return false;
    }

    @Override
    public boolean addKeyRef(KeyRef keyref) {
        return false;
    }

    @Override
    public boolean isValueReplace() {
        return false;
    }

    @Override
    public Object createSimpleCopy(Schema schema) {
        return null;
    }

    @Override
    public AccessLevel getAccessLevel() {
        return null;
    }

    @Override
    public Map<String, String> getAnnotation() {
        return null;
    }

    @Override
    public List<KeyRef> getKeyRefs() {
        return null;
    }

    /**
     * Together with getMinOccurs, this makes the property occur exactly once.
     */
    @Override
    public int getMaxOccurs() {
        return 1;
    }

    @Override
    public int getMinOccurs() {
        return 1;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getNamespace() {
        return this.namespace;
    }

    @Override
    public MOType getParent() {
        return parentMOType;
    }

    @Override
    public List<PropertyType> getPropTypeList() {
        return propTypeList;
    }

    @Override
    public PropertyType getPropType(String propXpath) {
        return null;
    }

    @Override
    public Schema getSchema() {
        return this.schema;
    }

    @Override
    public SchemaNode getSchemaNode() {
        return null;
    }

    @Override
    public String getXPath() {
        return xpath;
    }

    @Override
    public boolean isChoice() {
        return false;
    }

    @Override
    public boolean isMandatory() {
        return false;
    }

    @Override
    public boolean isOption() {
        return false;
    }

    @Override
    public boolean isSupportFilter() {
        return false;
    }

    @Override
    public void setKeyRefs(List<KeyRef> keyrefs) {

    }

    /**
     * Stores the owner that getParent returns; the parent's own member lists are not touched here.
     */
    @Override
    public void setParent(MOType parentMOType) {
        this.parentMOType = parentMOType;
    }

    @Override
    public Map<String, String> getValueReplaceMap() {
        return null;
    }
    
	@Override
	public boolean isPassword() {
		return false;
	}

	/**
	 * Both tooltip getters return empty strings rather than null, unlike the other string getters
	 * in this class.
	 */
	@Override
	public String getTooltipMaxValue() {

		return "";
	}

	@Override
	public String getTooltipMinValue() {

		return "";
	}

}
