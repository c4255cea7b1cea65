/*
 * Bundles a QAsnVplsMacStudyResultInfoList, a QAsnSingleReturn status, a finished flag, session
 * bytes and a test-case number, and turns them into one FStru sequence and back. The fixed field
 * order is lstMacStudyResult, result, finished, sessionID, testCaseID, and serialize and
 * deserialize must keep it the same. print shows the fields in that order, and toString gives back
 * print's output as a String.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnVplsMacStudyResultInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsMacStudyRpt 
  implements FStruct {
  public QAsnVplsMacStudyResultInfoList lstMacStudyResult;
  public QAsnSingleReturn result;
  public boolean finished;
  public byte[] sessionID;
  /**
   * Keeps -1 unless deserialize gets a non-null integer from the decoder.
   */
  public int testCaseID=-1;
  public QAsnVplsMacStudyRpt () {
    this.lstMacStudyResult=new QAsnVplsMacStudyResultInfoList ();
    this.result=new QAsnSingleReturn ();
  }
  /**
   * Makes an independent copy. The list and status go through their copy constructors, and the
   * session bytes are copied into a new array, which needs arg.sessionID to be non-null.
   */
  public QAsnVplsMacStudyRpt (final QAsnVplsMacStudyRpt arg) {
    this.lstMacStudyResult=new QAsnVplsMacStudyResultInfoList (arg.lstMacStudyResult);
    this.result=new QAsnSingleReturn (arg.result);
    finished=arg.finished;
    this.sessionID=new byte[arg.sessionID.length];
    System.arraycopy (arg.sessionID,0,sessionID,0,arg.sessionID.length);
    testCaseID=arg.testCaseID;
  }
  public void serialize (final Encoder enc) throws FStruException {
    final int seq_nr=enc.serializeSequence();
    lstMacStudyResult.serialize(enc);
    result.serialize(enc);
    enc.serializeBoolean(finished);
    enc.serializeOctetString(sessionID);
    // testCaseID is widened to BigInteger, so -1 is sent as-is when no id was given.
    enc.serializeInteger(BigInteger.valueOf(testCaseID));
    enc.finishedBy (seq_nr);
  }
  public void deserialize (final Decoder dec) throws FStruException {
    final int seq_nr=dec.deserializeSequence();
    lstMacStudyResult.deserialize(dec);
    result.deserialize(dec);
    finished=dec.deserializeBoolean();
    sessionID=dec.deserializeOctetString();
    final BigInteger bi1=dec.deserializeInteger();
    // When the integer is absent the old testCaseID stays. Larger values are cut to their low 32
    // bits by intValue.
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
    os.print ("lstMacStudyResult = ");
    lstMacStudyResult.print (os,indent+2);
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
    // The final field gets only a newline, so no trailing comma appears before the closing brace.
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
