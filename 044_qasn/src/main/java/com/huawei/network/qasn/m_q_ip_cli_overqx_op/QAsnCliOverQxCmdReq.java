/*
 * Holds a command request for one device and moves it to and from the FStruct encoder and decoder
 * as a single sequence. serialize and deserialize walk the fields in one fixed order: devIP,
 * optional devID, cliCmd, optional cliPrompt, cliSessionID. The two optional fields carry implicit
 * tags built from (2,0) and (2,1), so the reader can tell whether they were sent. print renders
 * the same order as an indented text block, and toString captures that text in a string.
 */
package com.huawei.network.qasn.m_q_ip_cli_overqx_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCliOverQxCmdReq implements FStruct
{

  public byte[] devIP = null;
  /**
   * Null means absent: serialize writes nothing for it and print leaves it out.
   */
  public Integer devID = null;
  public QAsnStrList cliCmd =  new QAsnStrList();
  /**
   * Null means absent, handled the same way as devID but under tag (2,1).
   */
  public byte[] cliPrompt = null;
  public byte[] cliSessionID = null;

  public QAsnCliOverQxCmdReq() {
    }

  /**
   * Byte arrays are copied into new arrays, so later changes to the source's buffers do not reach
   * this object; devIP and cliSessionID are copied without a null check, so the source must have
   * both set.
   */
  public QAsnCliOverQxCmdReq(QAsnCliOverQxCmdReq arg) {

    devIP = new byte[arg.devIP.length];
    System.arraycopy(arg.devIP,0,devIP,0,arg.devIP.length);
    if (arg.devID != null) {
        devID = arg.devID;
    }

    cliCmd = new QAsnStrList(arg.cliCmd);

    if (arg.cliPrompt != null) {
        cliPrompt = new byte[arg.cliPrompt.length];
        System.arraycopy(arg.cliPrompt,0,cliPrompt,0,arg.cliPrompt.length);
    }


  cliSessionID = new byte[arg.cliSessionID.length];
    System.arraycopy(arg.cliSessionID,0,cliSessionID,0,arg.cliSessionID.length);


  }


    @Override
  public void serialize(Encoder enc)
    throws FStruException
  {

    // The returned number identifies this sequence, and finishedBy(seq_nr) closes it, so every
    // field written between the two belongs to it.
    int seq_nr = enc.serializeSequence();

    enc.serializeOctetString(devIP);

    if (devID != null) {
        // The implicit tag applies to the next value written; deserialize tests for the same (2,0)
        // tag to decide whether devID is present.
        enc.setNextImplicit(Encoder.buildTag(2,0));
        // Unboxes devID and widens it, e.g. Integer 17 becomes BigInteger 17.
        enc.serializeInteger(BigInteger.valueOf((int)devID));
    }

    cliCmd.serialize(enc);

    if (cliPrompt != null) {
        enc.setNextImplicit(Encoder.buildTag(2,1));
        enc.serializeOctetString(cliPrompt);
    }

    enc.serializeOctetString(cliSessionID);

    enc.finishedBy(seq_nr);

  }

    @Override
  public void deserialize(Decoder dec)
    throws FStruException
  {

    int seq_nr = dec.deserializeSequence();

    devIP = dec.deserializeOctetString();

    // devID is decoded only when isNextOptional returns false for tag (2,0); it is preset to 0 and
    // keeps that value if the decoder yields a null integer.
    if (dec.isNextOptional(Decoder.buildTag(2,0)) == false) {
       devID = new Integer(0);
       dec.setNextImplicit(Decoder.buildTag(2,0));
       BigInteger bi = dec.deserializeInteger();
       if (null != bi) {
        devID = bi.intValue();
       }
    }

    cliCmd.deserialize(dec);

    // When the (2,1) tag is not found, cliPrompt keeps its current value, which is null on a new
    // object.
    if (dec.isNextOptional(Decoder.buildTag(2,1)) == false) {
       dec.setNextImplicit(Decoder.buildTag(2,1));
       cliPrompt = dec.deserializeOctetString();
    }

    cliSessionID = dec.deserializeOctetString();

    dec.finishedBy(seq_nr);

  }

    @Override
  public void print(PrintStream os, int indent)
  {
    // The opening brace gets no leading spaces because the caller has already placed it; each
    // field gets indent+2 spaces, and the closing brace gets indent spaces and no newline, so an
    // enclosing print can add a comma after it.
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
    os.print("devIP = ");
    os.print(FStruFormat.convertToString(devIP));
    os.println(',');

    if (devID != null) {
        for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
        os.print("devID = ");
        os.print(devID.toString());
        os.println(',');

    }

    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
    os.print("cliCmd = ");
    cliCmd.print(os,indent+2);
    os.println(',');

    if (cliPrompt != null) {
        for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
        os.print("cliPrompt = ");
        os.print(FStruFormat.convertToString(cliPrompt));
        os.println(',');

    }

    // cliSessionID is the last field, so it ends with a plain newline rather than a comma.
    for (int ii=0; ii<indent+2; ii++) { os.print(' '); }
    os.print("cliSessionID = ");
    os.print(FStruFormat.convertToString(cliSessionID));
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
    // Prints at indent 0 into an in-memory buffer and returns the bytes decoded with the platform
    // default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}
