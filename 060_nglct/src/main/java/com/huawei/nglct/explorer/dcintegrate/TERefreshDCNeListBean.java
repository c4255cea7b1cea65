/*
 * Builds an XML device list from the in-memory NE list and writes it to nelistToDC.xml for DC to
 * read, but only while DC integration is enabled. writeNelistToFile first makes sure the directory
 * and file exist through addDCNeListFile. That step may switch both static paths to the
 * user-specified writable directory. The method then walks every NE ID and lets addDevInfo append
 * one DevInfo element, built from name/value Attribute children, for each NE that qualifies.
 * Credentials and access settings in every DevInfo come from the shared TEUserInfo singleton, so
 * that singleton must be filled before a write.
 */
package com.huawei.nglct.explorer.dcintegrate;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.nglct.util.xml.TEXMLDocumnetUtil;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Stateless apart from the static file paths, so the single instance from getInstance is only a
 * handle for the instance methods.
 */
public class TERefreshDCNeListBean
{
    
    /**
     * NE List刷新BEAN实例
     */
    private static TERefreshDCNeListBean instance = null;
    
    /**
     * DC配置文件夹
     */
    private static String DC_NELIST_DIR = TEResourceManager.getRealPathByAppName("weblct") + File.separator
            + "dc" + File.separator + "nelist";
    
    /**
     * DC配置内容文件路径
     */
    private static String DC_NELIST_FILE = DC_NELIST_DIR + File.separator + "nelistToDC.xml";
    
    /**
     * 普通连接方式标识
     */
    public static final int CONN_MODE_FLAG_COMMON = 0;
    
    /**
     * SSL连接方式标识
     */
    public static final int CONN_MODE_FLAG_SSL = 1;
    
    /**
     * 构造方法
     */
    private TERefreshDCNeListBean()
    {
        
    }
    
    /**
     * 获取TERefreshDCNeListBean类的唯一实例。
     * @return TERefreshDCNeListBean实例
     */
    public static synchronized TERefreshDCNeListBean getInstance()
    {
        // Lazy creation runs under the class lock taken by the synchronized method, so concurrent
        // first callers still get the same instance.
        if (instance == null)
        {
            instance = new TERefreshDCNeListBean();
        }
        
        return instance;
    }
    
    /**
     * 此方法用于写NE列表到XML文件，提供DC读取
     * @return 返回错误码
     */
    public int writeNelistToFile()
    {
        // 判断DC是否使能
        if (TEGetDCIntegrateStateBean.isDcEnable())
        {
            addDCNeListFile();
            Document doc = TEXMLDocumnetUtil.buildNewDocumnet();
            Element devlistEl = doc.createElement("Devlist");
            
            // 获得DC需要的设备信息
            TENE tempNe = null;
            // getNE may give null for a listed ID, and such IDs are skipped. With an empty list
            // the output is just an empty Devlist root.
            TIntArrayList nelist = TENEListMgr.getInstance().getNEIDList();
            for (int i = 0; i < nelist.size(); i++)
            {
                tempNe = TENEListMgr.getInstance().getNE(nelist.get(i));
                if (null != tempNe)
                {
                    addDevInfo(devlistEl, doc, tempNe);
                }
            }
            // Devlist becomes the document root only after all DevInfo children are attached.
            doc.appendChild(devlistEl);
            TEResourceManager.writeXmlFile(doc, DC_NELIST_FILE);
        }
        else
        {
            // Returned when DC is disabled. Nothing is created or written, so any existing file
            // keeps its old content.
            return 1090588703;
        }
        return 0;
    }
    
    /**
     * 此方法用于判断NE列表文件是否存在，若不存在则创建此文件
     */
    private void addDCNeListFile()
    {
        // 用户独立写目录创建
        boolean isSupportSeperated = !TESystemUtil.getUserSpecifedWritableDir().isEmpty();
        // A non-empty user-specified writable dir overrides both static paths. Because the fields
        // are static, the override stays for every later call.
        if (isSupportSeperated)
        {
            DC_NELIST_DIR = TESystemUtil.getUserSpecifedWritableDir() + File.separator + "dc"
                    + File.separator + "nelist";
            DC_NELIST_FILE = DC_NELIST_DIR + File.separator + "nelistToDC.xml";
        }
        // The user directory is created with mkdirs because its parents may be missing. Under the
        // application path only the last level is created with mkdir, so a missing parent dc
        // directory makes this fail and return after logging.
        File dcDIR = new File(DC_NELIST_DIR);
        // 创建文件夹
        boolean isSuccess =  isSupportSeperated ? dcDIR.exists() || dcDIR.mkdirs() : dcDIR.exists() || dcDIR.mkdir();
        if (!isSuccess)
        {
            TELogFactory.getNormalLogger().error("Make directory [" + DC_NELIST_DIR  + "] failed!");
            return;
        }
        
        // 创建文件
        File dcFile = new File(DC_NELIST_FILE);
        // An existing file is kept as is; only a missing one is created here.
        if (!dcFile.exists())
        {
            try
            {
                // createNewFile returns false if the file appeared after the exists check. That
                // case is only logged.
                if (!dcFile.createNewFile())
                {
                    TELogFactory.getNormalLogger().error("Create File [" + DC_NELIST_FILE  + "] failed!");
                }
            }
            catch (IOException e)
            {
                TELogFactory.getNormalLogger().error("Create DC nelist file failed!", e);
            }
        }
    }
    
    /**
     * 此方法用于为document对象添加子节点
     * @param devlistEl DevList节点
     * @param doc document对象
     * @param ne 设备基础信息
     */
    private void addDevInfo(Element devlistEl, Document doc, TENE ne)
    {
        // 判断设备类型是否能识别
        if (ne.getNEType() == -1)
        {
            // NEs with type -1 are left out of the list entirely.
            return;
        }
        
        // 判断设备网关类型是否为串口
        if (TESysManagerConstants.isSerialPort(ne.getNEGWType()))
        {
            // NEs reached through a serial-port gateway get no DevInfo entry.
            return;
        }
        
        // 创建DevInfo节点
        Element devInfoElem = doc.createElement("DevInfo");
        devlistEl.appendChild(devInfoElem);
        
        // 为DevInfo节点添加属性子节点
        devInfoElem.appendChild(buildAttributeNode("DevId", String.valueOf(ne.getNEID()), doc));
        // The NE type is mapped through TEGetNEDomainVersion to the device type written for DC.
        devInfoElem.appendChild(buildAttributeNode("DevTypeId", String.valueOf(TEGetNEDomainVersion.getInstance().getDevType(ne.getNEType())), doc));
        // DevTypeVerId, and GatewayDevID below, are always written as the fixed string "0".
        devInfoElem.appendChild(buildAttributeNode("DevTypeVerId", "0", doc));
        devInfoElem.appendChild(buildAttributeNode("NeID", String.valueOf(ne.getRealNEID()), doc));
        devInfoElem.appendChild(buildAttributeNode("NeName", ne.getNEName(), doc));
        devInfoElem.appendChild(buildAttributeNode("DevVersion", ne.getHostVersion(), doc));
        // getIsTL1OrQX of 1 gives "1", and any other value gives "2"; for example, 0 gives "2".
        devInfoElem.appendChild(buildAttributeNode("DevProtocol",(ne.getIsTL1OrQX() == 1 ? "1"  : "2"), doc));
        // Written as "true" only when getNEGateWay returns 1, otherwise "false".
        devInfoElem.appendChild(buildAttributeNode("IsGateway",String.valueOf((ne.getNEGateWay() == 1)), doc));
        devInfoElem.appendChild(buildAttributeNode("GatewayType", String.valueOf(getGatewayProtcol(ne)), doc));
        devInfoElem.appendChild(buildAttributeNode("ConnectMode", String.valueOf(getConnectMode(ne)), doc));
        // GatewayIP and TP4Address both carry the gateway address, and IPPort and TP4Port both
        // carry the same port.
        devInfoElem.appendChild(buildAttributeNode("GatewayIP", ne.getNEGWAddress(), doc));
        devInfoElem.appendChild(buildAttributeNode("GatewayDevID", "0", doc));
        devInfoElem.appendChild(buildAttributeNode("IPPort", ne.getPort(), doc));
        devInfoElem.appendChild(buildAttributeNode("TP4Address", ne.getNEGWAddress(), doc));
        devInfoElem.appendChild(buildAttributeNode("TP4Port", ne.getPort(), doc));
        // These user fields come from TEUserInfo, so every DevInfo in one file carries identical
        // values. The passwords are written exactly as stored there.
        devInfoElem.appendChild(buildAttributeNode("DCUserName", TEUserInfo.getInstance().getDcUserName(), doc));
        devInfoElem.appendChild(buildAttributeNode("DCPassword", TEUserInfo.getInstance().getDcPassWord(), doc));
        devInfoElem.appendChild(buildAttributeNode("AccessMode", String.valueOf(TEUserInfo.getInstance().getAccessMode()), doc));
        devInfoElem.appendChild(buildAttributeNode("TransProtocol", String.valueOf(TEUserInfo.getInstance().getTransProtocol()), doc));
        devInfoElem.appendChild(buildAttributeNode("UseStelnet",String.valueOf(TEUserInfo.getInstance().getNeConnectionMode()), doc));
        devInfoElem.appendChild(buildAttributeNode("KeyFilePath",TEUserInfo.getInstance().getKeyFilePath(), doc));
        devInfoElem.appendChild(buildAttributeNode("LicenseUserName", TEUserInfo.getInstance().getLicUserName(), doc));
        devInfoElem.appendChild(buildAttributeNode("LicensePassword", TEUserInfo.getInstance().getLicPassWord(), doc));
    }
    
    /**
     * 此方法用于创建Attribute节点
     * @param name 属性名称
     * @param value 属性值
     * @param doc document对象
     * @return Element元素
     */
    private Element buildAttributeNode(String name, String value, Document doc)
    {
        // Every field becomes its own element rather than an XML attribute of DevInfo, for example
        // <Attribute name="DevId" value="12"/>.
        Element elem = doc.createElement("Attribute");
        elem.setAttribute("name", name);
        elem.setAttribute("value", value);
        return elem;
    }
    
    /**
     * 进行并返回设备网关协议
     * 默认返回1，网关类型为2时返回2
     * @param ne 设备基础信息
     * @return 网关协议
     */
    private int getGatewayProtcol(TENE ne)
    {
        int result = 1;
        // Gateway type 2 yields 2, and every other type yields 1. For example, type 4 yields 1.
        if (ne.getNEGWType() == 2)
        {
            result = 2;
        }
        
        return result;
    }
    
    /**
     * 进行并返回设备到网关连接方式
     * 默认返回0标识连接方式为普通
     * @param ne 设备基础信息
     * @return 连接方式
     */
    private int getConnectMode(TENE ne)
    {
        int result = CONN_MODE_FLAG_COMMON;
        // Only gateway type 4 maps to SSL. An NE with type 4 therefore gets GatewayType 1 and
        // ConnectMode 1.
        if (ne.getNEGWType() == 4)
        {
            result = CONN_MODE_FLAG_SSL;
        }
        
        return result;
    }
    
}
