package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The ASN/BER class for SEQUENCE <i>AsnBatchGetResGroupReq</i>.
 **/

public class AsnBatchGetResGroupReq implements FStruct {

   	/** MUST BER Implicit Element. <p>**/
   	public BigInteger	iUserID;

   	/** MUST BER Implicit Element. Default: Not _ Part _ Of. <p>**/
   	public BigInteger	iGID	= BigInteger.valueOf(0);

   	/** MUST BER Implicit Element. Default: Not _ Part _ Of. <p>**/
   	public BigInteger	iRecursiveFlag	= BigInteger.valueOf(0);

   	/** MUST BER Implicit Element. Default: Not _ Part _ Of. <p>**/
   	public BigInteger	iGetMemFlag	= BigInteger.valueOf(0);

   	/** (Default) Constructor. <p> **/
   	public AsnBatchGetResGroupReq () { }

   	/** Copy constructor. <p> **/
   	public AsnBatchGetResGroupReq (AsnBatchGetResGroupReq arg) {
     		// Copies references; all four fields are immutable BigIntegers.
     		iUserID = arg.iUserID;
     		iGID = arg.iGID;
     		iRecursiveFlag = arg.iRecursiveFlag;
     		iGetMemFlag = arg.iGetMemFlag;
   	}

   	/** Implements ASN/BER serialisation. <p> **/
   	public void serialize (Encoder enc)
     		throws FStruException
   	{
   		// SEQUENCE
     		int seq_nr = enc.serializeSequence();

     		/* MUST BER IMPLICIT */
     		enc.serializeInteger(iUserID);

     		/* iGID */
     		if ((enc.serializeDefault()) ||
         	   (!(iGID.equals(BigInteger.valueOf(0))))) {

     			/* MUST BER IMPLICIT */
     			enc.setNextImplicit(Encoder.buildTag(
			      2, 0));
         		enc.serializeInteger(iGID);
     		}

     		/* iRecursiveFlag */
     		if ((enc.serializeDefault()) ||
         	   (!(iRecursiveFlag.equals(BigInteger.valueOf(0))))) {

     			/* MUST BER IMPLICIT */
     			enc.setNextImplicit(Encoder.buildTag(
			  2, 1));
         		enc.serializeInteger(iRecursiveFlag);
     		}

     		/* iGetMemFlag */
     		if ((enc.serializeDefault()) ||
         	   (!(iGetMemFlag.equals(BigInteger.valueOf(0))))) {

     			/* MUST BER IMPLICIT */
     			enc.setNextImplicit(Encoder.buildTag(
     				2, 2));
         		enc.serializeInteger(iGetMemFlag);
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

     		/* iGID */
     		if (!dec.isNextDefault(Decoder.buildTag(
				  2, 0))) {

     			/* MUST BER IMPLICIT */
     			dec.setNextImplicit(Decoder.buildTag(
			          2, 0));
         		iGID = dec.deserializeInteger();
     		}

     		/* iRecursiveFlag */
     		if (!dec.isNextDefault(Decoder.buildTag(
			2, 1))) {

     			/* MUST BER IMPLICIT */
     			dec.setNextImplicit(Decoder.buildTag(
     				2, 1));
         		iRecursiveFlag = dec.deserializeInteger();
     		}

     		/* iGetMemFlag */
     		if (!dec.isNextDefault(Decoder.buildTag(
			  2, 2))) {

     			/* MUST BER IMPLICIT */
     			dec.setNextImplicit(Decoder.buildTag(
			          2, 2));
         		iGetMemFlag = dec.deserializeInteger();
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

     		/* iGID */
     		// If this would be an optional element, then
     		// 'if (iGID==null)' there should be skipped.
     		// this applies to all optional elements!!
     		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
     		os.print("iGID = ");
     		/* MUST BER IMPLICIT */
     		os.print(iGID.toString());
     		os.println(',');

     		/* iRecursiveFlag */
     		// If this would be an optional element, then
     		// 'if (iRecursiveFlag==null)' there should be skipped.
     		// this applies to all optional elements!!
     		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
     		os.print("iRecursiveFlag = ");
     		/* MUST BER IMPLICIT */
     		os.print(iRecursiveFlag.toString());
     		os.println(',');

     		/* iGetMemFlag */
     		// If this would be an optional element, then
     		// 'if (iGetMemFlag==null)' there should be skipped.
     		// this applies to all optional elements!!
     		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
     		os.print("iGetMemFlag = ");
     		/* MUST BER IMPLICIT */
     		os.print(iGetMemFlag.toString());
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
