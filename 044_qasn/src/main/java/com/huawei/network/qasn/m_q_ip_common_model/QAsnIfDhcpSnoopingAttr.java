/*
 * Holds one interface's DHCP snooping settings (a port identifier, four integer flags and an
 * optional integer mask) and writes them to or reads them from an encoded sequence through the
 * given Encoder or Decoder. serialize and deserialize handle the fields in the same order:
 * portIndex first and the optional mask last, under the context tag built from (2,0). If that
 * order differs, the stream is misread. print renders the same fields as an indented text block,
 * and toString returns that block as a string.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnIfDhcpSnoopingAttr implements FStruct {
	public QAsnUniResID portIndex = new QAsnUniResID();
	/**
	 * The four flags start at -1 and keep their current value when the decoder yields null, so on
	 * a fresh object -1 marks a flag that was never decoded.
	 */
	public int dhcpSnoopingEnable = -1;
	public int trusted = -1;
	public int chaddrCheck = -1;
	public int dhcpRequestCheck = -1;
	/**
	 * Null means the mask is absent; serialize then omits it and print skips its line.
	 */
	public Integer poOperMask = null;

    public QAsnIfDhcpSnoopingAttr() {
    }

	public QAsnIfDhcpSnoopingAttr(QAsnIfDhcpSnoopingAttr arg) {
		this.portIndex = new QAsnUniResID(arg.portIndex);
		this.dhcpSnoopingEnable = arg.dhcpSnoopingEnable;
		this.trusted = arg.trusted;
		this.chaddrCheck = arg.chaddrCheck;
		this.dhcpRequestCheck = arg.dhcpRequestCheck;
		if (arg.poOperMask != null) {
			this.poOperMask = arg.poOperMask;
		}
	}
	  public void serialize(Encoder enc) throws FStruException {
		    int seq_nr = enc.serializeSequence();
		    this.portIndex.serialize(enc);
		    enc.serializeInteger(BigInteger.valueOf(this.dhcpSnoopingEnable));
		    enc.serializeInteger(BigInteger.valueOf(this.trusted));
		    enc.serializeInteger(BigInteger.valueOf(this.chaddrCheck));
		    enc.serializeInteger(BigInteger.valueOf(this.dhcpRequestCheck));
		    	if (this.poOperMask != null) {
					// deserialize checks for this same implicit tag (2,0), so the two sides must
					// change together.
					enc.setNextImplicit(Encoder.buildTag(2,0));
					enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));				
				}
		    enc.finishedBy(seq_nr);
		  }
	    /**
	     * Fills this object in place, reading in serialize's order; because a null decoded value
	     * leaves a field untouched, reusing an object can carry old values forward.
	     */
	    public void deserialize(Decoder dec) throws FStruException {
	    	BigInteger dhcpSnoopingEnableValue;
	    	BigInteger trustedValue;
	    	BigInteger chaddrCheckValue;
	    	BigInteger dhcpRequestCheckValue;
	      	BigInteger poOperMaskValue;
	      	

	        int seq_nr = dec.deserializeSequence();

	        this.portIndex.deserialize(dec);
	        
	      	dhcpSnoopingEnableValue = dec.deserializeInteger();
	      	if(null != dhcpSnoopingEnableValue) {
	      		// intValue keeps only the low 32 bits, so an encoded 4294967301 (2^32 + 5) is
	      		// stored as 5.
	      		this.dhcpSnoopingEnable = dhcpSnoopingEnableValue.intValue();
	      	}
	      	trustedValue = dec.deserializeInteger();
	      	if(null != trustedValue) {
	      		this.trusted = trustedValue.intValue();
	      	}
	      	chaddrCheckValue = dec.deserializeInteger();
	      	if(null != chaddrCheckValue) {
	      		this.chaddrCheck = chaddrCheckValue.intValue();
	      	}
	      	dhcpRequestCheckValue = dec.deserializeInteger();
	      	if(null != dhcpRequestCheckValue) {
	      		this.dhcpRequestCheck = dhcpRequestCheckValue.intValue();
	      	}

			if(!dec.isNextOptional(Decoder.buildTag(2,0))){
				// Set to 0 before the read, so a present mask that decodes to null ends as 0
				// rather than null.
				poOperMask = new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,0));
				poOperMaskValue = dec.deserializeInteger();
				if(null != poOperMaskValue){
					poOperMask = poOperMaskValue.intValue();
				}
			}

	        dec.finishedBy(seq_nr);
	      }


	  public void print(PrintStream os, int indent) {

		    os.println("{ -- SEQUENCE --");

		    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("portIndex = ");
		    this.portIndex.print(os, indent + 2);
		    os.println(',');

		    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("dhcpSnoopingEnable = ");
		    os.print(this.dhcpSnoopingEnable);
		    os.println(',');
		    
		    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("trusted = ");
		    os.print(this.trusted);
		    os.println(',');
		    
		    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("chaddrCheck = ");
		    os.print(this.chaddrCheck);
		    os.println(',');
		    
		    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		    os.print("dhcpRequestCheck = ");
		    os.print(this.dhcpRequestCheck);
		    os.println(',');

			if(this.poOperMask != null){
				for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
				os.print("poOperMask = ");
				os.print(this.poOperMask.toString());
				os.println();
			}
									
		    // The closing brace is printed at the caller's indent with no newline, which lets an
		    // enclosing list append its comma.
		    for (int ii = 0; ii < indent; ii++) os.print(' ');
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
