/*
 * Bundles a service key, an optional base-settings block, three lists and optional status values
 * into one sequence, and converts it to and from the fstru encoding and to text. The four untagged
 * components (serviceKey, lstSSMMapping, lstRouterPort, lstMulCastPort) are always written and
 * read by their own serialize and deserialize. The four optional ones use implicit tags 0 to 3 and
 * are written only when non-null. serialize and deserialize walk the components in the same
 * interleaved order, and the encoding depends on that order.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings({"rawtypes", "unchecked"})
public class QAsnIgmpSnpDetailInfo implements FStruct {
	
	// The SEQUENCE components:
	public QAsnServiceKey serviceKey = new QAsnServiceKey();
	public QAsnIgmpSnpBaseInfo poBaseInfo = null; // optional, tag 0
	// Like serviceKey, lstRouterPort and lstMulCastPort, this list starts empty and has no tag, so
	// it is encoded even with no entries. These four must stay non-null because serialize,
	// deserialize and print use them without checks.
	public QAsnIgmpGroupList lstSSMMapping = new QAsnIgmpGroupList();
	public Integer poOperMask = null; // optional, tag 1
	public QAsnSingleReturn poResult = null; // optional, tag 2
	public QAsnIgmpSnpRouterPortList lstRouterPort = new QAsnIgmpSnpRouterPortList();
	public QAsnIgmpSnpMulCastPortList lstMulCastPort = new QAsnIgmpSnpMulCastPortList();
	public Integer poSrvDeployStatus = null; // optional, tag 3
	
	/**
	 * Constructor with no parameters. Just reserves memory
	 * for the structure components.
	 */
	public QAsnIgmpSnpDetailInfo() {
	}
	
	
	/**
	 * Copy constructor for the structure.
	 */
	public QAsnIgmpSnpDetailInfo(QAsnIgmpSnpDetailInfo arg) {
		// Nested components are rebuilt through their own copy constructors. The Integer fields
		// can share references because Integer is immutable.
		this.serviceKey = new QAsnServiceKey(arg.serviceKey);
		if (arg.poBaseInfo != null)
			this.poBaseInfo = new QAsnIgmpSnpBaseInfo(arg.poBaseInfo);
		this.lstSSMMapping = new QAsnIgmpGroupList(arg.lstSSMMapping);
		if (arg.poOperMask != null)
			this.poOperMask = arg.poOperMask;
		if (arg.poResult != null)
			this.poResult = new QAsnSingleReturn(arg.poResult);
		this.lstRouterPort = new QAsnIgmpSnpRouterPortList(arg.lstRouterPort);
		this.lstMulCastPort = new QAsnIgmpSnpMulCastPortList(
				arg.lstMulCastPort);
		if (arg.poSrvDeployStatus != null)
			this.poSrvDeployStatus = arg.poSrvDeployStatus;
	}
	
	
	/**
	 * Serializes the structure to an output stream encoder.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		
		// The untagged components sit at fixed points between the tagged ones. Moving any of them
		// changes the encoding, and the change must be mirrored in deserialize.
		this.serviceKey.serialize(enc);
		if (this.poBaseInfo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poBaseInfo.serialize(enc);
		}
		this.lstSSMMapping.serialize(enc);
		if (this.poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc
					.serializeInteger(BigInteger
							.valueOf(this.poOperMask.intValue()));
		}
		if (this.poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poResult.serialize(enc);
		}
		this.lstRouterPort.serialize(enc);
		this.lstMulCastPort.serialize(enc);
		if (this.poSrvDeployStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger
				.valueOf(this.poSrvDeployStatus.intValue()));
		}
		
		enc.finishedBy(seq_nr);
	}
	
	
	/**
	 * Reads the object state from an input stream decoder.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		BigInteger bi = null; // this is a general purpose variable
		int seq_nr = dec.deserializeSequence();
		
		// Untagged components are read into the existing instances. The lstMulCastPort list
		// appends with addElement, so reading into a reused object adds to the entries already
		// there.
		this.serviceKey.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// A fresh instance is made only when tag 0 is next. Otherwise poBaseInfo keeps
			// whatever it held before this call.
			this.poBaseInfo = new QAsnIgmpSnpBaseInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poBaseInfo.deserialize(dec);
		}
		this.lstSSMMapping.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// The preset 0 stays if deserializeInteger returns null. Wire values beyond the int
			// range keep only their low 32 bits through intValue.
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			bi = dec.deserializeInteger();
			if (null != bi)
				this.poOperMask = bi.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poResult.deserialize(dec);
		}
		this.lstRouterPort.deserialize(dec);
		this.lstMulCastPort.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.poSrvDeployStatus = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			bi = dec.deserializeInteger();
			if (null != bi)
				this.poSrvDeployStatus = bi.intValue();
		}
		
		dec.finishedBy(seq_nr);
	}
	
	
	/**
	 * Prints the object to a print stream. Indents each row with
	 * <code>indent</code> spaces.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		
		os.println("{ -- SEQUENCE --");
		
		// Nested values print with indent + 2, so their closing brace lines up under their label,
		// and the ',' printed here follows that brace.
		for (ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("serviceKey = ");
		this.serviceKey.print(os, indent + 2);
		os.println(',');
		if (this.poBaseInfo != null) {
			for (ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			os.print("poBaseInfo = ");
			this.poBaseInfo.print(os, indent + 2);
			os.println(',');
		}
		for (ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("lstSSMMapping = ");
		this.lstSSMMapping.print(os, indent + 2);
		os.println(',');
		if (this.poOperMask != null) {
			for (ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println(',');
		}
		if (this.poResult != null) {
			for (ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			os.print("poResult = ");
			this.poResult.print(os, indent + 2);
			os.println(',');
		}
		for (ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("lstRouterPort = ");
		this.lstRouterPort.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("lstMulCastPort = ");
		this.lstMulCastPort.print(os, indent + 2);
		os.println(',');
		if (this.poSrvDeployStatus != null) {
			for (ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			os.print("poSrvDeployStatus = ");
			os.print(this.poSrvDeployStatus.toString());
			// The last component ends without a comma. When it is null, the line before it keeps
			// its trailing comma.
			os.println();
		}
		
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	
	
	/**
	 * Prints the object to a print stream without indents.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
