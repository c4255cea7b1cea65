/*
 * Service record of twelve fields: a boolean, five big integers, three byte strings and three
 * enumerations. serialize writes them and deserialize reads them as one sequence in an identical
 * fixed order, so the encoded form changes if either order changes. The enumeration holders are
 * built in the constructors and then filled in place by deserialize, while the other fields are
 * replaced outright. print renders each field on its own line, indented two spaces more than the
 * braces, with a comma after every field but the last.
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

public class AsnSmlSrvBase implements FStruct
{
  public boolean isCheckSrv;
  public BigInteger iResID;
  public BigInteger iSrvType;
  public byte[] strSrvName;
  public AsnSmlAdminStatusEnum iAdminStatus;
  public AsnSmlRunStatusEnum iRunStatus;
  public BigInteger iCustomerID;
  public byte[] strCustomerName;
  public BigInteger iCreateTime;
  public BigInteger iModifyTime;
  public byte[] strDesc;
  public AsnSmlSecLevelEnum iSeclevel;

  /**
   * Allocates the three enumeration holders that deserialize writes into. The boolean starts false
   * and the other fields stay null until set or decoded.
   */
  public AsnSmlSrvBase()
  {
    this.iAdminStatus = new AsnSmlAdminStatusEnum();
    this.iRunStatus = new AsnSmlRunStatusEnum();
    this.iSeclevel = new AsnSmlSecLevelEnum();
  }

  /**
   * Makes fresh copies of the three byte arrays and the enumeration holders, so edits to them in
   * the copy do not reach arg. Big integers are shared, and BigInteger values cannot change.
   * Throws NullPointerException if any of arg's byte arrays is null.
   */
  public AsnSmlSrvBase(AsnSmlSrvBase arg)
  {
    this.isCheckSrv = arg.isCheckSrv;
    this.iResID = arg.iResID;
    this.iSrvType = arg.iSrvType;
    this.strSrvName = new byte[arg.strSrvName.length];
    System.arraycopy(arg.strSrvName, 0, this.strSrvName, 0, arg.strSrvName.length);
    this.iAdminStatus = new AsnSmlAdminStatusEnum(arg.iAdminStatus);
    this.iRunStatus = new AsnSmlRunStatusEnum(arg.iRunStatus);
    this.iCustomerID = arg.iCustomerID;
    this.strCustomerName = new byte[arg.strCustomerName.length];
    System.arraycopy(arg.strCustomerName, 0, this.strCustomerName, 0, arg.strCustomerName.length);
    this.iCreateTime = arg.iCreateTime;
    this.iModifyTime = arg.iModifyTime;
    this.strDesc = new byte[arg.strDesc.length];
    System.arraycopy(arg.strDesc, 0, this.strDesc, 0, arg.strDesc.length);
    this.iSeclevel = new AsnSmlSecLevelEnum(arg.iSeclevel);
  }

  /**
   * The writing order here must match the reading order in deserialize exactly. The nested
   * enumerations write themselves between the begin marker and finishedBy.
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeBoolean(this.isCheckSrv);
    enc.serializeInteger(this.iResID);
    enc.serializeInteger(this.iSrvType);
    enc.serializeOctetString(this.strSrvName);
    this.iAdminStatus.serialize(enc);
    this.iRunStatus.serialize(enc);
    enc.serializeInteger(this.iCustomerID);
    enc.serializeOctetString(this.strCustomerName);
    enc.serializeInteger(this.iCreateTime);
    enc.serializeInteger(this.iModifyTime);
    enc.serializeOctetString(this.strDesc);
    this.iSeclevel.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the fields in the order serialize wrote them, and hands the returned marker to
   * finishedBy once the last field, iSeclevel, has been read.
   */
  public void deserialize(Decoder dec) throws FStruException {
    int seq_nr = dec.deserializeSequence();
    this.isCheckSrv = dec.deserializeBoolean();
    this.iResID = dec.deserializeInteger();
    this.iSrvType = dec.deserializeInteger();
    this.strSrvName = dec.deserializeOctetString();
    this.iAdminStatus.deserialize(dec);
    this.iRunStatus.deserialize(dec);
    this.iCustomerID = dec.deserializeInteger();
    this.strCustomerName = dec.deserializeOctetString();
    this.iCreateTime = dec.deserializeInteger();
    this.iModifyTime = dec.deserializeInteger();
    this.strDesc = dec.deserializeOctetString();
    this.iSeclevel.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  /**
   * At indent 0 the first lines are "{ -- SEQUENCE --" and "  isCheckSrv = false,". The last field
   * line, "  iSeclevel = 2", has no comma and is followed by "}" with no newline, so a containing
   * print can add its own separator.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("isCheckSrv = ");
    // Booleans print as true or false.
    os.print(this.isCheckSrv);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("iResID = ");
    os.print(this.iResID.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("iSrvType = ");
    os.print(this.iSrvType.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("strSrvName = ");
    // Byte-string fields are rendered through the formatter, not as raw bytes.
    os.print(FStruFormat.convertToString(this.strSrvName));
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("iAdminStatus = ");
    this.iAdminStatus.print(os, indent + 2);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("iRunStatus = ");
    this.iRunStatus.print(os, indent + 2);
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("iCustomerID = ");
    os.print(this.iCustomerID.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("strCustomerName = ");
    os.print(FStruFormat.convertToString(this.strCustomerName));
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("iCreateTime = ");
    os.print(this.iCreateTime.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("iModifyTime = ");
    os.print(this.iModifyTime.toString());
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("strDesc = ");
    os.print(FStruFormat.convertToString(this.strDesc));
    os.println(',');
    for(int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');

    os.print("iSeclevel = ");
    // The last field ends with a plain newline instead of a comma, which keeps the field lines
    // comma-separated.
    this.iSeclevel.print(os, indent + 2);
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
