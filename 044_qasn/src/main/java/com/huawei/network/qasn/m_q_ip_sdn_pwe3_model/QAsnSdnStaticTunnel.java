/*
 * Holds the parameters of one static tunnel as public fields, and converts them to and from an
 * encoded sequence through the encoder or decoder it is given, or to an indented text listing.
 * Seven fields are always written, in a fixed order: id, name, direction, parentncdid, tunneltype,
 * runningStatus and adminStatus. Fourteen optional fields are null when unset and are written only
 * when present, each preceded by an implicit tag (2, n), with n running from 0 to 13. poUserlabel,
 * at n = 0, sits between direction and parentncdid. deserialize must read in exactly the order
 * serialize writes, and the copy constructor, print and toString all treat null as "absent".
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Static Tunnel Parameter
 */
public class QAsnSdnStaticTunnel implements FStruct
{
	/**
	 * Tunnel ID
	 */
	 public byte[] id;
	/**
	 * Tunnel Name
	 */
	 public byte[] name;
	/**
	 * -1 => not set.
	 */
	 public int direction = -1;
	/**
	 * optional user label.
	 */
	 public byte[] poUserlabel = null;
	/**
	 * 含有此隧道的隧道域 ID
	 */
	 public byte[] parentncdid;
	/**
	 * 隧道的类型，-1 => not set.
	 */
	 public int tunneltype = -1;
	/**
	 * Running status, -1 => not set.
	 */
	 public int runningStatus = -1;
	/**
	 * Admin status, -1 => not set.
	 */
	 public int adminStatus = -1;
	/**
	 * 隧道源端NE ID
	 */
	 public Integer poSourceNeId = null;
	/**
	 * 隧道宿端NE ID
	 */
	 public Integer poDestinationNeId = null;
	/**
	 * 隧道源端IP
	 */
	 public byte[] poSourceip = null;
	/**
	 * 隧道宿端IP
	 */
	 public byte[] poDestinationip = null;
	/**
	 * 隧道源端所附着的Mesh 网元
	 **/
	 public byte[] poSourceIf = null;
	/**
	 * 隧道宿端所附着的Mesh 网元
	 **/
	 public byte[] poDestinationIf = null;
	/**
	 * 当前隧道的PEER隧道的信息
	 */
	 public QAsnSdnTunnelPeerTp poTunnelPeerTp = null;
	/**
	 * 静态隧道策略配置
	 */
	 public QAsnSdnTunnelService poTunnelService = null;
	/**
	 * Operation Mask
	 */
	 public Integer poOperMask = null;
	/**
	 * 是否需要SDN修改路由器的静态路由
	 */
	 public Integer poSetStaticRoute = null;
	/**
	 * 路由器外联的VLAN
	 */
	 public byte[] poVlan = null;
	/**
	 * 隧道source interface IP
	 **/
	 public byte[] poSourceIfIp = null;
	/**
	 * 隧道dest interface IP
	 **/
	 public byte[] poDestinationIfIp = null;


	/**
	 * Leaves id, name and parentncdid null and the four int fields at -1. The caller must set the
	 * three byte arrays before using this object as the source of the copy constructor, which
	 * reads their lengths without a null check.
	 */
	public QAsnSdnStaticTunnel()
	{
	}

	/**
	 * Copies every byte array into a new array of the same length, so later edits to obj's arrays
	 * do not reach this instance. id, name and parentncdid are read without null checks, so a null
	 * in any of them throws NullPointerException. Optional fields that are null in obj stay null
	 * here.
	 */
	public QAsnSdnStaticTunnel(QAsnSdnStaticTunnel obj)
	{
		id = new byte[obj.id.length];
		System.arraycopy(obj.id, 0, this.id, 0, obj.id.length);
		name = new byte[obj.name.length];
		System.arraycopy(obj.name, 0, this.name, 0, obj.name.length);
		direction = obj.direction;
		if (null != obj.poUserlabel)
		{
			poUserlabel = new byte[obj.poUserlabel.length];
			System.arraycopy(obj.poUserlabel, 0, this.poUserlabel, 0, obj.poUserlabel.length);
		}
		parentncdid = new byte[obj.parentncdid.length];
		System.arraycopy(obj.parentncdid, 0, this.parentncdid, 0, obj.parentncdid.length);
		tunneltype = obj.tunneltype;
		runningStatus = obj.runningStatus;
		adminStatus = obj.adminStatus;
		// Integer is immutable, so sharing the boxed value has the same effect as copying it.
		if (null != obj.poSourceNeId)
		{
			poSourceNeId = obj.poSourceNeId;
		}
		if (null != obj.poDestinationNeId)
		{
			poDestinationNeId = obj.poDestinationNeId;
		}
		if (null != obj.poSourceip)
		{
			poSourceip = new byte[obj.poSourceip.length];
			System.arraycopy(obj.poSourceip, 0, this.poSourceip, 0, obj.poSourceip.length);
		}
		if (null != obj.poDestinationip)
		{
			poDestinationip = new byte[obj.poDestinationip.length];
			System.arraycopy(obj.poDestinationip, 0, this.poDestinationip, 0, obj.poDestinationip.length);
		}
		if (null != obj.poSourceIf)
		{
			poSourceIf = new byte[obj.poSourceIf.length];
			System.arraycopy(obj.poSourceIf, 0, this.poSourceIf, 0, obj.poSourceIf.length);
		}
		if (null != obj.poDestinationIf)
		{
			poDestinationIf = new byte[obj.poDestinationIf.length];
			System.arraycopy(obj.poDestinationIf, 0, this.poDestinationIf, 0, obj.poDestinationIf.length);
		}
		// Nested structures are rebuilt through their own copy constructors instead of sharing the
		// reference.
		if (null != obj.poTunnelPeerTp)
		{
			poTunnelPeerTp = new QAsnSdnTunnelPeerTp(obj.poTunnelPeerTp);
		}
		if (null != obj.poTunnelService)
		{
			poTunnelService = new QAsnSdnTunnelService(obj.poTunnelService);
		}
		if (null != obj.poOperMask)
		{
			poOperMask = obj.poOperMask;
		}
		if (null != obj.poSetStaticRoute)
		{
			poSetStaticRoute = obj.poSetStaticRoute;
		}
		if (null != obj.poVlan)
		{
			poVlan = new byte[obj.poVlan.length];
			System.arraycopy(obj.poVlan, 0, this.poVlan, 0, obj.poVlan.length);
		}
		if (null != obj.poSourceIfIp)
		{
			poSourceIfIp = new byte[obj.poSourceIfIp.length];
			System.arraycopy(obj.poSourceIfIp, 0, this.poSourceIfIp, 0, obj.poSourceIfIp.length);
		}
		if (null != obj.poDestinationIfIp)
		{
			poDestinationIfIp = new byte[obj.poDestinationIfIp.length];
			System.arraycopy(obj.poDestinationIfIp, 0, this.poDestinationIfIp, 0, obj.poDestinationIfIp.length);
		}
	}


	/**
	 * Opens a sequence, writes every field in the fixed order, then closes it by passing back the
	 * number that serializeSequence returned. Changing the order here without the same change in
	 * deserialize breaks decoding.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.id);
		enc.serializeOctetString(this.name);
		// The int is widened to BigInteger before it is written. The required int fields have no
		// absent state, so an unset value of -1 is encoded as -1.
		enc.serializeInteger(java.math.BigInteger.valueOf(this.direction));
		if (null != poUserlabel)
		{
			// setNextImplicit attaches tag (2, 0) to the next value written, and deserialize
			// checks for the same tag to decide whether poUserlabel is present. Each optional
			// field below uses its own n from 1 to 13, and these numbers must match those in
			// deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poUserlabel);
		}
		enc.serializeOctetString(this.parentncdid);
		enc.serializeInteger(java.math.BigInteger.valueOf(this.tunneltype));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.runningStatus));
		enc.serializeInteger(java.math.BigInteger.valueOf(this.adminStatus));
		if (null != poSourceNeId)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(java.math.BigInteger.valueOf(poSourceNeId));
		}
		if (null != poDestinationNeId)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(java.math.BigInteger.valueOf(poDestinationNeId));
		}
		if (null != poSourceip)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(poSourceip);
		}
		if (null != poDestinationip)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(poDestinationip);
		}
		if (null != poSourceIf)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeOctetString(poSourceIf);
		}
		if (null != poDestinationIf)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeOctetString(poDestinationIf);
		}
		if (null != poTunnelPeerTp)
		{
			// The tag is set immediately before the encoder is handed to the nested structure's
			// own serialize.
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			poTunnelPeerTp.serialize(enc);
		}
		if (null != poTunnelService)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			poTunnelService.serialize(enc);
		}
		if (null != poOperMask)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(java.math.BigInteger.valueOf(poOperMask));
		}
		if (null != poSetStaticRoute)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			enc.serializeInteger(java.math.BigInteger.valueOf(poSetStaticRoute));
		}
		if (null != poVlan)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeOctetString(poVlan);
		}
		if (null != poSourceIfIp)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			enc.serializeOctetString(poSourceIfIp);
		}
		if (null != poDestinationIfIp)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			enc.serializeOctetString(poDestinationIfIp);
		}
		// Closes the sequence opened at the start, using the number returned by serializeSequence.
		enc.finishedBy(seq_nr);
	}


	/**
	 * Reads the fields in the same order serialize writes them, overwriting this instance.
	 * Required values are read unconditionally. Each optional value is read only when
	 * isNextOptional reports false for its tag; otherwise the field keeps its current value, which
	 * is null on a fresh instance but may be stale on a reused one.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		this.id = dec.deserializeOctetString();
		this.name = dec.deserializeOctetString();
		java.math.BigInteger enum_direction = dec.deserializeInteger();
		// If the decoder yields null, direction keeps its previous value (-1 on a new instance).
		// intValue keeps only the low 32 bits of a BigInteger too large for an int.
		if (null != enum_direction)
		{
			this.direction = enum_direction.intValue();
		}
		// A false result from isNextOptional is taken to mean the field is present, so the tag is
		// declared implicit and the octet string is decoded. A true result reads nothing.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poUserlabel = dec.deserializeOctetString();
		}
		this.parentncdid = dec.deserializeOctetString();
		java.math.BigInteger enum_tunneltype = dec.deserializeInteger();
		if (null != enum_tunneltype)
		{
			this.tunneltype = enum_tunneltype.intValue();
		}
		java.math.BigInteger enum_runningStatus = dec.deserializeInteger();
		if (null != enum_runningStatus)
		{
			this.runningStatus = enum_runningStatus.intValue();
		}
		java.math.BigInteger enum_adminStatus = dec.deserializeInteger();
		if (null != enum_adminStatus)
		{
			this.adminStatus = enum_adminStatus.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			// Preset to 0 so that a present field whose integer decodes as null ends up as 0
			// rather than null. The field then still counts as present for serialize and print.
			poSourceNeId = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			java.math.BigInteger i_poSourceNeId = dec.deserializeInteger();
			if (null != i_poSourceNeId)
			{
				poSourceNeId = i_poSourceNeId.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			poDestinationNeId = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			java.math.BigInteger i_poDestinationNeId = dec.deserializeInteger();
			if (null != i_poDestinationNeId)
			{
				poDestinationNeId = i_poDestinationNeId.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			poSourceip = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poDestinationip = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			poSourceIf = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			poDestinationIf = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
		{
			// A new nested object is created before decoding, so a present value never inherits
			// contents from an earlier decode.
			poTunnelPeerTp = new QAsnSdnTunnelPeerTp();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			poTunnelPeerTp.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
		{
			poTunnelService = new QAsnSdnTunnelService();
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			poTunnelService.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
		{
			// The same preset to 0 as for poSourceNeId applies here and to poSetStaticRoute below.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			java.math.BigInteger i_poOperMask = dec.deserializeInteger();
			if (null != i_poOperMask)
			{
				poOperMask = i_poOperMask.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
		{
			poSetStaticRoute = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			java.math.BigInteger i_poSetStaticRoute = dec.deserializeInteger();
			if (null != i_poSetStaticRoute)
			{
				poSetStaticRoute = i_poSetStaticRoute.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			poVlan = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			poSourceIfIp = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 13)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 13));
			poDestinationIfIp = dec.deserializeOctetString();
		}
		// Closes the sequence, using the number returned by deserializeSequence.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints "{ -- SEQUENCE --", then one "name = value," line per field indented by level+2
	 * spaces, then a closing brace indented by level spaces with no newline after it. Absent
	 * optional fields are skipped. For example, at level 0 fields are indented two spaces and the
	 * brace none; a nested structure printed at level 2 indents its own fields four spaces.
	 */
	public void print(PrintStream s, int level)
	{
		s.println("{ -- SEQUENCE --");
		for (int l = 0; l < level+2; ++l)
			s.print(' ');
		s.print("id = ");
		// Byte arrays are rendered through FStruFormat.convertToString rather than printed as raw
		// bytes.
		s.print(FStruFormat.convertToString(this.id));
		s.println(',');
		for (int l = 0; l < level+2; ++l)
			s.print(' ');
		s.print("name = ");
		s.print(FStruFormat.convertToString(this.name));
		s.println(',');
		for (int l = 0; l < level+2; ++l)
			s.print(' ');
		s.print("direction = ");
		s.print(this.direction);
		s.println(',');
		if (null != poUserlabel)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poUserlabel = ");
			s.print(FStruFormat.convertToString(this.poUserlabel));
			s.println(',');
		}
		for (int l = 0; l < level+2; ++l)
			s.print(' ');
		s.print("parentncdid = ");
		s.print(FStruFormat.convertToString(this.parentncdid));
		s.println(',');
		for (int l = 0; l < level+2; ++l)
			s.print(' ');
		s.print("tunneltype = ");
		s.print(this.tunneltype);
		s.println(',');
		for (int l = 0; l < level+2; ++l)
			s.print(' ');
		s.print("runningStatus = ");
		s.print(this.runningStatus);
		s.println(',');
		for (int l = 0; l < level+2; ++l)
			s.print(' ');
		s.print("adminStatus = ");
		s.print(this.adminStatus);
		s.println(',');
		if (null != poSourceNeId)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poSourceNeId = ");
			s.print(poSourceNeId.toString());
			s.println(',');
		}
		if (null != poDestinationNeId)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poDestinationNeId = ");
			s.print(poDestinationNeId.toString());
			s.println(',');
		}
		if (null != poSourceip)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poSourceip = ");
			s.print(FStruFormat.convertToString(this.poSourceip));
			s.println(',');
		}
		if (null != poDestinationip)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poDestinationip = ");
			s.print(FStruFormat.convertToString(this.poDestinationip));
			s.println(',');
		}
		if (null != poSourceIf)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poSourceIf = ");
			s.print(FStruFormat.convertToString(this.poSourceIf));
			s.println(',');
		}
		if (null != poDestinationIf)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poDestinationIf = ");
			s.print(FStruFormat.convertToString(this.poDestinationIf));
			s.println(',');
		}
		if (null != poTunnelPeerTp)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poTunnelPeerTp = ");
			// level+2 is passed so the nested listing's indentation is measured from this field's
			// indentation.
			poTunnelPeerTp.print(s, level+2);
			s.println(',');
		}
		if (null != poTunnelService)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poTunnelService = ");
			poTunnelService.print(s, level+2);
			s.println(',');
		}
		if (null != poOperMask)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poOperMask = ");
			s.print(poOperMask.toString());
			s.println(',');
		}
		if (null != poSetStaticRoute)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poSetStaticRoute = ");
			s.print(poSetStaticRoute.toString());
			s.println(',');
		}
		if (null != poVlan)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poVlan = ");
			s.print(FStruFormat.convertToString(this.poVlan));
			s.println(',');
		}
		if (null != poSourceIfIp)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poSourceIfIp = ");
			s.print(FStruFormat.convertToString(this.poSourceIfIp));
			s.println(',');
		}
		if (null != poDestinationIfIp)
		{
			for (int l = 0; l < level+2; ++l)
				s.print(' ');
			s.print("poDestinationIfIp = ");
			s.print(FStruFormat.convertToString(this.poDestinationIfIp));
			// The last optional field ends with a plain newline instead of a comma.
			s.println();
		}
		for (int l = 0; l < level; ++l)
			s.print(' ');
		s.print('}');
	}

	/**
	 * Prints with no base indentation.
	 */
	public void print(PrintStream s)
	{
		print(s,0);
	}

	/**
	 * Captures the output of print in memory and returns it. ByteArrayOutputStream.toString
	 * decodes it with the platform default charset, and closing the PrintStream first flushes it.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream a = new java.io.ByteArrayOutputStream();
		PrintStream s = new PrintStream(a);
		this.print(s);
		s.close();
		return a.toString();
	}

};
