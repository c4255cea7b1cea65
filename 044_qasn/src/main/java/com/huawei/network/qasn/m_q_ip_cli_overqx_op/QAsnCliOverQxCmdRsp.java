/*
 * Holds the reply to a device command: a prompt list, a session identifier and a result block,
 * written and read as one sequence in that fixed order. None of the fields is optional, so
 * serialize and deserialize handle all three without tags, and the order must match on both sides.
 * print shows the same three fields indented, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_cli_overqx_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCliOverQxCmdRsp implements FStruct
{

  /**
   * Created up front so deserialize can fill the existing object in place.
   */
  public QAsnStrList cliPrompt =  new QAsnStrList();
  public byte[] cliSessionID = null;
  public QAsnErrInfoReturn result =  new QAsnErrInfoReturn();

  public QAsnCliOverQxCmdRsp() {
    }

  /**
   * Each field gets a new object built from the source; cliSessionID is copied without a null
   * check, so the source must have it set.
   */
  public QAsnCliOverQxCmdRsp(QAsnCliOverQxCmdRsp arg) {

    cliPrompt = new QAsnStrList(arg.cliPrompt);

  cliSessionID = new byte[arg.cliSessionID.length];
    System.arraycopy(arg.cliSessionID,0,cliSessionID,0,arg.cliSessionID.length);


    result = new QAsnErrInfoReturn(arg.result);

  }


    @Override
  public void serialize(Encoder enc)
    throws FStruException
  {

    // The sequence opened here is closed by finishedBy after result is written.
    int seq_nr = enc.serializeSequence();

    cliPrompt.serialize(enc);

    enc.serializeOctetString(cliSessionID);

    result.serialize(enc);

    enc.finishedBy(seq_nr);

  }

    @Override
  public void deserialize(Decoder dec)
    throws FStruException
  {

    int seq_nr = dec.deserializeSequence();

    // Nested values decode into the objects already held instead of replacing them.
    cliPrompt.deserialize(dec);

    cliSessionID = dec.deserializeOctetString();

    result.deserialize(dec);

    dec.finishedBy(seq_nr);

  }

    @Override
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
    os.print("cliPrompt = ");
    cliPrompt.print(os,indent+2);
    os.println(',');

    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
    os.print("cliSessionID = ");
    os.print(FStruFormat.convertToString(cliSessionID));
    os.println(',');

    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
    os.print("result = ");
    result.print(os,indent+2);
    // result is the last field, so it ends with a newline instead of a comma.
    os.println();

    for (int ii=0; ii<indent; ii++) { os.print(' '); }
    os.print('}');
  }


    @Override
  public void print(PrintStream os)
  {
    print(os,0);
  }

    @Override
  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
