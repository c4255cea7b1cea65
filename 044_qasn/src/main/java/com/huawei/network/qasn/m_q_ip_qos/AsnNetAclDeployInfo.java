/*
 * Describes one ACL group deployment on a device: device ID, group ID list, classifier, permit
 * flag, behavior, policy, interface name and direction. serialize writes these eight fields inside
 * one sequence in declaration order and deserialize reads them back in that same order, so adding
 * or moving a field means changing both methods together. print lists them comma-separated in the
 * same order.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_common.QAsnIntList;
import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
  < 设备ACL组信息数据结构 >
 */
public class AsnNetAclDeployInfo implements FStruct {

	//constructors
	/**
	 * Create and initialize a new AsnNetAclDeployInfo
	 */
	public AsnNetAclDeployInfo () {

		// Builds the nested objects so deserialize can fill them in place, but leaves iDevID and
		// the four byte arrays null; those must be set before the copy constructor or print is
		// used.
		this.lstGroupID = new QAsnIntList ();
		this.strClassfierName = null;
		this.iPermit = new AsnDmsUtilBool ();
		this.strBehaviorName = null;
		this.strPolicyName = null;
		this.strIfName = null;
		this.iDirection = new AsnEmlQosDirectionEnum ();
	};

	/**
	 * Create a deep copy of a AsnNetAclDeployInfo
	 * @param arg initial parameter
	 */
	public AsnNetAclDeployInfo (final AsnNetAclDeployInfo arg) {

		// The BigInteger is shared, not copied; it is immutable, so neither object can change it
		// for the other.
		this.iDevID = arg.iDevID;
		this.lstGroupID = new QAsnIntList (arg.lstGroupID);
		// Each name gets a new array of the same length; each copy reads arg's array directly, so
		// a null name in arg throws NullPointerException.
		this.strClassfierName = new byte [arg.strClassfierName.length];
		System.arraycopy (arg.strClassfierName, 0, this.strClassfierName, 0, arg.strClassfierName.length);
		this.iPermit = new AsnDmsUtilBool (arg.iPermit);
		this.strBehaviorName = new byte [arg.strBehaviorName.length];
		System.arraycopy (arg.strBehaviorName, 0, this.strBehaviorName, 0, arg.strBehaviorName.length);
		this.strPolicyName = new byte [arg.strPolicyName.length];
		System.arraycopy (arg.strPolicyName, 0, this.strPolicyName, 0, arg.strPolicyName.length);
		this.strIfName = new byte [arg.strIfName.length];
		System.arraycopy (arg.strIfName, 0, this.strIfName, 0, arg.strIfName.length);
		this.iDirection = new AsnEmlQosDirectionEnum (arg.iDirection);
	}

	//members
	/**
	 * 设备ID
	 */
	public BigInteger iDevID; /* Integer */
	/**
	 * QOS组ID列表
	 */
	public QAsnIntList lstGroupID; /* QAsnIntList */
	/**
	 * Encoded as the third field, right after lstGroupID.
	 */
	public byte[] strClassfierName; /* OctetString (DYNAMIC) */
	/**
	 * 报文通过/丢弃(BOOL)
	 */
	public AsnDmsUtilBool iPermit; /* AsnDmsUtilBool */
	public byte[] strBehaviorName; /* OctetString (DYNAMIC) */
	public byte[] strPolicyName; /* OctetString (DYNAMIC) */
	/**
	 * 关联端口名称
	 */
	public byte[] strIfName; /* OctetString (DYNAMIC) */
	public AsnEmlQosDirectionEnum iDirection; /* AsnEmlQosDirectionEnum */

	//methods
	public void serialize (Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence ();
		// No field here is optional, so every one is written on each call and none can be marked
		// absent.
		enc.serializeInteger (this.iDevID);
		this.lstGroupID.serialize (enc);
		enc.serializeOctetString (this.strClassfierName);
		this.iPermit.serialize (enc);
		enc.serializeOctetString (this.strBehaviorName);
		enc.serializeOctetString (this.strPolicyName);
		enc.serializeOctetString (this.strIfName);
		this.iDirection.serialize (enc);
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence ();
		this.iDevID = dec.deserializeInteger ();
		// lstGroupID, iPermit and iDirection are decoded into the objects already held, so they
		// must not be null when deserialize runs; a default-built instance meets that.
		this.lstGroupID.deserialize (dec);
		this.strClassfierName = dec.deserializeOctetString ();
		this.iPermit.deserialize (dec);
		this.strBehaviorName = dec.deserializeOctetString ();
		this.strPolicyName = dec.deserializeOctetString ();
		this.strIfName = dec.deserializeOctetString ();
		this.iDirection.deserialize (dec);
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, final int indent) {

		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("iDevID = ");
		// Calls toString on iDevID directly, so print throws NullPointerException until iDevID is
		// set.
		os.print (this.iDevID.toString ());
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("lstGroupID = ");
		this.lstGroupID.print (os, indent + 2);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("strClassfierName = ");
		os.print (FStruFormat.convertToString (this.strClassfierName));
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("iPermit = ");
		this.iPermit.print (os, indent + 2);
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("strBehaviorName = ");
		os.print (FStruFormat.convertToString (this.strBehaviorName));
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("strPolicyName = ");
		os.print (FStruFormat.convertToString (this.strPolicyName));
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("strIfName = ");
		os.print (FStruFormat.convertToString (this.strIfName));
		os.println (',');
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("iDirection = ");
		this.iDirection.print (os, indent + 2);
		// The last field ends with a newline instead of a comma, then the closing brace is
		// indented to the caller's level.
		os.println ();
		for (int ii = 0; ii < indent; ii++) os.print (' ');
		os.print ('}');
	}

	public void print (PrintStream os) {

		print (os, 0);
	}

	public String toString () {

		ByteArrayOutputStream baos = new ByteArrayOutputStream ();
		PrintStream ps = new PrintStream (baos);
		print (ps);
		ps.close ();
		return baos.toString ();
	}

};
