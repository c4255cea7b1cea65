/*
 * Saves the DC and license user settings held in TEUserInfo to lastuserinfo.xml and loads them
 * back. writeUserInfoToFile, which only writes while DC is enabled, recreates the file with a
 * userlist root. That root holds a dcuser element with username, password and the access,
 * transport, key file and connection settings, plus a licenseuser element with username and
 * password. SetUserInfoFromFile parses the same file and copies the values into TEUserInfo. Both
 * start with refreshConfigFilePath, which moves the public static paths to the user-specified
 * writable directory when one is set, so writer and reader resolve the same location.
 */
package com.huawei.nglct.explorer.dcintegrate;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.system.TESystemUtil;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.nglct.util.xml.TEXMLDocumnetUtil;

import java.io.File;
import java.io.IOException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class TERefreshLastUserInfo
{
    
    /**
     * 刷新上一次用户信息实例bean
     */
    private static TERefreshLastUserInfo instance = null;
    
    /**
     * DC配置文件夹
     */
    public static String DC_CONFIG_DIR = TEResourceManager.getRealPathByAppName("weblct") + File.separator
            + "dc" + File.separator + "nelist";
    
    /**
     * DC用户配置文件路径
     */
    public static String DC_USER_FILE = DC_CONFIG_DIR + File.separator + "lastuserinfo.xml";
    
    /**
     * DC用户标识
     */
    private static final int DC_USER_FLAG = 0;
    
    /**
     * 看网用户标识
     */
    private static final int LICENSE_USER_FLAG = 1;
    
    /**
     * 构造方法
     */
    private TERefreshLastUserInfo()
    {
        
    }
    
    /**
     * 获取TERefreshLastUserInfo类的唯一实例。
     * @return TERefreshLastUserInfo实例
     */
    public static synchronized TERefreshLastUserInfo getInstance()
    {
        if (instance == null)
        {
            instance = new TERefreshLastUserInfo();
        }
        
        return instance;
    }
    
    /**
     * 此方法用于解析写上一次用户信息到XML文件
     */
    public int writeUserInfoToFile()
    {
        // The path refresh runs before the DC check, so the static paths are updated even when
        // nothing gets written.
        refreshConfigFilePath();
        if (TEGetDCIntegrateStateBean.isDcEnable())
        {
            // Deletes any old file and creates an empty one. Its failures are only logged, and the
            // write below still runs.
            createUserXmlFile();
            Document doc = TEXMLDocumnetUtil.buildNewDocumnet();
            Element userListEle = doc.createElement("userlist");
            // 用DC用户配置新建Element 
            Element dcUserElem = bulidUserElement("dcuser", TEUserInfo.getInstance().getDcUserName(),
                                TEUserInfo.getInstance().getDcPassWord(), doc);
            // Only the dcuser element carries the extra connection attributes; licenseuser gets
            // username and password only.
            appendDCUserElem(dcUserElem, TEUserInfo.getInstance().getAccessMode(),TEUserInfo.getInstance().getTransProtocol(),TEUserInfo.getInstance().getKeyFilePath(),TEUserInfo.getInstance().getNeConnectionMode());
            // 用License看网用户配置新建Element 
            Element licUserElem = bulidUserElement("licenseuser", TEUserInfo.getInstance().getLicUserName(),
                                TEUserInfo.getInstance().getLicPassWord(), doc);
            userListEle.appendChild(dcUserElem);
            userListEle.appendChild(licUserElem);
            doc.appendChild(userListEle);
            TEResourceManager.writeXmlFile(doc, DC_USER_FILE);
        }
        else
        {
            // Same code TERefreshDCNeListBean returns when DC is disabled; in that case the user
            // file is left untouched.
            return 1090588703;
        }
        return 0;
    }
    
    /**
     * 此方法用于向DCUser元素中添加注册和连接的参数
     * 
     * @param dcUserElem DCUser元素
     * @param accessMode 注册数据采集的模式
     * @param transProtocol 传输协议
     * @param keyFile 密钥文件
     * @param neConnectionMode 是否是新的方式
     */
    private void appendDCUserElem(Element dcUserElem, int accessMode, int transProtocol, String keyFile,
            String neConnectionMode)
    {
        // With a null element the call does nothing.
        if (null != dcUserElem)
        {
            dcUserElem.setAttribute("accessMode", String.valueOf(accessMode));
            dcUserElem.setAttribute("transProtocol", String.valueOf(transProtocol));
            dcUserElem.setAttribute("keyFilePath",keyFile);
            dcUserElem.setAttribute("neConnectionMode",neConnectionMode);
        }
    }

    /**
     * 此方法用于创建DC或License用户配置元素
     * @param eleName 元素名字，可设为DCUser 或者 LicenseUser
     * @param userName 用户名
     * @param passWord 密码
     * @param doc 文档对象
     * @return Element DC或License用户元素
     */
    private Element bulidUserElement(String eleName, String userName, String passWord, Document doc)
    {
        // The element name must be "dcuser" or "licenseuser", the tag names SetUserInfo searches
        // for when reading back.
        Element elem = doc.createElement(eleName);
        elem.setAttribute("username", userName);
        
        elem.setAttribute("password", passWord);
        return elem;
    }
    
    /**
     * 此方法用于创建用户配置文件
     */
    private void createUserXmlFile()
    {
        // 创建文件夹
        File dir = new File(DC_CONFIG_DIR);
        try
        {
            boolean isSuccess = false;
            // mkdirs is used for the user-specified dir, whose parents may be missing; mkdir
            // creates only the last level under the application path.
            if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty())
            {
                isSuccess = (dir.exists() || dir.mkdirs());
            }
            else
            {
                isSuccess = (dir.exists() || dir.mkdir());
            }

            if (!isSuccess)
            {
                TELogFactory.getNormalLogger().error("Make directory [" + DC_CONFIG_DIR + "] failed!");
                return;
            }

            File userFile = new File(DC_USER_FILE);
            // An existing file is deleted and recreated, so each write starts from an empty file.
            // If the delete fails, no new file is created.
            if (userFile.exists())
            {
                if (!userFile.delete())
                {
                    TELogFactory.getNormalLogger().error("Delete File [" + DC_USER_FILE  + "] failed!");
                    return;
                }
            }

            if (!userFile.createNewFile())
            {
                TELogFactory.getNormalLogger().error("Create File [" + DC_USER_FILE  + "] failed!");
                return;
            }

        }
        catch (SecurityException e)
        {
            TELogFactory.getNormalLogger().error("Create last user info file failed!", e);
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("Create last user info file failed!", e);
        }
    }
    
    /**
     * 此函数用于解析文件，将上一次用户信息保存到内存中
     */
    public void SetUserInfoFromFile()
    {
        refreshConfigFilePath();
        File usrersFile = new File(DC_USER_FILE);
        // With no file present, TEUserInfo keeps its defaults or whatever was set earlier.
        if (!usrersFile.exists())
        {
            return;
        }
        
        try
        {
            // Any failure here, including a malformed file or a bad number in SetUserInfo, is
            // caught below. Values already copied into TEUserInfo stay in place.
            Document root = TEParseXMLFile.parseFile(usrersFile);// 解析xml文件到DOM树
            // An empty document loads nothing.
            if (!root.hasChildNodes())// 没有子节点
            {
                return;
            }
            // DC用户配置
            SetUserInfo(root, DC_USER_FLAG);
            // License用户配置
            SetUserInfo(root, LICENSE_USER_FLAG);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse the file '" + DC_USER_FILE + "' failed:" + e);
        }
    }
    
    /**
     * 此方法用于解析DCTool或者LicenseTool dcuser或者 licenseuser的配置信息，并设置到TEUserInfo的bean实例
     * @param doc 文档对象
     * @param userFlag 用户类型
     */
    private void SetUserInfo(Document doc, int userFlag)
    {
        NodeList nodeList = null; // 节点列表
        Node childTag = null; // 子节点
        String tagName = "";
        // Any flag other than DC_USER_FLAG reads the licenseuser element.
        if (userFlag == DC_USER_FLAG)
        {
            tagName = "dcuser";
        }
        else
        {
            tagName = "licenseuser";
        }
        // Searches the whole document. If several elements share the tag, each one is applied in
        // turn, so the last one wins.
        nodeList = doc.getElementsByTagName(tagName); // 得到节点名称为tagName的列表
        int size = nodeList.getLength(); // 节点个数
        for (int i = 0; i < size; i++)
        {
            childTag = nodeList.item(i);
            // Elements without attributes are skipped, so they leave TEUserInfo unchanged.
            if (childTag.hasAttributes() && childTag instanceof Element)
            {
                Element element = (Element) childTag;
                if (userFlag == DC_USER_FLAG)
                {
                    // Per DOM, getAttribute returns an empty string for a missing attribute, so a
                    // dcuser without username stores "".
                    String dcToolUserName = element.getAttribute("username");// 用户名
                    String dcToolPassWord = element.getAttribute("password");// 密码
                    String accessMode = element.getAttribute("accessMode");
                    String transProtocol = element.getAttribute("transProtocol");
                    String keyFilePath = element.getAttribute("keyFilePath");
                    // 设置到用户信息bean的内存
                    TEUserInfo.getInstance().setDcUserName(dcToolUserName);
                    TEUserInfo.getInstance().setDcPassWord(dcToolPassWord);
                    // An empty value keeps the current mode. accessMode="2" calls
                    // setAccesstMode(2), and a non-numeric value throws NumberFormatException,
                    // which SetUserInfoFromFile catches.
                    if (null != accessMode && !"".equals(accessMode))
                    {
                        TEUserInfo.getInstance().setAccesstMode(Integer.parseInt(accessMode));
                    }
                    if (null != transProtocol && !"".equals(transProtocol))
                    {
                        TEUserInfo.getInstance().setTransProtocol(Integer.parseInt(transProtocol));
                    }
                    // Since getAttribute returns "" rather than null for a missing attribute, a
                    // missing keyFilePath resets the stored path to "".
                    if (null != keyFilePath)
                    {
                        TEUserInfo.getInstance().setKeyFilePath(keyFilePath);
                    }
                }
                else
                {
                    String licToolUserName = element.getAttribute("username");// 用户名
                    String licToolPassWord = element.getAttribute("password");// 密码
                    // 设置到用户信息bean的内存
                    TEUserInfo.getInstance().setLicUserName(licToolUserName);
                    TEUserInfo.getInstance().setLicPassWord(licToolPassWord);
                }
            }
        }
    }
    
    /**
     * 此方法用于刷新配置文件路径
     */
    public void refreshConfigFilePath()
    {
        // 用户独立写目录创建
        if (!TESystemUtil.getUserSpecifedWritableDir().isEmpty())
        {
            // The fields are public and static, so other readers of DC_CONFIG_DIR or DC_USER_FILE
            // see the switched paths after this call.
            DC_CONFIG_DIR = TESystemUtil.getUserSpecifedWritableDir() + File.separator + "dc"
                    + File.separator + "nelist";
            DC_USER_FILE = DC_CONFIG_DIR + File.separator + "lastuserinfo.xml";
        }
    }
}
