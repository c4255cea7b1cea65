package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents an ASN.1 SEQUENCE construct.
 * Corresponding ASN.1 source:
 * QAsnQueryNodeIDByLsrIDReq::=SEQUENCE{
 * iUserID  INTEGER,  --user ID
	  lstLsrID  QAsnStrList,  --the list of LsrIDs to be queried
	  bestEffort  INTEGER,
	  ...
}
 *
 */
public class QAsnQueryNodeIDByLsrIDReq implements FStruct {

		// default constructor
		public QAsnQueryNodeIDByLsrIDReq() {
		}
		
		// copy constructor
		public QAsnQueryNodeIDByLsrIDReq(QAsnQueryNodeIDByLsrIDReq arg) {
							// Copies the int fields by value and builds a new list from the source
							// list, so changing the copy's list never alters arg's list. A null
							// arg throws NullPointerException here.
							iUserID=arg.iUserID;
							lstLsrID=new QAsnStrList(arg.lstLsrID);
							bestEffort=arg.bestEffort;
					}

		// members
		public int iUserID = -1;	// Integer
		/**
		 * Starts as an empty list, never null, so serialize and print can call it without a null
		 * check.
		 */
		public QAsnStrList lstLsrID = new QAsnStrList();	// QAsnStrList
		/**
		 * Stays -1 when the decoder returns no integer, since deserialize assigns only on a
		 * non-null value.
		 */
		public int bestEffort = -1;	// Integer

		/** Serializes the object into the encoder */
		public void serialize(Encoder enc) throws FStruException {
			// Fields are written in declaration order with no tags, so serialize and deserialize
			// must keep the same order.
			int seq_nr = enc.serializeSequence();
					enc.serializeInteger(BigInteger.valueOf(iUserID));
					lstLsrID.serialize(enc);
					enc.serializeInteger(BigInteger.valueOf(bestEffort));
			enc.finishedBy(seq_nr);
		}
	
		/** Deserializes the object from the decoder */
		public void deserialize(Decoder dec) throws FStruException {
			int seq_nr = dec.deserializeSequence();
					BigInteger bi0 = dec.deserializeInteger();
					// Keeps the previous value (default -1) when the decoder yields null. intValue
					// keeps only the low 32 bits, so a value above Integer.MAX_VALUE wraps around.
					if (null != bi0) iUserID= bi0.intValue();
					
					lstLsrID.deserialize(dec);
				
					BigInteger bi1 = dec.deserializeInteger();
					if (null != bi1) bestEffort= bi1.intValue();
					
			dec.finishedBy(seq_nr);
		}
	
		/** Prints this object to the specified print stream with
		 *  indentation for multiline values.
		 */
		public void print(PrintStream os, int indent) {
			os.println("{ -- SEQUENCE --");
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("iUserID"); 
		os.print(" = "); 
		os.print(iUserID);
		os.println(',');
	
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("lstLsrID"); 
		os.print(" = "); 
		lstLsrID.print(os, indent + 2);
		os.println(',');
	
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("bestEffort"); 
		os.print(" = "); 
		os.print(bestEffort);
		os.println();
	
    			for (int ii = 0; ii < indent; ++ii) { os.print(' '); }
			os.print('}');
		}
	
		/** Prints this object to the specified print stream.
		 */
		public void print(PrintStream os) {
			print(os, 0);
		}
	
		/** Returns a string representation of this object. */
		public String toString() {
			java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
			java.io.PrintStream ps = new java.io.PrintStream(baos);
			print(ps);
			ps.close();
			// Decodes with the platform default charset.
			return baos.toString();
		}
	

}
