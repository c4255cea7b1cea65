/*
 * Builds a query request from a user ID that defaults to 0 and an optional list of
 * AsnDefaultSnmpParaKey entries. Encoding leaves the ID out when it equals the default, unless the
 * encoder asks for defaults, and leaves the list out when it is null. Decoding mirrors this by
 * checking the next tag before reading each field.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnMapIfQueryDftParaReq implements FStruct
{
  

  /**
   * Starts at the default 0, so a new instance keeps the expected value when decoding finds the
   * field absent.
   */
  public BigInteger iLoginiUserID = BigInteger.valueOf(0L);


  /**
   * null means the optional list is absent: serialize skips it and print leaves out its line.
   */
  public AsnMapIfQueryDftParaReqSeqOf lstSnmpPara = null;


  public AsnMapIfQueryDftParaReq() {
  }

  public AsnMapIfQueryDftParaReq(
    AsnMapIfQueryDftParaReq arg)
  {
    this.iLoginiUserID = arg.iLoginiUserID;
    // The list is copied only when present, so null stays null; the copy shares the key elements
    // with arg.
    if (arg.lstSnmpPara != null)
      this.lstSnmpPara = new AsnMapIfQueryDftParaReqSeqOf(arg.lstSnmpPara);
  }

  // implementation of FStruct interface

  public void serialize(Encoder enc)
  throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    // the default value 0 is only written when the encoder asks for defaults
    if (enc.serializeDefault() ||
      !this.iLoginiUserID.equals(BigInteger.valueOf(0L))) {
      // With an ID of 0 and an encoder that does not ask for defaults, nothing is written; with an
      // ID of 42 the integer is written either way.
      enc.serializeInteger(iLoginiUserID);
    }

    if (this.lstSnmpPara != null)
      this.lstSnmpPara.serialize(enc);


    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
  throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    // universal class 0, tag 2 (INTEGER)
    if (!dec.isNextDefault(Decoder.buildTag(0, 2))) {
      // When the decoder reports the default, the field keeps its current value, which is 0 on a
      // fresh instance.
      this.iLoginiUserID = dec.deserializeInteger();
    }

    // universal class 0, tag 16 (SEQUENCE)
    if (!dec.isNextOptional(Decoder.buildTag(0, 16))) {
      // A new list is created only when the element is present; otherwise the field stays as it
      // was, null on a fresh instance.
      this.lstSnmpPara = new AsnMapIfQueryDftParaReqSeqOf();
      this.lstSnmpPara.deserialize(dec);
    }


    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    // printing component \"iLoginiUserID\"
    for (int ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print("iLoginiUserID = ");
    os.print(iLoginiUserID.toString());



    os.println(',');

    // printing component \"lstSnmpPara\"
    if (this.lstSnmpPara != null) {
      for (int ii = 0; ii < indent+2; ii++)
        os.print(' ');
      os.print("lstSnmpPara = ");
      lstSnmpPara.print(os, indent+2);

      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return (baos.toString());
  }
}
