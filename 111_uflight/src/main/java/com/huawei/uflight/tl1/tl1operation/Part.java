/*
 * Describes one named parameter as a set of XML attributes on a part element. JAXB reads and
 * writes these attributes through the annotated setters and matching getters, because access is by
 * property, not by field. Besides name and value, a part carries a type, a parameter type, a
 * prefix, a conversion rule, a default and an encryption flag. Setting the default also sets the
 * value, and clone gives a shallow copy.
 */
package com.huawei.uflight.tl1.tl1operation;

import com.huawei.uflight.tl1.tl1operation.types.ParamType;
import com.huawei.uflight.tl1.tl1operation.types.PartType;
import com.huawei.uflight.util.SecurityUtil;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlType(name = "part")
@XmlRootElement(name = "part")
public class Part implements Cloneable {
    // 参数名
    protected String _name;

    // 参数的值
    protected String _value;

    // 参数的类型
    protected PartType _type;

    // 参数在TL1命令中的类型
    protected ParamType _paramType;

    // 参数的前缀，比如说：尖括号等
    private String _prefix;

    // 转换规则
    private String _convert;
    
    /**
     * Stays null unless a default attribute or setDefault supplies one.
     */
    private String _default;

    /**
     * False unless an isEncrypt attribute or setEncryptflag sets it.
     */
    private boolean _isEncrypt = false;

    /**
     * JAXB pairs this setter with getName for the name attribute; the same pairing applies to each
     * annotated setter below.
     */
    @XmlAttribute(name = "name")
    public void setName(final String name) {
        this._name = name;
    }

    public String getName() {
        return this._name;
    }

    @XmlAttribute(name = "value")
    public void setValue(final String value) {
        this._value = value;
    }

    public String getValue() {
        return this._value;
    }

    @XmlAttribute(name = "type")
    public void setType(final PartType type) {
        this._type = type;
    }

    public PartType getType() {
        return this._type;
    }

    @XmlAttribute(name = "paramType")
    public void setParamType(final ParamType paramType) {
        this._paramType = paramType;
    }

    public ParamType getParamType() {
        return this._paramType;
    }

    @XmlAttribute(name = "prefix")
    public void setPrefix(final String prefix) {
        this._prefix = prefix;
    }

    public String getPrefix() {
        return this._prefix;
    }

    @XmlAttribute(name = "convert")
    public void setConvert(final String convert) {
        this._convert = convert;
    }

    public String getConvert() {
        return this._convert;
    }

    @XmlAttribute(name = "default")
    public void setDefault(final String _default) {
        this._default = _default;
        // Overwrites any value already set, so setValue must come after setDefault for an explicit
        // value to survive; for example setValue("5") then setDefault("0") leaves the value at
        // "0".
        this._value = _default;
    }

    public String getDefault() {
        return this._default;
    }
    
    /**
     * The XML attribute is isEncrypt, while the accessor pair in code is setEncryptflag and
     * getEncryptflag.
     */
    @XmlAttribute(name = "isEncrypt")
    public void setEncryptflag(boolean isEncryptTransmit) {
        this._isEncrypt = isEncryptTransmit;
    }

    public boolean getEncryptflag() {
        return this._isEncrypt;
    }

    /**
     * Method isValid.
     * 
     * @return boolean
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws javax.xml.bind.JAXBException
     *             when marshalling fails
     */
    public void marshal(final java.io.Writer out) throws javax.xml.bind.JAXBException {
        // Builds a new JAXBContext on each call and writes a part element that holds only
        // attributes.
        javax.xml.bind.JAXBContext context = javax.xml.bind.JAXBContext.newInstance(Part.class);
        javax.xml.bind.Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException
     *             if an IOException occurs during marshaling
     * @throws javax.xml.bind.JAXBException
     *             when marshalling fails
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, javax.xml.bind.JAXBException {
        javax.xml.bind.JAXBContext context = javax.xml.bind.JAXBContext.newInstance(Part.class);
        javax.xml.bind.Marshaller marshaller = context.createMarshaller();
        marshaller.marshal(this, handler);
    }

    /**
     * Parsing is delegated to SecurityUtil.unmarshal with Part as the target class.
     */
    public static Part unmarshal(final java.io.Reader reader) throws javax.xml.bind.JAXBException {
        Part m = (Part) SecurityUtil.unmarshal(com.huawei.uflight.tl1.tl1operation.Part.class, reader);
        return m;
    }

    @Override
    public Object clone() {
        Part clonePart = null;

        try {
            // super.clone is the whole copy: every field is copied as is, so the copy shares the
            // String values and the type objects with this part.
            clonePart = (Part) super.clone();

            return clonePart;
        } catch (Exception e) {
            // Any exception from cloning is reported as InternalError, dropping the cause.
            throw new InternalError();
        }
    }
}
