/*
 * Carries a SessionUserID and a user name as raw bytes, and encodes or decodes them as an fstru
 * SEQUENCE with fields in that fixed order. print shows the nested session id and the name,
 * formatted by FStruFormat, and toString returns that text.
 */
package com.huawei.network.intf.plat;

public class GetUserIDbyNameReq implements net.quarania.fstru.FStruct {
  public com.huawei.network.intf.plat.SessionUserID sessionUserID = new com.huawei.network.intf.plat.SessionUserID();
  public byte[] userName;
  public GetUserIDbyNameReq() {}
  /**
   * The name bytes are copied into a new array, so the copy does not share them with arg. A null
   * arg.userName throws NullPointerException. The session id is copied through SessionUserID's own
   * copy constructor.
   */
  public GetUserIDbyNameReq(GetUserIDbyNameReq arg) {
    sessionUserID = new com.huawei.network.intf.plat.SessionUserID(arg.sessionUserID);
    userName = new byte[arg.userName.length];
    System.arraycopy(arg.userName, 0, userName, 0, arg.userName.length);
  }
  /**
   * The field order here must match deserialize; swapping the two steps would make the decoder
   * read the name where it expects the session id.
   */
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    sessionUserID.serialize(enc);
    enc.serializeOctetString(userName);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    sessionUserID.deserialize(dec);
    userName = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("sessionUserID = ");
    sessionUserID.print(os, indent + 2);
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("userName = ");
    os.print(net.quarania.util.FStruFormat.convertToString(userName));
    os.println();
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }
  public void print(java.io.PrintStream os) {
    print(os, 0);
  }
  public String toString() {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
