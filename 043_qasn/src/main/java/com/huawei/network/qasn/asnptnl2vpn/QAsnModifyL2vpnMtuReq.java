/*
 * Carries a request made of an optional taskFlag byte string, a userID and a list of MTU records,
 * encoded as one SEQUENCE in that order. taskFlag is written only when it is non-null, under an
 * implicit tag. It is read back only when isNextOptional returns false for that same tag. The list
 * encodes itself nested inside this sequence, and print and toString give the same fields as
 * indented text.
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

public class QAsnModifyL2vpnMtuReq implements FStruct {
  /**
   * null means absent: the field is then neither encoded nor printed.
   */
  public byte[] taskFlag = null; // OPTIONAL

  public int userID = -1;

  public QAsnL2vpnMtuAttrList modifyMtuList = new QAsnL2vpnMtuAttrList();

  public QAsnModifyL2vpnMtuReq() {}

  /**
   * taskFlag gets its own array, and the list is rebuilt, though its records stay shared with arg.
   */
  public QAsnModifyL2vpnMtuReq(final QAsnModifyL2vpnMtuReq arg) {
    if (arg.taskFlag != null) {
      taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
    }
    userID = arg.userID;
    modifyMtuList = new QAsnL2vpnMtuAttrList(arg.modifyMtuList);
  }

  public void serialize(final Encoder enc) throws FStruException
  {
    final int seq_nr = enc.serializeSequence();

    if (taskFlag != null) {
      // deserialize checks and sets the tag built from the same arguments, so both places must
      // change together.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(taskFlag);
    }

    enc.serializeInteger(BigInteger.valueOf(userID));

    modifyMtuList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException
  {
    final int seq_nr = dec.deserializeSequence();

    // When the field is absent, taskFlag is left as it was, so a reused object keeps an earlier
    // value.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      taskFlag = dec.deserializeOctetString();
    }

    {
      final BigInteger z = dec.deserializeInteger();
      if (null != z) { userID = z.intValue(); }
    }

    modifyMtuList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os,final int indent)
  {
    os.println("{ -- SEQUENCE --");

    if (taskFlag != null) {
      for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
      os.print("taskFlag = ");
      os.print(FStruFormat.convertToString(taskFlag));
      os.println(',');
    }

    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
    os.print("modifyMtuList = ");
    modifyMtuList.print(os,indent+2);
    os.println();

    for (int ii = 0; ii < indent; ++ii) { os.print(' '); }
    os.print('}');
  }

  public void print(final PrintStream os) { print(os,0); }

  public String toString() {
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    final PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
