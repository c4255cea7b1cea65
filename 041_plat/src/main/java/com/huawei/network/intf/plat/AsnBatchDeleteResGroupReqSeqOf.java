/*
 * Encodes and decodes a list of BigInteger values as an ASN/BER SEQUENCE OF INTEGER. serialize
 * writes each value with serializeInteger between opening the sequence and closing it with the
 * returned number. deserialize reads integers with deserializeInteger until the Decoder reports
 * that number finished. print lists the decimal values, one per indented line between braces.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The ASN/BER class for SEQUENCE OF <i>AsnBatchDeleteResGroupReqSeqOf</i>.
 **/

@SuppressWarnings({"rawtypes", "unchecked"})
public class AsnBatchDeleteResGroupReqSeqOf extends Vector implements FStruct {
    /** (Default) Constructor. <p> **/
   	public AsnBatchDeleteResGroupReqSeqOf () { }

   	/** Copy constructor. <p> **/
   	public AsnBatchDeleteResGroupReqSeqOf (AsnBatchDeleteResGroupReqSeqOf arg) {
     		// Copies references; BigInteger is immutable, so neither list can change a value the
     		// other sees.
     		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
         		addElement((BigInteger)e.nextElement());
     		}
   	}

   	/**
    * Implements ASN/BER serialisation.
    **/
   public void serialize (Encoder enc)
     		throws FStruException
   {
     		// SEQUENCE OF ...
     		int seq_of_nr = enc.serializeSequenceOf();

     		for (Enumeration e = elements(); e.hasMoreElements();) {
         		enc.serializeInteger(
			(BigInteger)e.nextElement());
     		}
     		enc.finishedBy(seq_of_nr);
   	}

   	/**
    * Implements ASN/BER deserialisation.
    **/
   public void deserialize (Decoder dec)
     		throws FStruException
   {
     		// SEQUENCE OF ...
     		int seq_of_nr = dec.deserializeSequenceOf();

     		while (!dec.finishedBy(seq_of_nr)) {
         		// Each decoded INTEGER is appended as it is read, so the list keeps the encoded
         		// order.
         		BigInteger tmp = dec.deserializeInteger();
         		addElement(tmp);
     		}
   	}

   	/**
    * Prints a representation to the stream.
    **/
   	public void print (PrintStream os, int indent)
   	{
     		boolean none_printed = true;

     		os.println("{ -- SEQUENCE OF --");
     		for (Enumeration e = elements(); e.hasMoreElements();) {
         		if (none_printed==false) os.println(',');
         		none_printed = false;
         		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
         		// Printed in decimal by BigInteger.toString; for example, a list of 5 and 12 at
         		// indent 0 prints the lines '  5,' and '  12' between the header and the closing
         		// brace.
         		os.print(((BigInteger)e.nextElement()).toString());
         		if (!e.hasMoreElements()) os.println();
     		}
     		for (int ii = 0; ii < indent; ii++) os.print(' ');
     		os.print('}');
   	}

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
