/*
 * Turns numeric path ids into readable level strings such as "A:2-B:1-C:2", and back, using ranges
 * defined in an XML file. getInstance builds the single instance lazily. Its constructor parses
 * the file into OTNModelData entries, then saveToMap expands every range and calls getShowPath for
 * each id to fill the id-to-name map, the upper-cased name-to-id map and, as a side effect, the
 * id-to-innermost-level map. After that the public lookups only read these maps, and each returns
 * a default when an id or name is unknown. createJSFile and main write the id-to-name map out as a
 * JavaScript array.
 */
package com.huawei.nglct.ngwdm_pub;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * OTN不同层次对象是有链接关系的,在WDM层面需要区分这些具有链接关系的对象每个对象拥有的通道数时,通过通道range值无法区分
 * 这时候需要在ptree通道id上添加层级对象，以及其在下子对象的位置值
 */
public class TEOTNModelShowPathMgr
{
    private static TEOTNModelShowPathMgr instance = null;

    /**
     * Synchronized, so concurrent first calls create only one instance; all maps are filled before
     * it returns.
     */
    public static synchronized TEOTNModelShowPathMgr getInstance()
    {
        if (instance == null)
        {
            instance = new TEOTNModelShowPathMgr();
        }
        return instance;
    }

    private TEOTNModelShowPathMgr()
    {
        // Runs after the field initializers, so the lists and maps it fills already exist.
        parseXML();
    }

    /**
     * OTN对象通道数据列表
     */
    private ArrayList<OTNModelData> pathDataList = new ArrayList();

    /**
     * 通道id,通道的显示值
     */
    private HashMap<Integer, String> showPathMap = new HashMap();

    /**
     * 通道显示值,通道id
     */
    private HashMap<String, Integer> getPathMap = new HashMap();

    /**
     * 通道id,通道的对象层级,例如ODU/OTU/Prot/TCM
     */
    private HashMap<Integer, String> pathLevelMap = new HashMap();

    private void parseXML()
    {
        // A relative path; it is joined below to the resource root returned by
        // TEResourceManager.getPath().
        String filepath = "core" + File.separator + "conf" + File.separator + "xml" + File.separator + "ngwdm_pub" + File.separator + "wdm_newmodel_showpath.xml";
        Document doc = null;
        try
        {
            doc = TEParseXMLFile.parseFile("com.huawei.weblct.common", TEResourceManager.getPath() + File.separator + filepath);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("TEOTNModelShowPathMgr.parseXML fail!", e);
        }
        // On any parse failure the maps stay empty. getOTNModelShowPath then returns the id as
        // text, getPathFromOTNModelShowPath returns -1, and the level lookups return "" and 0.
        if (null == doc)
        {
            TELogFactory.getNormalLogger().info("Parse XML Fail: " + filepath);
            return;
        }
        NodeList nodeList = doc.getElementsByTagName("otn_model_desc");
        int size = nodeList.getLength();
        for (int i = 0; i < size; i++)
        {
            Element node = (Element) nodeList.item(i);
            String pathRange = node.getAttribute("pathrange");

            // getElementsByTagName finds item elements at any depth below this node, in document
            // order, which becomes list order; getShowPath treats the last item as the innermost
            // level.
            NodeList itemList = node.getElementsByTagName("item");
            ArrayList otnModelDataList = new ArrayList();

            int len = itemList.getLength();
            for (int j = 0; j < len; j++)
            {
                Element itemNode = (Element) itemList.item(j);
                String levelName = itemNode.getAttribute("level");
                String incrementValue = itemNode.getAttribute("increment");
                LevelData data = new LevelData();
                data.level = levelName;
                // A missing increment attribute comes back from DOM as an empty string, so the
                // default of 1 stays.
                if (incrementValue != null && !incrementValue.equals(""))
                {
                    data.increment = Integer.parseInt(incrementValue);
                }
                otnModelDataList.add(data);
            }
            OTNModelData otnData = new OTNModelData();
            otnData.pathRange = pathRange;
            otnData.levelList = otnModelDataList;
            pathDataList.add(otnData);
        }

        // Runs only after every range has been read, so the maps are built from the complete list.
        saveToMap();
    }

    // 将层级所有通道的值添加到map中
    private void saveToMap()
    {
        int len = pathDataList.size();
        for (int i = 0; i < len; i++)
        {
            OTNModelData otndata = pathDataList.get(i);
            ArrayList<Integer> pathList = otndata.getPathList();
            int size = pathList.size();
            for (int j = 0; j < size; j++)
            {
                Integer path = pathList.get(j);
                String showPath = getShowPath(otndata, path);
                // When two ranges produce the same id, the name from the first range is kept.
                if (showPathMap.get(path) == null)
                {
                    showPathMap.put(path, showPath);
                }
                // Names are stored upper-case so that lookups ignore case; when two ids share a
                // name, the first id is kept.
                if (getPathMap.get(showPath.toUpperCase()) == null)
                {
                    getPathMap.put(showPath.toUpperCase(), path);
                }
            }
        }
    }

    // 通过通道id,获取显示通道的名称
    public String getOTNModelShowPath(int path)
    {
        String showPath = showPathMap.get(path);
        if (showPath != null)
        {
            return showPath;
        }
        else
        {
            return (String.valueOf(path));
        }
    }

    // 通过显示通道名称,获取通道id
    public int getPathFromOTNModelShowPath(String showpath)
    {
        // Upper-cases the argument to match the stored keys; a null argument throws
        // NullPointerException.
        Integer path = (Integer) (getPathMap.get(showpath.toUpperCase()));
        if (path != null)
        {
            return path;
        }
        else
        {
            return -1;
        }
    }

    // 将通道id解析层级通道
    private String getShowPath(OTNModelData otndata, int path)
    {
        String pathArr[] = otndata.pathRange.split("-");
        int startPath = Integer.parseInt(pathArr[0]);
        // The id's position within its range, counted from 1: in range "10-17", id 15 gives 6.
        int basenum = path - startPath + 1;
        ArrayList<LevelData> dataList = otndata.levelList;
        String showValuearr[] = new String[dataList.size()];
        int size = dataList.size();
        // Walks from the innermost level outward. At each level whose increment is not 1, curNum
        // becomes the 1-based position inside a group of that size, and basenum becomes the group
        // number, which is basenum / increment rounded up.
        for (int j = size - 1; j >= 0; j--)
        {
            LevelData leveldata = dataList.get(j);

            int curNum = -1;
            if (leveldata.increment != 1)
            {
                curNum = basenum % leveldata.increment;
                if (curNum == 0)
                {
                    curNum = leveldata.increment;
                    basenum = basenum / leveldata.increment;
                }
                else
                {
                    // For example, increment 4 with basenum 6 gives curNum 2 and basenum 6/4+1 =
                    // 2; basenum 8 would give curNum 4 and basenum 2.
                    basenum = basenum / leveldata.increment + 1;
                }
            }
            else
            {
                // With increment 1, the level shows the current basenum and passes it unchanged to
                // the next outer level.
                curNum = basenum / leveldata.increment;
            }
            if (j == 1)
            {
                // The level at index 1 always shows 1, whatever value was computed for it.
                curNum = 1;
            }
            // Tracing levels A and B (increment 1) and C (increment 4) for id 15 in range "10-17"
            // gives C:2, then B:1, then A:2, joined below as "A:2-B:1-C:2".
            showValuearr[j] = leveldata.level + ":" + curNum;
        }

        // Records the innermost entry, here "C:2", which getODULevelFormPath and
        // getODUSubidFromPath later split at the colon.
        pathLevelMap.put(path, showValuearr[showValuearr.length - 1]);
        StringBuilder pathStr = new StringBuilder("");
        int size1 = showValuearr.length;
        for (int i = 0; i < size1; i++)
        {
            if (i != showValuearr.length - 1)
            {
                pathStr.append(showValuearr[i]).append('-');
            }
            else
            {
                pathStr.append(showValuearr[i]);
            }
        }
        if (pathStr.length() > 0)
        {
            return pathStr.toString();
        }
        else
        {
            return (String.valueOf(path));
        }

    }

    /**
     * 获取通道id所属的最内层级名称
     * 
     * @param pathid
     * @return
     */
    public String getODULevelFormPath(int pathid)
    {

        String level = pathLevelMap.get(pathid);
        if (level == null)
        {
            return "";
        }
        // Returns the text before the first colon, for example "C" for "C:2".
        String array[] = level.split(":");
        return array[0];
    }

    /**
     * 根据通道id获取所属的子层级subid,例如ODUK-ODUKT-ODUkP,获取的是最内层级
     * 如果没有解析过,通过通道id会获取不到子层级信息,返回0
     * 
     * @param pathid
     * @return
     */
    public int getODUSubidFromPath(int pathid)
    {
        int iret = 0;
        String level = pathLevelMap.get(pathid);
        if (level != null)
        {
            try
            {
                String array[] = level.split(":");
                // Takes the number after the last colon, for example 2 for "C:2"; a non-numeric
                // part is logged and 0 is returned.
                String strsub = array[array.length - 1];
                iret = Integer.parseInt(strsub);
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error("Can not parse: " + level);
            }
        }
        return iret;
    }
    
    /**
     * 生成通道显示路径的js文件
     */
    @SuppressWarnings(
    { "unchecked", "rawtypes" })
    public void createJSFile()
    {
    	// Written relative to the process working directory; an existing file is replaced.
    	String outPath = "wdmsimpleshowpath.js";
        BufferedWriter writer = null;
        try
        {
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(outPath), "utf-8"));
            String note = "/*该文件由TEOTNModelShowPathMgr.java自动生成,根据wdm_newmodel_showpath.xml.如有通道显示变动，请更新。*/";
            writer.write(note);
            writer.write("\r\n");
            writer.write("wdmSimplePath = [];");  // 使用前先定义数组
            writer.write("\r\n");
            Iterator it = showPathMap.entrySet().iterator(); // 用于遍历Map中所有Entry的迭代器。
            ArrayList<CreateJSFileData> tempList = new ArrayList();
            while (it.hasNext())
            {
                Map.Entry entry = (Map.Entry) it.next();
                Integer key = (Integer)entry.getKey();
                String value = (String)entry.getValue();
                CreateJSFileData data = new CreateJSFileData();
                data.key = key;
                data.value = value;
                tempList.add(data);
            }
            // Entries are written in the natural order defined by CreateJSFileData, not in HashMap
            // order.
            Collections.sort(tempList);
            int size = tempList.size();
            for (int i = 0; i < size; i++)
            {
                CreateJSFileData file = tempList.get(i);
                // Each line reads like wdmSimplePath[15] = "A:2-B:1-C:2"; and ends with CRLF.
                StringBuffer sb = new StringBuffer("wdmSimplePath[");
                sb.append(file.key);
                sb.append("] = \"");
                sb.append(file.value);
                sb.append("\";");
                writer.write(sb.toString());
                writer.write("\r\n");
            }
            
            writer.flush();
        }
        catch (FileNotFoundException e)
        {
            TELogFactory.getNormalLogger().error("TEOTNModelShowPathMgr.createJSFile fail!", e);
        }
        catch (IOException e)
        {
            TELogFactory.getNormalLogger().error("TEOTNModelShowPathMgr.createJSFile fail!", e);
        }
        finally
        {
            // Closing in finally releases the file even after a write error; a failure to close is
            // only logged.
            if (writer != null)
            {
                try
                {
                    writer.close();
                }
                catch (IOException e)
                {
                    TELogFactory.getNormalLogger().error("TEOTNModelShowPathMgr.createJSFile fail!", e);
                }
            }
        }
    }

    public static void main(String[] args)
    {
        // Building the instance parses the XML, so the output reflects whatever configuration is
        // at the resource path.
        TEOTNModelShowPathMgr mgr = TEOTNModelShowPathMgr.getInstance();
        mgr.createJSFile();
    }

}
