/*
 * Request with two optional fields, a user ID and a device list, encoded as a SEQUENCE in which
 * each present field carries an implicit tag, buildTag(2, 0) for the user ID and buildTag(2, 1)
 * for the list. serialize omits a null field, and deserialize reads a field only when
 * isNextOptional says its tag is not absent, so null fields round-trip as null. print shows only
 * the fields that are present.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetByDevIdReq implements FStruct{
	
	//user ID, encoded as INTEGER
	public Integer 	userID;
	//a list of device 
	public QAsnNEIDList  neIdList;
	
	public QAsnGetByDevIdReq() {

		userID = null;
		neIdList = null;
		
	}
		
    /**
     * Fields that are null in arg stay null; the Integer is shared as it cannot change, and the
     * list is rebuilt through QAsnNEIDList's copy constructor.
     */
    public QAsnGetByDevIdReq(QAsnGetByDevIdReq arg) {

		if(arg.userID != null ) userID = arg.userID;
		if(arg.neIdList != null ) neIdList = new QAsnNEIDList(arg.neIdList);
		
	}


    /** Descend through this SEQUENCE.
     */
	public void serialize(Encoder encoder) throws FStruException {

		int seq_nr = encoder.serializeSequence();

		if( userID != null ) {
			encoder.setNextImplicit(Encoder.buildTag(2, 0));
			// The Integer goes to BigInteger through its decimal string, e.g. 42 becomes "42",
			// then BigInteger 42.
			encoder.serializeInteger(new BigInteger(userID.toString()));
		}
		
		//a list of device 
		if( neIdList != null ) {
			encoder.setNextImplicit(Encoder.buildTag(2,1));
			neIdList.serialize(encoder);
		}
		
		encoder.finishedBy(seq_nr);

	}
	
    /** Descend through this SEQUENCE.
     */
	public void deserialize(Decoder decoder) throws FStruException {

		int seq_nr = decoder.deserializeSequence();

		if( !decoder.isNextOptional(Decoder.buildTag(2, 0)) ) {
			// userID defaults to 0 and keeps it if the decoder returns null; otherwise intValue
			// keeps only the low 32 bits, so a decoded value above Integer.MAX_VALUE wraps around.
			userID = new Integer(0);
			decoder.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = decoder.deserializeInteger();
			if (null != bi)
				userID = bi.intValue();
		}
		
		//a list of device 
		if( !decoder.isNextOptional(Decoder.buildTag(2, 1)) ) {
			neIdList = new QAsnNEIDList();
			decoder.setNextImplicit(Decoder.buildTag(2,1));
			neIdList.deserialize(decoder);
		}
		
		decoder.finishedBy(seq_nr);

	}

	/**
	 * The userID line always ends with a comma, even when neIdList is absent.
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
		
		//a list of device 
		if( neIdList != null ) {
			for(int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("neIdList = ");
			neIdList.print(os, indent + 2);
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
