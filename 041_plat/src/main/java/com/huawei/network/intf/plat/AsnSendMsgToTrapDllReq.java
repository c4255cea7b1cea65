/*
 * Maps a four-field ASN.1 SEQUENCE onto public fields: an integer, two octet strings, and a nested
 * SEQUENCE OF octet strings. serialize and deserialize walk the fields in the same fixed order,
 * opening the sequence first and closing it with the number it returned, so writer and reader must
 * agree on that order. print renders the same fields as indented text, and toString captures that
 * text in memory.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 *SendMsgToTrapDll的请求参数 
 *
 */
public class AsnSendMsgToTrapDllReq implements FStruct {
  public BigInteger lMsgCmd;
  public byte[] strCmdDesc;
  public byte[] strDllName;
  public AsnSendMsgToTrapDllReqSeqOf lstCommand;

  /**
   * The command list starts empty rather than null because serialize, deserialize and print all
   * call into it without a null check; the other fields stay null until set or decoded.
   */
  public AsnSendMsgToTrapDllReq() {
    lstCommand = new AsnSendMsgToTrapDllReqSeqOf();
  }

  /**
   * Deep copy: both byte arrays are duplicated and the list is rebuilt, while lMsgCmd shares its
   * reference, which suffices because BigInteger is immutable. Both arrays of arg must be non-null
   * or a NullPointerException is thrown.
   */
  public AsnSendMsgToTrapDllReq(AsnSendMsgToTrapDllReq arg) {
    lMsgCmd = arg.lMsgCmd;
    strCmdDesc = new byte[arg.strCmdDesc.length];
    System.arraycopy(arg.strCmdDesc, 0, strCmdDesc, 0, arg.strCmdDesc.length);
    strDllName = new byte[arg.strDllName.length];
    System.arraycopy(arg.strDllName, 0, strDllName, 0, arg.strDllName.length);
    lstCommand = new AsnSendMsgToTrapDllReqSeqOf(arg.lstCommand);
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();

    enc.serializeInteger(lMsgCmd);

    enc.serializeOctetString(strCmdDesc);

    enc.serializeOctetString(strDllName);

    lstCommand.serialize(enc);

    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();

    lMsgCmd = dec.deserializeInteger();

    strCmdDesc = dec.deserializeOctetString();

    strDllName = dec.deserializeOctetString();

    // Decoding into a reused instance appends to the commands already held in lstCommand, because
    // the list is not cleared first.
    lstCommand.deserialize(dec);

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lMsgCmd = ");
    os.print(lMsgCmd.toString());
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strCmdDesc = ");
    os.print(FStruFormat.convertToString(strCmdDesc));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("strDllName = ");
    os.print(FStruFormat.convertToString(strDllName));
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("lstCommand = ");
    lstCommand.print(os, indent + 2);
    os.println();

    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return (baos.toString());
  }
}
