/*
 * Holds three required integers followed by eight optional fields, and converts the record to and
 * from the fstru encoding and indented text. The required integers are written untagged in fixed
 * order. Each optional field is written only when non-null, under an implicit tag built from
 * (2,n), with n running 0 to 7 in declaration order. deserialize mirrors serialize field by field.
 * Adding, removing or reordering a field therefore needs matching edits in serialize, deserialize
 * and print, with the tag numbers kept in step.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBgpPgVPNV4Unicast  implements FStruct {

  /**
   * These three fields are required and always encoded. If they are never set, the -1 from the
   * no-argument constructor is written as is.
   */
  public int upe;
  public int reflectClient;
  public int nextHopLocal;
  /**
   * For each optional field, null means absent, and the field is then left out of both the
   * encoding and the printed text.
   */
  public Integer poOperMask;
  public Integer poPreferedVal;
  public QAsnRoutePolicy poImportPolicy;
  public QAsnRoutePolicy poExportPolicy;
  public Integer poAdvCommunity;
  public QAsnNVSList poExAttrList;
  public Integer poAddPathAdvertise;
  public Integer poAddPathNumber;

  public QAsnBgpPgVPNV4Unicast() {
    upe = (int) -1;
    reflectClient = (int) -1;
    nextHopLocal = (int) -1;
    poOperMask = null;
    poPreferedVal = null;
    poImportPolicy = null;
    poExportPolicy = null;
    poAdvCommunity = null;
    poExAttrList = null;
    poAddPathAdvertise = null;
    poAddPathNumber = null;
  }

  /**
   * Plain ints are copied by value. The route policies and the list are rebuilt through their copy
   * constructors. Integers are shared because they are immutable. Fields that are absent in arg
   * stay null.
   */
  public QAsnBgpPgVPNV4Unicast(QAsnBgpPgVPNV4Unicast arg) {
    upe = arg.upe;
    reflectClient = arg.reflectClient;
    nextHopLocal = arg.nextHopLocal;
    if (arg.poOperMask != null) {
     poOperMask = (Integer)(arg.poOperMask);
    }
    if (arg.poPreferedVal != null) {
     poPreferedVal = (Integer)(arg.poPreferedVal);
    }
    if (arg.poImportPolicy != null) {
     poImportPolicy = new QAsnRoutePolicy(arg.poImportPolicy);
    }
    if (arg.poExportPolicy != null) {
     poExportPolicy = new QAsnRoutePolicy(arg.poExportPolicy);
    }
    if (arg.poAdvCommunity != null) {
     poAdvCommunity = (Integer)(arg.poAdvCommunity);
    }
    if (arg.poExAttrList != null) {
     poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
    if (arg.poAddPathAdvertise != null) {
     poAddPathAdvertise = (Integer)(arg.poAddPathAdvertise);
    }
    if (arg.poAddPathNumber != null) {
     poAddPathNumber = (Integer)(arg.poAddPathNumber);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // No setNextImplicit call precedes these three values, so they go out untagged and are told
    // apart only by position: upe, then reflectClient, then nextHopLocal.
    enc.serializeInteger(java.math.BigInteger.valueOf((long)(int)upe));
    enc.serializeInteger(java.math.BigInteger.valueOf((long)(int)reflectClient));
    enc.serializeInteger(java.math.BigInteger.valueOf((long)(int)nextHopLocal));
    // Each optional field takes the next second argument of buildTag. These numbers, 0 through 7,
    // must match the ones in deserialize, or a decoded value lands in the wrong member.
    if (poOperMask != null) {
    enc.setNextImplicit(Encoder.buildTag(2,0));
    enc.serializeInteger(java.math.BigInteger.valueOf((long)(int)poOperMask));
    }
    if (poPreferedVal != null) {
    enc.setNextImplicit(Encoder.buildTag(2,1));
    enc.serializeInteger(java.math.BigInteger.valueOf((long)(int)poPreferedVal));
    }
    if (poImportPolicy != null) {
    enc.setNextImplicit(Encoder.buildTag(2,2));
    poImportPolicy.serialize(enc);
    }
    if (poExportPolicy != null) {
    enc.setNextImplicit(Encoder.buildTag(2,3));
    poExportPolicy.serialize(enc);
    }
    if (poAdvCommunity != null) {
    enc.setNextImplicit(Encoder.buildTag(2,4));
    enc.serializeInteger(java.math.BigInteger.valueOf((long)(int)poAdvCommunity));
    }
    if (poExAttrList != null) {
    enc.setNextImplicit(Encoder.buildTag(2,5));
    poExAttrList.serialize(enc);
    }
    if (poAddPathAdvertise != null) {
    enc.setNextImplicit(Encoder.buildTag(2,6));
    enc.serializeInteger(java.math.BigInteger.valueOf((long)(int)poAddPathAdvertise));
    }
    if (poAddPathNumber != null) {
    enc.setNextImplicit(Encoder.buildTag(2,7));
    enc.serializeInteger(java.math.BigInteger.valueOf((long)(int)poAddPathNumber));
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
// The three required integers are read in encoding order with no optional check. A null result
// leaves the field at its prior value, which is -1 on a fresh instance.
java.math.BigInteger bi = dec.deserializeInteger();
if (null != bi) {
upe = bi.intValue();
}
java.math.BigInteger bi1 = dec.deserializeInteger();
if (null != bi1) {
reflectClient = bi1.intValue();
}
java.math.BigInteger bi2 = dec.deserializeInteger();
if (null != bi2) {
nextHopLocal = bi2.intValue();
}
    // Every optional integer follows the same pattern. The block runs only when isNextOptional
    // returns false for the field's tag. The field is preset to 0 so a null read gives 0 rather
    // than null. Then intValue keeps the low 32 bits, so a decoded -1 stays -1 while 2^32 becomes
    // 0.
    if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
    poOperMask = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2,0));
java.math.BigInteger bi3 = dec.deserializeInteger();
if (null != bi3) {
poOperMask = bi3.intValue();
}
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
    poPreferedVal = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2,1));
java.math.BigInteger bi3 = dec.deserializeInteger();
if (null != bi3) {
poPreferedVal = bi3.intValue();
}
    }
    // Composite fields get a fresh object that the decoder fills, so an earlier value is replaced,
    // not merged. When a tag is absent the field is left untouched, so decoding into a reused
    // instance keeps its old value there.
    if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
    poImportPolicy = new QAsnRoutePolicy();
    dec.setNextImplicit(Decoder.buildTag(2,2));
    poImportPolicy.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
    poExportPolicy = new QAsnRoutePolicy();
    dec.setNextImplicit(Decoder.buildTag(2,3));
    poExportPolicy.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
    poAdvCommunity = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2,4));
java.math.BigInteger bi3 = dec.deserializeInteger();
if (null != bi3) {
poAdvCommunity = bi3.intValue();
}
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
    poExAttrList = new QAsnNVSList();
    dec.setNextImplicit(Decoder.buildTag(2,5));
    poExAttrList.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
    poAddPathAdvertise = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2,6));
java.math.BigInteger bi3 = dec.deserializeInteger();
if (null != bi3) {
poAddPathAdvertise = bi3.intValue();
}
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,7))) {
    poAddPathNumber = new Integer(0);
    dec.setNextImplicit(Decoder.buildTag(2,7));
java.math.BigInteger bi3 = dec.deserializeInteger();
if (null != bi3) {
poAddPathNumber = bi3.intValue();
}
    }
    // The result of finishedBy is ignored here, unlike in QAsnBgpPgList, where it drives the read
    // loop.
    dec.finishedBy(seq_nr);
  }

  /**
   * Required fields are always printed and optional ones only when non-null, one per line at
   * indent+2. The nested policies and the list print themselves at that deeper indent.
   */
  public void print(java.io.PrintStream os,int indent) {
    os.println("{ -- SEQUENCE --");
    // Writing out field 'upe'
    for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("upe = ");
    {
    os.print(upe);
    }
    os.println(',');
    // Writing out field 'reflectClient'
    for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("reflectClient = ");
    {
    os.print(reflectClient);
    }
    os.println(',');
    // Writing out field 'nextHopLocal'
    for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("nextHopLocal = ");
    {
    os.print(nextHopLocal);
    }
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
    // Writing out field 'poPreferedVal'
    if (poPreferedVal != null) {
    for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poPreferedVal = ");
    {
    os.print(poPreferedVal.toString());
    }
    os.println(',');
    }
    // Writing out field 'poImportPolicy'
    if (poImportPolicy != null) {
    for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poImportPolicy = ");
    poImportPolicy.print(os,indent+2);
    os.println(',');
    }
    // Writing out field 'poExportPolicy'
    if (poExportPolicy != null) {
    for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poExportPolicy = ");
    poExportPolicy.print(os,indent+2);
    os.println(',');
    }
    // Writing out field 'poAdvCommunity'
    if (poAdvCommunity != null) {
    for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poAdvCommunity = ");
    {
    os.print(poAdvCommunity.toString());
    }
    os.println(',');
    }
    // Writing out field 'poExAttrList'
    if (poExAttrList != null) {
    for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poExAttrList = ");
    poExAttrList.print(os,indent+2);
    os.println(',');
    }
    // Writing out field 'poAddPathAdvertise'
    if (poAddPathAdvertise != null) {
    for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poAddPathAdvertise = ");
    {
    os.print(poAddPathAdvertise.toString());
    }
    os.println(',');
    }
    // Writing out field 'poAddPathNumber'
    if (poAddPathNumber != null) {
    for(int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
    os.print("poAddPathNumber = ");
    {
    os.print(poAddPathNumber.toString());
    }
    // Only this last field ends its line without a comma. Every earlier field ends with one.
    os.println();
    }
    for(int ii = 0; ii < indent; ii++) { os.print(' '); } os.print('}');
  }

  /** print the contents of this class to a PrintStream. */
  public void print(java.io.PrintStream os) {
    print(os,0);
  }

  /** get a String containing the contents of this class */
  public String toString() {
    // The text is rendered through print(os,0) into memory using the platform default charset, so
    // it matches what print writes, minus any trailing newline.
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps); ps.close();
    return baos.toString();
  }
}
