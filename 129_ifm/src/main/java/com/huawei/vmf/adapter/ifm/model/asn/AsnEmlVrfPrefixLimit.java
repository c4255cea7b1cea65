package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * This structure defines the maximum number of prefixes that can be advertised to the VPN instance.
 *
 */
@NiClass
public class AsnEmlVrfPrefixLimit extends BaseFStruct {

	/** Enable the limit of maximum number of prefixes */
	public AsnDmsUtilBool isPrefixLimitEnable = new AsnDmsUtilBool();
	/** Maximum number of route prefixes */
	public BigInteger iMaxNumber;
	/** Threshold for a trap to be triggered*/
	public BigInteger iAlertPercent;
	/** Whether to result in a tearing down of a neighbor */
	public AsnDmsUtilBool isRouteUnchanged = new AsnDmsUtilBool();
	/** Only one alarm is generated, regardless of how many times the route flapping occurs*/
	public AsnDmsUtilBool isSimplyAlert = new AsnDmsUtilBool();

	/**
	 * The three boolean wrappers are created eagerly and are never null; the maximum count and the
	 * alert percentage start as null.
	 */
	public AsnEmlVrfPrefixLimit(){
	}
	
	/**
	 * Fills this instance from the other one through the inherited copy, including the three
	 * boolean wrappers.
	 */
	public AsnEmlVrfPrefixLimit(AsnEmlVrfPrefixLimit other){
		this.copy(other);
	}

}
