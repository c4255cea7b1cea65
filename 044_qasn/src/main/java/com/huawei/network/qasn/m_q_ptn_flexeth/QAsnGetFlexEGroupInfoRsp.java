/*
 * Response with a mandatory return code followed by two optional lists, one of group info and one
 * of client info. retCode is written first with no tag; each list follows only when non-null,
 * implicitly tagged by buildTag(2, 0) and buildTag(2, 1). deserialize mirrors this order, testing
 * each tag separately so either list may appear without the other. The copy constructor rebuilds
 * both lists through their own copy constructors.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetFlexEGroupInfoRsp implements FStruct{
	
    public BigInteger		retCode;
	
	public QAsnFlexEGroupInfoList  flexEGroupInfoList;
	
	public QAsnFlexEClientInfoList flexEClientInfoList;
		
	/**
	 * retCode is left null here; it must be set before serialize or print, which both use it
	 * unconditionally.
	 */
	public QAsnGetFlexEGroupInfoRsp() {

		flexEGroupInfoList = null;
		flexEClientInfoList = null;
		
	}
		
	
    /**
     * retCode is shared as BigInteger cannot change; lists that are null in arg stay null.
     */
    public QAsnGetFlexEGroupInfoRsp(QAsnGetFlexEGroupInfoRsp arg) {

		 retCode  = arg.retCode;	
		 if(arg.flexEGroupInfoList != null ) flexEGroupInfoList = new QAsnFlexEGroupInfoList(arg.flexEGroupInfoList);
		 if(arg.flexEClientInfoList != null ) flexEClientInfoList = new QAsnFlexEClientInfoList(arg.flexEClientInfoList);
		 
	}


    /** Descend through this SEQUENCE.
     */
	public void serialize(Encoder encoder) throws FStruException {

		int seq_nr = encoder.serializeSequence();

        encoder.serializeInteger(retCode);
		
		if( flexEGroupInfoList != null ) {
			encoder.setNextImplicit(Encoder.buildTag(2, 0));
			flexEGroupInfoList.serialize(encoder);
		}
		
		if( flexEClientInfoList != null ) {
			encoder.setNextImplicit(Encoder.buildTag(2, 1));
			flexEClientInfoList.serialize(encoder);
		}
		
		encoder.finishedBy(seq_nr);

	}
	
    /** Descend through this SEQUENCE.
     */
	public void deserialize(Decoder decoder) throws FStruException {

		int seq_nr = decoder.deserializeSequence();

	    // retCode has no presence check, so an INTEGER must come first in every encoded response.
	    retCode = decoder.deserializeInteger();
		if( !decoder.isNextOptional(Decoder.buildTag(2, 0)) ) {
			flexEGroupInfoList = new QAsnFlexEGroupInfoList();
			decoder.setNextImplicit(Decoder.buildTag(2, 0));
			flexEGroupInfoList.deserialize(decoder);
		}
		
		// Checked separately from the group list, so a response may carry either list, both or
		// neither.
		if( !decoder.isNextOptional(Decoder.buildTag(2, 1)) ) {
			flexEClientInfoList = new QAsnFlexEClientInfoList ();
			decoder.setNextImplicit(Decoder.buildTag(2, 1));
			flexEClientInfoList.deserialize(decoder);
		}
		
		
		decoder.finishedBy(seq_nr);

	}


	public void print(PrintStream os, int indent) {
		
		os.println("{ -- SEQUENCE --");
		
        for(int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("retCode = ");
		os.print(retCode.toString());
		os.println(',');
			
		
		if( flexEGroupInfoList != null ) {
			for(int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("flexEGroupInfoList = ");
			flexEGroupInfoList.print(os, indent + 2);
			// Comma after the group list even when no client list follows.
			os.println(',');
		}
		
		if( flexEClientInfoList != null ) {
			for(int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("flexEClientInfoList = ");
			flexEClientInfoList.print(os, indent + 2);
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
