/*
 * Holds a response that pairs a list of PTP clock entries with an error-info result, and encodes,
 * decodes and prints it. Both fields are required, so serialize and deserialize handle them in the
 * same fixed order, list first. deserialize fills the existing field objects in place rather than
 * replacing them.
 */
package com.huawei.trans.asn.nbi.ptpclock;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetPtpClockDevRsp implements FStruct
{
  public QAsnPtpClockNEList clockNEList = new QAsnPtpClockNEList( );
  public QAsnErrInfoReturn result = new QAsnErrInfoReturn( );
  public QAsnGetPtpClockDevRsp () { }
  /**
   * The copy gets new list and result instances. The list's QAsnPtpClockInfo elements are still
   * shared with arg, because the QAsnPtpClockNEList copy constructor copies by addAll.
   */
  public QAsnGetPtpClockDevRsp (QAsnGetPtpClockDevRsp arg) {
    clockNEList = new QAsnPtpClockNEList( arg.clockNEList);
    result = new QAsnErrInfoReturn( arg.result);
  }
  
  public void serialize (Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    clockNEList.serialize(enc);
    result.serialize(enc);
    enc.finishedBy (seq_nr);
  }
  
  public void deserialize (Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    clockNEList.deserialize(dec);
    result.deserialize(dec);
    dec.finishedBy (seq_nr);
  }
  public void print (PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: QAsnGetPtpClockDevRsp --");
    os.println ("{ -- SEQUENCE --");
    for (ii = 0; ii<indent + 2; ++ii) os.print(' ');os.print("clockNEList = ");
    clockNEList.print(os, indent + 2); os.println(',');
    for (ii = 0; ii<indent + 2; ++ii) os.print(' ');os.print("result = ");
    result.print(os, indent + 2); os.println();
    for (ii = 0; ii<indent; ++ii) os.print (' ');
    os.print ('}');
  } 
  public void print (PrintStream os) { print (os, 0); } 
}
