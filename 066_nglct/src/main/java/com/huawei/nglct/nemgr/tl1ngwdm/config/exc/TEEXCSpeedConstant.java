/*
 * Maps service type numbers to the neMod2 strings used in TL1 command modifiers, loaded from an
 * XML file. The single instance is created lazily by the synchronized getInstance, and its
 * constructor reads the file once. After that getMod2Level is a map lookup that returns "" for
 * unknown numbers, which the TL1 cross-connection code treats as "no value".
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.exc;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEEXCSpeedConstant
{
    // 业务类型配置文件路径
    public static final String CONFIG_SERVICETYPE_PATH = "nemgr" + File.separator + "tl1ngwdm"
            + File.separator + "conf" + File.separator // Configuration
                                                       // directory
            + "ne_attribute" + File.separator + "config" + File.separator + "exc" + File.separator
            + "excServiceTypeData.xml";

    /**
     * Keyed by the serviceTypeNum attribute, valued by neMod2. A number listed twice keeps its
     * last value.
     */
    private HashMap<Integer, String> serviceSpeedDataMap = new HashMap<Integer, String>();

    private static TEEXCSpeedConstant instance = null;

    private Document doc = null;

    private NodeList list = null;

    private Element element = null;

    /*
     * 构造时从xml读取业务类型数据
     */
    private TEEXCSpeedConstant()
    {
        initObjServiceTypeData();
    }

    /*
     * 读取业务类型xml文件，建立业务类型序号与neMod2的对应关系
     */
    public final void initObjServiceTypeData()
    {

        // The file lives under the resource root followed by CONFIG_SERVICETYPE_PATH. Running this
        // again adds to or overwrites the existing map but never removes entries.
        doc = TEParseXMLFile.parseFile(TEResourceManager.getPath() + File.separator
                + CONFIG_SERVICETYPE_PATH);

        list = doc.getElementsByTagName("param");
        if (list == null)
        {
            return;
        }

        int len = list.getLength();

        for (int i = 0; i < len; i++)
        {
            element = (Element) list.item(i);

            // A serviceTypeNum that is missing or not numeric throws NumberFormatException and
            // stops loading, which also aborts the constructor.
            Integer serviceTypeNum = Integer.valueOf(element.getAttribute("serviceTypeNum"));

            String serviceType = element.getAttribute("neMod2");

            serviceSpeedDataMap.put(serviceTypeNum, serviceType);
        }
    }

    /*
     * 单例模式获取类对象
     */
    public synchronized static TEEXCSpeedConstant getInstance()
    {

        // Only the first call builds and loads the instance. The lock keeps concurrent first calls
        // from creating two.
        if (instance == null)
            instance = new TEEXCSpeedConstant();

        return instance;
    }

    /*
     * 根据业务类型序号获取对应的neMod2值，没有时返回空串
     */
    public String getMod2Level(int level)
    {
        Integer key = (Integer) level;
        String value = serviceSpeedDataMap.get(key);
        // Unknown numbers give the empty string rather than null.
        if (null == value)
        {
            return "";
        }

        return value;
    }
}
