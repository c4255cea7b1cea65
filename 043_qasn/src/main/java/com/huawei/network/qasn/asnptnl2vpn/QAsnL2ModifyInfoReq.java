/*
 * Encodes and decodes a sequence of an optional octet string taskFlag, an integer userID and a
 * nested serviceList through the FStruct Encoder and Decoder, and renders it as indented text.
 * serialize and deserialize visit the fields in the same order: taskFlag, userID, serviceList.
 * Each method opens a sequence and passes the number it gets back to finishedBy to close it.
 * print(os, indent) builds the text, and toString captures that text into a string.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL2ModifyInfoReq
  implements FStruct
{
    /**
     * Null means absent: serialize omits it, and print and the copy constructor skip it.
     */
    public byte[] taskFlag = null;
    public int userID = -1;
    public QAsnL2ModifyInfoList serviceList = new QAsnL2ModifyInfoList();

  public QAsnL2ModifyInfoReq()
  {
  }

  public QAsnL2ModifyInfoReq(QAsnL2ModifyInfoReq arg)
  {
    if (arg.taskFlag != null)
    {
      this.taskFlag = new byte[arg.taskFlag.length];
      // The bytes go into a fresh array, so changing the copy's taskFlag leaves arg untouched.
      System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
    }
    this.userID = arg.userID;
    this.serviceList = new QAsnL2ModifyInfoList(arg.serviceList);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    if (this.taskFlag != null)
    {
      // Implicit tag (2, 0) replaces the octet string's own tag; deserialize checks the same tag,
      // so the two must change together.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(this.taskFlag);
    }
    enc.serializeInteger(BigInteger.valueOf(this.userID));
    this.serviceList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // taskFlag is read only when isNextOptional returns false for tag (2, 0); otherwise it keeps
    // its prior value, which is null on a fresh object.
    if (!(dec.isNextOptional(Decoder.buildTag(2, 0))))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      this.taskFlag = dec.deserializeOctetString();
    }
    BigInteger bi = dec.deserializeInteger();
    // With no integer decoded, userID keeps its prior value, -1 on a fresh object; intValue keeps
    // only the low 32 bits of a wider value.
    if (null != bi)
      this.userID = bi.intValue();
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

    os.print("userID = ");
    os.print(this.userID);
    os.println(',');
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
