/*
 * Holds a list of dom4j root elements and offers element creation and XPath lookup over them.
 * createAbsoluteElement builds a new element chain under a fresh document and adds its root to the
 * list. createRelativeElement builds a chain below a given parent without adding anything to the
 * list. The select methods either search under one context element or run the XPath against every
 * root in list order, casting each hit to Element.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

public class DefaultElementContainer implements IElementContainer
{
    
    /**
     * Roots created by createAbsoluteElement or passed to the constructor; the multi-root lookups
     * search only these.
     */
    private List<Element> elements = new ArrayList<Element>();
    
    public DefaultElementContainer()
    {
    }
    
    /**
     * Copies the given elements, so later changes to the caller's collection do not affect the
     * container.
     */
    public DefaultElementContainer(Collection<Element> elements)
    {
        if (!CollectionUtils.isEmpty(elements))
        {
            this.elements.addAll(elements);
        }
    }
    
    /**
     * The parent argument is ignored. Example: "/a/b/c" splits into "", "a", "b", "c"; the empty
     * piece is skipped, a becomes a new root in the list, and the new leaf c is returned.
     */
    @Override
    public Element createAbsoluteElement(String xpath, Element parent)
    {
        if (null == xpath)
        {
            return null;
        }
        String[] elementNames = xpath.split("/");
        // For "/" split returns an empty array, so null is returned; for "" the loop finds no name
        // and null is returned too.
        if (ObjectUtils.isEmpty(elementNames))
        {
            return null;
        }
        Element tmpParent = null;
        Element tmpElement = null;
        for (String elementName : elementNames)
        {
            if (StringUtils.hasLength(elementName))
            {
                tmpElement = DocumentHelper.createElement(elementName);
                if (null != tmpParent)
                {
                    tmpParent.add(tmpElement);
                }
                else
                {
                    // Each root gets its own new Document, so elements created by separate calls
                    // never share a tree.
                    DocumentHelper.createDocument().add(tmpElement);
                    this.elements.add(tmpElement);
                }
                tmpParent = tmpElement;
            }
        }
        return tmpElement;
    }
    
    /**
     * Splits like createAbsoluteElement, but appends each segment below parent and adds nothing to
     * the list; "x/y" under p builds p/x/y and returns y.
     */
    @Override
    public Element createRelativeElement(String xpath, Element parent)
    {
        if (null == xpath || null == parent)
        {
            return null;
        }
        String[] elementNames = xpath.split("/");
        if (ObjectUtils.isEmpty(elementNames))
        {
            return null;
        }
        Element tmpParent = parent;
        Element tmpElement = null;
        for (String elementName : elementNames)
        {
            if (StringUtils.hasLength(elementName))
            {
                tmpElement = DocumentHelper.createElement(elementName);
                tmpParent.add(tmpElement);
                tmpParent = tmpElement;
            }
        }
        return tmpElement;
    }
    
    @Override
    public Collection<Element> getElements()
    {
        // Returns a copy, so adding to or removing from the result leaves the container unchanged.
        return new ArrayList<Element>(this.elements);
    }
    
    /**
     * Every selected node is cast to Element, so an XPath that matches attributes or text throws
     * ClassCastException.
     */
    @Override
    public List<Element> selectElements(Element context, String xpath)
    {
        Assert.notNull(context, "context must not be null.");
        Assert.hasLength(xpath, "xpath must not be null.");
        List<Node> listNodes = context.selectNodes(xpath);
        List<Element> listElems = new ArrayList<Element>(listNodes.size());
        if (!listNodes.isEmpty())
        {
            for (Node node : listNodes)
            {
                listElems.add((Element) node);
            }
        }
        return listElems;
    }
    
    @Override
    public List<Element> selectElements(String xpath)
    {
        Assert.hasLength(xpath, "xpath must not be null.");
        List<Element> children = new ArrayList<Element>();
        List<Node> tmpChildren = null;
        // Results are joined in root order, each root's matches in the order dom4j gives them;
        // null roots are skipped.
        for (Element element : this.elements)
        {
            if (null == element)
            {
                continue;
            }
            tmpChildren = element.selectNodes(xpath);
            if (CollectionUtils.isEmpty(tmpChildren))
            {
                continue;
            }
            for (Node node : tmpChildren)
            {
                children.add((Element) node);
            }
        }
        return children;
    }
    
    /**
     * Casts the node, so an XPath matching a non-element throws ClassCastException; a null result
     * passes through as null.
     */
    @Override
    public Element selectSingleElement(Element context, String xpath)
    {
        return (Element) selectSingleNode(context, xpath);
    }
    
    @Override
    public Element selectSingleElement(String xpath)
    {
        return (Element) selectSingleNode(xpath);
    }
    
    @Override
    public Node selectSingleNode(Element context, String xpath)
    {
        Assert.notNull(context, "context must not be null.");
        Assert.hasLength(xpath, "xpath must not be null.");
        return context.selectSingleNode(xpath);
    }
    
    /**
     * Returns the first hit from the earliest root that has one; later roots are not searched.
     */
    @Override
    public Node selectSingleNode(String xpath)
    {
        Assert.hasLength(xpath, "xpath must not be null.");
        Node tmpChild = null;
        for (Element element : this.elements)
        {
            if (null == element)
            {
                continue;
            }
            tmpChild = element.selectSingleNode(xpath);
            if (null != tmpChild)
            {
                return tmpChild;
            }
        }
        return null;
    }
    
}
