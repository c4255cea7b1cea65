/*
 * Holds one record of mostly optional fields and converts it to and from an encoded SEQUENCE
 * through the FStruct serialize and deserialize methods, with a text dump through print and
 * toString. iResID and pResID are always handled first and carry no tag of their own. Every later
 * field may be null, meaning absent, and has its own implicit tag numbered 0 to 22 in declaration
 * order. serialize, deserialize and print all walk the fields in that same order, so adding or
 * moving a field means changing all three together.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAclRuleAdvStandInfo implements FStruct
{
  /**
   * The one required value: serialize writes it without a null check, and print calls toString on
   * it, which throws NullPointerException while it is null. The no-argument constructor leaves it
   * null, so it must be set before either call.
   */
  public BigInteger iResID;
  /**
   * Always present and written straight after iResID with no tag. The no-argument constructor
   * allocates it because deserialize fills it in place rather than replacing it.
   */
  public QAsnDistinguishedRes pResID;
  /**
   * Optional fields start here: null means absent, and serialize and print then skip the field.
   * Each field's tag number is its position counted from 0 starting here, so poSrc is tag 5 and
   * poiProtocolNew is tag 22.
   */
  public byte[] postrGroupName;
    public AsnAclRuleActionEnum poiAction;
    public BigInteger poiProtocol;
  public AsnAclBool poisActive;
  public byte[] postrVpnInstance;
  public AsnAclRuleLocalInfo poSrc;
  public AsnAclRuleLocalInfo poDest;
    public AsnAclRuleIPPrecEnum poIPPrec;
  public BigInteger poiTos;
  public BigInteger poiDscp;
  public AsnAclFragTypeEnum poisFragment;
  public AsnAclBool poisLog;
  public AsnAclRuleIcmpInfo poIcmp;
  public byte[] postrTimeRange;
  public BigInteger poiTcpFlag;
  public AsnAclBool poisBTFlag;
  public AsnAclBool poisEstablished;
  public QAsnNVSList poExAttrList;
  public byte[] postrDescription;
  public AsnAclBool poisEnable;
  public BigInteger poiCount;
    public BigInteger poiTimeRangeIndex;
    public BigInteger poiProtocolNew;

  /**
   * Leaves every optional field null, so a fresh object encodes only iResID and pResID until
   * fields are assigned.
   */
  public AsnAclRuleAdvStandInfo()
  {
	pResID = new QAsnDistinguishedRes();
	postrGroupName=null;
    poiAction=null;
	poiProtocol=null;
	poisActive=null;
	postrVpnInstance=null;
	poSrc=null;
	poDest=null;
    poIPPrec=null;
	poiTos=null;
	poiDscp=null;
	poisFragment=null;
	poisLog=null;
	poIcmp=null;
	postrTimeRange=null;
	poiTcpFlag=null;
	poisBTFlag=null;
	poisEstablished=null;
	poExAttrList=null;
	postrDescription=null;
	poisEnable=null;
	poiCount=null;
	poiTimeRangeIndex=null;
	poiProtocolNew=null;
  }


  /**
   * Copy constructor: byte arrays get fresh copies through arraycopy, and nested structures are
   * rebuilt through their own copy constructors. BigInteger values are shared, which is harmless
   * because BigInteger is immutable. A null field in arg stays null here.
   */
  public AsnAclRuleAdvStandInfo( AsnAclRuleAdvStandInfo arg )
  {
    // arg must not be null, and iResID is taken as the same reference.
    this.iResID = arg.iResID;
    this.pResID = new QAsnDistinguishedRes( arg.pResID );
    if (arg.postrGroupName!=null)
    {
      // The new array has arg's length, so a zero-length name copies as an empty array and is not
      // turned into null.
      this.postrGroupName = new byte[arg.postrGroupName.length];
      System.arraycopy(arg.postrGroupName,0,this.postrGroupName,0,arg.postrGroupName.length);
    }
	else 
	{
		this.postrGroupName=null;
	}
	if (arg.poiAction!=null)
	this.poiAction=new AsnAclRuleActionEnum( arg.poiAction);
	else
	this.poiAction=null;
		
	if (arg.poiProtocol!=null)
	this.poiProtocol=arg.poiProtocol;
	else
	this.poiProtocol=null;

	if (arg.poisActive!=null)
	this.poisActive=new AsnAclBool( arg.poisActive);
	else
	this.poisActive=null;

	
	if (arg.postrVpnInstance!=null)
	{this.postrVpnInstance = new byte[arg.postrVpnInstance.length];
    System.arraycopy(arg.postrVpnInstance,0,this.postrVpnInstance,0,arg.postrVpnInstance.length);
	}
	else
	this.postrVpnInstance=null;

	
	if (arg.poSrc!=null)
	this.poSrc=new AsnAclRuleLocalInfo( arg.poSrc);
	else
	this.poSrc=null;

	if (arg.poDest!=null)
	this.poDest= new AsnAclRuleLocalInfo( arg.poDest);
	else
	this.poDest=null;
	
	if (arg.poIPPrec!=null)
	this.poIPPrec= new AsnAclRuleIPPrecEnum( arg.poIPPrec);
	else
	this.poIPPrec=null;
	
	if (arg.poiTos!=null)
	this.poiTos= arg.poiTos;
	else
	this.poiTos=null;
	
	if (arg.poiDscp!=null)
	this.poiDscp= arg.poiDscp;
	else
	this.poiDscp=null;
	
	if (arg.poisFragment!=null)
	this.poisFragment=new AsnAclFragTypeEnum( arg.poisFragment);
	else
	this.poisFragment=null;
	
	if (arg.poisLog!=null)
	this.poisLog= new AsnAclBool( arg.poisLog);
	else
	this.poisLog=null;

	if (arg.poIcmp!=null)
	this.poIcmp= new AsnAclRuleIcmpInfo( arg.poIcmp);
	else
	this.poIcmp=null;
	
	if (arg.postrTimeRange!=null)
	{this.postrTimeRange= new byte[arg. postrTimeRange.length];
    System.arraycopy(arg.postrTimeRange,0,this.postrTimeRange,0,arg.postrTimeRange.length);}
	else
	this.postrTimeRange=null;
	
	if (arg.poiTcpFlag!=null)
	this.poiTcpFlag= arg.poiTcpFlag;
	else
	this.poiTcpFlag=null;

	if (arg.poisBTFlag!=null)
	this.poisBTFlag=new AsnAclBool( arg.poisBTFlag);
	else
	this.poisBTFlag=null;

	if (arg.poisEstablished!=null)
	this.poisEstablished=new AsnAclBool( arg.poisEstablished);
	else
	this.poisEstablished=null;

	if (arg.poExAttrList!=null)
	this.poExAttrList= new QAsnNVSList( arg.poExAttrList);
	else
	this.poExAttrList=null;

	if (arg.postrDescription!=null)
	{this.postrDescription= new byte[arg.postrDescription.length];
    System.arraycopy(arg.postrDescription,0,this.postrDescription,0,arg.postrDescription.length);}
	else
	this.postrDescription=null;

	if (arg.poisEnable!=null)
	this.poisEnable= new AsnAclBool( arg.poisEnable);
	else 
	this.poisEnable=null;
	
	
	if (arg.poiCount!=null)
	this.poiCount= arg.poiCount;
	else
	this.poiCount=null;
	
	
	if (arg.poiTimeRangeIndex!=null)
	this.poiTimeRangeIndex= arg.poiTimeRangeIndex;
	else
	this.poiTimeRangeIndex=null;

	if (arg.poiProtocolNew!=null)
	this.poiProtocolNew= arg.poiProtocolNew;
	else
	this.poiProtocolNew=null;
    }


  /**
   * Writes iResID, then pResID, then each non-null optional field in ascending tag order, all
   * inside one SEQUENCE. For example, an object with only poiAction and poiCount set writes
   * iResID, pResID, the tag 1 value and the tag 20 value.
   */
  public void serialize( Encoder enc ) throws FStruException
  {
    // The returned number identifies this sequence and must be handed back to finishedBy at the
    // end.
    int seq_nr = enc.serializeSequence();
    enc.serializeInteger( this.iResID );
    this.pResID.serialize( enc );
    if (this.postrGroupName!=null)
    {
    // setNextImplicit applies to the value written immediately after it, so it must stay directly
    // before that value.
    enc.setNextImplicit( Encoder.buildTag(2,0) );
    enc.serializeOctetString(this.postrGroupName);
    }
	if (this.poiAction!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,1) );
    // Nested types write themselves after the tag is set, the same way the plain integer and
    // octet-string fields are written.
    this.poiAction.serialize( enc );
    }
	if (this.poiProtocol!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,2) );
    enc.serializeInteger(this.poiProtocol);
    }
	if (this.poisActive!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,3) );
    this.poisActive.serialize( enc );
    }
	if (this.postrVpnInstance!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,4) );
    enc.serializeOctetString(this.postrVpnInstance);
    }
	if (this.poSrc!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,5) );
    this.poSrc.serialize( enc );
    }
	if (this.poDest!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,6) );
    this.poDest.serialize( enc );
    }
	if (this.poIPPrec!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,7) );
    this.poIPPrec.serialize( enc );
    }
	if (this.poiTos!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,8) );
    enc.serializeInteger( this.poiTos );
    }
	if (this.poiDscp!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,9) );
    enc.serializeInteger( this.poiDscp );
    }
	if (this.poisFragment!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,10) );
    this.poisFragment.serialize( enc );
    }
	if (this.poisLog!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,11) );
    this.poisLog.serialize( enc );
    }
	if (this.poIcmp!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,12) );
    this.poIcmp.serialize( enc );
    }
	if (this.postrTimeRange!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,13) );
    enc.serializeOctetString(this.postrTimeRange);
    }
	if (this.poiTcpFlag!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,14) );
    enc.serializeInteger( this.poiTcpFlag);
    }
	if (this.poisBTFlag!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,15) );
    this.poisBTFlag.serialize( enc );
    }

	if (this.poisEstablished!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,16) );
    this.poisEstablished.serialize( enc );
    }
	if (this.poExAttrList!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,17) );
    this.poExAttrList.serialize( enc );
    }
	if (this.postrDescription!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,18) );
    enc.serializeOctetString(this.postrDescription);
    }
	if (this.poisEnable!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,19) );
    this.poisEnable.serialize( enc );
    }
	if (this.poiCount!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,20) );
    enc.serializeInteger( this.poiCount);
    }
	if (this.poiTimeRangeIndex!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,21) );
    enc.serializeInteger( this.poiTimeRangeIndex);
    }
	if (this.poiProtocolNew!=null)
    {
    enc.setNextImplicit( Encoder.buildTag(2,22) );
    enc.serializeInteger( this.poiProtocolNew );
    }


    // Closes the sequence opened above; every value written between the two calls belongs to this
    // record.
    enc.finishedBy(seq_nr);
  }

  /**
   * Reads the fields in the same order serialize writes them. Each optional field is tested with
   * isNextOptional for its tag, and only when that returns false is the tag set and the value
   * read. An absent field keeps whatever it held before: null on a fresh object, but an old value
   * if this object was filled earlier. For example, input carrying only tags 4 and 21 sets
   * postrVpnInstance and poiTimeRangeIndex and leaves every other optional field untouched.
   */
  public void deserialize( Decoder dec ) throws FStruException
  {
    int seq_nr = dec.deserializeSequence();
    this.iResID = dec.deserializeInteger();
    // Fills the instance made by the constructor, so pResID must not have been set to null.
    this.pResID.deserialize( dec );
	
	if (!dec.isNextOptional( Decoder.buildTag(2,0)))
	{
      dec.setNextImplicit(Decoder.buildTag(2,0));
      this.postrGroupName = dec.deserializeOctetString();
	}
	
	if (!dec.isNextOptional( Decoder.buildTag(2,1)))
    {
	// A new object is created only when its tag is present, then filled in place after the
	// implicit tag is set.
	this.poiAction= new AsnAclRuleActionEnum();
	dec.setNextImplicit(Decoder.buildTag(2,1));
	this.poiAction.deserialize(dec);
    }
	
		if (!dec.isNextOptional( Decoder.buildTag(2,2)))
	{
    dec.setNextImplicit(Decoder.buildTag(2,2));
    this.poiProtocol= dec.deserializeInteger();
	}
	
	if (!dec.isNextOptional( Decoder.buildTag(2,3)))
    {
	this.poisActive= new AsnAclBool();
	dec.setNextImplicit(Decoder.buildTag(2,3));
	this.poisActive.deserialize(dec);
    }
	
	if (!dec.isNextOptional( Decoder.buildTag(2,4)))
	{
    dec.setNextImplicit(Decoder.buildTag(2,4));
    this.postrVpnInstance=dec.deserializeOctetString();
	}
	
	if (!dec.isNextOptional( Decoder.buildTag(2,5)))
    {
	this.poSrc= new AsnAclRuleLocalInfo();
	dec.setNextImplicit(Decoder.buildTag(2,5));
	this.poSrc.deserialize(dec);
    }
	
	if (!dec.isNextOptional( Decoder.buildTag(2,6)))
    {
	this.poDest= new AsnAclRuleLocalInfo();
	dec.setNextImplicit(Decoder.buildTag(2,6));
	this.poDest.deserialize(dec);
    }

	if (!dec.isNextOptional( Decoder.buildTag(2,7)))
    {
	this.poIPPrec= new AsnAclRuleIPPrecEnum();
	dec.setNextImplicit(Decoder.buildTag(2,7));
	this.poIPPrec.deserialize(dec);
    }
	
	
	if (!dec.isNextOptional( Decoder.buildTag(2,8)))
	{
    dec.setNextImplicit(Decoder.buildTag(2,8));
    this.poiTos= dec.deserializeInteger();
	}
	
	if (!dec.isNextOptional( Decoder.buildTag(2,9)))
	{
    dec.setNextImplicit(Decoder.buildTag(2,9));
    this.poiDscp= dec.deserializeInteger();
	}
	
	if (!dec.isNextOptional( Decoder.buildTag(2,10)))
    {
	this.poisFragment= new AsnAclFragTypeEnum();
	dec.setNextImplicit(Decoder.buildTag(2,10));
	this.poisFragment.deserialize(dec);
    }
	
	if (!dec.isNextOptional( Decoder.buildTag(2,11)))
    {
	this.poisLog= new AsnAclBool();
	dec.setNextImplicit(Decoder.buildTag(2,11));
	this.poisLog.deserialize(dec);
    }
	
	if (!dec.isNextOptional( Decoder.buildTag(2,12)))
    {
	this.poIcmp= new AsnAclRuleIcmpInfo();
	dec.setNextImplicit(Decoder.buildTag(2,12));
	this.poIcmp.deserialize(dec);
    }
	
	if (!dec.isNextOptional( Decoder.buildTag(2,13)))
	{
    dec.setNextImplicit(Decoder.buildTag(2,13));
    this.postrTimeRange=dec.deserializeOctetString();
	}
	
	
	if (!dec.isNextOptional( Decoder.buildTag(2,14)))
	{
    dec.setNextImplicit(Decoder.buildTag(2,14));
    this.poiTcpFlag=dec.deserializeInteger();
	}
	
	
	
	if (!dec.isNextOptional( Decoder.buildTag(2,15)))
    {
	this.poisBTFlag= new AsnAclBool();
	dec.setNextImplicit(Decoder.buildTag(2,15));
	this.poisBTFlag.deserialize(dec);
    }
	
    if (!dec.isNextOptional( Decoder.buildTag(2,16)))
    {
	this.poisEstablished= new AsnAclBool();
	dec.setNextImplicit(Decoder.buildTag(2,16));
	this.poisEstablished.deserialize(dec);
    }
	
	if (!dec.isNextOptional( Decoder.buildTag(2,17)))
    {
	this.poExAttrList= new QAsnNVSList();
	dec.setNextImplicit(Decoder.buildTag(2,17));
	this.poExAttrList.deserialize(dec);
    }
	
	if (!dec.isNextOptional( Decoder.buildTag(2,18)))
	{
    dec.setNextImplicit(Decoder.buildTag(2,18));
    this.postrDescription=dec.deserializeOctetString();
	}

	
	if (!dec.isNextOptional( Decoder.buildTag(2,19)))
    {
	this.poisEnable= new AsnAclBool();
	dec.setNextImplicit(Decoder.buildTag(2,19));
	this.poisEnable.deserialize(dec);
    }
	
	
	if (!dec.isNextOptional( Decoder.buildTag(2,20)))
	{
    dec.setNextImplicit(Decoder.buildTag(2,20));
    this.poiCount=dec.deserializeInteger();
	}

	if (!dec.isNextOptional( Decoder.buildTag(2,21)))
	{
    dec.setNextImplicit(Decoder.buildTag(2,21));
    this.poiTimeRangeIndex=dec.deserializeInteger();
	}
	
	
	
	if (!dec.isNextOptional( Decoder.buildTag(2,22)))
	{
    dec.setNextImplicit(Decoder.buildTag(2,22));
    this.poiProtocolNew=dec.deserializeInteger();
	}

	// Closes the sequence opened at the start, using the number returned by deserializeSequence.
	dec.finishedBy(seq_nr);
  }

  /**
   * Prints a brace-delimited block. Each present field goes on its own line as name = value,
   * indented by indent + 2 spaces and followed by a comma. Nested structures print through their
   * own print at the deeper indent. Absent fields are left out entirely, so the output shows which
   * optional values are set. The closing brace is indented by indent and has no newline after it.
   */
  public void print( PrintStream os, int indent )
  {
    os.println("{ -- SEQUENCE --");
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("iResID = ");
    os.print( this.iResID.toString() );
    os.println(',');
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("pResID = ");
    this.pResID.print( os, indent + 2 );
    os.println(',');
	if (this.postrGroupName!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("postrGroupName = ");
    // Byte fields are turned into text by FStruFormat.convertToString instead of being printed as
    // array references.
    os.print( FStruFormat.convertToString( this.postrGroupName ) );
    os.println(',');
    }
	if (this.poiAction!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poiAction = ");
    this.poiAction.print(os, indent + 2 );
    os.println(',');
    }
	if (this.poiProtocol!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poiProtocol = ");
    os.print( this.poiProtocol.toString() );
    os.println(',');
    }
	if (this.poisActive!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poisActive = ");
    this.poisActive.print(os, indent + 2 );
    os.println(',');
    }
	if (this.postrVpnInstance!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("postrVpnInstance = ");
    os.print( FStruFormat.convertToString( this.postrVpnInstance ) );
    os.println(',');
    }
	if (this.poSrc!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poSrc = ");
    this.poSrc.print(os, indent + 2 );
    os.println(',');
    }
	if (this.poDest!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poDest = ");
    this.poDest.print(os, indent + 2 );
    os.println(',');
    }
	if (this.poIPPrec!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poIPPrec = ");
    this.poIPPrec.print(os, indent + 2 );
    os.println(',');
    }
	if (this.poiTos!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poiTos = ");
    os.print( this.poiTos.toString() );
    os.println(',');
    }
	if (this.poiDscp!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poiDscp = ");
    os.print( this.poiDscp.toString() );
    os.println(',');
    }
	if (this.poisFragment!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poisFragment = ");
    this.poisFragment.print(os, indent + 2 );
    os.println(',');
    }
	if (this.poisLog!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poisLog = ");
    this.poisLog.print(os, indent + 2 );
    os.println(',');
    }
	if (this.poIcmp!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poIcmp = ");
    this.poIcmp.print(os, indent + 2 );
    os.println(',');
    }
	if (this.postrTimeRange!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("postrTimeRange = ");
    os.print( FStruFormat.convertToString( this.postrTimeRange ) );
    os.println(',');
    }
	if (this.poiTcpFlag!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poiTcpFlag = ");
    os.print( this.poiTcpFlag.toString() );
    os.println(',');
    }
	if (this.poisBTFlag!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poisBTFlag = ");
    this.poisBTFlag.print(os, indent + 2 );
    os.println(',');
    }
	if (this.poisEstablished!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poisEstablished = ");
    this.poisEstablished.print(os, indent + 2 );
    os.println(',');
    }
	if (this.poExAttrList!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poExAttrList = ");
    this.poExAttrList.print(os, indent + 2 );
    os.println(',');
    }
	if (this.postrDescription!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("postrDescription = ");
    os.print( FStruFormat.convertToString( this.postrDescription ) );
    os.println(',');
    }
	if (this.poisEnable!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poisEnable = ");
    this.poisEnable.print(os, indent + 2 );
    os.println(',');
    }
	if (this.poiCount!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poiCount = ");
    os.print( this.poiCount.toString() );
    os.println(',');
    }
	if (this.poiTimeRangeIndex!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poiTimeRangeIndex = ");
    os.print( this.poiTimeRangeIndex.toString() );
    os.println(',');
    }
	if (this.poiProtocolNew!=null)
    {
    for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
    os.print("poiProtocolNew = ");
    os.print( this.poiProtocolNew.toString() );
    // Ends this line with a plain newline and no trailing comma, unlike the fields above it.
    os.println();
    }


    // The closing brace lines up with the indent of the enclosing field, so nested blocks align
    // with their parents.
    for (int ii = 0; ii < indent; ++ii) os.print(' ');
    os.print('}');
  }

  /**
   * Prints at indent 0, for a top-level dump.
   */
  public void print( PrintStream os )
  {
    this.print( os, 0 );
  }

  /**
   * Captures the print output in memory. Closing the PrintStream flushes it before the bytes are
   * read, and baos.toString decodes them with the platform default charset.
   */
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream( baos );
    this.print( ps );
    ps.close();
    return baos.toString();
  }

}
