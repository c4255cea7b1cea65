/*
 * Encodes, decodes and pretty-prints a tunnel group info record made of a base record, a split
 * tunnel info list and an optional mask. Both nested members are always written and read, in that
 * order, by their own serialize and deserialize; only the mask is optional and is marked by
 * implicit tag (2, 0). print nests the members' own print output at indent + 2, and toString
 * captures the text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * DESC Associate Tunnel Group info  
 */

public class QAsnAssociateTunnelGroupInfo implements FStruct {
	/**
	 * desc Base info for Associate Tunnel Group   
	 */
	public QAsnAssociateTunnelGroupBase oTunnelGroupBase = new QAsnAssociateTunnelGroupBase();
	
	/**
	 * desc 	Split Tunnel info list for Associate Tunnel Group    
	 *  
	 */
	
	public QAsnSplitTunnelInfoList lstSplitTunnelInfo = new QAsnSplitTunnelInfoList();
	
	/**
	 * desc 	Attribute Mask of Associate Tunnel Group 
	 *  
	 */
	public Integer poOperMask = null;

	public QAsnAssociateTunnelGroupInfo() {
	}
	
	/**
	 * arg's base and list must be non-null, since both are rebuilt through their copy
	 * constructors; the mask Integer is shared.
	 */
	public QAsnAssociateTunnelGroupInfo(QAsnAssociateTunnelGroupInfo arg) {
		
		this.oTunnelGroupBase =  new QAsnAssociateTunnelGroupBase(arg.oTunnelGroupBase);
		this.lstSplitTunnelInfo =  new QAsnSplitTunnelInfoList(arg.lstSplitTunnelInfo);
		
		if (arg.poOperMask != null)
			this.poOperMask = arg.poOperMask;	
		
	}

	public	void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence(); 

		oTunnelGroupBase.serialize(enc); 

		// The list follows the base directly, and deserialize reads them in the same order, so the
		// two calls must not be swapped.
		lstSplitTunnelInfo.serialize(enc); 

		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(
				2, 0));
			enc.serializeInteger(BigInteger.valueOf(
				(long)(poOperMask.intValue())));
		}

		enc.finishedBy(seq_nr);
	} 

	public	void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		oTunnelGroupBase.deserialize(dec);

		lstSplitTunnelInfo.deserialize(dec);

		// The mask is read only when isNextOptional returns false for tag (2, 0); otherwise
		// poOperMask is left as it was.
		if(!dec.isNextOptional(Decoder.buildTag(
			2, 0))) {

			// Starts at 0 so the mask counts as present even if the decoder hands back a null
			// integer.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(
				2, 0));

			BigInteger bi;
			bi = dec.deserializeInteger();
			if(null != bi) poOperMask = (int)(bi.longValue());
		}

		dec.finishedBy(seq_nr);
	} 

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("oTunnelGroupBase = ");
		this.oTunnelGroupBase.print(os, indent + 2);
		os.println(',');
		for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
		os.print("lstSplitTunnelInfo = ");
		this.lstSplitTunnelInfo.print(os, indent + 2);
		os.println(',');
		if(null != this.poOperMask) {
			for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println();
		}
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
