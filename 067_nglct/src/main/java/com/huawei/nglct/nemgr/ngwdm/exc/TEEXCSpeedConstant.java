/*
 * A lazily created singleton that caches the service-type table read from excServiceTypeData.xml.
 * getServiceSpeedData triggers loading whenever its list is empty, and each "param" element
 * becomes one TEEXCServiceSpeedData. One list serves every network element: the NE ID is used only
 * to check that the NE exists. If that check fails or the file does not parse, nothing is added,
 * so the next call tries again.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;

import org.osgi.framework.Bundle;
import org.osgi.framework.FrameworkUtil;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEEXCSpeedConstant
{

    /**
     * A path relative to the ngwdm conf folder, joined with the platform's file separator.
     */
    public static final String CONFIG_SERVICETYPE_PATH = "exc" + File.separator + "excServiceTypeData.xml";

    /**
     * Appended to by the loader and returned as the same object to every caller.
     */
    private ArrayList serviceSpeedData = new ArrayList();

    private static TEEXCSpeedConstant instance = null;

    /**
     * doc, list and element hold parsing state for the most recent load only.
     */
    private Document doc = null;

    private NodeList list = null;

    private Element element = null;

    /**
     * 禁止默认无参构造器
     */
    private TEEXCSpeedConstant()
    {

    }

    /**
     * 功能：加载“excServiceTypeData.xml”文件中的业务类型数据
     */
    public void initObjServiceTypeData(int neid)
    {
        // The NE ID serves only this existence check; the file read is the same for every NE.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj)
        {
            return;
        }
        String filePath = TEResourceManager.getPath() + "nemgr" + File.separator + "ngwdm" + File.separator + "conf"
                + File.separator + CONFIG_SERVICETYPE_PATH;
        doc = getPfmXMLDoc(filePath);
        if (doc == null)
        {
            return;
        }
        list = doc.getElementsByTagName("param");
        if (list == null)
        {
            return;
        }
        int len = list.getLength();
        for (int i = 0; i < len; i++)
        {
            element = (Element)list.item(i);
            // An absent or non-numeric attribute makes the Integer constructor throw
            // NumberFormatException. It is not caught here, and the entries added before it stay
            // in the list.
            int serviceTypeNum = new Integer(element.getAttribute("serviceTypeNum"));
            String serviceType = element.getAttribute("serviceType");
            int speed = new Integer(element.getAttribute("speed"));
            int timeSlotNum = new Integer(element.getAttribute("timeSlotNum"));

            TEEXCServiceSpeedData objSpeed = new TEEXCServiceSpeedData(serviceTypeNum, serviceType, speed, timeSlotNum);
            // Only appends, so it relies on getServiceSpeedData calling it only while the list is
            // empty.
            serviceSpeedData.add(objSpeed);
        }
    }

    /**
     * 解析XML文件，失败时返回null
     */
    private Document getPfmXMLDoc(String path)
    {
        Document doc = null;
        Bundle bundle;

        try
        {
            // The bundle that loaded this class is passed with the path to the XML parser. Any
            // exception is logged, and null is returned.
            bundle = FrameworkUtil.getBundle(TEEXCSpeedConstant.class);
            doc = TEParseXMLFile.parseFile(bundle, path);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEEXCSpeedConstant.getPfmXMLDoc() fail!", e);
        }

        return doc;
    }

    /**
     * 功能：获取对象实例
     */
    public synchronized static TEEXCSpeedConstant getInstance()
    {
        // The method is synchronized, so concurrent first calls cannot create two instances.
        if (instance == null)
        {
            instance = new TEEXCSpeedConstant();
        }
        return instance;
    }

    /**
     * 返回速率与业务名称的对应关系
     */
    public ArrayList getServiceSpeedData(int neid)
    {
        // An empty list means nothing has loaded yet, including after a failed load, so each such
        // call reloads.
        if (0 == serviceSpeedData.size())
        {
            initObjServiceTypeData(neid);
        }
        return serviceSpeedData;
    }

}
