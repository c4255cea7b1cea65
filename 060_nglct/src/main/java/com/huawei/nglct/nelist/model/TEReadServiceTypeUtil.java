/*
 * Looks up which service types a board port supports by reading an XML table once and filtering it
 * on each request. The singleton is built at class load, and its constructor parses
 * wdmcp_service_type.xml under the resource path into the list of port_para elements, which stays
 * shared for the life of the program. getServiceTypeList asks getPortList for the item entries
 * whose port_para type matches the board, keeps entries that list the port and whose
 * supportVersion range admits the version, picks the TL1 or regular level attribute, and converts
 * the listed NM types to NE types through CfgDataMgr.
 */
package com.huawei.nglct.nelist.model;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.mo.CfgDataMgr;
import com.huawei.nglct.mo.VerRange;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.util.batch.TECollectionOperations;
import com.huawei.nglct.util.convertor.TEVersionConvertUtil;
import com.huawei.nglct.util.xml.TEResourceManager;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 解析板卡和业务类型对应表的类</br>
 *
 * 说明：<br>
 * 本类提供根据传入cptype和当前的端口号，获得支持的业务类型列表的方法
 */
public class TEReadServiceTypeUtil {

    /**
     * Created eagerly, so the XML file is read once, when the class is first used; a parse failure
     * is only logged and leaves every later lookup returning an empty result.
     */
    private static TEReadServiceTypeUtil instance = new TEReadServiceTypeUtil();

    /**
     * The port_para elements of the XML; null when parsing failed, which getPortList treats as
     * having no data.
     */
    private NodeList nodeList = null;

    /** 
     * 私有构造函数 
     */
    private TEReadServiceTypeUtil() {
        // parseServiceTypeXML also assigns this field itself; this assignment stores the same list
        // again.
        nodeList = parseServiceTypeXML();
    }

    /**
     * 获取TEReadServiceTypeUtil的单例
     * 
     * @return TEReadServiceTypeUtil的单例
     */
    public static TEReadServiceTypeUtil getInstance() {
        return instance;
    }

    /** 
     * 根据传入的cptype和端口号、网元和版本号等信息来获取该端口的支持的业务类型
     * @param neID
     *        网元id号
     * @param boardType
     *        单板类型 
     * @param portID
     *        端口号 
     * @param ver
     *        版本号
     * @return 支持的业务类型
     */
    public ArrayList getServiceTypeList(int neID, int boardType, int portID, int ver) {
        ArrayList serviceTypeList = new ArrayList<>();
        // Null means no port_para element has this board type, so the caller gets an empty list
        // rather than null.
        NodeList list = getPortList(boardType);
        if (list == null) {
            return serviceTypeList;
        }
        SDXMLInterpreterMgr mgr = SDXMLInterpreterMgr.getInstance();

        // The NE object is used only to decide whether the TL1 level attribute is read.
        TENE ne = TENEListUtils.getNEObj(neID);

        int n = list.getLength();
        for (int i = 0; i < n; i++) {
            Element element = (Element) list.item(i);

            // port_no_list holds the ports that share this item's settings; the interpreter parses
            // it into integers.
            String elementValue = element.getAttribute("port_no_list");

            TIntArrayList portIDList = new TIntArrayList();

            mgr.parseIntList(elementValue, portIDList);

            int mn = portIDList.size();
            for (int k = 0; k < mn; k++) {
                int portId = portIDList.get(k);
                if (portId == portID) {
                    // An empty or unparsable supportVersion gives a null range, which applies no
                    // version filter.
                    VerRange verRange = parseNEVersion(element.getAttribute("supportVersion"));
                    // continue moves on to the next port number in this item only; other items for
                    // the same port are still checked.
                    if ((verRange != null) && (!verRange.isWithInRange(ver))) {
                        // 版本不在支持范围内，跳过
                        continue;
                    }
                    TIntArrayList iList = new TIntArrayList();
                    String serviceTypeListStr = "";

                    if (ne.getIsTL1OrQX() == 1) {
                        // TL1对接获取XC 业务类型 XML标签：_tl1xc
                        serviceTypeListStr = element.getAttribute("support_tl1xc_level");
                    }
                    // Taken when the NE is not TL1 or the TL1 attribute is absent, since DOM
                    // getAttribute returns an empty string for a missing attribute.
                    if (serviceTypeListStr.equals("")) {
                        serviceTypeListStr = element.getAttribute("support_xc_level");
                    }

                    // 将字符串转换成Integer 类型的数组
                    mgr.parseIntList(serviceTypeListStr, iList);

                    // NM的业务类型转换为NE的业务类型
                    TECollectionOperations.copyFromTIntArrayListWithOutRepeat(convertFromNMToNE(iList), serviceTypeList);
                }
            }
        }
        return serviceTypeList;
    }

    /** 
     * 根据传入的参数版本范围给对应网元版本号范围进行设置
     * @param value
     *        参数版本范围
     * @return 网元版本范围对象
     */
    private VerRange parseNEVersion(String value) {
        VerRange verRange = null;
        int[] from = new int[1];
        int[] to = new int[1];
        if (!value.equals("")) {
            // parseVerFromTo fills the one-element arrays as out-parameters and returns 0 on
            // success; any other return leaves the range null. Example: a value parsed into from 3
            // and to 7 yields a range initialised with 3 and 7.
            if (0 == TEVersionConvertUtil.parseVerFromTo(value, from, to)) {
                verRange = new VerRange(0, 0);
                verRange.init(from[0], to[0]);
            }
        }
        return verRange;
    }

    /** 
     * 将读取的nm中的业务类型转换为网元中的业务类型
     * @param nmServiceTypeList
     *        nm中的业务类型列表 
     * @return 网元中对应的业务类型列表
     */
    private TIntArrayList convertFromNMToNE(TIntArrayList nmServiceTypeList) {
        CfgDataMgr dataMgr = CfgDataMgr.getInstance();
        TIntArrayList tempArr = new TIntArrayList();
        int nmServiceType = 0;
        int neServiceType = 0;

        int size = nmServiceTypeList.size();

        for (int i = 0; i < size; i++) {
            nmServiceType = nmServiceTypeList.get(i);
            // 解析xml中的类型转换为网元业务类型并存入list中
            neServiceType = dataMgr.getNESerTypeByNM(nmServiceType);
            // Each NM type maps to one NE type in the same order, so the output has the input's
            // length; duplicates are not removed here.
            tempArr.add(neServiceType);
        }
        return tempArr;
    }

    /** 
     * 解析业务类型的xml文件 “wdmcp_service_type.xml” 
     * @return 解析xml后获得的节点列表
     */
    private NodeList parseServiceTypeXML() {
        Document doc = null;
        String filePath = TEResourceManager.getPath()
            + "core"
            + File.separator
            + "conf"
            + File.separator
            + "xml"
            + File.separator
            + "model"
            + File.separator
            + "wdm"
            + File.separator
            + "wdmcp_service_type.xml";
        try {
            doc = TEParseXMLFile.parseFile(filePath);
            // Only port_para elements are kept; the rest of the file is not read afterwards.
            nodeList = doc.getElementsByTagName("port_para");

        } catch (Exception ex) {
            // On any failure the error is logged and the method returns nodeList, which is still
            // null when called from the constructor.
            TELogFactory.getNormalLogger().error("TEReadServiceTypeUtil.parseServiceTypeXML() fail!", ex);
        }
        return nodeList;
    }

    /** 
     * 根据传入的cptype的类型来获得读取xml得到的端口列表 
     * @param boardType
     *        板卡类型 
     * @return xml中将port项的node解析成的端口列表
     */
    public NodeList getPortList(int boardType) {
        NodeList bdTypeList = null;
        if (nodeList == null) {
            return bdTypeList;
        }
        int n = nodeList.getLength();
        for (int i = 0; i < n; i++) {
            Element element = (Element) nodeList.item(i);

            String cpType = element.getAttribute("type");
            // Every port_para is scanned without breaking, so if two share a type the last one
            // wins; a non-numeric type attribute makes Integer.parseInt throw
            // NumberFormatException.
            if (boardType == Integer.parseInt(cpType)) {
                // Returns the item children of the matching board, each describing one group of
                // ports.
                bdTypeList = element.getElementsByTagName("item");
            }
        }
        return bdTypeList;
    }
}
