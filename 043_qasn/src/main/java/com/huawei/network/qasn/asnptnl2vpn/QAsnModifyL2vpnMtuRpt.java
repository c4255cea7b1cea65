/*
 * Carries a report holding an optional taskFlag byte string and a list of MTU records, encoded in
 * that order as one SEQUENCE through the FStruct Encoder and Decoder. The layout matches the MTU
 * request without userID. taskFlag is encoded under an implicit tag only when non-null. Decoding
 * reads it only when isNextOptional returns false for that tag. print lists taskFlag only when it
 * is set, then the nested list.
 */
package com.huawei.network.qasn.asnptnl2vpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnModifyL2vpnMtuRpt implements FStruct {
  public byte[] taskFlag = null; // OPTIONAL

  public QAsnL2vpnMtuAttrList modifyMtuList = new QAsnL2vpnMtuAttrList();

  public QAsnModifyL2vpnMtuRpt() {}

  public QAsnModifyL2vpnMtuRpt(final QAsnModifyL2vpnMtuRpt arg) {
    if (arg.taskFlag != null) {
      taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, taskFlag, 0, arg.taskFlag.length);
    }
    // This builds a new list holding the same record objects as the list in arg.
    modifyMtuList = new QAsnL2vpnMtuAttrList(arg.modifyMtuList);
  }

  public void serialize(final Encoder enc) throws FStruException
  {
    final int seq_nr = enc.serializeSequence();

    if (taskFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(taskFlag);
    }

    modifyMtuList.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException
  {
    final int seq_nr = dec.deserializeSequence();

    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      taskFlag = dec.deserializeOctetString();
    }

    // The list appends to whatever it already holds, so decoding twice into one object doubles its
    // records.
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
    os.print("modifyMtuList = ");
    // The list prints at indent+2, so its lines sit two spaces deeper than this sequence's own
    // field lines.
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
