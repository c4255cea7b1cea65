/*
 * Holds two sncID octet strings plus four optional integer policies and an optional attribute
 * list, and encodes or decodes them as one sequence through the fstru Encoder and Decoder. The two
 * IDs are always written. Each optional member has its own implicit tag, built from (2, 0) through
 * (2, 4) in field order. serialize skips null members, and deserialize fills only the members
 * whose tag the decoder reports as present. The field order must match in both methods.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnConjunctionSncInfo implements FStruct {
  public QAsnConjunctionSncInfo() {
    // Every member starts as null. Both IDs must be set before serialize runs, since they are
    // written with no null check.
    sncID1 = null;
    sncID2 = null;
    poConjunctionPolicy = null;
    poSharedRoutePolicy = null;
    poProtectionSwithovers = null;
    poRestorationTimes = null;
    poExAttrList = null;
  }

  public QAsnConjunctionSncInfo(QAsnConjunctionSncInfo arg) {
    // arg.sncID1 and arg.sncID2 must be non-null, because their lengths are read. Each is copied
    // into a new array.
    sncID1 = new byte[arg.sncID1.length];
    System.arraycopy(arg.sncID1, 0, sncID1, 0, arg.sncID1.length);
    sncID2 = new byte[arg.sncID2.length];
    System.arraycopy(arg.sncID2, 0, sncID2, 0, arg.sncID2.length);
    // The Integer members are immutable, so the copy shares them with arg. Only poExAttrList is
    // rebuilt through its constructor.
    if(null != arg.poConjunctionPolicy) {
      poConjunctionPolicy = arg.poConjunctionPolicy;
    }
    if(null != arg.poSharedRoutePolicy) {
      poSharedRoutePolicy = arg.poSharedRoutePolicy;
    }
    if(null != arg.poProtectionSwithovers) {
      poProtectionSwithovers = arg.poProtectionSwithovers;
    }
    if(null != arg.poRestorationTimes) {
      poRestorationTimes = arg.poRestorationTimes;
    }
    if(null != arg.poExAttrList ) {
      poExAttrList = new QAsnNVSList(arg.poExAttrList);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    // sncID1 and sncID2 are written first, untagged and in this order. deserialize reads them back
    // positionally in the same order.
    enc.serializeOctetString(sncID1);
    enc.serializeOctetString(sncID2);
    // Each optional integer is written only when non-null, under its own tag. For example, if only
    // poRestorationTimes is set, the sequence holds the two IDs and then a single element tagged
    // (2, 3).
    if(null != poConjunctionPolicy) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(poConjunctionPolicy.intValue()));
    }
    if(null != poSharedRoutePolicy) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(poSharedRoutePolicy.intValue()));
    }
    if(null != poProtectionSwithovers) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeInteger(BigInteger.valueOf(poProtectionSwithovers.intValue()));
    }
    if(null != poRestorationTimes) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(poRestorationTimes.intValue()));
    }
    // The list takes the last tag, (2, 4). The implicit tag set here applies to the list's own
    // outer element.
    if(null != poExAttrList) {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      poExAttrList.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * The decode order mirrors serialize: the two IDs, then the tags (2, 0) to (2, 4) in turn. Each
   * tag is checked before its member is read.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    sncID1 = dec.deserializeOctetString();
    sncID2 = dec.deserializeOctetString();
    // A present element is preset to 0 and then overwritten by the decoded value. If
    // deserializeInteger returns null, the member ends as 0 instead of null. Values wider than an
    // int keep only their low 32 bits; for example, 2^32 + 7 becomes 7.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poConjunctionPolicy = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi = dec.deserializeInteger();
      if(null != bi) {
        poConjunctionPolicy = bi.intValue();
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
      poSharedRoutePolicy = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi = dec.deserializeInteger();
      if(null != bi) {
        poSharedRoutePolicy = bi.intValue();
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
      poProtectionSwithovers = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      BigInteger bi = dec.deserializeInteger();
      if(null != bi) {
        poProtectionSwithovers = bi.intValue();
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
      poRestorationTimes = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      BigInteger bi = dec.deserializeInteger();
      if(null != bi) {
        poRestorationTimes = bi.intValue();
      }
    }
    if(!dec.isNextOptional(Decoder.buildTag(2, 4))) {
      // A new QAsnNVSList is made only when the (2, 4) element is present. If it is absent,
      // poExAttrList keeps its previous value.
      poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      poExAttrList.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  /**
   * IDs are rendered through FStruFormat.convertToString. Optional members print only when they
   * are non-null, and the closing brace prints at indent with no line end.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for(int ii=0; ii<indent + 2; ii++) os.print(' ');
    os.print("sncID1 = ");
    os.print(FStruFormat.convertToString(sncID1));
    os.println(',');
    for(int ii=0; ii<indent + 2; ii++) os.print(' ');
    os.print("sncID2 = ");
    os.print(FStruFormat.convertToString(sncID2));
    os.println(',');
    if(null != poConjunctionPolicy) {
      for(int ii=0; ii<indent + 2; ii++) os.print(' ');
      os.print("poConjunctionPolicy = ");
      os.print(poConjunctionPolicy.toString());
    os.println(',');
    }
    if(null != poSharedRoutePolicy) {
      for(int ii=0; ii<indent + 2; ii++) os.print(' ');
      os.print("poSharedRoutePolicy = ");
      os.print(poSharedRoutePolicy.toString());
    os.println(',');
    }
    if(null != poProtectionSwithovers) {
      for(int ii=0; ii<indent + 2; ii++) os.print(' ');
      os.print("poProtectionSwithovers = ");
      os.print(poProtectionSwithovers.toString());
    os.println(',');
    }
    if(null != poRestorationTimes) {
      for(int ii=0; ii<indent + 2; ii++) os.print(' ');
      os.print("poRestorationTimes = ");
      os.print(poRestorationTimes.toString());
    os.println(',');
    }
    if(null != poExAttrList) {
      for(int ii=0; ii<indent + 2; ii++) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent + 2);
      os.println();
    }
    for(int ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  /**
   * Builds the string from print(os, 0) written into memory, decoded with the platform default
   * charset.
   */
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

  public byte[] sncID1;
  public byte[] sncID2;
  public Integer poConjunctionPolicy;
  public Integer poSharedRoutePolicy;
  public Integer poProtectionSwithovers;
  public Integer poRestorationTimes;
  public QAsnNVSList poExAttrList;
}
