/*
 * Decides whether the running application is LCT or EMS from the bLCT entry in imap.cfg under
 * APP_ROOT. The file is loaded into a static ResourceBundle on the first construction and reused
 * by later instances. Each constructor reparses the flag into isLCT, which getAppType maps to LCT
 * or EMS, so UNKNOWN and CMD are never returned. If loading fails, the bundle stays null, so the
 * next construction retries the load and reports EMS meanwhile.
 */
package com.huawei.vmf.common.netconf.lctsessioncheck;

import com.huawei.bsp.deploy.util.SystemUtil;
import com.huawei.vmf.common.common.FileGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 根据imap.cfg中的bLCT配置判断当前应用是LCT还是EMS
 * 
 */
public class TELctServiceImpl implements ILCTService
{
    public static final String LCT_FALG_KEY = "bLCT";
    
    private static final int LCT_FLAG_VALUE = 1;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TELctServiceImpl.class);
    
    private boolean isLCT = false;
    
    /**
     * The path is built once, at class load, from the APP_ROOT environment variable.
     */
    private static String imapCfgFile = SystemUtil.getenv("APP_ROOT")
            + "/rtsp/iMAP_Common/conf/imap.cfg";
    
    private static ResourceBundle resBundle = null;
    
    public TELctServiceImpl()
    {
        // Only a null bundle triggers a load, so a successful load is shared and a failed one is
        // retried.
        if (null == resBundle)
        {
            resBundle = createBundle(imapCfgFile);
        }
        // The flag is evaluated per instance from the shared bundle.
        isLCT = parseValue();
    }
    
    @Override
    public APPType getAppType()
    {
        if (isLCT)
        {
            return APPType.LCT;
        }
        
        return APPType.EMS;
    }
    
    /*
     * 读取配置文件生成ResourceBundle，失败时返回null
     */
    private ResourceBundle createBundle(final String fullPath)
    {
        InputStream in = null;
        try
        {
            in = FileGenerator.generateInputStream(fullPath);
            // PropertyResourceBundle parses key=value lines. Any failure, such as a missing file
            // or a malformed entry, is logged and gives null.
            ResourceBundle bundle = new PropertyResourceBundle(in);
            in.close();
            return bundle;
        }
        catch (Exception e)
        {
            LOGGER.error("TEResourceBundle.createBundle() fail!", e);
            return null;
        }
        finally
        {
            // Closes the stream when an exception occurs before the explicit close above.
            if (null != in)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    LOGGER.error("Close inputStream failed!", e);
                }
            }
        }
    }
    
    /*
     * 配置项bLCT的值为1时表示LCT
     */
    private boolean parseValue()
    {
        boolean isLct = false;
        String valStr = null;
        if (null != resBundle)
        {
            try
            {
                // getString throws when the key is absent. The exception is caught, valStr stays
                // null, and the result is EMS.
                valStr = resBundle.getString(LCT_FALG_KEY);
            }
            catch (Exception e)
            {
                LOGGER.error("Error message->fail to find value for key " + LCT_FALG_KEY + "!");
            }
            
            // Only the integer value 1 means LCT; a non-numeric value is logged and gives EMS.
            try
            {
                // For example, "01" parses to 1 and gives LCT, while "2" gives EMS.
                if (null != valStr && LCT_FLAG_VALUE == Integer.parseInt(valStr))
                {
                    isLct = true;
                }
            }
            catch (NumberFormatException e)
            {
                LOGGER.error("Error message->invalid value for key " + LCT_FALG_KEY + "!", e);
            }
        }
        
        return isLct;
    }
}
