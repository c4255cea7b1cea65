/*
 * Reads an NE's IP address over NetConf, using a dcn.xsd schema chosen by the NE's device type and
 * host version. getNeIP looks for the schema in a per-version directory and falls back to a fixed
 * default version directory when that file is missing. It then queries the "/dcn" path for
 * multiple attribute rows and returns the "neIp" value only when exactly one row comes back;
 * otherwise it returns null.
 */
package com.huawei.trans.devicemgr.devmgr;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.devicemgr.devimpl.TEQueryDevBasicInfoForNetconfBean;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 通过NetConf查询网元的IP地址。
 * <p>
 *
 */
public class TEGetNonGatewayNeIPBean
{
    
    /**
     * Lazily created in the synchronized getInstance; the constructor is private.
     */
    private static TEGetNonGatewayNeIPBean INSTANCE;
    private static final String XSD_FILE_LOCATION = VmfCommonContants.CBB_ROOT_ETC_PATH+ File.separator + "pnpp";
    private static final String XSD_FILE = File.separator + "schema" + File.separator + "dcn.xsd";
    private static final String XPATH_STR = "/dcn";
    
    private TEGetNonGatewayNeIPBean()
    {
        
    }
    
    /**
     * 获取单例对象
     * 
     */
    public static synchronized TEGetNonGatewayNeIPBean getInstance()
    {
        if (null == INSTANCE)
        {
            INSTANCE = new TEGetNonGatewayNeIPBean();
        }
        return INSTANCE;
    }
    
    public String getNeIP(int neID)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        String finalFileLocation = null;
        // 取网元版本对应的信息
        String filelocation = XSD_FILE_LOCATION + File.separator + neObj.getDeviceType() + 
                File.separator + neObj.getHostVersion() + XSD_FILE;
        String defaultFileLocation = XSD_FILE_LOCATION + File.separator + neObj.getDeviceType() + 
                File.separator + StringUtil.concatStringWithDot("5", "111","01","80") + XSD_FILE;
        File xsdfile = new File(filelocation);
        // Only the versioned file is checked for existence; the default path is used without a
        // check.
        if (xsdfile.exists())
        {
            finalFileLocation = filelocation;
        }
        else
        {
            // 文件不存在,读取默认版本
            finalFileLocation = defaultFileLocation;
        }
        TEQueryDevBasicInfoForNetconfBean netconfQueryHelper = new TEQueryDevBasicInfoForNetconfBean(
                "", neID);
        List<Map<String,String>> attrsMap = new ArrayList<Map<String,String>>();
        // Query errors are logged and leave the list empty, which makes the method return null.
        try
        {
            attrsMap = netconfQueryHelper.queryAttrisBySchemaXpathMulti(finalFileLocation,XPATH_STR);
        }
        catch (QatOperException e)
        {
            TELogFactory.getNormalLogger().error("/dcn/dcnSite/neIp get neIp Error!");
        }
        catch (VMFException e)
        {
            TELogFactory.getNormalLogger().error("/dcn/dcnSite/neIp get neIp Error!");
        }
        // Zero rows, or more than one row, give null; a single row gives its "neIp" entry.
        return (attrsMap != null && attrsMap.size() == 1)?attrsMap.get(0).get("neIp"):null;
    }
    
    
}
