package com.huawei.nglct.nemgr.ngwdm.graphexc.bean;

import com.huawei.nglct.ngwdm_pub.serv.cpadpt.TETimeslot;

/**
 * ×ÔÓÉÍŹ¦ÄÜŒÆËãÖÐŒä×ŽŠ¬µÄTSbean
 * 
 */
public class TEGraphexcTsBean {
    // ×ÔÓÉÍŹ¶ÔÓŠµÄ¶Ë¿Ú
    private TEGraphexcPortBean parent = null;
    // ×ÔÓÉÍŹ¶ÔÓŠµÄlevelid
    private int               path   = -1;
    // ×ÔÓÉÍŹtsµÄŒÆËãœá¹û
    private String            ts     = "";

    public TEGraphexcTsBean() {

    }
    
    /**
     * Keeps only the value of the given timeslot, which must not be null; parent stays null until
     * setParent is called.
     */
    public TEGraphexcTsBean(TETimeslot ts, int path) {
        this.path = path;
        this.ts = ts.getValue();
    }

    /**
     * @return the parent
     */
    public TEGraphexcPortBean getParent() {
        return parent;
    }

    /**
     * @return the path
     */
    public int getPath() {
        return path;
    }

    /**
     * @return the ts
     */
    public String getTs() {
        return ts;
    }

    /**
     * @param parent the parent to set
     */
    public void setParent(TEGraphexcPortBean parent) {
        this.parent = parent;
    }

    /**
     * @param path the path to set
     */
    public void setPath(int path) {
        this.path = path;
    }

    /**
     * @param ts the ts to set
     */
    public void setTs(String ts) {
        this.ts = ts;
    }

}
