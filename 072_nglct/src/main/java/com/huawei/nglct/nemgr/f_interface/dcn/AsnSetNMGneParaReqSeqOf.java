/*
 * A Vector of AsnNMGnePara entries that encodes as a SEQUENCE OF, with each element serializing
 * itself in list order. Every element must be an AsnNMGnePara, or the casts in serialize and print
 * throw ClassCastException.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * "SEQUENCE OF"  definitions
 * 
 */
@Deprecated
public class AsnSetNMGneParaReqSeqOf extends Vector
                    implements FStruct
{

   public AsnSetNMGneParaReqSeqOf(){}
   /**
    * Adds the same element objects that source holds. The cast copies nothing, so both lists share
    * their AsnNMGnePara entries.
    */
   public AsnSetNMGneParaReqSeqOf(AsnSetNMGneParaReqSeqOf source)
   {
     Enumeration e = source.elements();
     while (e.hasMoreElements())
     {
       this.addElement(
           (AsnNMGnePara)((AsnNMGnePara)e.nextElement()));
     }
   }


   public void serialize(Encoder enc ) throws FStruException
   {
     int seq_of_nr = enc.serializeSequenceOf();
     Enumeration e = elements();
     while (e.hasMoreElements())
     {
         ((AsnNMGnePara)e.nextElement()).serialize(enc);
     }
     enc.finishedBy(seq_of_nr);
   }


   public void deserialize(Decoder dec) throws FStruException
   {
     int seq_of_nr = dec.deserializeSequenceOf();
     // Here the result of finishedBy is the loop test: elements are read until it reports the
     // sequence done. Decoded elements are appended after any already in the list.
     while (! dec.finishedBy(seq_of_nr))
     {
         AsnNMGnePara tmp = new AsnNMGnePara();
         tmp.deserialize(dec);
         addElement(tmp);
     }
   }


   public void print(PrintStream os, int indent)
   {
       // nonePrinted puts a comma line before every element except the first. An empty list prints
       // just the header line and the indented closing brace.
       boolean nonePrinted = true;
       os.println("{ -- SEQUENCE OF --");

       Enumeration e = elements();
       while (e.hasMoreElements())
       {
         if (! nonePrinted) os.println(',');
         nonePrinted = false;
         for(int ii=0; ii < indent + 2; ii++) os.print(' ');
         ((AsnNMGnePara)e.nextElement()).print(os, indent + 2);
         if (! e.hasMoreElements())
           os.println();
       }
       for(int ii=0; ii < indent; ii++) os.print(' ');
       os.print('}');
     }


     public void print(PrintStream os)
   {
       print(os, 0);
   }


} // end class AsnSetNMGneParaReqSeqOf
