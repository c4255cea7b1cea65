/*
 * Holds one fixed catalogue of ODU board attribute descriptors, built once and shared by the copy,
 * sync, upload and script handlers in this package. The lazily created singleton fills the static
 * list in its private constructor, so the list is only populated after the first getInstance call.
 * Both getters are instance methods, so any caller that reaches them has already triggered that
 * fill. getSupportAttrList hands out the descriptors themselves, while getSupportDBAttrList
 * derives a fresh set of their database names for name-based filtering.
 */
package com.huawei.nglct.nemgr.rtn.oduinterface;

import com.huawei.nglct.nemgr.dbmgr.TEBoardScriptDescrip;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TEODUCfgDataMgr
{
    /**
     * Created at most once, under the class lock held by the synchronized getInstance.
     */
    private static TEODUCfgDataMgr instance = null;
    
    /**
     * Static and filled only by the constructor; it is returned directly, so any change a caller
     * makes to it is seen by every other user of the singleton.
     */
    private static List<TEBoardScriptDescrip> supportAttrList = new ArrayList<TEBoardScriptDescrip>();
    
    /**
     * Synchronized so that two threads cannot both see null and run the constructor twice, which
     * would append every descriptor to the static list a second time.
     */
    public synchronized static TEODUCfgDataMgr getInstance()
    {
        if (null == instance)
        {
            instance = new TEODUCfgDataMgr();
        }
        return instance;
    }
    
    public List<TEBoardScriptDescrip> getSupportAttrList()
    {
        return supportAttrList;
    }
    
    /**
     * Builds a new set on each call, so callers may change it freely; a database name carried by
     * more than one descriptor appears only once in the result.
     */
    public Set<String> getSupportDBAttrList()
    {
        Set<String> set = new HashSet<String>();
        int len = supportAttrList.size();
        // The size is read once before the loop, so the shared list must not change while this
        // runs.
        for(int i=0; i < len; i ++)
        {
            set.add(supportAttrList.get(i).getDbName());
        }
        return set;
    }
    
    /**
     * Called only from getInstance. The first five descriptors pass a non-empty first argument,
     * all later ones pass an empty string, and every one passes false as the third argument.
     */
    private TEODUCfgDataMgr()
    {                
        supportAttrList.add(new TEBoardScriptDescrip("tx_freq", "W32BRD_ATTR_TRANSMITFRE", false));   
        supportAttrList.add(new TEBoardScriptDescrip("tr_spacing", "W32BRD_ATTR_TRINTERVAL", false));
        supportAttrList.add(new TEBoardScriptDescrip("tx_power", "W32BRD_ATTR_TRANSMITPOWER", false));
        supportAttrList.add(new TEBoardScriptDescrip("rsl_power", "W32BRD_ATTR_RECEIVEPOWER", false));
        supportAttrList.add(new TEBoardScriptDescrip("tx_status", "W32BRD_ATTR_WORKSTATUS", false));
        
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_TRINTERVAL_LIST", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_ACTTRANSMITFRE", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_ACTTRINTERVAL", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_ACTTRECEIVEFRE", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_WORKRANGE", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_MAXTRANSMITPOWER", false));
        
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_TXTHRESHOLDHIGH", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_TXTHRESHOLDLOW", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_RXTHRESHOLDHIGH", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_RXTHRESHOLDLOW", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_ACTTRANSMITPOWER", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_ACTRECEIVEPOWER", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_ACTRANGEOFPOWER", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_POWEROUTPUT", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_FREQUENCY", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_QUIPTYPE", false));
        
        
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_TRINTERVALP", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_INTERFREBANDWIDTH", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_FIXEDBANDWIDTH", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_HLSTATION", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_POWEROUTPUT", false));
        
        
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_PRODUCETIME", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_PRODUCESN", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_RFLOOPBACK", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_SWITCHSTATUS", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_FACTORYINFO", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_REMARK", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32PORT_ATTR_RFLOOPBACK", false));
        supportAttrList.add(new TEBoardScriptDescrip("", "W32BRD_ATTR_U2000_ODUTYPE", false));
    }
}
