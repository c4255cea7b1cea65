/*
 * Response holding a QAsnSingleReturn result, a port LLDP info list and an optional name-value
 * attribute list, encoded as a sequence in that order. The two required members are filled in
 * place by deserialize and deep-copied by the copy constructor. The optional list is written only
 * when non-null and carries implicit tag (2, 0) so the decoder can detect it. print follows the
 * same order and skips the list when it is absent.
 */
package com.huawei.trans.asn.nbi.lldp;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPInfoList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.fstru.Tags;

public class QAsnGetNELLDPRsp implements FStruct 
{ 
  public QAsnGetNELLDPRsp () {} 

  public QAsnGetNELLDPRsp (QAsnGetNELLDPRsp arg) {
    result = new com.huawei.network.qasn.m_q_common.QAsnSingleReturn(arg.result);
    portLLDPInfoList = new com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPInfoList(arg.portLLDPInfoList);
    /* optional field: an absent list stays absent */
    poExAttrList = arg.poExAttrList == null ? null : new com.huawei.network.qasn.m_q_common.QAsnNVSList(arg.poExAttrList);
    
  } 
  /**
   * @see FStruct#serialize
   */
  public void serialize (Encoder enc)
        throws FStruException
  { 
    int seqNr = enc.serializeSequence();
    result.serialize(enc);
    portLLDPInfoList.serialize(enc);
    // Setting the implicit tag right before serialize makes this list identifiable by tag (2, 0)
    // instead of its default tag, which matches the check in deserialize.
    if (poExAttrList != null)
    {
      enc.setNextImplicit(Tags.buildTag( 2, 0 ) );
      poExAttrList.serialize(enc);
    } 
    
    enc.finishedBy( seqNr );
    return;
  } 

  /**
   * @see FStruct#deserialize
   */
  public void deserialize (Decoder dec)
        throws FStruException
  { 
    int seqNr = dec.deserializeSequence();
    /*  result  */
    result.deserialize(dec);
    /*  portLLDPInfoList  */
    portLLDPInfoList.deserialize(dec);
    // A new list is allocated only when isNextOptional returns false for tag (2, 0). Otherwise
    // poExAttrList is left as it was, which is null for a freshly constructed response.
    if (!dec.isNextOptional(Tags.buildTag( 2, 0 ))) 
    {
       poExAttrList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();
       dec.setNextImplicit(Tags.buildTag( 2, 0 ));
       poExAttrList.deserialize(dec);
    } 
    
    dec.finishedBy( seqNr );
    return;
  } 

  public void print (PrintStream os, int indent)
  {
    os.println("-- asn file name: QAsnGetNELLDPRsp --");
    os.println("{ -- SEQUENCE --");

    int ii;
    /*  result  */
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("result = ");
    result.print (os, indent + 2);
    os.println(',');
    /*  portLLDPInfoList  */
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("portLLDPInfoList = ");
    portLLDPInfoList.print (os, indent + 2);
    os.println(',');    
    /* poExAttrList */           
    if (poExAttrList != null) {
       for (ii=0; ii<indent+2; ii++) os.print(' ');
       os.print("poExAttrList = ");
       poExAttrList.print(os, indent+2);
    }   
    os.println();

    for (ii=0; ii<indent; ii++) os.print(' ');
    os.print('}');
    return;
  }

  public void print (PrintStream os)
  {
    print (os, 0);  return;
  }
public QAsnSingleReturn result = new QAsnSingleReturn();
public QAsnPortLLDPInfoList portLLDPInfoList = new QAsnPortLLDPInfoList();
public com.huawei.network.qasn.m_q_common.QAsnNVSList poExAttrList = null;
}
