/*
 * Static helpers for dom4j element trees and for the MOType model, whose types carry XPath
 * strings. Path helpers either build element chains from slash-separated names or turn absolute
 * XPaths into relative ones, which are descendant expressions beginning with ".//", or "." for the
 * same path. The query helpers evaluate such expressions against a node with a namespace prefix
 * map. Other helpers climb parents to the root, unwrap custom MO types, index types by XPath,
 * pretty-print elements and prune child elements marked operation="delete" beneath a deleted
 * ancestor.
 */
package com.huawei.vmf.common.commonutil;

import com.huawei.vmf.common.schemaprocessor.infomodel.CustomMOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.MOType;
import com.huawei.vmf.common.schemaprocessor.infomodel.Type;
import com.huawei.vmf.common.tool.XmlUtil;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.XPath;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * XMLTools类，提供对XML文档处理的静态方法。<br>
 * 
 */
public abstract class XMLTools {
    /**
     * dom4j格式
     */
    private static final OutputFormat DOM4J_FORMAT = new OutputFormat("    ", true);

    private static final Logger LOG = LoggerFactory.getLogger(XMLTools.class);

    private static final Logger LOGGER = LoggerFactory.getLogger(XMLTools.class);

    static {
        // Configured once at class load; the shared format indents with four spaces, adds new
        // lines, and is reused by every toFormatXML call.
        DOM4J_FORMAT.setSuppressDeclaration(false);
    }

    /** 
     * 根据斜线分割的名称创建路径，该路径为若不存在则创建，存在就直接返回
     * 
     * @param node 操作的节点
     * 
     * @param path 要创建的路径 
     * @return Element
     */
    public static Element createPath(Element node, String path) {
        Element currentNode = node;
        // A null node or empty path returns the node unchanged and creates nothing.
        if ((null == currentNode) || CommonUtil.isEmpty(path)) {
            return currentNode;
        }
        Element nextNode = null;
        String tmpPath = remove1stSeparator(path);
        // Example: for "/a/b/c" on a node that already has a/b, the first loop walks to b and
        // stops at i=2, and the loop below adds only c and returns it. When a name occurs twice
        // among the children, element() follows the first match.
        String[] nodeName = CommonUtil.normalize(tmpPath).split("/");
        // 查找能找到的节点
        int i;
        for (i = 0; i < nodeName.length; i++) {

            nextNode = currentNode.element(nodeName[i]);
            if (null != nextNode) {
                currentNode = nextNode;
                continue;
            }

            break;
        }
        // 能找到的就不重复创建
        while (i < nodeName.length) {
            // Once one name is missing, all remaining names are created as a fresh chain without
            // further lookups.
            currentNode = currentNode.addElement(nodeName[i++]);
        }

        return currentNode;
    }

    /**
     * 获得自定义类型的原始类型
     * 
     * @param moType
     *            MO类型
     * @return MOType MO类型
     */
    public static MOType getOriginalMoType(MOType moType) {
        MOType tmpCustomType = moType;
        // Follows getOriginalMOType repeatedly until a type that is not a CustomMOType is reached;
        // a non-custom input is returned as is.
        while (tmpCustomType instanceof CustomMOType) {
            tmpCustomType = ((CustomMOType)tmpCustomType).getOriginalMOType();
        }
        return tmpCustomType;
    }

    /**
     * 获得两种MO类型的相对路径
     * 
     * @param pMO
     *            MO类型
     * @param cMO
     *            MO类型
     * @return String 相对路径
     */
    public static String getRelativePath(MOType pMO, MOType cMO) {
        if (!CommonUtil.checkPara(pMO, cMO)) {
            return "";
        }
        String parentPath = pMO.getXPath();
        int childEleNameLength = cMO.getName().getBytes(StandardCharsets.UTF_8).length;
        String childPath = cMO.getXPath();
        // Only containment is checked here, not that the parent path is a prefix of the child
        // path.
        if (-1 == childPath.indexOf(parentPath)) {
            return "";
        }
        // Example: parent "/a", child "/a/b/c" named c gives endIndex = 6 - 1 - 1 = 4, so the
        // result is substring(2, 4) = "/b", the part between the parent and the child's own last
        // step.
        int endIndex = childPath.getBytes(StandardCharsets.UTF_8).length - childEleNameLength - 1;
        return childPath.substring(parentPath.getBytes(StandardCharsets.UTF_8).length, endIndex);
    }

    /**
     * 根据子节点和父节点计算相对XPath
     * 
     * @param pMOType
     *            父节点
     * @param cMOType
     *            子节点
     * @return String 相对XPath
     */
    public static String getRelativeXPath(MOType pMOType, MOType cMOType) {
        if (!CommonUtil.checkPara(pMOType, cMOType)) {
            return null;
        }

        return getRelativeXPath(pMOType.getXPath(), cMOType.getXPath());
    }

    /**
     * 获取匹配路径的相对路径
     * 
     * @param path
     *            路径
     * @return String 相对路径
     */
    public static String getRelativeXPath(String path) {
        if (null == path) {
            return null;
        }
        // Both branches give a descendant-axis expression: "/b/c" becomes ".//b/c" and "b/c" also
        // becomes ".//b/c".
        if (path.matches("^/.*")) {
            return "." + "/" + path;
        } else {
            return ".//" + path;
        }
    }

    /**
     * 根据子节点和父节点计算相对XPath
     * 
     * @param parentPath
     *            父节点路径
     * @param childPath
     *            子节点路径
     * @return String 相对路径
     */
    public static String getRelativeXPath(String parentPath, String childPath) {
        // Returns "" when either argument fails checkPara or the child does not contain the
        // parent, and "." when CommonUtil.compare reports them equal.
        if (!CommonUtil.checkPara(parentPath, childPath) || -1 == childPath.indexOf(parentPath)) {
            return "";
        }
        if (CommonUtil.compare(parentPath, childPath)) {
            return ".";
        }

        // replaceFirst treats parentPath as a regular expression, so characters such as [ or . in
        // it act as regex syntax; for "/a" and "/a/b" the remainder "/b" becomes ".//b".
        return getRelativeXPath(childPath.replaceFirst(parentPath, ""));
    }

    /**
     * 获取给定的element所属的xx.xml文档的根节点。
     * 
     * @param element
     *            element
     * @return rootEle 根Element
     */
    public static Element getRoot(final Element element) {
        if (null == element) {
            return null;
        }
        Element root = element;
        // 循环查找根元素
        Element tmpParent = element.getParent();
        // dom4j gives the top element a null parent, so this stops at the document's root element,
        // or at the top of a detached subtree.
        while (null != tmpParent) {
            root = tmpParent;
            tmpParent = root.getParent();
        }
        return root;
    }

    /**
     * 获得MO的根MO。
     * 
     * @param moType
     *            MO类型
     * @return rootMO MO根类型
     */
    public static MOType getRoot(MOType moType) {
        if (null == moType) {
            return null;
        }
        MOType root = moType;
        // Same climb over MOType parents; a type without a parent is its own root.
        MOType tmpParent = moType.getParent();
        // 循环查找根元素
        while (null != tmpParent) {
            root = tmpParent;
            tmpParent = root.getParent();
        }
        return root;
    }

    /**
     * 将列表转换为Map结构。
     * 
     * @param list
     *            列表
     * @return Map Map类型
     */
    public static <T extends Type> Map<String, T> list2Map(List<T> list) {
        // LinkedHashMap keeps list order; when two items share an XPath, the later value replaces
        // the earlier one but keeps the earlier position.
        Map<String, T> m = new LinkedHashMap<String, T>();
        for (T t : list) {
            m.put(t.getXPath(), t);
        }
        return m;
    }

    /** 
     * 删除元素, 若父节点被删除, 那么父节点下的子节点都将被删除, 无论子节点是否被标记成delete
     * @param element 被删除的节点
     */
    public static void removeChildWhileParentIsDelete(Element element) {
        // Starts from the element's own flag, so when the element itself is marked delete, every
        // marked descendant below it is removed.
        removeChildWhileParentIsDelete(element, isOperationDelete(element));
    }

    /**
     * 查询节点。
     * 
     * @param node
     *            XML文档的节点
     * @param newNamespaceMap
     *            命名空间集合
     * @return childNodes 查询的节点集合
     */
    public static List<Element> selectNodes(Node node, Map<String, String> newNamespaceMap, String relativePath) {
        List<Node> nodeList = null;

        SAXReader saxReader = XmlUtil.newSAXReader();
        // A new reader per call supplies the document factory that compiles the expression; the
        // namespace map binds the prefixes used in relativePath.
        XPath nxpath = saxReader.getDocumentFactory().createXPath(relativePath);
        nxpath.setNamespaceURIs(newNamespaceMap);
        nodeList = nxpath.selectNodes(node);
        List<Element> listNodes = new ArrayList<Element>(nodeList.size());
        if (!nodeList.isEmpty()) {// 有子节点时才生成result
            for (Node nodeTmp : nodeList) {
                // Each match is cast to Element, so relativePath must select only elements; a text
                // or attribute result would raise ClassCastException. No match gives an empty
                // list.
                listNodes.add((Element)nodeTmp);
            }
        }
        return listNodes;
    }

    /**
     * 查询节点。
     * 
     * @param node
     *            XML文档的节点
     * @param newNamespaceMap
     *            命名空间集合
     * @return childNodes 节点集合
     */
    public static Node selectSingleNode(Node node, Map<String, String> newNamespaceMap, String relativePath) {
        Node childNode = null;

        SAXReader saxReader = XmlUtil.newSAXReader();
        XPath nxpath = saxReader.getDocumentFactory().createXPath(relativePath);
        nxpath.setNamespaceURIs(newNamespaceMap);
        // Returns the first matching node, or null when nothing matches.
        childNode = nxpath.selectSingleNode(node);
        return childNode;
    }

    /**
     * 将Element格式化输出为XML字符串。
     * 
     * @param element
     *            element
     * @return String 格式化后的XML字符串
     */
    public static String toFormatXML(Element element) {
        StringWriter buffer = new StringWriter();
        XMLWriter output = new XMLWriter(buffer, DOM4J_FORMAT); // 缩进4个空格
        try {
            // On IOException the error is logged and whatever was already written is returned,
            // possibly an empty string.
            output.write(element);
            output.close();
        } catch (IOException e) {
            LOG.error(e.getMessage(), e);
        }
        return buffer.toString();
    }

    /** 
     * 判断节点是否被标记成delete
     * @param element 节点 
     * @return boolean 是否被标记成delete 
     */
    private static boolean isOperationDelete(Element element) {
        Attribute attr = element.attribute("operation");
        // Case-sensitive: only the exact value "delete" counts, and a missing attribute means not
        // deleted.
        return null != attr && "delete".equals(attr.getValue());
    }

    /**
     * 当路径以"/"开始时，移除一个。返回计算后的路径
     * 
     * @param path
     *            绝对路径
     * @return String 绝对路径
     */
    private static String remove1stSeparator(String path) {
        String tmpPath = path.trim();
        if (tmpPath.startsWith("/")) {
            // Only one leading slash is removed after trimming, so " //a" becomes "/a".
            return tmpPath.replaceFirst("/", "");
        }
        return tmpPath;
    }

    /** 
     * 从Element中删除子节点（从xml中同样删除）
     * @param element Element 对象
     * @param isDelete 元素是否要删除
     * 
     */
    private static void removeChildWhileParentIsDelete(Element element, boolean isDelete) {
        // 递归结构入参不允许改变
        boolean isDeleteTmp = isDelete;
        List<Element> children = element.elements();
        // A leaf returns at once; whether it is removed is decided in its parent's loop.
        if (CollectionUtils.isEmpty(children)) {
            return;
        }

        // 当前节点是否被标记成delete
        isDeleteTmp = isDeleteTmp || isOperationDelete(element);

        // 当child被标记成delete时直接删除, 否则递归调用检查其孙子节点
        for (Element child : children) {
            boolean isChildDelete = isOperationDelete(child);
            // A flagged child is removed only when this element or an ancestor is flagged too; a
            // flagged child under unflagged ancestors is kept and examined like any other.
            if (isDeleteTmp && isChildDelete) {
                element.remove(child);
            } else if (!CollectionUtils.isEmpty(child.elements())) {
                // Example: under <a operation="delete"><c><d operation="delete"/></c></a>, c is
                // unflagged, so recursion runs with true and removes d; c then has no elements and
                // no attributes and is removed as well.
                removeChildWhileParentIsDelete(child, isDeleteTmp);

                // A child emptied by the recursion is dropped only if it also has no attributes,
                // so a child that keeps any attribute stays.
                if (CollectionUtils.isEmpty(child.elements()) && CollectionUtils.isEmpty(child.attributes())) {
                    element.remove(child);
                }
            } else {
                LOG.debug(
                    "removeChildWhileParentIsDelete child.elements() is empty, or isDeleteTmp is false or isChildDelete is false.");
            }
        }
    }
}
