/*
 * Maps each board type to the comma-separated DCC port list read from an XML file whose path
 * depends on the NE. Instances are cached per resolved file path, and each instance loads its map
 * in the constructor. Callers then ask for one board's ports or for the whole map. If loading left
 * the map null, both methods try loading again.
 */
package com.huawei.nglct.nemgr.tl1necommon.necommunication.dccmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 从配置文件中读取支持DCC端口的单板配置文件内容
 */
public class TEDCCSupportPortMgr
{
    private static final String path = "conf" + File.separator + "necommunication"
            + File.separator + "portsuppdccrate.xml";

    /**
     * This field only holds the instance most recently returned by getInstance; the per-path cache
     * is the instances map.
     */
    private static TEDCCSupportPortMgr instance = null;

    private static Map instances = new HashMap();

    private Map boardPortMap = new HashMap();

    /**
     * The map is loaded once per configuration file; NE ids resolving to the same file reuse that
     * same map.
     */
    private TEDCCSupportPortMgr(int neid)
    {
        boardPortMap = getSupportBoardList(neid);
    }

    public static synchronized TEDCCSupportPortMgr getInstance(int neid)
    {
        String filePath = TEGetFilePath.getFilePath(neid, path);
        instance = (TEDCCSupportPortMgr) instances.get(filePath);
        if (instance == null)
        {
            instance = new TEDCCSupportPortMgr(neid);
            instances.put(filePath, instance);
        }
        return instance;
    }

    private Map getSupportBoardList(int neid)
    {
        try
        {

            // The file is looked up under the resource root. A null document returns null, which
            // leaves boardPortMap null until a later call retries.
            Document doc = TEParseXMLFile.parseFile(TEResourceManager.getPath()
                    + TEGetFilePath.getFilePath(neid, path));
            if (null == doc)
            {
                return null;
            }
           
            NodeList nodeList = doc.getElementsByTagName("board");
            int size = nodeList.getLength();

            for (int i = 0; i < size; i++)
            {
                Element boardElement = (Element) nodeList.item(i);
                String boardType = boardElement.getAttribute("type");
                String suppPort = boardElement.getAttribute("dccportlist");
                // A repeated type attribute overwrites the earlier entry, so the last board
                // element of a type wins.
                boardPortMap.put(boardType, suppPort);
            }           
            
            
        }
        catch (Exception e)
        {
            // Parse errors are logged, and any entries read before the failure are still returned.
            TELogFactory.getNormalLogger().error(
                    "TEDCCSupportPortMgr.getSupportBoardList() fail!", e);
        }
        return boardPortMap;
    }

    public String[] getBoardSupportPorts(int neid, String boardType)
    {
        String[] portList = new String[0];
        if (boardPortMap == null)
            boardPortMap = getSupportBoardList(neid);
        if (null != boardPortMap && boardPortMap.containsKey(boardType))
        {
            String boardPorts = (String) boardPortMap.get(boardType);
            // The stored string is split on commas without trimming, so "1,2, 3" gives "1", "2"
            // and " 3". An unknown type or a null map gives an empty array.
            portList = boardPorts.split(",");
        }

        return portList;
    }

    public Map getBoardPortMap(int neid)
    {
        if (boardPortMap == null)
            boardPortMap = getSupportBoardList(neid);
        return boardPortMap;
    }

}
