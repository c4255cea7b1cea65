/*
 * Moves one mandatory octet string and two optional ones through an Encoder or Decoder as a
 * sequence, and prints them as indented text. An optional field is written only when it is
 * non-null, tagged implicitly with buildTag(2, n), where n is its position among the optional
 * fields (0 for postrPir, 1 for postrPbs). deserialize checks the same tags in the same order.
 * Adding, removing or reordering a field therefore means changing serialize, deserialize and print
 * together, keeping the numbering in step.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQosGroupQueueParaInfo implements FStruct {
  
  /* mandatory */ public byte[] strShapingValue;
  /* optional */ public byte[] postrPir = null;
  /* optional */ public byte[] postrPbs = null;
  
  public AsnEmlQosGroupQueueParaInfo() {
    super();
  }
  
  /**
   * Deep copy: each byte array gets a fresh array, so later byte edits on either object stay
   * separate. arg.strShapingValue must be non-null, or the length access throws
   * NullPointerException, while optional fields that are null in arg stay null here.
   */
  public AsnEmlQosGroupQueueParaInfo(AsnEmlQosGroupQueueParaInfo arg) {
    super();
    strShapingValue = new byte[arg.strShapingValue.length];
    System.arraycopy(arg.strShapingValue,0,strShapingValue,0,arg.strShapingValue.length);
    if (arg.postrPir != null) {
      postrPir = new byte[arg.postrPir.length];
      System.arraycopy(arg.postrPir,0,postrPir,0,arg.postrPir.length);
    }
    if (arg.postrPbs != null) {
      postrPbs = new byte[arg.postrPbs.length];
      System.arraycopy(arg.postrPbs,0,postrPbs,0,arg.postrPbs.length);
    }
  }
  
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(strShapingValue);
    // A null optional field writes nothing at all, not even its tag, so null is how a caller
    // leaves it out.
    if (postrPir != null) {
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(postrPir);
    }
    if (postrPbs != null) {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeOctetString(postrPbs);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    strShapingValue = dec.deserializeOctetString();
    // postrPir is read only when isNextOptional returns false for tag (2, 0). Otherwise it keeps
    // its prior value, which is null on a fresh object.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      postrPir = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
      dec.setNextImplicit(Decoder.buildTag(2,1));
      postrPbs = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }
  
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("strShapingValue = "); os.print(net.quarania.util.FStruFormat.convertToString(strShapingValue));
    os.println(',');
    if (postrPir != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("postrPir = "); os.print(net.quarania.util.FStruFormat.convertToString(postrPir));
    os.println(',');
    }
    if (postrPbs != null) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("postrPbs = "); os.print(net.quarania.util.FStruFormat.convertToString(postrPbs));
      os.println();
    }
    for (int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  
  public void print(PrintStream os) {
    print(os,0);
  }
  
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
