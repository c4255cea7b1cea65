/*
 * Request with an optional BigInteger user ID and an optional channel hop list, encoded as a
 * SEQUENCE in which each present field carries an implicit tag, buildTag(2, 0) or buildTag(2, 1).
 * serialize skips null fields, and deserialize reads a field only when its tag is present, so
 * absent fields stay null after decoding. print shows only the present fields, and toString
 * captures that output.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetFlexEPortRelationReq implements FStruct{
	
	public BigInteger 	userID;
	//a list of channel hops
	public QAsnChannelHopList  channelHopList;
		
	public QAsnGetFlexEPortRelationReq() {

		userID = null;
		channelHopList = null;
		
	}
		
	
    /**
     * The BigInteger is shared as it cannot change; the hop list is rebuilt through
     * QAsnChannelHopList's copy constructor; null fields stay null.
     */
    public QAsnGetFlexEPortRelationReq(QAsnGetFlexEPortRelationReq arg) {

		if(arg.userID != null ) userID = arg.userID;
		if(arg.channelHopList != null ) channelHopList = new QAsnChannelHopList( arg.channelHopList);
		
	}


    /** Descend through this SEQUENCE.
     */
	public void serialize(Encoder encoder) throws FStruException {

		int seq_nr = encoder.serializeSequence();

		if( userID != null ) {
			encoder.setNextImplicit(Encoder.buildTag(2, 0));
			// userID is already a BigInteger, so it is written as is, with no conversion.
			encoder.serializeInteger(userID);
			
		}
		
		//a list of channel hops
		if( channelHopList != null ) {
			encoder.setNextImplicit(Encoder.buildTag(2,1));
			channelHopList.serialize(encoder);
		}
		
		
		encoder.finishedBy(seq_nr);

	}
	
    /** Descend through this SEQUENCE.
     */
	public void deserialize(Decoder decoder) throws FStruException {

		int seq_nr = decoder.deserializeSequence();

		if( !decoder.isNextOptional(Decoder.buildTag(2, 0)) ) {
			decoder.setNextImplicit(Decoder.buildTag(2, 0));
			// Read straight into a BigInteger, so unlike an Integer field no value is narrowed or
			// wrapped.
			userID = decoder.deserializeInteger();
			
		}
		
		//a list of channel hops
		if( !decoder.isNextOptional(Decoder.buildTag(2, 1)) ) {
			channelHopList  = new QAsnChannelHopList ();
			decoder.setNextImplicit(Decoder.buildTag(2,1));
			channelHopList.deserialize(decoder);
		}
		
		
		decoder.finishedBy(seq_nr);

	}


	/**
	 * The userID line always ends with a comma, even when channelHopList is absent.
	 */
	public void print(PrintStream os, int indent) {
		
		os.println("{ -- SEQUENCE --");
		
		if( userID != null ) {
			for(int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("userID = ");
			os.print(userID.toString());
			os.println(',');
		}
		
		//a list of channel hops
		if( channelHopList != null ) {
			for(int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("channelHopList = ");
			channelHopList.print(os, indent + 2);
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
