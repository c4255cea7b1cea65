package com.huawei.network.qasn.m_wdmnetinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
  * This class defines structured data (ASN.1 SEQUENCE) for the QAsnServerConnectionType type.
  */
public class QAsnServerConnectionType
 implements FStruct {

  /**
    * Attribute for the sncID member.
    */
  public byte[] sncID;
  /**
    * Attribute for the channel member.
    */
  public byte[] channel;
  /**
    * Attribute for the usedType member.
    */
  public int usedType = -1;
  /**
    * Attribute for the direction member.
    */
  public int direction = -1;
  /**
    * Attribute for the fiberID member.
    */
  public byte[] fiberID;


  /**
    * The default constructor.
    */
  public QAsnServerConnectionType() {
  }

  /**
    * Copy constructor.
    */
  public QAsnServerConnectionType(QAsnServerConnectionType original) {
    // Every byte-array member must be non-null here, or the copy throws NullPointerException; the
    // arrays are duplicated so the copy shares no buffers with the original.
    sncID = new byte[original.sncID.length];
    System.arraycopy(original.sncID,0,sncID,0,original.sncID.length);
    channel = new byte[original.channel.length];
    System.arraycopy(original.channel,0,channel,0,original.channel.length);
    usedType = original.usedType;
    direction = original.direction;
    fiberID = new byte[original.fiberID.length];
    System.arraycopy(original.fiberID,0,fiberID,0,original.fiberID.length);
  }


  /**
    * The serialize method is used to encode the structured data (ASN.1 SEQUENCE) into an ASN.1 data stream.
    * @param enc The encoder to use.
    */
  public void serialize(Encoder enc)		
  throws FStruException {
    // Fields are written in declaration order, and deserialize must read them in the same order;
    // reordering either side breaks the wire format.
    int seq_nr = enc.serializeSequence();
    enc.serializeOctetString(sncID);
    enc.serializeOctetString(channel);
    // Values are sent as written, so the default -1 goes out as a real integer when the member was
    // never set.
    enc.serializeInteger(BigInteger.valueOf(usedType));
    enc.serializeInteger(BigInteger.valueOf(direction));
    enc.serializeOctetString(fiberID);
    enc.finishedBy(seq_nr);
  }

  /**
    * The deserialize method is used to decode the structured data (ASN.1 SEQUENCE) from an ASN.1 data stream.
    * @param dec The decoder to use.
    */
  public void deserialize(Decoder dec)		
  throws FStruException {
    int seq_nr = dec.deserializeSequence();
    sncID = dec.deserializeOctetString();
    channel = dec.deserializeOctetString();
    {
      // A null result leaves the member at its previous value, which is -1 on a fresh object.
      BigInteger tmpValue = dec.deserializeInteger();
      // intValue keeps only the low 32 bits, so a wire integer outside the int range is silently
      // truncated.
      if (null!=tmpValue)
        this.usedType = tmpValue.intValue();
    }
    {
      BigInteger tmpValue = dec.deserializeInteger();
      if (null!=tmpValue)
        this.direction = tmpValue.intValue();
    }
    fiberID = dec.deserializeOctetString();
    dec.finishedBy(seq_nr);
  }


  /**
    * The print method is used to print the structured data (ASN.1 SEQUENCE) to a java PrintStream.
    * @param os The PrintStream to use for output.
    */
  public void print(PrintStream os, int indent) {
    // Members print one per line at indent+2 with commas between them, and the closing brace sits
    // at the caller's indent, so nested structures line up.
    os.println("{ -- SEQUENCE --");
    for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
    {
      os.print("sncID = ");
      os.print(FStruFormat.convertToString(this.sncID));
    }
    os.println(',');
    for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
    {
      os.print("channel = ");
      os.print(FStruFormat.convertToString(this.channel));
    }
    os.println(',');
    for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
    {
      os.print("usedType = ");
      os.print(this.usedType);
    }
    os.println(',');
    for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
    {
      os.print("direction = ");
      os.print(this.direction);
    }
    os.println(',');
    for (int ii=0;ii<indent+2;ii++)
      os.print(' ');
    {
      os.print("fiberID = ");
      os.print(FStruFormat.convertToString(this.fiberID));
    }
    os.println();
    for (int ii=0;ii<indent;ii++)
      os.print(' ');
    os.print('}');
  }

  /**
    * The print method is used to print the structured data (ASN.1 SEQUENCE) to a java PrintStream.
    * @param os The PrintStream to use for output.
    */
  public void print(PrintStream os) {
    this.print(os,0);
  }

  public String toString() {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);
    // Closing the stream flushes it before the buffer is turned into a string.
    ps.close();
    return baos.toString();
  }

}
