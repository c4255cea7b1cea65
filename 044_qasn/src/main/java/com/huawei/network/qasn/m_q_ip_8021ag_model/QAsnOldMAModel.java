package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This Class will Provide the services required for using the Structured
 * variable QAsnOldMAModel.
 */
public class QAsnOldMAModel implements FStruct {
	/**
	 * Instance of the class QAsnOldMABase.
	 */
	public QAsnOldMABase oBase ;

	/**
	 * Instance of the class QAsnOldMEPModelList.
	 */
	public QAsnOldMEPModelList polstMEPInfo ;

	/**
	 * Instance of the class QAsnOldRMEPModelList.
	 */
	public QAsnOldRMEPModelList polstRMEPInfo ;

	/** 
	 * Constructor
	 */
	public QAsnOldMAModel() {
		oBase = new QAsnOldMABase();
		polstMEPInfo = null;
		polstRMEPInfo = null;
	}

	/**
	 * Copy Constructor.
	 * @param arg
	 */
	public QAsnOldMAModel (QAsnOldMAModel arg) {
		// oBase is always copied and so must not be null in arg; the two optional lists are copied
		// only when present and stay null otherwise.
		oBase = new QAsnOldMABase(arg.oBase);
		if (arg.polstMEPInfo != null)
		{
			polstMEPInfo = new QAsnOldMEPModelList(arg.polstMEPInfo);
		}
		if (arg.polstRMEPInfo != null)
		{
			polstRMEPInfo = new QAsnOldRMEPModelList(arg.polstRMEPInfo);
		}
	}
	/**
	 * Serialize function for the structured variable QAsnOldMAModel.
	 * This function is used to BER encode the value of the structured variable.
	 * @throws FStruException
	 */
	public void serialize (Encoder enc) throws FStruException {
		int seq_nr;
		// Fields are written in a fixed order: oBase first, then the [2,0] MEP list, then the
		// [2,1] RMEP list; deserialize reads them back in the same order, so the two methods must
		// change together.
		seq_nr = enc.serializeSequence();
		oBase.serialize(enc);
		if(polstMEPInfo!= null)
		{
			// The implicit tag must be set immediately before the nested serialize call, because
			// it applies to the next element written; the tag numbers here must match the ones
			// checked in deserialize.
			enc.setNextImplicit(Encoder.buildTag(2,0));
			polstMEPInfo.serialize(enc);
		}
		if(polstRMEPInfo!= null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,1));
			polstRMEPInfo.serialize(enc);
		}
		enc.finishedBy(seq_nr);	
	}

	/**
	 * Deserialize function for the structured variable QAsnOldMAModel.
	 * This function is used to BER decode the value of the structured variable.
	 * @throws FStruException
	 */
	public void deserialize (Decoder dec) throws FStruException {
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		oBase.deserialize(dec);
		// The optional list tagged [2,0] is only created when the decoder finds that tag next;
		// otherwise the field stays null, as the no-argument constructor leaves it.
		if(!dec.isNextOptional(Decoder.buildTag(2,0)))
		{
			polstMEPInfo = new QAsnOldMEPModelList();
			dec.setNextImplicit(Decoder.buildTag(2,0));
			polstMEPInfo.deserialize(dec);
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,1)))
		{
			polstRMEPInfo = new QAsnOldRMEPModelList();
			dec.setNextImplicit(Decoder.buildTag(2,1));
			polstRMEPInfo.deserialize(dec);
		}
		dec.finishedBy(seq_nr);	
	}

	/**
	 * Print function for the structured variable QAsnOldMAModel.
	 * This function is used to print the values of a structured variable with specified indentation.
	 */
	public void print (PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("oBase = ");
		oBase.print(os, indent + 2);
		os.println(',');
		// Absent optional lists are skipped, so the last printed line may end with a comma when
		// polstRMEPInfo is null.
		if( polstMEPInfo!= null)
		{
		for (int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("polstMEPInfo = ");
		polstMEPInfo.print(os, indent + 2);
		os.println(',');
		}
		if( polstRMEPInfo!= null)
		{
		for (int ii = 0; ii < indent + 2; ii++) 
			os.print(' ');
		os.print("polstRMEPInfo = ");
		polstRMEPInfo.print(os, indent + 2);
		os.println();
		}
		for (int ii = 0; ii < indent; ii++) 
			os.print(' ');
		os.print('}');
	}

	/**
	 * Print function for the structured variable QAsnOldMAModel.
	 * This function is used to print the value of a structured variable.
	 */
	public void print (PrintStream os) {
		print(os, 0);
	}

	/**
	 * ToString function for the structured variable QAsnOldMAModel.
	 * This function is used to obtain the value of a structured variable in string format.
	 */
	public String toString () {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
