/*
 * Holds a change request made of a nested QAsnBgpMplsVpnKey, a stateFlag, a serviceName byte array
 * and a vpnMaxRoute, all encoded inside one SEQUENCE. serialize first lets serviceKey write its
 * own nested SEQUENCE and then writes the remaining fields. deserialize decodes in the same order
 * into the existing serviceKey object. print embeds the key's block at two more spaces of indent.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.util.FStruFormat;

/**

<p>
The structure QAsnBgpMplsVpnModifyInfo contains the strutures from the Data Model;
<br><br>
-- ***************************************************************************
<br>
--                                                                          <br>
--    <b>QAsnBgpMplsVpnModifyInfo</b>                                                      <br>
--      SEQUENCE {                                                          <br>
--        serviceKey    QAsnBgpMplsVpnKey,                                  <br> 
--        stateFlag     INTEGER,                                            <br> 
--        serviceName   OCTET STRING,                                       <br> 
--        vpnMaxRoute   INTEGER                                             <br> 
--      }                                                                   <br>
--                                                                          <br>
-- ***************************************************************************<br>
 */
public class QAsnBgpMplsVpnModifyInfo implements net.quarania.fstru.FStruct
{
  
  /**
   * Both constructors assign a non-null key here. serialize, deserialize and print dereference it
   * without checking for null.
   */
  public QAsnBgpMplsVpnKey serviceKey;
  public int stateFlag = -1;
  public byte[] serviceName;
  public int vpnMaxRoute = -1;
  
  public QAsnBgpMplsVpnModifyInfo()
  {
    // Creating the key up front lets deserialize fill it in place instead of allocating it.
    serviceKey = new QAsnBgpMplsVpnKey();
  }
  
  public QAsnBgpMplsVpnModifyInfo(QAsnBgpMplsVpnModifyInfo source)
  {    
    // Builds a separate key object, so changes to source.serviceKey do not reach this copy. A null
    // source.serviceKey throws NullPointerException here.
    this.serviceKey = new QAsnBgpMplsVpnKey(source.serviceKey);    
    this.stateFlag = source.stateFlag;    

    // Copies the name bytes into a new array. A null name in source stays null.
    if (null != source.serviceName)
    {
      this.serviceName = new byte[source.serviceName.length];
      System.arraycopy(source.serviceName, 0, this.serviceName, 0, source.serviceName.length);
    }
    this.vpnMaxRoute = source.vpnMaxRoute;
  }

  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = enc.serializeSequence();
    // The nested key SEQUENCE comes first, then stateFlag, serviceName and vpnMaxRoute;
    // deserialize reads in exactly this order.
    serviceKey.serialize(enc);
    enc.serializeInteger(BigInteger.valueOf(stateFlag));
    enc.serializeOctetString(serviceName);
    enc.serializeInteger(BigInteger.valueOf(vpnMaxRoute));
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Overwrites the fields of the current serviceKey rather than replacing it, so other holders
    // of that same key object see the new values.
    serviceKey.deserialize(dec);
    BigInteger dM;
    dM = dec.deserializeInteger();
    if (null != dM)
      stateFlag = dM.intValue();

    // Taken as returned by the decoder, with no null check.
    serviceName = dec.deserializeOctetString();
    dM = dec.deserializeInteger();
    if (null != dM)
      vpnMaxRoute = dM.intValue();
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;

    os.println("{ -- SEQUENCE --");
    for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("serviceKey = ");
    // The key's block opens on the same line as "serviceKey = " and closes with "}" indented by
    // indent + 2, followed by a comma.
    serviceKey.print(os, indent+2);
    os.println(',');
    for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("stateFlag = ");
    os.print(stateFlag);
    os.println(',');
    for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("serviceName = ");
    os.print(FStruFormat.convertToString(serviceName));
    os.println(',');
    for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("vpnMaxRoute = ");
    os.print(vpnMaxRoute);
    os.println();
    for ( ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  }

  public String toString()
  {
    // Closing ps flushes the text before baos is converted with the default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
  
}
