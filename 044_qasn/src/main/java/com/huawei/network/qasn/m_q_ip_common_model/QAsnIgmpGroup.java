/*
 * Describes an IGMP group as a required group address plus an optional source address and an
 * optional integer mask. It encodes them as a sequence, and each optional field that is present is
 * marked by its own implicit context tag: (2,0) for the source and (2,1) for the mask. deserialize
 * looks for the same tags in the same order. print omits the line of any absent optional field.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnIPAddress;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIgmpGroup implements FStruct {
	public QAsnIPAddress groupIP = new QAsnIPAddress();
	/**
	 * Null means no source address; serialize then writes no (2,0) element.
	 */
	public QAsnIPAddress sourceIp = null;
	public Integer poOperMask = null;

	public QAsnIgmpGroup() {
	}
	
	/**
	 * Builds new address objects for groupIP and, if present, sourceIp, and assigns the Integer
	 * mask directly; arg.groupIP must be non-null.
	 */
	public QAsnIgmpGroup(QAsnIgmpGroup arg) {

	    this.groupIP = new QAsnIPAddress(arg.groupIP);
	    if (arg.sourceIp != null) {
	      this.sourceIp = new QAsnIPAddress(arg.sourceIp);
	    }	
		if (arg.poOperMask != null)
			this.poOperMask = arg.poOperMask;
	}

	public void serialize(Encoder enc) throws FStruException {

	    int seq_nr = enc.serializeSequence();

	    this.groupIP.serialize(enc);
	    if (this.sourceIp != null) {
	      enc.setNextImplicit(Encoder.buildTag(2,0));
	      this.sourceIp.serialize(enc);
	    }
		if (this.poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger
					.valueOf(this.poOperMask.intValue()));
		}
	    enc.finishedBy(seq_nr);
	}
	  
    public void deserialize(Decoder dec) throws FStruException {
    
        BigInteger poOperMaskValue;
        int  seq_nr = dec.deserializeSequence();
        
        this.groupIP.deserialize(dec);
        
		// The source is decoded only when isNextOptional returns false for tag (2,0); otherwise
		// sourceIp keeps its current value, null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.sourceIp = new QAsnIPAddress();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.sourceIp.deserialize(dec);
		}
		
        if(!dec.isNextOptional(Decoder.buildTag(2,1))){
            // Preset to 0, so a present mask whose value decodes to null ends as 0.
            this.poOperMask = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2,1));
            poOperMaskValue = dec.deserializeInteger();
            if(null != poOperMaskValue){
                poOperMask = poOperMaskValue.intValue();
            }
        }
        
        dec.finishedBy(seq_nr);
     }

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("groupIP = ");
		this.groupIP.print(os, indent + 2);
		os.println(',');

		if (this.sourceIp != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("sourceIp = ");
			this.sourceIp.print(os, indent + 2);
			// When the mask is absent, this comma is the last one printed before the closing
			// brace.
			os.println(',');
		}
		if (this.poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
