/*
 * Bundles one QAsnVplsMacPingResultInfo object, session bytes, a QAsnSingleReturn status, a
 * finished flag and a test-case number, and turns them into one FStru sequence and back. The wire
 * order is oMacPingResult, sessionID, result, finished, testCaseID. Here the session bytes come
 * second, unlike the list-based reports in this package. serialize, deserialize and print all
 * follow that order, and toString captures print's output.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnVplsMacPingResultInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsMacPingRpt 
  implements FStruct {
  public QAsnVplsMacPingResultInfo oMacPingResult;
  public byte[] sessionID;
  public QAsnSingleReturn result;
  public boolean finished;
  /**
   * -1 is the value that remains when nothing is decoded; deserialize overwrites it only when the
   * decoder returns a non-null integer.
   */
  public int testCaseID=-1;
  public QAsnVplsMacPingRpt () {
    this.oMacPingResult=new QAsnVplsMacPingResultInfo ();
    this.result=new QAsnSingleReturn ();
  }
  /**
   * The nested result and status are copied through their copy constructors, and the session bytes
   * are cloned into a fresh array. arg.sessionID therefore has to be non-null.
   */
  public QAsnVplsMacPingRpt (final QAsnVplsMacPingRpt arg) {
    this.oMacPingResult=new QAsnVplsMacPingResultInfo (arg.oMacPingResult);
    this.sessionID=new byte[arg.sessionID.length];
    System.arraycopy (arg.sessionID,0,sessionID,0,arg.sessionID.length);
    this.result=new QAsnSingleReturn (arg.result);
    finished=arg.finished;
    testCaseID=arg.testCaseID;
  }
  public void serialize (final Encoder enc) throws FStruException {
    final int seq_nr=enc.serializeSequence();
    oMacPingResult.serialize(enc);
    // The session bytes follow the result object directly, and deserialize reads them at the same
    // point.
    enc.serializeOctetString(sessionID);
    result.serialize(enc);
    enc.serializeBoolean(finished);
    enc.serializeInteger(BigInteger.valueOf(testCaseID));
    enc.finishedBy (seq_nr);
  }
  public void deserialize (final Decoder dec) throws FStruException {
    final int seq_nr=dec.deserializeSequence();
    oMacPingResult.deserialize(dec);
    sessionID=dec.deserializeOctetString();
    result.deserialize(dec);
    finished=dec.deserializeBoolean();
    final BigInteger bi1=dec.deserializeInteger();
    // Values wider than 32 bits are cut to their low 32 bits by intValue. For example, 2^32 + 5
    // becomes 5.
    if (null != bi1) {
      testCaseID=bi1.intValue ();
    }
    dec.finishedBy (seq_nr);
  }
  public void print (final PrintStream os,final int indent) {
    os.println ("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {
      os.print (' ');
    }
    os.print ("oMacPingResult = ");
    oMacPingResult.print (os,indent+2);
    os.println (',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print (' ');
    }
    os.print ("sessionID = ");
    os.print (FStruFormat.convertToString (sessionID));
    os.println (',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print (' ');
    }
    os.print ("result = ");
    result.print (os,indent+2);
    os.println (',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print (' ');
    }
    os.print ("finished = ");
    os.print (finished);
    os.println (',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print (' ');
    }
    os.print ("testCaseID = ");
    os.print (testCaseID);
    // No comma after the final field; the newline puts the closing brace on the next line.
    os.println ();
    for (int ii=0;ii<indent;ii++) {
      os.print (' ');
    }
    os.print ('}');
  }
  public void print (final PrintStream os) {
    print (os,0);
  }
  public String toString () {
    final ByteArrayOutputStream baos=new ByteArrayOutputStream ();
    final PrintStream ps=new PrintStream (baos);
    print (ps);
    ps.close ();
    return baos.toString ();
  }
}
