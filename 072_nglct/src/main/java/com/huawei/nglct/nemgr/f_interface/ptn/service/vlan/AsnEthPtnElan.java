/*
 * Models one ELAN service record and converts it to and from the fstru encoding, with a readable
 * text dump for logs. serialize and deserialize walk the same fixed order: elanIndex first and
 * always present, then thirteen optional fields tagged (2,0) through (2,12). A null field means
 * absent: serialize skips it, and deserialize sets it only when its tag is found. print writes the
 * indented text form that toString captures, and that parent structures such as AsnEthPtnElanInfo
 * embed through their own print.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

@Deprecated
public class AsnEthPtnElan implements FStruct
{
  /**
   * The only member with no null check anywhere in this class: it is created by the default
   * constructor, written first without an implicit tag, and read first unconditionally.
   */
  public AsnEthPthElanIndex elanIndex;
  public byte[] elanName;
  public BigInteger mtu;
  public BigInteger bpduTrans;
  public BigInteger tagType;
  public BigInteger macAddrLearning;
  public BigInteger macAddrLearningMode;
  public BigInteger tagRole;
  public BigInteger macWithdraw;
  public byte[] srvFdn;
  public BigInteger springProtect;
  public BigInteger pwDownSend;
  public BigInteger loopDetect;
  public BigInteger blockedState;
  
  /**
   * Leaves every optional field null, so a fresh instance serializes as just elanIndex, and
   * deserialize leaves absent fields at these nulls.
   */
  public AsnEthPtnElan()
  {
    elanIndex = new AsnEthPthElanIndex();
    elanName = null;
    mtu = null;
    bpduTrans = null;
    tagType = null;
    macAddrLearning = null;
    macAddrLearningMode = null;
    tagRole = null;
    macWithdraw = null;
    srvFdn = null;
    springProtect = null;
    pwDownSend = null;
    loopDetect = null;
    blockedState = null;
  }

  /**
   * Makes an independent copy of arg, which must not be null because arg.elanIndex is read first.
   * elanName and srvFdn get new arrays, so changing bytes in the copy leaves the source alone.
   * BigInteger values are immutable, so the copy can share them. elanIndex is copied through its
   * own copy constructor.
   */
  public AsnEthPtnElan(AsnEthPtnElan arg)
  {
    

    elanIndex =  new AsnEthPthElanIndex(arg.elanIndex);

    if (arg.elanName != null)
    {
      elanName = new byte[arg.elanName.length];
      System.arraycopy(arg.elanName,0,elanName,0,arg.elanName.length);
    }
    else
    {
      elanName = null;
    }
    if (arg.mtu != null)
    {
      mtu = arg.mtu;
    }
    else
    {
      mtu = null;
    }
    if (arg.bpduTrans != null)
    {
      bpduTrans = arg.bpduTrans;
    }
    else
    {
      bpduTrans = null;
    }
    if (arg.tagType != null)
    {
      tagType = arg.tagType;
    }
    else
    {
      tagType = null;
    }
    if (arg.macAddrLearning != null)
    {
      macAddrLearning = arg.macAddrLearning;
    }
    else
    {
      macAddrLearning = null;
    }
    if (arg.macAddrLearningMode != null)
    {
      macAddrLearningMode = arg.macAddrLearningMode;
    }
    else
    {
      macAddrLearningMode = null;
    }
    if (arg.tagRole != null)
    {
      tagRole = arg.tagRole;
    }
    else
    {
      tagRole = null;
    }
    if (arg.macWithdraw != null)
    {
      macWithdraw = arg.macWithdraw;
    }
    else
    {
      macWithdraw = null;
    }
    if (arg.srvFdn != null)
    {
      srvFdn = new byte[arg.srvFdn.length];
      System.arraycopy(arg.srvFdn,0,srvFdn,0,arg.srvFdn.length);
    }
    else
    {
      srvFdn = null;
    }
    if (arg.springProtect != null)
    {
      springProtect = arg.springProtect;
    }
    else
    {
      springProtect = null;
    }
    if (arg.pwDownSend != null)
    {
      pwDownSend = arg.pwDownSend;
    }
    else
    {
      pwDownSend = null;
    }
    if (arg.loopDetect != null)
    {
      loopDetect = arg.loopDetect;
    }
    else
    {
      loopDetect = null;
    }
    if (arg.blockedState != null)
    {
      blockedState = arg.blockedState;
    }
    else
    {
      blockedState = null;
    }
  }

  /**
   * Opens a sequence and writes elanIndex. It then writes each non-null field in tag order,
   * elanName as (2,0) through blockedState as (2,12), and closes the sequence with
   * finishedBy(seq_nr). For example, with only mtu and loopDetect set, the output holds elanIndex,
   * then an integer tagged (2,1), then an integer tagged (2,11).
   */
  public void serialize(Encoder enc)
    throws FStruException
  {
    int seq_nr = enc.serializeSequence();
    elanIndex.serialize(enc);
    if (elanName != null)
    {
      // setNextImplicit applies to the next value written, so it must come directly before the
      // matching serialize call. Each tag here must equal the one deserialize expects for the same
      // field.
      enc.setNextImplicit(Encoder.buildTag(2,0));
      enc.serializeOctetString(elanName);
    }
    if (mtu != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,1));
      enc.serializeInteger(mtu);
    }
    if (bpduTrans != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,2));
      enc.serializeInteger(bpduTrans);
    }
    if (tagType != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,3));
      enc.serializeInteger(tagType);
    }
    if (macAddrLearning != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,4));
      enc.serializeInteger(macAddrLearning);
    }
    if (macAddrLearningMode != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,5));
      enc.serializeInteger(macAddrLearningMode);
    }
    if (tagRole != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,6));
      enc.serializeInteger(tagRole);
    }
    if (macWithdraw != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,7));
      enc.serializeInteger(macWithdraw);
    }
    if (srvFdn != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,8));
      enc.serializeOctetString(srvFdn);
    }
    if (springProtect != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,9));
      enc.serializeInteger(springProtect);
    }
    if (pwDownSend != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,10));
      enc.serializeInteger(pwDownSend);
    }
    if (loopDetect != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,11));
      enc.serializeInteger(loopDetect);
    }
    if (blockedState != null)
    {
      enc.setNextImplicit(Encoder.buildTag(2,12));
      enc.serializeInteger(blockedState);
    }
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads fields in the same order serialize writes them. An optional field is read only when
   * isNextOptional returns false for its tag; otherwise the field is not assigned. On a new
   * instance that leaves it null, but on a reused instance it keeps its earlier value. Changing a
   * tag number or the order on one side only breaks the round trip.
   */
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    // Read with no presence check, because serialize always writes elanIndex.
    elanIndex.deserialize(dec);
    if (!dec.isNextOptional(Decoder.buildTag(2,0)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,0));
      elanName = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,1)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,1));
      mtu = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,2)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,2));
      bpduTrans = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,3)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,3));
      tagType = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,4)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,4));
      macAddrLearning = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,5)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,5));
      macAddrLearningMode = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,6)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,6));
      tagRole = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,7)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,7));
      macWithdraw = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,8)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,8));
      // srvFdn is the second octet-string field, so it uses deserializeOctetString like elanName
      // at tag (2,0). Every other optional field is read as an integer.
      srvFdn = dec.deserializeOctetString();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,9)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,9));
      springProtect = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,10)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,10));
      pwDownSend = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,11)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,11));
      loopDetect = dec.deserializeInteger();
    }
    if (!dec.isNextOptional(Decoder.buildTag(2,12)))
    {
      dec.setNextImplicit(Decoder.buildTag(2,12));
      blockedState = dec.deserializeInteger();
    }
    // Closes the sequence opened above. The boolean result that the list classes use as a loop
    // test is ignored here.
    dec.finishedBy(seq_nr);
  }

  /**
   * Writes "{ -- SEQUENCE --", then one line per present field at indent+2 spaces, then the
   * closing brace at indent spaces. Every field except blockedState ends with a comma, so when
   * blockedState is null the last printed field keeps a trailing comma. For example, at indent 0
   * with only mtu = 1500 set, the output is the header, the elanIndex line with a comma, then "
   * mtu = 1500,", then "}".
   */
  public void print(PrintStream os,int indent)
  {
    os.println("{ -- SEQUENCE --");
    
    for (int ii=0;ii < indent+2;ii++)
      os.print(' ');
    os.print("elanIndex = ");
    // The nested structure is given indent + 2 so its inner lines and closing brace line up under
    // this field.
    elanIndex.print(os,indent + 2);
    os.println(',');
    if (elanName != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("elanName = ");
      os.print(FStruFormat.convertToString(elanName));
      os.println(',');
    }
    if (mtu != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("mtu = ");
      os.print(mtu.toString());
      os.println(',');
    }
    if (bpduTrans != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("bpduTrans = ");
      os.print(bpduTrans.toString());
      os.println(',');
    }
    if (tagType != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("tagType = ");
      os.print(tagType.toString());
      os.println(',');
    }
    if (macAddrLearning != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("macAddrLearning = ");
      os.print(macAddrLearning.toString());
      os.println(',');
    }
    if (macAddrLearningMode != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("macAddrLearningMode = ");
      os.print(macAddrLearningMode.toString());
      os.println(',');
    }
    if (tagRole != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("tagRole = ");
      os.print(tagRole.toString());
      os.println(',');
    }
    if (macWithdraw != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("macWithdraw = ");
      os.print(macWithdraw.toString());
      os.println(',');
    }
    if (srvFdn != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("srvFdn = ");
      os.print(FStruFormat.convertToString(srvFdn));
      os.println(',');
    }
    if (springProtect != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("springProtect = ");
      os.print(springProtect.toString());
      os.println(',');
    }
    if (pwDownSend != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("pwDownSend = ");
      os.print(pwDownSend.toString());
      os.println(',');
    }
    if (loopDetect != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("loopDetect = ");
      os.print(loopDetect.toString());
      os.println(',');
    }
    if (blockedState != null)
    {
      for (int ii=0;ii < indent+2;ii++)
        os.print(' ');
      os.print("blockedState = ");
      os.print(blockedState.toString());
      os.println();
    }
    
    for (int ii=0;ii < indent;ii++)
      os.print(' ');
    // No newline after the brace, so an enclosing print can add its own comma or line break.
    os.print('}');
  }

  public void print(PrintStream os) 
  {
    print(os,0);
  }

  /**
   * Renders print at indent 0 into an in-memory buffer. The text is encoded and decoded with the
   * platform default charset. Closing the PrintStream flushes it before the buffer is read.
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
