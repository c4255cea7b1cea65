package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnPortAndVlanDataList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class represents an ASN.1 SEQUENCE construct.
 * Corresponding ASN.1 source:
 * QAsnQueryUniByPortAndVlanReq::=SEQUENCE{
	  iUserID  INTEGER,  --user ID
	  lstPortAndVlan  QAsnPortAndVlanDataList,  --the list of port,vlan to be queried
	  poBestEffort  Integer  OPTIONAL,
	  poTaskFlag  OCTET STRING OPTIONAL,
	 ...
}
 *
 */
public class QAsnQueryUniByPortAndVlanReq implements FStruct {

		// default constructor
		public QAsnQueryUniByPortAndVlanReq() {
		}
		
		// copy constructor
		public QAsnQueryUniByPortAndVlanReq(QAsnQueryUniByPortAndVlanReq arg) {
							iUserID=arg.iUserID;
							lstPortAndVlan=new QAsnPortAndVlanDataList(arg.lstPortAndVlan);
							// Each optional field is copied only when set. The byte array is
							// cloned, so the copy never shares the source array.
							poBestEffort=arg.poBestEffort!=null?Integer.valueOf(arg.poBestEffort):null; 
							poTaskFlag=arg.poTaskFlag!=null?(byte[]) arg.poTaskFlag.clone():null; 
					}

		// members
		public int iUserID = -1;	// Integer
		public QAsnPortAndVlanDataList lstPortAndVlan = new QAsnPortAndVlanDataList();	// QAsnPortAndVlanDataList
		public Integer poBestEffort = null;	// Integer OPTIONAL
		/**
		 * Null means absent, and the field is encoded only when it is non-null.
		 */
		public byte[] poTaskFlag = null;	// OCTET STRING OPTIONAL

		/** Serializes the object into the encoder */
		public void serialize(Encoder enc) throws FStruException {
			int seq_nr = enc.serializeSequence();
					enc.serializeInteger(BigInteger.valueOf(iUserID));
					lstPortAndVlan.serialize(enc);
					// Optional fields use context tags 0 and 1 in declaration order. Reusing a
					// number would make them impossible to tell apart when decoding.
					if (null != poBestEffort) {
						enc.setNextImplicit(Encoder.buildTag(2, 0));
						enc.serializeInteger(BigInteger.valueOf(poBestEffort));
					}
					
					if (null != poTaskFlag) {
						// Tag (2, 1) identifies the task flag. It must differ from the tag of
						// poBestEffort.
						enc.setNextImplicit(Encoder.buildTag(2, 1));
						enc.serializeOctetString(poTaskFlag);
					}
					
			enc.finishedBy(seq_nr);
		}
	
		/** Deserializes the object from the decoder */
		public void deserialize(Decoder dec) throws FStruException {
			int seq_nr = dec.deserializeSequence();
					BigInteger bi0 = dec.deserializeInteger();
					if (null != bi0) iUserID= bi0.intValue();
					
					lstPortAndVlan.deserialize(dec);
				
					// Each optional field is probed in the same order in which it was written.
					if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
						// Set to 0 first, so the field counts as present even when the decoded
						// integer is null.
						poBestEffort = new Integer(0);
						dec.setNextImplicit(Decoder.buildTag(2, 0));
						BigInteger biTemppoBestEffort = dec.deserializeInteger();
						if (null != biTemppoBestEffort) poBestEffort= biTemppoBestEffort.intValue();
					}
				
					if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
						dec.setNextImplicit(Decoder.buildTag(2, 1));
						// The decoder's array is assigned directly, with no copy.
						poTaskFlag = dec.deserializeOctetString();
					}
				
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
		os.print("lstPortAndVlan"); 
		os.print(" = "); 
		lstPortAndVlan.print(os, indent + 2);
		os.println(',');
	
    		if (null != poBestEffort) {
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("poBestEffort"); 
		os.print(" = "); 
		os.print(this.poBestEffort.toString());
		// Always ends with a comma, even when poTaskFlag is absent.
		os.println(',');
				}
	
    		if (null != poTaskFlag) {
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("poTaskFlag"); 
		os.print(" = "); 
		os.print(FStruFormat.convertToString(this.poTaskFlag));
		os.println();
				}
	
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
