package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents an ASN.1 SEQUENCE construct.
 * Corresponding ASN.1 source:
 * QAsnQueryVCMasterReq ::= SEQUENCE{
	
	 lstNeID 	QAsnNEIDList,			-- List of queried NEs
 	 bestEffort 	INTEGER,
 	 userID 	INTEGER,
	...
}
 *
 */
public class QAsnQueryVCMasterReq implements FStruct {

		// default constructor
		public QAsnQueryVCMasterReq() {
		}
		
		// copy constructor
		public QAsnQueryVCMasterReq(QAsnQueryVCMasterReq arg) {
							// Builds a separate list and copies the two ints by value.
							lstNeID=new QAsnNEIDList(arg.lstNeID);
							bestEffort=arg.bestEffort;
							userID=arg.userID;
					}

		// members
		public QAsnNEIDList lstNeID = new QAsnNEIDList();	// QAsnNEIDList
		/**
		 * Defaults to -1, which is also what remains when decoding yields null.
		 */
		public int bestEffort = -1;	// INTEGER
		public int userID = -1;	// INTEGER

		/** Serializes the object into the encoder */
		public void serialize(Encoder enc) throws FStruException {
			// bestEffort is encoded before userID, and deserialize reads them in that order. Both
			// integers are untagged, so a swap is not detected.
			int seq_nr = enc.serializeSequence();
					lstNeID.serialize(enc);
					enc.serializeInteger(BigInteger.valueOf(bestEffort));
					enc.serializeInteger(BigInteger.valueOf(userID));
			enc.finishedBy(seq_nr);
		}
	
		/** Deserializes the object from the decoder */
		public void deserialize(Decoder dec) throws FStruException {
			int seq_nr = dec.deserializeSequence();
					lstNeID.deserialize(dec);
				
					BigInteger bi0 = dec.deserializeInteger();
					// The first integer after the list goes into bestEffort, not userID.
					if (null != bi0) bestEffort= bi0.intValue();
					
					BigInteger bi1 = dec.deserializeInteger();
					// The second integer goes into userID. intValue drops any bits above 32.
					if (null != bi1) userID= bi1.intValue();
					
			dec.finishedBy(seq_nr);
		}
	
		/** Prints this object to the specified print stream with
		 *  indentation for multiline values.
		 */
		public void print(PrintStream os, int indent) {
			// Fields print in encoding order, and every line but the last ends with a comma.
			os.println("{ -- SEQUENCE --");
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("lstNeID"); 
		os.print(" = "); 
		lstNeID.print(os, indent + 2);
		os.println(',');
	
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("bestEffort"); 
		os.print(" = "); 
		os.print(bestEffort);
		os.println(',');
	
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("userID"); 
		os.print(" = "); 
		os.print(userID);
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
			return baos.toString();
		}
	

}
