package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class represents an ASN.1 SEQUENCE construct.
 * Corresponding ASN.1 source:
 * QAsnQueryVnfInfoRsp::=SEQUENCE{
     errCode  		QAsnErrInfoReturn,		--error code of the operation
     	devType		OCTET STRING,			--device type 
     	devIp		OCTET STRING,			--device ip
     ...
}
 *
 */
public class QAsnQueryVnfInfoRsp implements FStruct {

		// default constructor
		public QAsnQueryVnfInfoRsp() {
		}
		
		// copy constructor
		public QAsnQueryVnfInfoRsp(QAsnQueryVnfInfoRsp arg) {
							// The byte arrays are cloned with no null check, so copying an
							// instance with devType or devIp unset throws NullPointerException.
							errCode=new QAsnErrInfoReturn(arg.errCode);
							devType=(byte[]) arg.devType.clone(); 
							devIp=(byte[]) arg.devIp.clone(); 
					}

		// members
		public QAsnErrInfoReturn errCode = new QAsnErrInfoReturn();	// QAsnErrInfoReturn
		/**
		 * Both octet fields default to null, while errCode starts as a new object.
		 */
		public byte[] devType;	// OCTET STRING
		public byte[] devIp;	// OCTET STRING

		/** Serializes the object into the encoder */
		public void serialize(Encoder enc) throws FStruException {
			int seq_nr = enc.serializeSequence();
					// errCode is encoded first, then devType and devIp, all without tags. Their
					// order alone tells the two octet strings apart.
					errCode.serialize(enc);
					enc.serializeOctetString(devType);
					enc.serializeOctetString(devIp);
					
			enc.finishedBy(seq_nr);
		}
	
		/** Deserializes the object from the decoder */
		public void deserialize(Decoder dec) throws FStruException {
			int seq_nr = dec.deserializeSequence();
					// errCode is decoded into the existing object instead of a new one.
					errCode.deserialize(dec);
					devType = dec.deserializeOctetString();
				
					// devIp must be read second, because nothing else distinguishes it from
					// devType.
					devIp = dec.deserializeOctetString();
				
			dec.finishedBy(seq_nr);
		}
	
		/** Prints this object to the specified print stream with
		 *  indentation for multiline values.
		 */
		public void print(PrintStream os, int indent) {
			os.println("{ -- SEQUENCE --");
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("errCode"); 
		os.print(" = "); 
		errCode.print(os, indent + 2);
		os.println(',');
	
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("devType"); 
		os.print(" = "); 
		os.print(FStruFormat.convertToString(this.devType));
		os.println(',');
	
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("devIp"); 
		os.print(" = "); 
		os.print(FStruFormat.convertToString(this.devIp));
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
