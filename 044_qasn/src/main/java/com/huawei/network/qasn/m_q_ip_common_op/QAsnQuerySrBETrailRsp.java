package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnSrBeTrailList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents an ASN.1 SEQUENCE construct.
 * Corresponding ASN.1 source:
 * QAsnQuerySrBETrailRsp::=SEQUENCE{
     srBeTraillst			QAsnSrBeTrailList, -- SR BE trail list
     oResult  			QAsnErrInfoReturn OPTIONAL, 	-- operation result
	 ...
	 }
 *
 */
public class QAsnQuerySrBETrailRsp implements FStruct {

		// default constructor
		public QAsnQuerySrBETrailRsp() {
		}
		
		// copy constructor
		public QAsnQuerySrBETrailRsp(QAsnQuerySrBETrailRsp arg) {
							srBeTraillst=new QAsnSrBeTrailList(arg.srBeTraillst);
							// Deep-copies oResult when present and keeps null when absent.
							oResult=arg.oResult!=null?new QAsnErrInfoReturn(arg.oResult):null; 
					}

		// members
		public QAsnSrBeTrailList srBeTraillst = new QAsnSrBeTrailList();	//  QAsnSrBeTrailList
		/**
		 * Null means no result was sent.
		 */
		public QAsnErrInfoReturn oResult = null;	// QAsnErrInfoReturn OPTIONAL

		/** Serializes the object into the encoder */
		public void serialize(Encoder enc) throws FStruException {
			int seq_nr = enc.serializeSequence();
					srBeTraillst.serialize(enc);
					if (null != oResult) {
						// Tag (2, 0) is set just before the nested serialize so that it applies to
						// this field's outer encoding, and it must match deserialize.
						enc.setNextImplicit(Encoder.buildTag(2, 0));
						oResult.serialize(enc);
					}
					
			enc.finishedBy(seq_nr);
		}
	
		/** Deserializes the object from the decoder */
		public void deserialize(Decoder dec) throws FStruException {
			int seq_nr = dec.deserializeSequence();
					srBeTraillst.deserialize(dec);
				
					// The tag must be checked before the object is built, so that an absent field
					// leaves oResult null instead of holding an empty object.
					if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
						oResult = new QAsnErrInfoReturn();
						// The same implicit tag must be set again on the decoder before the nested
						// deserialize reads it.
						dec.setNextImplicit(Decoder.buildTag(2, 0));
						oResult.deserialize(dec);
					}
				
			dec.finishedBy(seq_nr);
		}
	
		/** Prints this object to the specified print stream with
		 *  indentation for multiline values.
		 */
		public void print(PrintStream os, int indent) {
			os.println("{ -- SEQUENCE --");
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("srBeTraillst"); 
		os.print(" = "); 
		srBeTraillst.print(os, indent + 2);
		// A comma is printed even when oResult is absent.
		os.println(',');
	
    		if (null != oResult) {
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("oResult"); 
		os.print(" = "); 
		oResult.print(os, indent + 2);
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
