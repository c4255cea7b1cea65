/*
 * Reads an NE's gateway address and subnet mask over NetConf and stores them as the dynamic
 * attributes "gatewayIpAddress" and "neIpMask" on a TETransNE. getNeCommuParas refreshes the NE's
 * attributes, picks the versioned or default dcn.xsd under PnpConstants.PNP_DIR, and queries
 * "/dcn". It passes the resulting attribute map to handleResultData. A failed query returns the
 * generic failed code and writes nothing. Otherwise both attributes are written, with defaults
 * filling in any missing keys, and the success code is returned.
 */
package com.huawei.trans.devicemgr.devmgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.devicemgr.devimpl.TEQueryDevBasicInfoForNetconfBean;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.qat.common.rsp.QatOperException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *通过NetConf读取网元的网关地址和子网掩码，并保存到网元的动态属性中。
 *<p>
 *
 */
public class TENeCommuPara {

    private static final Logger LOGGER = LoggerFactory
            .getLogger(TENeCommuPara.class);
    private static final String XSD_FILE = File.separator + "schema"
            + File.separator + "dcn.xsd";
    private static final String XPATH_STR = "/dcn";

    /**
     * The default gateway and mask are each built from four "0" parts and are used when the reply
     * lacks that key.
     */
    private static final String DEFAULT_GATEWAYIP = StringUtil
            .concatStringWithDot("0", "0", "0", "0");

    private static final String DEFAULT_MASK = StringUtil
            .concatStringWithDot("0", "0", "0", "0");

    /**
     * Version directory used when no schema exists for the NE's own host version.
     */
    private static final String DEFAULT_NEVERSION = StringUtil
            .concatStringWithDot("5", "111", "01", "80");

    public int getNeCommuParas(int neID) {
        TENE neObj = TENEListMgr.getInstance().getNE(neID);

        // Attributes are refreshed before the device type and host version are read to build the
        // schema path.
        neObj.queryNEAttribute();

        // 按网元版本查找schema文件，不存在时使用默认版本
        String fileLocation = PnpConstants.PNP_DIR + File.separator
                + neObj.getDeviceType() + File.separator
                + neObj.getHostVersion() + XSD_FILE;
        String defaultFileLocation = PnpConstants.PNP_DIR + File.separator
                + neObj.getDeviceType() + File.separator + DEFAULT_NEVERSION
                + XSD_FILE;

        File xsdfile = new File(fileLocation);
        LOGGER.info("GetNeCommuParas begin,neid is {}",neID);
        TEQueryDevBasicInfoForNetconfBean netconfQueryHelper = new TEQueryDevBasicInfoForNetconfBean(
                "", neID);

        Map<String, String> attrsMap = new HashMap<String, String>();
        try {

            // Only the versioned schema file is checked; the default path is queried without an
            // existence check.
            if (xsdfile.exists()) {
                attrsMap = netconfQueryHelper.queryAttrisBySchemaXpath(
                        fileLocation, XPATH_STR);
            } else {
                attrsMap = netconfQueryHelper.queryAttrisBySchemaXpath(
                        defaultFileLocation, XPATH_STR);
            }

        } catch (VMFException | QatOperException e) {

            LOGGER.error("dcn get NeCommuParas Error!",e);

            // Returns before handleResultData runs, so the dynamic attributes keep whatever values
            // they had.
            return Result.FAILED().getErrcode();

        }

        return handleResultData(attrsMap, neID);

    }

    /**
     * Scans the map for the two known keys, and a null map leaves both values at their defaults.
     * Example: a reply containing only gatewayIpAddress stores that gateway and the default mask.
     */
    private int handleResultData(Map<String, String> attrsMap, int neID) {

        String gatewayIP = DEFAULT_GATEWAYIP;
        String subnetMask = DEFAULT_MASK;


        if (attrsMap != null)
        {
            for (Map.Entry<String, String> entry : attrsMap.entrySet()) {
                if ("gatewayIpAddress".equals(entry.getKey()))
                {
                    gatewayIP = entry.getValue();
                }
                if ("neIpMask".equals(entry.getKey()))
                {
                    subnetMask = entry.getValue();
                }
            }
        }
        
        // Writes through a new TETransNE for the same ID. Both attributes are written on every
        // call, including when values are defaults.
        TETransNE tene = new TETransNE(neID);
        tene.setDynamicAttr("neIpMask",subnetMask);
        tene.setDynamicAttr("gatewayIpAddress", gatewayIP);
        
        LOGGER.info("GetNeCommuParasr end,neid is:{}",neID);
        return Result.SUCESS().getErrcode();
    }
}
