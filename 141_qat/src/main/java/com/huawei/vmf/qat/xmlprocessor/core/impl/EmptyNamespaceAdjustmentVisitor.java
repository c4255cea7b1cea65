/*
 * Moves each element it visits into one given namespace: the element's current namespace is
 * removed and its name rebuilt with the same local name in the supplied namespace.
 */
package com.huawei.vmf.qat.xmlprocessor.core.impl;

import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.VisitorSupport;

public class EmptyNamespaceAdjustmentVisitor extends VisitorSupport
{
    private Namespace namespace;

    public void visit(Element node)
    {
        node.remove(node.getNamespace());
        node.setQName(QName.get(node.getName(), this.namespace));
    }

    public EmptyNamespaceAdjustmentVisitor(Namespace namespace)
    {
        super();
        this.namespace = namespace;
    }

}
