/*
 * Holds the name and description of a DS mapping, set through the two-argument constructor or the
 * setters; the no-argument constructor leaves both null.
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.domain;

public class QosDsMapBase {
	private String dsName ;
    private String dsDescr;
    public QosDsMapBase(String dsname,String dsdescr){
        super();
        this.dsName = dsname;
        this.dsDescr = dsdescr;
    }
    public String getDsname(){
        return this.dsName;
    }
    public String getDsdescr(){
        return this.dsDescr;
    }
    public void setDsname(String dsname){
        this.dsName = dsname;
    }
    public void setDsdescr(String dsdescr){
        this.dsDescr = dsdescr;
    }
	public QosDsMapBase(){
    	
    }
}
