/*
 * Carries a change report for ERPS instances: an integer user ID, an optional byte string and an
 * ERPS info list, encoded and decoded as one sequence. The encode and decode paths read and write
 * the fields in one fixed order, and poTaskFlag appears on the wire only when it is non-null.
 * print renders the fields as text, indenting nested values two spaces further.
 */
package com.huawei.nglct.nemgr.q_interface.erps;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 功能描述:Asn的ERPS来自NE实例属性改变上报信息 
 */

@Deprecated
public class QAsnChgERPSInsRpt implements FStruct {
	/*[[[begin userID]]]*/
	public int userID;
	/*[[[end]]]*/
	
	/*[[[begin poTaskFlag]]]*/
	public byte[] poTaskFlag = null;
	/*[[[end]]]*/
	
	/*[[[begin erpsInfoList]]]*/
	public QAsnERPSInfoList erpsInfoList = new QAsnERPSInfoList();
	/*[[[end]]]*/
	
	public QAsnChgERPSInsRpt() {
		super();
	}
	
	
	public QAsnChgERPSInsRpt(QAsnChgERPSInsRpt arg) {
		super();
		
		userID = arg.userID;
		// A null source array leaves poTaskFlag null; otherwise a fresh array of the same length
		// receives every byte.
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		erpsInfoList = new QAsnERPSInfoList(arg.erpsInfoList);			
		
	}	

	public void serialize(Encoder enc) throws FStruException{
		// The sequence number returned here is the handle finishedBy needs to close this sequence.
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(userID);		
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}	
		erpsInfoList.serialize(enc);
		
		enc.finishedBy(seq_nr);	
	}
	
	public void deserialize(Decoder dec) throws FStruException{
		int seq_nr = dec.deserializeSequence();
		
		userID = dec.deserializeIntegerAsInt();
		// This tag check must use the same buildTag(2, 0) as serialize, or an encoded poTaskFlag
		// would not be read back.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		erpsInfoList.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent) {
		// For indent 0, userID 7 and no poTaskFlag the output reads "{ -- SEQUENCE --", "  userID
		// = 7,", ",", then "  erpsInfoList = " followed by the list printed at indent 2, a newline
		// and "}".
		os.println("{ -- " + "SEQUENCE" + " --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("userID" + " = ");
		{
		os.print(userID);
		}
		os.println(',');
		if (poTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poTaskFlag" + " = ");
			// If FormatedOutputStream throws IOException, a placeholder text is printed in place
			// of the bytes.
			try {
				new FormatedOutputStream(os).write(poTaskFlag);
			} catch (IOException ex) {
                os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("erpsInfoList" + " = ");
		erpsInfoList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
    }

    public void print(PrintStream os) {
		print(os, 0);
    }
}
