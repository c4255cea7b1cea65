/*
 * Generates XSD schema files from JAXB-annotated classes, either one file for all classes or one
 * file per class named after its simple name. Each public method first stores a new resolver in
 * the shared static field. generalXSDFile then builds a JAXBContext and writes the schema through
 * that resolver, so the assignment must come before the call.
 */
package com.huawei.baize.resource.xml.jaxb;

import java.io.IOException;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * java对象转XSD
 *
 */
final class XSDGeneral {
    private static final Logger log = LoggerFactory.getLogger(XSDGeneral.class);

    private static XSDSchemaOutputResolver resolver;

    private XSDGeneral() {
    }

    /**
     * 根据传过来的类生成相同的xsd
     *
     * @param xsdBuilder XSDBuilder
     */
    public static void createXSD(XSDBuilder xsdBuilder) {
        resolver = new XSDSchemaOutputResolver(xsdBuilder.getPath(), xsdBuilder.getFileName() + ".xsd");
        generalXSDFile(xsdBuilder.getCls().toArray(new Class[0]));
    }

    /**
     * 根据传过来的多个类生成多个xsd
     *
     * @param xsdBuilder XSDBuilder
     */
    public static void createBatchXSD(XSDBuilder xsdBuilder) {
        List<Class<?>> cls = xsdBuilder.getCls();
        for (Class<?> cl : cls) {
            resolver = new XSDSchemaOutputResolver(xsdBuilder.getPath(), cl.getSimpleName() + ".xsd");
            generalXSDFile(cl);
        }
    }

    private static void generalXSDFile(Class<?>... cls) {
        JAXBContext context;
        try {
            context = JAXBContext.newInstance(cls);
            context.generateSchema(resolver);
        } catch (JAXBException | IOException e) {
            // Failures are logged and not rethrown, so callers return normally.
            log.error("exception");
        }
    }
}
