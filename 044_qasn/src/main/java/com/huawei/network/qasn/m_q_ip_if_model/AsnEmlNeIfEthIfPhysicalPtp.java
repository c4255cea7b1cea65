package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
* <PRE>-- Class for ASN.1 type AsnEmlNeIfEthIfPhysicalPtp</PRE>
*/
public class AsnEmlNeIfEthIfPhysicalPtp implements FStruct {
/**
	 * <pre>
	 *        ETH接口类型
	 *
	 * </pre>
	 */
	public AsnEmlNeIfTypeEnum                                  iEthType;
/**
	 * <pre>
	 * 双工模式
	 * </pre>
	 */
	public AsnEmlNeIfDuplexEnum                                iDuplex;
/**
	 * <pre>
	 * 接口速率
	 * </pre>
	 */
	public AsnEmlNeIfFluxSpeedEnum                             iSpeed;
/**
	 * <pre>
	 * 自协商状态
	 * </pre>
	 */
	public AsnEmlNeIfStatusEnum                                iNegotiation;
/**
	 * <pre>
	 * 介质模式
	 * </pre>
	 */
	public AsnEmlNeIfMediumModeEnum                            iMediumMode;
/**
	 * <pre>
	 * 校验模式
	 * </pre>
	 */
	public AsnEmlNeIfCheckModeEnum                             iCheckMode;
/**
	 * <pre>
	 * 可选
	 * </pre>
	 */
	public AsnEmlNeIfSpendByte                                 poSpendByte;
/**
	 * <pre>
	 * CRC错误告警，可选
	 * </pre>
	 */
	public AsnEmlNeIfCrcErrorTrap                              poCrcError;
/*

 * Default constructor - no fields are initialized to their default
 * values. Use with the deserialize() function.

*/
	public AsnEmlNeIfEthIfPhysicalPtp() {
	    // The six mandatory enum fields are created empty so deserialize() can fill them in place;
	    // the two optional fields stay null until the decoder finds their tags.
	    this.iEthType = new AsnEmlNeIfTypeEnum();
	    this.iDuplex = new AsnEmlNeIfDuplexEnum();
	    this.iSpeed = new AsnEmlNeIfFluxSpeedEnum();
	    this.iNegotiation = new AsnEmlNeIfStatusEnum();
	    this.iMediumMode = new AsnEmlNeIfMediumModeEnum();
	    this.iCheckMode = new AsnEmlNeIfCheckModeEnum();
	    this.poSpendByte = null;
	    this.poCrcError = null;
	}
	/*

 * Copy constructor - parameters in right order. Referenced optional
 * fields are copy constructed. Fields for optional, but not used
 * fields are set to null. Default values for primitive types are
 * used.

*/
	public AsnEmlNeIfEthIfPhysicalPtp(AsnEmlNeIfEthIfPhysicalPtp arg) {
	    // Mandatory fields are copied unconditionally, so arg must have all six set or this throws
	    // NullPointerException.
	    this.iEthType = new AsnEmlNeIfTypeEnum(arg.iEthType);
	    this.iDuplex = new AsnEmlNeIfDuplexEnum(arg.iDuplex);
	    this.iSpeed = new AsnEmlNeIfFluxSpeedEnum(arg.iSpeed);
	    this.iNegotiation = new AsnEmlNeIfStatusEnum(arg.iNegotiation);
	    this.iMediumMode = new AsnEmlNeIfMediumModeEnum(arg.iMediumMode);
	    this.iCheckMode = new AsnEmlNeIfCheckModeEnum(arg.iCheckMode);
	    // Optional members are deep-copied only when present, keeping the copy's absent fields
	    // null just like the source.
	    if (arg.poSpendByte != null) {
	        this.poSpendByte = new AsnEmlNeIfSpendByte(arg.poSpendByte);
	    }
	    else this.poSpendByte = null;
	    if (arg.poCrcError != null) {
	        this.poCrcError = new AsnEmlNeIfCrcErrorTrap(arg.poCrcError);
	    }
	    else this.poCrcError = null;
	}
	/*

 * Serialize the struct using the specified Encoder.

*/
	public void serialize(Encoder enc) throws FStruException {
	    // The sequence number returned here must be passed to finishedBy() so the encoder can
	    // close this SEQUENCE.
	    int seq_nr = enc.serializeSequence();
	    // Mandatory fields are written untagged in fixed order; deserialize() reads them in the
	    // same order, so reordering either side breaks decoding.
	    this.iEthType.serialize(enc);
	    this.iDuplex.serialize(enc);
	    this.iSpeed.serialize(enc);
	    this.iNegotiation.serialize(enc);
	    this.iMediumMode.serialize(enc);
	    this.iCheckMode.serialize(enc);
	    if (poSpendByte != null) {
	        // Each optional field carries its own implicit context tag, class 2 number 0 here,
	        // which the decoder checks to know the field is present.
	        enc.setNextImplicit(Encoder.buildTag(2, 0));
	        poSpendByte.serialize(enc);
	    }
	    // Tag number 1 must stay distinct from poSpendByte's 0, otherwise the decoder cannot tell
	    // the two optionals apart.
	    if (poCrcError != null) {
	        enc.setNextImplicit(Encoder.buildTag(2, 1));
	        poCrcError.serialize(enc);
	    }

	    enc.finishedBy(seq_nr);
	}
	/*

 * Deserialize the struct using the specified Decoder.

*/
	public void deserialize(Decoder dec) throws FStruException {
	    // Field order and tag numbers must mirror serialize() exactly.
	    int seq_nr = dec.deserializeSequence();
	    this.iEthType.deserialize(dec);
	    this.iDuplex.deserialize(dec);
	    this.iSpeed.deserialize(dec);
	    this.iNegotiation.deserialize(dec);
	    this.iMediumMode.deserialize(dec);
	    this.iCheckMode.deserialize(dec);
	    // isNextOptional returns true when the next element does not carry this tag; only then is
	    // the field left null.
	    if (!dec.isNextOptional(Decoder.buildTag(2, 0  ))) {
	        poSpendByte = new AsnEmlNeIfSpendByte();
	        // The implicit tag is set again just before the member decodes, matching what the
	        // encoder wrote.
	        dec.setNextImplicit(Decoder.buildTag(2, 0));
	        poSpendByte.deserialize(dec);
	    }
	    if (!dec.isNextOptional(Decoder.buildTag(2, 1  ))) {
	        poCrcError = new AsnEmlNeIfCrcErrorTrap();
	        dec.setNextImplicit(Decoder.buildTag(2, 1));
	        poCrcError.deserialize(dec);
	    }

	    // Closes the SEQUENCE opened above using the same number.
	    dec.finishedBy(seq_nr);
	}
	/*

 * Print the contents of the struct on the specified stream with the
 * specified indentation.

*/
	public void print(PrintStream os, int indent) {
	    // The last optional field printed ends with a bare newline instead of a comma; when
	    // poCrcError is null the output ends with a trailing comma.
	    os.println("{ -- SEQUENCE --");
	    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	    os.print("iEthType = ");
	    this.iEthType.print(os, indent + 2);
	    os.println(',');
	    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	    os.print("iDuplex = ");
	    this.iDuplex.print(os, indent + 2);
	    os.println(',');
	    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	    os.print("iSpeed = ");
	    this.iSpeed.print(os, indent + 2);
	    os.println(',');
	    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	    os.print("iNegotiation = ");
	    this.iNegotiation.print(os, indent + 2);
	    os.println(',');
	    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	    os.print("iMediumMode = ");
	    this.iMediumMode.print(os, indent + 2);
	    os.println(',');
	    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	    os.print("iCheckMode = ");
	    this.iCheckMode.print(os, indent + 2);
	    os.println(',');
	    if (poSpendByte != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("poSpendByte = ");
	        this.poSpendByte.print(os, indent + 2);
	        os.println(',');
	    }
	    if (poCrcError != null) {
	        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
	        os.print("poCrcError = ");
	        this.poCrcError.print(os, indent + 2);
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
	    // Printing into a byte buffer reuses print() for toString(); bytes are turned into text
	    // with the platform default charset.
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    PrintStream ps = new PrintStream(baos);
	    this.print(ps);
	    ps.close();
	    return baos.toString();
	}
}
