package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The ASN/BER class for SEQUENCE <i>AsnBatchDeleteResGroupReq</i>.
 **/

public class AsnBatchDeleteResGroupReq implements FStruct {

   	/** MUST BER Implicit Element. <p>**/
   	public BigInteger iUserID;

   	/** MUST BER Implicit Element. <p>**/
   	public AsnBatchDeleteResGroupReqSeqOf	lstGID	= new AsnBatchDeleteResGroupReqSeqOf();

   	/** MUST BER Implicit Element. Default: Not _ Part _ Of. <p>**/
   	public BigInteger		        iDelMemFlag	= BigInteger.valueOf(0);

   	/** MUST BER Implicit Element. Default: Not _ Part _ Of. <p>**/
   	public BigInteger		        iRecursiveFlag	= BigInteger.valueOf(1);

   	/** (Default) Constructor. <p> **/
   	public AsnBatchDeleteResGroupReq () { }

   	/** Copy constructor. <p> **/
   	public AsnBatchDeleteResGroupReq (AsnBatchDeleteResGroupReq arg) {
     		iUserID = arg.iUserID;
     		// lstGID is rebuilt as a new vector so that changes to the copy's list do not affect
     		// arg; the BigInteger elements inside are shared.
     		lstGID = new AsnBatchDeleteResGroupReqSeqOf(arg.lstGID);
     		iDelMemFlag = arg.iDelMemFlag;
     		iRecursiveFlag = arg.iRecursiveFlag;
   	}

   	/** Implements ASN/BER serialisation. <p> **/
   	public void serialize (Encoder enc)
     		throws FStruException
   	{
   		// SEQUENCE
     		int seq_nr = enc.serializeSequence();

     		/* MUST BER IMPLICIT */
     		enc.serializeInteger(iUserID);
     		// lstGID is encoded after iUserID and before the flags; deserialize must read the
     		// fields in this same order.
     		lstGID.serialize(enc);
     		/* iDelMemFlag */
     		if ((enc.serializeDefault()) ||
         	   (!(iDelMemFlag.equals(BigInteger.valueOf(0))))) {

				/* MUST BER IMPLICIT */
				enc.setNextImplicit(Encoder.buildTag(2, 0));
         		enc.serializeInteger(iDelMemFlag);
     		}

     		/* iRecursiveFlag */
     		if ((enc.serializeDefault()) ||
         	   (!(iRecursiveFlag.equals(BigInteger.valueOf(1))))) {

     			/* MUST BER IMPLICIT */
     			enc.setNextImplicit(Encoder.buildTag(2, 1));
         		enc.serializeInteger(iRecursiveFlag);
     		}
     		enc.finishedBy(seq_nr);
   	}

   	/** Implements ASN/BER deserialisation. <p> **/
   	public void deserialize (Decoder dec)
     		throws FStruException
   	{
   		// SEQUENCE
     		int seq_nr = dec.deserializeSequence();

     		/* MUST BER IMPLICIT */
     		iUserID = dec.deserializeInteger();
     		// Appends to the lstGID vector that already exists, so decoding into a reused object
     		// accumulates group IDs.
     		lstGID.deserialize(dec);

     		/* iDelMemFlag */
     		if (!dec.isNextDefault(Decoder.buildTag(2, 0))) {

     			/* MUST BER IMPLICIT */
     			dec.setNextImplicit(Decoder.buildTag(2, 0));
         		iDelMemFlag = dec.deserializeInteger();
     		}

     		/* iRecursiveFlag */
     		if (!dec.isNextDefault(Decoder.buildTag(2, 1))) {

     			/* MUST BER IMPLICIT */
     			dec.setNextImplicit(Decoder.buildTag(2, 1));
         		iRecursiveFlag = dec.deserializeInteger();
     		}
     		// finish all optional elements
     		dec.finishedBy(seq_nr);
   	}

   	/** Prints a human readable representation to the stream. <p> **/
   	public void print (PrintStream os, int indent)
   	{
   		os.println("{ -- SEQUENCE --");

     		/* iUserID */
     		// If this would be an optional element, then
     		// 'if (iUserID==null)' there should be skipped.
     		// this applies to all optional elements!!
     		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
     		os.print("iUserID = ");
     		/* MUST BER IMPLICIT */
     		os.print(iUserID.toString());
     		os.println(',');
     		/* lstGID */
     		// If this would be an optional element, then
     		// 'if (lstGID==null)' there should be skipped.
     		// this applies to all optional elements!!
     		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
     		os.print("lstGID = ");
     		lstGID.print(os, indent+2);
     		os.println(',');

     		/* iDelMemFlag */
     		// If this would be an optional element, then
     		// 'if (iDelMemFlag==null)' there should be skipped.
     		// this applies to all optional elements!!
     		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
     		os.print("iDelMemFlag = ");
     		/* MUST BER IMPLICIT */
     		os.print(iDelMemFlag.toString());
     		os.println(',');

     		/* iRecursiveFlag */
     		// If this would be an optional element, then
     		// 'if (iRecursiveFlag==null)' there should be skipped.
     		// this applies to all optional elements!!
     		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
     		os.print("iRecursiveFlag = ");
     		/* MUST BER IMPLICIT */
     		os.print(iRecursiveFlag.toString());
     		os.println();
     		for (int ii = 0; ii < indent; ii++) os.print(' ');
     		os.print('}');
   	}

   	/** Prints a human readable representation to the stream. <p> **/
   	public void print (PrintStream os) {
     		print(os,0);
   	}

   	public String toString(){
     		ByteArrayOutputStream baos = new ByteArrayOutputStream();
     		PrintStream ps = new PrintStream(baos);
     		this.print(ps);
     		ps.close();
     		return baos.toString();
   	}
}
