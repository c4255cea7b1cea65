/*
 * Record for one interface: a device id, name bytes, a type number and two status enumerations,
 * encoded as a sequence in a fixed field order and printed as indented text. serialize and
 * deserialize walk the fields in the same order, which the encoded form depends on, so adding or
 * moving a field means changing both. The status objects are filled in place rather than replaced,
 * so the constructors must allocate them.
 */
package com.huawei.network.qasn.m_q_nmlswrouter_sc_common;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSmlInterface implements FStruct
{
  public BigInteger iDevID;
  public byte[] strName;
  public BigInteger iInterfaceType;
  public AsnSmlRunStatusEnum iRunStatus;
  public AsnSmlAdminStatusEnum iAdminStatus;

  /**
   * Allocates the two status holders because deserialize writes into them instead of assigning new
   * ones; without them, deserialize would throw NullPointerException. The big-integer and byte
   * fields stay null until set.
   */
  public AsnSmlInterface()
  {
    this.iRunStatus = new AsnSmlRunStatusEnum();
    this.iAdminStatus = new AsnSmlAdminStatusEnum();
  }

  /**
   * Copies the name bytes into a new array and builds new status holders, so changing those in the
   * copy leaves arg untouched. The big integers are shared, but BigInteger values cannot change,
   * so sharing does not tie the copies together. arg.strName must not be null.
   */
  public AsnSmlInterface(AsnSmlInterface arg)
  {
    this.iDevID = arg.iDevID;
    this.strName = new byte[arg.strName.length];
    System.arraycopy(arg.strName, 0, this.strName, 0, arg.strName.length);
    this.iInterfaceType = arg.iInterfaceType;
    this.iRunStatus = new AsnSmlRunStatusEnum(arg.iRunStatus);
    this.iAdminStatus = new AsnSmlAdminStatusEnum(arg.iAdminStatus);
  }

  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(this.iDevID);
    enc.serializeOctetString(this.strName);
    enc.serializeInteger(this.iInterfaceType);
    this.iRunStatus.serialize(enc);
    this.iAdminStatus.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.iDevID = dec.deserializeInteger();
    this.strName = dec.deserializeOctetString();
    this.iInterfaceType = dec.deserializeInteger();
    this.iRunStatus.deserialize(dec);
    this.iAdminStatus.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * Each field line starts indent+2 spaces in, and nested status values print on the same line
   * after their label. All big-integer fields must be non-null, or toString throws.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("iDevID = ");
    os.print(this.iDevID.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("strName = ");
    // Name bytes go through the formatter rather than being printed as raw bytes.
    os.print(FStruFormat.convertToString(this.strName));
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("iInterfaceType = ");
    os.print(this.iInterfaceType.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("iRunStatus = ");
    this.iRunStatus.print(os, indent + 2);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("iAdminStatus = ");
    this.iAdminStatus.print(os, indent + 2);
    os.println();
    for(int ii = 0; ii < indent; ++ii)
      os.print(' ');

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
    return baos.toString();
  }
}
