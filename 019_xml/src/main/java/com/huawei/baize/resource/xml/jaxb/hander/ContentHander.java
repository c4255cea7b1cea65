/*
 * JAXB DomHandler that, during unmarshalling, builds the captured element into a dom4j
 * DocumentResult and hands it back as XML text.
 */
package com.huawei.baize.resource.xml.jaxb.hander;

import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.annotation.DomHandler;
import javax.xml.transform.Source;

import org.dom4j.io.DocumentResult;

public class ContentHander implements DomHandler<String, DocumentResult> {

    @Override
    public DocumentResult createUnmarshaller(ValidationEventHandler errorHandler) {
        return new DocumentResult();
    }

    @Override
    public String getElement(DocumentResult rt) {
        // Serializes the root, which is the captured element itself, with its own tags.
        return rt.getDocument().getRootElement().asXML();
    }

    @Override
    public Source marshal(String n, ValidationEventHandler errorHandler) {
        return null;
    }

}
