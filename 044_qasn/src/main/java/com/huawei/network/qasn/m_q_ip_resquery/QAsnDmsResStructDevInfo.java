/*
 * Device record made of one integer, four required byte strings and two optional byte strings,
 * converted to and from an encoded SEQUENCE. The required fields are always written and read in
 * declaration order. Each optional field is written only when it is non-null, under its own
 * implicit tag. On decode, an optional field is read only when the decoder reports that it is
 * present. print shows the required fields and, after them, only the optional ones that are set.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDmsResStructDevInfo implements FStruct
{
  public int iDevID = -1;
  public byte[] strDevName;
  public byte[] strDevIp;
  public byte[] strDevTypeName;
  public byte[] strDevOsVersion;
  /**
   * Optional fields. null means absent, both on encode and after decoding an input that does not
   * contain them.
   */
  public byte[] poStrSysName = null;
  public byte[] strCompatibleDevTypeName = null;

  public  QAsnDmsResStructDevInfo() 
  {
    super();
  }
  public  QAsnDmsResStructDevInfo(QAsnDmsResStructDevInfo source) 
  {
    iDevID = source.iDevID;
    // The four required arrays in source must be non-null, or this throws. Every array is copied,
    // so the copy owns its own bytes.
    strDevName = new byte[source.strDevName.length];
    System.arraycopy(source.strDevName, 0, strDevName, 0, source.strDevName.length);
    strDevIp = new byte[source.strDevIp.length];
    System.arraycopy(source.strDevIp, 0, strDevIp, 0, source.strDevIp.length);
    strDevTypeName = new byte[source.strDevTypeName.length];
    System.arraycopy(source.strDevTypeName, 0, strDevTypeName, 0, source.strDevTypeName.length);
    strDevOsVersion = new byte[source.strDevOsVersion.length];
    System.arraycopy(source.strDevOsVersion, 0, strDevOsVersion, 0, source.strDevOsVersion.length);
    // The optional arrays are copied only when present, so a null in source stays null here.
    if(null != source.poStrSysName) {poStrSysName = new byte[source.poStrSysName.length];System.arraycopy(source.poStrSysName, 0, poStrSysName, 0, source.poStrSysName.length);}
    if(null != source.strCompatibleDevTypeName) {strCompatibleDevTypeName = new byte[source.strCompatibleDevTypeName.length];System.arraycopy(source.strCompatibleDevTypeName, 0, strCompatibleDevTypeName, 0, source.strCompatibleDevTypeName.length);}
  }
  public void serialize(Encoder enc) throws FStruException 
  {
    int seq_nr = enc.serializeSequence();
    // Required fields come first, in a fixed order that deserialize relies on, because they have
    // no tags to tell them apart.
    enc.serializeInteger(BigInteger.valueOf( iDevID));
    enc.serializeOctetString( strDevName);
    enc.serializeOctetString( strDevIp);
    enc.serializeOctetString( strDevTypeName);
    enc.serializeOctetString( strDevOsVersion);
    if (null != poStrSysName) 
    {
      // setNextImplicit must come right before serializeOctetString so that the tag built from (2,
      // 0) applies to this string alone. That tag is what lets the decoder recognise the optional
      // field.
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
      enc.serializeOctetString( poStrSysName);
    }
    if (null != strCompatibleDevTypeName) 
    {
      // The second optional field uses the tag built from (2, 1), so the decoder can tell it apart
      // from the first. It is written after the first, matching the order of the checks in
      // deserialize.
      enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
      enc.serializeOctetString( strCompatibleDevTypeName);
    }
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException 
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger bi = dec.deserializeInteger();
    // A null integer leaves iDevID at its current value, which is -1 on a fresh instance.
    if (null != bi)
        iDevID = bi.intValue();
    strDevName = dec.deserializeOctetString();
    strDevIp = dec.deserializeOctetString();
    strDevTypeName = dec.deserializeOctetString();
    strDevOsVersion = dec.deserializeOctetString();
    // The field is decoded only when isNextOptional returns false for tag (2, 0). Otherwise it is
    // left as it was, which is null on a fresh instance, so reusing an instance can keep an
    // earlier value.
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
        // The decoder must be told to expect the same implicit tag the encoder set, or the octet
        // string would not be matched to this field.
        dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
        poStrSysName = dec.deserializeOctetString();
    }
    // The same presence check is repeated for tag (2, 1). It runs after the first check, so the
    // two optional fields are expected in encoder order.
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
        dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
        strCompatibleDevTypeName = dec.deserializeOctetString();
    }
    dec.finishedBy(seq_nr);
  }

  public void print(java.io.PrintStream os,int indent) 
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("iDevID = ");
    os.print( iDevID);
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("strDevName = ");
    os.print(FStruFormat.convertToString( strDevName));
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("strDevIp = ");
    os.print(FStruFormat.convertToString( strDevIp));
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("strDevTypeName = ");
    os.print(FStruFormat.convertToString( strDevTypeName));
    os.println(',');
    for (int ii = 0; ii < indent+2; ii++) os.print(' ');
    os.print("strDevOsVersion = ");
    os.print(FStruFormat.convertToString( strDevOsVersion));
    os.println(',');
    // Optional fields print only when set. For example, with just poStrSysName set, its line is
    // printed with a trailing comma and then the closing brace follows.
    if (null != poStrSysName)
    {
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("poStrSysName = ");
        os.print(FStruFormat.convertToString( poStrSysName));
        os.println(',');
    }
    if (null != strCompatibleDevTypeName)
    {
        for (int ii = 0; ii < indent+2; ii++) os.print(' ');
        os.print("strCompatibleDevTypeName = ");
        os.print(FStruFormat.convertToString( strCompatibleDevTypeName));
        os.println();
    }
    for (int ii = 0; ii < indent; ii++) os.print(' ');
    os.print('}');
  }

  public void print(java.io.PrintStream os) 
  {
    print(os,0);
  }

  @Override
  public String toString() 
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);ps.close();
    return baos.toString();
  }
}
