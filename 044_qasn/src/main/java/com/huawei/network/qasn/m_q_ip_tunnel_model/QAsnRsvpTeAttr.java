/*
 * Holds the attributes of an RSVP-TE tunnel and converts them to and from the fstru encoding. Four
 * nested attribute objects are always present and are written first, in a fixed order. Eleven
 * optional fields follow, each written only when non-null and marked with its own tag, numbered 0
 * to 10 in declaration order. deserialize reads the same layout back and must mirror serialize
 * exactly, so adding, removing or reordering a field means changing both methods, the copy
 * constructor and print together. print renders an indented text dump, which toString captures
 * into a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Description: RSVP-TE隧道属性描述<br>
 */
public class QAsnRsvpTeAttr
  implements FStruct
{
  /**
   * Mandatory members are created eagerly so serialize, deserialize and print can call them
   * without null checks; deserialize fills these existing instances in place rather than replacing
   * them.
   */
  public QAsnPathConstraintAttr oPathConstraintAttr = new QAsnPathConstraintAttr();
  public QAsnOptimizationAttr oOptimizationAttr = new QAsnOptimizationAttr();
  public QAsnCreateAttr oCreateAttr = new QAsnCreateAttr();
  public QAsnIgpAttr oIgpAttr = new QAsnIgpAttr();
  /**
   * Optional members use null to mean absent, and an absent field is skipped when encoding and
   * printing; any non-null value, even 0, is encoded.
   */
  public Integer poOperMask = null;
  public Integer poErrorDetectMode = null;
  public QAsnReverseLspAttr poReverseLspAttr = null;
  public Integer poEnableBitErrThreshold = null;
  public Integer poSwitchThresholdValue = null;
  public Integer poSwitchUnitValue = null;
  public Integer poResumeThresholdValue = null;
  public Integer poResumeUnitValue = null;


  /**
   * These three are also optional and are tagged 8, 9 and 10 respectively, after the eight
   * optional fields above.
   */
  public QAsnNVSList poExAttrList = null;
  public Integer poiServiceClass = null;
  public QAsnServiceAttr oTunnelService = null;

  public QAsnRsvpTeAttr()
  {
  }

  /**
   * Rebuilds the nested attribute objects and any non-null optional objects through their own copy
   * constructors, while Integer fields share the source's instances, which is harmless because
   * Integer is immutable. Optional fields that are null in the source stay null here, and arg and
   * its four mandatory members must be non-null.
   */
  public QAsnRsvpTeAttr(QAsnRsvpTeAttr arg)
  {
    this.oPathConstraintAttr = new QAsnPathConstraintAttr(arg.oPathConstraintAttr);
    this.oOptimizationAttr = new QAsnOptimizationAttr(arg.oOptimizationAttr);
    this.oCreateAttr = new QAsnCreateAttr(arg.oCreateAttr);
    this.oIgpAttr = new QAsnIgpAttr(arg.oIgpAttr);

    if(arg.poOperMask != null)
    {
        this.poOperMask = arg.poOperMask;
    }

    if(arg.poErrorDetectMode != null)
    {
        this.poErrorDetectMode = arg.poErrorDetectMode;
    }

    if(arg.poReverseLspAttr != null)
    {
        this.poReverseLspAttr = new QAsnReverseLspAttr(arg.poReverseLspAttr);
    }

    if(arg.poEnableBitErrThreshold != null)
    {
        this.poEnableBitErrThreshold = arg.poEnableBitErrThreshold;
    }

    if(arg.poSwitchThresholdValue != null)
    {
        this.poSwitchThresholdValue = arg.poSwitchThresholdValue;
    }

    if(arg.poSwitchUnitValue != null)
    {
        this.poSwitchUnitValue = arg.poSwitchUnitValue;
    }
    
    if(arg.poResumeThresholdValue != null)
    {
        this.poResumeThresholdValue = arg.poResumeThresholdValue;
    }

    if(arg.poResumeUnitValue != null)
    {
        this.poResumeUnitValue = arg.poResumeUnitValue;
    }

    if (arg.poExAttrList != null)
      this.poExAttrList = new QAsnNVSList( arg.poExAttrList );
    if (arg.poiServiceClass != null)
      this.poiServiceClass = arg.poiServiceClass;
    if(arg.oTunnelService != null)
      this.oTunnelService = new QAsnServiceAttr(arg.oTunnelService);
  }

  /**
   * Opens a sequence, writes the four mandatory members untagged, then writes each non-null
   * optional field preceded by its tag, and closes with finishedBy on the number that
   * serializeSequence returned. The tag order must match deserialize, which probes for the tags in
   * the same ascending order.
   */
  public void serialize(Encoder enc) throws FStruException
  {
    int seq_nr = enc.serializeSequence();

    oPathConstraintAttr.serialize(enc);
    oOptimizationAttr.serialize(enc);
    oCreateAttr.serialize(enc);
    oIgpAttr.serialize(enc);

    if (poOperMask != null)
    {
      // Each optional field is written as a setNextImplicit call with its tag followed directly by
      // the value; the Integer is widened to BigInteger because the encoder's serializeInteger
      // takes a BigInteger.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
      enc.serializeInteger(BigInteger.valueOf(this.poOperMask.intValue()));
    }

    if (poErrorDetectMode != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      enc.serializeInteger(BigInteger.valueOf(this.poErrorDetectMode.intValue()));
    }

    if (poReverseLspAttr != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
      poReverseLspAttr.serialize(enc);
    }

    if (poEnableBitErrThreshold != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
      enc.serializeInteger(BigInteger.valueOf(this.poEnableBitErrThreshold.intValue()));
    }

    if (poSwitchThresholdValue != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 4));
      enc.serializeInteger(BigInteger.valueOf(this.poSwitchThresholdValue.intValue()));
    }

    if (poSwitchUnitValue != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
      enc.serializeInteger(BigInteger.valueOf(this.poSwitchUnitValue.intValue()));
    }
    
    if (poResumeThresholdValue != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
      enc.serializeInteger(BigInteger.valueOf(this.poResumeThresholdValue.intValue()));
    }

    if (poResumeUnitValue != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2, 7));
      enc.serializeInteger(BigInteger.valueOf(this.poResumeUnitValue.intValue()));
    }

    if (poExAttrList != null)
    {
      	enc.setNextImplicit( Encoder.buildTag(2, 8) );
      	poExAttrList.serialize(enc);
    }
    if (poiServiceClass != null)
    {
  	enc.setNextImplicit( Encoder.buildTag(2, 9) );
  	enc.serializeInteger(BigInteger.valueOf( poiServiceClass.intValue() ));
    } 
    if (oTunnelService!= null) {
  	enc.setNextImplicit( Encoder.buildTag(2, 10) );
  	oTunnelService.serialize(enc);
    } 
    // Closes the sequence opened at the start; seq_nr pairs this call with that serializeSequence.
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the layout serialize writes: the mandatory members in the same order, then, for each tag
   * from 0 to 10, it asks isNextOptional whether that field was left out and decodes it only if it
   * was not. Fields absent from the input are not reset, so they keep their earlier value, which
   * is null on a fresh object and stale data when an instance is reused.
   */
  public void deserialize(Decoder dec) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();

    this.oPathConstraintAttr.deserialize(dec);
    this.oOptimizationAttr.deserialize(dec);
    this.oCreateAttr.deserialize(dec);
    this.oIgpAttr.deserialize(dec);

    if (!dec.isNextOptional(Decoder.buildTag(2, 0)) )
    {
      // The field is set to 0 first, so if deserializeInteger returns null the field is still
      // present, with value 0, rather than absent. Otherwise bi.intValue() keeps only the low 32
      // bits, so a BigInteger of 2^32 + 5 would become 5.
      this.poOperMask = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
      BigInteger bi = dec.deserializeInteger();
      if(null != bi)
      {
          this.poOperMask = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
    {
      this.poErrorDetectMode = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      BigInteger bi = dec.deserializeInteger();
      if(null != bi)
      {
          this.poErrorDetectMode = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
    {
      // Nested optional objects are created fresh before decoding into them, unlike the mandatory
      // members, which are reused.
      this.poReverseLspAttr = new QAsnReverseLspAttr();
      dec.setNextImplicit(Decoder.buildTag(2, 2));
      poReverseLspAttr.deserialize(dec);
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
    {
      this.poEnableBitErrThreshold = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
      BigInteger bi = dec.deserializeInteger();
      if(null != bi)
      {
          this.poEnableBitErrThreshold = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
    {
      this.poSwitchThresholdValue = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 4));
      BigInteger bi = dec.deserializeInteger();
      if(null != bi)
      {
          this.poSwitchThresholdValue = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
    {
      this.poSwitchUnitValue = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 5));
      BigInteger bi = dec.deserializeInteger();
      if(null != bi)
      {
          this.poSwitchUnitValue = bi.intValue();
      }
    }
    
    if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
    {
      this.poResumeThresholdValue = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 6));
      BigInteger bi = dec.deserializeInteger();
      if(null != bi)
      {
          this.poResumeThresholdValue = bi.intValue();
      }
    }

    if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
    {
      this.poResumeUnitValue = new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 7));
      BigInteger bi = dec.deserializeInteger();
      if(null != bi)
      {
          this.poResumeUnitValue = bi.intValue();
      }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 8 ) ) )
    {
      this.poExAttrList = new QAsnNVSList();
      dec.setNextImplicit( Decoder.buildTag( 2, 8 ) );
      poExAttrList.deserialize(dec);
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 9 ) ) )
    {
      this.poiServiceClass = new Integer(0);
      dec.setNextImplicit( Decoder.buildTag(2, 9));
      BigInteger bi = dec.deserializeInteger();
      if( null != bi)
      {
        this.poiServiceClass = bi.intValue();
      }
    }
    if( !dec.isNextOptional( Decoder.buildTag( 2, 10 ) ) )
    {
      this.oTunnelService = new QAsnServiceAttr();
      dec.setNextImplicit( Decoder.buildTag(2, 10));
      this.oTunnelService.deserialize(dec);
    }
    // Closes the sequence opened by deserializeSequence at the start of this method.
    dec.finishedBy(seq_nr);
  }

  /**
   * Writes a header line, then one line for each mandatory member and each non-null optional
   * field, indented by indent + 2 spaces and ended with a comma, and finally the closing brace at
   * the caller's indent with no newline. Nested members receive indent + 2 so their own contents
   * sit one level deeper. With indent 0, a poOperMask of 3 prints as two spaces, then poOperMask =
   * 3 and a comma.
   */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("oPathConstraintAttr = ");
    oPathConstraintAttr.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("oOptimizationAttr = ");
    oOptimizationAttr.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("oCreateAttr = ");
    oCreateAttr.print(os, indent + 2);
    os.println(',');

    for (int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    os.print("oIgpAttr = ");
    oIgpAttr.print(os, indent + 2);
    os.println(',');

    if (this.poOperMask != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poOperMask = ");
      os.print(this.poOperMask.toString());
      os.println(',');
    }

    if (this.poErrorDetectMode != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poErrorDetectMode = ");
      os.print(this.poErrorDetectMode.toString());
      os.println(',');
    }

    if (this.poReverseLspAttr != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poReverseLspAttr = ");
      this.poReverseLspAttr.print(os, indent + 2);
      os.println(',');
    }


    if (this.poEnableBitErrThreshold != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poEnableBitErrThreshold = ");
      os.print(this.poEnableBitErrThreshold.toString());
      os.println(',');
    }   

    if (this.poSwitchThresholdValue != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poSwitchThresholdValue = ");
      os.print(this.poSwitchThresholdValue.toString());
      os.println(',');
    }
    
    if (this.poSwitchUnitValue != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poSwitchUnitValue = ");
      os.print(this.poSwitchUnitValue.toString());
      os.println(',');
    }
    
    if (this.poResumeThresholdValue != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poResumeThresholdValue = ");
      os.print(this.poResumeThresholdValue.toString());
      os.println(',');
    }
    
    if (this.poResumeUnitValue != null)
    {
      for (int ii = 0; ii < indent + 2; ii++)
        os.print(' ');
      os.print("poResumeUnitValue = ");
      os.print(this.poResumeUnitValue.toString());
      os.println(',');
    }


    if (poExAttrList != null) {
    	for (int ii = 0; ii < indent + 2; ii++)
    		os.print(' ');
    		os.print("poExAttrList = ");
    			poExAttrList.print(os, indent + 2);
    			os.println(',');
          }
    if (poiServiceClass != null)
    {
    	for( int ii=0; ii<indent+2; ii++)
    		os.print(' ');
    	os.print("poiServiceClass = ");
    	os.print(poiServiceClass.toString());
    	os.println(',');
    }
    if (oTunnelService != null) {
    	for (int ii = 0; ii < indent + 2; ii++)
    		os.print(' ');
    		os.print("oTunnelService = ");
    			// The oTunnelService entry ends with a bare newline instead of a comma.
    			oTunnelService.print(os, indent + 2); os.println();
          }
    for (int ii = 0; ii < indent; ii++)
    	os.print(' ');
    os.print('}');
  }

  /**
   * Prints at top level, with indent 0.
   */
  public void print(PrintStream os)
  {
    print(os, 0);
  }

  /**
   * Captures the print output in memory; closing the PrintStream flushes it before the buffer is
   * read, and both writing and reading use the platform default charset.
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
