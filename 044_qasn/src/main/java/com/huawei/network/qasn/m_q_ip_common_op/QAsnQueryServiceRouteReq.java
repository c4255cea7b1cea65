package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnQueryServiceRouteEntryList;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This class represents an ASN.1 SEQUENCE construct.
 * Corresponding ASN.1 source:
 * QAsnQueryServiceRouteReq::=SEQUENCE{
 * iUserID  INTEGER,   --user ID
	  oServiceRouteEntryList  QAsnQueryServiceRouteEntryList,   --list of query information
	  poType INTEGER  OPTIONAL,   --port type
		
	  ...
}
 *
 */
public class QAsnQueryServiceRouteReq implements FStruct {

		// default constructor
		public QAsnQueryServiceRouteReq() {
		}
		
		// copy constructor
		public QAsnQueryServiceRouteReq(QAsnQueryServiceRouteReq arg) {
							// poType is copied only when set, so an absent optional field stays
							// absent in the copy.
							iUserID=arg.iUserID;
							oServiceRouteEntryList=new QAsnQueryServiceRouteEntryList(arg.oServiceRouteEntryList);
							poType=arg.poType!=null?Integer.valueOf(arg.poType):null; 
					}

		// members
		public int iUserID = -1;	// Integer
		public QAsnQueryServiceRouteEntryList oServiceRouteEntryList = new QAsnQueryServiceRouteEntryList();	// QAsnQueryServiceRouteEntryList
		/**
		 * Null means absent. serialize omits the field and print skips the line.
		 */
		public Integer poType = null;	// Integer OPTIONAL

		/** Serializes the object into the encoder */
		public void serialize(Encoder enc) throws FStruException {
			// Field order matches deserialize: user ID, entry list, then the optional tagged
			// integer.
			int seq_nr = enc.serializeSequence();
					enc.serializeInteger(BigInteger.valueOf(iUserID));
					oServiceRouteEntryList.serialize(enc);
					if (null != poType) {
						// The implicit tag (2, 0) marks the optional field so the decoder can tell
						// whether it is present. The decoder checks the same tag, so change both
						// sides together.
						enc.setNextImplicit(Encoder.buildTag(2, 0));
						enc.serializeInteger(BigInteger.valueOf(poType));
					}
					
			enc.finishedBy(seq_nr);
		}
	
		/** Deserializes the object from the decoder */
		public void deserialize(Decoder dec) throws FStruException {
			int seq_nr = dec.deserializeSequence();
					BigInteger bi0 = dec.deserializeInteger();
					if (null != bi0) iUserID= bi0.intValue();
					
					oServiceRouteEntryList.deserialize(dec);
				
					// isNextOptional returning false means the tagged field is present and is
					// read.
					if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
						// Marks the field as present with 0 even if the integer then decodes to
						// null.
						poType = new Integer(0);
						dec.setNextImplicit(Decoder.buildTag(2, 0));
						BigInteger biTemppoType = dec.deserializeInteger();
						if (null != biTemppoType) poType= biTemppoType.intValue();
					}
				
			// Closes the sequence opened at the start of deserialize, using its number.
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
		os.print("oServiceRouteEntryList"); 
		os.print(" = "); 
		oServiceRouteEntryList.print(os, indent + 2);
		// A trailing comma is written even when poType is absent, so the text ends in "," before
		// "}".
		os.println(',');
	
    		if (null != poType) {
    			for (int ii = 0; ii < indent +2; ++ii) { os.print(' '); }
		os.print("poType"); 
		os.print(" = "); 
		os.print(this.poType.toString());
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
