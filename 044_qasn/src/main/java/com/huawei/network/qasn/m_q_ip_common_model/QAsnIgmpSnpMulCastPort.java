/*
 * Pairs an optional VLAN number and an optional operation mask with a mandatory group and a
 * mandatory list of ports, and converts them to and from the fstru encoding and to text. serialize
 * writes poVlanID under implicit tag 0 when it is set, then group and lstObjKey through their own
 * serialize, then poOperMask under tag 1 when it is set. deserialize reads in that same order.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings({"rawtypes", "unchecked"})
public class QAsnIgmpSnpMulCastPort implements FStruct {
	
	// The SEQUENCE components:
	public Integer poVlanID = null; // optional, tag 0
	// group and lstObjKey have no tag and are always encoded. They start non-null and must stay
	// so.
	public QAsnIgmpGroup group = new QAsnIgmpGroup();
	public QAsnMulCastPortList lstObjKey = new QAsnMulCastPortList();
	public Integer poOperMask = null; // optional, tag 1
	
	/**
	 * Constructor with no parameters. Just reserves memory
	 * for the structure components.
	 */
	public QAsnIgmpSnpMulCastPort() {
	}
	
	
	/**
	 * Copy constructor for the structure.
	 */
	public QAsnIgmpSnpMulCastPort(QAsnIgmpSnpMulCastPort arg) {
		// Integer values are shared because Integer is immutable. group and lstObjKey are rebuilt
		// through their own copy constructors.
		if (arg.poVlanID != null)
			this.poVlanID = arg.poVlanID;
		this.group = new QAsnIgmpGroup(arg.group);
		this.lstObjKey = new QAsnMulCastPortList(arg.lstObjKey);
		if (arg.poOperMask != null)
			this.poOperMask = arg.poOperMask;
	}
	
	
	/**
	 * Serializes the structure to an output stream encoder.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		
		if (this.poVlanID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger
				.valueOf(this.poVlanID.intValue()));
		}
		this.group.serialize(enc);
		this.lstObjKey.serialize(enc);
		if (this.poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc
					.serializeInteger(BigInteger
							.valueOf(this.poOperMask.intValue()));
		}
		
		enc.finishedBy(seq_nr);
	}
	
	
	/**
	 * Reads the object state from an input stream decoder.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		BigInteger bi = null; // this is a general purpose variable
		int seq_nr = dec.deserializeSequence();
		
		// The field is read only when tag 0 is next; otherwise poVlanID keeps its previous value.
		// The preset 0 stays if deserializeInteger returns null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poVlanID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			bi = dec.deserializeInteger();
			if (null != bi)
				this.poVlanID = bi.intValue();
		}
		// These are read into the existing instances, at the same position where serialize wrote
		// them.
		this.group.deserialize(dec);
		this.lstObjKey.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			bi = dec.deserializeInteger();
			if (null != bi)
				this.poOperMask = bi.intValue();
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
		
		// For indent 2, field lines get 4 spaces, group and lstObjKey print with indent 4, and the
		// closing brace gets 2 spaces.
		if (this.poVlanID != null) {
			for (ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			os.print("poVlanID = ");
			os.print(this.poVlanID.toString());
			os.println(',');
		}
		for (ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("group = ");
		this.group.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("lstObjKey = ");
		this.lstObjKey.print(os, indent + 2);
		os.println(',');
		if (this.poOperMask != null) {
			for (ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			// Only poOperMask ends without a comma.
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
