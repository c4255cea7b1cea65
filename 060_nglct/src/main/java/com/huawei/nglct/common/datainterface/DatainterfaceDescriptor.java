/*
 * Tells the Castor XML framework how to map Datainterface to and from a datainterface element. The
 * constructor registers one single-valued element field descriptor for each part, in the sequence
 * function-params, page-params, bussiness-params, error-message. Each descriptor has a handler
 * that reads and writes its part through Datainterface's getters and setters and creates an empty
 * part when one is unmarshalled. The remaining getters report no namespace, no identity, no parent
 * descriptor, and this object as the class validator.
 */
package com.huawei.nglct.common.datainterface;

import org.exolab.castor.mapping.AccessMode;
import org.exolab.castor.mapping.ClassDescriptor;
import org.exolab.castor.mapping.FieldDescriptor;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.TypeValidator;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class DatainterfaceDescriptor extends XMLClassDescriptorImpl {
    /**
     * Neither field is ever assigned, so both namespace values stay null and the element is mapped
     * without a namespace.
     */
    private String nsPrefix;
    private String nsURI;
    private String xmlName = "datainterface";
    /**
     * Never assigned, so getIdentity returns null.
     */
    private XMLFieldDescriptor identity;

    public DatainterfaceDescriptor() {
        // The sequence compositor makes Castor expect the child elements in the order the field
        // descriptors are added below.
        setCompositorAsSequence();
        XMLFieldDescriptorImpl desc = null;
        XMLFieldHandler handler = null;
        FieldValidator fieldValidator = null;
        desc = new XMLFieldDescriptorImpl(FunctionParams.class, "_functionParams", "function-params", NodeType.Element);
        // Castor calls getValue when marshalling. When unmarshalling, it calls newInstance to
        // create the child before filling it from XML, then setValue to store it on the parent.
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                return ((Datainterface) object).getFunctionParams();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((Datainterface) object).setFunctionParams((FunctionParams) value);
                } catch (Exception ex) {
                    // Any failure in the setter, including a ClassCastException for a value of the
                    // wrong type, becomes an IllegalStateException that carries only the original
                    // exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return new FunctionParams();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        desc = new XMLFieldDescriptorImpl(PageParams.class, "_pageParams", "page-params", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                return ((Datainterface) object).getPageParams();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((Datainterface) object).setPageParams((PageParams) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return new PageParams();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // The validator is attached after addFieldDescriptor, which still takes effect because
        // desc is the same object that was added. function-params gets no such validator.
        fieldValidator = new FieldValidator();
        desc.setValidator(fieldValidator);
        desc = new XMLFieldDescriptorImpl(BussinessParams.class, "_bussinessParams", "bussiness-params", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                return ((Datainterface) object).getBussinessParams();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((Datainterface) object).setBussinessParams((BussinessParams) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return new BussinessParams();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        desc.setValidator(fieldValidator);
        desc = new XMLFieldDescriptorImpl(ErrorMessage.class, "_errorMessage", "error-message", NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                return ((Datainterface) object).getErrorMessage();
            }

            // Unmarshalling an error-message goes through setErrorMessage, so a code other than
            // "0" is reported to the tracker at this point.
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    ((Datainterface) object).setErrorMessage((ErrorMessage) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return new ErrorMessage();
            }
        };
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        fieldValidator = new FieldValidator();
        desc.setValidator(fieldValidator);
    }

    /**
     * Both this and getExtends return null, so no access mode is given and Datainterface has no
     * parent class descriptor.
     */
    public AccessMode getAccessMode() {
        return null;
    }

    public ClassDescriptor getExtends() {
        return null;
    }

    public FieldDescriptor getIdentity() {
        return this.identity;
    }

    public Class getJavaClass() {
        return Datainterface.class;
    }

    public String getNameSpacePrefix() {
        return this.nsPrefix;
    }

    public String getNameSpaceURI() {
        return this.nsURI;
    }

    /**
     * Returns this descriptor, which as an XMLClassDescriptorImpl is itself a TypeValidator, so
     * validating a Datainterface uses the field validators registered in the constructor.
     */
    public TypeValidator getValidator() {
        return this;
    }

    public String getXMLName() {
        return this.xmlName;
    }
}
