/*
 * Converts an interface record to and from the fstru encoding, and prints it as indented text. The
 * record holds a number, two byte strings and an optional name-value list. The optional list is
 * written only when it is non-null, under an implicit tag. It is read back only when the decoder
 * finds that tag next. serialize, deserialize and print all treat null as absent. The field order
 * is fixed and shared by both directions.
 */
package com.huawei.network.qasn.m_q_pms_oam;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnIFAttrInfo implements FStruct {
  public int neID;                  // INTEGER
  public byte[] ifName;             // OCTET STRING
  public byte[] ifFDN;              // OCTET STRING
  public QAsnNVSList poExAttrList = null;  // OPTIONAL
   
  /**
   * Only neID gets a default. The byte arrays and poExAttrList stay null until they are set or
   * decoded.
   */
  public QAsnIFAttrInfo() {
    neID = -1;
  }
   
  /**
   * Duplicates both byte arrays, so the copy does not share them. Reading arg.ifName.length or
   * arg.ifFDN.length throws NullPointerException when either array is null.
   */
  public QAsnIFAttrInfo(QAsnIFAttrInfo arg) {
    this.neID = arg.neID;
    this.ifName = new byte[arg.ifName.length];
    System.arraycopy(arg.ifName, 0, this.ifName, 0, arg.ifName.length);
    this.ifFDN = new byte[arg.ifFDN.length];
    System.arraycopy(arg.ifFDN, 0, this.ifFDN, 0, arg.ifFDN.length);
    if (null != arg.poExAttrList) {
      this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }
   
  public void serialize(Encoder enc)
    throws FStruException {
    int _int_seq_nr_ = enc.serializeSequence();
    {
      enc.serializeInteger(BigInteger.valueOf(neID));
    }
    enc.serializeOctetString(ifName);
    enc.serializeOctetString(ifFDN);
    if (null != poExAttrList) {
      // The implicit tag must be set right before the list's own serialize call. It must also
      // match the tag tested in deserialize, or a round trip loses the list.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(_int_seq_nr_);
  }
   
  public void deserialize(Decoder dec)
    throws FStruException {
    int _int_seq_nr_ = dec.deserializeSequence();
    {
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        neID = bi.intValue();
      }
    }
    ifName = dec.deserializeOctetString();
    ifFDN = dec.deserializeOctetString();
    // When the next element does not carry this tag, poExAttrList is left as it is, which is null
    // on a fresh object. Otherwise a new list is built and read under the same implicit tag.
    if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(_int_seq_nr_);
  }
   
  public void print(java.io.PrintStream os, int indent) {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("neID = ");
    os.print(neID);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("ifName = ");
    os.print(FStruFormat.convertToString(ifName));
    os.println(',');
    for (ii=0; ii<indent+2; ii++) {os.print(' '); }
    os.print("ifFDN = ");
    os.print(FStruFormat.convertToString(ifFDN));
    os.println(',');
    // An absent list prints nothing, so the last printed field is then ifFDN, still followed by a
    // comma.
    if (null != poExAttrList) {
      for (ii=0; ii<indent+2; ii++) {os.print(' '); }
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent+2);
      os.println();
    }
    for (ii=0; ii<indent; ii++) {os.print(' '); }
    os.print('}');
  }
   
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
   
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    ps.close();
    return baos.toString();
  }
   
}
