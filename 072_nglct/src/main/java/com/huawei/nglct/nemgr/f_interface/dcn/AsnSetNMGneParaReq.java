/*
 * Pairs a userId with a list of NE parameter entries and converts the pair to and from an encoded
 * SEQUENCE and to text. The list work is delegated to AsnSetNMGneParaReqSeqOf. Through
 * AsnMultiNEUtil, the list is handed to callers as a Vector.
 */
package com.huawei.nglct.nemgr.f_interface.dcn;

import java.io.PrintStream;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Definition of GNEParaReq.
 * 
 */
@Deprecated
public class AsnSetNMGneParaReq  implements FStruct , AsnMultiNEUtil
{
     // Define all fields as public
     public java.math.BigInteger userId;
     public AsnSetNMGneParaReqSeqOf gneParaList = new AsnSetNMGneParaReqSeqOf();

   public AsnSetNMGneParaReq(){}
   /**
    * The copy gets its own list object, but that list's copy constructor adds the same
    * AsnNMGnePara elements, so the entries are shared with source.
    */
   public AsnSetNMGneParaReq(AsnSetNMGneParaReq source)
   {
     this.userId = source.userId;
     
     this.gneParaList = new AsnSetNMGneParaReqSeqOf(source.gneParaList);
   }


   public void serialize(Encoder enc ) throws FStruException
   {
     int seq_nr = enc.serializeSequence();
      enc.serializeInteger(userId);
      this.gneParaList.serialize(enc);
    enc.finishedBy(seq_nr);
   }


  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
     userId = dec.deserializeInteger();
     this.gneParaList.deserialize(dec);
   dec.finishedBy(seq_nr);
  }

   /**
    * userId must be non-null, since toString is called on it.
    */
   public void print(PrintStream os, int indent)
    {
       os.println("{ -- SEQUENCE --");

       for(int ii=0; ii < indent + 2; ii++) os.print(' ');
       os.print("userId = ");
       os.print(userId.toString());
       os.println(',');

       for(int ii=0; ii < indent + 2; ii++) os.print(' ');
       os.print("gneParaList = ");
       this.gneParaList.print(os, indent + 2);
       os.println();

       for(int ii=0; ii < indent; ii++) os.print(' ');
       os.print('}');
    }


    public void print(PrintStream os)
    {
        print(os, 0);
    }


    /**
     * Returns the live list, not a copy, so a caller that adds or removes entries changes this
     * request.
     */
    @Override
    public Vector getObjList()
    {
        return this.gneParaList;
    }
} // end class AsnSetNMGneParaReq
