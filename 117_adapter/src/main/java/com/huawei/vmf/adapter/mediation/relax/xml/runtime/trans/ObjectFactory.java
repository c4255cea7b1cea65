package com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the
 * generated package. <p>An ObjectFactory allows you to programatically construct new instances of the Java
 * representation for XML content. The Java representation of XML content can consist of schema derived interfaces and
 * classes representing the binding of schema type definitions, element declarations and model groups.  Factory methods
 * for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Empty namespace, matching the unqualified item element inside schemaType.
     */
    private final static QName _SchemaTypeItem_QNAME = new QName("", "item");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     * com.huawei.vmf.adapter.mediation.relax.xml.runtime.trans
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MoType }
     *
     */
    public MoType createMoType() {
        return new MoType();
    }

    /**
     * Create an instance of {@link SchemaType }
     *
     */
    public SchemaType createSchemaType() {
        return new SchemaType();
    }

    /**
     * Create an instance of {@link Feature }
     *
     */
    public Feature createFeature() {
        return new Feature();
    }

    /**
     * Each create method only calls the no-argument constructor; lists and attributes start null.
     */
    public ComponentType createComponentType() {
        return new ComponentType();
    }

    public MotypeType createMotypeType() {
        return new MotypeType();
    }
    public PropertyType createPropertyType() {
        return new PropertyType();
    }
    public CompositeType createCompositeType() {
        return new CompositeType();
    }
    public PrefixType createPrefixType() {
        return new PrefixType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     *
     */
    @XmlElementDecl(namespace = "", name = "item", scope = SchemaType.class)
    public JAXBElement<String> createSchemaTypeItem(String value) {
        // The value is passed as given; a null value gives an element wrapper holding nil content.
        return new JAXBElement<String>(_SchemaTypeItem_QNAME, String.class, SchemaType.class, value);
    }


}
