/*
 * Carries a request of userID, an optional taskFlag byte string and a UNI QoS list, encoded as one
 * SEQUENCE in that order. Unlike the MTU request, userID comes before taskFlag here, and
 * serialize, deserialize and print all keep that order. taskFlag is written under an implicit tag
 * only when non-null. It is read only when isNextOptional returns false for the same tag. The list
 * type encodes and decodes itself within this sequence.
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

public class QAsnModifyUniQoSReq implements FStruct {
  public int userID = -1;

  public byte[] taskFlag = null; // OPTIONAL

  /**
   * The list starts as an instance rather than null, so serialize and print call it without a null
   * check.
   */
  public QAsnL2SvcUniQosList uniQoSList = new QAsnL2SvcUniQosList();

  public QAsnModifyUniQoSReq() {}

  public QAsnModifyUniQoSReq(final QAsnModifyUniQoSReq arg) {
    userID = arg.userID;
    if (arg.taskFlag != null) {
      taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
    }
    // The list is copied through the QAsnL2SvcUniQosList copy constructor, while the byte array
    // above is copied element by element.
    uniQoSList = new QAsnL2SvcUniQosList(arg.uniQoSList);
  }

  public void serialize(final Encoder enc) throws FStruException
  {
    final int seq_nr = enc.serializeSequence();

    enc.serializeInteger(BigInteger.valueOf(userID));

    if (taskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(taskFlag);
    }

    uniQoSList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException
  {
    final int seq_nr = dec.deserializeSequence();

    {
      final BigInteger z = dec.deserializeInteger();
      // A null integer keeps userID at -1 on a fresh object, and larger values are cut to their
      // low 32 bits by intValue.
      if (null != z) { userID = z.intValue(); }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      taskFlag = dec.deserializeOctetString();
    }

    uniQoSList.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(final PrintStream os,final int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
    os.print("userID = ");
    os.print(userID);
    os.println(',');

    if (taskFlag != null) {
      for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
      os.print("taskFlag = ");
      os.print(FStruFormat.convertToString(taskFlag));
      os.println(',');
    }

    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
    os.print("uniQoSList = ");
    uniQoSList.print(os,indent+2);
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
