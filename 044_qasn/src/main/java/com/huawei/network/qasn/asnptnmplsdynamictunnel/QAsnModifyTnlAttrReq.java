/*
 * A tunnel attribute change request encoded as one fstru SEQUENCE. It always carries tunnelKeyList
 * and the integer modify, plus up to six optional fields. Null means an optional field is absent;
 * when present, it is written with an implicit tag built from (2, n), where n runs 0 to 5 in field
 * order. deserialize checks each tag with isNextOptional before reading that field, so the order
 * and tag numbers must stay the same in serialize, deserialize and print.
 */
package com.huawei.network.qasn.asnptnmplsdynamictunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The fields tunnelKeyList and modify are always encoded, and modify defaults to -1. Every other
 * field is left null unless it is set or decoded.
 */
public class QAsnModifyTnlAttrReq implements FStruct {

	/*
		tunnelKeyList <mandatory>
	*/
	public QAsnTunnelKeyList tunnelKeyList = new QAsnTunnelKeyList();


	/*
		taskFlag <optional>
	*/
	public byte[] taskFlag = null;


	/*
		modify_mark <mandatory>
	*/
	public int modify = -1;


	/*
		带宽更改开关 <optional>
	*/
	public Integer bandWidth = null;


	/*
		重路由使能开关 <optional>
	*/
	public Integer rrEnableCmd = null;


	/*
	vlanID<optional>
	*/
	public Integer vlanID = null;


	/*
	exp<optional>
	*/
	public Integer expValue = null;


	/*
	隧道名称<optional>
	*/
	public byte[] tunnelName = null;


	public QAsnModifyTnlAttrReq() {
		super();
	}

	public QAsnModifyTnlAttrReq(QAsnModifyTnlAttrReq arg) {
		super();
		// tunnelKeyList is rebuilt through its copy constructor. The two byte arrays are cloned
		// with arraycopy, so changing bytes in the copy does not affect arg.
		tunnelKeyList = new QAsnTunnelKeyList(arg.tunnelKeyList);
		if (arg.taskFlag != null) {
			taskFlag = new byte[ arg.taskFlag.length ];
			System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
		}
		modify = arg.modify;
		// Integer objects are immutable, so sharing the boxed value cannot link the two requests.
		// A null value simply stays null.
		if (arg.bandWidth != null) {
			bandWidth = arg.bandWidth;
		}
		if (arg.rrEnableCmd != null) {
			rrEnableCmd = arg.rrEnableCmd;
		}
		if (arg.vlanID != null) {
			vlanID = arg.vlanID;
		}
		if (arg.expValue != null) {
			expValue = arg.expValue;
		}
		if (arg.tunnelName != null) {
			tunnelName = new byte[ arg.tunnelName.length ];
			System.arraycopy(arg.tunnelName, 0, tunnelName, 0, arg.tunnelName.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		tunnelKeyList.serialize(enc);
		if (taskFlag != null) {
			// setNextImplicit applies the tag to the next value written, so it must come directly
			// before that value's serialize call.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(taskFlag);
		}
		// modify has no presence check. It is always written, even when it still holds -1.
		enc.serializeInteger(BigInteger.valueOf(modify));
		if (bandWidth != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(bandWidth.intValue()));
		}
		if (rrEnableCmd != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(rrEnableCmd.intValue()));
		}
		if (vlanID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(vlanID.intValue()));
		}
		if (expValue != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(expValue.intValue()));
		}
		if (tunnelName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeOctetString(tunnelName);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		tunnelKeyList.deserialize(dec);
		// The field is read only when isNextOptional returns false for tag (2, 0). The tag number
		// must match the one used in serialize.
		if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			taskFlag = (byte[]) dec.deserializeOctetString();
		}
		// modify sits between taskFlag and bandWidth on the wire, so it is read here and not
		// earlier. A null result keeps the old value.
		BigInteger tmpModify = (BigInteger) dec.deserializeInteger();
		if (null != tmpModify)
			modify = tmpModify.intValue();
		if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false) {
			// Setting 0 before the read marks bandWidth as present. If the tag is found but the
			// integer decodes to null, bandWidth ends up as 0 instead of null. An absent field is
			// left untouched, so reusing an object keeps values from an earlier decode.
			bandWidth = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger tmpBandWidth = (BigInteger) dec.deserializeInteger();
			if (null != tmpBandWidth)
				bandWidth = tmpBandWidth.intValue();
		}
		if (dec.isNextOptional(Decoder.buildTag(2, 2)) == false) {
			rrEnableCmd = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger tmpRrEnableCmd = (BigInteger) dec.deserializeInteger();
			if (null != tmpRrEnableCmd)
				rrEnableCmd = tmpRrEnableCmd.intValue();
		}
		if (dec.isNextOptional(Decoder.buildTag(2, 3)) == false) {
			vlanID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger tmpVlanID = (BigInteger) dec.deserializeInteger();
			if (null != tmpVlanID)
				vlanID = tmpVlanID.intValue();
		}
		if (dec.isNextOptional(Decoder.buildTag(2, 4)) == false) {
			expValue = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			BigInteger tmpExpValue = (BigInteger) dec.deserializeInteger();
			if (null != tmpExpValue)
				expValue = tmpExpValue.intValue();
		}
		// tunnelName is the last optional field. It is copied straight from the decoder result,
		// which may be null.
		if (dec.isNextOptional(Decoder.buildTag(2, 5)) == false) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			tunnelName = (byte[]) dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Absent optional fields are skipped entirely. Only the tunnelName line ends without a comma,
	 * so when tunnelName is null the last printed field line still ends with "," before the
	 * closing "}".
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("tunnelKeyList = ");
		tunnelKeyList.print(os, indent + 2);
		os.println(',');
		if (taskFlag != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("taskFlag = ");
			// Byte fields are shown through FStruFormat.convertToString instead of printing the
			// array reference.
			os.print(FStruFormat.convertToString(taskFlag));
			os.println(',');
		}
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("modify = ");
		os.print(modify);
		os.println(',');
		if (bandWidth != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("bandWidth = ");
			os.print(bandWidth.toString());
			os.println(',');
		}
		if (rrEnableCmd != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("rrEnableCmd = ");
			os.print(rrEnableCmd.toString());
			os.println(',');
		}
		if (vlanID != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("vlanID = ");
			os.print(vlanID.toString());
			os.println(',');
		}
		if (expValue != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("expValue = ");
			os.print(expValue.toString());
			os.println(',');
		}
		if (tunnelName != null) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("tunnelName = ");
			os.print(FStruFormat.convertToString(tunnelName));
			os.println();
		}
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * The text comes from print at indent 0. It is buffered in memory and decoded with the
	 * platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}

}
