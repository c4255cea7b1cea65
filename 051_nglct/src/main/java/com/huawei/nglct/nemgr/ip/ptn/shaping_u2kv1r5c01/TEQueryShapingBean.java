/*
 * Builds the port shaping query for one NE from an XML table that maps board types to supported
 * port lists. performBussinessProcess reads the table and walks the NE's boards. For each board
 * whose type is listed, it turns the board's port list into one input row per port, then passes
 * the rebuilt input to the inherited processing. splitFromChar cuts the list text into distinct
 * tokens, and getPortList turns each token, a single port or a range, into integers.
 */
package com.huawei.nglct.nemgr.ip.ptn.shaping_u2kv1r5c01;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEQueryShapingBean extends TECommonWriteLogBean
{
    
    /**
     * Table location relative to the nemgr folder of the resource path.
     */
    private static final String path = "ip" + File.separator + "ptn" + File.separator + "conf" + File.separator
            + "portshaping_u2kv1r5c01" + File.separator + "shapingsuppprbs.xml";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
            Datainterface inputData, Datainterface memeryData, 
            String user, String ipAddress)
    {
        this.neid = neid;
        Map supportMap = getSupportBoardList(neid);
        List<TEBoard> boardList = TEConfigurationDataMgr.getInstance().getBoardList(neid);
        // Rows the caller supplied are discarded, so only the rows built below are sent; an NE
        // with no listed board sends none.
        inputData.getBussinessParams().clearRowParams();
        for (int i = 0; i < boardList.size(); i ++)
        {
            TEBoard memertBoard = boardList.get(i);
            int bdType = memertBoard.getBoardType();
            // Table keys are attribute strings, so the board type is turned into text for lookup;
            // a null map, returned when the table cannot be parsed, skips every board.
            if (null != supportMap
                && supportMap.containsKey(bdType + ""))
            {
                String portlist = supportMap.get(bdType + "").toString();
                constructInput(inputData, memertBoard.getSlotID(), portlist);
            }
        }
        
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * 
     * Description: <br> 构建输入
     * 
     */
    private void constructInput(Datainterface inputData, int slotid, String portlist)
    {
        RowParams row  =  null;
        ArrayList<Integer> portList = getPortList(portlist);
        // Rows are added from the end backward: getPortList turns "1,3-5" into [1, 5, 4, 3], so
        // rows come out for ports 3, 4, 5, then 1.
        for (int i = portList.size() - 1; i >= 0; i --)
        {
            int portid = portList.get(i);
            row = new RowParams();
            row.addParam("slotid", slotid + "");
            row.addParam("subslotid", "255");
            row.addParam("port", portid + "");
            inputData.getBussinessParams().addRowParams(row);
        }
    }
    
    private ArrayList getPortList(String port_no_list)
    {
        ArrayList portlist = splitFromChar(port_no_list, ',');
        
        String subStr = null;
        int minno = -1;
        int maxno = -1;
        int index = -1;
        // Walking from the end lets token i be replaced by several numbers without shifting the
        // tokens still to read, which all sit before it.
        for(int i = portlist.size() - 1; i >= 0; i --)
        {
            subStr = (String)portlist.get(i);
            index = subStr.indexOf('-');
            // A dash marks a range only with text on both sides; "-5" or "5-" is stripped of the
            // dash and read as port 5.
            if((index > 0) && (index < subStr.length() - 1))
            {
                minno = Integer.parseInt(subStr.split("-")[0]);
                maxno = Integer.parseInt(subStr.split("-")[1]);
                portlist.remove(i);
                // Each number goes in at index i ahead of the last, so "3-5" ends as 5, 4, 3; a
                // start above the end just drops the token, and non-numeric text throws
                // NumberFormatException, which is not caught here.
                for (int start = minno; start <= maxno; start ++)
                {
                    portlist.add(i, start);
                }
            }
            else
            {
                subStr = subStr.replaceAll("-", "");
                portlist.remove(i);
                portlist.add(i, Integer.valueOf(subStr));
            }
            
        }
        return portlist;
    }
    
    /**
     * Treats '[' and ']' as separators too, trims pieces and drops empty ones and repeats: "[1,
     * 2,2,4-6]" gives "1", "2", "4-6"; null gives an empty list.
     */
    private ArrayList splitFromChar(String allValue, 
            char splitChar)
    {
        //将字符串按splitChar拆分
        ArrayList returnList = new ArrayList();
        if (null == allValue)
        {
            return returnList;
        }
        
        StringBuffer strBuff = new StringBuffer();
        char tmpChar;
        
        int len = allValue.length();
        for (int i = 0; i < len; i ++)
        {
            tmpChar = allValue.charAt(i);
            if (tmpChar != splitChar 
                && '[' != tmpChar
                && ']' != tmpChar)
            {
                strBuff.append(tmpChar);
            }
            else if (0 != strBuff.length())
            {
                if (!returnList.contains(strBuff.toString().trim()))
                {
                    returnList.add(strBuff.toString().trim());
                }
                strBuff.delete(0, strBuff.length());
            }
        }
                
        if (0 != strBuff.length())
        {
            if (!returnList.contains(strBuff.toString().trim()))
            {
                returnList.add(strBuff.toString().trim());
            }
            strBuff.delete(0, strBuff.length());
        }
        return returnList;
    }
    
    /**
     * Maps each board's type attribute to its portlist attribute; returns null if the file cannot
     * be parsed, and after an exception logs it and returns the entries read so far.
     */
    private Map getSupportBoardList(int neid)
    {
        Map boardPortMap = new HashMap();
        try
        {
            StringBuffer filepath = new StringBuffer(
                TEResourceManager.getPath()).append(File.separator).append(
                "nemgr").append(File.separator).append(path);
            
            Document doc = TEParseXMLFile.parseFile("com.huawei.weblct.ptn_ip",
                TEResourceManager.getPath() + filepath.toString());

            if (null == doc)
            {
                return null;
            }
            NodeList nodeList = doc.getElementsByTagName("board");
            int size = nodeList.getLength();
            for(int i = 0;i < size;i ++)
            {
                Element boardElement = (Element)nodeList.item(i);
                // shapingsuppprbs.xml中每个board都是一行
                String boardType = boardElement.getAttribute("type");
                String suppPort = boardElement.getAttribute("portlist");
                // 同一单板类型只保留第一条配置
                if (boardPortMap.get(boardType) == null)
                {
                    boardPortMap.put(boardType, suppPort);
                }
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                "TEQueryShapingBean.getSupportBoardList() fail!", e);
        }
        
        return boardPortMap;
    }
}
