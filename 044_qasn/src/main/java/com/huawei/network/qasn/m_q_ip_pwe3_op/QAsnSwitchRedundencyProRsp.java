/*
 * Carries a response made of a required error-info result and an optional PWE3 service list,
 * encoded and decoded as one sequence. The service list is the only optional part. It is written
 * under implicit tag (2,0) when it is non-null, and on decode it is created and filled only when
 * the decoder reports that tag. The copy constructor builds a new result from the source's result,
 * and builds a new list only when the source has one.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ServiceList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSwitchRedundencyProRsp implements FStruct{
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
	public QAsnPwe3ServiceList pwe3ServiceList;

/**
 * result is already built by its initializer; only the list starts absent, so a fresh response
 * encodes just the result.
 */
public QAsnSwitchRedundencyProRsp(){
	pwe3ServiceList = null;
}

public QAsnSwitchRedundencyProRsp( QAsnSwitchRedundencyProRsp arg){
	result = new QAsnErrInfoReturn( arg.result);
	if ( arg.pwe3ServiceList != null){
		pwe3ServiceList = new QAsnPwe3ServiceList( arg.pwe3ServiceList);
	}
}

public void serialize(Encoder enc) throws FStruException{
	int seq_nr = enc.serializeSequence();
	// result always comes first, ahead of the optional list, and deserialize reads it in that same
	// position.
	result.serialize(enc);
	if ( pwe3ServiceList != null){
		enc.setNextImplicit( Encoder.buildTag(2,0));
		pwe3ServiceList.serialize(enc);
	}
	enc.finishedBy( seq_nr );
}

public void deserialize(Decoder dec) throws FStruException{
	int seq_nr = dec.deserializeSequence();
	result.deserialize(dec);
	// A new list object is made only when the tag is present, so pwe3ServiceList otherwise keeps
	// its prior value, which is null on a fresh response.
	if ( !dec.isNextOptional(Decoder.buildTag(2,0))){
		pwe3ServiceList = new QAsnPwe3ServiceList();
		dec.setNextImplicit( Decoder.buildTag(2,0));
		pwe3ServiceList.deserialize(dec);
	}
	dec.finishedBy( seq_nr );
}


	/**
	 * The list line is printed only when pwe3ServiceList is non-null, and the result line always
	 * prints.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent+2); 
		os.println(',');
		if ( pwe3ServiceList != null){
			for(ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("pwe3ServiceList = ");
			pwe3ServiceList.print(os, indent+2); 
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
