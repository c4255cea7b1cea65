/*
 * Bundles a result list, a QAsnSingleReturn status, a finished flag, session bytes and a test-case
 * number, and turns them into one FStru sequence and back. serialize and deserialize handle the
 * fields in one fixed order: lstMFibPingResult, result, finished, sessionID, testCaseID. The two
 * methods must stay in step, or decoding reads fields into the wrong places. print lists the
 * fields in that same order, and toString returns what print writes.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnVplsMFibPingResultInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsMFibPingRpt 
  implements FStruct {
  public QAsnVplsMFibPingResultInfoList lstMFibPingResult;
  public QAsnSingleReturn result;
  public boolean finished;
  public byte[] sessionID;
  /**
   * Stays -1 until a decoded integer replaces it; if the decoder yields null, the earlier value is
   * kept.
   */
  public int testCaseID=-1;
  public QAsnVplsMFibPingRpt () {
    this.lstMFibPingResult=new QAsnVplsMFibPingResultInfoList ();
    this.result=new QAsnSingleReturn ();
  }
  /**
   * The nested objects are rebuilt through their own copy constructors, and the session bytes go
   * into a new array. arg.sessionID must be non-null, because its length is read.
   */
  public QAsnVplsMFibPingRpt (final QAsnVplsMFibPingRpt arg) {
    this.lstMFibPingResult=new QAsnVplsMFibPingResultInfoList (arg.lstMFibPingResult);
    this.result=new QAsnSingleReturn (arg.result);
    finished=arg.finished;
    this.sessionID=new byte[arg.sessionID.length];
    System.arraycopy (arg.sessionID,0,sessionID,0,arg.sessionID.length);
    testCaseID=arg.testCaseID;
  }
  public void serialize (final Encoder enc) throws FStruException {
    final int seq_nr=enc.serializeSequence();
    lstMFibPingResult.serialize(enc);
    result.serialize(enc);
    enc.serializeBoolean(finished);
    enc.serializeOctetString(sessionID);
    // The int is widened to BigInteger for the encoder, so an unset id goes out as -1.
    enc.serializeInteger(BigInteger.valueOf(testCaseID));
    enc.finishedBy (seq_nr);
  }
  public void deserialize (final Decoder dec) throws FStruException {
    final int seq_nr=dec.deserializeSequence();
    lstMFibPingResult.deserialize(dec);
    result.deserialize(dec);
    finished=dec.deserializeBoolean();
    sessionID=dec.deserializeOctetString();
    final BigInteger bi1=dec.deserializeInteger();
    // A decoded value beyond int range keeps only its low 32 bits, as BigInteger.intValue gives.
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
    os.print ("lstMFibPingResult = ");
    lstMFibPingResult.print (os,indent+2);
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
    os.print ("sessionID = ");
    os.print (FStruFormat.convertToString (sessionID));
    os.println (',');
    for (int ii=0;ii<indent+2;ii++) {
      os.print (' ');
    }
    os.print ("testCaseID = ");
    os.print (testCaseID);
    // The last field ends with a bare newline instead of a comma, so the closing brace comes on
    // its own line at the caller's indent.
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
