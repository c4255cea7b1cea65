/*
 * Holds one path record of twelve optional fields, namely byte arrays, BigInteger values, two
 * booleans and a nested relay list. It moves the record to and from an encoded sequence and prints
 * it as indented text. Null references mark absent fields, and the two booleans rely on
 * _poisBackup and _poisLoadBalance as presence flags. serialize writes present fields under tags 0
 * to 11 in rising order, and deserialize probes the same tags in the same order. Adding or moving
 * a field therefore needs matching edits in serialize, deserialize and print.
 */
package com.huawei.network.qasn.m_q_ip_pathview;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPvModelIpPath
  implements FStruct
{
  public byte[] postrVrfName = null;
  public BigInteger poiInLabel = null;
  public byte[] postrDestination = null;
  public byte[] postrNhpAddr = null;
  public byte[] postrOutInterfaceName = null;
  public BigInteger poiOutLabel = null;
  public boolean poisBackup;
  /**
   * Presence flag for poisBackup; while false, poisBackup is neither encoded nor printed, whatever
   * it holds.
   */
  public boolean _poisBackup = false;
  public boolean poisLoadBalance;
  /**
   * Presence flag for poisLoadBalance, used the same way as _poisBackup but for tag 7.
   */
  public boolean _poisLoadBalance = false;
  public QAsnPvModelRelayInfoList poRelayInfos = null;
  public byte[] postrInInterfaceName = null;
  public byte[] postrIpPrefix = null;
  public BigInteger poiMask = null;
  
  public QAsnPvModelIpPath() {}
  
  /**
   * Every byte array is copied into a new array of the same length, and poRelayInfos is rebuilt
   * through its copy constructor. The three BigInteger fields share references, which does not tie
   * the copies together because BigInteger cannot be changed in place.
   */
  public QAsnPvModelIpPath(QAsnPvModelIpPath arg)
  {
    if (arg.postrVrfName != null)
    {
      postrVrfName = new byte[arg.postrVrfName.length];
      System.arraycopy(arg.postrVrfName, 0, postrVrfName, 0, arg.postrVrfName.length);
    }
    if (arg.poiInLabel != null) {
      poiInLabel = arg.poiInLabel;
    }
    if (arg.postrDestination != null)
    {
      postrDestination = new byte[arg.postrDestination.length];
      System.arraycopy(arg.postrDestination, 0, postrDestination, 0, arg.postrDestination.length);
    }
    if (arg.postrNhpAddr != null)
    {
      postrNhpAddr = new byte[arg.postrNhpAddr.length];
      System.arraycopy(arg.postrNhpAddr, 0, postrNhpAddr, 0, arg.postrNhpAddr.length);
    }
    if (arg.postrOutInterfaceName != null)
    {
      postrOutInterfaceName = new byte[arg.postrOutInterfaceName.length];
      System.arraycopy(arg.postrOutInterfaceName, 0, postrOutInterfaceName, 0, arg.postrOutInterfaceName.length);
    }
    if (arg.poiOutLabel != null) {
      poiOutLabel = arg.poiOutLabel;
    }
    _poisBackup = arg._poisBackup;
    poisBackup = arg.poisBackup;
    _poisLoadBalance = arg._poisLoadBalance;
    poisLoadBalance = arg.poisLoadBalance;
    if (arg.poRelayInfos != null) {
      poRelayInfos = new QAsnPvModelRelayInfoList(arg.poRelayInfos);
    }
    if (arg.postrInInterfaceName != null)
    {
      postrInInterfaceName = new byte[arg.postrInInterfaceName.length];
      System.arraycopy(arg.postrInInterfaceName, 0, postrInInterfaceName, 0, arg.postrInInterfaceName.length);
    }
    if (arg.postrIpPrefix != null)
    {
      postrIpPrefix = new byte[arg.postrIpPrefix.length];
      System.arraycopy(arg.postrIpPrefix, 0, postrIpPrefix, 0, arg.postrIpPrefix.length);
    }
    if (arg.poiMask != null) {
      poiMask = arg.poiMask;
    }
  }
  
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The sequence is opened and closed whether or not any field is set, so an object with nothing
    // set still encodes as an empty sequence.
    int seq_nr = enc.serializeSequence();
    
    // Tags follow declaration order from 0 to 11; deserialize checks them in this same order, so
    // the two lists must stay aligned.
    if (postrVrfName != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeOctetString(postrVrfName);
    }
    if (poiInLabel != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(poiInLabel);
    }
    if (postrDestination != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      enc.serializeOctetString(postrDestination);
    }
    if (postrNhpAddr != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeOctetString(postrNhpAddr);
    }
    if (postrOutInterfaceName != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeOctetString(postrOutInterfaceName);
    }
    if (poiOutLabel != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(poiOutLabel);
    }
    // Only the flag decides: with poisBackup true but _poisBackup false, nothing is written for
    // tag 6.
    if (_poisBackup)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeBoolean(poisBackup);
    }
    if (_poisLoadBalance)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeBoolean(poisLoadBalance);
    }
    if (poRelayInfos != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 8));
      poRelayInfos.serialize(enc);
    }
    if (postrInInterfaceName != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 9));
      enc.serializeOctetString(postrInInterfaceName);
    }
    if (postrIpPrefix != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 10));
      enc.serializeOctetString(postrIpPrefix);
    }
    if (poiMask != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 11));
      enc.serializeInteger(poiMask);
    }
    enc.finishedBy(seq_nr);
  }
  
  public void deserialize(Decoder dec)
    throws FStruException
  {
    // Fields whose tag is not found are left untouched, so a fresh object keeps null and false for
    // them, while a reused one keeps its earlier values.
    int seq_nr = dec.deserializeSequence();
    
    if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      postrVrfName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poiInLabel = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      postrDestination = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      postrNhpAddr = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      postrOutInterfaceName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      poiOutLabel = dec.deserializeInteger();
    }
    // Decoding tag 6 or 7 sets _poisBackup or _poisLoadBalance, so these values are kept on
    // re-encoding.
    if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      poisBackup = dec.deserializeBoolean();
      _poisBackup = true;
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      poisLoadBalance = dec.deserializeBoolean();
      _poisLoadBalance = true;
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
    {
      // A new list replaces any earlier one before the read under tag 8, so relay entries never
      // pile up across decodes.
      poRelayInfos = new QAsnPvModelRelayInfoList();
      dec.setNextImplicit(Decoder.buildTag(2, 8));
      poRelayInfos.deserialize(dec);
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 9));
      postrInInterfaceName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 10));
      postrIpPrefix = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
    {
      dec.setNextImplicit(Decoder.buildTag(2, 11));
      // poiMask is the last field, after which finishedBy closes the sequence opened above.
      poiMask = dec.deserializeInteger();
    }
    dec.finishedBy(seq_nr);
  }
  
  /**
   * Only present fields are printed, each on its own line at indent+2 spaces and followed by a
   * comma, except poiMask, which ends with a plain newline. The opening line is not indented, and
   * the closing brace is indented by indent with no newline after it. For indent 2, fields start
   * after four spaces and poRelayInfos is printed with indent 4.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    if (postrVrfName != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrVrfName = ");
      os.print(FStruFormat.convertToString(postrVrfName));
      os.println(',');
    }
    if (poiInLabel != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poiInLabel = ");
      os.print(poiInLabel.toString());
      os.println(',');
    }
    if (postrDestination != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrDestination = ");
      os.print(FStruFormat.convertToString(postrDestination));
      os.println(',');
    }
    if (postrNhpAddr != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrNhpAddr = ");
      os.print(FStruFormat.convertToString(postrNhpAddr));
      os.println(',');
    }
    if (postrOutInterfaceName != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrOutInterfaceName = ");
      os.print(FStruFormat.convertToString(postrOutInterfaceName));
      os.println(',');
    }
    if (poiOutLabel != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poiOutLabel = ");
      os.print(poiOutLabel.toString());
      os.println(',');
    }
    if (_poisBackup)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poisBackup = ");
      os.print(poisBackup);
      os.println(',');
    }
    if (_poisLoadBalance)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poisLoadBalance = ");
      os.print(poisLoadBalance);
      os.println(',');
    }
    if (poRelayInfos != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poRelayInfos = ");
      // The nested list prints its own lines and closing brace, so only the comma is added here.
      poRelayInfos.print(os, indent + 2);
      os.println(',');
    }
    if (postrInInterfaceName != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrInInterfaceName = ");
      os.print(FStruFormat.convertToString(postrInInterfaceName));
      os.println(',');
    }
    if (postrIpPrefix != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("postrIpPrefix = ");
      os.print(FStruFormat.convertToString(postrIpPrefix));
      os.println(',');
    }
    if (poiMask != null)
    {
      for (int ii = 0; ii < indent + 2; ii++) {
        os.print(' ');
      }
      os.print("poiMask = ");
      os.print(poiMask.toString());
      os.println();
    }
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    os.print('}');
  }
  
  public void print(PrintStream os)
  {
    print(os, 0);
  }
  
  /**
   * Renders print(os) at indent 0 into memory; the PrintStream is closed first so all output
   * reaches baos before it is read.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}
