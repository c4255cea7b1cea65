/*
 * Loads the table of service types from an XML file under the resource path and hands it out as a
 * list of TEEXCServiceSpeedData. getInstance returns the single shared instance.
 * getServiceSpeedData starts loading only while the list is still empty. Loading is skipped when
 * neid has no entry in TENEListMgr, and a later call tries again.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEEXCSpeedConstant
{
    /**
     * The relative path is appended below nemgr/wdm/conf under the resource path.
     */
    public final static String CONFIG_SERVICETYPE_PATH = "exc" + File.separator + "excServiceTypeData.xml";

    private ArrayList serviceSpeedData = new ArrayList();

    private static TEEXCSpeedConstant instance = null;

    /**
     * doc, list and element are scratch state, overwritten on every load.
     */
    private Document doc = null;

    private NodeList list = null;

    private Element element = null;

    private TEEXCSpeedConstant()
    {

    }

    /**
     * 初始化，从配置文件取得业务类型相关的速率、速率对应的时隙数以及速率对应的业务类型
     * 
     * @param neid
     */
    public void initObjServiceTypeData(int neid)
    {
        // neid is used only to check that the element exists; the file read does not depend on it.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (null == neObj)
        {
            return;
        }
        // 读取文件，获取设置信息到对应的文件中
        String filePath = TEResourceManager.getPath() + "nemgr" + File.separator + "wdm" + File.separator + "conf"
                + File.separator + CONFIG_SERVICETYPE_PATH;
        doc = getPfmXMLDoc(filePath);
        // Each param element becomes one entry. The serviceTypeNum, speed and timeSlotNum
        // attributes must be decimal integers, since new Integer throws otherwise, and entries
        // added before the bad element stay in the list.
        list = doc.getElementsByTagName("param");
        if (null == list)
        {
            return;
        }
        int len = list.getLength();
        for (int i = 0; i < len; i++)
        {
            element = (Element) list.item(i);
            // 取得业务类型（数字）
            int serviceTypeNum = (new Integer(element.getAttribute("serviceTypeNum"))).intValue();
            // 取得业务类型（字符串）
            String serviceType = element.getAttribute("serviceType");
            // 取得业务类型对应的速率
            int speed = (new Integer(element.getAttribute("speed"))).intValue();
            // 取得对应的时隙数
            int timeSlotNum = (new Integer(element.getAttribute("timeSlotNum"))).intValue();
            TEEXCServiceSpeedData objSpeed = new TEEXCServiceSpeedData(serviceTypeNum, serviceType, speed, timeSlotNum);
            // Entries are appended, not replaced, so calling initObjServiceTypeData again on a
            // loaded instance adds a second copy of every entry.
            serviceSpeedData.add(objSpeed);
        }

    }

    /**
     * 根据xml文件路径解析得到Document
     * 
     * @param path
     */
    private Document getPfmXMLDoc(String path)
    {
        return TEParseXMLFile.parseFile(path);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static TEEXCSpeedConstant getInstance()
    {
        if (null == instance)
        {
            instance = new TEEXCSpeedConstant();
        }
        return instance;
    }

    public ArrayList getServiceSpeedData(int neid)
    {
        // If the file yields no param elements the list stays empty, and every later call reads
        // the file again.
        if (0 == this.serviceSpeedData.size())
        {
            initObjServiceTypeData(neid);
        }
        return this.serviceSpeedData;
    }
}
