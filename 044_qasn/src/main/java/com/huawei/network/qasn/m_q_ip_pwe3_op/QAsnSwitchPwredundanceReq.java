/*
 * Carries a request with a user ID, an optional byte flag, a required service key list and an
 * action code, encoded and decoded through an Encoder/Decoder as one sequence. The byte flag is
 * the only optional field; it goes under implicit tag (2,0), and its presence is tested with
 * isNextOptional on read. Field order must match between serialize and deserialize: user ID, flag,
 * key list, then action. print and toString render the fields as indented text, always including
 * both ints and the list.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSwitchPwredundanceReq implements FStruct{
	public int  userID;
	public byte [] poTaskFlag;
	public QAsnUniResIDList serviceKeyList = new QAsnUniResIDList();
	public int  action;

/**
 * Encoding a request built this way, without setting the ints, sends -1 for both userID and
 * action.
 */
public QAsnSwitchPwredundanceReq(){
	userID = -1;
	poTaskFlag = null;
	action = -1;
}

/**
 * The flag bytes are copied into a new array, so the copy and arg never share that buffer.
 */
public QAsnSwitchPwredundanceReq( QAsnSwitchPwredundanceReq arg){
	userID = arg.userID;
	if ( arg.poTaskFlag != null){
		poTaskFlag =  new byte [arg.poTaskFlag.length];
		System.arraycopy (arg.poTaskFlag,0, poTaskFlag,0, arg.poTaskFlag.length);
	}
	serviceKeyList = new QAsnUniResIDList( arg.serviceKeyList);
	action = arg.action;
}

public void serialize(Encoder enc) throws FStruException{
	int seq_nr = enc.serializeSequence();
	// The two int fields are written without a tag or a null check because they cannot be absent.
	enc.serializeInteger(java.math.BigInteger.valueOf(userID));
	if ( poTaskFlag != null){
		enc.setNextImplicit( Encoder.buildTag(2,0));
		enc.serializeOctetString(poTaskFlag);
	}
	serviceKeyList.serialize(enc);
	enc.serializeInteger(java.math.BigInteger.valueOf(action));
	enc.finishedBy( seq_nr );
}

public void deserialize(Decoder dec) throws FStruException{
	int seq_nr = dec.deserializeSequence();
	// A null result leaves userID unchanged; otherwise intValue truncates to 32 bits, so 2^31
	// decodes as -2^31.
	java.math.BigInteger bi = dec.deserializeInteger(); 
	if ( null!=bi)
	{ 
	userID = bi.intValue();
	}
	if ( !dec.isNextOptional(Decoder.buildTag(2,0))){
		dec.setNextImplicit( Decoder.buildTag(2,0));
		poTaskFlag = dec.deserializeOctetString();
	}
	// The list is decoded into the existing serviceKeyList object, which the field initializer has
	// already created.
	serviceKeyList.deserialize(dec);
	// action is read the same way as userID, and a null result keeps the current action value.
	java.math.BigInteger bi1 = dec.deserializeInteger(); 
	if ( null!=bi1)
	{ 
	action = bi1.intValue();
	}
	dec.finishedBy( seq_nr );
}


	/**
	 * The optional flag line is skipped when the flag is null, while userID, the key list and
	 * action always print.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for(ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		if ( poTaskFlag != null){
			for(ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print("poTaskFlag = ");
			os.print(net.quarania.util.FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}
		for(ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("serviceKeyList = ");
		serviceKeyList.print(os, indent+2); 
		os.println(',');
		for(ii=0;ii<indent+2;ii++)
			os.print(' ');
		os.print("action = ");
		os.print(action);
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
