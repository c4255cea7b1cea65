package com.huawei.network.qasn.m_q_ip_common_op;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class represents an ASN.1 SEQUENCE construct.
 * Corresponding ASN.1 source:
 * QAsnQueryVnfInfoReq::=SEQUENCE{ 
     	instantceId	OCTET STRING,
 
    ...
}
 *
 */
public class QAsnQueryVnfInfoReq implements FStruct {

		// default constructor
		public QAsnQueryVnfInfoReq() {
		}
		
		// copy constructor
		public QAsnQueryVnfInfoReq(QAsnQueryVnfInfoReq arg) {
							// Clones without a null check, so copying an instance whose
							// instantceId is null throws NullPointerException.
							instantceId=(byte[]) arg.instantceId.clone(); 
					}

		// members
		public byte[] instantceId;	// OCTET STRING

		/** Serializes the object into the encoder */
		public void serialize(Encoder enc) throws FStruException {
			int seq_nr = enc.serializeSequence();
					// This required field has no null guard, so it has to be set before
					// serializing.
					enc.serializeOctetString(instantceId);
					
			enc.finishedBy(seq_nr);
		}
	
		/** Deserializes the object from the decoder */
		public void deserialize(Decoder dec) throws FStruException {
			int seq_nr = dec.deserializeSequence();
					// Replaces the field with the decoder's array. This is the only member, so the
					// sequence closes right after it.
					instantceId = dec.deserializeOctetString();
				
			dec.finishedBy(seq_nr);
		}
	
		/** Prints this object to the specified print stream with
		 *  indentation for multiline values.
		 */
		public void print(PrintStream os, int indent) {
			os.println("{ -- SEQUENCE --");
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("instantceId"); 
		os.print(" = "); 
		// FStruFormat is used because os.print on a byte[] would print the array reference rather
		// than its contents.
		os.print(FStruFormat.convertToString(this.instantceId));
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
