/*
 * Holds one L2 service result entry, made of three BigInteger values and an AsnSingleReturn, and
 * converts it to and from the fstru encoded form as a SEQUENCE. serialize and deserialize visit
 * the fields in the same fixed order: serviceID, serviceIndex, activateState, then result. The two
 * methods must change together. print renders the fields in that same order as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 名称：AsnEthPtnL2ServiceResult<br>
 * <p>描述：L2业务处理结果</p>
 * <br>
 * 
 *
 */
@Deprecated
public class AsnEthPtnL2ServiceResult implements FStruct
{
	/**
	 * <p>描述：业务ID</p>
	 * <br>
	 * 
	 */
	public BigInteger serviceID;


	/**
	 * <p>描述：业务索引</p>
	 * <br>
	 * 
	 */
	public BigInteger serviceIndex;


	/**
	 * <p>描述：激活状态</p>
	 * <br>
	 * 
	 */
	public BigInteger activateState;


	/**
	 * <p>描述：result</p>
	 * <br>
	 * 
	 */
	public AsnSingleReturn result = new AsnSingleReturn();


	/**
	 * <p>描述：Constructor</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnL2ServiceResult()
	{
	}


	/**
	 * <p>描述：Copy constructor</p>
	 * <br>
	 * 
	 * @param arg 参数
	 */
	public AsnEthPtnL2ServiceResult(AsnEthPtnL2ServiceResult arg)
	{
		// The BigInteger values are shared with arg, which is harmless because BigInteger is
		// immutable; result gets its own AsnSingleReturn built from arg.result.
		serviceID = arg.serviceID;
		serviceIndex = arg.serviceIndex;
		activateState = arg.activateState;
		result = new AsnSingleReturn(arg.result);
	}


	/** {@inheritDoc} */
	public void serialize(Encoder enc) throws FStruException
	{
		// The number returned by serializeSequence marks this sequence and is handed back to
		// finishedBy once every field has been written.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(serviceID);
		enc.serializeInteger(serviceIndex);
		enc.serializeInteger(activateState);
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}


	/** {@inheritDoc} */
	public void deserialize(Decoder dec) throws FStruException
	{
		// Fields are read back in exactly the order serialize wrote them, so reordering either
		// side breaks decoding.
		int seq_nr = dec.deserializeSequence();

		serviceID = dec.deserializeInteger();
		serviceIndex = dec.deserializeInteger();
		activateState = dec.deserializeInteger();
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	/** {@inheritDoc} */
	public void print(PrintStream os, int indent)
	{
		int ii;

		// Every BigInteger field must be non-null, since toString is called on each. With indent 0
		// and serviceID 7, the output starts "{ -- SEQUENCE --" and then "  serviceID = 7,"
		// indented by two spaces. The closing brace gets no newline, so the caller can add a comma
		// or line break.
		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("serviceID = ");
		os.print(serviceID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("serviceIndex = ");
		os.print(serviceIndex.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("activateState = ");
		os.print(activateState.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}


	/** {@inheritDoc} */
	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
