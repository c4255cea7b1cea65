/*
 * Describes a group by name, description, session limit and an optional level, and converts it to
 * and from an fstru SEQUENCE. The three required fields are always written and read in order,
 * while groupLevel appears only when it is non-null and then carries an implicit tag. print
 * follows the same rule and leaves out groupLevel when it is absent.
 */
package com.huawei.network.intf.plat;

public class GroupCommonAttr implements net.quarania.fstru.FStruct {
  public byte[] groupName;
  public byte[] description;
  public java.math.BigInteger maxAllowSession;
  public java.math.BigInteger groupLevel = null;
  public GroupCommonAttr() {}
  /**
   * Both byte arrays are cloned, so the copy owns its name and description; a null array in arg
   * throws NullPointerException.
   */
  public GroupCommonAttr(GroupCommonAttr arg) {
    groupName = new byte[arg.groupName.length];
    System.arraycopy(arg.groupName, 0, groupName, 0, arg.groupName.length);
    description = new byte[arg.description.length];
    System.arraycopy(arg.description, 0, description, 0, arg.description.length);
    maxAllowSession = arg.maxAllowSession;
    // When arg has no level, groupLevel keeps its null default, so the copy still encodes without
    // the optional field.
    if (arg.groupLevel != null) groupLevel = arg.groupLevel;
  }
  public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(groupName);
    enc.serializeOctetString(description);
    enc.serializeInteger(maxAllowSession);
    // groupLevel is optional and written with an implicit tag
    if (groupLevel != null) {
      // The tag built here must be the same one that deserialize checks and sets; changing it on
      // one side only would stop the decoder from recognizing the field.
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      enc.serializeInteger(groupLevel);
    }
    enc.finishedBy(seq_nr);
  }
  public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
    int seq_nr = dec.deserializeSequence();
    groupName = dec.deserializeOctetString();
    description = dec.deserializeOctetString();
    maxAllowSession = dec.deserializeInteger();
    // A false result from isNextOptional means the tagged integer is present, and the implicit tag
    // is then set so the integer is read under that tag. Otherwise groupLevel keeps its current
    // value, which is null on a fresh object.
    if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
      dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
      groupLevel = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }
  public void print(java.io.PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("groupName = ");
    os.print(net.quarania.util.FStruFormat.convertToString(groupName));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("description = ");
    os.print(net.quarania.util.FStruFormat.convertToString(description));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
    os.print("maxAllowSession = ");
    os.print(maxAllowSession.toString());
    os.println(',');
    // Without a level, the printout ends with the maxAllowSession line and its comma, then the
    // closing brace.
    if (groupLevel != null) {
      for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
      os.print("groupLevel = ");
      os.print(groupLevel.toString());
      os.println();
    }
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
