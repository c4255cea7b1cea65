package com.huawei.vmf.adapter.mediation.relax.xml.config.mapping;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * <complexType>
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <attribute name="field" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="xpath" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="compositeType" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="prefixXpath" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="prefixValue" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="isKey" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       <attribute name="isSplit" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       <attribute name="isNeedSync" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       <attribute name="isQasnConfigDev" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       <attribute name="isEmptyType" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       <attribute name="syncFilterValue" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="validation" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "attr")
public class Attr {

    /**
     * field and xpath are marked required; every other attribute is optional and stays null when
     * absent. The boolean flags use Boolean rather than boolean so that an absent attribute (null)
     * can be told apart from false.
     */
    @XmlAttribute(required = true)
    protected String field;
    @XmlAttribute(required = true)
    protected String xpath;
    @XmlAttribute
    protected String compositeType;
    @XmlAttribute
    protected String prefixXpath;
    @XmlAttribute
    protected String prefixValue;
    @XmlAttribute
    protected Boolean isKey;
    @XmlAttribute
    protected Boolean isSplit;
    @XmlAttribute
    protected Boolean isNeedSync;
    @XmlAttribute
    protected Boolean isQasnConfigDev;
    @XmlAttribute
    protected Boolean isEmptyType;
    @XmlAttribute
    protected String syncFilterValue;
    @XmlAttribute
    protected Boolean validation;

    /**
     * Gets the value of the isKey property.
     * 
     * @return possible object is {@link Boolean }
     */
    public Boolean isIsKey() {
        // The is-prefixed getters return a Boolean that may be null. Unboxing the result directly,
        // for example in an if condition, throws NullPointerException when the attribute was
        // omitted.
        return isKey;
    }

    /**
     * Gets the value of the isSplit property.
     * 
     * @return possible object is {@link Boolean }
     */
    public Boolean isIsSplit() {
        // This is null when isSplit is absent, so treat null as unset rather than false.
        return isSplit;
    }

    /**
     * Gets the value of the isNeedSync property.
     * 
     * @return possible object is {@link Boolean }
     */
    public Boolean isIsNeedSync() {
        // This is null when isNeedSync is absent. Callers must handle null before unboxing.
        return isNeedSync;
    }

    /**
     * Gets the value of the isQasnConfigDev property.
     * 
     * @return possible object is {@link Boolean }
     */
    public Boolean isIsQasnConfigDev() {
        // This is null when isQasnConfigDev is absent. Unboxing it directly throws.
        return isQasnConfigDev;
    }

    /**
     * These setters are not used during unmarshalling, because field access binds the fields
     * directly.
     */
    public void setField(String field) {
        this.field = field;
    }

    public void setXpath(String xpath) {
        this.xpath = xpath;
    }

    public void setCompositeType(String compositeType) {
        this.compositeType = compositeType;
    }

    public void setPrefixXpath(String prefixXpath) {
        this.prefixXpath = prefixXpath;
    }

    public void setPrefixValue(String prefixValue) {
        this.prefixValue = prefixValue;
    }

    public void setIsKey(Boolean isKey) {
        this.isKey = isKey;
    }

    public void setIsSplit(Boolean isSplit) {
        this.isSplit = isSplit;
    }

    public void setIsNeedSync(Boolean isNeedSync) {
        this.isNeedSync = isNeedSync;
    }

    public void setIsQasnConfigDev(Boolean isQasnConfigDev) {
        this.isQasnConfigDev = isQasnConfigDev;
    }

    public void setIsEmptyType(Boolean isEmptyType) {
        this.isEmptyType = isEmptyType;
    }

    public void setSyncFilterValue(String syncFilterValue) {
        this.syncFilterValue = syncFilterValue;
    }

    public void setValidation(Boolean validation) {
        this.validation = validation;
    }

    /**
     * Gets the value of the field property.
     * 
     * @return possible object is {@link String }
     */
    public String getField() {
        return field;
    }

    /**
     * Gets the value of the xpath property.
     * 
     * @return possible object is {@link String }
     */
    public String getXpath() {
        return xpath;
    }

    /**
     * Gets the value of the compositeType property.
     * 
     * @return possible object is {@link String }
     */
    public String getCompositeType() {
        return compositeType;
    }

    /**
     * Gets the value of the prefixXpath property.
     * 
     * @return possible object is {@link String }
     */
    public String getPrefixXpath() {
        return prefixXpath;
    }

    /**
     * Gets the value of the prefixValue property.
     * 
     * @return possible object is {@link String }
     */
    public String getPrefixValue() {
        return prefixValue;
    }

    /**
     * Gets the value of the isEmptyType property.
     * 
     * @return possible object is {@link Boolean }
     */
    public Boolean getIsEmptyType() {
        // This getter uses the get prefix, unlike isIsKey and similar, yet it also returns a
        // Boolean that can be null.
        return isEmptyType;
    }

    /**
     * Gets the value of the syncFilterValue property.
     * 
     * @return possible object is {@link String }
     */
    public String getSyncFilterValue() {
        return syncFilterValue;
    }

    /**
     * Gets the value of the validation property.
     * 
     * @return possible object is {@link Boolean }
     */
    public Boolean getValidation() {
        // This is null when the validation attribute was omitted.
        return validation;
    }

}
