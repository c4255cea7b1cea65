/*
 * Keeps a set of board types that support eMCA, filled once from an XML file when the singleton is
 * first created and open to more entries at runtime. Each param element's supportBoard attribute
 * is parsed to an int, and nonzero values are added. If parsing fails, the set keeps whatever it
 * already held. The set is static, so entries added through addMCASupportBoard before or after
 * creation go into the same set.
 */
package com.huawei.nglct.nemgr.e2e.task.emca;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.common.TEParseXMLFile;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEeMCASupportBoardMgr {

    private volatile static TEeMCASupportBoardMgr instance = null;

    private static Set<Integer> supportEMCAMap = new HashSet<Integer>();
    private final String filepath = "nemgr" + File.separator + "necommon"
        + File.separator + "conf" + File.separator + "emca" 
        +File.separator + "supportEMCABoard.xml";
    
    /**
     * The method is itself synchronized, so the inner double check only repeats that guard; the
     * XML is read only when the instance is first built.
     */
    public synchronized static TEeMCASupportBoardMgr getInstance() {
        if (null == instance) {
            synchronized (TEeMCASupportBoardMgr.class) {
                if (instance == null) {
                    instance = new TEeMCASupportBoardMgr();
                }
            }
        }
        return instance;
    }
    
    public static void addMCASupportBoard(int boardType) {
        supportEMCAMap.add(boardType);
    }
    

    /**
     * Returns the shared set itself, so callers see later additions and any change they make.
     */
    public Set<Integer> getSupportEMCABoardList() {  
        return supportEMCAMap;
    }
    
    
    private TEeMCASupportBoardMgr() {
       Document doc = null;
       
       try {           
           doc = TEParseXMLFile.parseFile("com.huawei.weblct.necommon", TEResourceManager.getPath() + File.separator + filepath);
       } catch (Exception e) {
           TELogFactory.getNormalLogger().error("Parse XML Fail! " + e);
       }
       
       if (null == doc) {
           TELogFactory.getNormalLogger().info("Parse XML Fail: " + filepath);
           return;
       }
       
       NodeList itemNode = doc.getElementsByTagName("param");
       int size = itemNode.getLength();
       for (int j = 0; j < size; j++) {
           Element element = (Element) itemNode.item(j);
           String supportBoard = element.getAttribute("supportBoard");
           int boardType = SDXMLInterpreterMgr.getInstance().parseInt(supportBoard);
           if (boardType != 0) {
               supportEMCAMap.add(boardType);
           }
       }
    }

}
