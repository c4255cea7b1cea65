/*
 * Response that pairs a QAsnNEDCNInfo record with a QAsnErrInfoReturn result, encoded as a
 * sequence of those two nested structures in that order. Each nested object serializes,
 * deserializes and prints itself. This class only opens and closes the outer sequence and passes
 * the indent down.
 */
package com.huawei.trans.asn.nbi.dcn;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetNEDCNInfoRsp implements FStruct 
{ 
  public QAsnGetNEDCNInfoRsp () {} 

  /**
   * Deep copy: both members are rebuilt from arg's members. arg.dcnInfo must be non-null, because
   * the QAsnNEDCNInfo copy constructor reads its fields.
   */
  public QAsnGetNEDCNInfoRsp (QAsnGetNEDCNInfoRsp arg) {
    dcnInfo = new QAsnNEDCNInfo(arg.dcnInfo);
    result = new QAsnErrInfoReturn(arg.result);
    
  } 
  /**
   * @see FStruct#serialize
   */
  public void serialize (Encoder enc)
        throws FStruException
  { 
    int seq_nr = enc.serializeSequence();
    dcnInfo.serialize(enc);
    result.serialize(enc);
    
    enc.finishedBy( seq_nr );
    return;
  } 

  /**
   * @see FStruct#deserialize
   */
  public void deserialize (Decoder dec)
        throws FStruException
  { 
    // deserialize fills the existing member objects in place instead of allocating new ones, so
    // both fields must be non-null before the call. The field initialisers ensure this on a new
    // instance.
    int seq_nr = dec.deserializeSequence();
    /*  dcnInfo  */
    dcnInfo.deserialize(dec);
    /*  result  */
    result.deserialize(dec);
    
    dec.finishedBy( seq_nr );
    return;
  } 

  public void print (PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnGetNEDCNInfoRsp --");
    os.println("{ -- SEQUENCE --");

    int ii;
    /*  dcnInfo  */
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("dcnInfo = ");
    dcnInfo.print (os, indent + 2);
    os.println(',');
    /*  result  */
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("result = ");
    result.print (os, indent + 2);
    os.println();

    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
    return;
  }

  public void print (PrintStream os)
  {
    print (os, 0);  return;
  }
public QAsnNEDCNInfo dcnInfo = new QAsnNEDCNInfo();
public com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn result = new com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn();
}
