/*
 * Answers whether a device type and version support a numeric function ID. isSupportFun first
 * applies fixed rules based on the function ID, an "OSN" substring in the type, and version string
 * comparisons. Only when none of these decides does it call parseNEFunDescFile, which reads that
 * device's nefunadp.xml and caches the IDs marked unsupported in neNotFuncMap under type plus
 * version. The result is false if the ID is in that cached set or in ALL_VRP_NOT_SUPPORT_FUNCID,
 * which the static block fills at class load, and true otherwise. Both collections are static and
 * shared by every caller.
 */
package com.huawei.trans.devadp.common;

import com.huawei.core.util.string.StringUtil;
import com.huawei.vmf.common.commonutil.CommonUtil;
import com.huawei.vmf.common.log.PerfLogger;
import com.huawei.vmf.common.tool.XmlUtil;
import com.huawei.vmf.qat.capabilitymgr.util.CapabilityMgrConstants;
import com.huawei.vmf.qat.common.log.RunLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.slf4j.Logger;

/**
 * TE中关于网元功能的配置。
 * 各网元类型、版本不支持的功能通过网元能力文件nefunadp.xml维护，解析后缓存使用。
 * 
 */
public class TENEsFunSupportAdp
{

    // 日志
    private static final Logger logger = RunLogger.getRunLogger();

    private static final String NOSUPPORT = "0";

    /**
     * These six private IDs are used only to fill ALL_VRP_NOT_SUPPORT_FUNCID in the static block.
     * A funcID in the XML file must be written in decimal, so 0xC267 would appear there as 49767.
     */
    private static final int TE_FUNC_CFG_WDM_TTIDISCOVERY= 0xC267;

    private static final int TE_FUNC_OTN_PRO_TS_MODE= 0xC279;

    private static final int TE_FUNC_ASONSWITCH= 0xC275;

    private static final int TE_FUNC_OTN_OSUUSAGE_REPORT = 0xC30F;

    private static final int TE_FUNC_CFG_PTN_RESTRICT_INFO = 0xB01041;
    
    private static final int PTN_FUNC_SUPPORTQUERYLAG = 0xB01062;

    /**
     * 查询TE配置表，检查是否支持该功能函数。
     * @param deviceType 网元类型
     * @param deviceVersion 网元版本
     * @param funID 功能ID
     * @return true：支持，false：不支持
     */
    public static boolean isSupportFun(String deviceType,String deviceVersion,int funID){
        // This runs before any file lookup, so for these four IDs an OSN type gets false whatever
        // its file says. indexOf is case-sensitive and matches "OSN" anywhere in the type, and a
        // null deviceType throws NullPointerException here.
        if(((49509 == funID) || (4101 == funID)
                || (49538 == funID) || (49406 == funID)) && (deviceType.indexOf("OSN") >= 0)){
            return false;
        }

        //M2000库中CFG_NE_FUNCTION的FUN_ID = 49439的记录中，DEVICE_TYPE为各OSN机型的IS_SUPPORT都为0，需要修改为1。
        if(49439 == funID && deviceType.indexOf("OSN") >= 0){
            // Forces true for OSN types, so neither the file nor ALL_VRP_NOT_SUPPORT_FUNCID is
            // consulted for this ID.
            return true;
        }
        

        // 网元版本不低于5.111.02.10时支持
        if(49460 == funID
                && deviceVersion.compareTo(StringUtil.concatStringWithDot("5","111","02","10")) >= 0){
            return true;
        }
        // 以下功能在低版本网元上不支持
        if(deviceVersion != null && ((49571 == funID && deviceVersion.compareTo("5.111.05.25") < 0) || (49543 == funID && deviceVersion.compareTo("5.111.05.10") < 0) || (49622 == funID  && deviceVersion.compareTo("5.111.05.10") < 0))){
        	return false;
        }

        // Fills the cache for this type and version if needed. It returns nothing, so a missing or
        // unreadable file shows up below only as a null set.
        parseNEFunDescFile(deviceType, deviceVersion);
        Set<Integer> funIDList = neNotFuncMap.get(deviceType + deviceVersion);
        if (funIDList != null && !funIDList.isEmpty())
        {
            //列表中为不支持的功能ID。
            boolean isSupport = !funIDList.contains(funID);
            if (isSupport)
            {
                // An ID the file does not mark unsupported can still be rejected by the static
                // list, which applies to every device type that reaches this point.
                return !ALL_VRP_NOT_SUPPORT_FUNCID.contains(funID);
            }
            else
            {
                return isSupport;
            }
        }
        else
        {
            // With no cached set (no file, a parse failure, or every entry supported), the static
            // list alone decides.
            return !ALL_VRP_NOT_SUPPORT_FUNCID.contains(funID);
        }
    }

    /**
     * 按网元类型和版本缓存不支持的功能id
     */
    private static final Map<String, Set<Integer>> neNotFuncMap = new ConcurrentHashMap<String, Set<Integer>>();
    
    /**
     * VRP网元均不支持的功能id
     */
    private static List<Integer> ALL_VRP_NOT_SUPPORT_FUNCID = new Vector<Integer>();
    
    static{
        // Runs once at class load. contains on this Vector is a linear scan, and a value added
        // twice, as 0x206F is, matches the same way as one added once.
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC20A);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC17D);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC17A);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0x216E);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC179);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC182);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC181);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC137);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC193);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC19C);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC198);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC087);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC088);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC188);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC19B);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC1AA);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC1A1);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0x2328);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC135);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC1AC);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC01A);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC01B);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC13D);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC07D);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC07E);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC07F);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC0AF);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC178);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC1BA);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC1BB);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC1B9);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC0B0);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0x206F);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC151);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0x5030);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0x5020);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC1CB);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC0F4);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC1D2);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0x206F);
        // A negative ID is stored as is and matched like any other int.
        ALL_VRP_NOT_SUPPORT_FUNCID.add(-600);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC0B4);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC1D7);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC0FF);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC100);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xB01AA3);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC06E);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC0CF);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC228);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0x204D);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC23E);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xC248);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xB01042);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xB0105B);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xB0105C);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(0xB0105D);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(TE_FUNC_CFG_WDM_TTIDISCOVERY);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(TE_FUNC_OTN_PRO_TS_MODE);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(TE_FUNC_ASONSWITCH);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(TE_FUNC_OTN_OSUUSAGE_REPORT);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(TE_FUNC_CFG_PTN_RESTRICT_INFO);
        ALL_VRP_NOT_SUPPORT_FUNCID.add(PTN_FUNC_SUPPORTQUERYLAG);
    }
    
    /**
     * 分析网元功能配置文件
     * @param deviceType 网元类型
     * @param deviceVersion 网元版本
     */
    private static void parseNEFunDescFile(String deviceType,String deviceVersion)
    {
        // No separator goes between type and version, so type "AB" with version "1" and type "A"
        // with version "B1" share the key "AB1".
        String key = deviceType + deviceVersion;
        // Only keys that hold at least one unsupported ID are stored. A file with everything
        // supported, or a file that is missing, is therefore re-read on every call. The map is a
        // ConcurrentHashMap and each set is stored only after it is fully filled.
        if (neNotFuncMap.containsKey(key))
        {
            return;
        }

        // The file must exist to be parsed. The else branch at the end only logs and stores
        // nothing.
        String filePath = getNECapabilityPath(deviceType,deviceVersion);
        if (filePath.endsWith(".xml") && new File(filePath).exists())
        {
            Document neFuncsDoc = null;
            try
            {
                neFuncsDoc = getDocument(filePath);
            }
            catch (DocumentException e)
            {
                // A malformed file is logged and abandoned before anything is stored.
                logger.error("parse link file error.",e);
                return;
            }

            List<Element> neFuncEles = new ArrayList<Element>();
            if (null != neFuncsDoc)
            {
                // This XPath starts at the document root, so only neFunc elements directly under a
                // root named neFuncs are read; entries placed anywhere else are ignored.
                List<Node> nodes = neFuncsDoc.selectNodes("/neFuncs/neFunc");
                for (Node node : nodes)
                {
                    neFuncEles.add((Element) node);
                }
            }

            String eleText = "";
            int funID = -1;
            boolean isSupport = false;
            Set<Integer> funIDList = null;
            for (Element neFuncEle : neFuncEles)
            {
                eleText = neFuncEle.elementText("funcID");
                // Entries with an empty funcID are skipped. A non-numeric funcID makes parseInt
                // throw NumberFormatException, which aborts the whole parse and leaves no entry in
                // the map.
                if (null == eleText || "".equals(eleText.trim()))
                {
                    logger.error("funcID is null");
                    continue;
                }
                // Parses decimal only and does not trim. "49767" parses, but "0xC267" or " 49767"
                // with a leading space throws, even though the empty check above trims.
                funID = Integer.parseInt(eleText);
                eleText = neFuncEle.elementText("isSupport");
                isSupport = false;
                // Any trimmed value other than "0" counts as supported, so "1" and "yes" both give
                // true. A missing isSupport element leaves the flag false and records the ID as
                // unsupported.
                if (null != eleText && !"0".equals(eleText.trim()))
                {
                    isSupport = true;
                }
                if (!isSupport)
                {
                    if (funIDList == null)
                    {
                        funIDList = new HashSet<Integer>();
                    }
                    funIDList.add(funID);
                }
            }
            if (funIDList != null)
            {
                // If two threads miss the cache together, each parses the file and puts its set.
                // The later put replaces the earlier one, and both were built from the same file.
                neNotFuncMap.put(key, funIDList);
            }
        }
        else
        {
            logger.error("The file don't exist,the file path is " + filePath);
        }
    }
    
    private static String getNECapabilityPath(String deviceType,String deviceVersion)
    {
        // Builds DEVICE_ROOT_PATH, then type, version, default, necapability and finally
        // nefunadp.xml, joined with the platform separator. For type T and version V, the path
        // ends in T, V, default, necapability, nefunadp.xml.
        String neCapTypeCapDirPath = CapabilityMgrConstants.DEVICE_ROOT_PATH +File.separator + deviceType +  File.separator + deviceVersion +    File.separator + "default"+  File.separator + "necapability" 
        +    File.separator + "nefunadp.xml";

        return neCapTypeCapDirPath;
    }

    /**
     * 获取指定路径下的Document.
     * 
     * @param xmlPath 文件路径
     * @return 文件不存在时返回null
     * @throws DocumentException 解析失败
     */
    private static Document getDocument(String xmlPath) throws DocumentException
    {
        if (CommonUtil.isEmpty(xmlPath))
        {
            // The caller handles a null return: it then finds no neFunc entries and stores
            // nothing.
            return null;
        }
        File xmlFile = new File(xmlPath);
        if (xmlFile.exists())
        {
            PerfLogger.debug("start getDocument_SAXReader. xmlPath : " + xmlFile.getName());
            // Parse errors propagate as DocumentException to parseNEFunDescFile, which logs them
            // and returns.
            Document doc = XmlUtil.newSAXReader().read(xmlFile);
            PerfLogger.debug("end getDocument_SAXReader. xmlPath.");
            return doc;
        }
        else
        {
            return null;
        }
    }
}
