/*
 * Turns an XSD path into an XMLSchemaImpl by loading a Xerces XSModel, reading selected attributes
 * of the root schema element with dom4j, and mapping namespace prefixes found in the schema's
 * annotation text. preLoadXSModelByThread can load models ahead of time on the shared thread pool.
 * Those models land in an LRU map keyed by the path string; build takes and removes the entry when
 * present and otherwise loads the model itself. Loaders come from createXSLoader, which briefly
 * switches the thread's context class loader so the DOM registry can find the Xerces
 * implementation.
 */
package com.huawei.vmf.common.schemaprocessor.core.impl;

import com.huawei.uflight.threadpool.ThreadPool;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.commonutil.QatOperException;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.schemaprocessor.core.XMLSchema;
import com.huawei.vmf.common.schemaprocessor.core.XMLSchemaBuilder;
import com.huawei.vmf.common.schemaprocessor.util.Constants;
import com.huawei.vmf.common.thread.CommonThread;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.common.util.VMFLRUMap;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.xerces.impl.xs.SchemaSymbols;
import org.apache.xerces.impl.xs.XSAnnotationImpl;
import org.apache.xerces.xs.StringList;
import org.apache.xerces.xs.XSImplementation;
import org.apache.xerces.xs.XSLoader;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSNamespaceItem;
import org.apache.xerces.xs.XSNamespaceItemList;
import org.apache.xerces.xs.XSObjectList;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;

/**
 * Xml文档结构构造器实现 对xerces的封装
 */
public class XMLSchemaBuilderImpl implements XMLSchemaBuilder {
    private static final Logger logger = LoggerFactory
            .getLogger(XMLSchemaBuilderImpl.class);
    
    /**
     * Filled by background loads and drained by build, so each preloaded model serves one build;
     * the key must be the exact string passed to both methods.
     */
    private Map<String, XSModel> xsModelMap = new VMFLRUMap<String, XSModel>(VmfCommonContants.LRUMAP_MAX_SIZE);
    
    public XMLSchemaBuilderImpl() {
        // Sets a JVM-wide system property so DOMImplementationRegistry searches the Xerces source;
        // this affects every later registry lookup in the process.
        System.setProperty(DOMImplementationRegistry.PROPERTY,
                org.apache.xerces.dom.DOMXSImplementationSourceImpl.class
                        .getName());
    }
    
    /**
     * 构造xml文档结构对象
     * @param schemaURI schema文件路径
     * @return XMLSchema xml文档结构对象
     * @throws QatOperException 加载xml文档模块异常
     */
    public XMLSchema build(final String schemaURI) throws QatOperException {
        PerfLogger.debug("start build.");
        String url = null;
        try {
            // The path is turned into a file URL because the Xerces loader reads by URI; a
            // malformed URL is wrapped in QatOperException and rethrown.
            url = FileGenerator.generate(schemaURI).toURI().toURL().toExternalForm();
        } catch (MalformedURLException ex) {
            QatOperException qEx = new QatOperException("The schemaURI is invalid.", ex);
            logger.error("The schemaURI is invalid. schemaURI=" + CommonUtil.getRelativePath(schemaURI), qEx);
            throw qEx;
        }
        
        PerfLogger.debug("start schemaLoader.loadURI. url : "
                + CommonUtil.getRelativePath(schemaURI));
        XSModel model = null;

        // The model is removed rather than read, so a second build of the same path parses the
        // schema again unless it was preloaded again.
        if (xsModelMap.containsKey(schemaURI)) {
            model = xsModelMap.remove(schemaURI);
        } else {
            // On a cache miss the loader is null when no XS implementation was found, which leaves
            // model null and ends in the exception below.
            if (this.createXSLoader() != null) {
                model = this.createXSLoader().loadURI(url);
            }
        }
        PerfLogger.debug("end schemaLoader.loadURI.");
        
        if (null == model) {
            QatOperException ex = new QatOperException("XSLoader can't load file");
            logger.error("XSLoader can't load file. schemaURI=" + CommonUtil.getRelativePath(schemaURI), ex);
            throw ex;
        }
        
        PerfLogger.debug("start initializeNamespaces.");
        // Prefixes are derived from the loaded model, while the root attributes come from a second
        // parse of the same file into a dom4j document.
        Map<String, String> docNameSpaces = initializeNamespaces(model);
        PerfLogger.debug("end initializeNamespaces.");
        PerfLogger.debug("start new XMLSchemaImpl.");
        XMLSchema schema = new XMLSchemaImpl(model, 
                docNameSpaces, 
                getAllSchemaBaseAttributes(schemaURI),
                schemaURI);
        PerfLogger.debug("end  new XMLSchemaImpl.");
        PerfLogger.debug("end build.");
        return schema;
    }

    @Override
    public void preLoadXSModelByThread(String schemaURL) throws QatOperException {
        // A load is scheduled only when no model is cached and the file exists; a build that runs
        // before the task finishes does its own load.
        if (!xsModelMap.containsKey(schemaURL) && CommonUtil.exists(schemaURL)) {
            LoadXSModelThread loadXSModelThread = new LoadXSModelThread(schemaURL);
            ThreadPool.getInstance().execute(loadXSModelThread);
        }
    }

    /**
     * Pool task that loads a model off the calling thread and stores it for a later build.
     */
    private class LoadXSModelThread extends CommonThread {
        private String schemaURL;

        @Override
        public Object excute() {
            String url = null;
            try {
                url = FileGenerator.generate(schemaURL).toURI().toURL().toExternalForm();
            } catch (MalformedURLException ex) {
                QatOperException qEx = new QatOperException("The schemaURI is invalid.", ex);
                logger.error("The schemaURI is invalid. schemaURI=" + CommonUtil.getRelativePath(schemaURL), qEx);
            }
            
            PerfLogger.debug("start loadXSModel. url : "
                    + CommonUtil.getFileName(schemaURL));
            XSLoader newXSLoder = createXSLoader();
            XSModel model = null;
            // With no loader nothing is cached and the task returns null.
            if (newXSLoder == null) {
                return model;
            }
            
            model = newXSLoder.loadURI(url);
            PerfLogger.debug("end loadXSModel.");
            
            // Only successful loads are cached, so after a failed preload, build tries the load
            // again.
            if (null != model) {
                xsModelMap.put(schemaURL, model);
            }

            return model;
        }

        public LoadXSModelThread(String schemaURL) {
            super();
            this.schemaURL = schemaURL;
        }

    }

    private XSLoader createXSLoader() {
        XSLoader schemaLoader = null;
        XSImplementation impl = null;
        try {
            // The caller's context class loader is saved here and restored after the registry
            // lookup, so the switch to the Xerces class loader lasts only for that call.
            final ClassLoader currentCL = Thread.currentThread()
                    .getContextClassLoader();
            Thread.currentThread().setContextClassLoader(
                    org.apache.xerces.dom.DOMXSImplementationSourceImpl.class.getClassLoader());
            impl = (XSImplementation) DOMImplementationRegistry.newInstance()
                    .getDOMImplementation("XS-Loader");
            
            Thread.currentThread().setContextClassLoader(currentCL);
            // Returning null lets build and the preload task check for a missing implementation
            // instead of catching an exception.
            if (impl == null) {
                logger.debug("impl is null !");
                return schemaLoader;
            }
            
            schemaLoader = impl.createXSLoader(null);
            // Turns on the loader's validate parameter before handing the loader out.
            schemaLoader.getConfig().setParameter("validate", Boolean.TRUE);
        } catch (ClassCastException e) {
            // Reflection failures raised by the registry are logged and lead to a null return.
            logger.error("ClassCastException. e=", e);
        } catch (ClassNotFoundException e) {
            logger.error("ClassNotFoundException. e=", e);
        } catch (InstantiationException e) {
            logger.error("InstantiationException. e=", e);
        } catch (IllegalAccessException e) {
            logger.error("IllegalAccessException. e=", e);
        }
        return schemaLoader;
    }
    
    private void addAttribute(final Map<String, String> result,
            final Element element, final String name) {
        // Missing or empty attributes are left out of the map rather than stored as empty strings.
        String attrValue = element.attributeValue(name);
        if (!CommonUtil.isEmpty(attrValue)) {
            result.put(name, attrValue);
        }
    }
    
    /**
     * 获取xsd文档对应的Document
     * @param xmlStream xml格式流
     * @return Document xsd文档对象
     * @throws DocumentException 通过SAX方式解析xml时异常
     */
    private Document createDocument(final InputStream xmlStream)
            throws DocumentException {
        PerfLogger.debug("start createDocument_SAXReader.");
        // 通过SAX方式解析schema
        SAXReader saxReader = XmlUtil.newSAXReader();
        Document document = saxReader.read(xmlStream);
        PerfLogger.debug("end createDocument_SAXReader.");
        return document;
    }
    
    /**
     * 获取xsd文档的所有属性
     * @param document xsd文档对象
     * @return Map<String, String> Map<属性名, 属性值>
     */
    private Map<String, String> getAllSchemaBaseAttributes(
            final Document document) {
        PerfLogger.debug("start getAllSchemaBaseAttributes.");
        Map<String, String> result = new HashMap<String, String>();
        // A null document yields an empty map.
        if (null != document) {
            // Only the listed attributes of the root element are copied, keyed by attribute name;
            // this includes the plain xmlns default declaration.
            Element schemaElement = document.getRootElement();
            // 获取所有的basic属性
            addAttribute(result, schemaElement,
                    SchemaSymbols.ATT_TARGETNAMESPACE);
            addAttribute(result, schemaElement,
                    SchemaSymbols.ATT_ATTRIBUTEFORMDEFAULT);
            addAttribute(result, schemaElement,
                    SchemaSymbols.ATT_ELEMENTFORMDEFAULT);
            addAttribute(result, schemaElement, SchemaSymbols.ATT_DEFAULT);
            addAttribute(result, schemaElement, SchemaSymbols.ATT_SCHEMALOCATION);
            addAttribute(result, schemaElement,
                    SchemaSymbols.XSI_NONAMESPACESCHEMALOCATION);
            addAttribute(result, schemaElement, "xmlns");
            addAttribute(result, schemaElement, SchemaSymbols.ATT_VERSION);
        }
        PerfLogger.debug("end getAllSchemaBaseAttributes.");
        return result;
    }
    
    /**
     * 获取xsd文档所有basic属性
     * @param schemaUrl xsd文档路径
     * @return Map basic属性集合
     */
    private Map<String, String> getAllSchemaBaseAttributes(
            final String schemaUrl) throws QatOperException {
        // The stream is closed in finally whether parsing succeeds or fails; a missing file and a
        // parse error both reach the caller as QatOperException.
        InputStream in = null;
        try {
            in = FileGenerator.generateInputStream(schemaUrl);
            return getAllSchemaBaseAttributes(createDocument(in));
        } catch (FileNotFoundException e) {
            QatOperException ex = new QatOperException("Schema file not found.");
            logger.error("Schema file not found. schemaURL=" + CommonUtil.getRelativePath(schemaUrl));
            throw ex;
        } catch (DocumentException e) {
            QatOperException ex = new QatOperException("Parse schema file error.");
            logger.error("Parse schema file error. schemaURL=" + CommonUtil.getRelativePath(schemaUrl), e);
            throw ex;
        } finally {
            CommonUtil.close(in);
        }
    }
    
    /**
     * 获取原schema 文件中<schema>标签内容中包含namespace的字段
     * @param annotatationList XSObjectList
     * @return annotation <schema>包含namespace的字段
     */
    private String getAnnotation(final XSObjectList annotatationList) {
        // Returns the text of the first annotation that is non-empty, or an empty string when the
        // list is null or no annotation has text, so callers never get null.
        if (null == annotatationList) {
            return "";
        }
        String annotation = null;
        int annotationCount = annotatationList.getLength();
        for (int j = 0; j < annotationCount; j++) {
            XSAnnotationImpl annotationImpl = (XSAnnotationImpl) annotatationList.item(j);
            if (null != annotationImpl) {
                annotation = annotationImpl.getAnnotationString();
                if (!CommonUtil.isEmpty(annotation)) {
                    return annotation;
                }
            }
        }

        return "";
    }
    
    /**
     * 从原schema 文件中<schema>标签内容中取出namespace对应的前缀
     * @param annotation String
     * @param namespace String
     * @return prefix prefix值
     */
    private String getPrefixToNameSpace(String annotation, final String namespace) {
        int namespaceTerminalIndex = annotation.indexOf(namespace)
                + namespace.getBytes(StandardCharsets.UTF_8).length;// namespace自身定位
        String afterNS = annotation.substring(namespaceTerminalIndex);//真正的包含namespace后的地址位置定位
        while (afterNS.startsWith("/")) {
            namespaceTerminalIndex += afterNS.indexOf(namespace)
                + namespace.getBytes(StandardCharsets.UTF_8).length;
            afterNS = annotation.substring(namespaceTerminalIndex);
        }
        String annotationWithCurNamespaceTerminal = annotation.substring(0, namespaceTerminalIndex);// 本领域的截止点
        StringTokenizer namespaceToken = new StringTokenizer(annotationWithCurNamespaceTerminal, " ");
        int size = namespaceToken.countTokens();
        for (int i = 0; i < size - 1; i++) {
            namespaceToken.nextToken();
        }
        String namespaceWithPrefix = namespaceToken.nextToken();
        int prefixTerminalIndex = namespaceWithPrefix.indexOf("=");
        // The prefix is the text from offset NS_DEF_PREFIX_LENGTH up to '='; when '=' sits at or
        // before that offset, an empty prefix is returned.
        if (Constants.NS_DEF_PREFIX_LENGTH >= prefixTerminalIndex) {
            return "";
        }
        return namespaceWithPrefix
                .substring(Constants.NS_DEF_PREFIX_LENGTH, prefixTerminalIndex);
    }
    
    /**
     * 根据XSModel初始化targetNamespace和namespace描述<br>
     * @param model XSModel
     * @return Map<String, String>
     */
    private Map<String, String> initializeNamespaces(final XSModel model) {
        Map<String, String> namespaceMap = new HashMap<String, String>();
        // namespace标签内容
        String annotation = "";
        // targetNameSpace标签内容
        String targetNamespace = "";

        XSNamespaceItemList namespaceItemList = model.getNamespaceItems();
        int itemCount = namespaceItemList.getLength();
        // Keeps the first namespace item that has both a non-empty target namespace and an
        // annotation. If no item qualifies, the values from the last item remain; with no items
        // both stay empty strings.
        for (int i = 0; i < itemCount; i++) {
            XSNamespaceItem item = namespaceItemList.item(i);
            targetNamespace = item.getSchemaNamespace();
            annotation = getAnnotation(item.getAnnotations());
            if (!CommonUtil.isEmpty(targetNamespace)
                    && !CommonUtil.isEmpty(annotation)) {
                break;
            }
        }
        // The target namespace is always stored under the targetNamespace key, with whatever value
        // the loop left.
        namespaceMap.put(SchemaSymbols.ATT_TARGETNAMESPACE, targetNamespace);
        StringList namespaceStrList = model.getNamespaces();
        
        // 没有namespace描述时只返回targetNamespace
        if (CommonUtil.isEmpty(annotation) || (0 == namespaceStrList.getLength())) {
            // Without annotation text there is nothing to search for prefix declarations, so only
            // the target namespace entry is returned.
            return namespaceMap;
        }
        
        int namespaceCount = namespaceStrList.getLength();
        for (int i = 0; i < namespaceCount; i++) {
            // 标签内容namespace值
            String namespaceStr = namespaceStrList.item(i);
            // Only namespaces whose URI appears in the annotation text get a prefix; a later
            // namespace with the same prefix replaces the earlier entry.
            if (null != namespaceStr && annotation.contains(namespaceStr)) {
                // namespace对应的前缀
                String prefix = getPrefixToNameSpace(annotation, namespaceStr);
                namespaceMap.put(prefix, namespaceStr);
            }
        }

        return namespaceMap;
    }

}
