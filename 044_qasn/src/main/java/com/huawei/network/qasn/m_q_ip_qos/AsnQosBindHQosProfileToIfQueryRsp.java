/*
 * Holds an operation result plus up to four optional parts: inbound and outbound group names and
 * inbound and outbound profiles. The result is mandatory and comes first; each optional part is
 * written only when non-null and is marked with its own implicit tag, built from (2, 0) to (2, 3)
 * in field order, and deserialize tests for the same tag before reading it. Encode and decode must
 * keep the same tags and order, or a present part is read as absent or into the wrong member.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
  < 在设备上查询接口绑定的流分析模板应答数据结构 >
 */
public class AsnQosBindHQosProfileToIfQueryRsp implements FStruct {

	//constructors
	/**
	 * Create and initialize a new AsnQosBindHQosProfileToIfQueryRsp
	 */
	public AsnQosBindHQosProfileToIfQueryRsp () {

		// The optional members start null, meaning absent, so a default instance encodes as the
		// result alone.
		this.oResult = new AsnDmsUtilResult ();
		this.strInBoundGroup = null;
		this.strOutBoundGroup = null;
		this.poInboundQosProfile = null;
		this.poOutboundQosProfile = null;
	};

	/**
	 * Create a deep copy of a AsnQosBindHQosProfileToIfQueryRsp
	 * @param arg initial parameter
	 */
	public AsnQosBindHQosProfileToIfQueryRsp (final AsnQosBindHQosProfileToIfQueryRsp arg) {

		this.oResult = new AsnDmsUtilResult (arg.oResult);
		// Only present parts are copied; a null member in arg stays null here, so absence survives
		// the copy.
		if (arg.strInBoundGroup != null) {
			this.strInBoundGroup = new byte [arg.strInBoundGroup.length];
			System.arraycopy (arg.strInBoundGroup, 0, this.strInBoundGroup, 0, arg.strInBoundGroup.length);
		}
		if (arg.strOutBoundGroup != null) {
			this.strOutBoundGroup = new byte [arg.strOutBoundGroup.length];
			System.arraycopy (arg.strOutBoundGroup, 0, this.strOutBoundGroup, 0, arg.strOutBoundGroup.length);
		}
		if (arg.poInboundQosProfile != null) this.poInboundQosProfile = new AsnEmlQosMseQosProfileInfo (arg.poInboundQosProfile);
		if (arg.poOutboundQosProfile != null) this.poOutboundQosProfile = new AsnEmlQosMseQosProfileInfo (arg.poOutboundQosProfile);
	}

	//members
	/**
	 * 操作结果
	 */
	public AsnDmsUtilResult oResult; /* AsnDmsUtilResult */
	/**
	 * 入方向绑定的QOS组名
	 */
	public byte[] strInBoundGroup; /* OctetString (DYNAMIC, OPTIONAL) */
	/**
	 * 出方向绑定的QOS组名
	 */
	public byte[] strOutBoundGroup; /* OctetString (DYNAMIC, OPTIONAL) */
	public AsnEmlQosMseQosProfileInfo poInboundQosProfile; /* AsnEmlQosMseQosProfileInfo (OPTIONAL) */
	public AsnEmlQosMseQosProfileInfo poOutboundQosProfile; /* AsnEmlQosMseQosProfileInfo (OPTIONAL) */

	//methods
	public void serialize (Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence ();
		// oResult is written unconditionally and without a tag, so it must be non-null when
		// serialize is called; a default-built instance holds one.
		this.oResult.serialize (enc);
		if (this.strInBoundGroup != null) {
			// The tag is set just before the value it labels, and its pair must match the one
			// deserialize tests for this field.
			enc.setNextImplicit (Encoder.buildTag (2, 0));
			enc.serializeOctetString (this.strInBoundGroup);
		}
		if (this.strOutBoundGroup != null) {
			enc.setNextImplicit (Encoder.buildTag (2, 1));
			enc.serializeOctetString (this.strOutBoundGroup);
		}
		if (this.poInboundQosProfile != null) {
			enc.setNextImplicit (Encoder.buildTag (2, 2));
			this.poInboundQosProfile.serialize (enc);
		}
		if (this.poOutboundQosProfile != null) {
			enc.setNextImplicit (Encoder.buildTag (2, 3));
			this.poOutboundQosProfile.serialize (enc);
		}
		enc.finishedBy (seq_nr);
	}

	public void deserialize (Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence ();
		this.oResult.deserialize (dec);
		// The block runs only when isNextOptional returns false for this tag; otherwise the member
		// is left unchanged, so on a reused object an earlier value stays.
		if (!dec.isNextOptional (Decoder.buildTag (2, 0))) {
			dec.setNextImplicit (Decoder.buildTag (2, 0));
			this.strInBoundGroup = dec.deserializeOctetString ();
		}
		if (!dec.isNextOptional (Decoder.buildTag (2, 1))) {
			dec.setNextImplicit (Decoder.buildTag (2, 1));
			this.strOutBoundGroup = dec.deserializeOctetString ();
		}
		if (!dec.isNextOptional (Decoder.buildTag (2, 2))) {
			// A profile object is created only when its tag shows the part is present, then
			// decoded into.
			this.poInboundQosProfile = new AsnEmlQosMseQosProfileInfo ();
			dec.setNextImplicit (Decoder.buildTag (2, 2));
			this.poInboundQosProfile.deserialize (dec);
		}
		if (!dec.isNextOptional (Decoder.buildTag (2, 3))) {
			this.poOutboundQosProfile = new AsnEmlQosMseQosProfileInfo ();
			dec.setNextImplicit (Decoder.buildTag (2, 3));
			this.poOutboundQosProfile.deserialize (dec);
		}
		dec.finishedBy (seq_nr);
	}

	public void print (PrintStream os, final int indent) {

		os.println ("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
		os.print ("oResult = ");
		this.oResult.print (os, indent + 2);
		os.println (',');
		// Absent parts are skipped entirely, so the output shows only the members that are set.
		if (this.strInBoundGroup != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print ("strInBoundGroup = ");
			os.print (FStruFormat.convertToString (this.strInBoundGroup));
			os.println (',');
		}
		if (this.strOutBoundGroup != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print ("strOutBoundGroup = ");
			os.print (FStruFormat.convertToString (this.strOutBoundGroup));
			os.println (',');
		}
		if (this.poInboundQosProfile != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print ("poInboundQosProfile = ");
			this.poInboundQosProfile.print (os, indent + 2);
			os.println (',');
		}
		if (this.poOutboundQosProfile != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print (' ');
			os.print ("poOutboundQosProfile = ");
			this.poOutboundQosProfile.print (os, indent + 2);
			os.println ();
		}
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
