/*
 * Holds, for one NE, the board types that support MAC self-learning ELAN. The list is read from
 * the type attributes of "board" elements in an XML file. The boards that special attributes
 * declare for this feature are then appended. getInstance keeps one instance and rebuilds it
 * whenever a different NE ID is requested.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** 
 * 支持Mac自学习ELAN的板卡类型查询：从配置文件中读取支持此功能的盘，
 * 并加上特殊属性中声明支持此功能的盘，其余的不支持。
 * 配置文件：nemgr/ip/ptn/conf/ethservice/elan/suppselfmacboard.xml
 */

public class TESelfLnMacSptBoardMgr
{

    private static final String path = "nemgr"+File.separator+"ip"+File.separator+"ptn"+
                                 File.separator+"conf"+File.separator+
                                 "ethservice"+File.separator+"elan"+File.separator+
                                      "suppselfmacboard.xml";
    /**
     * instance and instanceNeid always change together under the synchronized getInstance.
     */
    private static TESelfLnMacSptBoardMgr instance = null;
    
    //当前实例对应的网元ID
    private static int instanceNeid = 0;
    
    //支持的盘类型列表
    private List<Integer>  boardList = new ArrayList<Integer>();
    
    //构造函数
    private TESelfLnMacSptBoardMgr(int neid)
    {
        boardList = getSupportBoardList(neid);//构造时解析文件
    }
    //单例模式
    public synchronized static TESelfLnMacSptBoardMgr getInstance(int neid)
    {
        // Alternating requests for NE A, then B, then A rebuild the list on each call, since only
        // one NE's list is held.
        if (instance == null || instanceNeid != neid)
        {
            instance = new TESelfLnMacSptBoardMgr(neid);
            instanceNeid = neid;
        }
        return instance;
    }
    
    /**
     * 获取支持自学习mac功能的盘
     * @return 支持的盘类型列表，没有配置文件时返回null
     */
    public final List<Integer>  getSupportBoardList(int neid)
    {
        try
        {
            Document doc = TEParseXMLFile.parseFile(TEResourceManager.getPath()
                                                    +path);
            //  没有配置文件
            if (null == doc)
            {
                // Without the file, null is returned, and the constructor stores that null in
                // boardList.
                return null;
            }
            NodeList supNodeList = doc.getElementsByTagName("board");
            int size = supNodeList.getLength();
            Element boardElement = null;
            int boardType = 0;
            for (int i = 0; i < size; i++)
            {
                boardElement = (Element) supNodeList.item(i);
                boardType =
                    Integer.parseInt(boardElement.getAttribute("type"));//取得type属性所对应的属性值
                boardList.add(boardType);
            }
           List<Integer> supportCPList =  TESpecialAttrMgr.getInstance().getSupportCPList(neid, "TE_FUNC_MSTP_CFG_ETHER_ELAN", "ATTR_ELAN_SUPPORT_SELF_LEARNING_MAC");
           boardList.addAll(supportCPList);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse XML File fail!", e);
        }
        
        // The returned list is the instance's own boardList field.
        return boardList;
    }

}
