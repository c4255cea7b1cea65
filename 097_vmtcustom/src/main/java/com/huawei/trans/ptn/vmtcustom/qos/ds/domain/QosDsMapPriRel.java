/*
 * Represents one service class and, for each encapsulation type, the list of priority values
 * mapped to it. SetMapRel2PriList picks one of five lists by comparing the encapsulation string
 * with the QosConstants.QOSENCAPTYPE values. QosUtil.setDsMapRelPri calls it for relations whose
 * service class matches. The lists are never created here, so setters or the copy constructor must
 * supply them before values are added.
 */
package com.huawei.trans.ptn.vmtcustom.qos.ds.domain;

import java.util.List;

public class QosDsMapPriRel
{
	private String svrClass ;
    private List<QosDsMapPriValue> lstCVlanPri;
    private List<QosDsMapPriValue> lstSVlanPri;
    private List<QosDsMapPriValue> lstDeiSVlanPri;
    private List<QosDsMapPriValue> lstIpDscpPri;
    private List<QosDsMapPriValue> lstMplsExpPri;


	/**
	 * Copies references only: the new object shares all five list instances with ds, so adding a
	 * value through either object changes both.
	 */
	public QosDsMapPriRel(QosDsMapPriRel ds)
	 {
        super();
        this.svrClass = ds.svrClass;
        this.lstCVlanPri = ds.lstCVlanPri;
        this.lstDeiSVlanPri = ds.lstDeiSVlanPri;
        this.lstIpDscpPri = ds.lstIpDscpPri;
        this.lstMplsExpPri = ds.lstMplsExpPri;
        this.lstSVlanPri = ds.lstSVlanPri;
    }
	/**
	 * Appends a new QosDsMapPriValue with operation "none" to the list chosen by encapType.
	 * Example: "ip-dscp" with 3 adds (3, "none") to lstIpDscpPri. An unrecognized encapType adds
	 * nothing. A null encapType, or a null target list, throws NullPointerException.
	 */
	public void SetMapRel2PriList(String encapType, Integer baValue)
	{
		if (encapType.equals(QosConstants.QOSENCAPTYPE.CVLAN))
			this.lstCVlanPri.add(new QosDsMapPriValue(baValue,"none"));
		else if (encapType.equals(QosConstants.QOSENCAPTYPE.SVLAN))
			this.lstSVlanPri.add(new QosDsMapPriValue(baValue,"none"));
		else if (encapType.equals(QosConstants.QOSENCAPTYPE.DEISVLAN))
			this.lstDeiSVlanPri.add(new QosDsMapPriValue(baValue,"none"));
		else if (encapType.equals(QosConstants.QOSENCAPTYPE.IPDSCP))
			this.lstIpDscpPri.add(new QosDsMapPriValue(baValue,"none"));
		else if (encapType.equals(QosConstants.QOSENCAPTYPE.MPLSEXP))
			this.lstMplsExpPri.add(new QosDsMapPriValue(baValue,"none"));
		
	}

	
	public QosDsMapPriRel(){
    	
    }
	public String getSvrClass() {
		return svrClass;
	}

	public List<QosDsMapPriValue> getLstCVlanPri() {
		return lstCVlanPri;
	}

	public List<QosDsMapPriValue> getLstSVlanPri() {
		return lstSVlanPri;
	}

	public List<QosDsMapPriValue> getLstDeiSVlanPri() {
		return lstDeiSVlanPri;
	}

	public List<QosDsMapPriValue> getLstIpDscpPri() {
		return lstIpDscpPri;
	}

	public List<QosDsMapPriValue> getLstMplsExpPri() {
		return lstMplsExpPri;
	}

	public void setSvrClass(String svrClass) {
		this.svrClass = svrClass;
	}
	public void setLstCVlanPri(List<QosDsMapPriValue> lstCVlanPri) {
		this.lstCVlanPri = lstCVlanPri;
	}
	public void setLstSVlanPri(List<QosDsMapPriValue> lstSVlanPri) {
		this.lstSVlanPri = lstSVlanPri;
	}
	public void setLstDeiSVlanPri(List<QosDsMapPriValue> lstDeiSVlanPri) {
		this.lstDeiSVlanPri = lstDeiSVlanPri;
	}
	public void setLstIpDscpPri(List<QosDsMapPriValue> lstIpDscpPri) {
		this.lstIpDscpPri = lstIpDscpPri;
	}
	public void setLstMplsExpPri(List<QosDsMapPriValue> lstMplsExpPri) {
		this.lstMplsExpPri = lstMplsExpPri;
	}
}
