/*
 * Turns a mapping XML file into class definitions and registers them in a container. parseFile
 * configures the shared SAXReader, reads the document, fails on the first collected error, and
 * then has add walk the root's direct children. A class element becomes a root definition with its
 * id or composite-id key and any nested subclasses. A subclass, joined-subclass or union-subclass
 * element becomes a subclass whose parent is looked up through the container, which may parse
 * another file first. Subclasses copy the parent's property map and take renamed copies of its
 * collection names.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.xml.sax.EntityResolver;

class SaxPODefinitionParser implements PODefinitionParser {

    private static Logger embededWnemgrlog = TELogFactory.getembededWnemgrLogger();

    /**
     * One reader per parser instance, reconfigured on every parseFile call.
     */
    private SAXReader saxReader = new SAXReader();

    @Override
    public void parseFile(File f, PODefinitionContainer con) throws Exception {

        // This list is handed to the ErrorLogger handler set below and checked after reading; its
        // first entry goes into the thrown exception together with the file path.
        List errors = new ArrayList();
        EntityResolver DEFAULT_DTD_RESOLVER = new DTDEntityResolver();
        saxReader.setEntityResolver(DEFAULT_DTD_RESOLVER);
        saxReader.setErrorHandler(new ErrorLogger(f.toString(), errors));
        saxReader.setMergeAdjacentText(true);
        saxReader.setValidation(false);
        // With disallow-doctype-decl on, a file that contains a DOCTYPE declaration fails to parse
        // instead of being resolved.
        saxReader.setFeature("http://apache.org/xml/features/" + "disallow-doctype-decl", true);
        saxReader.setFeature("http://xml.org/sax/features/" + "external-general-entities", false);
        saxReader.setFeature("http://xml.org/sax/features/" + "external-parameter-entities", false);
        Document doc = saxReader.read(f);

        if (!errors.isEmpty()) {

            throw new Exception(f + "  " + errors.get(0));
        }

        this.add(doc, con);

    }

    @SuppressWarnings("unchecked")
    private void add(Document doc, PODefinitionContainer con) throws Exception {

        Element hmNode = doc.getRootElement();

        String nodeName;
        String clzName;
        Element element;
        Attribute clzNameAttr;

        IPOClass c;
        // Only direct children of the root are examined, and elements other than the four class
        // kinds are passed over.
        Iterator rootChildren = hmNode.elementIterator();

        while (rootChildren.hasNext()) {
            element = (Element) rootChildren.next();
            nodeName = element.getName();
            clzNameAttr = element.attribute("name");
            // Every direct child must carry a name attribute, because its value is read before the
            // element kind is checked.
            clzName = clzNameAttr.getValue();
            // A single already-registered class ends the whole document, so a file met a second
            // time adds nothing more.
            if (con.containsPO(clzName)) {
                return;
            }

            if ("subclass".equals(nodeName) || "joined-subclass".equals(nodeName)
                || "union-subclass".equals(nodeName)) {
                // The parent must be resolvable through the container, which in POConfiguration
                // may trigger parsing of the parent's mapping file.
                c = this.createSubClass(element, con);
                con.addPO(c);
            } else {
                if ("class".equals(nodeName)) {
                    c = this.createPORootClass(element, con);
                    con.addPO(c);
                }
            }
        }

    }

    @SuppressWarnings("unchecked")
    private IPOClass createPORootClass(Element root, PODefinitionContainer con) throws Exception {
        PORootClass cls = new PORootClass();

        String classname = root.attributeValue("name");
        cls.setName(classname);

        List<String> clzcollections = new ArrayList<String>();
        cls.setCollections(clzcollections);

        Map<String, IPOMemberProperty> properties = new HashMap<String, IPOMemberProperty>();

        cls.setProperties(properties);

        // Only id, composite-id and nested subclass elements are used; other children are not
        // read, so the properties map and collection list set above stay empty here.
        Iterator<Element> subnodes = root.elementIterator();
        Element subnode;
        String name;
        IPOKey key;
        List<Element> innerSubClassList = new ArrayList<Element>();

        while (subnodes.hasNext()) {
            subnode = subnodes.next();
            name = subnode.getName();
            if ("id".equals(name)) {

                key = this.processSimpleIDElement(subnode);
                cls.setKey(key);
                continue;
            }

            if ("composite-id".equals(name)) {

                key = this.processCompositeidElement(subnode);
                cls.setKey(key);
                continue;
            }

            if ("subclass".equals(name) || "joined-subclass".equals(name) || "union-subclass".equals(name)) {
                innerSubClassList.add(subnode);
                continue;
            }
        }

        IPOClass cc;
        // Nested subclasses are built after the scan with this root as their parent and are
        // registered before the root itself, which the caller adds on return.
        for (Element subele : innerSubClassList) {

            cc = this.createInnerSubClass(subele, con, cls);

            if (null == cc) {
                throw new Exception("初始化失败->");
            }

            con.addPO(cc);
        }

        return cls;
    }

    @SuppressWarnings("unchecked")
    private IPOKey processCompositeidElement(Element compositeidElement) {

        List<IPOKeyProperty> keys = new ArrayList<IPOKeyProperty>();
        // Each key-property child becomes one key part, in document order; dom4j returns null for
        // absent attributes, and an empty composite-id gives a key whose iterator is empty at
        // once.
        Iterator<Element> keyproIter = compositeidElement.elementIterator("key-property");
        while (keyproIter.hasNext()) {
            Element keyEle = keyproIter.next();
            String keyName = keyEle.attributeValue("name");
            String keyCol = keyEle.attributeValue("column");
            String keyType = keyEle.attributeValue("type");
            // The constructor takes name, type, column, which differs from the order in which the
            // attributes are read.
            IPOKeyProperty keyproperty = new POKeyPropertyImpl(keyName, keyType, keyCol);
            keys.add(keyproperty);
        }

        IPOKey key = new CompositePOKey(keys);
        return key;
    }

    @SuppressWarnings("unchecked")
    private IPOKey processSimpleIDElement(Element simpleIDElement) {

        String ename;
        ename = simpleIDElement.attributeValue("name");
        String type = simpleIDElement.attributeValue("type");
        String colname = null;

        // The column comes from the first nested column element's name attribute; a column
        // attribute on the id element itself is not read, so colname stays null without a nested
        // element.
        Iterator<Element> colIter = simpleIDElement.elementIterator("column");
        Element colEle;
        while (colIter.hasNext()) {
            colEle = colIter.next();
            if ("column".equals(colEle.getName())) {
                colname = colEle.attributeValue("name");
                break;
            }
        }
        IPOKeyProperty keyproperty = new POKeyPropertyImpl(ename, type, colname);
        IPOKey key = new SimplePOKey(keyproperty);

        return key;
    }

    @SuppressWarnings("unchecked")
    private IPOClass createInnerSubClass(Element root, PODefinitionContainer con, IPOClass parent) throws Exception {

        IPOClass pclz = parent;

        String extendz = parent.getName();

        String classname = root.attributeValue("name");

        POSubClass clz = new POSubClass();
        clz.setName(classname);

        clz.setParent(pclz);

        List<String> clzcollections = new ArrayList<String>();
        clz.setCollections(clzcollections);

        Map<String, IPOMemberProperty> properties = new HashMap<String, IPOMemberProperty>();
        // Because this is a copy, properties added to the subclass map leave the parent's map
        // unchanged.
        properties.putAll(pclz.getProperties());
        clz.setProperties(properties);

        IPOCollection ic;
        IPOCollection sic;
        String newName;
        Exception exception = null;
        List<String> pclzcollections = pclz.getCollections();
        if ((null != pclzcollections) && !pclzcollections.isEmpty()) {
            for (String pcname : pclzcollections) {

                // Every parent collection must be known to the container, and the first unknown
                // one is logged and thrown.
                ic = con.findCollection(pcname);

                if (null == ic) {
                    exception = new Exception("找不到对应的容器定义->" + pcname);
                    embededWnemgrlog.error("找不到对应的容器定义->" + pcname, exception);
                    throw exception;
                }

                // String.replace swaps every occurrence of the parent name; e.g. parent a.Foo,
                // collection a.Foo.items and subclass a.Bar give a.Bar.items.
                newName = pcname.replace(extendz, classname);

                clzcollections.add(newName);

                sic = new POCollectionImpl(newName, ic.getElementType(), ic.getKey());

                con.addCollection(sic);

            }
        }
        return clz;
    }

    @SuppressWarnings("unchecked")
    private IPOClass createSubClass(Element root, PODefinitionContainer con) throws Exception {

        // The extends value is the key looked up in the container, so it must match the name under
        // which the parent was registered.
        String extendz = root.attributeValue("extends");
        if (null == extendz) {
            throw new Exception("缺少 extends 属性");
        }

        // In POConfiguration this lookup can parse the parent's file, or an ancestor's, under the
        // registry lock before this method continues.
        IPOClass pclz = con.findPO(extendz);
        if (null == pclz) {
            throw new Exception("未找到父类定义->" + extendz);
        }

        String classname = root.attributeValue("name");
        POSubClass clz = new POSubClass();
        clz.setName(classname);

        clz.setParent(pclz);

        List<String> clzcollections = new ArrayList<String>();
        clz.setCollections(clzcollections);

        Map<String, IPOMemberProperty> properties = new HashMap<String, IPOMemberProperty>();
        properties.putAll(pclz.getProperties());
        clz.setProperties(properties);

        IPOCollection ic;
        IPOCollection sic;
        String newName;
        List<String> pclzcollections = pclz.getCollections();
        if ((null != pclzcollections) && !pclzcollections.isEmpty()) {
            for (String pcname : pclzcollections) {

                ic = con.findCollection(pcname);

                if (null == ic) {
                    throw new Exception("找不到对应的容器定义->" + pcname);
                }

                // Follows the same renaming rule as inner subclasses, with the extends value as
                // the text that is replaced.
                newName = pcname.replace(extendz, classname);

                clzcollections.add(newName);

                sic = new POCollectionImpl(newName, ic.getElementType(), ic.getKey());

                con.addCollection(sic);

            }
        }
        return clz;
    }

}
