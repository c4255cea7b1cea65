/*
 * Encodes, decodes and pretty-prints the base record of a tunnel group: a resource key, a
 * byte-string tunnel name, three optional integers for state, mask and VR ID, and a required group
 * ID. serialize and deserialize visit the fields in the same order. Each optional integer carries
 * a distinct implicit tag, (2, 0), (2, 1) or (2, 2), so the decoder can tell which are present
 * before it reads the untagged group ID. print gives an indented text form, which toString
 * captures.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * DESC base info for Associate Tunnel Group  
 *
 */

public class QAsnAssociateTunnelGroupBase implements FStruct {
	/**
	 * desc Key of Associate Tunnel Group  
	 */
	public QAsnUniResID oTunnelGroupKey = new QAsnUniResID();
	
	/**
	 * desc 	Name of Associate Tunnel 
	 *  
	 */
	
	public byte[] strOriginalTunnelName;
	
	/**
	 * desc 	State of Associate Tunnel 
	 *  
	 */
	public Integer poiOriginalTunnelState = null;
	
	/**
	 * desc 	Attribute Mask of Associate Tunnel 
	 *  
	 */
	public Integer poOperMask = null;
	
	/**
	 * desc 	Tunnel Group VR ID   
	 *  
	 */
	public Integer poVrID = null;
	
	/**
	 * desc  	Tunnel Group ID    
	 *  
	 */
	public BigInteger iGroupID;

	public QAsnAssociateTunnelGroupBase() {
	}
	
	/**
	 * arg's key and name must be non-null. The name bytes are copied into a new array and the key
	 * is rebuilt by its copy constructor, while the Integer and BigInteger fields are shared; that
	 * is harmless because both types are immutable.
	 */
	public QAsnAssociateTunnelGroupBase(QAsnAssociateTunnelGroupBase arg) {
		
		this.oTunnelGroupKey =  new QAsnUniResID(arg.oTunnelGroupKey);
		this.strOriginalTunnelName = new byte[arg.strOriginalTunnelName.length];
		System.arraycopy(arg.strOriginalTunnelName, 0, this.strOriginalTunnelName, 0, arg.strOriginalTunnelName.length);
		
		if (arg.poiOriginalTunnelState != null)
			this.poiOriginalTunnelState = arg.poiOriginalTunnelState;
		if (arg.poOperMask != null)
			this.poOperMask = arg.poOperMask;
		if (arg.poVrID != null)
			this.poVrID = arg.poVrID;
		this.iGroupID = arg.iGroupID;
	}

	public	void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence(); 

		oTunnelGroupKey.serialize(enc); 

		enc.serializeOctetString(strOriginalTunnelName);

		// Each optional integer is written only when it is non-null, right after its own tag; a
		// null field produces no output at all.
		if (poiOriginalTunnelState != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2, 0));
			enc.serializeInteger(BigInteger.valueOf(
				(long)(poiOriginalTunnelState.intValue())));
		}

		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2, 1));
			enc.serializeInteger(BigInteger.valueOf(
				(long)(poOperMask.intValue())));
		}

		if (poVrID != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2, 2));
			enc.serializeInteger(BigInteger.valueOf(
				(long)(poVrID.intValue())));
		}

		// The group ID is written untagged after the optional fields and must stay last to match
		// deserialize.
		enc.serializeInteger(iGroupID); 

		enc.finishedBy(seq_nr);
	} 

	public	void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		oTunnelGroupKey.deserialize(dec);

		strOriginalTunnelName = dec.deserializeOctetString();

		// Runs only when isNextOptional returns false for tag (2, 0); when skipped, the field
		// keeps its previous value.
		if(!dec.isNextOptional(Decoder.buildTag(
			2, 0))) {

			// Preset to 0 so a present member is never left null, even if the decoder yields a
			// null integer.
			poiOriginalTunnelState = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(
				2, 0));

			BigInteger bi;
			bi = dec.deserializeInteger();
			// Narrowing keeps the low 32 bits, so a decoded 4294967298 becomes 2.
			if(null != bi) poiOriginalTunnelState = (int)(bi.longValue());
		}

		if(!dec.isNextOptional(Decoder.buildTag(
			2, 1))) {

			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(
				2, 1));

			BigInteger bi;
			bi = dec.deserializeInteger();
			if(null != bi) poOperMask = (int)(bi.longValue());
		}

		if(!dec.isNextOptional(Decoder.buildTag(
			2, 2))) {

			poVrID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(
				2, 2));

			BigInteger bi;
			bi = dec.deserializeInteger();
			if(null != bi) poVrID = (int)(bi.longValue());
		}

		// Assigned as returned, so a null from the decoder leaves iGroupID null, and print then
		// fails when it calls toString.
		iGroupID = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	} 

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("oTunnelGroupKey = ");
		this.oTunnelGroupKey.print(os, indent + 2);
		os.println(',');
		for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("strOriginalTunnelName = ");
		os.print(FStruFormat.convertToString(
		this.strOriginalTunnelName));
		os.println(',');
		if(null != this.poiOriginalTunnelState) {
			for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("poiOriginalTunnelState = ");
			os.print(this.poiOriginalTunnelState.toString());
			os.println(',');
		}
		if(null != this.poOperMask) {
			for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println(',');
		}
		if(null != this.poVrID) {
			for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("poVrID = ");
			os.print(this.poVrID.toString());
			os.println(',');
		}
		// The group ID is printed last, with no comma, and a newline follows it before the closing
		// brace.
		for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("iGroupID = ");
		os.print(this.iGroupID.toString());
		os.println();
		for(int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	} 

	public	void print(PrintStream os) {
		print(os, 0);
	} 

    @Override
    public	String toString() {
		ByteArrayOutputStream baos = 
				new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	} 

}
