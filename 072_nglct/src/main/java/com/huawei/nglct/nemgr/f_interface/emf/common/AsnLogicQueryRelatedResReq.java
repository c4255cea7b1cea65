/*
 * Carries a request made of a list of AsnResID entries, a required maintype integer and an
 * optional subtype integer, and encodes, decodes and prints it through the fstru interfaces. The
 * list is its own SEQUENCE OF type, which writes and reads itself as the first element of this
 * sequence. subtype uses -1 for absent: serialize omits it, deserialize leaves it unchanged when
 * the decoder reports it absent, and print leaves out its name and value.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnLogicQueryRelatedResReq implements FStruct
{
  /**
   * Created up front so that deserialize can decode into it in place.
   */
  public AsnLogicQueryRelatedResReqSeqOf aResID = new AsnLogicQueryRelatedResReqSeqOf();

  public int maintype;

  // -1 marks the optional field as absent
  public int subtype = -1;

  public AsnLogicQueryRelatedResReq()
  {
  }

  /**
   * The list goes through its own copy constructor, which builds a new vector; the two integers
   * are copied by value.
   */
  public AsnLogicQueryRelatedResReq(AsnLogicQueryRelatedResReq copyfrom)
  {
    aResID = new AsnLogicQueryRelatedResReqSeqOf(copyfrom.aResID);
    maintype = copyfrom.maintype;
    subtype = copyfrom.subtype;
  }

  @Override public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    aResID.serialize(enc);
    enc.serializeInteger(maintype);

    // Example: subtype 3 is written after maintype, while subtype -1 writes nothing, so -1 itself
    // cannot be transmitted.
    if (subtype != -1)
    {
      enc.serializeInteger(subtype);
    }

    enc.finishedBy(seq_nr);
  }

  @Override public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    aResID.deserialize(dec);
    maintype = dec.deserializeIntegerAsInt();

    // Only subtype can follow maintype, so this check against the tag built from (0, 2) decides
    // whether it is read.
    if (!dec.isNextOptional(Decoder.buildTag(0, 2)))
    {
      subtype = dec.deserializeIntegerAsInt();
    }

    dec.finishedBy(seq_nr);
  }

  @Override public void print(PrintStream os)
  {
    print(os, 0);
  }

  @Override public void print(PrintStream os, int indent)
  {
    os.println("-- asn file name: AsnLogicQueryRelatedResReq --");
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("aResID = ");

    aResID.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
    {
      os.print(' ');
    }

    os.print("maintype = ");

    os.print(maintype);
    os.println(',');

    if (!(subtype == -1))
    {
      for (int ii = 0; ii < indent + 2; ii++)
      {
        os.print(' ');
      }

      os.print("subtype = ");

      os.print(subtype);
    }

    os.println();

    for (int ii = 0; ii < indent; ii++)
    {
      os.print(' ');
    }

    os.print('}');
  }
}

/*
Instance		 class-name	 variable-name	optional-getuniv
aResID			 AsnLogicQueryRelatedResReqSeqOf		 aResID			 No
maintype		 int		 maintype		 No
subtype			 int		 subtype		 Yes

*/
