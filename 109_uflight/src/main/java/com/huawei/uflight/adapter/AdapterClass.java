/*
 * Binds an AdapterClass XML element with a required ClassName attribute and an optional
 * supported_by child. It also decides whether the class applies to a given NE version and board
 * type. isSupportNEAndBoard hands the version range check and the board-type list parsing to
 * Supported_by and combines their answers.
 */
package com.huawei.uflight.adapter;

import com.huawei.uflight.util.SecurityUtil;

import java.io.Serializable;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "supportedBy" })
@XmlRootElement(name = "AdapterClass")
public class AdapterClass implements Serializable {

    private static final long serialVersionUID = 3741849218631208558L;

    // Null when the XML has no supported_by child, which isSupportNEAndBoard treats as no
    // restriction.
    @XmlElement(name = "supported_by")
    protected Supported_by supportedBy;

    @XmlAttribute(name = "ClassName", required = true)
    protected String className;

    public Supported_by getSupported_by() {
        return supportedBy;
    }

    public boolean isValid() {
        return true;
    }

    public void marshal(java.io.Writer out) throws javax.xml.bind.JAXBException {
        javax.xml.bind.JAXBContext jaxbContext;
        jaxbContext = javax.xml.bind.JAXBContext.newInstance(com.huawei.uflight.adapter.AdapterClass.class);

        javax.xml.bind.Marshaller m = jaxbContext.createMarshaller();
        m.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws javax.xml.bind.JAXBException {
        javax.xml.bind.JAXBContext jaxbContext;
        jaxbContext = javax.xml.bind.JAXBContext.newInstance(com.huawei.uflight.adapter.AdapterClass.class);

        javax.xml.bind.Marshaller m = jaxbContext.createMarshaller();
        m.marshal(this, handler);
    }

    public void setSupported_by(Supported_by supported_by) {
        this.supportedBy = supported_by;
    }

    public static AdapterClass unmarshal(java.io.Reader reader) throws javax.xml.bind.JAXBException {
        return (AdapterClass) SecurityUtil.unmarshal(AdapterClass.class, reader);
    }

    // The checks run in this order: no constraints gives true; a version outside the range gives
    // false; bdType 0 gives true; otherwise the result is list membership. Board types are parsed
    // before the zero check, so a malformed bdType attribute throws even for 0. For example, with
    // bdType "[3,5]" and no neVersion, 5 and 0 give true and 4 gives false.
    public boolean isSupportNEAndBoard(String neVersion, int bdType) {
        if (null == supportedBy) {
            return true;
        }

        if (!supportedBy.isSupportNEVer(neVersion)) {
            return false;
        }

        List<Integer> supportBdType = supportedBy.getSupportBdType();
        if (0 == bdType) {
            return true;
        }
        // bdType is autoboxed, so contains compares Integer values with equals.
        if (supportBdType.contains(bdType)) {
            return true;
        }
        return false;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

}
