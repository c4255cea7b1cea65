/*
 * Describes one topology node: parent view, node and device IDs, type and label strings, IP,
 * flags, alarm status, position and comment, followed by six optional trailing fields. serialize
 * writes a fstru SEQUENCE of the fifteen mandatory members, then each optional member that is
 * non-null, each under its own implicit tag. deserialize reads the same members in the same order
 * and takes an optional member only when its tag comes next. The two methods must stay in step
 * member for member, or decoding drifts onto the wrong field. The copy constructor and print
 * follow the same mandatory/optional split by testing for null.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 拓扑节点信息
 */
public class AsnNodeTab implements FStruct {

	public byte[] strParentSubmapID; /* 父拓扑视图ID */
	public byte[] strNodeID;/*  节点ID */
	public BigInteger iDevID;/*  设备ID */
	public byte[] strSymbolType;/*  符号类型 */
	public byte[] strNodeType;/*  设备类型 */
	public byte[] strLabel;/*  设备名称 */
	public byte[] strDevIP;/*  IP地址 */
	public BigInteger iDaemoniProcID;/*  守护进程ID */
	/**
	 * Created eagerly, like iFixFlag and oStatus, so deserialize can decode straight into them
	 * without a null check; decoding into an existing object reuses these instances.
	 */
	public AsnNodeTabInt iHwDevFlag = new AsnNodeTabInt();/*  是否是华为设备 */
	public AsnNodeTabInt1 iFixFlag = new AsnNodeTabInt1();/*  拓扑图元是否是浮动 */
	public AsnTopoStatus oStatus = new AsnTopoStatus();/*  拓扑节点告警状态 */
	public BigInteger iLevel;/*  拓扑图元等级(排列) */
	public BigInteger iPosX;/*  横坐标 */
	public BigInteger iPosY;/*  纵坐标 */
	public byte[] strComment;/*  拓扑图元注释 */
	public BigInteger iViewID;
	/**
	 * The six fields from here down are optional, and null means absent both when encoding and
	 * when printing.
	 */
	public ASNULList iRoleType;
	public BigInteger iUserID;
	public BigInteger iRoleDmProcID;
	public byte[] strNodeAlias;
	public AsnMAPTMKEY2SVAL asnKey2Val;

	public AsnNodeTab() {
	}

	/**
	 * Every mandatory byte array in arg must be non-null because its length is read. Byte arrays
	 * are copied, BigIntegers are shared since they are immutable, and nested types are built with
	 * their own copy constructors.
	 */
	public AsnNodeTab(AsnNodeTab arg) {
		strParentSubmapID = new byte[arg.strParentSubmapID.length];
		System.arraycopy(arg.strParentSubmapID, 0, strParentSubmapID, 0,
				arg.strParentSubmapID.length);
		strNodeID = new byte[arg.strNodeID.length];
		System.arraycopy(arg.strNodeID, 0, strNodeID, 0, arg.strNodeID.length);
		iDevID = arg.iDevID;
		strSymbolType = new byte[arg.strSymbolType.length];
		System.arraycopy(arg.strSymbolType, 0, strSymbolType, 0,
				arg.strSymbolType.length);
		strNodeType = new byte[arg.strNodeType.length];
		System.arraycopy(arg.strNodeType, 0, strNodeType, 0,
				arg.strNodeType.length);
		strLabel = new byte[arg.strLabel.length];
		System.arraycopy(arg.strLabel, 0, strLabel, 0, arg.strLabel.length);
		strDevIP = new byte[arg.strDevIP.length];
		System.arraycopy(arg.strDevIP, 0, strDevIP, 0, arg.strDevIP.length);
		iDaemoniProcID = arg.iDaemoniProcID;
		iHwDevFlag = new AsnNodeTabInt(arg.iHwDevFlag);
		iFixFlag = new AsnNodeTabInt1(arg.iFixFlag);
		oStatus = new AsnTopoStatus(arg.oStatus);
		iLevel = arg.iLevel;
		iPosX = arg.iPosX;
		iPosY = arg.iPosY;
		strComment = new byte[arg.strComment.length];
		System.arraycopy(arg.strComment, 0, strComment, 0, arg.strComment.length);
		// Optional fields stay null when arg lacks them, and ASNULList and AsnMAPTMKEY2SVAL are
		// only constructed when present.
		if (arg.iViewID != null) {
			iViewID = arg.iViewID;
		}
		if (arg.iRoleType != null) {
			iRoleType = new ASNULList(arg.iRoleType);
		}
		if (arg.iUserID != null) {
			iUserID = arg.iUserID;
		}
		if (arg.iRoleDmProcID != null) {
			iRoleDmProcID = arg.iRoleDmProcID;
		}
		if (arg.strNodeAlias != null) {
			strNodeAlias = new byte[arg.strNodeAlias.length];
			System.arraycopy(arg.strNodeAlias, 0, strNodeAlias, 0,
					arg.strNodeAlias.length);
		}
		if (arg.asnKey2Val != null) {
			asnKey2Val = new AsnMAPTMKEY2SVAL(arg.asnKey2Val);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strParentSubmapID);
		enc.serializeOctetString(strNodeID);
		enc.serializeInteger(iDevID);
		enc.serializeOctetString(strSymbolType);
		enc.serializeOctetString(strNodeType);
		enc.serializeOctetString(strLabel);
		enc.serializeOctetString(strDevIP);
		enc.serializeInteger(iDaemoniProcID);
		iHwDevFlag.serialize(enc);
		iFixFlag.serialize(enc);
		oStatus.serialize(enc);
		enc.serializeInteger(iLevel);
		enc.serializeInteger(iPosX);
		enc.serializeInteger(iPosY);
		enc.serializeOctetString(strComment);
		// The second argument to buildTag numbers the optional members 0 to 5 in declaration
		// order, and deserialize uses the same pairs. setNextImplicit is called just before the
		// member it tags. For example, with only iUserID and strNodeAlias set, only tags (2, 2)
		// and (2, 4) follow strComment.
		if (iViewID != null) {
			enc
					.setNextImplicit(Encoder.buildTag(2,
							0));
			enc.serializeInteger(iViewID);
		}
		if (iRoleType != null) {
			enc
					.setNextImplicit(Encoder.buildTag(2,
							1));
			iRoleType.serialize(enc);
		}
		if (iUserID != null) {
			enc
					.setNextImplicit(Encoder.buildTag(2,
							2));
			enc.serializeInteger(iUserID);
		}
		if (iRoleDmProcID != null) {
			enc
					.setNextImplicit(Encoder.buildTag(2,
							3));
			enc.serializeInteger(iRoleDmProcID);
		}
		if (strNodeAlias != null) {
			enc
					.setNextImplicit(Encoder.buildTag(2,
							4));
			enc.serializeOctetString(strNodeAlias);
		}
		if (asnKey2Val != null) {
			enc
					.setNextImplicit(Encoder.buildTag(2,
							5));
			asnKey2Val.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * The reading order mirrors serialize exactly: fifteen mandatory members, then the optional
	 * ones in tag order 0 to 5.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		strParentSubmapID = dec.deserializeOctetString();
		strNodeID = dec.deserializeOctetString();
		iDevID = dec.deserializeInteger();
		strSymbolType = dec.deserializeOctetString();
		strNodeType = dec.deserializeOctetString();
		strLabel = dec.deserializeOctetString();
		strDevIP = dec.deserializeOctetString();
		iDaemoniProcID = dec.deserializeInteger();
		iHwDevFlag.deserialize(dec);
		iFixFlag.deserialize(dec);
		oStatus.deserialize(dec);
		iLevel = dec.deserializeInteger();
		iPosX = dec.deserializeInteger();
		iPosY = dec.deserializeInteger();
		strComment = dec.deserializeOctetString();
		// When isNextOptional returns false, the member with tag (2, 0) is present, and only then
		// is the implicit tag set and the value read. An absent member leaves the field as it was,
		// so decoding into a reused object keeps older optional values.
		if (!dec
				.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			iViewID = dec.deserializeInteger();
		}
		if (!dec
				.isNextOptional(Decoder.buildTag(2, 1))) {
			// The list is created only when its tag is present, before the tag is set and the list
			// decodes itself.
			iRoleType = new ASNULList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			iRoleType.deserialize(dec);
		}
		if (!dec
				.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			iUserID = dec.deserializeInteger();
		}
		if (!dec
				.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			iRoleDmProcID = dec.deserializeInteger();
		}
		if (!dec
				.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			strNodeAlias = dec.deserializeOctetString();
		}
		if (!dec
				.isNextOptional(Decoder.buildTag(2, 5))) {
			// Created only when present, like iRoleType.
			asnKey2Val = new AsnMAPTMKEY2SVAL();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			asnKey2Val.deserialize(dec);
		}
		// Closes the sequence using the handle returned by deserializeSequence at the start.
		dec.finishedBy(seq_nr);
	}

	/**
	 * The mandatory BigInteger fields and the nested flag and status objects must be non-null
	 * here, since their methods are called directly. Each member goes on its own line at indent
	 * plus two, ending with a comma. Nested members receive indent plus two so that their closing
	 * brace lines up.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strParentSubmapID = ");
		os.print(FStruFormat.convertToString(strParentSubmapID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strNodeID = ");
		os.print(FStruFormat.convertToString(strNodeID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iDevID = ");
		os.print(iDevID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strSymbolType = ");
		os.print(FStruFormat.convertToString(strSymbolType));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strNodeType = ");
		os.print(FStruFormat.convertToString(strNodeType));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strLabel = ");
		os.print(FStruFormat.convertToString(strLabel));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strDevIP = ");
		os.print(FStruFormat.convertToString(strDevIP));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iDaemoniProcID = ");
		os.print(iDaemoniProcID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iHwDevFlag = ");
		iHwDevFlag.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iFixFlag = ");
		iFixFlag.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("oStatus = ");
		oStatus.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iLevel = ");
		os.print(iLevel.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iPosX = ");
		os.print(iPosX.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iPosY = ");
		os.print(iPosY.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strComment = ");
		os.print(FStruFormat.convertToString(strComment));
		os.println(',');
		// Optional members are printed only when non-null, in the same order as on the wire.
		if (iViewID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iViewID = ");
			os.print(iViewID.toString());
			os.println(',');
		}
		if (iRoleType != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iRoleType = ");
			iRoleType.print(os, indent + 2);
			os.println(',');
		}
		if (iUserID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iUserID = ");
			os.print(iUserID.toString());
			os.println(',');
		}
		if (iRoleDmProcID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iRoleDmProcID = ");
			os.print(iRoleDmProcID.toString());
			os.println(',');
		}
		if (strNodeAlias != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("strNodeAlias = ");
			os.print(FStruFormat.convertToString(strNodeAlias));
			os.println(',');
		}
		if (asnKey2Val != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("asnKey2Val = ");
			asnKey2Val.print(os, indent + 2);
			os.println();
		}
		// The closing brace is printed without a newline, so an enclosing print can add its comma
		// right after it.
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders the print output into memory and turns the bytes into a String with the platform
	 * default charset; closing the PrintStream flushes it first.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
