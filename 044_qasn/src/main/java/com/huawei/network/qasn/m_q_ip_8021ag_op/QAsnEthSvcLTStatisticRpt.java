/*
 * Holds a report with a required oKey, an optional testCaseFlag and a required oStatistic list,
 * and moves it through an encoder, a decoder and a text printer. serialize and deserialize handle
 * the members in that order inside one sequence, so they must change together. testCaseFlag is
 * absent when null and is marked with tag number 0 when present.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLBKeyInfo;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLTStatisticList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEthSvcLTStatisticRpt implements FStruct {

  public QAsnEthSvcOAMLBKeyInfo oKey =  new QAsnEthSvcOAMLBKeyInfo ();
  public byte[] testCaseFlag = null;

  public QAsnEthSvcOAMLTStatisticList oStatistic =
    new QAsnEthSvcOAMLTStatisticList();


  public QAsnEthSvcLTStatisticRpt() {
    // Nothing to be done
  }

  /**
   * Rebuilds oKey and oStatistic through their copy constructors and copies testCaseFlag into a
   * new array only when it is present, so a null flag stays absent.
   */
  public QAsnEthSvcLTStatisticRpt(QAsnEthSvcLTStatisticRpt arg) {

    oKey = new  QAsnEthSvcOAMLBKeyInfo (arg.oKey);


    if (arg.testCaseFlag != null) {
      testCaseFlag = new byte[arg.testCaseFlag.length];
            java.lang.System.arraycopy(arg.testCaseFlag, 0, testCaseFlag, 0, arg.testCaseFlag.length);
     }


    oStatistic = new QAsnEthSvcOAMLTStatisticList(arg.oStatistic);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    oKey.serialize(enc);
    // Writes the flag under the implicit tag built from (2, 0) and leaves it out entirely when
    // null.
    if (testCaseFlag != null) {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(testCaseFlag);
    }

    oStatistic.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {

    int seq_nr = dec.deserializeSequence();

    oKey.deserialize(dec);

    // Reads the flag only when the next element carries that tag; otherwise testCaseFlag keeps its
    // current value, which is null on a fresh instance.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
    dec.setNextImplicit(Decoder.buildTag(2, 0));
    testCaseFlag = dec.deserializeOctetString();
  }


    oStatistic.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    int i;
    os.println("{ -- SEQUENCE --");

    for (i = 0; i < indent + 2; os.print(' '), i++);
    os.print("oKey = ");
    oKey.print(os, indent + 2);
    os.println(',');

    if (testCaseFlag != null) {
      for (i = 0; i < indent + 2; os.print(' '), i++);
      os.print("testCaseFlag = ");
      os.print(FStruFormat.convertToString(testCaseFlag));
      os.println(',');
    }


    for (i = 0; i < indent + 2; os.print(' '), i++);
    os.print("oStatistic = ");
    oStatistic.print(os, indent + 2);
    // oStatistic is the last member and ends with a newline; the closing brace follows at indent
    // with no line end.
    os.println();

    for (i = 0; i < indent; os.print(' '), i++);
    os.print('}');
  }

  public void print(java.io.PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }


}
