/*
 * Describes one user as an ID, name and description bytes, and login and lock flags, encoded as a
 * sequence in that order. serialize writes the two byte arrays as octet strings, and deserialize
 * replaces them with newly decoded arrays. print shows them through FormatedOutputStream and
 * prints a placeholder if that write fails with IOException.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnUserInfo implements FStruct
{
  public int userID;
  public byte[] userName;
  public byte[] description;
  public boolean  isLogin;
  public boolean  isLock;

  public AsnUserInfo(){}

  public AsnUserInfo(AsnUserInfo arg)
  {
    userID = arg.userID;
    // arg.userName and arg.description must be non-null, since their lengths are read. Each is
    // copied into a fresh array, so the new object does not share arg's bytes.
    userName = new byte[arg.userName.length];
    System.arraycopy(arg.userName, 0, userName, 0, arg.userName.length);
    description = new byte[arg.description.length];
    System.arraycopy(arg.description, 0, description, 0, arg.description.length);
    isLogin = arg.isLogin;
    isLock = arg.isLock;
  }

  public void serialize(Encoder enc) throws FStruException{
    int seq_nr = enc.serializeSequence();
      enc.serializeInteger(userID);
      enc.serializeOctetString(userName);
      enc.serializeOctetString(description);
      enc.serializeBoolean(isLogin);
      enc.serializeBoolean(isLock);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException{
    int seq_nr = dec.deserializeSequence();
      // Fields must be read in the exact order serialize wrote them; the two booleans in
      // particular are told apart only by position.
      userID = dec.deserializeIntegerAsInt();
      userName = dec.deserializeOctetString();
      description = dec.deserializeOctetString();
      isLogin = dec.deserializeBoolean();
      isLock = dec.deserializeBoolean();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent) {
    int ii;
    os.println("-- asn file name: AsnUserInfo --");
    os.println("{ -- SEQUENCE --");
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("userID = ");
      os.print(userID);
      os.println(',');
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("userName = ");
      // A failed write is caught here so print carries on with the remaining fields instead of
      // stopping.
      try {
        new FormatedOutputStream(os).write(userName);
      } catch (IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
      os.println(',');
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("description = ");
      try {
        new FormatedOutputStream(os).write(description);
      } catch (IOException ex) {
        os.print("( unprintable OCTET STRING value )");
      }
      os.println(',');
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("isLogin = ");
      os.print(isLogin);
      os.println(',');
      for (ii = 0; ii < indent+2; ++ii) os.print(' ');
      os.print("isLock = ");
      os.print(isLock);
    os.println();
    for (ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os) {
    print(os, 0);
  }
}
