/*
 * Holds the outcome of a failed operation: a completion code, an error code and an error
 * description, each mapped to a required XML attribute of a "fault" element. marshal writes it as
 * XML through JAXB, unmarshal reads it back through SecurityUtil, and clone makes a field-by-field
 * copy.
 */
package com.huawei.uflight.tl1.tl1operation;

import com.huawei.uflight.util.SecurityUtil;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

import org.xml.sax.ContentHandler;

/**
 * 业务执行异常信息类
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "fault")
@XmlType(name = "fault", propOrder = {"completionCode", "errCode", "errDesc"})
public class Fault implements Serializable, Cloneable {
    private static final long serialVersionUID = 1303621888044354178L;
    // A primitive int, so when it is never set it is marshalled as 0 rather than left out.
    @XmlAttribute(name = "completionCode", required = true)
    private int completionCode;
    @XmlAttribute(name = "errCode", required = true)
    private String errCode;
    @XmlAttribute(name = "errDesc", required = true)
    private String errDesc;

    /**
     * 异常编码
     * 
     * @return 异常编码
     */
    public String getErrCode() {
        return errCode;
    }

    /**
     * 异常描述信息
     * 
     * @return 异常描述信息
     */
    public String getErrDesc() {
        return errDesc;
    }

    /**
     * Method isValid.
     * 
     * @return always true
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(Writer out) throws JAXBException {
        // A new JAXBContext is built on every call. The marshaller keeps its default properties,
        // so the output is not indented.
        JAXBContext context = JAXBContext.newInstance(Fault.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(ContentHandler handler) throws IOException, JAXBException {
        JAXBContext context = JAXBContext.newInstance(Fault.class);
        Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, handler);
    }

    /**
     * 设置异常编码
     * 
     * @param errCode 异常编码
     */
    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    /**
     * 设置异常描述
     * 
     * @param errDesc 异常描述
     */
    public void setErrDesc(String errDesc) {
        this.errDesc = errDesc;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled Fault
     */
    public static Fault unmarshal(Reader reader) throws JAXBException {
        // Parsing is handed to SecurityUtil.unmarshal, and the cast expects a Fault back for the
        // Fault class.
        return (Fault) SecurityUtil.unmarshal(Fault.class, reader);
    }

    @Override
    public Object clone() {
        Fault cloneFault = null;
        try {
            // Object.clone copies all three fields. The two Strings are immutable, so sharing them
            // does not link the copy to the original.
            cloneFault = (Fault) super.clone();
        } catch (Exception e) {
            // Any exception is rethrown as an unchecked InternalError, so clone declares no
            // checked exception.
            throw new InternalError();
        }
        return cloneFault;
    }

    // No range check is made; the value is whatever was set or unmarshalled, and 0 by default.
    public int getCompletionCode() {
        return completionCode;
    }

    public void setCompletionCode(int completionCode) {
        this.completionCode = completionCode;
    }
}
