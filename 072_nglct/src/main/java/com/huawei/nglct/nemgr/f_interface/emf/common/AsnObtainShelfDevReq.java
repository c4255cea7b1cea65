/*
 * Request that pairs a user number with an optional list of integer shelf device identifiers,
 * encoded as an ASN.1-style SEQUENCE through the fstru Encoder and Decoder. A null list means
 * absent. serialize and deserialize mark the list with the same implicit tag built from (2, 0), so
 * any change to that tag must be made on both sides.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnObtainShelfDevReq implements FStruct
{
  public int iUserID;
  /**
   * Null until set or decoded; a null list is left out of both the encoding and the printout.
   */
  public AsnObtainShelfDevReqSeqOf oShelfDevIDLst = null;


  public AsnObtainShelfDevReq()
  {
  }


  /**
   * The list copy constructor counts a null argument as size zero. So when arg has no list, this
   * copy gets an empty, non-null list, which serialize will then write.
   */
  public AsnObtainShelfDevReq(AsnObtainShelfDevReq arg)
  {
    iUserID = arg.iUserID;
    oShelfDevIDLst = new AsnObtainShelfDevReqSeqOf(arg.oShelfDevIDLst);
  }


  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(iUserID);
    if (oShelfDevIDLst != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      oShelfDevIDLst.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }


  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    iUserID = dec.deserializeIntegerAsInt();
    // When isNextOptional returns false for the tag, a fresh list is created and decoded under
    // that implicit tag. When it returns true, oShelfDevIDLst keeps whatever value it already had.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      oShelfDevIDLst = new AsnObtainShelfDevReqSeqOf();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      oShelfDevIDLst.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }


  public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnObtainShelfDevReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }
    os.print("iUserID = ");
    os.print(iUserID);
    os.println(',');
    if (oShelfDevIDLst != null) {
      for (int ii2 = 0; ii2 < indent + 2; ii2++)
      {
        os.print(' ');
      }
      os.print("oShelfDevIDLst = ");
      oShelfDevIDLst.print(os, indent + 2);
    }
    os.println();
    for (int i = 0; i < indent; i++)
    {
      os.print(' ');
    }
    os.print('}');
  }


  public void print(PrintStream os)
  {
    print(os, 0);
  }
}
