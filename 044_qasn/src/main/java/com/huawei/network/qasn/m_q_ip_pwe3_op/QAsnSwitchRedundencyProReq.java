/*
 * Carries a request with a required SAP key list, an int operation type and an optional user ID,
 * encoded and decoded as one sequence through an Encoder/Decoder. The optional iUserID comes last
 * and uses implicit tag (2,0). serialize writes it only when it is non-null, and deserialize reads
 * it only when isNextOptional returns false for that tag. The copy constructor builds a new key
 * list from the source's list and shares the immutable Integer.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3SapKeyList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSwitchRedundencyProReq implements FStruct{
	public QAsnPwe3SapKeyList sapKeyLst = new QAsnPwe3SapKeyList();
	public int  operType;
	public java.lang.Integer iUserID;   

/**
 * operType gets -1 as its default, and iUserID starts absent, so an untouched request encodes just
 * the key list and -1.
 */
public QAsnSwitchRedundencyProReq(){
	operType = -1;
	iUserID = null;   
}

public QAsnSwitchRedundencyProReq( QAsnSwitchRedundencyProReq arg){
	sapKeyLst = new QAsnPwe3SapKeyList( arg.sapKeyLst);
	operType = arg.operType;
	if ( arg.iUserID != null){
		iUserID = arg.iUserID;   
	}
}

public void serialize(Encoder enc) throws FStruException{
	int seq_nr = enc.serializeSequence();
	sapKeyLst.serialize(enc);
	// operType has no absent state and is always written, directly after the key list.
	enc.serializeInteger(java.math.BigInteger.valueOf(operType));
	if ( iUserID != null){
		enc.setNextImplicit( Encoder.buildTag(2,0));
		enc.serializeInteger(java.math.BigInteger.valueOf( iUserID.intValue()));
	}
	enc.finishedBy( seq_nr );
}

public void deserialize(Decoder dec) throws FStruException{
	int seq_nr = dec.deserializeSequence();
	sapKeyLst.deserialize(dec);
	java.math.BigInteger bi = dec.deserializeInteger(); 
	if ( null!=bi)
	{ 
	operType = bi.intValue();
	}
	// iUserID is preset to 0, so a null result from deserializeInteger still leaves it present
	// with the value 0.
	if ( !dec.isNextOptional(Decoder.buildTag(2,0))){
		iUserID = new java.lang.Integer(0);
		dec.setNextImplicit( Decoder.buildTag(2,0));
			java.math.BigInteger bi1 = dec.deserializeInteger(); 
		if ( null!=bi1)
		{ 
		// A value above the int range keeps only its low 32 bits here; for example, 2^32+7 becomes
		// 7.
		iUserID = bi1.intValue();
		}
	}
	dec.finishedBy( seq_nr );
}


	/**
	 * The sapKeyLst and operType lines always print, and the iUserID line prints only when the
	 * field is non-null.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("sapKeyLst = ");
		sapKeyLst.print(os, indent+2); 
		os.println(',');
		for(ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("operType = ");
		os.print(operType);
		os.println(',');
		if ( iUserID != null){
			for(ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("iUserID = ");
			os.print(iUserID.toString());
			os.println();
		}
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
