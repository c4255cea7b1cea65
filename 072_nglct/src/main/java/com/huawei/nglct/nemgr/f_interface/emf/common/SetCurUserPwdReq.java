/*
 * Bundles a SessionUserID with two byte arrays, oldPassword and newPassword, and encodes them as
 * one FStruct 'SEQUENCE' in that order: the nested SessionUserID sequence, then two octet strings.
 * deserialize reads the same three items in the same order into this instance. print writes every
 * field, including the bytes of both arrays, through FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class SetCurUserPwdReq implements FStruct {
  /**
   * Created at construction so serialize and deserialize can call into it without a null check;
   * deserialize fills this instance in place.
   */
  public SessionUserID sessionUserID = new SessionUserID();

  /**
  * 旧密码。
  */
  public byte[] oldPassword;
  
  /**
  * 新密码。
  */
  public byte[] newPassword;
  
	public SetCurUserPwdReq() {
  }
  
  /**
  * is the copy constructor.
  */
	public SetCurUserPwdReq(SetCurUserPwdReq arg) {
    sessionUserID = new SessionUserID(arg.sessionUserID);
    // Both arrays are copied, not shared; a null oldPassword or newPassword in arg throws
    // NullPointerException when its length is read.
    oldPassword = new byte[arg.oldPassword.length];
    System.arraycopy(arg.oldPassword,0,oldPassword,0,arg.oldPassword.length);
    newPassword = new byte[arg.newPassword.length];
    System.arraycopy(arg.newPassword,0,newPassword,0,arg.newPassword.length);
  }
  
  /**
  * Encodes a class member as a 'SEQUENCE' structure.
  *
  *
  */
	public void serialize(Encoder enc) throws FStruException {
    int seq_nr = enc.serializeSequence();
    sessionUserID.serialize(enc);
    enc.serializeOctetString(oldPassword);
    enc.serializeOctetString(newPassword);
    enc.finishedBy(seq_nr);
  }
  
  /**
  * Decode a 'SEQUENCE' structure.
  *
  *
  */
	public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    // The nested sequence must be read before the two octet strings, matching the order serialize
    // writes them.
    sessionUserID.deserialize(dec);
    oldPassword = dec.deserializeOctetString();
    newPassword = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }
  
  /**
  * Display the values of the class members in ASN.1 notation.
  *
  */
	public void print(PrintStream os, int indent) {
    os.println("-- asn file name: SetCurUserPwdReq --");
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2; ii++) os.print(' ');
    os.print("sessionUserID = ");
    sessionUserID.print(os, indent+2);
    os.println(',');
    for (int ii=0;ii<indent+2; ii++) os.print(' ');
    os.print("oldPassword = ");
    // Each array gets its own FormatedOutputStream over os; an IOException from it is replaced by
    // placeholder text instead of being thrown.
    try {
      new FormatedOutputStream(os).write(oldPassword);
    } catch (IOException e) {
      os.print("( unprintable OCTET STRING value )");
    }
    os.println(',');
    for (int ii=0;ii<indent+2; ii++) os.print(' ');
    os.print("newPassword = ");
    try {
      new FormatedOutputStream(os).write(newPassword);
    } catch (IOException e) {
      os.print("( unprintable OCTET STRING value )");
    }
    // newPassword is the last field, so it ends with a bare newline instead of a comma.
    os.println();
    for (int ii=0;ii<indent; ii++) os.print(' ');
    os.print('}');
  }
  
  /**
  * Displays the value in ASN.1 notation.
  *
  */
	public void print(PrintStream os) {
    print(os,0);
  }
  
}
