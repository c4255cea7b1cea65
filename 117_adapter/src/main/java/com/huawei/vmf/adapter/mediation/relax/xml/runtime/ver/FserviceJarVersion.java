package com.huawei.vmf.adapter.mediation.relax.xml.runtime.ver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java 类 anonymous complex type 的分解。
 * 
 * <p>
 * anonymous complex type内包含的预期内容模式的规范： 
 * <br/>
 * <pre>
 *  &lt;complexType&gt;
 *    &lt;complexContent&gt;
 *      &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *         &lt;attribute name="fileName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *         &lt;attribute name="lastModifed" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;/restriction&gt;
 *     &lt;/complexContent&gt;
 *   &lt;/complexType&gt;
 *  </pre>
 * <br/>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "fserviceJarVersion")
public class FserviceJarVersion {

    /**
     * Field access means JAXB reads and writes this field directly, so the accessors are bypassed
     * during marshalling; renaming the field changes the XML attribute name.
     */
    @XmlAttribute(required = true)
    protected String fileName;
    /**
     * The attribute name keeps the spelling "lastModifed" as the XML uses it; correcting the
     * spelling would stop existing files from binding to this field.
     */
    @XmlAttribute(required = true)
    protected String lastModifed;

    /**
     * 获取fileName属性的值。
     * 
     * @return
     *     possible object is {@link String }
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * 获取lastModifed属性的值。
     * 
     * @return
     *     possible object is {@link String }
     */
    public String getLastModifed() {
        return lastModifed;
    }

    /**
     * 设置fileName属性的值。
     * 
     * @param value
     *     allowed object is {@link String }
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * 设置lastModifed属性的值。
     * 
     * @param value
     *     allowed object is {@link String }
     */
    public void setLastModifed(String value) {
        this.lastModifed = value;
    }

}
