/*
 * Bundles a QAsnVplsMacTraceResultInfo, session bytes, a QAsnSingleReturn status, a finished flag,
 * a test-case number and an optional QAsnDiagTestCaseNameInfo, and turns them into one FStru
 * sequence and back. The five required fields go in fixed order: oMacTraceResult, sessionID,
 * result, finished, testCaseID. The optional element comes last and is written only when present.
 * It is marked with an implicit tag, which deserialize checks for before reading it. print follows
 * the same order and shows the optional element only when it is set.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnDiagTestCaseNameInfo;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnVplsMacTraceResultInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnVplsMacTraceRpt 
  implements FStruct {
  public QAsnVplsMacTraceResultInfo oMacTraceResult;
  public byte[] sessionID;
  public QAsnSingleReturn result;
  public boolean finished;
  public int testCaseID=-1;
  /**
   * Null means the element is absent, and serialize then writes nothing for it.
   */
  public QAsnDiagTestCaseNameInfo poTestCaseNameInfo=null;
  public QAsnVplsMacTraceRpt () {
    this.oMacTraceResult=new QAsnVplsMacTraceResultInfo ();
    this.result=new QAsnSingleReturn ();
  }
  /**
   * Nested objects and session bytes are duplicated, and arg.sessionID must be non-null. The
   * optional element is copied only when arg has one, so a null stays null.
   */
  public QAsnVplsMacTraceRpt (final QAsnVplsMacTraceRpt arg) {
    this.oMacTraceResult=new QAsnVplsMacTraceResultInfo (arg.oMacTraceResult);
    this.sessionID=new byte[arg.sessionID.length];
    System.arraycopy (arg.sessionID,0,sessionID,0,arg.sessionID.length);
    this.result=new QAsnSingleReturn (arg.result);
    finished=arg.finished;
    testCaseID=arg.testCaseID;
    if (arg.poTestCaseNameInfo != null) {
      poTestCaseNameInfo=new QAsnDiagTestCaseNameInfo (arg.poTestCaseNameInfo);
    }
  }
  public void serialize (final Encoder enc) throws FStruException {
    final int seq_nr=enc.serializeSequence();
    oMacTraceResult.serialize(enc);
    enc.serializeOctetString(sessionID);
    result.serialize(enc);
    enc.serializeBoolean(finished);
    enc.serializeInteger(BigInteger.valueOf(testCaseID));
    if (poTestCaseNameInfo != null) {
      // The optional element goes out under an implicit tag built from (2, 0). deserialize tests
      // and applies the same tag, so the two must change together.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      poTestCaseNameInfo.serialize(enc);
    }
    enc.finishedBy (seq_nr);
  }
  public void deserialize (final Decoder dec) throws FStruException {
    final int seq_nr=dec.deserializeSequence();
    oMacTraceResult.deserialize(dec);
    sessionID=dec.deserializeOctetString();
    result.deserialize(dec);
    finished=dec.deserializeBoolean();
    // A null integer leaves testCaseID unchanged, and a value beyond int range keeps only its low
    // 32 bits.
    final BigInteger bi1=dec.deserializeInteger();
    if (null != bi1) {
      testCaseID=bi1.intValue ();
    }
    // A new object is made and decoded only when isNextOptional returns false for this tag.
    // Otherwise the field keeps its current value, which is null on a freshly built object.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
      poTestCaseNameInfo=new QAsnDiagTestCaseNameInfo ();
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      poTestCaseNameInfo.deserialize(dec);
    }
    dec.finishedBy (seq_nr);
  }
  public void print (final PrintStream os,final int indent) {
    os.println ("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++) {
      os.print (' ');
    }
    os.print ("oMacTraceResult = ");
    oMacTraceResult.print (os,indent+2);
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
    // This comma is printed even when poTestCaseNameInfo is null, so an absent optional element
    // leaves a trailing comma before the closing brace.
    os.println (',');
    if (poTestCaseNameInfo != null) {
      for (int ii=0;ii<indent+2;ii++) {
        os.print (' ');
      }
      os.print ("poTestCaseNameInfo = ");
      poTestCaseNameInfo.print (os,indent+2);
      os.println ();
    }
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
