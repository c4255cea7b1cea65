package com.huawei.trans.common.service;

import com.huawei.trans.util.sysmanager.TESysManagerBean;
import com.huawei.vmf.common.netconf.lctsessioncheck.APPType;
import com.huawei.vmf.common.netconf.lctsessioncheck.ILCTService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reports LCT or EMS from the bLCT entry of imap.cfg; the file is read once per class load and the
 * flag is parsed once per instance.
 */
public class TELctServiceImpl implements ILCTService
{
    /**
     * The configure name in the file imap.cfg.
     */
    public static final String LCT_FALG_KEY = "bLCT";
    
    /**
     * LCT flag.
     */
    private static final int LCT_FLAG_VALUE = 1;

    private static Logger logger = LoggerFactory.getLogger(TELctServiceImpl.class);
    
    /**
     * Indicate if it's LCT.
     */
    private boolean isLCT = false;
    
    /**
     * The configure bundle.
     */
    private static ResourceBundle resBundle = null;
    
    public TELctServiceImpl()
    {
        // The bundle is static and only loaded when null, so a failed load is retried by the next
        // constructor call; the check is not synchronized.
        if (null == resBundle)
        {
            // Initialize resource bundle
            resBundle = createBundle(getImapCfgPath());
        }
        
        // Get LCT flag from bundle
        this.isLCT = parseValue();
    }

    /**
     * Get application type.
     */
    @Override
    public APPType getAppType()
    {
        // The flag is fixed at construction; later edits to imap.cfg are not seen by this
        // instance.
        if (isLCT)
        {
            return APPType.LCT;
        }
        
        return APPType.EMS;
    }
    
    /**
     * Get the file imap.cfg path.
     * 
     * @return File path of imap.cfg
     */
    private String getImapCfgPath()
    {
        // The root path is joined with no separator before "rtsp", so it must already end with
        // one; the last segment uses "/" whatever the platform.
        String fullPath = TESysManagerBean.getInstance().getIMapRootPath()
                + "rtsp" + File.separator + "iMAP_Common" + File.separator + "conf/imap.cfg";
        
        return fullPath;
    }


    /**
     * Create ResourceBundle from configure file.
     * 
     * @param fullPath
     *            The full path of configure file.
     * @return ResourceBundle, or null if the file cannot be read
     */
    private ResourceBundle createBundle(String fullPath)
    {
        InputStream in = null;
        try
        {
            in = new FileInputStream(fullPath);
            // PropertyResourceBundle reads the whole stream here, so closing it in finally does
            // not affect the returned bundle.
            ResourceBundle bundle = new PropertyResourceBundle(in);
            return bundle;
        }
        catch (Exception e)
        {
            logger.error("TEResourceBundle.createBundle() fail!");
        }
        finally
        {
            
            if (null != in)
            {
                try
                {
                    in.close();
                }
                catch (Exception e)
                {
                     logger.error("close buffer error");
                }
            }
        }
        // Reached only on failure; callers treat a null bundle as "not LCT".
        return null;
    }

    /**
     * Parse the bLCT flag from imap.cfg.
     * 
     * @return LCT flag
     */
    private boolean parseValue()
    {
        boolean isLct = false;
        String valStr = null;

        if (null != resBundle)
        {
            try
            {
                // getString throws MissingResourceException when the key is absent; that is logged
                // and valStr stays null.
                valStr = resBundle.getString(LCT_FALG_KEY);
            }
            catch (Exception e)
            {
                logger.error("Error message->fail to find value for key " + LCT_FALG_KEY + "!", e);
            }

            if (null != valStr)
            {
                // Only a value of exactly 1 means LCT, so 0 or 2 both give EMS. A non-numeric
                // value is logged and gives EMS.
                try
                {
                    isLct = (LCT_FLAG_VALUE == Integer.parseInt(valStr)) ? true
                            : false;
                }
                catch (NumberFormatException e)
                {
                    logger.error("Error message->invalid value for key " + LCT_FALG_KEY + "!", e);
                }
            }
        }

        return isLct;
    }
}
