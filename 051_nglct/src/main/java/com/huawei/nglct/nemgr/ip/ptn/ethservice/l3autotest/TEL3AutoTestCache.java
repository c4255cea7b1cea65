/*
 * A lazily created shared instance holds test data in three levels: NE id, then admin name, then
 * test name. addCaseCahce creates any missing level before storing. delCaseCahce removes one test
 * and leaves its now possibly empty tables in place, while delNECahce drops a whole NE. Writers
 * synchronize on the instance but readers do not; the default map and the inner tables are
 * Hashtables, so each individual call locks only its own table.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.l3autotest;

import java.util.Hashtable;
import java.util.Map;

public class TEL3AutoTestCache {
    // neid -> adminName -> testName -> TEL3AutoTestData
    private Map<Integer, Hashtable<String, Hashtable<String, TEL3AutoTestData>>> l3autotestcache = new Hashtable<Integer, Hashtable<String, Hashtable<String, TEL3AutoTestData>>>();
    /**
     * The constructor is public, so separate instances can exist beside the one getInstance
     * returns.
     */
    public TEL3AutoTestCache() {
    }

    /**
     * Returns the live map, so any change made through it alters the cache directly.
     */
    public Map<Integer, Hashtable<String, Hashtable<String, TEL3AutoTestData>>> getL3Autotestcache() {
        return l3autotestcache;
    }

    /**
     * Replaces the map that every other method reads and writes.
     */
    public void setAutotestcache(
            Map<Integer, Hashtable<String, Hashtable<String, TEL3AutoTestData>>> l3autotestcache) {
        this.l3autotestcache = l3autotestcache;
    }

    private static TEL3AutoTestCache instance = null;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TEL3AutoTestCache getInstance() {
        if (instance == null) {
            instance = new TEL3AutoTestCache();
        }
        return instance;
    }
    
    /**
     * Returns null when nothing is cached for this NE.
     */
    public Hashtable<String, Hashtable<String, TEL3AutoTestData>> getNECache(int neid){
        return l3autotestcache.get(neid);
    }
    /**
     * Returns null when any of the three levels is missing.
     */
    public TEL3AutoTestData getCaseCache(int neid,String adminName,String testName){
        TEL3AutoTestData autotest = null;
        Hashtable<String, Hashtable<String, TEL3AutoTestData>> nedata = l3autotestcache.get(neid);
        // Hashtable.get throws NullPointerException for a null key, so a null adminName fails
        // here.
        if(nedata != null && nedata.get(adminName) != null){
            autotest = nedata.get(adminName).get(testName);
        }
        return autotest;
    }
    
    public synchronized void addCaseCahce(int neid,String adminName,String testName,TEL3AutoTestData testdata){
        Hashtable<String, Hashtable<String, TEL3AutoTestData>> nedata = l3autotestcache.get(neid);
        if(nedata == null){
            nedata = new Hashtable<String, Hashtable<String, TEL3AutoTestData>>();
            l3autotestcache.put(neid, nedata);
        }
        Hashtable<String, TEL3AutoTestData> autotestData = nedata.get(adminName);
        if(autotestData == null){
            autotestData = new Hashtable<String, TEL3AutoTestData>();
            nedata.put(adminName, autotestData);
        }
        // An existing entry with the same testName is replaced. Hashtable rejects a null testName
        // or testdata with NullPointerException.
        autotestData.put(testName, testdata);
    }
    
    public synchronized void delNECahce(int neid){
        l3autotestcache.remove(neid);
    }
    
    /**
     * Missing levels are ignored, and the emptied inner tables are kept.
     */
    public synchronized void delCaseCahce(int neid,String adminName,String testName){
        Hashtable<String, Hashtable<String, TEL3AutoTestData>> nedata = l3autotestcache.get(neid);
        if(nedata != null && nedata.get(adminName) != null){
            nedata.get(adminName).remove(testName);
        }
    }
}
