/*
 * Holds one record of five integers, a required byte array and two optional byte arrays, and moves
 * it to and from an encoded SEQUENCE through the fstru Encoder and Decoder. serialize and
 * deserialize must visit the fields in the same order: the five integers, then localIP, then
 * server1IP under tag (2,0) and server2IP under tag (2,1). A null server array means that
 * component is absent: serialize skips it and print leaves out its value. A copy constructor and
 * an indented text dump complete the type.
 */
package com.huawei.nglct.nemgr.q_interface.clock;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Class for SEQUENCE QAsnPtpAdaptInfo.<br>
 */
@Deprecated
public class QAsnPtpAdaptInfo implements FStruct
{

  // -----------------------------------------------------------------------
  // D E C L A R A T I O N   O F   E L E M E N T S 
  // -----------------------------------------------------------------------

  public int   userMode;
  public int   userState;
  public int   syncMode;
  public int   dscpPriority;
  public int   currentServer;
  /**
   * Required: the copy constructor reads its length, so it must be non-null before copying, and
   * serialize writes it every time.
   */
  public byte[] localIP;

  /* OPTIONAL components */
  public byte[] server1IP = null;
  /**
   * Null marks either optional server address as absent on the wire.
   */
  public byte[] server2IP = null;

  // -----------------------------------------------------------------------
  // D E F A U L T   C O N S T R U C T O R 
  // -----------------------------------------------------------------------

  public QAsnPtpAdaptInfo()
  {
  }

  // -----------------------------------------------------------------------
  // C O P Y   C O N S T R U C T O R 
  // -----------------------------------------------------------------------

  public QAsnPtpAdaptInfo(QAsnPtpAdaptInfo arg)
  {
    userMode =   arg.userMode;
    userState =   arg.userState;
    syncMode =   arg.syncMode;
    dscpPriority =   arg.dscpPriority;
    currentServer =   arg.currentServer;
    // Each array is copied into a new buffer, so the copy and arg never share bytes. Optional
    // arrays are copied only when present and otherwise stay null.
    localIP =   new byte[arg.localIP.length];
    System.arraycopy(arg.localIP, 0, this.localIP, 0, arg.localIP.length);
    /* OPTIONAL component */
    if (arg.server1IP != null)
    {
      server1IP =   new byte[arg.server1IP.length];
      System.arraycopy(arg.server1IP, 0, this.server1IP, 0, arg.server1IP.length);
    }
    /* OPTIONAL component */
    if (arg.server2IP != null)
    {
      server2IP =   new byte[arg.server2IP.length];
      System.arraycopy(arg.server2IP, 0, this.server2IP, 0, arg.server2IP.length);
    }
  }

  // -----------------------------------------------------------------------
  // C O D E C   M E T H O D S 
  // -----------------------------------------------------------------------

  public void serialize(Encoder enc) throws FStruException
  {
    // The number returned here names the open sequence, and finishedBy(seq_nr) below closes it.
    // Every field write must happen between the two calls.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger((int) userMode);
    enc.serializeInteger((int) userState);
    enc.serializeInteger((int) syncMode);
    enc.serializeInteger((int) dscpPriority);
    enc.serializeInteger((int) currentServer);
    enc.serializeOctetString(localIP);
    /* OPTIONAL component */
    if (server1IP != null)
    {
      // setNextImplicit tags only the next value, so it must directly precede its write. The two
      // distinct tags let a decoder tell the components apart: if only server2IP is sent, the
      // decoder sees (2,1), skips the first branch and reads the second.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(server1IP);
    }
    
    /* OPTIONAL component */
    if (server2IP != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeOctetString(server2IP);
    }
    
    enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException
  {
    // The read order must match the write order in serialize exactly, or values land in the wrong
    // fields.
    int seq_nr = dec.deserializeSequence();
    userMode =   (int) dec.deserializeIntegerAsInt();
    userState =   (int) dec.deserializeIntegerAsInt();
    syncMode =   (int) dec.deserializeIntegerAsInt();
    dscpPriority =   (int) dec.deserializeIntegerAsInt();
    currentServer =   (int) dec.deserializeIntegerAsInt();
    localIP =  dec.deserializeOctetString();
    /* OPTIONAL component */
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      // The field is read only when isNextOptional reports false for this tag. Otherwise it is
      // left unchanged, not reset to null, so a reused object can keep an older value.
      dec.setNextImplicit(Decoder.buildTag(2,0));
      server1IP =   dec.deserializeOctetString();
    }
    
    /* OPTIONAL component */
    if (!dec.isNextOptional(Decoder.buildTag(2,1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,1));
      server2IP =   dec.deserializeOctetString();
    }
    
    dec.finishedBy(seq_nr);
  }

  // -----------------------------------------------------------------------
  // P R I N T   M E T H O D S 
  // -----------------------------------------------------------------------

  public void print(java.io.PrintStream os, int indent)
  {
    int ii;
    os.println("-- asn file name: QAsnPtpAdaptInfo --");
    os.println("{ -- SEQUENCE --");
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("userMode = ");
    os.print(userMode);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("userState = ");
    os.print(userState);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("syncMode = ");
    os.print(syncMode);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("dscpPriority = ");
    os.print(dscpPriority);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("currentServer = ");
    os.print(currentServer);
    os.println(',');
    for (ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("localIP = ");
    try
      { java.io.OutputStream oos =
          new net.quarania.util.FormatedOutputStream(os);
        // The bytes are written through FormatedOutputStream onto os. An IOException prints a
        // placeholder instead of failing the whole dump.
        oos.write(localIP);
      }
      catch(java.io.IOException ex)
      { os.print("( unprintable OCTET STRING value )"); }
    os.println(',');
    /* OPTIONAL component */
    if (server1IP != null)
    {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("server1IP = ");
      try
      { java.io.OutputStream oos =
          new net.quarania.util.FormatedOutputStream(os);
        oos.write(server1IP);
      }
      catch(java.io.IOException ex)
      { os.print("( unprintable OCTET STRING value )"); }
    }
    // This comma line is written whether or not server1IP was printed, so an absent server1IP
    // leaves a bare comma line.
    os.println(',');
    /* OPTIONAL component */
    if (server2IP != null)
    {
      for (ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("server2IP = ");
      try
      { java.io.OutputStream oos =
          new net.quarania.util.FormatedOutputStream(os);
        oos.write(server2IP);
      }
      catch(java.io.IOException ex)
      { os.print("( unprintable OCTET STRING value )"); }
    }
    os.println();
    for (ii=0; ii<indent; ii++) os.print(' ');
    // The closing brace ends without a newline; the caller finishes the line.
    os.print('}');
  }

  public void print(java.io.PrintStream os)
  {
    // A top-level dump starts at indent 0, so fields sit two spaces in.
    this.print(os, 0);
  }
  
}
