package com.huawei.vmf.adapter.ifm.model.asn;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * This structure defines the information of resource resegregation.
 *
 */
@NiClass
public class AsnEmlVrfResSegregateInfo extends BaseFStruct {

	/** Device ID */
	public BigInteger iDevID;
	/** Interface name */
	public byte[] strIfName;
	/** VPN instance name */
	public byte[] strVrfName;
	/** Committed information rate */
	public BigInteger iCir;
	/** Peak information rate */
	public BigInteger iPir;
	/** Queue name */
	public byte[] strFlowQueue;
	/** Operation type */
	public AsnEmlNEOperTypeEnum iOperFlag = new AsnEmlNEOperTypeEnum();
	/** Operation result type */
	public AsnDmsUtilResult oOperResultFlag = new AsnDmsUtilResult();
	/** Delivery status */
	public BigInteger iDeployStatus;

	/**
	 * The operation type and result objects are created eagerly; the ID, the names, the rates and
	 * the delivery status start as null.
	 */
	public AsnEmlVrfResSegregateInfo(){
	}
	
	/**
	 * Fills this instance from the other one through the inherited copy.
	 */
	public AsnEmlVrfResSegregateInfo(AsnEmlVrfResSegregateInfo other){
		this.copy(other);
	}
}
