/*
 * Holds a request made of an integer neID and two byte strings, fileName and filePath. They are
 * encoded in one sequence in that order, decoded in the same order, or printed. The default
 * constructor sets nothing, so both arrays stay null and neID stays 0 until set or decoded.
 * deserialize replaces the arrays with the decoded ones.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

public class QAsnGetBulkFileReq
implements
    FStruct
{

  public QAsnGetBulkFileReq(
  ) {
    super();
  }
  /**
   * Copies neID and makes new arrays for fileName and filePath. Both must be non-null in arg, or
   * reading their length throws NullPointerException.
   */
  public QAsnGetBulkFileReq(
      QAsnGetBulkFileReq arg
  ) {
    super();
    neID = arg.neID;
    fileName = new byte[arg.fileName.length];
    System.arraycopy(arg.fileName, 0, fileName, 0, arg.fileName.length);
    filePath = new byte[arg.filePath.length];
    System.arraycopy(arg.filePath, 0, filePath, 0, arg.filePath.length);
  }

  public void serialize(
      Encoder enc
  )
      throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(neID);
    enc.serializeOctetString(fileName);
    enc.serializeOctetString(filePath);

    enc.finishedBy(seq_nr);
    return;
  }
  public void deserialize(
      Decoder dec
  )
      throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    neID = (int) dec.deserializeIntegerAsInt();
    fileName = (byte[]) dec.deserializeOctetString();
    filePath = (byte[]) dec.deserializeOctetString();

    dec.finishedBy(seq_nr);
  }

  /**
   * Byte strings are written through FormatedOutputStream. If that raises IOException, a
   * placeholder text is printed instead and printing goes on with the next field.
   */
  public void print(
      PrintStream os,
      int indent
  )
  {
    os.println("-- asn file name: QAsnExPfmGetThrCrsReq --");
    os.println("{ -- SEQUENCE --");

    int ii;
    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("neID = ");
    os.print(neID);
    os.println(',');

    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("fileName = ");
    try { new FormatedOutputStream(os).write(fileName); }
    catch(java.io.IOException ex) { os.print("( unprintable OCTET STRING value )"); }
    os.println(',');

    for(ii=0; ii < indent+2; ii++)
    os.print(' ');
    os.print("filePath = ");
    try { new FormatedOutputStream(os).write(filePath); }
    catch(java.io.IOException ex) { os.print("( unprintable OCTET STRING value )"); }
    os.println();

    for(ii=0; ii < indent; ii++)
    os.print(' ');
    os.print('}');
  }

  public void print(
      PrintStream os
  )
  {
    print(os, 0);
  }

  public int neID;
  public byte fileName[];
  public byte filePath[];
}
