/*
 * Wraps a Xerces schema model as an XMLSchema. It lazily builds a map of global components wrapped
 * as SchemaNodeImpl, takes the global elements from that map, and picks a root element during
 * construction. Construction drives the chain initRootElement → getGlobalElements →
 * getGlobalEntities → initializeGlobalEntities, which caches the schema annotation and then
 * releases the XSModel, so later reads use only the cached maps and string. Annotation snippets
 * collected by addAnnotation are parsed in one dom4j pass into a map from xpath to element. That
 * parse runs either at once through parseAnnotation_, or on a pool thread started by
 * preParseAnnotationByThread and collected by the first getAnnotationElement call.
 */
package com.huawei.vmf.common.schemaprocessor.core.impl;

import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.core.SchemaNode;
import com.huawei.vmf.common.schemaprocessor.core.XMLSchema;
import com.huawei.vmf.common.schemaprocessor.util.TextTools;
import com.huawei.vmf.common.thread.CommonThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.xerces.impl.xs.XSGroupDecl;
import org.apache.xerces.xs.XSAnnotation;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSNamedMap;
import org.apache.xerces.xs.XSObject;
import org.apache.xerces.xs.XSObjectList;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * XML Schema implementation.
 */
public final class XMLSchemaImpl implements XMLSchema
{
    private static final Logger LOGGER = LoggerFactory.getLogger(XMLSchemaImpl.class);

    /**
     * Annotation text keyed by xpath, in insertion order; parseAnnotation reads it and then clears
     * it.
     */
    private final Map<String, String> annotationMap = new LinkedHashMap<String, String>();

    private final Map<String, Map<String, String>> valueReplaceMap =
        new LinkedHashMap<String, Map<String, String>>();

    /**
     * Result of parseAnnotation, mapping each xpath to the first child element of its annotation;
     * null until a parse has run, and also null when the wrapped document fails to parse.
     */
    private Map<String, Element> annotationElementMap;

    /**
     * Set by parseAnnotation_; when true, getAnnotationElement reads the map directly and never
     * touches the pool worker.
     */
    private boolean parseInLocalThread;

    private Map<String, SchemaNode> globalElements;

    private Map<String, SchemaNode> globalEntities;

    private Map<String, String> namespaceMapping;

    private String path;

    private String rootName;

    /**
     * Set to null in initializeGlobalEntities once the components and annotation have been read,
     * so the model is only usable during the first entity build.
     */
    private XSModel schemaModel;

    private SchemaNode schemaRoot;

    private String strAnnotation;

    /**
     * Single worker for background parsing; it is set to null once its result is taken, which
     * turns preParseAnnotationByThread into a no-op from then on.
     */
    private ParseAnnotationThread parseAnnotationThread = new ParseAnnotationThread();

    private Map<String, String> schemaRootNodeAttributes;

    public XMLSchemaImpl(String rootName, XSModel model, Map<String, String> namespaceMapping,
        Map<String, String> schemaRootNodeAttributes, String path)
    {
        this(model, namespaceMapping, schemaRootNodeAttributes, path);
        // The delegated constructor has already chosen a root by size; a global element named
        // rootName replaces it, while rootName stays as given even when no such element exists.
        this.rootName = rootName;
        SchemaNode namedRoot = getGlobalElements().get(rootName);
        if (null != namedRoot)
        {
            schemaRoot = namedRoot;
        }
    }

    public XMLSchemaImpl(XSModel model, Map<String, String> namespaceMapping,
        Map<String, String> schemaRootNodeAttributes, String path)
    {
        schemaModel = model;
        this.namespaceMapping = namespaceMapping;
        this.schemaRootNodeAttributes = schemaRootNodeAttributes;
        this.path = path;
        // Runs the whole global-entity build, which consumes and then releases the model, so the
        // model must be complete before construction.
        initRootElement();
    }

    @Override
    public void addAnnotation(String xpath, String annotation)
    {
        if (null != annotation)
        {
            annotationMap.put(xpath, annotation);
        }
    }

    @Override
    public void addValueReplaceMap(String xpath, Map<String, String> xpathValueReplaceMap)
    {
        if (null != xpathValueReplaceMap)
        {
            valueReplaceMap.put(xpath, xpathValueReplaceMap);
        }
    }

    @Override
    public Element getAnnotationElement(String xpath)
    {
        if (parseInLocalThread)
        {
            return null != annotationElementMap ? annotationElementMap.get(xpath) : null;
        }

        // Starts the worker here if no pre-parse was requested earlier.
        preParseAnnotationByThread();

        // Get pre parse annotation result
        if (null != parseAnnotationThread)
        {
            // The map is kept and the worker dropped, so this hand-off happens only once and later
            // calls only read annotationElementMap.
            annotationElementMap = (Map<String, Element>)parseAnnotationThread.getResult();
            parseAnnotationThread = null;
        }

        return null != annotationElementMap ? annotationElementMap.get(xpath) : null;
    }

    @Override
    public final Map<String, SchemaNode> getGlobalElements()
    {
        if (null == globalElements)
        {
            // Filled once from the global entities, keeping only element declarations keyed by
            // their SchemaNode name; later calls return the same map.
            globalElements = new HashMap<String, SchemaNode>();
            Map<String, SchemaNode> schemaNodes = getGlobalEntities();
            for (SchemaNode schemaElement : schemaNodes.values())
            {
                if (XSConstants.ELEMENT_DECLARATION == schemaElement.getNode().getType())
                {
                    globalElements.put(schemaElement.getName(), schemaElement);
                }
            }
        }

        return globalElements;
    }

    @Override
    public Map<String, SchemaNode> getGlobalEntities()
    {
        if (null == globalEntities)
        {
            initializeGlobalEntities();
        }
        return globalEntities;
    }

    @Override
    public SchemaNode getGlobalEntity(String name)
    {
        return getGlobalEntities().get(name);
    }

    @Override
    public String getGroupName(XSObject modelGroup)
    {
        XSObject global = null;
        // Linear scan over the global entities; returns the name of the first model group
        // definition whose group equals modelGroup, or null when none matches.
        Map<String, SchemaNode> schemaNodes = getGlobalEntities();
        for (SchemaNode schemaNode : schemaNodes.values())
        {
            global = schemaNode.getNode();
            if (XSConstants.MODEL_GROUP_DEFINITION == global.getType()
                && modelGroup.equals(((XSGroupDecl)global).getModelGroup()))
            {
                return global.getName();
            }
        }
        return null;
    }

    @Override
    public Map<String, String> getNamespaceMapping()
    {
        return namespaceMapping;
    }

    @Override
    public SchemaNode getRootElement()
    {
        return schemaRoot;
    }

    @Override
    public String getRootName()
    {
        return rootName;
    }

    @Override
    public String getSchemaAnnotation()
    {
        if (null != strAnnotation)
        {
            return strAnnotation;
        }

        // After initializeGlobalEntities the model is null, so reaching this point then means no
        // annotation was cached, and null is returned.
        if (null == schemaModel)
        {
            if (LOGGER.isInfoEnabled())
            {
                LOGGER.info("Schema " + getRootName() + " schemaModel is null.");
            }
            return null;
        }
        XSObjectList annotations = schemaModel.getAnnotations();
        // Only the first schema-level annotation is used.
        XSObject annotation = annotations.item(0);
        if (null == annotation)
        {
            if (LOGGER.isInfoEnabled())
            {
                LOGGER.info("Schema " + getRootName() + " annotation is null.");
            }
            return null;
        }
        strAnnotation = ((XSAnnotation)annotation).getAnnotationString();
        return strAnnotation;
    }

    @Override
    public String getSchemaPath()
    {
        return path;
    }

    @Override
    public Map<String, String> getSchemaRootNodeAttributes()
    {
        // Replaces a null map with an empty mutable one, so callers never receive null.
        if (null == schemaRootNodeAttributes)
        {
            schemaRootNodeAttributes = new HashMap<String, String>();
        }
        return schemaRootNodeAttributes;
    }

    @Override
    public void parseAnnotation_()
    {
        // Set before parsing so getAnnotationElement ignores the worker from now on.
        parseInLocalThread = true;
        annotationElementMap = parseAnnotation();
    }

    @Override
    public void preParseAnnotationByThread()
    {
        if (null == parseAnnotationThread)
        {
            return;
        }
        else if (!parseAnnotationThread.isParseAnnotation())
        {
            // The flag is set before submitting, so a repeated call does not queue the same worker
            // twice.
            parseAnnotationThread.setParseAnnotation(true);
            ThreadPool.getInstance().execute(parseAnnotationThread);
        }
    }

    private void initializeGlobalEntities()
    {
        globalEntities = new HashMap<String, SchemaNode>();
        List<XSObject> globalNodes = new ArrayList<XSObject>();
        // Walks component kinds from ATTRIBUTE_DECLARATION upward; after TYPE_DEFINITION, i is
        // moved to ATTRIBUTE_GROUP, so the increment skips attribute uses and attribute groups and
        // goes straight to MODEL_GROUP_DEFINITION.
        for (int i = XSConstants.ATTRIBUTE_DECLARATION; i <= XSConstants.MODEL_GROUP_DEFINITION; i++)
        {
            XSNamedMap globalMap = schemaModel.getComponents((short)i);
            for (int j = 0; j < globalMap.getLength(); j++)
            {
                XSObject item = globalMap.item(j);
                // Leaves out built-in components in the XML Schema namespace, keeping only those
                // the schema itself defines.
                if (!CommonUtil.compare("http://www.w3.org/2001/XMLSchema", item.getNamespace()))
                {
                    globalNodes.add(item);
                }
            }
            if (XSConstants.TYPE_DEFINITION == i)
            {
                i = XSConstants.ATTRIBUTE_GROUP;
            }
        }

        // Must run before the model is released on the next line, because getSchemaAnnotation
        // reads it.
        getSchemaAnnotation(); // store the annotation;

        schemaModel = null;
        for (XSObject node : globalNodes)
        {
            String name = node.getName();
            String nameSpace = node.getNamespace();
            // Key example: namespace "urn:a" and name "node" give "urn:a:node"; with no namespace
            // the plain name is used, and a repeated key overwrites the earlier entry.
            if (!CommonUtil.isEmpty(nameSpace))
            {
                name = nameSpace + ":" + name;
            }
            SchemaNode element = new SchemaNodeImpl(node, this, null, null, null, true);
            globalEntities.put(name, element);
        }
    }

    private void initRootElement()
    {
        Map<String, SchemaNode> globalElementsTmp = getGlobalElements();
        // With no global elements, schemaRoot stays null.
        if (CommonUtil.isEmpty(globalElementsTmp))
        {
            if (LOGGER.isInfoEnabled())
            {
                LOGGER.info("Specified root name (" + rootName + ") not found in schema file");
            }
            return;
        }
        if (1 == globalElementsTmp.size())
        {
            for (SchemaNode schemaElement : globalElementsTmp.values())
            {
                if (null != schemaElement)
                {
                    schemaRoot = schemaElement;
                    rootName = schemaElement.getName(); // take root name from the only element
                    return;
                }
            }
        }

        // Several global elements, so find the root by finding the element containing most children
        SchemaNode deepestElement = null;
        int maxSubNodes = 0;
        int currentSubNodes = 0;
        for (SchemaNode schemaElement : globalElementsTmp.values())
        {
            currentSubNodes = schemaElement.getSchemaType().subNodeSize();
            // Using >= gives ties to the element seen later in HashMap iteration order; for
            // example, sub-node counts 3, 5, 5 pick the second 5. Starting maxSubNodes at 0 lets
            // an element with no sub-nodes still be chosen.
            if (currentSubNodes >= maxSubNodes)
            {
                maxSubNodes = currentSubNodes;
                deepestElement = schemaElement;
            }
        }

        if (null != deepestElement)
        {
            schemaRoot = deepestElement;
            rootName = deepestElement.getName();
        }
    }

    private Map<String, Element> parseAnnotation()
    {
        StringBuffer annotarionBuf = new StringBuffer();
        // Each annotation is wrapped in an annotations element that carries its xpath, all under
        // one root, so a single parse covers them; for example, xpath /a with text <x/> becomes
        // <annotations xpath="/a"><x/></annotations>.
        annotarionBuf.append("<root>");
        for (Map.Entry<String, String> entry : annotationMap.entrySet())
        {
            String tmpXpath = entry.getKey();
            String annotation = entry.getValue();
            // Entries with empty text are not written to the document.
            if (CommonUtil.isEmpty(annotation))
            {
                continue;
            }
            annotarionBuf.append("<annotations xpath=\"");
            annotarionBuf.append(tmpXpath);
            annotarionBuf.append("\">");
            annotarionBuf.append(annotation);
            annotarionBuf.append("</annotations>");
        }
        annotarionBuf.append("</root>");
        // Cleared before parsing, so the entries are consumed even if the parse fails.
        annotationMap.clear();

        PerfLogger.debug("start parseAnnotationDocument.");
        Document document = TextTools.parseDocument(annotarionBuf.toString());
        PerfLogger.debug("end parseAnnotationDocument.");
        if (null == document)
        {
            // A null document yields a null map, and getAnnotationElement then returns null for
            // every xpath.
            return null;
        }

        // Get parsed element from document
        HashMap<String, Element> tmpAnnotationElementMap = new HashMap<String, Element>();
        List<Node> annoElements = document.selectNodes("//annotations");
        for (Node annoNode : annoElements)
        {
            Element annoElement = (Element)annoNode;
            String tmpXpath = annoElement.attributeValue("xpath");
            List<Element> elements = annoElement.elements();
            // An annotation with no child element gets no entry; otherwise only its first child is
            // kept.
            if (CommonUtil.isEmpty(elements))
            {
                continue;
            }
            tmpAnnotationElementMap.put(tmpXpath, elements.get(0));
        }
        return tmpAnnotationElementMap;
    }

    private class ParseAnnotationThread extends CommonThread
    {
        /**
         * True once the worker has been handed to the thread pool.
         */
        private boolean parseAnnotation;

        @Override
        public Object excute()
        {
            // Parse Schema annotations
            return parseAnnotation();
        }

        public boolean isParseAnnotation()
        {
            return parseAnnotation;
        }

        public void setParseAnnotation(boolean parseAnnotation)
        {
            this.parseAnnotation = parseAnnotation;
        }

    }
}
