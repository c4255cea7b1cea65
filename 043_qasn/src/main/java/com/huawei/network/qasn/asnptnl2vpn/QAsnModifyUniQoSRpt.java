/*
 * Carries a report of an optional taskFlag byte string, neID, serviceID and a UNI QoS list,
 * encoded as one SEQUENCE in that order. serialize writes taskFlag only when non-null, under an
 * implicit tag, then the two integers and the list. deserialize mirrors that order, reading
 * taskFlag only when isNextOptional returns false for that tag. The list here is a
 * QAsnL2UniQosList, not the QAsnL2SvcUniQosList of the request. print and toString render the same
 * fields as indented text.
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

public class QAsnModifyUniQoSRpt implements FStruct {
  public byte[] taskFlag = null; // OPTIONAL

  /**
   * neID and serviceID stay -1 unless they are set or decoded, and a null integer from the decoder
   * leaves them unchanged.
   */
  public int neID = -1;

  public int serviceID = -1;

  public QAsnL2UniQosList uniQoSList = new QAsnL2UniQosList();

  public QAsnModifyUniQoSRpt() {}

  public QAsnModifyUniQoSRpt(final QAsnModifyUniQoSRpt arg) {
    if (arg.taskFlag != null) {
      taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
    }
    neID = arg.neID;
    serviceID = arg.serviceID;
    uniQoSList = new QAsnL2UniQosList(arg.uniQoSList);
  }

  public void serialize(final Encoder enc) throws FStruException
  {
    final int seq_nr = enc.serializeSequence();

    if (taskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(taskFlag);
    }

    // neID must precede serviceID to match the read order in deserialize. Both are plain INTEGERs,
    // so only their position tells them apart.
    enc.serializeInteger(BigInteger.valueOf(neID));

    enc.serializeInteger(BigInteger.valueOf(serviceID));

    uniQoSList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException
  {
    final int seq_nr = dec.deserializeSequence();

    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      taskFlag = dec.deserializeOctetString();
    }

    {
      final BigInteger z = dec.deserializeInteger();
      if (null != z) { neID = z.intValue(); }
    }
    {
      final BigInteger z = dec.deserializeInteger();
      if (null != z) { serviceID = z.intValue(); }
    }

    uniQoSList.deserialize(dec);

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
    os.print("neID = ");
    os.print(neID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
    os.print("serviceID = ");
    os.print(serviceID);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ++ii) { os.print(' '); }
    os.print("uniQoSList = ");
    // The nested list is handed indent+2. The newline after it puts this sequence's closing brace
    // on its own line.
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
