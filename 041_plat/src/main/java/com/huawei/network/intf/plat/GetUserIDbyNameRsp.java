package com.huawei.network.intf.plat;

/**
 * Carries a result code and a user id as two BigIntegers, which serialize writes and deserialize
 * reads in that order inside one fstru SEQUENCE. print and toString show both values as decimal
 * text.
 */
public class GetUserIDbyNameRsp implements net.quarania.fstru.FStruct {
  public java.math.BigInteger result;
  public java.math.BigInteger userID;
  public GetUserIDbyNameRsp() {}
  /**
   * Sharing the references is enough for a copy, because BigInteger is immutable.
   */
  public GetUserIDbyNameRsp(GetUserIDbyNameRsp arg) {
    result = arg.result;
    userID = arg.userID;
  }
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(result);
    enc.serializeInteger(userID);
    enc.finishedBy(seq_nr);
  }
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    result = dec.deserializeInteger();
    userID = dec.deserializeInteger();
    dec.finishedBy(seq_nr);
  }
  /**
   * Both fields must be non-null, because calling toString on a null field throws
   * NullPointerException. For result 0 and userID 42 at indent 0, the output is "{ -- SEQUENCE
   * --", "  result = 0,", "  userID = 42", and then "}".
   */
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("result = ");
    os.print(result.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("userID = ");
    os.print(userID.toString());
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
