/*
 * Carries two MAC byte arrays, each paired with an int update flag, and encodes them as a
 * sequence: flag, optional tagged octet string, flag, optional tagged octet string. The flags are
 * always written untagged, while a null array is left out. On decoding, each array is read only
 * when isNextOptional reports its tag as present. serialize, deserialize and print all keep this
 * same interleaving, so a change to the order must be made in all three.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOamMeasureFlowSrvMacInfoUnit implements FStruct
{
  public int updateOnWardMacFlag;
  /**
   * Null marks absence. The length is not checked here, so an array of any length is encoded as
   * given.
   */
  public byte[] poOnwardmac;//mac addr
  public int updateBackWardMacFlag;
  public byte[] poBackwardmac;
  
  public QAsnOamMeasureFlowSrvMacInfoUnit()
  {
    this.updateOnWardMacFlag = -1;
    this.poOnwardmac = null;
    this.updateBackWardMacFlag = -1;
    this.poBackwardmac = null;
  }

  /**
   * The arrays are deep-copied, so later changes to src's bytes do not affect this copy. The int
   * flags are copied by value.
   */
  public QAsnOamMeasureFlowSrvMacInfoUnit(QAsnOamMeasureFlowSrvMacInfoUnit src)
  {
    this.updateOnWardMacFlag = src.updateOnWardMacFlag;
    if (src.poOnwardmac != null)
    {
      this.poOnwardmac = new byte[src.poOnwardmac.length];
      System.arraycopy(src.poOnwardmac, 0, this.poOnwardmac, 0, src.poOnwardmac.length);
    }
    this.updateBackWardMacFlag = src.updateBackWardMacFlag;
    if (src.poBackwardmac != null)
    {
      this.poBackwardmac = new byte[src.poBackwardmac.length];
      System.arraycopy(src.poBackwardmac, 0, this.poBackwardmac, 0, src.poBackwardmac.length);
    }
  }

  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();
  
    // The flag is written even when it still holds the default -1.
    enc.serializeInteger(BigInteger.valueOf(this.updateOnWardMacFlag));

    if( this.poOnwardmac != null )
    {
      // Tag (2, 0) marks the onward array and tag (2, 1) the backward one; the decoder relies on
      // these to tell them apart.
      enc.setNextImplicit( Encoder.buildTag( 2, 0 ));
      enc.serializeOctetString( this.poOnwardmac );
    }    
    
    
    enc.serializeInteger(BigInteger.valueOf(this.updateBackWardMacFlag));

    if( this.poBackwardmac != null )
    {
      enc.setNextImplicit( Encoder.buildTag( 2, 1 ));
      enc.serializeOctetString( this.poBackwardmac );
    } 
  
    enc.finishedBy( seq_nr );
  }
  
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    BigInteger i = null;
    
    i = dec.deserializeInteger();
    if (null != i) 
      this.updateOnWardMacFlag = i.intValue();
    
    // When isNextOptional returns true, the onward array keeps its earlier value, which is null on
    // a fresh object.
    if( !dec.isNextOptional( Decoder.buildTag( 2, 0)))
    {
      dec.setNextImplicit( Decoder.buildTag( 2, 0));
      // The array returned by the decoder is stored directly in the field.
      this.poOnwardmac = dec.deserializeOctetString();
    }
    
    // This read must come after the optional onward array, matching the order that serialize
    // writes.
    i = dec.deserializeInteger();
    if (null != i) 
      this.updateBackWardMacFlag = i.intValue();

    if( !dec.isNextOptional( Decoder.buildTag( 2, 1)))
    {
      dec.setNextImplicit( Decoder.buildTag( 2, 1));
      this.poBackwardmac = dec.deserializeOctetString();
    }
    
    dec.finishedBy( seq_nr );
  }

  public void print(PrintStream os, int indent) 
  {
    int ii;
    os.println("{ -- SEQUENCE --");
    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("updateOnWardMacFlag = ");
    os.print(updateOnWardMacFlag);
    os.println(',');
   
    if (poOnwardmac != null) 
    {
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poOnwardmac = ");
      // FStruFormat.convertToString renders the raw bytes as text.
      os.print(FStruFormat.convertToString(poOnwardmac));
      os.println(',');
    }

    for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("updateBackWardMacFlag = ");
    os.print(updateBackWardMacFlag);
    os.println(',');

    if (poBackwardmac != null) 
    {
      for (ii = 0; ii < indent + 2; ++ii) os.print(' ');
      os.print("poBackwardmac = ");
      os.print(FStruFormat.convertToString(poBackwardmac));
      os.println();
    }
    
    // The closing brace uses the caller's indent and has no trailing newline.
    for(ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }
  public void print(PrintStream os) 
  {
    this.print(os, 0);
  }
  /**
   * Builds the text through print(os, 0) in a byte buffer and decodes it with the platform default
   * charset.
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
