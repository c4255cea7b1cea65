/*
 * Maps a SEQUENCE of a nested session user ID, an integer and two optional octet strings onto
 * public fields. Each optional string is written only when non-null, under its own implicit tag,
 * and on decode the same tags decide whether it is read, so null means absent on both sides. print
 * likewise skips absent strings, and toString captures its output.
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
 *
 SetBamBinding接口的参数结构类定义。
 *
 */
public class AsnSetBamBindingReq implements FStruct {
  public SessionUserID sessionUserID;
  public BigInteger iBamID;
  public byte[] strBamUserName;
  public byte[] strBamPassWord;



  /**
   * The nested ID is created up front because serialize, deserialize and print call it directly;
   * both optional strings start absent, and iBamID stays null until set.
   */
  public AsnSetBamBindingReq() {
    this.sessionUserID = new SessionUserID();

    this.strBamUserName = null;
    this.strBamPassWord = null;
  }

  /**
   * Copies the nested ID and any present byte arrays; absent arrays stay null, and iBamID shares
   * its immutable reference.
   */
  public AsnSetBamBindingReq(AsnSetBamBindingReq arg) {
    this.sessionUserID = new SessionUserID(arg.sessionUserID);

    this.iBamID = arg.iBamID;
    if (arg.strBamUserName != null) {
      this.strBamUserName = new byte[arg.strBamUserName.length];
      System.arraycopy(arg.strBamUserName, 0, this.strBamUserName, 0,
                       arg.strBamUserName.length);
    }
    if (arg.strBamPassWord != null) {
      this.strBamPassWord = new byte[arg.strBamPassWord.length];
      System.arraycopy(arg.strBamPassWord, 0, this.strBamPassWord, 0,
                       arg.strBamPassWord.length);
    }
  }

  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    sessionUserID.serialize(enc);
    enc.serializeInteger(iBamID);

    // The distinct implicit tags (2,0) and (2,1) let a decoder tell a lone user name from a lone
    // password, so they must match the tags used in deserialize.
    if(strBamUserName!=null){
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(strBamUserName);
    }

    if(strBamPassWord!=null){
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeOctetString(strBamPassWord);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    sessionUserID.deserialize(dec);
    iBamID = dec.deserializeInteger();
    // The string is read only when the next element carries this tag; otherwise the field keeps
    // whatever value the instance already held, which is null after the default constructor.
    if(!dec.isNextOptional(Decoder.buildTag(2, 0))){
        dec.setNextImplicit(Decoder.buildTag(2, 0));
        strBamUserName = dec.deserializeOctetString();
    }

    if(!dec.isNextOptional(Decoder.buildTag(2, 1))){
        dec.setNextImplicit(Decoder.buildTag(2, 1));
        strBamPassWord = dec.deserializeOctetString();
    }

    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream ps, int indent) {
    ps.println("{ -- SEQUENCE --");

    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("sessionUserID = ");
    sessionUserID.print(ps,indent + 2);
    ps.println(',');
    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("iBamID = ");
    ps.print(iBamID.toString());
    ps.println(',');

    if(strBamUserName!=null){
      for (int i = 0; i < indent + 2; i++) {
        ps.print(' ');
      }
      ps.print("strBamUserName = ");
      ps.print(FStruFormat.convertToString(strBamUserName));
      ps.println(',');
    }

    if(strBamPassWord!=null){
      for (int i = 0; i < indent + 2; i++) {
        ps.print(' ');
      }
      ps.print("strBamPassWord = ");
      ps.print(FStruFormat.convertToString(strBamPassWord));
      ps.println();
    }

    for (int i = 0; i < indent; i++) {
      ps.print(' ');
    }
    ps.print('}');
  }

  public void print(PrintStream ps) {
    print(ps, 0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream print = new PrintStream(baos);
    print(print);
    print.close();
    return baos.toString();
  }
}
