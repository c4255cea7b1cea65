/*
 * Pairs a service key (QAsnUniResID) with a QAsnSAPList and an optional QAsnErrInfo result tagged
 * [2] IMPLICIT, all encoded as one SEQUENCE in that field order. serialize and deserialize
 * delegate each member to its own FStruct methods between opening and closing the sequence.
 * poResult is written only when non-null and decoded only when the decoder finds it present. print
 * lists the members at indent + 2.
 */
package com.huawei.network.qasn.m_q_ip_agg_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
 * AggSapInfo ::= SEQUENCE {
 *    serviceKey UniResID,
 *    sapInfoList SAPList,
 *    poResult ErrInfo [2] IMPLICIT OPTIONAL
*/
public class QAsnAggSapInfo implements FStruct {
  //
  // DATA
  //
  public QAsnUniResID serviceKey = new QAsnUniResID();
  /**
   * serviceKey and sapInfoList are allocated up front because deserialize fills them in place
   * rather than replacing them.
   */
  public QAsnSAPList sapInfoList = new QAsnSAPList();
  /**
   * null means the result is absent from both the encoding and the print output.
   */
  public QAsnErrInfo poResult = null;

  public QAsnAggSapInfo() {
  }

  /**
   * Each member is rebuilt through its own copy constructor instead of sharing the reference;
   * poResult stays null when the source has none.
   */
  public QAsnAggSapInfo(QAsnAggSapInfo other) {
    serviceKey = new QAsnUniResID(other.serviceKey);
    sapInfoList = new QAsnSAPList(other.sapInfoList);
    if (other.poResult != null)
      poResult = new QAsnErrInfo(other.poResult);
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    serviceKey.serialize(enc);
    sapInfoList.serialize(enc);
    if (poResult != null) {
      // The tag built from (2, 0) must be set right before poResult.serialize so that it applies
      // to that value; deserialize sets the same tag before decoding.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poResult.serialize(enc);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    serviceKey.deserialize(dec);
    sapInfoList.deserialize(dec);
    // A QAsnErrInfo is created only when the result is present, so on a new instance poResult
    // stays null when it is absent.
    if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poResult = new QAsnErrInfo();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poResult.deserialize(dec);
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("serviceKey = ");
    serviceKey.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("sapInfoList = ");
    sapInfoList.print(os, indent + 2);
    os.println(',');
    if (poResult != null) {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poResult = ");
      poResult.print(os, indent + 2);
      os.println();
    }
    for (int ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) { print(os, 0); }

  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
