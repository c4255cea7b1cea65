/*
 * Carries a report made of an optional byte flag poTaskFlag, marked with the implicit tag built
 * from (2, 0), and a mandatory QAsnSrvFwrdTblList. serialize and deserialize wrap the two fields
 * in one sequence, visit them in the same order, and close the sequence with finishedBy on the
 * sequence number. print and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnSrvFwrdTblList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateSrvLinkRpt implements FStruct{

	public byte[] poTaskFlag = null;
	public QAsnSrvFwrdTblList srvFwrdTblList = new QAsnSrvFwrdTblList();

	public QAsnCreateSrvLinkRpt() {}
	
	/**
	 * Gives the copy its own flag array, and builds the list through QAsnSrvFwrdTblList's copy
	 * constructor.
	 */
	public QAsnCreateSrvLinkRpt(QAsnCreateSrvLinkRpt arg) {
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		srvFwrdTblList = new QAsnSrvFwrdTblList(arg.srvFwrdTblList);
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// is optional
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		srvFwrdTblList.serialize(enc);	// Mandatory
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// If isNextOptional reports the tag, the flag is skipped and poTaskFlag stays as it was
		// (null on a new object).
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		// Fills the existing list object in place rather than creating a new one.
		srvFwrdTblList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (poTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}
		// With indent 0, the field lines start at two spaces and the nested list prints with
		// indent 2; the closing brace goes back to indent 0.
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("srvFwrdTblList = ");
		srvFwrdTblList.print(os, indent + 2);
		os.println();
		for(int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	@Override
	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The stream is closed before reading baos so that everything printed has been flushed
        // into it.
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return(baos.toString());
    }
}
