/*
 * Holds one record made of a mandatory service key and twenty-four optional fields, each left null
 * when absent. The copy constructor, serialize, deserialize and print all walk these fields in the
 * same declared order. Serialize and deserialize must stay in step, because each optional field is
 * marked on the wire by a tag whose second number is its position, 0 through 23. Integer-valued
 * fields are boxed so that null can mean absent, and they pass through BigInteger at the encoder
 * boundary. toString captures the print output as a string.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

/**
 * All fields are public and mutable; callers set the ones they need and leave the rest null before
 * calling serialize.
 */
public class QAsnModifyPwe3Service implements net.quarania.fstru.FStruct
{
  /**
   * Created at declaration and never null-checked, so it is always encoded, and deserialize fills
   * this existing instance instead of making a new one; if it is set to null, serialize, print and
   * the copy constructor throw NullPointerException.
   */
  public QAsnUniResID serviceKey = new QAsnUniResID();

  /**
   * Byte-array fields such as this one are encoded as octet strings and copied element by element
   * in the copy constructor, so a copy never shares an array with its source.
   */
  public byte[] oldDescription = null;

  public byte[] newDescription = null;

  public QAsnPwe3EesSrvAttr poOldEesSrvAttr = null;

  public QAsnPwe3EesSrvAttr poNewEesSrvAttr = null;

  public QAsnErrInfo poResult = null;

  public QAsnPwe3IpLineSvrAttr poIpLineSevAttr = null;

  /**
   * Integer fields such as this one are null when absent; on encode the int is widened to a
   * BigInteger, and on decode a value outside int range keeps only its low 32 bits, because
   * BigInteger.intValue truncates.
   */
  public Integer poStreamDualReceiving = null;

  public Integer poArrageMode = null;

  public Integer poSwtichCommand = null;

  public QAsnPwe3CesSrvAttr poOldCesSrvAttr = null;

  public QAsnPwe3CesSrvAttr poNewCesSrvAttr = null;

  public Integer poMacWithDraw = null;

  public QAsnNePwe3Reroute poReRoute = null;

  public byte[] poOldAliasName = null;

  public byte[] poNewAliasName = null;

  public byte[] poOldRemark = null;

  public byte[] poNewRemark = null;

  public Integer poArpDualSending = null;

  public QAsnNVSList poExAttrList = null;

  public byte[] poIfID = null;

  public QAsnPwe3HardPipeSrvAttr poHardPipe = null;

  /**
   * Unlike the other numeric fields, this one stays a BigInteger end to end, so it is encoded and
   * decoded at full width with no int conversion.
   */
  public java.math.BigInteger poCompOperMask = null;

  public Integer poDeployStatus = null;

  public Integer poStreamDualSend = null;

  /**
   * Leaves every optional field null and serviceKey as a fresh default instance.
   */
  public QAsnModifyPwe3Service()
  {
  }

  /**
   * Builds an independent copy of t_impObj; fields that are null in the source stay null here. A
   * null argument throws NullPointerException at the first statement, since serviceKey is
   * dereferenced unconditionally.
   */
  public QAsnModifyPwe3Service(QAsnModifyPwe3Service t_impObj)
  {
    serviceKey = new QAsnUniResID(t_impObj.serviceKey);
    if(t_impObj.oldDescription != null)
    {
       // The new array takes the source's length and receives all of its bytes, so later writes to
       // either object's array do not show in the other; an empty array stays an empty, non-null
       // array.
       oldDescription = new byte[t_impObj.oldDescription.length];
       System.arraycopy(t_impObj.oldDescription, 0, oldDescription, 0, t_impObj.oldDescription.length);
    }

    if(t_impObj.newDescription != null)
    {
       newDescription = new byte[t_impObj.newDescription.length];
       System.arraycopy(t_impObj.newDescription, 0, newDescription, 0, t_impObj.newDescription.length);
    }
    if(t_impObj.poOldEesSrvAttr != null)
    {
       // Nested structures are copied through their own copy constructors, so those classes decide
       // how deep the copy goes.
       poOldEesSrvAttr = new QAsnPwe3EesSrvAttr(t_impObj.poOldEesSrvAttr);
    }
    if(t_impObj.poNewEesSrvAttr != null)
    {
       poNewEesSrvAttr = new QAsnPwe3EesSrvAttr(t_impObj.poNewEesSrvAttr);
    }
    if(t_impObj.poResult != null)
    {
       poResult = new QAsnErrInfo(t_impObj.poResult);
    }
    if(t_impObj.poIpLineSevAttr != null)
    {
       poIpLineSevAttr = new QAsnPwe3IpLineSvrAttr(t_impObj.poIpLineSevAttr);
    }
    if(t_impObj.poStreamDualReceiving != null)
    {
       // Integer is immutable, so sharing the reference is equivalent to copying the value.
       poStreamDualReceiving = t_impObj.poStreamDualReceiving;
    }
    
    if(t_impObj.poArrageMode != null)
    {
       poArrageMode = t_impObj.poArrageMode;
    }
    
    if(t_impObj.poSwtichCommand != null)
    {
       poSwtichCommand = t_impObj.poSwtichCommand;
    }
    if(t_impObj.poOldCesSrvAttr != null)
    {
       poOldCesSrvAttr = new QAsnPwe3CesSrvAttr(t_impObj.poOldCesSrvAttr);
    }
    if(t_impObj.poNewCesSrvAttr != null)
    {
       poNewCesSrvAttr = new QAsnPwe3CesSrvAttr(t_impObj.poNewCesSrvAttr);
    }
    if(t_impObj.poMacWithDraw != null)
    {
       poMacWithDraw = t_impObj.poMacWithDraw;
    }
    
    if(t_impObj.poReRoute != null)
    {
       poReRoute = new QAsnNePwe3Reroute(t_impObj.poReRoute);
    }
    
    if(t_impObj.poOldAliasName != null)
    {
       poOldAliasName = new byte[t_impObj.poOldAliasName.length];
       System.arraycopy(t_impObj.poOldAliasName, 0, poOldAliasName, 0, t_impObj.poOldAliasName.length);
    }

    if(t_impObj.poNewAliasName != null)
    {
       poNewAliasName = new byte[t_impObj.poNewAliasName.length];
       System.arraycopy(t_impObj.poNewAliasName, 0, poNewAliasName, 0, t_impObj.poNewAliasName.length);
    }

    if(t_impObj.poOldRemark != null)
    {
       poOldRemark = new byte[t_impObj.poOldRemark.length];
       System.arraycopy(t_impObj.poOldRemark, 0, poOldRemark, 0, t_impObj.poOldRemark.length);
    }

    if(t_impObj.poNewRemark != null)
    {
       poNewRemark = new byte[t_impObj.poNewRemark.length];
       System.arraycopy(t_impObj.poNewRemark, 0, poNewRemark, 0, t_impObj.poNewRemark.length);
    }

    if(t_impObj.poArpDualSending != null)
    {
       poArpDualSending = t_impObj.poArpDualSending;
    }
    
    if(t_impObj.poExAttrList != null)
    {
       poExAttrList = new QAsnNVSList(t_impObj.poExAttrList);
    }
    
    if(t_impObj.poIfID != null)
    {
       poIfID = new byte[t_impObj.poIfID.length];
       System.arraycopy(t_impObj.poIfID, 0, poIfID, 0, t_impObj.poIfID.length);
    }

    if(t_impObj.poHardPipe != null)
    {
       poHardPipe = new QAsnPwe3HardPipeSrvAttr(t_impObj.poHardPipe);
    }
    
    if(t_impObj.poCompOperMask != null)
    {
       // BigInteger is immutable too, so neither object can change the shared value.
       poCompOperMask = t_impObj.poCompOperMask;
    }

    if(t_impObj.poDeployStatus != null)
    {
       poDeployStatus = t_impObj.poDeployStatus;
    }
    
    if(t_impObj.poStreamDualSend != null)
    {
       poStreamDualSend = t_impObj.poStreamDualSend;
    }
  }

  /**
   * Writes the record as one sequence: the key first, then each non-null optional field in tag
   * order 0 to 23. It closes the sequence with the number obtained when the sequence was opened.
   * Absent fields produce no output at all, so a reader tells which fields are present only by
   * which tags appear.
   */
  public void serialize(net.quarania.fstru.Encoder enc)
      throws net.quarania.fstru.FStruException
  {
    // seq_nr ties the opening of the sequence to the finishedBy call at the end; every write in
    // between belongs inside this sequence.
    int seq_nr = enc.serializeSequence();
    // The key is written without a tag override, as the one mandatory element.
    serviceKey.serialize(enc);
    if(oldDescription != null)
    {
        // setNextImplicit must come directly before the value write, because it applies the tag to
        // the next element the encoder writes; the second number, 0 here, must match the tag
        // deserialize tests for this field.
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,0));
        enc.serializeOctetString(oldDescription);
    }
    if(newDescription != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,1));
        enc.serializeOctetString(newDescription);
    }
    if(poOldEesSrvAttr != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,2));
        poOldEesSrvAttr.serialize(enc);
    }
    if(poNewEesSrvAttr != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,3));
        poNewEesSrvAttr.serialize(enc);
    }
    if(poResult != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,4));
        poResult.serialize(enc);
    }
    if(poIpLineSevAttr != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,5));
        poIpLineSevAttr.serialize(enc);
    }
    if(poStreamDualReceiving != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,6));
        // The int is widened exactly into a BigInteger, for example -1 becomes BigInteger -1, so
        // no value is lost on the way out.
        enc.serializeInteger(java.math.BigInteger.valueOf(poStreamDualReceiving.intValue()));
    }
    if(poArrageMode != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,7));
        enc.serializeInteger(java.math.BigInteger.valueOf(poArrageMode.intValue()));
    }
    if(poSwtichCommand != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,8));
        enc.serializeInteger(java.math.BigInteger.valueOf(poSwtichCommand.intValue()));
    }
    if(poOldCesSrvAttr != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,9));
        poOldCesSrvAttr.serialize(enc);
    }
    if(poNewCesSrvAttr != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,10));
        poNewCesSrvAttr.serialize(enc);
    }
    if(poMacWithDraw != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,11));
        enc.serializeInteger(java.math.BigInteger.valueOf(poMacWithDraw.intValue()));
    }
    if(poReRoute != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,12));
        poReRoute.serialize(enc);
    }
    if(poOldAliasName != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,13));
        enc.serializeOctetString(poOldAliasName);
    }
    if(poNewAliasName != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,14));
        enc.serializeOctetString(poNewAliasName);
    }
    if(poOldRemark != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,15));
        enc.serializeOctetString(poOldRemark);
    }
    if(poNewRemark != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,16));
        enc.serializeOctetString(poNewRemark);
    }
    if(poArpDualSending != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,17));
        enc.serializeInteger(java.math.BigInteger.valueOf(poArpDualSending.intValue()));
    }
    if(poExAttrList != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,18));
        poExAttrList.serialize(enc);
    }
    if(poIfID != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,19));
        enc.serializeOctetString(poIfID);
    }
    if(poHardPipe != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,20));
        poHardPipe.serialize(enc);
    }
    if(poCompOperMask != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,21));
        // Written as stored, so values wider than 32 bits keep their full width.
        enc.serializeInteger(poCompOperMask);
    }
    if(poDeployStatus != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,22));
        enc.serializeInteger(java.math.BigInteger.valueOf(poDeployStatus.intValue()));
    }
    if(poStreamDualSend != null)
    {
        enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2,23));
        enc.serializeInteger(java.math.BigInteger.valueOf(poStreamDualSend.intValue()));
    }
    // Closes the sequence opened at the top with the same seq_nr.
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the fields in the same order serialize writes them. An optional field is read only when
   * isNextOptional returns false for its tag. Otherwise the field is skipped and keeps whatever
   * value this object already held, so a reused instance keeps earlier values in fields that the
   * new input lacks.
   */
  public void deserialize(net.quarania.fstru.Decoder dec)
      throws net.quarania.fstru.FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Decodes into the instance made at field declaration, so serviceKey must not have been set to
    // null beforehand.
    serviceKey.deserialize(dec);

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0)))
    {
       // The tag tested above is set as implicit immediately before the read, mirroring serialize,
       // so the next element is read under that tag.
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
       oldDescription = dec.deserializeOctetString();
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1)))
    {
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
       newDescription = dec.deserializeOctetString();
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2)))
    {
       // A fresh nested object is created before each read, so the decode never writes into an
       // object it might share with a copy or an earlier decode.
       this.poOldEesSrvAttr = new QAsnPwe3EesSrvAttr();
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
       poOldEesSrvAttr.deserialize(dec);
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3)))
    {
       this.poNewEesSrvAttr = new QAsnPwe3EesSrvAttr();
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
       poNewEesSrvAttr.deserialize(dec);
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4)))
    {
       this.poResult = new QAsnErrInfo();
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
       poResult.deserialize(dec);
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5)))
    {
       this.poIpLineSevAttr = new QAsnPwe3IpLineSvrAttr();
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 5));
       poIpLineSevAttr.deserialize(dec);
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 6)))
    {
       // The field is first set to 0, so a null from deserializeInteger leaves 0 instead of null;
       // for example, a decoded null gives 0, while a decoded 7 replaces the 0 with 7.
       poStreamDualReceiving = new Integer(0);
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 6));
       java.math.BigInteger bi = dec.deserializeInteger();
       if(null != bi)
       {
          // intValue keeps only the low 32 bits: a decoded 4294967301, which is 2^32 + 5, would be
          // stored as 5.
          poStreamDualReceiving = bi.intValue();
       }
    }
    
    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 7)))
    {
       poArrageMode = new Integer(0);
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 7));
       java.math.BigInteger bi = dec.deserializeInteger();
       if(null != bi)
       {
          poArrageMode = bi.intValue();
       }
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 8)))
    {
       poSwtichCommand = new Integer(0);
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 8));
       java.math.BigInteger bi = dec.deserializeInteger();
       if(null != bi)
       {
          poSwtichCommand = bi.intValue();
       }
    }
    
    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 9)))
    {
       this.poOldCesSrvAttr = new QAsnPwe3CesSrvAttr();
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 9));
       poOldCesSrvAttr.deserialize(dec);
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 10)))
    {
       this.poNewCesSrvAttr = new QAsnPwe3CesSrvAttr();
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 10));
       poNewCesSrvAttr.deserialize(dec);
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 11)))
    {
       poMacWithDraw = new Integer(0);
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 11));
       java.math.BigInteger bi = dec.deserializeInteger();
       if(null != bi)
       {
          poMacWithDraw = bi.intValue();
       }
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 12)))
    {
       this.poReRoute = new QAsnNePwe3Reroute();
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 12));
       poReRoute.deserialize(dec);
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 13)))
    {
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 13));
       poOldAliasName = dec.deserializeOctetString();
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 14)))
    {
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 14));
       poNewAliasName = dec.deserializeOctetString();
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 15)))
    {
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 15));
       poOldRemark = dec.deserializeOctetString();
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 16)))
    {
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 16));
       poNewRemark = dec.deserializeOctetString();
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 17)))
    {
       poArpDualSending = new Integer(0);
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 17));
       java.math.BigInteger bi = dec.deserializeInteger();
       if(null != bi)
       {
          poArpDualSending = bi.intValue();
       }
    }
    
    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 18)))
    {
       this.poExAttrList = new QAsnNVSList();
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 18));
       poExAttrList.deserialize(dec);
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 19)))
    {
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 19));
       poIfID = dec.deserializeOctetString();
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 20)))
    {
       this.poHardPipe = new QAsnPwe3HardPipeSrvAttr();
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 20));
       poHardPipe.deserialize(dec);
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 21)))
    {
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 21));
       // Assigned directly with no default, so if the decoder returns null the field stays null
       // even though its tag was present.
       poCompOperMask = dec.deserializeInteger();
    }

    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 22)))
    {
       poDeployStatus = new Integer(0);
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 22));
       java.math.BigInteger bi = dec.deserializeInteger();
       if(null != bi)
       {
          poDeployStatus = bi.intValue();
       }
    }
    
    if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 23)))
    {
       poStreamDualSend = new Integer(0);
       dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 23));
       java.math.BigInteger bi = dec.deserializeInteger();
       if(null != bi)
       {
          poStreamDualSend = bi.intValue();
       }
    }

    // Paired with the sequence number from the start of this method, so the decoder closes the
    // same sequence it opened.
    dec.finishedBy(seq_nr);
  }

  /**
   * Prints a readable dump of the non-null fields. It writes an opening brace with a marker, then
   * each field on its own line indented by indent + 2, with nested structures printed at that
   * deeper indent, and ends with a closing brace at indent and no trailing newline. With indent 0,
   * fields start at column 2 and a nested structure's own fields at column 4.
   */
  public void print(java.io.PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for(int ii = 0; ii < indent + 2; ii++)
      os.print(' ');
    // The key is always printed, since it is never null-checked.
    os.print("serviceKey = ");
    serviceKey.print(os, indent + 2);
    os.println(',');
    if(oldDescription != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("oldDescription = ");
       // Byte arrays are rendered by the library formatter, which decides the exact text format.
       os.print(net.quarania.util.FStruFormat.convertToString(oldDescription));
       os.println(',');
    }
    if(newDescription != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("newDescription = ");
       os.print(net.quarania.util.FStruFormat.convertToString(newDescription));
       os.println(',');
    }
    if(poOldEesSrvAttr != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poOldEesSrvAttr = ");
       poOldEesSrvAttr.print(os, indent + 2);
       os.println(',');
    }
    if(poNewEesSrvAttr != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poNewEesSrvAttr = ");
       poNewEesSrvAttr.print(os, indent + 2);
       os.println(',');
    }
    if(poResult != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poResult = ");
       poResult.print(os, indent + 2);
       os.println(',');
    }
    if(poIpLineSevAttr != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poIpLineSevAttr = ");
       poIpLineSevAttr.print(os, indent + 2);
       os.println(',');
    }
    if(poStreamDualReceiving != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
        os.print("poStreamDualReceiving = ");
        os.print(poStreamDualReceiving.toString());
        os.println(',');
    }
    if(poArrageMode != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poArrageMode = ");
       os.print(poArrageMode.toString());
       os.println(',');
    }
    if(poSwtichCommand != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poSwtichCommand = ");
       os.print(poSwtichCommand.toString());
       os.println(',');
    }
    if(poOldCesSrvAttr != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poOldCesSrvAttr = ");
       poOldCesSrvAttr.print(os, indent + 2);
       os.println(',');
    }

    if(poNewCesSrvAttr != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poNewCesSrvAttr = ");
       poNewCesSrvAttr.print(os, indent + 2);
       os.println(',');
    }
    if(poMacWithDraw != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poMacWithDraw = ");
       os.print(poMacWithDraw.toString());
       os.println(',');
    }
    if(poReRoute != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poReRoute = ");
       poReRoute.print(os, indent + 2);
       os.println(',');
    }
    if(poOldAliasName != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poOldAliasName = ");
       os.print(net.quarania.util.FStruFormat.convertToString(poOldAliasName));
       os.println(',');
    }
    if(poNewAliasName != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poNewAliasName = ");
       os.print(net.quarania.util.FStruFormat.convertToString(poNewAliasName));
       os.println(',');
    }
    if(poOldRemark != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poOldRemark = ");
       os.print(net.quarania.util.FStruFormat.convertToString(poOldRemark));
       os.println(',');
    }
    if(poNewRemark != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poNewRemark = ");
       os.print(net.quarania.util.FStruFormat.convertToString(poNewRemark));
       os.println(',');
    }
    if(poArpDualSending != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poArpDualSending = ");
       os.print(poArpDualSending.toString());
       os.println(',');
    }
    if(poExAttrList != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poExAttrList = ");
       poExAttrList.print(os, indent + 2);
       os.println(',');
    }
    if(poIfID != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poIfID = ");
       os.print(net.quarania.util.FStruFormat.convertToString(poIfID));
       os.println(',');
    }
    if(poHardPipe != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poHardPipe = ");
       poHardPipe.print(os, indent + 2);
       os.println(',');
    }
    if(poCompOperMask != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
        os.print("poCompOperMask = ");
        os.print(poCompOperMask.toString());
        os.println(',');
    }
    if(poDeployStatus != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
       os.print("poDeployStatus = ");
       os.print(poDeployStatus.toString());
       os.println(',');
    }
    if(poStreamDualSend != null)
    {
      for(int ii = 0; ii < indent + 2; ii++)
           os.print(' ');
        os.print("poStreamDualSend = ");
        os.print(poStreamDualSend.toString());
        // This last field ends its line with a plain newline and no comma, unlike the fields
        // before it.
        os.println();
    }
    // The closing brace is indented by the caller's indent, not indent + 2, so it lines up with
    // the field name that an enclosing print wrote before calling this one.
    for(int ii = 0; ii < indent; ii++)
      os.print(' ');
    // No newline follows the brace, so an enclosing print can append its comma on the same line.
    os.print('}');
  }

  /**
   * Top-level form with no base indentation.
   */
  public void print(java.io.PrintStream os)
  {
    this.print(os, 0);
  }

  /**
   * Collects the print output in memory and returns it as text.
   */
  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    this.print(ps);
    // Closing flushes the PrintStream, so everything printed is in the buffer before it is read.
    ps.close();
    // Turns the bytes into text using the platform default charset, the same charset the
    // PrintStream used to write them.
    return baos.toString();
  }
}
