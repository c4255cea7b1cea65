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
@XmlRootElement(name = "relaxClassVersion")
public class RelaxClassVersion {

    /**
     * Field access binds this field directly to the XML attribute "fileName", so renaming it
     * changes the file format.
     */
    @XmlAttribute(required = true)
    protected String fileName;
    /**
     * "lastModifed" is spelled as in the XML attribute; a rename would break binding of existing
     * files.
     */
    @XmlAttribute(required = true)
    protected String lastModifed;

    /**
     * get fileName 属性的值。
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
