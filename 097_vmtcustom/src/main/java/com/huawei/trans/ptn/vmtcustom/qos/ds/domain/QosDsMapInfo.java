/*
 * Groups a DS mapping's base name and description with two lists of priority relations, one for
 * each direction. The lists are stored by reference, not copied. So entries added through
 * QosUtil.setDsMapRelPri to a list taken from a getter show up in this object.
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.domain;

import java.util.List;

public class QosDsMapInfo {
	private QosDsMapBase dsMapBase;
	private List<QosDsMapPriRel> lstInRelPri;
    private List<QosDsMapPriRel> lstOutRelPri;

	public QosDsMapInfo(QosDsMapBase qosDsMapBase,List<QosDsMapPriRel> lstInRelPri, List<QosDsMapPriRel> lstOutRelPri ){
        super();
        dsMapBase = qosDsMapBase;
        this.lstInRelPri = lstInRelPri;
        this.lstOutRelPri = lstOutRelPri;
    }
    
    public void setdsMapBase(QosDsMapBase qosDsMapBase){
    	this.dsMapBase = qosDsMapBase;
    }
    
	public QosDsMapInfo(){
    	
    }
	
	public  List<QosDsMapPriRel> getLstOutRelPri() {
		return lstOutRelPri;
	}
	
	public List<QosDsMapPriRel> getLstInRelPri() {
		return lstInRelPri;
	}
	
	public QosDsMapBase getDsMapBase() {
		return dsMapBase;
	}

	public void setLstOutRelPri(List<QosDsMapPriRel> lstOutRelPri) {
		this.lstOutRelPri = lstOutRelPri;
	}

	public void setLstInRelPri(List<QosDsMapPriRel> lstInRelPri) {
		this.lstInRelPri = lstInRelPri;
	}

}
