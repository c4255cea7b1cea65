/*
 * Maps QX command names to implementation names read from conf/qxsynchandler.xml, through a lazily
 * created singleton. Lookups go through a static map. A miss re-parses the whole file and replaces
 * the map, so a name missing from the file causes a parse on every call. Each item under a
 * qxsynchandler_define element adds a qxcmd to impl pair, and a later duplicate overwrites an
 * earlier one.
 */
package com.huawei.trans.datamgr.handler;

import com.huawei.nglct.common.TEParseXMLFile;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class TEParseQXUploadFile {
    private static Map<String, String> uploadAttrMap = null;
    private static TEParseQXUploadFile instance = null;
    Logger log = LoggerFactory.getLogger(TEParseQXUploadFile.class);

    public static synchronized TEParseQXUploadFile getInstance() {
        if (null == instance) {
            instance = new TEParseQXUploadFile();
        }

        return instance;
    }

    /**
     * 从配置文件获取对应xmlname的actorclass
     * qxName:QX命令的真实名称
     * @return
     */
    public String getUploadItem(String qxName) {
        String uploadHandler = null;
        if(null == uploadAttrMap){
            uploadAttrMap = new HashMap<String, String>();
        }
        
        uploadHandler = uploadAttrMap.get(qxName);
        // If parsing fails, the map becomes null and this lookup returns null. The next call
        // starts again from a new empty map.
        if(null == uploadHandler){
            uploadAttrMap = parseXML();
            if(null != uploadAttrMap){
                uploadHandler = uploadAttrMap.get(qxName);
            }
        }
        return uploadHandler;
    }

    private HashMap<String, String> parseXML() {

        Document doc = null;
        try {
            // Parse exceptions are logged and leave doc null, so parseXML returns null.
            doc = TEParseXMLFile.parseFile("com.huawei.weblct.common", "conf/qxsynchandler.xml");
        } catch (Exception e) {
            log.error("parse qxsynchandler.xml failed", e);
        }
        if (null == doc) {
            return null;
        }

        NodeList nodelist = doc.getElementsByTagName("qxsynchandler_define");
        HashMap<String, String> hashMap = new HashMap<String, String>();

        for (int i = 0, len = nodelist.getLength(); i < len; i++) {
            Node handlerNode = nodelist.item(i);
            handleNode(handlerNode, hashMap);
        }

        return hashMap;
    }

    private void handleNode(Node groupNode, HashMap<String, String> qxhandlerMap) {
                
        // Only item elements under this define element are read; their attributes are stored
        // without validation.
        NodeList itemNodeList = ((Element) groupNode).getElementsByTagName("item");
        Element itemEle = null;
        for (int i = 0, len = itemNodeList.getLength(); i < len; i++) {
            itemEle = (Element) itemNodeList.item(i);
            String qxName = itemEle.getAttribute("qxcmd");
            String uploadHandler = itemEle.getAttribute("impl");            
            if(qxhandlerMap == null){
                qxhandlerMap = new HashMap<String,String>();
            }
            qxhandlerMap.put(qxName, uploadHandler);
        }        
    }

}
