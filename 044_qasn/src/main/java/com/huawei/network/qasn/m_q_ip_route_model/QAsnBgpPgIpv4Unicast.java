/*
 * Holds one record made of a required nested peerPgIpv4Unicast and two optional fields, and
 * converts it to and from the fstru encoding and indented text. The nested record is always
 * written first. poOperMask and poExAttrList are written only when non-null, each under its own
 * implicit tag built from (2,0) and (2,1). serialize and deserialize must visit the fields in the
 * same order with the same tags, so a change to one needs the same change in the other.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpPgIpv4Unicast  implements FStruct {

  public QAsnBgpPeerPgIpv4Unicast peerPgIpv4Unicast;
  public Integer poOperMask;
  public QAsnNVSList poExAttrList;

  /**
   * The nested record starts non-null because serialize, deserialize and print call into it
   * without a null check. Both optional fields start absent.
   */
  public QAsnBgpPgIpv4Unicast() {
    peerPgIpv4Unicast = new QAsnBgpPeerPgIpv4Unicast();
    poOperMask = null;
    poExAttrList = null;
  }

  /**
   * Makes a deep copy of the nested record and the list through their copy constructors. The
   * Integer is shared, which is harmless because Integer is immutable. Optional fields that are
   * null in arg stay null.
   */
  public QAsnBgpPgIpv4Unicast(QAsnBgpPgIpv4Unicast arg) {
    peerPgIpv4Unicast = new QAsnBgpPeerPgIpv4Unicast(arg.peerPgIpv4Unicast);
    if (arg.poOperMask != null) {
     poOperMask = (Integer)(arg.poOperMask);
    }
    if (arg.poExAttrList != null) {
     poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    peerPgIpv4Unicast.serialize(enc);
    if (poOperMask != null) {
    enc.setNextImplicit(Encoder.buildTag(2,0));
    enc.serializeInteger(java.math.BigInteger.valueOf((long)(int)poOperMask));
    }
    if (poExAttrList != null) {
    enc.setNextImplicit(Encoder.buildTag(2,1));
    poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    peerPgIpv4Unicast.deserialize(dec);
    // The block runs only when isNextOptional returns false for tag (2,0). The mask is preset to
    // 0, so a null from deserializeInteger leaves 0 rather than null. intValue keeps only the low
    // 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
    poOperMask = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2,0));
java.math.BigInteger bi = dec.deserializeInteger();
if (null != bi) {
poOperMask = bi.intValue();
}
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
    poExAttrList = new QAsnNVSList();
    dec.setNextImplicit(Decoder.buildTag(2,1));
    poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os,int indent) {
    os.println("{ -- SEQUENCE --");
    // Writing out field 'peerPgIpv4Unicast'
    for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("peerPgIpv4Unicast = ");
    peerPgIpv4Unicast.print(os,indent+2);
    os.println(',');
    // Writing out field 'poOperMask'
    if (poOperMask != null) {
    for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poOperMask = ");
    {
    os.print(poOperMask.toString());
    }
    os.println(',');
    }
    // Writing out field 'poExAttrList'
    if (poExAttrList != null) {
    for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poExAttrList = ");
    poExAttrList.print(os,indent+2);
    os.println();
    }
    // The closing brace is printed with no newline, so the caller decides what follows it.
    for(int ii = 0; ii < indent; ii++) { os.print(' '); } os.print('}');
  }

  /** print the contents of this class to a PrintStream. */
  public void print(java.io.PrintStream os) {
    print(os,0);
  }

  /** get a String containing the contents of this class */
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps); ps.close();
    return baos.toString();
  }
}
