/*
 * Request carrying a single optional octet string, encoded as a SEQUENCE with the field implicitly
 * tagged by buildTag(2, 0) when non-null and left out when null. deserialize reads it only if that
 * tag is present, so a null deviceType round-trips as null and an empty SEQUENCE decodes to one.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnGetFlexEGroupInfoReq implements FStruct{
	
	//octet string --bytearray
	public byte[] 	deviceType;

	public QAsnGetFlexEGroupInfoReq() {

		deviceType = null;
		
	}
		
    /**
     * Deep copy: a fresh array of equal length, so later changes to either array's bytes do not
     * reach the other; a null deviceType in arg stays null.
     */
    public QAsnGetFlexEGroupInfoReq(QAsnGetFlexEGroupInfoReq arg) {

		 if(arg.deviceType != null ) {
			 deviceType = new byte[arg.deviceType.length];
			 System.arraycopy(arg.deviceType, 0, deviceType, 0, arg.deviceType.length);
		 }
		 
	}


    /** Descend through this SEQUENCE.
     */
	public void serialize(Encoder encoder) throws FStruException {

		int seq_nr = encoder.serializeSequence();

		if( deviceType != null ) {
			encoder.setNextImplicit(Encoder.buildTag(2, 0));
			//octet string -->array byte
			encoder.serializeOctetString(deviceType);
		}
		
		encoder.finishedBy(seq_nr);

	}
	
    /** Descend through this SEQUENCE.
     */
	public void deserialize(Decoder decoder) throws FStruException {

		int seq_nr = decoder.deserializeSequence();

		// The tag must be set with setNextImplicit before reading, matching how serialize wrote
		// it.
		if( !decoder.isNextOptional(Decoder.buildTag(2, 0)) ) {
			decoder.setNextImplicit(Decoder.buildTag(2, 0));
			deviceType = decoder.deserializeOctetString();
		}
		
		decoder.finishedBy(seq_nr);

	}


	/**
	 * Only one field, so its line ends with a newline and no comma.
	 */
	public void print(PrintStream os, int indent) {
		
		os.println("{ -- SEQUENCE --");
		
		if( deviceType != null ) {
			for(int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("deviceType = ");
			//octet string -->array byte
			os.print(FStruFormat.convertToString(deviceType));
			os.println();
		}
		
		for(int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	public void print(PrintStream os) {

		print(os, 0);
	}
	
	
	
	/** Return human readable form */
	public String toString() {
		
		ByteArrayOutputStream baos =new ByteArrayOutputStream();
		PrintStream           ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}


}
