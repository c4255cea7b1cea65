/*
 * Holds extra information for a virtual port: two required integers, domainType and serviceLevel,
 * and two optional elements, oduflexTs and exAttribList, where null means absent. serialize writes
 * them inside one sequence in declaration order, and the two optional elements carry distinct
 * implicit tags, (2, 0) and (2, 1), so either can be left out. deserialize reads the same order
 * and fills each optional element only when the decoder does not report its tag as optional. print
 * lists every present field as indented text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNVirtualPortExInfo implements FStruct {
  public int domainType/*INT*/;
  public int serviceLevel/*INT*/;
  /**
   * Boxed so that null can stand for "not present"; serialize, deserialize and print all test it
   * against null.
   */
  public Integer oduflexTs=null;
  public QAsnNVSList exAttribList=null;

  public QAsnOTNVirtualPortExInfo() {
    super();
    // -1 means "not set" for both integers; deserialize keeps it when the decoder returns no
    // integer.
    this.domainType=-1;
    this.serviceLevel=-1;
  }

  public QAsnOTNVirtualPortExInfo(final QAsnOTNVirtualPortExInfo arg) {
    super();
    this.domainType = arg.domainType;
    this.serviceLevel = arg.serviceLevel;
    if (arg.oduflexTs != null) {
      // Integer is immutable, so sharing the reference has the same effect as copying the value.
      this.oduflexTs = arg.oduflexTs;
    }
    if (arg.exAttribList != null) {
      // exAttribList gets its own list object built by the QAsnNVSList copy constructor.
      this.exAttribList = new QAsnNVSList(arg.exAttribList);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    {
      int seq_nr = enc.serializeSequence();
      enc.serializeInteger(BigInteger.valueOf(domainType));
      enc.serializeInteger(BigInteger.valueOf(serviceLevel));
      if (oduflexTs!=null) {
        // Each optional element is written only when non-null and under its own tag; the decoder
        // relies on these same tags to tell which ones are present.
        enc.setNextImplicit(Encoder.buildTag(2, 0));
        enc.serializeInteger(BigInteger.valueOf(oduflexTs.intValue()));
      }
      if (exAttribList!=null) {
        enc.setNextImplicit(Encoder.buildTag(2, 1));
        exAttribList.serialize(enc);
      }
      enc.finishedBy(seq_nr);
    }
  }

  public void deserialize(Decoder dec) throws FStruException {
    {
      int seq_nr = dec.deserializeSequence();
      BigInteger bi = dec.deserializeInteger();
      if (null != bi) {
        this.domainType = bi.intValue();
      }
      bi = dec.deserializeInteger();
      if (null != bi) {
        this.serviceLevel = bi.intValue();
      }
      if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
        // Set to 0 first so that the field counts as present even if deserializeInteger returns
        // null; a decoded 8 gives 8, and a null result leaves 0 instead of null.
        oduflexTs=new Integer(0);
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        bi = dec.deserializeInteger();
        if (null != bi) {
          this.oduflexTs = bi.intValue();
        }
      }
      // Read after oduflexTs, matching the write order in serialize; a fresh list is filled only
      // when this tag is not reported optional.
      if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
        exAttribList=new QAsnNVSList();
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        exAttribList.deserialize(dec);
      }
      dec.finishedBy(seq_nr);
    }
  }

  public void print(java.io.PrintStream os, int indent) {
    {
      os.println("{ -- SEQUENCE --");
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("domainType = ");
      os.print(domainType);
      os.println(',');
      for (int ii=0; ii<indent+2; ++ii) os.print(' ');
      os.print("serviceLevel = ");
      os.print(serviceLevel);
      os.println(',');
      if (oduflexTs!=null) {
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("oduflexTs = ");
        os.print(oduflexTs.toString());
        // The comma after oduflexTs appears even when exAttribList is absent and nothing follows
        // it.
        os.println(',');
      }
      if (exAttribList!=null) {
        for (int ii=0; ii<indent+2; ++ii) os.print(' ');
        os.print("exAttribList = ");
        exAttribList.print(os, indent + 2);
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
