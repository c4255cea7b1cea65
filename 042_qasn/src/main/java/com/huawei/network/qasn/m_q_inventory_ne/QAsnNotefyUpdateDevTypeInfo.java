/*
 * Carries a device-type update record made of three big integers, three byte strings and a
 * name-value list, encoded as one fstru sequence in exactly the order of the fields. deserialize
 * reads them in the same order and fills the existing exAttribList, so the field order in
 * serialize and deserialize must stay in step. print writes each field on its own indented line,
 * nesting the attribute list two spaces deeper, and toString captures that output.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNotefyUpdateDevTypeInfo implements FStruct
{
  public java.math.BigInteger neID;
  public java.math.BigInteger typeID;
  public java.math.BigInteger versionID;
  public byte[] name;
  public byte[] ip;
  public byte[] version;
  /**
   * Created eagerly, so deserialize can fill it in place and print and serialize can call it
   * without a null check.
   */
  public QAsnNVSList exAttribList = new com.huawei.network.qasn.m_q_common.QAsnNVSList();


  public QAsnNotefyUpdateDevTypeInfo() {}

  public QAsnNotefyUpdateDevTypeInfo(QAsnNotefyUpdateDevTypeInfo arg)
  {
    // The BigIntegers are shared, which is enough because BigInteger is immutable; the byte arrays
    // below are copied, and each must be non-null in arg.
    neID = arg.neID;
    typeID = arg.typeID;
    versionID = arg.versionID;
    name = new byte[arg.name.length];
    System.arraycopy(arg.name, 0, name, 0, arg.name.length);
    ip = new byte[arg.ip.length];
    System.arraycopy(arg.ip, 0, ip, 0, arg.ip.length);
    version = new byte[arg.version.length];
    System.arraycopy(arg.version, 0, version, 0, arg.version.length);
    // The attribute list is rebuilt through QAsnNVSList's own copy constructor rather than shared.
    exAttribList = new QAsnNVSList(arg.exAttribList);
   }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(neID);
    enc.serializeInteger(typeID);
    enc.serializeInteger(versionID);
    enc.serializeOctetString(name);
    enc.serializeOctetString(ip);
    enc.serializeOctetString(version);
    exAttribList.serialize(enc);
    enc.finishedBy(seq_nr);
   }

  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    neID = dec.deserializeInteger();
    typeID = dec.deserializeInteger();
    versionID = dec.deserializeInteger();
    name = dec.deserializeOctetString();
    ip = dec.deserializeOctetString();
    version = dec.deserializeOctetString();
    exAttribList.deserialize(dec);
    dec.finishedBy(seq_nr);
   }

  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("neID = ");
    // Calls toString on neID, typeID and versionID, so all three must be set first; the default
    // constructor leaves them null.
    os.print(neID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("typeID = ");
    os.print(typeID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("versionID = ");
    os.print(versionID.toString());
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("name = ");
    os.print( FStruFormat.convertToString(name) );
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("ip = ");
    os.print( FStruFormat.convertToString(ip) );
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("version = ");
    os.print(FStruFormat.convertToString(version));
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii)
      os.print(' ');
    os.print("exAttribList = ");
    exAttribList.print(os, indent + 2);
    // The last field gets a newline instead of a comma, and then the closing brace is indented to
    // the caller's level.
    os.println();
    for (int ii = 0; ii < indent; ++ii)
      os.print(' ');
    os.print('}');
   }
   public void print(PrintStream os)
   {
    print(os, 0);
   }
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
   }
 }
