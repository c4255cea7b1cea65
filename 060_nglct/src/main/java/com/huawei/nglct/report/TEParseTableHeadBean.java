package com.huawei.nglct.report;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parse the table head xml file, construct the table head bean array.
 *
 */
public class TEParseTableHeadBean {
    /**
     * Constructor of TEParseTableHeadBean class. Service layer should invoke getTableHead() method
     * to obtain the table head list.
     */
    private TEParseTableHeadBean() {
    }

    /**
     * Parse the table head xml file, construct the table head bean list.
     *
     * @param neid NE ID
     * @param filename XML file name
     * @return the table head list
     */
    public static List getTableHead(int neid, String filename) {
        // Receives the bundle name from the domain path lookup; it is never read after that.
        StringBuffer bundleName = new StringBuffer();
        List headList = new ArrayList();

        // get the path of table head xml file
        StringBuffer path = new StringBuffer(TEResourceManager.getPath()).append(File.separator);

        // The value 99999 makes the file name be taken relative to the resource root as is,
        // skipping the domain lookup.
        if (neid == 99999) {
            path.append(filename);
        } else {
            path.append(TEGetFilePath.getDomainFilePathAndBundleName(neid, filename, bundleName));
        }

        try {
            // Both paths are canonicalized before the containment check so that "..", "." and
            // links resolve first; a raw string prefix test would accept "root/../other".
            File baseDir = new File(TEResourceManager.getPath() + File.separator).getCanonicalFile();
            File xmlFile = new File(path.toString()).getCanonicalFile();

            // A file resolving outside the resource root gives an empty list rather than an
            // exception.
            if (!isInsideFolder(baseDir, xmlFile)) {
                TELogFactory.getNormalLogger().error("TEParseTableHeadBean.getTableHead() fail!");
                return headList;
            }

            Document doc = TEParseXMLFile.parseFile(path.toString());
            NodeList firstNodeList = doc.getChildNodes();

            // the first node is the root tag name in xml file
            Node firstNode = firstNodeList.item(0);

            // Only direct children of the root element are scanned, so nested col elements are
            // ignored.
            NodeList secondNodeList = firstNode.getChildNodes();
            int m = secondNodeList.getLength();

            for (int i = 0; i < m; i++) {
                Node secondNode = secondNodeList.item(i);

                // Text and comment nodes also appear in the child list; the name test skips them.
                if (secondNode.getNodeName().equalsIgnoreCase("col")) {
                    // A col without a width, name or id attribute throws NullPointerException,
                    // which the catch below turns into a partial list.
                    String width = secondNode.getAttributes().getNamedItem("width").getNodeValue()
                            .trim();

                    // A width starting with '0' (such as "0" or "0px") hides the column; an empty
                    // width yields -1 and is kept.
                    if (width.indexOf('0') != 0) {
                        String name = secondNode.getAttributes().getNamedItem("name").getNodeValue();
                        String id = secondNode.getAttributes().getNamedItem("id").getNodeValue();
                        // fetch the isTimeColumn value
                        Node isTimeColumnNode = secondNode.getAttributes().getNamedItem("isTimeColumn");
                        TETableHeadInfoBean headInfo = new TETableHeadInfoBean();
                        headInfo.id = id;
                        headInfo.name = name;
                        headInfo.width = width;
                        // Only the exact lowercase "true" marks a time column here, while the
                        // Datainterface overload ignores case.
                        if (isTimeColumnNode != null && isTimeColumnNode.getNodeValue() != null
                                && isTimeColumnNode.getNodeValue().equals("true")) {
                            headInfo.isTimeColumn = true;
                        } else {
                            headInfo.isTimeColumn = false;
                        }
                        headList.add(headInfo);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure returns whatever columns were added before it, possibly none.
            TELogFactory.getNormalLogger().error("TEParseTableHeadBean.getTableHead() fail!", e);
        }

        return headList;
    }

    /**
     * Appending the separator keeps a sibling such as "/res2" from matching base "/res".
     */
    private static boolean isInsideFolder(File baseDir, File file) {
        String basePath = baseDir.getPath();

        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }

        return file.getPath().startsWith(basePath);
    }

    /**
     * Construct the table head bean list from the given input data.
     *
     * @param neid NE ID
     * @param inputData the input data holding the column rows
     * @return the table head list
     */
    public static List getTableHead(int neid, Datainterface inputData) {
        List headList = new ArrayList();

        // Row 0 is not a column, so a count of 0 or 1 gives an empty list.
        int count = inputData.getBussinessParams().getRowParamsCount();

        // skip the first row
        for (int i = 1; i < count; i++) {
            // Missing or null params leave the bean defaults: empty strings and false.
            TETableHeadInfoBean headInfo = new TETableHeadInfoBean();
            RowParams rowParam = inputData.getBussinessParams().getRowParams(i);
            Param param = rowParam.getParam("id");

            if ((param != null) && (param.getValue() != null)) {
                // The one-argument decode uses the platform default charset.
                headInfo.id = URLDecoder.decode(param.getValue());
            }

            param = rowParam.getParam("name");

            if ((param != null) && (param.getValue() != null)) {
                headInfo.name = URLDecoder.decode(param.getValue());
            }

            param = rowParam.getParam("width");

            if ((param != null) && (param.getValue() != null)) {
                headInfo.width = URLDecoder.decode(param.getValue());
            }

            param = rowParam.getParam("isTimeColumn");

            if ((param != null) && (param.getValue() != null)) {
                // Compared without regard to case, so "TRUE" and "True" both count.
                headInfo.isTimeColumn = URLDecoder.decode(param.getValue())
                        .equalsIgnoreCase("true");
            }

            headList.add(headInfo);
        }

        return headList;
    }
}
