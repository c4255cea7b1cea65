/*
 * Holds one Ethernet interface record: a required base-info block followed by five optional
 * blocks, converted to and from the encoded form through the Encoder and Decoder. serialize and
 * deserialize walk the fields in the same fixed order, and each optional block carries its own
 * implicit tag built from (2, 0) to (2, 4), so the two methods must stay in step whenever a field
 * is added or moved. Null stands for an absent optional block in copying, encoding, decoding and
 * printing alike, and toString captures the text that print builds recursively from each nested
 * block.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilDevCapability;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* <PRE>-- Class for ASN.1 type AsnEmlNeIfEthInfo</PRE>
*/
public class AsnEmlNeIfEthInfo implements FStruct {
/**
	 * <pre>
	 *        接口的基本信息
	 *
	 * </pre>
	 */
	public AsnEmlNeIfBaseInfo                                  oBaseInfo;
/**
	 * <pre>
	 *        接口 物理属性
	 *
	 * </pre>
	 */
	public AsnEmlNeIfEthIfPhysicalPtp                          poPhysicalPtp;
/**
	 * <pre>
	 *        当前接口链路层协议相关信息
	 *
	 * </pre>
	 */
	public AsnEmlNeIfEthLinkProtocolCtp                        poLinkProtocolCtp;
/**
	 * <pre>
	 *        当前接口设备能力集
	 * </pre>
	 */
	public AsnDmsUtilDevCapability                             poDevCapability;
/**
	 * <pre>
	 *        Trunk的基本信息
	 *
	 * </pre>
	 */
	public AsnEmlNeIfBaseInfo                                  poTrunkInfo;
/**
	 * <pre>
	 *        接口环回检测参数
	 *
	 * </pre>
	 */
	public AsnPortLoopBackDetect                               poPortLBD;
/*

 * Default constructor - no fields are initialized to their default
 * values. Use with the deserialize() function.

*/
	public AsnEmlNeIfEthInfo() {
	    // Only oBaseInfo gets an object, since it is the one field serialize writes without a null
	    // check; the optional blocks start null and are filled only by deserialize or by the
	    // caller.
	    this.oBaseInfo = new AsnEmlNeIfBaseInfo();
	    this.poPhysicalPtp = null;
	    this.poLinkProtocolCtp = null;
	    this.poDevCapability = null;
	    this.poTrunkInfo = null;
	    this.poPortLBD = null;
	}
	/*

 * Copy constructor - parameters in right order. Referenced optional
 * fields are copy constructed. Fields for optional, but not used
 * fields are set to null. Default values for primitive types are
 * used.

*/
	public AsnEmlNeIfEthInfo(AsnEmlNeIfEthInfo arg) {
	    // Each present block is rebuilt through its type's copy constructor rather than shared by
	    // reference, and blocks that are null in arg stay null here.
	    this.oBaseInfo = new AsnEmlNeIfBaseInfo(arg.oBaseInfo);
	    if (arg.poPhysicalPtp != null) {
	        this.poPhysicalPtp = new AsnEmlNeIfEthIfPhysicalPtp(arg.poPhysicalPtp);
	    }
	    else this.poPhysicalPtp = null;
	    if (arg.poLinkProtocolCtp != null) {
	        this.poLinkProtocolCtp = new AsnEmlNeIfEthLinkProtocolCtp(arg.poLinkProtocolCtp);
	    }
	    else this.poLinkProtocolCtp = null;
	    if (arg.poDevCapability != null) {
	        this.poDevCapability = new AsnDmsUtilDevCapability(arg.poDevCapability);
	    }
	    else this.poDevCapability = null;
	    if (arg.poTrunkInfo != null) {
	        this.poTrunkInfo = new AsnEmlNeIfBaseInfo(arg.poTrunkInfo);
	    }
	    else this.poTrunkInfo = null;
	    if (arg.poPortLBD != null) {
	        this.poPortLBD = new AsnPortLoopBackDetect(arg.poPortLBD);
	    }
	    else this.poPortLBD = null;
	}
	/*

 * Serialize the struct using the specified Encoder.

*/
	public void serialize(Encoder enc) throws FStruException {
	    // The number returned for the opened sequence is handed to finishedBy at the end so the
	    // encoder can close this sequence; nested blocks open and close their own in between.
	    int seq_nr = enc.serializeSequence();
	    this.oBaseInfo.serialize(enc);
	    // Each optional block is written only when non-null, with setNextImplicit called right
	    // before its serialize so the tag applies to that block; for example a record with only
	    // poTrunkInfo set writes oBaseInfo and then one block tagged (2, 3).
	    if (poPhysicalPtp != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 0));
	        poPhysicalPtp.serialize(enc);
	    }
	    if (poLinkProtocolCtp != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 1));
	        poLinkProtocolCtp.serialize(enc);
	    }
	    if (poDevCapability != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 2));
	        poDevCapability.serialize(enc);
	    }
	    if (poTrunkInfo != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 3));
	        poTrunkInfo.serialize(enc);
	    }
	    if (poPortLBD != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 4));
	        poPortLBD.serialize(enc);
	    }

	    enc.finishedBy(seq_nr);
	}
	/*

 * Deserialize the struct using the specified Decoder.

*/
	public void deserialize(Decoder dec) throws FStruException {
	    int seq_nr = dec.deserializeSequence();
	    this.oBaseInfo.deserialize(dec);
	    // An optional block is read only when isNextOptional returns false for its tag: the object
	    // is created, the implicit tag is set, then its deserialize runs. Skipped blocks are not
	    // reset, so a reused instance keeps its earlier values for them, while one from the
	    // default constructor keeps null.
	    if (!dec.isNextOptional(Decoder.buildTag(2, 0  ))) {
	        poPhysicalPtp = new AsnEmlNeIfEthIfPhysicalPtp();
	        dec.setNextImplicit(Decoder.buildTag(2, 0));
	        poPhysicalPtp.deserialize(dec);
	    }
	    if (!dec.isNextOptional(Decoder.buildTag(2, 1  ))) {
	        poLinkProtocolCtp = new AsnEmlNeIfEthLinkProtocolCtp();
	        dec.setNextImplicit(Decoder.buildTag(2, 1));
	        poLinkProtocolCtp.deserialize(dec);
	    }
	    if (!dec.isNextOptional(Decoder.buildTag(2, 2  ))) {
	        poDevCapability = new AsnDmsUtilDevCapability();
	        dec.setNextImplicit(Decoder.buildTag(2, 2));
	        poDevCapability.deserialize(dec);
	    }
	    if (!dec.isNextOptional(Decoder.buildTag(2, 3  ))) {
	        poTrunkInfo = new AsnEmlNeIfBaseInfo();
	        dec.setNextImplicit(Decoder.buildTag(2, 3));
	        poTrunkInfo.deserialize(dec);
	    }
	    if (!dec.isNextOptional(Decoder.buildTag(2, 4  ))) {
	        poPortLBD = new AsnPortLoopBackDetect();
	        dec.setNextImplicit(Decoder.buildTag(2, 4));
	        poPortLBD.deserialize(dec);
	    }

	    // Needs the number from deserializeSequence to end this sequence after the last optional
	    // block.
	    dec.finishedBy(seq_nr);
	}
	/*

 * Print the contents of the struct on the specified stream with the
 * specified indentation.

*/
	public void print(PrintStream os, int indent) {
	    // Each printed field starts on a new line indented by indent+2 spaces; with indent 0 and
	    // only oBaseInfo set, the output is the header line, two spaces, "oBaseInfo = " with its
	    // nested text and a comma, then "}" at column 0.
	    os.println("{ -- SEQUENCE --");
	    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	    os.print("oBaseInfo = ");
	    this.oBaseInfo.print(os, indent + 2);
	    os.println(',');
	    if (poPhysicalPtp != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("poPhysicalPtp = ");
	        this.poPhysicalPtp.print(os, indent + 2);
	        os.println(',');
	    }
	    if (poLinkProtocolCtp != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("poLinkProtocolCtp = ");
	        this.poLinkProtocolCtp.print(os, indent + 2);
	        os.println(',');
	    }
	    if (poDevCapability != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("poDevCapability = ");
	        this.poDevCapability.print(os, indent + 2);
	        os.println(',');
	    }
	    if (poTrunkInfo != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("poTrunkInfo = ");
	        this.poTrunkInfo.print(os, indent + 2);
	        os.println(',');
	    }
	    // poPortLBD, as the last field, ends its line without a comma before the closing brace.
	    if (poPortLBD != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("poPortLBD = ");
	        this.poPortLBD.print(os, indent + 2);
	        os.println();
	    }
	    for (int ii = 0; ii < indent; ii++) os.print(' ');
	    os.print('}');
	}
	/*

 * Print the contents of the struct on the specified stream.

*/
	public void print(PrintStream os) {
	    this.print(os, 0);
	}
	/*

 * Convert struct to printable string.

*/
	public String toString() {
	    // print writes into an in-memory buffer; closing the PrintStream flushes it before the
	    // bytes become a string in the platform default charset.
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
	    this.print(ps);
	    ps.close();
	    return baos.toString();
	}
}
