/*
 * Holds one answer about a current user: a status, the user name as raw bytes and a logged-in
 * flag, encoded in that order as status, OCTET STRING and BOOLEAN. The name stays as bytes
 * throughout. print writes it through FormatedOutputStream and falls back to a fixed message if
 * that write fails.
 */
package com.huawei.nglct.nemgr.f_interface.asnsecurity;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnOneReturn;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

/**
 * 网元管理
 */
@Deprecated
public class AsnGetCurNeUserOneRet implements FStruct {
  /**
   * 网元访问的一个反馈
   */
  public AsnOneReturn oneRet = new AsnOneReturn();
  /**
   * 用户的用户名
   */
  public byte[] neUser;
  /**
   * 用户是否已经登录
   */
  public boolean isLogined;
  
  public AsnGetCurNeUserOneRet() {
  }
  
  /**
   * The name array is copied element by element, so the two objects do not share the byte array.
   * arg.neUser must be non-null or this throws NullPointerException.
   */
  public AsnGetCurNeUserOneRet(AsnGetCurNeUserOneRet arg) {
    oneRet = new AsnOneReturn(arg.oneRet);
    neUser = new byte[arg.neUser.length];
    System.arraycopy(arg.neUser, 0, neUser, 0, arg.neUser.length);
    isLogined = arg.isLogined;
  }
  
  @Override
  public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    oneRet.serialize(enc);
    // neUser has no default value, so set it before encoding.
    enc.serializeOctetString(neUser);
    enc.serializeBoolean(isLogined);
    enc.finishedBy(seq_nr);
  }
  
  @Override
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    oneRet.deserialize(dec);
    // The decoded byte array replaces the field reference rather than filling an existing array.
    neUser = dec.deserializeOctetString();
    isLogined = dec.deserializeBoolean();
    dec.finishedBy(seq_nr);
  }
  
  @Override
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("oneRet = ");
    oneRet.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("neUser = ");
    // Writing the bytes can throw IOException. It is caught here so print itself never throws it,
    // and a placeholder text is printed instead.
    try {
      new FormatedOutputStream(os).write(neUser);
    } catch (IOException ex) {
      os.print("( unprintable OCTET STRING value )");
    } // end try
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    } // end for
    os.print("isLogined = ");
    os.print(isLogined);
    os.println();
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    } // end for
    os.print('}');
  }
  
  @Override
  public void print(PrintStream os) {
    print(os, 0);
  }
}
