package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The ASN/BER class for SEQUENCE <i>AsnBatchDelMaintanceInfoReq</i>.
 **/

public class AsnBatchDelMaintanceInfoReq implements FStruct {

   	/** MUST BER Implicit Element. <p>**/
   	public BigInteger	oMinReserve1;

   	/** MUST BER Implicit Element. <p>**/
   	public BigInteger	oMaxReserve1;

   	/** (Default) Constructor. <p> **/
   	public AsnBatchDelMaintanceInfoReq () {}

   	/** Copy constructor. <p> **/
   	public AsnBatchDelMaintanceInfoReq (AsnBatchDelMaintanceInfoReq arg) {
     	// Copies references; BigInteger is immutable, so sharing the values is harmless.
     	oMinReserve1 = arg.oMinReserve1;
     	oMaxReserve1 = arg.oMaxReserve1;
   	}

   	/** Implements ASN/BER serialisation. <p> **/
   	public void serialize (Encoder enc)
     		throws FStruException
   	{
   		// SEQUENCE
     		int seq_nr = enc.serializeSequence();

	     	/* oMinReserve1 */
	     	// If this would be an optional element, then
	     	// 'if (oMinReserve1==null)' there should be skipped.
	     	// this applies to all optional elements!!

     		/* MUST BER IMPLICIT */
     		enc.serializeInteger(oMinReserve1);
	     	/* oMaxReserve1 */
	     	// If this would be an optional element, then
     		// 'if (oMaxReserve1==null)' there should be skipped.
     		// this applies to all optional elements!!

     		/* MUST BER IMPLICIT */
     		enc.serializeInteger(oMaxReserve1);
     		// Both integers are written with no null check; a null field is passed straight to
     		// serializeInteger.
     		enc.finishedBy(seq_nr);
   	}

   	/** Implements ASN/BER deserialisation. <p> **/
   	public void deserialize (Decoder dec)
     		throws FStruException
   	{
     		// SEQUENCE
     		int seq_nr = dec.deserializeSequence();

     		/* MUST BER IMPLICIT */
     		oMinReserve1 = dec.deserializeInteger();

     		/* MUST BER IMPLICIT */
     		oMaxReserve1 = dec.deserializeInteger();
     		// finish all optional elements
     		dec.finishedBy(seq_nr);
   	}

   	/** Prints a human readable representation to the stream. <p> **/
  	public void print (PrintStream os, int indent)
   	{
     		// Fields are printed in the same order they are encoded, and each is followed by a
     		// comma except the last.
     		os.println("{ -- SEQUENCE --");

     		/* oMinReserve1 */
     		// If this would be an optional element, then
     		// 'if (oMinReserve1==null)' there should be skipped.
     		// this applies to all optional elements!!
     		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("oMinReserve1 = ");
		/* MUST BER IMPLICIT */
		os.print(oMinReserve1.toString());
		os.println(',');

     		/* oMaxReserve1 */
     		// If this would be an optional element, then
     		// 'if (oMaxReserve1==null)' there should be skipped.
     		// this applies to all optional elements!!
     		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("oMaxReserve1 = ");
		/* MUST BER IMPLICIT */
		os.print(oMaxReserve1.toString());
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
