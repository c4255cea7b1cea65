/*
 * Holds a record of two integer identifiers, a nested list and an error code. All four are
 * mandatory and untagged, so serialize and deserialize must visit them in exactly the same order:
 * neID, lmsbdMapID, lmsPULst, errCode. The integers default to -1 and keep that value when the
 * decoded integer is null.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnLmsBdMap
    implements FStruct {

  // fields   
  public int neID = -1; 
  public int lmsbdMapID = -1;
  /**
   * Created eagerly, so serialize and print work on a new object without extra setup; deserialize
   * decodes into this existing instance.
   */
  public QAsnLmsPUList lmsPULst = new QAsnLmsPUList();
  public int errCode = -1;

  public QAsnLmsBdMap() {}

  public QAsnLmsBdMap(final QAsnLmsBdMap arg) {
    neID = arg.neID;    
    lmsbdMapID = arg.lmsbdMapID;
    // The list itself is a new instance, so adding or removing items here does not change arg's
    // list.
    lmsPULst = new QAsnLmsPUList(arg.lmsPULst);
    errCode = arg.errCode;
  }

  public void serialize(final Encoder enc) throws FStruException {
    final int seq_nr = enc.serializeSequence();
    enc.serializeInteger(java.math.BigInteger.valueOf(neID));
    enc.serializeInteger(java.math.BigInteger.valueOf(lmsbdMapID));
    lmsPULst.serialize(enc);
    enc.serializeInteger(java.math.BigInteger.valueOf(errCode));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(final Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    java.math.BigInteger bi;
    bi = dec.deserializeInteger();
    if (null != bi) {
      this.neID = bi.intValue();
    }
        
    // Each integer goes through intValue, which keeps only the low 32 bits when the decoded value
    // is wider.
    java.math.BigInteger biLmsbdMapID = dec.deserializeInteger();
    if (null != biLmsbdMapID) {
      this.lmsbdMapID = biLmsbdMapID.intValue();
    }
    
    lmsPULst.deserialize(dec);

    java.math.BigInteger biErrCode;
    biErrCode = dec.deserializeInteger();
    if (null != biErrCode) {
      this.errCode = biErrCode.intValue();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(final java.io.PrintStream os, final int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("neID = ");
    os.print(neID);
    os.println(',');    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lmsbdMapID = ");
    os.print(lmsbdMapID);
    os.println(',');    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lmsPULst = ");
    lmsPULst.print(os, indent + 2);
    // errCode is the final field, so it ends with a newline rather than a comma.
    os.println(',');    
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("errCode = ");
    os.print(errCode);
    os.println();    
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(final java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    final java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
