/*
 * Resolves, for a device type and version, which board type IDs a numeric function ID applies to.
 * A static initializer loads the board types from the DAO into a name-to-ID map once, at class
 * load; if that query fails or returns nothing, the map stays null and every lookup returns null.
 * The public lookup first fills a per-device cache by parsing a boardfunadp.xml file, then reads
 * the set for the requested function ID from that cache.
 */
package com.huawei.vmf.adapter.inventory.common;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.FileUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.pnp.constants.PnpConstants;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class BoardFunctionAdaptor
{
    
    /**
     * Cache keyed by deviceType + deviceVersion as one concatenated string. A device whose file is
     * missing or fails to parse never gets an entry, so the existence check and parse run again on
     * each call for it.
     */
    private static final Map<String, Map<Integer, Set<Integer>>> boardFuncMap =
        new HashMap<String, Map<Integer, Set<Integer>>>();
    
    /**
     * Board type name to ID; stays null when the query throws or returns a null or empty
     * collection. When two board types share a name, the last one read wins.
     */
    private static Map<String, Integer> boardtypeMap = null;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(BoardFunctionAdaptor.class);
    
    private static final String DBF_FEATURE_1 = "http://xml.org/sax/features/external-general-entities";
    
    private static final String DBF_FEATURE_2 = "http://xml.org/sax/features/external-parameter-entities";
    
    /**
     * Because this feature is set true, a file containing a DOCTYPE declaration makes parse throw
     * SAXException, which is logged and leaves the device uncached.
     */
    private static final String DBF_FEATURE_3 = "http://apache.org/xml/features/disallow-doctype-decl";
    
    static
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try
        {
            Collection<BoardType> boardTypes = dao.queryAll(BoardType.class);
            if (null != boardTypes && !boardTypes.isEmpty())
            {
                boardtypeMap = new HashMap<String, Integer>();
                for (BoardType bdt : boardTypes)
                {
                    boardtypeMap.put(bdt.getBoardTypeName(), bdt.getBoardTypeID());
                }
            }
        }
        catch (VMFException e)
        {
            LOGGER.error("query mo info error.", e);
        }
    }
    
    /**
     * Returns null when the board type map never loaded, when the device's file could not be read,
     * or when no filter carries this function ID. Example: a filter named "3" with text "A, B",
     * where only A maps to 10, yields {10} for funcID 3.
     */
    public static Set<Integer> getFilterBoardsSet(String deviceType, String deviceVersion, int funcID)
    {
        if (null == boardtypeMap)
        {
            return null;
        }
        
        getFilterBoardsSet(deviceType, deviceVersion);
        Map<Integer, Set<Integer>> funcMap = boardFuncMap.get(deviceType + deviceVersion);
        if (null == funcMap)
        {
            return null;
        }
        return funcMap.get(funcID);
    }
    
    private static void getFilterBoardsSet(String deviceType, String deviceVersion)
    {
        // A file with no filter elements still caches an empty map, so it is parsed only once.
        if (null != boardFuncMap.get(deviceType + deviceVersion))
        {
            return;
        }
        
        // Builds PNP_DIR/deviceType/deviceVersion/default/boardcapability/boardfunadp.xml using
        // the platform separator.
        String neCapTypeCapDirPath =
            PnpConstants.PNP_DIR + File.separator + deviceType + File.separator + deviceVersion + File.separator
                + "default" + File.separator + "boardcapability" + File.separator + "boardfunadp.xml";
        if (!(neCapTypeCapDirPath.endsWith(".xml") && FileUtil.isFileExist(neCapTypeCapDirPath)))
        {
            LOGGER.error("ne capability file does not exists, file path = {}",
                CommonUtil.getRelativePath(neCapTypeCapDirPath));
            return;
        }
        
        Map<Integer, Set<Integer>> funcMap = new HashMap<Integer, Set<Integer>>();
        try
        {
            DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
            builderFactory.setFeature(DBF_FEATURE_1, false);
            builderFactory.setFeature(DBF_FEATURE_2, false);
            builderFactory.setFeature(DBF_FEATURE_3, true);
            builderFactory.setXIncludeAware(false);
            builderFactory.setExpandEntityReferences(false);
            
            DocumentBuilder builder = builderFactory.newDocumentBuilder();
            Document doc = builder.parse(FileGenerator.generate(neCapTypeCapDirPath));
            NodeList nodeList = doc.getElementsByTagName("filter");
            int size = nodeList.getLength();
            for (int i = 0; i < size; i++)
            {
                Element ele = (Element)nodeList.item(i);
                // Each comma-separated name is trimmed before lookup, and names missing from
                // boardtypeMap are skipped, so a filter can map to an empty set.
                String[] splitBoardsType = ele.getTextContent().split(",");
                Set<Integer> boardsets = new HashSet<Integer>();
                for (String boardType : splitBoardsType)
                {
                    if (null != boardType)
                    {
                        Integer type = boardtypeMap.get(boardType.trim());
                        if (null != type)
                        {
                            boardsets.add(type);
                        }
                    }
                }
                // The name attribute must parse as an integer; otherwise NumberFormatException
                // escapes this method uncaught and nothing is cached. A repeated name replaces the
                // earlier set.
                funcMap.put(Integer.valueOf(ele.getAttribute("name").trim()), boardsets);
            }
            // Stored only after the whole document is read, so an exception partway through never
            // leaves a partial map in the cache.
            boardFuncMap.put(deviceType + deviceVersion, funcMap);
        }
        catch (ParserConfigurationException | SAXException | IOException e)
        {
            LOGGER.error("getFilterBoardsSet error, neCapTypeCapDirPath={}",
                CommonUtil.getRelativePath(neCapTypeCapDirPath));
            LOGGER.error("Exception=", e);
        }
    }
}
