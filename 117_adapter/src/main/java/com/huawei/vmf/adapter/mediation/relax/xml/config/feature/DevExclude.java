package com.huawei.vmf.adapter.mediation.relax.xml.config.feature;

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
 *       <attribute name="devType" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       <attribute name="devVer" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "devExclude")
public class DevExclude {

    /**
     * JAXB reads both attributes straight into the fields because access is FIELD, so the setters
     * are not used while unmarshalling. required = true only marks the schema; a document missing
     * the attribute can still leave the field null unless validation is on.
     */
    @XmlAttribute(required = true)
    protected String devType;
    @XmlAttribute(required = true)
    protected String devVer;

    /**
     * Gets the value of the devType property.
     * 
     * @return possible object is {@link String }
     */
    public String getDevType() {
        return devType;
    }

    /**
     * Gets the value of the devVer property.
     * 
     * @return possible object is {@link String }
     */
    public String getDevVer() {
        return devVer;
    }

    /**
     * This setter and setDevVer are not used by JAXB binding; they exist for code that builds the
     * object by hand.
     */
    public void setDevType(String devType) {
        this.devType = devType;
    }

    public void setDevVer(String devVer) {
        this.devVer = devVer;
    }

}
