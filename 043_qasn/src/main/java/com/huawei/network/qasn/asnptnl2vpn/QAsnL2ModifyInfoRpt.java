/*
 * Encodes and decodes a sequence made of an optional octet string taskFlag followed by a nested
 * serviceList, and prints it as indented text. serialize and deserialize walk the same field order
 * inside one sequence, which is closed with the number that opened it.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL2ModifyInfoRpt
  implements FStruct
{
    /**
     * Null marks taskFlag as absent, so it is left out of the encoding and the printout.
     */
    public byte[] taskFlag = null;
    public QAsnL2ModifyInfoList serviceList = new QAsnL2ModifyInfoList();

  public QAsnL2ModifyInfoRpt()
  {
  }

  /**
   * taskFlag is copied into a new array, so the copy can change its bytes without touching arg;
   * serviceList goes through its own copy constructor.
   */
  public QAsnL2ModifyInfoRpt(QAsnL2ModifyInfoRpt arg)
  {
    if (arg.taskFlag != null)
    {
      this.taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
    }
    this.serviceList = new QAsnL2ModifyInfoList(arg.serviceList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if (this.taskFlag != null)
    {
      // This implicit tag must match the tag that deserialize checks, or the optional field is
      // misread.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.taskFlag);
    }
    this.serviceList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // When isNextOptional returns true for tag (2, 0), taskFlag stays as it was, null on a fresh
    // object, and decoding moves straight to serviceList.
    if (!(dec.isNextOptional(Decoder.buildTag(2, 0))))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.taskFlag = dec.deserializeOctetString();
    }
    this.serviceList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;
    os.println("{ -- SEQUENCE --");
    if (this.taskFlag != null)
    {
      for (ii = 0; ii < indent + 2; ++ii)
        os.print(' ');

      os.print("taskFlag = ");
      os.print(FStruFormat.convertToString(this.taskFlag));
      os.println(',');
    }
    for (ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("serviceList = ");
    this.serviceList.print(os, indent + 2);
    os.println();
    for (ii = 0; ii < indent; ++ii)
      os.print(' ');

    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
