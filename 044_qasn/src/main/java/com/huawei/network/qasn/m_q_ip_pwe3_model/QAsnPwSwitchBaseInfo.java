/*
 * Groups three resource keys (its own, left and right) with an optional VR id, type, mode,
 * per-side labels and peer addresses, a nested switch status, a name, a direction and optional
 * extension attributes. serialize and deserialize handle the members in one fixed order. The two
 * optional members use distinct implicit tags so the decoder can tell them apart. print writes an
 * indented text view that toString captures.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * This class represents a Pw Switch.
 */
public class QAsnPwSwitchBaseInfo implements FStruct
{
  /**
   * key
   */
  public QAsnUniResID switchKey;
  /**
   * key of left pw
   */
  public QAsnUniResID leftPwKey;
  /**
   *Key for right pw
   */
  public QAsnUniResID rightPwKey;
  /**
   * optional VR ID
   */
  public BigInteger poVrID;
  /**
   *pwType
   */
  public BigInteger pwType;
  /**
   * pwMode
   */
  public BigInteger pwMode;
  /**
   * labels of left pw
   */
  public BigInteger leftTrstLbl;
  /**
   * Paired with leftTrstLbl and serialized right after it.
   */
  public BigInteger leftRcvLbl;
  /**
   * peer ip of left pw
   */
  public byte[] leftPeerIP;
  /**
   * labels of right pw
   */
  public BigInteger rightTrstLbl;
  /**
   * Paired with rightTrstLbl and serialized right after it.
   */
  public BigInteger rightRcvLbl;
  /**
   * peer ip of right pw
   */
  public byte[] rightPeerIP;
  /**
   * status of pw
   */
  public QAsnPwSwitchStatusInfo pwStatus;
  /**
   * pw switch name
   */
  public byte[] pwSwitchName;
  /**
   *Pw direction
   */
  public BigInteger direction;
  /**
   * Extensible Att list
   */
  public QAsnNVSList poExAttrList;

/**
 * Default constructor
 */
  public QAsnPwSwitchBaseInfo()
  {
    // The keys and pwStatus start as empty objects because serialize, deserialize and print call
    // methods on them without a null check. The other members start null until they are set or
    // decoded.
    switchKey = new QAsnUniResID();
	leftPwKey = new QAsnUniResID();
	rightPwKey = new QAsnUniResID();
	poVrID = null;
	pwType = null;
	pwMode = null;
	leftTrstLbl = null;
	leftRcvLbl = null;
	leftPeerIP = null;
	rightTrstLbl = null;
	rightRcvLbl = null;
	rightPeerIP = null;
	pwStatus = new QAsnPwSwitchStatusInfo();
	pwSwitchName = null;
	direction = null;
	poExAttrList = null;
}

/**
 * Copy constructor
 */
  public QAsnPwSwitchBaseInfo(QAsnPwSwitchBaseInfo source)
  {
    switchKey = new QAsnUniResID(source.switchKey);
	leftPwKey = new QAsnUniResID(source.leftPwKey);
	rightPwKey = new QAsnUniResID(source.rightPwKey);
	// BigInteger values are shared rather than copied because BigInteger is immutable; the null
	// branch gives the same result as assigning directly.
	if( source.poVrID != null)
      poVrID = source.poVrID;
    else
      poVrID = null;
	pwType = source.pwType;
	pwMode = source.pwMode;
	leftTrstLbl = source.leftTrstLbl;
	leftRcvLbl = source.leftRcvLbl;
	// The byte arrays are copied into new arrays so that edits to one object's bytes don't reach
	// the other. source.leftPeerIP, rightPeerIP and pwSwitchName must be non-null, or this throws
	// NullPointerException.
	leftPeerIP = new byte[source.leftPeerIP.length];
    System.arraycopy(source.leftPeerIP, 0, leftPeerIP, 0, source.leftPeerIP.length);
	rightTrstLbl = source.rightTrstLbl;
	rightRcvLbl = source.rightRcvLbl;
	rightPeerIP = new byte[source.rightPeerIP.length];
    System.arraycopy(source.rightPeerIP, 0, rightPeerIP, 0, source.rightPeerIP.length);
	// pwStatus gets a new QAsnPwSwitchStatusInfo built from the source's rather than the same
	// reference.
	pwStatus = new QAsnPwSwitchStatusInfo(source.pwStatus);
	pwSwitchName = new byte[source.pwSwitchName.length];
    System.arraycopy(source.pwSwitchName, 0, pwSwitchName, 0, source.pwSwitchName.length);
	direction = source.direction;
    if( source.poExAttrList != null)
      poExAttrList = new QAsnNVSList(source.poExAttrList);
    else
      poExAttrList = null;
  }

/**
 ** Serialize QAsnPwSwitchBaseInfo
 **/
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The opening number returned here is handed to finishedBy after the last member so the
    // encoder can close the sequence.
    int seq_nr = enc.serializeSequence();
   
    switchKey.serialize(enc);
    leftPwKey.serialize(enc);
    rightPwKey.serialize(enc);
	// poVrID is written only when set, under tag (2, 0); deserialize reads the same tag, so the
	// two must change together.
	if( poVrID != null ) 
	{
      enc.setNextImplicit(Encoder.buildTag(2, 0));
	  enc.serializeInteger(this.poVrID);
	}
	// The mandatory members follow in this exact order, which deserialize repeats step for step;
	// reordering either side misreads every later member.
	enc.serializeInteger(this.pwType);
	enc.serializeInteger(this.pwMode);
	enc.serializeInteger(this.leftTrstLbl);
	enc.serializeInteger(this.leftRcvLbl);
	enc.serializeOctetString(this.leftPeerIP);
	enc.serializeInteger(this.rightTrstLbl);
	enc.serializeInteger(this.rightRcvLbl);
	enc.serializeOctetString(this.rightPeerIP);
    pwStatus.serialize(enc);
	enc.serializeOctetString(this.pwSwitchName);
	enc.serializeInteger(this.direction);
    // Uses tag (2, 1), which differs from poVrID's, so an encoding with only one optional member
    // is decoded into the right field.
    if( poExAttrList != null )
	{
      enc.setNextImplicit(Encoder.buildTag(2, 1));
      poExAttrList.serialize(enc);
    }

    enc.finishedBy(seq_nr);
  }

/**
 ** Deserialize QAsnPwSwitchBaseInfo
 **/
  public void deserialize(Decoder dec)
    throws FStruException
  {
    int seq_nr = dec.deserializeSequence(); 

    // The keys and pwStatus are decoded into the objects made by the constructor, so a fresh
    // object must come from the default constructor.
    switchKey.deserialize(dec);
    leftPwKey.deserialize(dec);
    rightPwKey.deserialize(dec);
	// poVrID is read only when isNextOptional returns false for tag (2, 0); otherwise it keeps its
	// prior value, which is null on a fresh object.
	if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
    {
	  dec.setNextImplicit(Decoder.buildTag(2, 0));
      poVrID = dec.deserializeInteger();
	}
	pwType = dec.deserializeInteger();
	pwMode = dec.deserializeInteger();
	leftTrstLbl = dec.deserializeInteger();
	leftRcvLbl = dec.deserializeInteger();
	leftPeerIP = dec.deserializeOctetString();
	rightTrstLbl = dec.deserializeInteger();
	rightRcvLbl = dec.deserializeInteger();
	rightPeerIP = dec.deserializeOctetString();
    pwStatus.deserialize(dec);
	pwSwitchName = dec.deserializeOctetString();
	direction = dec.deserializeInteger();
    // A new attribute list is built only when the tagged member is present; an absent list leaves
    // poExAttrList as it was.
    if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
    {
	  poExAttrList = new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 1));
      poExAttrList.deserialize(dec);
    }

    dec.finishedBy(seq_nr);
  }

/*lint -esym(550, ii) */
  public void print(PrintStream os, int indent)
  {
    int ii;

    // Each member goes on its own line indented by indent+2 spaces. Nested objects print at
    // indent+2 so their braces line up, and the closing brace goes at indent spaces with no
    // newline.
    os.println( "{ -- SEQUENCE --" );

    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "switchKey = " );
    switchKey.print(os, indent+2);
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "leftPwKey = " );
    leftPwKey.print(os, indent+2);
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "rightPwKey = " );
    rightPwKey.print(os, indent+2);
    os.println( "," );
    // poVrID is shown only when set. The members printed with toString below must be non-null, or
    // print throws NullPointerException.
    if( poVrID != null )
    {
      for(ii = 0; ii < indent+2; ii++)
        os.print(' ');
      os.print( "poVrID = " );
	  os.print(poVrID.toString());
      os.println( "," );
    }
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "pwType = " );
	os.print(pwType.toString());
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "pwMode = " );
	os.print(pwMode.toString());
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "leftTrstLbl = " );
	os.print(leftTrstLbl.toString());
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "leftRcvLbl = " );
	os.print(leftRcvLbl.toString());
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "leftPeerIP = " );
    // Byte arrays are turned into text by FStruFormat.convertToString rather than printed as array
    // references.
    os.print(FStruFormat.convertToString(leftPeerIP));
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "rightTrstLbl = " );
	os.print(rightTrstLbl.toString());
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "rightRcvLbl = " );
	os.print(rightRcvLbl.toString());
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "rightPeerIP = " );
    os.print(FStruFormat.convertToString(rightPeerIP));
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "pwStatus = " );
    pwStatus.print(os, indent+2);
	os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "pwSwitchName = " );
    os.print(FStruFormat.convertToString(pwSwitchName));
    os.println( "," );
    for(ii = 0; ii < indent+2; ii++)
      os.print(' ');
    os.print( "direction = " );
	os.print(direction.toString());
    os.println( "," );
    
	if( poExAttrList != null )
	{ 
	  for(ii = 0; ii < indent+2; ii++)
	    os.print(' ');
	  os.print( "poExAttrList = " ); 
      poExAttrList.print(os, indent+2);
      os.println();
	}

    for(ii = 0; ii < indent; ii++)
      os.print(' ');
    os.print('}');
  }

  public void print(PrintStream os)
  {
    print(os, 0);
  } 

  @Override
  public String toString()
  {
    // The buffer is decoded with the platform default charset once the print stream is closed.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
 }
}
