/*
 * Reads the panel settings (alarm mode, default poll time and the supported chassis version) from
 * panelconfig.xml once, when the singleton is built, and checks a device's own chassis-version
 * file against that setting. Every read keeps the field defaults when the file is missing, an
 * element is absent, the XML is malformed or a number is unreadable. Both parsers turn off
 * external entities and forbid DOCTYPE before reading. The setters can replace loaded values at
 * runtime.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.File;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

/**
 * PanelConfigMgr
 * 
 * 管理panelconfig.xml的配置
 * 
 */
public final class PanelConfigMgr
{

    private static final Logger LOGGER = LoggerFactory.getLogger(PanelConfigMgr.class);

    /**
     * Used by both parsers: external general and parameter entities are not expanded, and any
     * DOCTYPE declaration is rejected.
     */
    private static final String SAX_FEATURE_1 = "http://xml.org/sax/features/external-general-entities";

    private static final String SAX_FEATURE_2 = "http://xml.org/sax/features/external-parameter-entities";

    private static final String SAX_FEATURE_3 = "http://apache.org/xml/features/disallow-doctype-decl";

    // 全局单例
    private static final PanelConfigMgr PANEL_CONFIG_MGR = new PanelConfigMgr();

    // by default,panel will disable alarms render（设置不发送内部告警，稍后是否可以删除这个变量）
    private boolean isAlarmMode = false;

    // 默认的面板轮询时间
    private int panelDefaultPollTime = 10000;
    //面板芯片版本号
    private double jseChassisVersion = 1.0;

    private PanelConfigMgr()
    {
        init();
    }

    public static PanelConfigMgr getInstance()
    {
        return PANEL_CONFIG_MGR;
    }

    /**
     * 初始化数据
     */
    @SuppressWarnings("unchecked")
    private void init()
    {
        String path = FileUtil.getPanelRootPath() + File.separator + "panelconfig.xml";

        // 读取配置文件
        File file = FileGenerator.generate(path);
        // With no file, all three fields keep their defaults and only a warning is logged.
        if (!file.exists())
        {
            LOGGER.warn("cannot find {}!", CommonUtil.getRelativePath(path));
            return;
        }

        try
        {
            SAXReader reader = new SAXReader();
            // 使用set ,恶意配置文件读取防护
            try
            {
                reader.setFeature(SAX_FEATURE_1, false);
                reader.setFeature(SAX_FEATURE_2, false);
                reader.setFeature(SAX_FEATURE_3, true);
            }
            catch (SAXException e)
            {
                LOGGER.info("Set SAXReader feature failed!", e);
            }

            // Every field is assigned after this read, so a DocumentException leaves all three
            // defaults untouched.
            Document doc = reader.read(file);

            // 读取告警模式.目前是内部告警和外部氛围显示
            Element ele = (Element)doc.selectSingleNode("/config/alarmMode");
            if (null != ele)
            {
                // parseBoolean gives true only for "true" in any case, so "yes" or "1" gives
                // false.
                isAlarmMode = Boolean.parseBoolean(ele.getText());
            }

            // 读取面板轮询默认时间
            ele = (Element)doc.selectSingleNode("/config/polltime");
            if (null != ele)
            {
                // A value that is not numeric keeps the default poll time.
                try
                {
                    // No range check is made; for example "15000" sets 15000, and "0" or a
                    // negative value is accepted as given.
                    panelDefaultPollTime = Integer.parseInt(ele.getText());
                }
                catch (NumberFormatException e)
                {
                    LOGGER.warn("invalid polltime in {}.", CommonUtil.getRelativePath(path));
                }
            }

            // 读取面板芯片版本
            ele = (Element)doc.selectSingleNode("/config/chassisversion");
            if (null != ele)
            {
                try
                {
                    // For example "1.2" becomes 1.2.
                    jseChassisVersion = Double.parseDouble(ele.getText());
                }
                catch (NumberFormatException e)
                {
                    LOGGER.warn("invalid chassisversion in {}.", CommonUtil.getRelativePath(path));
                }
            }
            
            LOGGER.debug("parse the config file sucess. file path = {}.", CommonUtil.getRelativePath(path));
        }
        catch (DocumentException e)
        {
            LOGGER.error("parse integration mode failed, file path = {}.", CommonUtil.getRelativePath(path));

        }
    }
    
    
    /**
     *检查jse的芯片版本是否满足面板特性要求
     * 
     */
    public void checkJseChassisVersion(String jseChassisVersionDir) 
            throws PanelException
    {
        // Throws when the device needs a newer chip version than the one configured. For example,
        // a file value of 1.2 against a configured 1.0 throws, while an equal value passes.
        double pnpVersion = getPnpVersion(jseChassisVersionDir);
        
        if (pnpVersion > this.jseChassisVersion )
        {
          // 芯片版本不支持的错误码
          throw new PanelException(Integer.valueOf(1107493028));
        }
        
    }
    
    /**
     * 从jseChassisVersion.xml中获取pnp的面板芯片版本
     * 
     */
    
    private double getPnpVersion(String jseChassisVersionDir)
    {
        // Returned unchanged when the file is missing, the element is absent or the XML does not
        // parse.
        double version = 1.0;
        
        // The directory argument is joined directly to the config root with no separator in
        // between, so any separator it needs must already be part of the argument.
        String path = FileUtil.getConfigFileRootPath() + jseChassisVersionDir + File.separator
                + "jseChassisVersion.xml";
        File file = FileGenerator.generate(path);
        if (!file.exists())
        {
            LOGGER.warn("cannot find file {}.", CommonUtil.getRelativePath(path));
            return version;
            
        }
        
        try
        {
            SAXReader reader = new SAXReader();
            
            //  使用set ,恶意配置文件读取防护
            try
            {
                reader.setFeature(SAX_FEATURE_1, false);
                reader.setFeature(SAX_FEATURE_2, false);
                reader.setFeature(SAX_FEATURE_3, true);
                
            }
            catch (SAXException e1)
            {
                LOGGER.info("set SAXReader feature failure!");
            }
            
            Document doc = reader.read(file);
            
            // 读取芯片版本
            Element ele = (Element)doc.selectSingleNode("/config/chassisversion");
            if (null != ele)
            {
                // NumberFormatException is not caught here, unlike in init, so a non-numeric value
                // passes up through checkJseChassisVersion to its caller.
                version = Double.parseDouble(ele.getText());
            }
            
            LOGGER.debug("parse the config file sucess. file path = {}.", CommonUtil.getRelativePath(path));
        }
        catch (DocumentException ex)
        {
            // Malformed XML is logged and the default 1.0 is returned.
            LOGGER.error("parse integration mode failed.", ex);
        }
        
        return version;
    }
    /**
     * Getter method
     * 
     * @return the isAlarmMode
     */
    public boolean isAlarmMode()
    {
        return isAlarmMode;
    }

    /**
     * Setter method
     * 
     * @param isAlarmMode the isAlarmMode to set
     */
    public void setAlarmMode(boolean isAlarmMode)
    {
        this.isAlarmMode = isAlarmMode;
    }

    /**
     * Getter method
     * 
     * @return the panelDefaultPollTime
     */
    public int getPanelDefaultPollTime()
    {
        return panelDefaultPollTime;
    }

    /**
     * Setter method
     * 
     * @param panelDefaultPollTime the panelDefaultPollTime to set
     */
    public void setPanelDefaultPollTime(int panelDefaultPollTime)
    {
        this.panelDefaultPollTime = panelDefaultPollTime;
    }
    
    /**
     * Getter method
     * 
     * @return the jseChassisVersion
     */
    public double getJseChassisVersion()
    {
        return jseChassisVersion;
    }
    
    /**
     * Setter method
     * 
     * @param jseChassisVersion the jseChassisVersion to set
     */
    public void setJseChassisVersion(double jseChassisVersion)
    {
        this.jseChassisVersion = jseChassisVersion;
    }
 
}
