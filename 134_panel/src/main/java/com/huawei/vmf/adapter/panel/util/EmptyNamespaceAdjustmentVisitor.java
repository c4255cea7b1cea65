/*
 * A dom4j visitor that, for each element it visits, removes the element's current namespace and
 * renames it with the same local name in the namespace given to the constructor.
 */
package com.huawei.vmf.adapter.panel.util;

import org.dom4j.Element;
import org.dom4j.Namespace;
import org.dom4j.QName;
import org.dom4j.VisitorSupport;

/**
 * Moves every visited element into the given namespace.
 * 
 */
public class EmptyNamespaceAdjustmentVisitor extends VisitorSupport {

	private Namespace namespace;

	public void visit(Element node) {
		node.remove(node.getNamespace());
		node.setQName(QName.get(node.getName(), namespace));
	}

	public EmptyNamespaceAdjustmentVisitor(Namespace namespace) {
		super();
		this.namespace = namespace;
	}
}
