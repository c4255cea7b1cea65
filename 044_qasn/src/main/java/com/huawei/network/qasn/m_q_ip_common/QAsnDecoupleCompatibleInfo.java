/*
 * Pairs a required byte string with an optional one and moves both through the encoder and decoder
 * as one sequence. The optional second field is written only when non-null, under an implicit tag
 * built from (2,0). deserialize reads it only when the decoder reports that tag as present, so
 * both sides must use the same tag. print shows the same fields and leaves out the absent one.
 */
package com.huawei.network.qasn.m_q_ip_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDecoupleCompatibleInfo implements FStruct
{

  public byte[] strSysOID = null;
  /**
   * Null means absent: serialize writes nothing and print omits the line.
   */
  public byte[] strDevVersionName = null;

  public QAsnDecoupleCompatibleInfo() {
    }

  /**
   * Bytes are copied into new arrays; strSysOID must be non-null in the source, and
   * strDevVersionName is copied only when present.
   */
  public QAsnDecoupleCompatibleInfo(QAsnDecoupleCompatibleInfo arg) {

  strSysOID = new byte[arg.strSysOID.length];
    System.arraycopy(arg.strSysOID,0,strSysOID,0,arg.strSysOID.length);

    if (arg.strDevVersionName != null) {
        strDevVersionName = new byte[arg.strDevVersionName.length];
        System.arraycopy(arg.strDevVersionName,0,strDevVersionName,0,arg.strDevVersionName.length);
    }

  }


    @Override
  public void serialize(Encoder enc)
    throws FStruException
  {

    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(strSysOID);

    if (strDevVersionName != null) {
        // The implicit tag applies to the next value written, which here is strDevVersionName.
        enc.setNextImplicit(Encoder.buildTag(2,0));
        enc.serializeOctetString(strDevVersionName);
    }

    enc.finishedBy(seq_nr);

  }

    @Override
  public void deserialize(Decoder dec)
    throws FStruException
  {

    int seq_nr = dec.deserializeSequence();

    strSysOID = dec.deserializeOctetString();

    // When the tag is not found, strDevVersionName keeps its prior value, null on a new object.
    if (dec.isNextOptional(Decoder.buildTag(2,0)) == false) {
       dec.setNextImplicit(Decoder.buildTag(2,0));
       strDevVersionName = dec.deserializeOctetString();
    }

    dec.finishedBy(seq_nr);

  }

    @Override
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
    os.print("strSysOID = ");
    os.print(FStruFormat.convertToString(strSysOID));
    os.println(',');

    if (strDevVersionName != null) {
        for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
        os.print("strDevVersionName = ");
        os.print(FStruFormat.convertToString(strDevVersionName));
        // As the last field it ends with a newline instead of a comma.
        os.println();

    }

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
