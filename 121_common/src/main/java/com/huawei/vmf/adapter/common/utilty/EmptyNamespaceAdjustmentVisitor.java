/*
 * A dom4j visitor that rebinds each element it visits to one given namespace and keeps the
 * element's local name.
 */
package com.huawei.vmf.adapter.common.utilty;

import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.VisitorSupport;

/**
 * Moves every visited element into the given namespace.
 */
public class EmptyNamespaceAdjustmentVisitor extends VisitorSupport
{
    private Namespace namespace;

    public EmptyNamespaceAdjustmentVisitor(Namespace namespace)
    {
        super();
        this.namespace = namespace;
    }

    @Override
    public void visit(Element node)
    {
        // Drops the element's old namespace node before its QName switches to the new namespace.
        node.remove(node.getNamespace());
        node.setQName(QName.get(node.getName(), namespace));
    }
}
