/*
 * Holds a flat record of int and byte-array fields and moves it to and from an encoded message
 * through the Encoder and Decoder interfaces. serialize writes every field inside one sequence in
 * a fixed order, and deserialize reads them back in that same order, so the two methods must be
 * changed together or decoding will misalign. The print methods render the record as indented
 * text, and toString captures that output in a string. The copy constructor gives a deep copy, so
 * later changes to the source's arrays do not show through.
 */
package com.huawei.network.qasn.asnptndmt;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDmtPwInfo implements FStruct {

  /**
   * The int fields start at -1, and that value stays until it is assigned or decoded; serialize
   * then writes -1 for any field never set.
   */
  public int pwID = -1; // primitive
     
  /**
   * The byte-array fields start as null, unlike the int fields, which have a default.
   */
  public byte[] pwName;
     
  public int sqNumber = -1; // primitive
     
  public byte[] localUdpPort;
     
  public byte[] localIpAddr;
     
  public byte[] nextMac;
     
  public byte[] nextIp;
     
  public byte[] remoteUdpPort;
     
  public byte[] remoteIpAddr;
     
  public byte[] profile;
     
  public int cells = -1; // primitive
     
  public byte[] accumToMs;
     
  public byte[] type;
     
  public byte[] mplsInLabel;
     
  public byte[] mplsLspTxLabel;
     
  public byte[] mplsLspRxLabel;
     
  public byte[] mplsInQoSB;
     
  public byte[] mplsLspTxQoSB;
     
  public byte[] mplsLspRxQoSB;
     
  public byte[] ipDscpBits;
     
  public int txCtrlWord = -1; // primitive
     
  public int rxCtrlWord = -1; // primitive
     
  public int shapOnEgr = -1; // primitive
     
  public int atmTd = -1; // primitive
     
  public int slotNumber = -1; // primitive
     
  /**
  * The constructor.
  */
      
  public QAsnDmtPwInfo () {
        
  }
            
  /**
  * The copy constructor.
  *
  * @param arg the struct to make a copy from.
  */
      
  public QAsnDmtPwInfo (QAsnDmtPwInfo arg) {
                
    // Requires every byte-array field of arg to be non-null, because each one's length is read; a
    // null array there throws NullPointerException before the copy is complete.
    this.pwID = arg.pwID;
    // Each array is given fresh storage and filled with System.arraycopy, so the two structs never
    // share a buffer. A 4-byte source array yields an independent 4-byte array with the same
    // contents.
    this.pwName = new byte[arg.pwName.length];
    System.arraycopy(arg.pwName, 0, this.pwName, 0, arg.pwName.length);
    this.sqNumber = arg.sqNumber;
    this.localUdpPort = new byte[arg.localUdpPort.length];
    System.arraycopy(arg.localUdpPort, 0, this.localUdpPort, 0, arg.localUdpPort.length);
    this.localIpAddr = new byte[arg.localIpAddr.length];
    System.arraycopy(arg.localIpAddr, 0, this.localIpAddr, 0, arg.localIpAddr.length);
    this.nextMac = new byte[arg.nextMac.length];
    System.arraycopy(arg.nextMac, 0, this.nextMac, 0, arg.nextMac.length);
    this.nextIp = new byte[arg.nextIp.length];
    System.arraycopy(arg.nextIp, 0, this.nextIp, 0, arg.nextIp.length);
    this.remoteUdpPort = new byte[arg.remoteUdpPort.length];
    System.arraycopy(arg.remoteUdpPort, 0, this.remoteUdpPort, 0, arg.remoteUdpPort.length);
    this.remoteIpAddr = new byte[arg.remoteIpAddr.length];
    System.arraycopy(arg.remoteIpAddr, 0, this.remoteIpAddr, 0, arg.remoteIpAddr.length);
    this.profile = new byte[arg.profile.length];
    System.arraycopy(arg.profile, 0, this.profile, 0, arg.profile.length);
    this.cells = arg.cells;
    this.accumToMs = new byte[arg.accumToMs.length];
    System.arraycopy(arg.accumToMs, 0, this.accumToMs, 0, arg.accumToMs.length);
    this.type = new byte[arg.type.length];
    System.arraycopy(arg.type, 0, this.type, 0, arg.type.length);
    this.mplsInLabel = new byte[arg.mplsInLabel.length];
    System.arraycopy(arg.mplsInLabel, 0, this.mplsInLabel, 0, arg.mplsInLabel.length);
    this.mplsLspTxLabel = new byte[arg.mplsLspTxLabel.length];
    System.arraycopy(arg.mplsLspTxLabel, 0, this.mplsLspTxLabel, 0, arg.mplsLspTxLabel.length);
    this.mplsLspRxLabel = new byte[arg.mplsLspRxLabel.length];
    System.arraycopy(arg.mplsLspRxLabel, 0, this.mplsLspRxLabel, 0, arg.mplsLspRxLabel.length);
    this.mplsInQoSB = new byte[arg.mplsInQoSB.length];
    System.arraycopy(arg.mplsInQoSB, 0, this.mplsInQoSB, 0, arg.mplsInQoSB.length);
    this.mplsLspTxQoSB = new byte[arg.mplsLspTxQoSB.length];
    System.arraycopy(arg.mplsLspTxQoSB, 0, this.mplsLspTxQoSB, 0, arg.mplsLspTxQoSB.length);
    this.mplsLspRxQoSB = new byte[arg.mplsLspRxQoSB.length];
    System.arraycopy(arg.mplsLspRxQoSB, 0, this.mplsLspRxQoSB, 0, arg.mplsLspRxQoSB.length);
    this.ipDscpBits = new byte[arg.ipDscpBits.length];
    System.arraycopy(arg.ipDscpBits, 0, this.ipDscpBits, 0, arg.ipDscpBits.length);
    this.txCtrlWord = arg.txCtrlWord;
    this.rxCtrlWord = arg.rxCtrlWord;
    this.shapOnEgr = arg.shapOnEgr;
    this.atmTd = arg.atmTd;
    this.slotNumber = arg.slotNumber;
        
  }
            
  /**
  * Serialize data into the message by the encoder <code>enc</code>.
  *
  * @param enc The encoder.
  */
      
  public void serialize (final Encoder enc) throws FStruException {
                
    // Opens an enclosing sequence. The returned handle must be passed back to finishedBy after the
    // last field so that the encoder can close this same sequence.
    int seq_nr = enc.serializeSequence();
    // Ints are widened to BigInteger because the encoder only accepts that type; an unset field
    // goes out as the integer -1.
    enc.serializeInteger(BigInteger.valueOf(this.pwID));
    // The byte arrays are handed to the encoder as they are, so whatever it does with a null array
    // applies to any field left unset.
    enc.serializeOctetString(this.pwName);
    enc.serializeInteger(BigInteger.valueOf(this.sqNumber));
    enc.serializeOctetString(this.localUdpPort);
    enc.serializeOctetString(this.localIpAddr);
    enc.serializeOctetString(this.nextMac);
    enc.serializeOctetString(this.nextIp);
    enc.serializeOctetString(this.remoteUdpPort);
    enc.serializeOctetString(this.remoteIpAddr);
    enc.serializeOctetString(this.profile);
    // Integers and octet strings interleave here exactly as in deserialize; moving one line here
    // without the matching line there makes every later field decode into the wrong member.
    enc.serializeInteger(BigInteger.valueOf(this.cells));
    enc.serializeOctetString(this.accumToMs);
    enc.serializeOctetString(this.type);
    enc.serializeOctetString(this.mplsInLabel);
    enc.serializeOctetString(this.mplsLspTxLabel);
    enc.serializeOctetString(this.mplsLspRxLabel);
    enc.serializeOctetString(this.mplsInQoSB);
    enc.serializeOctetString(this.mplsLspTxQoSB);
    enc.serializeOctetString(this.mplsLspRxQoSB);
    enc.serializeOctetString(this.ipDscpBits);
    enc.serializeInteger(BigInteger.valueOf(this.txCtrlWord));
    enc.serializeInteger(BigInteger.valueOf(this.rxCtrlWord));
    enc.serializeInteger(BigInteger.valueOf(this.shapOnEgr));
    enc.serializeInteger(BigInteger.valueOf(this.atmTd));
    enc.serializeInteger(BigInteger.valueOf(this.slotNumber));
    // Closes the sequence opened at the start, after the twenty-fifth and last field, slotNumber.
    enc.finishedBy(seq_nr);
        
  }
            
  /**
  * Deserialize an array of bytes from the message by the decoder <code>dec</code>.
  *
  * @param dec The decoder.
  */
      
  public void deserialize (final Decoder dec) throws FStruException {
                
    // Expects the sequence that serialize writes and keeps its handle so finishedBy can close it
    // after the last field.
    int seq_nr = dec.deserializeSequence();
    
    // When the decoder returns null for an integer, the guard skips the assignment and the field
    // keeps its current value, which is -1 on a freshly built object.
    BigInteger tmp_0 = dec.deserializeInteger();
    if (null != tmp_0)
    {
      // BigInteger.intValue keeps only the low 32 bits, so an out-of-range value wraps silently;
      // for example 2^32 + 5 becomes 5.
      this.pwID = tmp_0.intValue();
    }
    // Octet strings are assigned without a null check, so a null from the decoder replaces
    // whatever array was there before.
    this.pwName = dec.deserializeOctetString();
    
    BigInteger tmp_1 = dec.deserializeInteger();
    if (null != tmp_1)
    {
      this.sqNumber = tmp_1.intValue();
    }
    this.localUdpPort = dec.deserializeOctetString();
    this.localIpAddr = dec.deserializeOctetString();
    this.nextMac = dec.deserializeOctetString();
    this.nextIp = dec.deserializeOctetString();
    this.remoteUdpPort = dec.deserializeOctetString();
    this.remoteIpAddr = dec.deserializeOctetString();
    this.profile = dec.deserializeOctetString();
    
    BigInteger tmp_2 = dec.deserializeInteger();
    if (null != tmp_2)
    {
      this.cells = tmp_2.intValue();
    }
    this.accumToMs = dec.deserializeOctetString();
    this.type = dec.deserializeOctetString();
    this.mplsInLabel = dec.deserializeOctetString();
    this.mplsLspTxLabel = dec.deserializeOctetString();
    this.mplsLspRxLabel = dec.deserializeOctetString();
    this.mplsInQoSB = dec.deserializeOctetString();
    this.mplsLspTxQoSB = dec.deserializeOctetString();
    this.mplsLspRxQoSB = dec.deserializeOctetString();
    this.ipDscpBits = dec.deserializeOctetString();
    
    BigInteger tmp_3 = dec.deserializeInteger();
    if (null != tmp_3)
    {
      this.txCtrlWord = tmp_3.intValue();
    }
    
    BigInteger tmp_4 = dec.deserializeInteger();
    if (null != tmp_4)
    {
      this.rxCtrlWord = tmp_4.intValue();
    }
    
    BigInteger tmp_5 = dec.deserializeInteger();
    if (null != tmp_5)
    {
      this.shapOnEgr = tmp_5.intValue();
    }
    
    BigInteger tmp_6 = dec.deserializeInteger();
    if (null != tmp_6)
    {
      this.atmTd = tmp_6.intValue();
    }
    
    BigInteger tmp_7 = dec.deserializeInteger();
    if (null != tmp_7)
    {
      this.slotNumber = tmp_7.intValue();
    }
    // Ends the read of the sequence opened at the top, using the same handle.
    dec.finishedBy(seq_nr);
        
  }
    
    
  /**
  * Print the content on the stream <code>os</code>.
  *
  * @param os the stream
  * @param indent the indentation
  */
  
  public void print (PrintStream os, int indent) {
    
 
    // Starts on the caller's current line with no leading spaces, so a nested call can place the
    // brace right after a label such as "name = ".
    os.println("{ -- SEQUENCE --");
    
    // Each field line is indented by indent + 2 spaces. With indent 0 the output reads "{ --
    // SEQUENCE --", then "  pwID = -1,", one line per field, and finally "}".
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

      
    os.print("pwID = ");
    // Ints print as plain decimal, so an unset value shows as -1.
    os.print(this.pwID);

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("pwName = ");

    // Byte arrays are formatted by FStruFormat.convertToString rather than printed directly,
    // because printing a byte[] with PrintStream.print(Object) shows only its identity string.
    os.print(FStruFormat.convertToString(this.pwName));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

      
    os.print("sqNumber = ");
    os.print(this.sqNumber);

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("localUdpPort = ");

    os.print(FStruFormat.convertToString(this.localUdpPort));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("localIpAddr = ");

    os.print(FStruFormat.convertToString(this.localIpAddr));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("nextMac = ");

    os.print(FStruFormat.convertToString(this.nextMac));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("nextIp = ");

    os.print(FStruFormat.convertToString(this.nextIp));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("remoteUdpPort = ");

    os.print(FStruFormat.convertToString(this.remoteUdpPort));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("remoteIpAddr = ");

    os.print(FStruFormat.convertToString(this.remoteIpAddr));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("profile = ");

    os.print(FStruFormat.convertToString(this.profile));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

      
    os.print("cells = ");
    os.print(this.cells);

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("accumToMs = ");

    os.print(FStruFormat.convertToString(this.accumToMs));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("type = ");

    os.print(FStruFormat.convertToString(this.type));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("mplsInLabel = ");

    os.print(FStruFormat.convertToString(this.mplsInLabel));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("mplsLspTxLabel = ");

    os.print(FStruFormat.convertToString(this.mplsLspTxLabel));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("mplsLspRxLabel = ");

    os.print(FStruFormat.convertToString(this.mplsLspRxLabel));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("mplsInQoSB = ");

    os.print(FStruFormat.convertToString(this.mplsInQoSB));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("mplsLspTxQoSB = ");

    os.print(FStruFormat.convertToString(this.mplsLspTxQoSB));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("mplsLspRxQoSB = ");

    os.print(FStruFormat.convertToString(this.mplsLspRxQoSB));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }
    os.print("ipDscpBits = ");

    os.print(FStruFormat.convertToString(this.ipDscpBits));

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

      
    os.print("txCtrlWord = ");
    os.print(this.txCtrlWord);

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

      
    os.print("rxCtrlWord = ");
    os.print(this.rxCtrlWord);

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

      
    os.print("shapOnEgr = ");
    os.print(this.shapOnEgr);

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

      
    os.print("atmTd = ");
    os.print(this.atmTd);

          os.println(',');

      
    for (int ii = 0; ii < indent + 2; ii++) {
      os.print(' ');
    }

      
    os.print("slotNumber = ");
    os.print(this.slotNumber);

          // slotNumber is the last field, so it ends with a bare newline and not a comma, which
          // keeps the comma-separated layout without a trailing separator.
          os.println();

    
    // The closing brace is indented by indent alone, two spaces less than the fields, so that it
    // lines up with the enclosing level.
    for (int ii = 0; ii < indent; ii++) {
      os.print(' ');
    }
    // No newline follows the brace, which lets an enclosing printer add a comma or newline of its
    // own.
    os.print('}');
    
  }
  
  /**
  * Print the content on the stream <code>os</code>.
  * The indent is 0.
  *
  * @param os the stream
  */
  
  public void print (PrintStream os) {
    
    // Convenience overload for a top-level dump with no outer indentation.
    print(os, 0);
    
  }
  
  /**
  * This method returns the contents of this QAsnDmtPwInfo as a String.
  * 
  * @return A dump of the class content.
  */ 

  @Override
  public String toString() {
    
    // Output is collected in memory by pointing a PrintStream at a ByteArrayOutputStream and
    // reusing print, so toString and print always produce the same text.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    
    print(ps);
    
    // Closing the PrintStream flushes any buffered characters into the byte stream before it is
    // read.
    ps.close();
    
    // ByteArrayOutputStream.toString decodes the bytes with the platform default charset, the same
    // one the PrintStream used to encode them.
    return baos.toString();
  }
  
}
