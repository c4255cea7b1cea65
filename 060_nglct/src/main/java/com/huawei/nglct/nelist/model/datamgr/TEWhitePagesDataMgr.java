/*
 * Holds a static map of page URLs to WhitePage entries and answers whether a URL is white-listed.
 * getInstance parses the configured whitePages.xml only while the map is still empty, and
 * addWhitePage puts entries into the map. isWhitePage first tries an exact key match, then falls
 * back to matching the last path segment against entries flagged as end-with.
 */
package com.huawei.nglct.nelist.model.datamgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.nelist.model.configmodel.WhitePage;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 *  Description:测试白名单url
 *  类名称：TEWhitePagesDataMgr
 *  位置：com.huawei.nglct.nelist.model.datamgr
 */
public class TEWhitePagesDataMgr {

    private static TEWhitePagesDataMgr instance;
    /**
     * Static and shared by every caller; addWhitePage writes to it under the class lock.
     */
    private static Map<String, WhitePage> whitePages = new HashMap<String, WhitePage>();
    /**
     * Resolved once, when the class is initialized.
     */
    private static final String WHITE_PAGE_FILE = TEResourceManager.getPath() + "conf/whitePages/whitePages.xml";

    private TEWhitePagesDataMgr() {
        
    }

    private static void loadWhitePageData() {
        File file = null;
        try {
            // Parsing runs only while the map is empty, so it is repeated on each getInstance
            // until at least one entry exists.
            if (!whitePages.isEmpty()) {
                return;
            }
            file = new File(TEResourceManager.getFileRealPath(null, WHITE_PAGE_FILE));
            if (file != null && file.exists()) {
                SDXMLInterpreterMgr.getInstance().parseXMLFile(file.getCanonicalPath());
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, and getInstance still returns the instance.
            TELogFactory.getNormalLogger().error("whitePages.xml.readFile() fail!", e);
        }
    }

    public synchronized static TEWhitePagesDataMgr getInstance() {
        if (instance == null) {
            instance = new TEWhitePagesDataMgr();
        }
        loadWhitePageData();
        return instance;
    }
    
    public synchronized static void addWhitePage(String pageurl, WhitePage whitepage) {
        whitePages.put(pageurl, whitepage);
    }

    public boolean isWhitePage(String pageurl) {
        if (whitePages.containsKey(pageurl)) {
            // An exact key match returns that entry's own flag, which may be false, and the
            // segment fallback is not tried.
            return whitePages.get(pageurl).isWhitePage();
        }
        // Keeps the text after the last slash, so "a/b/index.html" gives "index.html". With no
        // slash, lastIndexOf returns -1 and the whole string is kept.
        String page = pageurl.substring(pageurl.lastIndexOf("/") + 1);
        for (WhitePage whitePage: whitePages.values()) {
            if (whitePage.isEndWith() && whitePage.getPageurl().equalsIgnoreCase(page)) {
                return true;
            }
        }
        return false;
    }

}
