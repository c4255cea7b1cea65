/*
 * Bundles a QAsnVpnServicePingResultInfoList, a QAsnSingleReturn status, a finished flag, session
 * bytes and a test-case number, and turns them into one FStru sequence and back. The fields go in
 * the fixed order lstServicePingResult, result, finished, sessionID, testCaseID, and serialize and
 * deserialize rely on that same order to line up. print renders the fields in that order, and
 * toString captures its output.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnVpnServicePingResultInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVpnServicePingRpt 
  implements FStruct {
  public QAsnVpnServicePingResultInfoList lstServicePingResult;
  public QAsnSingleReturn result;
  public boolean finished;
  public byte[] sessionID;
  /**
   * Default -1 remains when the decoder supplies no integer.
   */
  public int testCaseID=-1;
  public QAsnVpnServicePingRpt () {
    this.lstServicePingResult=new QAsnVpnServicePingResultInfoList ();
    this.result=new QAsnSingleReturn ();
  }
  /**
   * The list and status are rebuilt through their copy constructors, and the session bytes go into
   * a new array. Reading arg.sessionID.length requires it to be non-null.
   */
  public QAsnVpnServicePingRpt (final QAsnVpnServicePingRpt arg) {
    this.lstServicePingResult=new QAsnVpnServicePingResultInfoList (arg.lstServicePingResult);
    this.result=new QAsnSingleReturn (arg.result);
    finished=arg.finished;
    this.sessionID=new byte[arg.sessionID.length];
    System.arraycopy (arg.sessionID,0,sessionID,0,arg.sessionID.length);
    testCaseID=arg.testCaseID;
  }
  public void serialize (final Encoder enc) throws FStruException {
    final int seq_nr=enc.serializeSequence();
    lstServicePingResult.serialize(enc);
    result.serialize(enc);
    enc.serializeBoolean(finished);
    enc.serializeOctetString(sessionID);
    // The int is widened to BigInteger for the encoder, so an unset id is encoded as -1.
    enc.serializeInteger(BigInteger.valueOf(testCaseID));
    enc.finishedBy (seq_nr);
  }
  public void deserialize (final Decoder dec) throws FStruException {
    final int seq_nr=dec.deserializeSequence();
    lstServicePingResult.deserialize(dec);
    result.deserialize(dec);
    finished=dec.deserializeBoolean();
    sessionID=dec.deserializeOctetString();
    final BigInteger bi1=dec.deserializeInteger();
    // The value changes only for a non-null integer, and anything wider than an int is cut to its
    // low 32 bits.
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
    os.print ("lstServicePingResult = ");
    lstServicePingResult.print (os,indent+2);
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
    // The final field ends with a newline instead of a comma, so the closing brace starts its own
    // line at the caller's indent.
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
