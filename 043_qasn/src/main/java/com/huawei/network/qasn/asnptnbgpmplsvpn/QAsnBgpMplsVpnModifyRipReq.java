/*
 * Holds a request made of a userID and a nested vpnRipList of type QAsnBgpMplsVpnRIPEachNEList,
 * both encoded inside one SEQUENCE. serialize writes userID and then delegates the list to its own
 * serialize. deserialize reads them back in the same order into the list object already held.
 * print embeds the list's text as a nested block.
 */
package com.huawei.network.qasn.asnptnbgpmplsvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**

<p>
The structure QAsnBgpMplsVpnModifyRipReq contains the structures from the Data Model;<br><br>
-- ***************************************************************************
<br>
--                                                                          <br>
--    <b>QAsnBgpMplsVpnModifyRipReq</b>                                                    <br>
--      SEQUENCE {                                                          <br>
--        userID  INTEGER,                                                  <br>       
--        vpnRipList SEQUENCE OF QAsnBgpMplsVpnRIPEachNE                    <br>    
--      }                                                                   <br>
--                                                                          <br>
-- ***************************************************************************<br>
 */
public class QAsnBgpMplsVpnModifyRipReq implements net.quarania.fstru.FStruct
{
  
  /**
   * Defaults to -1, which remains when the decoder returns null for it.
   */
  public int userID = -1;
  
  /**
   * Both constructors assign a list here. serialize, deserialize and print use it without a null
   * check.
   */
  public QAsnBgpMplsVpnRIPEachNEList vpnRipList;
  
  public QAsnBgpMplsVpnModifyRipReq()
  {
    vpnRipList = new QAsnBgpMplsVpnRIPEachNEList();
  }
  
  public QAsnBgpMplsVpnModifyRipReq(QAsnBgpMplsVpnModifyRipReq source)
  {    
    this.userID = source.userID;    
    // The list is built by its own copy constructor from source.vpnRipList, so this object gets a
    // new list instance.
    this.vpnRipList = new QAsnBgpMplsVpnRIPEachNEList(source.vpnRipList);
  }

  public void serialize(net.quarania.fstru.Encoder enc)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger(BigInteger.valueOf(userID));
    // The list is written after userID inside this SEQUENCE. deserialize depends on that order.
    vpnRipList.serialize(enc);
    enc.finishedBy(seq_nr);
  }

  public void deserialize(net.quarania.fstru.Decoder dec)
    throws net.quarania.fstru.FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger dM;
    dM = dec.deserializeInteger();
    if (null != dM)
      userID = dM.intValue();
    // Decodes into the existing vpnRipList object instead of creating a new one.
    vpnRipList.deserialize(dec);
    dec.finishedBy(seq_nr);
  }

  public void print(PrintStream os, int indent)
  {
    int ii;

    os.println("{ -- SEQUENCE --");
    for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("userID = ");
    os.print(userID);
    os.println(',');
    for ( ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("vpnRipList = ");
    // Prints the list's block at indent + 2 on the same line as "vpnRipList = ", then a newline
    // and the closing brace at indent.
    vpnRipList.print(os, indent + 2);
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
    // The stream is closed so the printed text is flushed into baos before it is read.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
  
}
