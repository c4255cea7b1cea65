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
 * QAsnQueryVCMasterDetailReq::=SEQUENCE{ 
     lstMaster	QAsnNEIDList,	--List of queried masters
 	iUserID		Integer,		--user ID
 	bestEffort 	INTEGER,
    ...
}
 *
 */
public class QAsnQueryVCMasterDetailReq implements FStruct {

		// default constructor
		public QAsnQueryVCMasterDetailReq() {
		}
		
		// copy constructor
		public QAsnQueryVCMasterDetailReq(QAsnQueryVCMasterDetailReq arg) {
							// The list is rebuilt from arg's list, while the two ints are copied
							// by value.
							lstMaster=new QAsnNEIDList(arg.lstMaster);
							iUserID=arg.iUserID;
							bestEffort=arg.bestEffort;
					}

		// members
		public QAsnNEIDList lstMaster = new QAsnNEIDList();	// QAsnNEIDList
		/**
		 * Stays -1 when the decoder returns null for this field.
		 */
		public int iUserID = -1;	// Integer
		public int bestEffort = -1;	// INTEGER

		/** Serializes the object into the encoder */
		public void serialize(Encoder enc) throws FStruException {
			// Here the list comes first, then user ID, then bestEffort. This order differs from
			// the other requests and must match deserialize.
			int seq_nr = enc.serializeSequence();
					lstMaster.serialize(enc);
					enc.serializeInteger(BigInteger.valueOf(iUserID));
					enc.serializeInteger(BigInteger.valueOf(bestEffort));
			enc.finishedBy(seq_nr);
		}
	
		/** Deserializes the object from the decoder */
		public void deserialize(Decoder dec) throws FStruException {
			int seq_nr = dec.deserializeSequence();
					lstMaster.deserialize(dec);
				
					BigInteger bi0 = dec.deserializeInteger();
					// The first integer after the list is the user ID. Swapping the two reads
					// would exchange the values.
					if (null != bi0) iUserID= bi0.intValue();
					
					BigInteger bi1 = dec.deserializeInteger();
					// Assigned only when the decoded value is non-null, otherwise it keeps -1.
					// Values wider than 32 bits are truncated.
					if (null != bi1) bestEffort= bi1.intValue();
					
			// Must use the sequence number returned by deserializeSequence.
			dec.finishedBy(seq_nr);
		}
	
		/** Prints this object to the specified print stream with
		 *  indentation for multiline values.
		 */
		public void print(PrintStream os, int indent) {
			os.println("{ -- SEQUENCE --");
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("lstMaster"); 
		os.print(" = "); 
		lstMaster.print(os, indent + 2);
		os.println(',');
	
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("iUserID"); 
		os.print(" = "); 
		os.print(iUserID);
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
			return baos.toString();
		}
	

}
