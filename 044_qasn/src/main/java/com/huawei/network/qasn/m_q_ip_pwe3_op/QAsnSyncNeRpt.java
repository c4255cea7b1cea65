/*
 * Carries a report made of an optional byte flag followed by a required NE ID list, encoded and
 * decoded as one sequence. The flag goes under implicit tag (2,0) and is written only when it is
 * non-null. The decoder must therefore check that tag at the start of the sequence before it reads
 * the list. The copy constructor gives the copy its own flag bytes and a new list built from the
 * source's list.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSyncNeRpt implements FStruct{
	public byte [] poTaskFlag;
	public QAsnNEIDList neIDList = new QAsnNEIDList();

/**
 * neIDList is already built by its initializer; only the flag starts absent.
 */
public QAsnSyncNeRpt(){
	poTaskFlag = null;
}

public QAsnSyncNeRpt( QAsnSyncNeRpt arg){
	if ( arg.poTaskFlag != null){
		poTaskFlag =  new byte [arg.poTaskFlag.length];
		System.arraycopy (arg.poTaskFlag,0, poTaskFlag,0, arg.poTaskFlag.length);
	}
	neIDList = new QAsnNEIDList( arg.neIDList);
}

public void serialize(Encoder enc) throws FStruException{
	int seq_nr = enc.serializeSequence();
	// The optional flag comes before the list here, so serialize and deserialize must both handle
	// it first to keep the element order in step.
	if ( poTaskFlag != null){
		enc.setNextImplicit( Encoder.buildTag(2,0));
		enc.serializeOctetString(poTaskFlag);
	}
	neIDList.serialize(enc);
	enc.finishedBy( seq_nr );
}

public void deserialize(Decoder dec) throws FStruException{
	int seq_nr = dec.deserializeSequence();
	// If the flag tag is missing, poTaskFlag keeps its current value and decoding moves straight
	// to neIDList.
	if ( !dec.isNextOptional(Decoder.buildTag(2,0))){
		dec.setNextImplicit( Decoder.buildTag(2,0));
		poTaskFlag = dec.deserializeOctetString();
	}
	neIDList.deserialize(dec);
	dec.finishedBy( seq_nr );
}


	/**
	 * The flag line prints only when poTaskFlag is non-null; neIDList always prints, followed by a
	 * bare newline.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		if ( poTaskFlag != null){
			for(ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poTaskFlag = ");
			os.print(net.quarania.util.FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}
		for(ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("neIDList = ");
		neIDList.print(os, indent+2); 
		os.println();
		for(ii=0;ii<indent;ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream baos = 
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
