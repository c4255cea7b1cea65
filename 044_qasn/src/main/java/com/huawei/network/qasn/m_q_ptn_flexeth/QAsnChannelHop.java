/*
 * Holds one channel hop as a record of up to 21 optional fields. It converts the record to and
 * from an encoded SEQUENCE through the fstru Encoder and Decoder, and into indented text. A null
 * field means absent: serialize and print skip it, and deserialize leaves it untouched when its
 * tag is not taken. serialize and deserialize visit the fields in the same fixed order, using
 * implicit tags numbered 0 to 20, so adding or moving a field means changing both methods and
 * print together. toString goes through print(PrintStream), which calls the indented print with
 * indent 0.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 通道跳ASN结构
 *  
 */
public class QAsnChannelHop implements FStruct
{
    /**
     * Octet-string fields like this one are written with serializeOctetString and printed through
     * FStruFormat.convertToString. The copy constructor gives each new object its own array.
     */
    public byte[] oid = null;
    public byte[] channelOid = null;
    
    /**
     * Held as Integer but encoded as a BigInteger. On decode, a value wider than 32 bits keeps
     * only its low 32 bits through intValue, e.g. 4294967301 (2^32 + 5) becomes 5.
     */
    public Integer direction = null;

    /**
     * These fields, and transportType through position below, are kept as BigInteger, so decoded
     * integers of any size are stored without truncation.
     */
    public BigInteger hopNumber = null;
    public BigInteger neId = null;
    public BigInteger tunnelId = null;
    public BigInteger srcId = null;
    public BigInteger snkId = null;
    public BigInteger srcPortId = null;
    public BigInteger snkPortId = null;
    
    /**
     * Raw byte names carried as octet strings with tags 10 to 13, in the order srcName, snkName,
     * srcPortName, snkPortName.
     */
    public byte[] srcName = null;
    public byte[] snkName = null;
    public byte[] srcPortName = null;
    public byte[] snkPortName = null;
    
    /**
     * Encoded as an octet string with tag 14; no address format is checked on any path in this
     * class.
     */
    public byte[] nextHopIp = null;
    
    /**
     * Octet string with tag 15.
     */
    public byte[] revNextHopId = null;
    
    /**
     * Octet string with tag 16, the last byte-array field before the trailing integer fields.
     */
    public byte[] fdn = null;
    
    /**
     * The four trailing integer fields take tags 17 to 20 in declaration order; position, with tag
     * 20, is also the last field print writes.
     */
    public BigInteger transportType = null;
    public BigInteger actualPath = null;
    public BigInteger protectPath = null;
    public BigInteger position = null;
    
/**
 * 
 *  Default constructor
 * 
 */
  public QAsnChannelHop()
    { }
  
/**
 * 
 *  Copy-Constructor
 *
 * @param p_source: the source
 * 
 */
  public QAsnChannelHop( QAsnChannelHop p_source )
    {
      // A null p_source fails here with NullPointerException. Byte arrays are copied element by
      // element, so later edits to the source arrays do not show in the copy. Integer and
      // BigInteger are immutable, so sharing their references is enough.
      if ( p_source.oid != null )
        {
          oid = new byte[p_source.oid.length];
          System.arraycopy(p_source.oid,0,oid,0,p_source.oid.length);
        }
      if ( p_source.channelOid != null )
        {
          channelOid = new byte[p_source.channelOid.length];
          System.arraycopy(p_source.channelOid,0,channelOid,0,p_source.channelOid.length);
        }
      // Boxed and BigInteger values from here on are copied by reference only.
      if ( p_source.direction != null )
        {
          direction = p_source.direction;
        }
      if ( p_source.hopNumber != null )
        {
          hopNumber = p_source.hopNumber;
        }
      if ( p_source.neId != null )
        {
          neId = p_source.neId;
        }
      if ( p_source.tunnelId != null )
        {
          tunnelId = p_source.tunnelId;
        }
      if ( p_source.srcId != null )
        {
          srcId = p_source.srcId;
        }
      if ( p_source.snkId != null )
        {
          snkId = p_source.snkId;
        }
      if ( p_source.srcPortId != null )
        {
          srcPortId = p_source.srcPortId;
        }
      if ( p_source.snkPortId != null )
        {
          snkPortId = p_source.snkPortId;
        }
      // The four name arrays are copied the same way as oid, so a null source field stays null in
      // the copy.
      if ( p_source.srcName != null )
        {
          srcName = new byte[p_source.srcName.length];
          System.arraycopy(p_source.srcName,0,srcName,0,p_source.srcName.length);
        }
      if ( p_source.snkName != null )
        {
          snkName = new byte[p_source.snkName.length];
          System.arraycopy(p_source.snkName,0,snkName,0,p_source.snkName.length);
        }
      if ( p_source.srcPortName != null )
        {
          srcPortName = new byte[p_source.srcPortName.length];
          System.arraycopy(p_source.srcPortName,0,srcPortName,0,p_source.srcPortName.length);
        }
      if ( p_source.snkPortName != null )
        {
          snkPortName = new byte[p_source.snkPortName.length];
          System.arraycopy(p_source.snkPortName,0,snkPortName,0,p_source.snkPortName.length);
        }
      if ( p_source.nextHopIp != null )
        {
          nextHopIp = new byte[p_source.nextHopIp.length];
          System.arraycopy(p_source.nextHopIp,0,nextHopIp,0,p_source.nextHopIp.length);
        }
      if ( p_source.revNextHopId != null )
        {
          revNextHopId = new byte[p_source.revNextHopId.length];
          System.arraycopy(p_source.revNextHopId,0,revNextHopId,0,p_source.revNextHopId.length);
        }
      if ( p_source.fdn != null )
        {
          fdn = new byte[p_source.fdn.length];
          System.arraycopy(p_source.fdn,0,fdn,0,p_source.fdn.length);
        }
      if ( p_source.transportType != null )
        {
          transportType = p_source.transportType;
        }
      if ( p_source.actualPath != null )
        {
          actualPath = p_source.actualPath;
        }
      if ( p_source.protectPath != null )
        {
          protectPath = p_source.protectPath;
        }
      if ( p_source.position != null )
        {
          position = p_source.position;
        }
    }
  
/**
 * 
 *  serialize
 *
 * @param p_encoder   the encoder
 * 
 * @see net.quarania.fstru.FStruct#serialize(net.quarania.fstru.Encoder)
 */
  public void serialize(Encoder p_encoder) throws FStruException
    {
      int seq_nr;
      
      // Opens the enclosing SEQUENCE. The returned number must be passed to finishedBy after the
      // last field, so every field write has to happen between these two calls.
      seq_nr = p_encoder.serializeSequence();
      
      if ( oid != null )
        {
          // setNextImplicit tags the very next value written, so it must directly precede the
          // serialize call. The second argument is the field's position, from 0 for oid up to 20
          // for position, matching the numbers deserialize checks.
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 0));
          p_encoder.serializeOctetString(oid);
        }
      if ( channelOid != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 1));
          p_encoder.serializeOctetString(channelOid);
        }
      // The tag numbers in this method are fixed per field. A null field is left out of the output
      // entirely, not written as zero or empty.
      if ( direction != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 2));
          // direction is widened to BigInteger because serializeInteger takes a BigInteger; for
          // example, 1 becomes BigInteger 1.
          p_encoder.serializeInteger(BigInteger.valueOf(direction.intValue()));
        }
      if ( hopNumber != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 3));
          p_encoder.serializeInteger(hopNumber);
        }
      if ( neId != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 4));
          p_encoder.serializeInteger(neId);
        }
      if ( tunnelId != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 5));
          p_encoder.serializeInteger(tunnelId);
        }
      if ( srcId != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 6));
          p_encoder.serializeInteger(srcId);
        }
      if ( snkId != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 7));
          p_encoder.serializeInteger(snkId);
        }
      if ( srcPortId != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 8));
          p_encoder.serializeInteger(srcPortId);
        }
      if ( snkPortId != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 9));
          p_encoder.serializeInteger(snkPortId);
        }
      // An empty but non-null byte array is still written with its tag; only a null array is
      // omitted.
      if ( srcName != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 10));
          p_encoder.serializeOctetString(srcName);
        }
      if ( snkName != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 11));
          p_encoder.serializeOctetString(snkName);
        }
      if ( srcPortName != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 12));
          p_encoder.serializeOctetString(srcPortName);
        }
      if ( snkPortName != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 13));
          p_encoder.serializeOctetString(snkPortName);
        }
      if ( nextHopIp != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 14));
          p_encoder.serializeOctetString(nextHopIp);
        }
      if ( revNextHopId != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 15));
          p_encoder.serializeOctetString(revNextHopId);
        }
      if ( fdn != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 16));
          p_encoder.serializeOctetString(fdn);
        }
      if ( transportType != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 17));
          p_encoder.serializeInteger(transportType);
        }
      if ( actualPath != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 18));
          p_encoder.serializeInteger(actualPath);
        }
      if ( protectPath != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 19));
          p_encoder.serializeInteger(protectPath);
        }
      if ( position != null )
        {
          p_encoder.setNextImplicit(Encoder.buildTag (2, (int) 20));
          p_encoder.serializeInteger(position);
        }
      
      // Closes the SEQUENCE opened above, using the number it returned.
      p_encoder.finishedBy(seq_nr);
    }
  

/**
 * 
 *  deserialize
 *
 * @param p_decoder   the decoder
 * 
 * @see net.quarania.fstru.FStruct#deserialize(net.quarania.fstru.Decoder)
 */
  public void deserialize(Decoder p_decoder) throws FStruException
    {
      int seq_nr;
      
      // A field is read only when isNextOptional returns false for its tag; otherwise the field
      // keeps whatever it held, which is null on a new object. Reusing an object can therefore
      // carry old values into the result.
      seq_nr = p_decoder.deserializeSequence();

      // Tags are tested in ascending order, 0 to 20, the same order serialize writes them.
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 0)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 0));
          oid = (byte[]) p_decoder.deserializeOctetString();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 1)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 1));
          channelOid = (byte[]) p_decoder.deserializeOctetString();
        }
        
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 2)) == false )
        {
          BigInteger tmpValue;
          
          // direction starts at 0, so it is non-null whenever its tag was taken, even if
          // deserializeInteger returns null. A non-null result is then narrowed with intValue.
          direction = new Integer(0);
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 2));
          tmpValue = (BigInteger) p_decoder.deserializeInteger();
          if ( null != tmpValue ) 
              direction = tmpValue.intValue();
         }
      
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 3)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 3));
          // Unlike direction, this field and the other BigInteger fields have no null guard, so a
          // null result from deserializeInteger leaves the field null.
          hopNumber = (BigInteger) p_decoder.deserializeInteger();
        }
     if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 4)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 4));
          neId = (BigInteger) p_decoder.deserializeInteger();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 5)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 5));
          tunnelId = (BigInteger) p_decoder.deserializeInteger();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 6)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 6));
          srcId = (BigInteger) p_decoder.deserializeInteger();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 7)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 7));
          snkId = (BigInteger) p_decoder.deserializeInteger();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 8)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 8));
          srcPortId = (BigInteger) p_decoder.deserializeInteger();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 9)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 9));
          snkPortId = (BigInteger) p_decoder.deserializeInteger();
        }
      // Tags 10 to 16 are read as octet strings into the byte-array fields, following the
      // serialize order.
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 10)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 10));
          srcName = (byte[]) p_decoder.deserializeOctetString();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 11)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 11));
          snkName = (byte[]) p_decoder.deserializeOctetString();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 12)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 12));
          srcPortName = (byte[]) p_decoder.deserializeOctetString();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 13)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 13));
          snkPortName = (byte[]) p_decoder.deserializeOctetString();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 14)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 14));
          nextHopIp = (byte[]) p_decoder.deserializeOctetString();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 15)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 15));
          revNextHopId = (byte[]) p_decoder.deserializeOctetString();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 16)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 16));
          fdn = (byte[]) p_decoder.deserializeOctetString();
        }
      // Tags 17 to 20 fill the trailing integer fields.
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 17)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 17));
          transportType = (BigInteger) p_decoder.deserializeInteger();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 18)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 18));
          actualPath = (BigInteger) p_decoder.deserializeInteger();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 19)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 19));
          protectPath = (BigInteger) p_decoder.deserializeInteger();
        }
      if ( p_decoder.isNextOptional(Decoder.buildTag( 2, (int) 20)) == false )
        {
          p_decoder.setNextImplicit(Decoder.buildTag( 2, (int) 20));
          position = (BigInteger) p_decoder.deserializeInteger();
        }
      
      // Ends the SEQUENCE with the number from deserializeSequence, pairing with the opening call
      // above.
      p_decoder.finishedBy(seq_nr);
    }
  

/**
 * 
 *  print
 *
 * @param p_pstream  the pstream
 * @param p_indent   the indent
 * 
 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream, int)
 */
  public void print(PrintStream p_pstream, int p_indent)
    {
      // The header has no leading spaces, because a caller nesting this record has already printed
      // the indent. Each present field then goes on its own line, indented p_indent + 2 spaces.
      p_pstream.println("{ -- SEQUENCE --");
      
     if ( oid != null )
        {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("oid = ");
          // Byte fields are rendered through FStruFormat.convertToString instead of the array's
          // default toString.
          p_pstream.print(FStruFormat.convertToString(oid));
          p_pstream.println(',');
        }

      if ( channelOid != null )
        {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("channelOid = ");
          p_pstream.print(FStruFormat.convertToString(channelOid));
          p_pstream.println(',');
        }

      if ( direction != null )
       {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("direction = ");
          
          // Numeric fields use their own toString, so direction and the BigInteger fields appear
          // in decimal.
          p_pstream.print(direction.toString());
          p_pstream.println(',');
       }

      if ( hopNumber != null )
       {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("hopNumber = ");
          
          p_pstream.print(hopNumber.toString());
          p_pstream.println(',');
       }
     if ( neId != null )
       {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("neId = ");
          
          p_pstream.print(neId.toString());
          p_pstream.println(',');
       }
    if ( tunnelId != null )
       {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("tunnelId = ");
          
          p_pstream.print(tunnelId.toString());
          p_pstream.println(',');
       }
    if ( srcId != null )
       {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("srcId = ");
          
          p_pstream.print(srcId.toString());
          p_pstream.println(',');
       }
    if ( snkId != null )
       {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("snkId = ");
          
          p_pstream.print(snkId.toString());
          p_pstream.println(',');
       }
    if ( srcPortId != null )
       {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("srcPortId = ");
          
          p_pstream.print(srcPortId.toString());
          p_pstream.println(',');
       }
    if ( snkPortId != null )
       {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("snkPortId = ");
          
          p_pstream.print(snkPortId.toString());
          p_pstream.println(',');
       }

      // Absent fields print nothing at all, not even an empty line.
      if ( srcName != null )
        {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("srcName = ");
          p_pstream.print(FStruFormat.convertToString(srcName));
          p_pstream.println(',');
        }
      
      if ( snkName != null )
        {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("snkName = ");
          p_pstream.print(FStruFormat.convertToString(snkName));
          p_pstream.println(',');
        }
      if ( srcPortName != null )
        {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("srcPortName = ");
          p_pstream.print(FStruFormat.convertToString(srcPortName));
          p_pstream.println(',');
        }
      if ( snkPortName != null )
        {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("snkPortName = ");
          p_pstream.print(FStruFormat.convertToString(snkPortName));
          p_pstream.println(',');
        }
      if ( nextHopIp != null )
        {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("nextHopIp = ");
          p_pstream.print(FStruFormat.convertToString(nextHopIp));
          p_pstream.println(',');
        }
      if ( revNextHopId != null )
        {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("revNextHopId = ");
          p_pstream.print(FStruFormat.convertToString(revNextHopId));
          p_pstream.println(',');
        }
      if ( fdn != null )
        {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("fdn = ");
          p_pstream.print(FStruFormat.convertToString(fdn));
          p_pstream.println(',');
        }
      
      if ( transportType != null )
       {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("transportType = ");
          
          p_pstream.print(transportType.toString());
          p_pstream.println(',');
       }

      if ( actualPath != null )
       {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("actualPath = ");
          
          p_pstream.print(actualPath.toString());
          p_pstream.println(',');
       }

      if ( protectPath != null )
       {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("protectPath = ");
          
          p_pstream.print(protectPath.toString());
          p_pstream.println(',');
       }

      if ( position != null )
       {
          for (int ii=0; ii<p_indent+2; ii++) p_pstream.print(' ');
          p_pstream.print("position = ");
          
          // Only position ends its line without a comma; every other present field is followed by
          // one.
          p_pstream.print(position.toString());
          p_pstream.println();
       }


      
      // The closing brace sits at p_indent spaces with no newline after it. This leaves the line
      // open for whatever follows, such as the comma QAsnChannelHopList prints between elements.
      for (int ii=0; ii<p_indent; ii++) p_pstream.print(' ');
      p_pstream.print('}');
    }
  

/**
 * 
 *  print
 *
 * @param p_pstream  the pstream
 * 
 * @see net.quarania.fstru.FStruct#print(java.io.PrintStream)
 */
  public void print(PrintStream p_pstream)
    {
      // Top-level form with indent 0.
      print(p_pstream, 0);
    }
  

/**
 * 
 *  toString
 *
 * @return the to string
 * 
 */
  public String toString()
    {
      ByteArrayOutputStream tmpBos;
      PrintStream tmpOut;
      // Prints into an in-memory buffer and returns its contents decoded with the platform default
      // charset. Closing the PrintStream flushes any pending output before the buffer is read.
      tmpBos = new ByteArrayOutputStream();
      tmpOut = new PrintStream(tmpBos);
      print(tmpOut);
      tmpOut.close();
      
      return tmpBos.toString();
    }
  
}
