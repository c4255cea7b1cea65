/*
 * Carries a report of virtual-port changes: a required QAsnOTNVirtualPortChgList and an optional
 * taskFlag byte array. serialize writes the list first and then, only when taskFlag is non-null,
 * the bytes as an octet string under an implicit tag. deserialize reads in that same order and
 * sets taskFlag only when the decoder does not report that tag as optional. print nests the list's
 * output and shows taskFlag through FStruFormat.convertToString when it is present.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOTNVirtualPortChgRpt implements FStruct {
  public QAsnOTNVirtualPortChgList otnVirtualPortChgList;
  public byte[] taskFlag=null;

  public QAsnOTNVirtualPortChgRpt() {
    super();
    this.otnVirtualPortChgList = new QAsnOTNVirtualPortChgList();
  }

  public QAsnOTNVirtualPortChgRpt(final QAsnOTNVirtualPortChgRpt arg) {
    super();
    // The list object is new, but its change entries are shared with arg, while taskFlag gets its
    // own array with the same bytes.
    this.otnVirtualPortChgList = new QAsnOTNVirtualPortChgList(arg.otnVirtualPortChgList);
    if (arg.taskFlag != null) {
      this.taskFlag = new byte[arg.taskFlag.length];
      System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    {
      int seq_nr = enc.serializeSequence();
      otnVirtualPortChgList.serialize(enc);
      if (taskFlag!=null) {
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeOctetString(taskFlag);
      }
      enc.finishedBy(seq_nr);
    }
  }

  public void deserialize(Decoder dec) throws FStruException {
    {
      int seq_nr = dec.deserializeSequence();
      // Decoded changes are appended to the list already held; after the no-argument constructor
      // it starts empty.
      otnVirtualPortChgList.deserialize(dec);
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        // taskFlag is replaced by the decoded array; when the tag is reported optional, the
        // earlier value (null on a new object) stays.
        taskFlag=dec.deserializeOctetString();
      }
      dec.finishedBy(seq_nr);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    {
      os.println("{ -- SEQUENCE --");
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("otnVirtualPortChgList = ");
      otnVirtualPortChgList.print(os, indent + 2);
      // The comma follows the list even when taskFlag is absent.
      os.println(',');
      if (taskFlag!=null) {
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("taskFlag = ");
        os.print(FStruFormat.convertToString(taskFlag));
        os.println();
      }
      for (int ii=0; ii<indent; ++ii) os.print(' ');
      os.print('}');
    }
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
