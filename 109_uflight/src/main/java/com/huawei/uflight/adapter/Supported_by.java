/*
 * Binds a supported_by element whose optional bdType and neVersion attributes are raw strings.
 * They are parsed on demand for AdapterClass.isSupportNEAndBoard. Both parsers drop the first and
 * last characters and split the rest on commas.
 */
package com.huawei.uflight.adapter;

import com.huawei.uflight.util.SecurityUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "supported_by")
public class Supported_by implements Serializable {

    private static final long serialVersionUID = 6857461768139845890L;

    @XmlAttribute(name = "bdType")
    protected String bdType;

    @XmlAttribute(name = "neVersion")
    protected String neVersion;

    public boolean isValid() {
        return true;
    }

    public void marshal(java.io.Writer out) throws javax.xml.bind.JAXBException {
        javax.xml.bind.JAXBContext jaxbContext;
        jaxbContext = javax.xml.bind.JAXBContext.newInstance(Supported_by.class);

        javax.xml.bind.Marshaller m = jaxbContext.createMarshaller();
        m.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws javax.xml.bind.JAXBException {
        javax.xml.bind.JAXBContext jaxbContext;
        jaxbContext = javax.xml.bind.JAXBContext.newInstance(Supported_by.class);

        javax.xml.bind.Marshaller m = jaxbContext.createMarshaller();
        m.marshal(this, handler);
    }

    public static Supported_by unmarshal(java.io.Reader reader) throws javax.xml.bind.JAXBException {
        return (Supported_by) SecurityUtil.unmarshal(Supported_by.class, reader);
    }

    /**
     * A null attribute yields an empty list. Otherwise, for example, "[1, 2,3]" becomes "1, 2,3",
     * splits into "1", " 2" and "3", and parses after trimming to 1, 2, 3. A non-numeric part
     * throws NumberFormatException, and a value shorter than two characters makes substring throw.
     */
    protected List<Integer> getSupportBdType() {
        if (null == bdType) {
            return new ArrayList<Integer>();
        }
        String[] bdTypeStr = bdType.substring(1, bdType.length() - 1).split(",");
        List<Integer> bdTypeList = new ArrayList<Integer>(bdTypeStr.length);
        int size = bdTypeStr.length;
        for (int i = 0; i < size; i++) {
            bdTypeList.add(Integer.parseInt(bdTypeStr[i].trim()));
        }
        return bdTypeList;
    }

    /**
     * A null attribute accepts every version. Otherwise the first two comma-separated parts are
     * the inclusive lower and upper bounds, compared lexicographically without trimming. With
     * "[V1,V3]", "V2" passes and "V4" fails, and "V10" also passes because it sorts below "V3".
     * Fewer than two parts throws ArrayIndexOutOfBoundsException, and a null neVer throws
     * NullPointerException.
     */
    protected boolean isSupportNEVer(String neVer) {
        if (null == neVersion) {
            return true;
        }
        String tmpVer = neVersion.substring(1, neVersion.length() - 1);
        String[] allSptVerList = tmpVer.split(",");
        String minVer = allSptVerList[0];
        String maxVer = allSptVerList[1];
        if (neVer.compareTo(minVer) >= 0 && neVer.compareTo(maxVer) <= 0) {
            return true;
        }
        return false;
    }

    public String getBdType() {
        return bdType;
    }

    public String getNeVersion() {
        return neVersion;
    }

    public void setBdType(String bdType) {
        this.bdType = bdType;
    }

    public void setNeVersion(String neVersion) {
        this.neVersion = neVersion;
    }

}
