/*
 * Holds the link-layer settings of one Ethernet interface as a sequence in which all eight fields
 * are optional: six nested blocks and two raw byte arrays. A null field means absent, and each
 * present field is encoded with its own implicit tag from (2, 0) to (2, 7) in declaration order,
 * which deserialize expects in that same order, so tag numbers and field order must change
 * together in both methods. The copy constructor, print and toString follow the same
 * null-means-absent rule, with the byte arrays encoded as octet strings and printed through
 * FStruFormat.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfEthLinkProtocolCtp implements FStruct {
/**
	 * <pre>
	 *        链路协议信息
	 *
	 * </pre>
	 */
	public AsnEmlNeIfEthLinkProtocolInfo                       poIfLinkProtocolInfo;
/**
	 * <pre>
	 *        本接口的VLAN信息
	 *
	 * </pre>
	 */
	public AsnEmlNeIfEthVlanInfo                               poIfVlanInfo;
/**
	 * <pre>
	 *        本端CE信息
	 *
	 * </pre>
	 */
	public AsnEmlNeIfLocalCeInfo                               poLocalCE;
/**
	 * <pre>
	 *        接口终结信息
	 *
	 * </pre>
	 */
	public AsnEmlNeIfEthTermInfo                               poTermInfo;
/**
	 * <pre>
	 *        接口IP地址信息
	 *
	 * </pre>
	 */
	public AsnEmlNeIfIPAddrInfo                                poIfIPAddrInfo;
/**
	 * <pre>
	 *        MAC地址更新功能状态
	 * </pre>
	 */
	public AsnEmlNeIfStatusEnum                                poiMacUpdatePort;
/**
	 * <pre>
	 *        PE侧以太网类型
	 *
	 * </pre>
	 */
	public byte[]                                              postrPEEthType;
/**
	 * <pre>
	 *        CE侧以太网类型
	 *
	 * </pre>
	 */
	public byte[]                                              postrCEEthType;
/*

 * Default constructor - no fields are initialized to their default
 * values. Use with the deserialize() function.

*/
	public AsnEmlNeIfEthLinkProtocolCtp() {
	    // Every field starts null, so a freshly built object encodes as an empty sequence and
	    // prints only its header and closing brace.
	    this.poIfLinkProtocolInfo = null;
	    this.poIfVlanInfo = null;
	    this.poLocalCE = null;
	    this.poTermInfo = null;
	    this.poIfIPAddrInfo = null;
	    this.poiMacUpdatePort = null;
	    this.postrPEEthType = null;
	    this.postrCEEthType = null;
	}
	/*

 * Copy constructor - parameters in right order. Referenced optional
 * fields are copy constructed. Fields for optional, but not used
 * fields are set to null. Default values for primitive types are
 * used.

*/
	public AsnEmlNeIfEthLinkProtocolCtp(AsnEmlNeIfEthLinkProtocolCtp arg) {
	    // Nested blocks are rebuilt through their types' copy constructors rather than shared, and
	    // fields null in arg stay null.
	    if (arg.poIfLinkProtocolInfo != null) {
	        this.poIfLinkProtocolInfo = new AsnEmlNeIfEthLinkProtocolInfo(arg.poIfLinkProtocolInfo);
	    }
	    else this.poIfLinkProtocolInfo = null;
	    if (arg.poIfVlanInfo != null) {
	        this.poIfVlanInfo = new AsnEmlNeIfEthVlanInfo(arg.poIfVlanInfo);
	    }
	    else this.poIfVlanInfo = null;
	    if (arg.poLocalCE != null) {
	        this.poLocalCE = new AsnEmlNeIfLocalCeInfo(arg.poLocalCE);
	    }
	    else this.poLocalCE = null;
	    if (arg.poTermInfo != null) {
	        this.poTermInfo = new AsnEmlNeIfEthTermInfo(arg.poTermInfo);
	    }
	    else this.poTermInfo = null;
	    if (arg.poIfIPAddrInfo != null) {
	        this.poIfIPAddrInfo = new AsnEmlNeIfIPAddrInfo(arg.poIfIPAddrInfo);
	    }
	    else this.poIfIPAddrInfo = null;
	    if (arg.poiMacUpdatePort != null) {
	        this.poiMacUpdatePort = new AsnEmlNeIfStatusEnum(arg.poiMacUpdatePort);
	    }
	    else this.poiMacUpdatePort = null;
	    // Each byte array gets a new array of the same length filled by System.arraycopy, so later
	    // writes to arg's arrays do not show up in the copy; an empty array stays an empty,
	    // non-null array.
	    if (arg.postrPEEthType != null) {
	        this.postrPEEthType = new byte[arg.postrPEEthType.length];
	        System.arraycopy(arg.postrPEEthType, 0, this.postrPEEthType, 0, arg.postrPEEthType.length);
	    }
	    else this.postrPEEthType = null;
	    if (arg.postrCEEthType != null) {
	        this.postrCEEthType = new byte[arg.postrCEEthType.length];
	        System.arraycopy(arg.postrCEEthType, 0, this.postrCEEthType, 0, arg.postrCEEthType.length);
	    }
	    else this.postrCEEthType = null;
	}
	/*

 * Serialize the struct using the specified Encoder.

*/
	public void serialize(Encoder enc) throws FStruException {
	    // serializeSequence returns a number that finishedBy needs at the end to close this
	    // sequence.
	    int seq_nr = enc.serializeSequence();
	    // Each field is written only when non-null, with setNextImplicit called just before it so
	    // the tag attaches to that field; for example a record holding only poIfIPAddrInfo and
	    // postrCEEthType writes two fields, tagged (2, 4) and (2, 7), and nothing for the others.
	    if (poIfLinkProtocolInfo != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 0));
	        poIfLinkProtocolInfo.serialize(enc);
	    }
	    if (poIfVlanInfo != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 1));
	        poIfVlanInfo.serialize(enc);
	    }
	    if (poLocalCE != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 2));
	        poLocalCE.serialize(enc);
	    }
	    if (poTermInfo != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 3));
	        poTermInfo.serialize(enc);
	    }
	    if (poIfIPAddrInfo != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 4));
	        poIfIPAddrInfo.serialize(enc);
	    }
	    if (poiMacUpdatePort != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 5));
	        poiMacUpdatePort.serialize(enc);
	    }
	    // The two byte arrays are written by the encoder itself as octet strings rather than
	    // through a nested serialize call.
	    if (postrPEEthType != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 6));
	        enc.serializeOctetString(postrPEEthType);
	    }
	    if (postrCEEthType != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 7));
	        enc.serializeOctetString(postrCEEthType);
	    }

	    enc.finishedBy(seq_nr);
	}
	/*

 * Deserialize the struct using the specified Decoder.

*/
	public void deserialize(Decoder dec) throws FStruException {
	    // Reading follows the write order exactly; a field is read only when isNextOptional
	    // returns false for its tag and is otherwise left as it was, so decode into an instance
	    // from the default constructor to get nulls for absent fields.
	    int seq_nr = dec.deserializeSequence();
	    // For a nested block the object is created before the implicit tag is set and its
	    // deserialize fills it in place.
	    if (!dec.isNextOptional(Decoder.buildTag(2, 0  ))) {
	        poIfLinkProtocolInfo = new AsnEmlNeIfEthLinkProtocolInfo();
	        dec.setNextImplicit(Decoder.buildTag(2, 0));
	        poIfLinkProtocolInfo.deserialize(dec);
	    }
	    if (!dec.isNextOptional(Decoder.buildTag(2, 1  ))) {
	        poIfVlanInfo = new AsnEmlNeIfEthVlanInfo();
	        dec.setNextImplicit(Decoder.buildTag(2, 1));
	        poIfVlanInfo.deserialize(dec);
	    }
	    if (!dec.isNextOptional(Decoder.buildTag(2, 2  ))) {
	        poLocalCE = new AsnEmlNeIfLocalCeInfo();
	        dec.setNextImplicit(Decoder.buildTag(2, 2));
	        poLocalCE.deserialize(dec);
	    }
	    if (!dec.isNextOptional(Decoder.buildTag(2, 3  ))) {
	        poTermInfo = new AsnEmlNeIfEthTermInfo();
	        dec.setNextImplicit(Decoder.buildTag(2, 3));
	        poTermInfo.deserialize(dec);
	    }
	    if (!dec.isNextOptional(Decoder.buildTag(2, 4  ))) {
	        poIfIPAddrInfo = new AsnEmlNeIfIPAddrInfo();
	        dec.setNextImplicit(Decoder.buildTag(2, 4));
	        poIfIPAddrInfo.deserialize(dec);
	    }
	    if (!dec.isNextOptional(Decoder.buildTag(2, 5  ))) {
	        poiMacUpdatePort = new AsnEmlNeIfStatusEnum();
	        dec.setNextImplicit(Decoder.buildTag(2, 5));
	        poiMacUpdatePort.deserialize(dec);
	    }
	    // The octet strings need no object in advance: setNextImplicit is still called first, and
	    // the array returned by deserializeOctetString becomes the field.
	    if (!dec.isNextOptional(Decoder.buildTag(2, 6  ))) {
	        dec.setNextImplicit(Decoder.buildTag(2, 6));
	        postrPEEthType = dec.deserializeOctetString();
	    }
	    if (!dec.isNextOptional(Decoder.buildTag(2, 7  ))) {
	        dec.setNextImplicit(Decoder.buildTag(2, 7));
	        postrCEEthType = dec.deserializeOctetString();
	    }

	    // Ends the sequence opened above, using the number deserializeSequence returned.
	    dec.finishedBy(seq_nr);
	}
	/*

 * Print the contents of the struct on the specified stream with the
 * specified indentation.

*/
	public void print(PrintStream os, int indent) {
	    // Fields print only when non-null, each on its own line indented by indent+2 spaces;
	    // nested blocks print through their own print at that deeper indent, and the byte arrays
	    // through FStruFormat.convertToString.
	    os.println("{ -- SEQUENCE --");
	    if (poIfLinkProtocolInfo != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("poIfLinkProtocolInfo = ");
	        this.poIfLinkProtocolInfo.print(os, indent + 2);
	        os.println(',');
	    }
	    if (poIfVlanInfo != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("poIfVlanInfo = ");
	        this.poIfVlanInfo.print(os, indent + 2);
	        os.println(',');
	    }
	    if (poLocalCE != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("poLocalCE = ");
	        this.poLocalCE.print(os, indent + 2);
	        os.println(',');
	    }
	    if (poTermInfo != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("poTermInfo = ");
	        this.poTermInfo.print(os, indent + 2);
	        os.println(',');
	    }
	    if (poIfIPAddrInfo != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("poIfIPAddrInfo = ");
	        this.poIfIPAddrInfo.print(os, indent + 2);
	        os.println(',');
	    }
	    if (poiMacUpdatePort != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("poiMacUpdatePort = ");
	        this.poiMacUpdatePort.print(os, indent + 2);
	        os.println(',');
	    }
	    if (postrPEEthType != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("postrPEEthType = ");
	        os.print(FStruFormat.convertToString(postrPEEthType));
	        os.println(',');
	    }
	    // postrCEEthType is the last field, so its line ends without a comma; when it is null, the
	    // last field that was printed keeps its comma.
	    if (postrCEEthType != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("postrCEEthType = ");
	        os.print(FStruFormat.convertToString(postrCEEthType));
	        os.println();
	    }
	    // The closing brace goes at the caller's indent with no newline after it, so a parent
	    // print can append its own comma or newline, as AsnEmlNeIfEthInfo does.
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
	    // The text from print is gathered in memory; closing the PrintStream flushes it, and the
	    // bytes become a string in the platform default charset.
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
	    this.print(ps);
	    ps.close();
	    return baos.toString();
	}
}
