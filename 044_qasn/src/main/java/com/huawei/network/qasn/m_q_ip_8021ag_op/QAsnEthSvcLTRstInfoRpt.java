/*
 * Holds a report made of a session ID, an oRst list and a result, all required, and moves it
 * through an encoder, a decoder and a text printer. serialize and deserialize handle the three
 * members in the same order inside one sequence, so the two must change together. print and
 * toString give a readable dump.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnEthSvcOAMLTRstInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public  class QAsnEthSvcLTRstInfoRpt implements FStruct {

  public byte[] sessionID;
  public QAsnEthSvcOAMLTRstInfoList oRst =
    new QAsnEthSvcOAMLTRstInfoList();
  public QAsnSingleReturn  result =
           new QAsnSingleReturn ();

  public QAsnEthSvcLTRstInfoRpt() {
    // Nothing to be done
  }

  /**
   * Throws NullPointerException if arg.sessionID is null; the byte array is copied into a new
   * array and both nested members are rebuilt through their copy constructors.
   */
  public QAsnEthSvcLTRstInfoRpt(QAsnEthSvcLTRstInfoRpt arg) {

      sessionID = new byte[arg.sessionID.length];
      java.lang.System.arraycopy(arg.sessionID, 0, sessionID, 0, arg.sessionID.length);

    oRst = new QAsnEthSvcOAMLTRstInfoList(arg.oRst);
    result = new QAsnSingleReturn (arg.result );
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(sessionID);
    oRst.serialize(enc);
    result.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Fills the existing oRst and result in place rather than creating new ones, so they must not be
   * null when this runs.
   */
  public void deserialize(Decoder dec) throws FStruException {

    int seq_nr = dec.deserializeSequence();

    sessionID = dec.deserializeOctetString();

    oRst.deserialize(dec);

    result.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os, int indent) {
    int i;
    os.println("{ -- SEQUENCE --");

    for (i = 0; i < indent + 2; os.print(' '), i++);
    os.print("sessionID = ");
    os.print(FStruFormat.convertToString(sessionID));
    os.println(',');

    for (i = 0; i < indent + 2; os.print(' '), i++);
    os.print("oRst = ");
    oRst.print(os, indent + 2);
    os.println(',');


    // result is the last member, so its line ends with a newline instead of a comma.
    for (i = 0; i < indent + 2; os.print(' '), i++);
    os.print("result = ");
    result.print(os , indent + 2);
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
