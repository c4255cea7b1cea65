/*
 * Holds one parameter record and converts it to and from a structured FStru stream, copies it
 * deeply, and renders it as indented text. The three QAsnUniResID keys are written
 * unconditionally. Every other member is optional: null means absent. serialize writes one
 * sequence: oSrcSapKey, the optional members tagged 0 and 1, oSrvIndex, oSinkSapKey, then the
 * optional members tagged 2 to 29. Each optional member uses a tag built from 2 and its own
 * number. deserialize must read in exactly that order. print and toString produce a
 * brace-delimited text form for logs.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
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
 * The wire layout comes from the order of calls in serialize and deserialize, not from the order
 * of the field declarations. A member added to one method needs the same tag and position in the
 * other, or later members will be misread.
 */
public class QAsnTMPara
  implements FStruct
{
  /**
   * Required key that is encoded first and decoded first. It starts as a new instance because
   * deserialize fills it in place instead of replacing it.
   */
  public QAsnUniResID oSrcSapKey = new QAsnUniResID();
  /**
   * Optional field: iFrameSize.
   */
  public Integer iFrameSize = null;
  /**
   * Optional field: iScaleOfTMValue.
   */
  public Integer iScaleOfTMValue = null;
  /**
   * Required key that sits on the wire between optional tag 1 and optional tag 2. The decoder
   * expects it there whether or not those optional members are present.
   */
  public QAsnUniResID oSrvIndex = new QAsnUniResID();
  /**
   * Required key that directly follows oSrvIndex. Every member after it is optional and carries a
   * tag numbered 2 to 29.
   */
  public QAsnUniResID oSinkSapKey = new QAsnUniResID();
    /**
   * Optional field: poLstSelFrameSizes.
   */
  public QAsnTinyIntList poLstSelFrameSizes	= null;
    /**
   * Optional field: poRole.
   */
  public Integer poRole = null;
  /**
   * Optional field: poSapRole.
   */
  public Integer poSapRole = null;
  /**
   * Raw bytes sent as an octet string under tag 5 when non-null. The copy constructor gives each
   * copy its own array.
   */
  public byte[] poSrcAddress = null;
  /**
   * Optional field: poSrcAddressType.
   */
  public Integer poSrcAddressType = null;
  /**
   * Optional field: poSinkAddress.
   */
  public byte[] poSinkAddress = null;
  /**
   * Optional field: poSinkAddressType
   */
  public Integer poSinkAddressType = null;
  /**
   * Optional field: poSinkMacAddress
   */
  public byte[] poSinkMacAddress = null;
  /**
   * Optional field: poSimulatorIP
   */
  public byte[] poSimulatorIP = null;
  /**
   * Optional field: poSimAddressType
   */
  public Integer poSimAddressType = null;
  /**
   * Optional field: poVlanID
   */
  public Integer poVlanID  = null;
  /**
   * Optional field: poPVlan
   */
  public Integer poPVlan  = null;
  /**
   * Optional field: poCVlan
   */
  public Integer poCVlan  = null;
  /**
   * Optional field: poRate.
   */
  public Integer poRate  = null;
  /**
   * Optional field: poMinRate 最小速率.
   */
  public Integer poMinRate  = null;
  /**
   * Optional field: poMaxRate 最大速率.
   */
  public Integer poMaxRate  = null;
  /**
   * Optional field: poAgeTime 老化时间.
   */
  public Integer poAgeTime  = null;
  /**
   * Optional field: data length list.
   */
  public QAsnTinyIntList poDataLengthList = null;
  /**
   * Optional field: poDuration.
   */
  public Integer poDuration  = null;
  /**
   * Optional field: poInterval.
   */
  public Integer poInterval  = null;
  /**
   * Optional field: po8021pPriority.
   */
  public Integer po8021pPriority  = null;
  /**
   * Optional field: poTos.
   */
  public Integer poTos  = null;
    /**
   * Optional field: poPrecision. 精度
   */
  public Integer poPrecision  = null;
    /**
   * Optional field: poFailPercent. 失败比
   */
  public Integer poFailPercent  = null;
  /**
   * Optional field: poSrcPortNum.
   */
  public Integer poSrcPortNum  = null;
  /**
   * Optional field: poSinkPortNum.
   */
  public Integer poSinkPortNum  = null;
  /**
   * Optional field: poExAttrList
   */
  public QAsnNVSList poExAttrList  = null;
  /**
     * Optional field: poShareMode
       */
  public Integer poShareMode = null;
    
  /**
   * Leaves the three required keys as fresh empty instances and every optional member null, which
   * is the state deserialize expects to fill.
   */
  public QAsnTMPara()
  {
  }

  /**
   * Produces an independent copy. The keys and lists are rebuilt through their own copy
   * constructors, and the byte arrays are reallocated. Integer members share the boxed values,
   * which cannot change. The null checks leave a member at its null default when arg lacks it. A
   * null arg throws NullPointerException at the first dereference.
   */
  public QAsnTMPara( QAsnTMPara arg )
  {
    // Each required key is built from arg's key, so later changes made through the copy's key do
    // not reach arg's key object.
    this.oSrcSapKey = new QAsnUniResID(arg.oSrcSapKey);
    if( arg.iFrameSize != null )
      this.iFrameSize = arg.iFrameSize;
    if( arg.iScaleOfTMValue != null )
      this.iScaleOfTMValue = arg.iScaleOfTMValue;
    this.oSrvIndex = new QAsnUniResID(arg.oSrvIndex);
    this.oSinkSapKey = new QAsnUniResID(arg.oSinkSapKey);
    if( arg.poLstSelFrameSizes != null )
      this.poLstSelFrameSizes = new QAsnTinyIntList( arg.poLstSelFrameSizes );
    if( arg.poRole != null )
      this.poRole = arg.poRole;
    if( arg.poSapRole != null )
      this.poSapRole = arg.poSapRole;
    if( arg.poSrcAddress != null ) {
      // The new array has the source length and every byte is copied. A zero-length array
      // therefore stays an empty array and does not become null, so it is still encoded.
      this.poSrcAddress = new byte[ arg.poSrcAddress.length ];
      System.arraycopy( arg.poSrcAddress , 0 , this.poSrcAddress , 0 , arg.poSrcAddress.length );
    }
    if( arg.poSrcAddressType != null )
      this.poSrcAddressType = arg.poSrcAddressType;
    if( arg.poSinkAddress != null ) {
      this.poSinkAddress = new byte[ arg.poSinkAddress.length ];
      System.arraycopy( arg.poSinkAddress , 0 , this.poSinkAddress , 0 , arg.poSinkAddress.length );
    }
    if( arg.poSinkAddressType != null )
      this.poSinkAddressType = arg.poSinkAddressType;
    if( arg.poSinkMacAddress != null ) {
      this.poSinkMacAddress = new byte[ arg.poSinkMacAddress.length ];
      System.arraycopy( arg.poSinkMacAddress , 0 , this.poSinkMacAddress , 0 , arg.poSinkMacAddress.length );
    }
    if( arg.poSimulatorIP != null ) {
      this.poSimulatorIP = new byte[ arg.poSimulatorIP.length ];
      System.arraycopy( arg.poSimulatorIP , 0 , this.poSimulatorIP , 0 , arg.poSimulatorIP.length );
    }
    if( arg.poSimAddressType != null )
      this.poSimAddressType = arg.poSimAddressType;
    if( arg.poVlanID != null )
      this.poVlanID = arg.poVlanID;
    if( arg.poPVlan != null )
      this.poPVlan = arg.poPVlan;
    if( arg.poCVlan != null )
      this.poCVlan = arg.poCVlan;
    if( arg.poRate != null )
      this.poRate = arg.poRate;
    if( arg.poMinRate != null )
      this.poMinRate = arg.poMinRate;
    if( arg.poMaxRate != null )
      this.poMaxRate = arg.poMaxRate;
    if( arg.poAgeTime != null )
      this.poAgeTime = arg.poAgeTime;
    // Rebuilt through the QAsnTinyIntList copy constructor, so the copy does not share the list
    // object with arg.
    if( arg.poDataLengthList != null )
      this.poDataLengthList = new QAsnTinyIntList( arg.poDataLengthList );
    if( arg.poDuration != null )
      this.poDuration = arg.poDuration;
    if( arg.poInterval != null )
      this.poInterval = arg.poInterval;
    if( arg.po8021pPriority != null )
      this.po8021pPriority = arg.po8021pPriority;
    if( arg.poTos != null )
      this.poTos = arg.poTos;
    if( arg.poPrecision != null )
      this.poPrecision = arg.poPrecision;
    if( arg.poFailPercent != null )
      this.poFailPercent = arg.poFailPercent;
    if( arg.poSrcPortNum != null )
      this.poSrcPortNum = arg.poSrcPortNum;
    if( arg.poSinkPortNum != null )
      this.poSinkPortNum = arg.poSinkPortNum;
    // Rebuilt through the QAsnNVSList copy constructor, for the same reason as the two tiny-int
    // lists above.
    if( arg.poExAttrList != null )
      this.poExAttrList  = new QAsnNVSList( arg.poExAttrList );
    if( arg.poShareMode != null)
      this.poShareMode = arg.poShareMode;
  }

  /**
   * Writes the record as one sequence. Each optional member is emitted only when non-null, under
   * its implicit tag. For example, with only iFrameSize = 1500 and poVlanID = 100 set, the output
   * is oSrcSapKey, tag 0 with 1500, oSrvIndex, oSinkSapKey, tag 12 with 100, then the sequence
   * end.
   */
  public void serialize( Encoder enc )
    throws FStruException
  {
    // The returned number identifies this open sequence. It must be handed back to finishedBy
    // after the last member so the encoder closes this sequence.
    int seq_nr = enc.serializeSequence();
    oSrcSapKey.serialize(enc);
    if( this.iFrameSize != null ) {
      // setNextImplicit applies only to the value written right after it. Any other write placed
      // between the two calls would take tag 0 instead of the integer.
      enc.setNextImplicit( Encoder.buildTag( 2 , 0 ) );
      // BigInteger.valueOf widens the int exactly. Negative values are encoded as given, because
      // no range check is made here.
      enc.serializeInteger( BigInteger.valueOf(this.iFrameSize) );
    }
    if( this.iScaleOfTMValue != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 1 ) );
      enc.serializeInteger( BigInteger.valueOf(this.iScaleOfTMValue) );
    }
    // The two required keys are written here, after the first two optional members. deserialize
    // reads them at the same point.
    oSrvIndex.serialize(enc);
    oSinkSapKey.serialize(enc);
    // The list writes itself after the implicit tag is set, so its outer element carries tag 2
    // rather than its own default tag.
    if( this.poLstSelFrameSizes != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 2 ) );
      poLstSelFrameSizes.serialize( enc );
    }
    if( this.poRole != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 3 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poRole) );
    }
    if( this.poSapRole != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 4 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poSapRole) );
    }
    // Only null omits the member. An empty array is still written as a zero-length octet string
    // under tag 5.
    if( this.poSrcAddress != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 5 ) );
      enc.serializeOctetString( this.poSrcAddress );
    }
    if( this.poSrcAddressType != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 6 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poSrcAddressType) );
    }
    if( this.poSinkAddress != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 7 ) );
      enc.serializeOctetString( this.poSinkAddress );
    }
    if( this.poSinkAddressType != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 8 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poSinkAddressType) );
    }
    if( this.poSinkMacAddress != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 9) );
      enc.serializeOctetString( this.poSinkMacAddress );
    }
    if( this.poSimulatorIP != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 10) );
      enc.serializeOctetString( this.poSimulatorIP );
    }
    if( this.poSimAddressType != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 11 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poSimAddressType) );
    }
    if( this.poVlanID != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 12 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poVlanID) );
    }
    if( this.poPVlan != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 13 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poPVlan) );
    }
    if( this.poCVlan != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 14 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poCVlan) );
    }
    if( this.poRate != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 15) );
      enc.serializeInteger( BigInteger.valueOf(this.poRate ) );
    }
    if( this.poMinRate != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 16) );
      enc.serializeInteger( BigInteger.valueOf( this.poMinRate ) );
    }
    if( this.poMaxRate != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 17) );
      enc.serializeInteger( BigInteger.valueOf( this.poMaxRate ) );
    }
    if( this.poAgeTime != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 18 ) );
      enc.serializeInteger( BigInteger.valueOf( this.poAgeTime ) );
    }
    // Same pattern as the other list under tag 2: the tag is set first, then the list encodes
    // itself.
    if( this.poDataLengthList != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 19 ) );
      this.poDataLengthList.serialize(enc);
    }
    if( this.poDuration != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 20 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poDuration) );
    }
    if( this.poInterval != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 21 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poInterval) );
    }
    if( this.po8021pPriority != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 22 ) );
      enc.serializeInteger( BigInteger.valueOf(this.po8021pPriority) );
    }
    if( this.poTos != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 23 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poTos) );
    }
    if( this.poPrecision != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 24 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poPrecision) );
    }
    if( this.poFailPercent != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 25 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poFailPercent) );
    }
    if( this.poSrcPortNum != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 26 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poSrcPortNum) );
    }
    if( this.poSinkPortNum != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 27 ) );
      enc.serializeInteger( BigInteger.valueOf(this.poSinkPortNum) );
    }
    // The extended attribute list encodes itself under tag 28, set just before the call.
    if( this.poExAttrList != null ) {
      enc.setNextImplicit( Encoder.buildTag( 2 , 28 ) );
      this.poExAttrList.serialize(enc);
    }
    // Tag 29 is the highest used and is written last. A new optional member would follow it in
    // both methods.
    if( this.poShareMode != null ) {
        enc.setNextImplicit( Encoder.buildTag( 2 , 29 ) );
        enc.serializeInteger( BigInteger.valueOf( this.poShareMode ) );
      }
    // Closes the sequence opened at the start by passing back its number.
    enc.finishedBy( seq_nr );
  }
  /**
   * Reads the sequence in the order serialize writes it. An optional member is decoded only when
   * isNextOptional returns false for its tag. Otherwise the member is not touched and keeps
   * whatever value it had, so reusing an instance can carry earlier values into a record that
   * lacks them.
   */
  public void deserialize(Decoder dec)
  throws FStruException
{
  // Holds each decoded integer in turn. It is reused for every integer member.
  BigInteger bi;
  int seq_nr = dec.deserializeSequence();
  // Decodes into the existing object, so oSrcSapKey must be non-null here. Both constructors
  // ensure that.
  oSrcSapKey.deserialize(dec);
	// isNextOptional returning false is the only condition under which tag 0 is read.
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 0 ) ) ) {
	// Preset to 0 so that if deserializeInteger returns null the member ends as 0, present but
	// zero, instead of null.
	iFrameSize = new Integer(0);
	  // The expected implicit tag must be set before the read so the decoder matches tag (2,0) and
	  // not a plain integer tag.
	  dec.setNextImplicit( Decoder.buildTag( 2 , 0 ) );
	  bi = dec.deserializeInteger();
	  // intValue keeps only the low 32 bits. A decoded value of 2^32 + 5 would be stored as 5.
	  if( null != bi )
			iFrameSize = bi.intValue();
	}
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 1 ) ) ) {
	iScaleOfTMValue = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 1 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			iScaleOfTMValue = bi.intValue();
	}
  // The required keys are read here, after the first two optional members, matching serialize.
  oSrvIndex.deserialize(dec);
  oSinkSapKey.deserialize(dec);
    if( ! dec.isNextOptional( Decoder.buildTag( 2 , 2 ) ) ) {
     // A new list is created before reading, so a list left from earlier use is replaced, not
     // appended to.
     poLstSelFrameSizes = new QAsnTinyIntList();
      dec.setNextImplicit( Decoder.buildTag( 2 , 2 ) );
      poLstSelFrameSizes.deserialize(dec);
    }
  if( ! dec.isNextOptional( Decoder.buildTag( 2 , 3 ) ) ) {
	  poRole = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 3 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poRole = bi.intValue();
	}
  if( ! dec.isNextOptional( Decoder.buildTag( 2 , 4 ) ) ) {
	  poSapRole = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 4 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poSapRole = bi.intValue();
	}

  // Octet strings get no preset default. Whatever deserializeOctetString returns is stored,
  // including null.
  if( ! dec.isNextOptional( Decoder.buildTag( 2 , 5 ) ) ) {
	  dec.setNextImplicit( Decoder.buildTag( 2 , 5 ) );
	  this.poSrcAddress = dec.deserializeOctetString();
	}

  if( ! dec.isNextOptional( Decoder.buildTag( 2 , 6 ) ) ) {
	  poSrcAddressType = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 6 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poSrcAddressType = bi.intValue();
	}
	
	
    // Same octet-string pattern under tag 7. Tags 9 and 10 below follow it too.
    if( ! dec.isNextOptional( Decoder.buildTag( 2 , 7) ) ) {
	  dec.setNextImplicit( Decoder.buildTag( 2 , 7) );
	  this.poSinkAddress = dec.deserializeOctetString();
	}
  
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 8 ) ) ) {
	  poSinkAddressType = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 8 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poSinkAddressType = bi.intValue();
	}
	
  if( ! dec.isNextOptional( Decoder.buildTag( 2 , 9 ) ) ) {
	  dec.setNextImplicit( Decoder.buildTag( 2 , 9 ) );
	  this.poSinkMacAddress = dec.deserializeOctetString();
	}
	
  if( ! dec.isNextOptional( Decoder.buildTag( 2 , 10) ) ) {
	  dec.setNextImplicit( Decoder.buildTag( 2 , 10 ) );
	  this.poSimulatorIP = dec.deserializeOctetString();
	}
	
  if( ! dec.isNextOptional( Decoder.buildTag( 2 , 11 ) ) ) {
	  poSimAddressType = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 11 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poSimAddressType = bi.intValue();
	}
	
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 12 ) ) ) {
	  poVlanID = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 12 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poVlanID = bi.intValue();
	}
	
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 13 ) ) ) {
	  poPVlan = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 13) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poPVlan = bi.intValue();
	}

  if( ! dec.isNextOptional( Decoder.buildTag( 2 , 14 ) ) ) {
	  poCVlan = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 14 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poCVlan = bi.intValue();
	}
	
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 15 ) ) ) {
	  poRate = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 15 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poRate = bi.intValue();
	}
	
  	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 16 ) ) ) {
	  poMinRate = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 16 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poMinRate = bi.intValue();
	}
	
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 17) ) ) {
	  poMaxRate = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 17 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poMaxRate = bi.intValue();
	}
	
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 18) ) ) {
	  poAgeTime = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 18 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poAgeTime = bi.intValue();
	}
	
    // A fresh list is decoded under tag 19, replacing any earlier list object.
    if( ! dec.isNextOptional( Decoder.buildTag( 2 , 19 ) ) ) {
      poDataLengthList = new QAsnTinyIntList();
      dec.setNextImplicit( Decoder.buildTag( 2 , 19 ) );
      poDataLengthList.deserialize(dec);
    }

    if( ! dec.isNextOptional( Decoder.buildTag( 2 , 20 ) ) ) {
	  poDuration = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 20 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poDuration = bi.intValue();
	}
	
	
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 21 ) ) ) {
	  poInterval = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 21 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poInterval = bi.intValue();
	}
	
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 22 ) ) ) {
	  po8021pPriority = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 22 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			po8021pPriority = bi.intValue();
	}
	
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 23 ) ) ) {
	  poTos = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 23 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poTos = bi.intValue();
	}

	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 24 ) ) ) {
	  poPrecision = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 24 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poPrecision = bi.intValue();
	}
	
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 25 ) ) ) {
	  poFailPercent = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 25 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
			poFailPercent = bi.intValue();
	}

	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 26) ) ) {
	  poSrcPortNum = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 26 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
		poSrcPortNum = bi.intValue();
	}
	
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 27) ) ) {
	  poSinkPortNum = new Integer(0);
	  dec.setNextImplicit( Decoder.buildTag( 2 , 27 ) );
	  bi = dec.deserializeInteger();
	  if( null != bi )
		poSinkPortNum = bi.intValue();
	}
	
	// The extended attribute list is rebuilt and decoded under tag 28.
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 28 ) ) ) {
	  poExAttrList = new QAsnNVSList();
	  dec.setNextImplicit( Decoder.buildTag( 2 , 28 ) );
	  poExAttrList.deserialize(dec);
	}
	// Tag 29 is the last member read. Its absence leaves poShareMode unchanged.
	if( ! dec.isNextOptional( Decoder.buildTag( 2 , 29 ) ) ) {
	    poShareMode = new Integer(0);
	    dec.setNextImplicit( Decoder.buildTag( 2 , 29 ) );
	    bi = dec.deserializeInteger();
	    if( null != bi )
	      poShareMode = bi.intValue();
	  }
	// Pairs with deserializeSequence using the same number, ending this sequence.
	dec.finishedBy( seq_nr );
}
  /**
   * Writes the opening line, then one line per non-null member at indent + 2 spaces in the form
   * "name = value,". It ends with the closing brace at indent spaces and no newline. With indent 0
   * and iFrameSize = 1500, that member's line is two spaces followed by "iFrameSize = 1500,".
   */
  public void print( PrintStream os , int indent )
  {
    // The caller has already printed any "name = " prefix, so the opening brace lands on that same
    // line.
    os.println("{ -- SEQUENCE --");
    for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
    os.print("oSrcSapKey = ");
    // The nested print starts at the current column. Its closing brace is indented by indent + 2,
    // and the comma printed next follows that brace.
    oSrcSapKey.print( os , indent + 2 );
    os.println(',');
    if( this.iFrameSize != null ) {
      for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
      os.print("iFrameSize = ");
      os.print( this.iFrameSize.toString() );
      os.println(',');
    }
    if( this.iScaleOfTMValue != null ) {
      for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
      os.print("iScaleOfTMValue = ");
      os.print( this.iScaleOfTMValue.toString() );
      os.println(',');
    }
    for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
    os.print("oSrvIndex = ");
    oSrvIndex.print( os , indent + 2 );
    os.println(',');
    for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
    os.print("oSinkSapKey = ");
    oSinkSapKey.print( os , indent + 2 );
    os.println(',');
      if( this.poLstSelFrameSizes != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poLstSelFrameSizes = ");
        this.poLstSelFrameSizes.print( os , indent + 2 );
        os.println(',');
    }
      if( this.poRole != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
          os.print("poRole = ");
        os.print( this.poRole.toString() );
        os.println(',');
    }
      if( this.poSapRole != null ) {
          for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
            os.print("poSapRole = ");
          os.print( this.poSapRole.toString() );
          os.println(',');
      }
    if( this.poSrcAddress != null ) {
      for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
      os.print("poSrcAddress = ");
      // Byte arrays are turned into text by FStruFormat.convertToString instead of being printed
      // as Java array references.
      os.print( FStruFormat.convertToString( this.poSrcAddress ) );
      os.println(',');
    }
    if( this.poSrcAddressType != null ) {
      for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
      os.print("poSrcAddressType = ");
      os.print( this.poSrcAddressType.toString() );
      os.println(',');
    }
    if( this.poSinkAddress != null ) {
      for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
      os.print("poSinkAddress = ");
      os.print( FStruFormat.convertToString( this.poSinkAddress ) );
      os.println(',');
    }
    if( this.poSinkAddressType != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poSinkAddressType = ");
        os.print( this.poSinkAddressType.toString() );
        os.println(',');
    }
    if( this.poSinkMacAddress != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poSinkMacAddress = ");
        os.print( FStruFormat.convertToString( this.poSinkMacAddress ) );
        os.println(',');
      }
    if( this.poSimulatorIP != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poSimulatorIP = ");
        os.print( FStruFormat.convertToString( this.poSimulatorIP ) );
        os.println(',');
      }
    if( this.poSimAddressType != null ) {
      for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
      os.print("poSimAddressType = ");
      os.print( this.poSimAddressType.toString() );
      os.println(',');
    }
    if( this.poVlanID != null ) {
      for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
      os.print("poVlanID = ");
      os.print( this.poVlanID.toString() );
      os.println(',');
    }
    if( this.poPVlan != null ) {
      for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
      os.print("poPVlan = ");
      os.print( this.poPVlan.toString() );
      os.println(',');
    }
    if( this.poCVlan != null ) {
      for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
      os.print("poCVlan = ");
      os.print( this.poCVlan.toString() );
      os.println(',');
    }
    if( this.poRate != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poRate = ");
        os.print( this.poRate.toString() );
        os.println(',');
      }
    if( this.poMinRate != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poMinRate = ");
        os.print( this.poMinRate.toString() );
        os.println(',');
      }
    if( this.poMaxRate != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poMaxRate = ");
        os.print( this.poMaxRate.toString() );
        os.println(',');
      }
    if( this.poAgeTime != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poAgeTime = ");
        os.print( this.poAgeTime.toString() );
        os.println(',');
      }
    if( this.poDataLengthList != null ) {
      for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
      os.print("poDataLengthList = ");
      this.poDataLengthList.print( os , indent + 2 );
      os.println(',');
    }
    if( this.poDuration != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poDuration = ");
        os.print( this.poDuration.toString() );
        os.println(',');
      }
    if( this.poInterval != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poInterval = ");
        os.print( this.poInterval.toString() );
        os.println(',');
      }
    if( this.po8021pPriority != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("po8021pPriority = ");
        os.print( this.po8021pPriority.toString() );
        os.println(',');
      }
    if( this.poTos != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poTos = ");
        os.print( this.poTos.toString() );
        os.println(',');
      }
    if( this.poPrecision != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poPrecision = ");
        os.print( this.poPrecision.toString() );
        os.println(',');
      }
	 if( this.poFailPercent != null ) {
        for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poFailPercent = ");
        os.print( this.poFailPercent.toString() );
        os.println(',');
      }

	 if( this.poSrcPortNum != null ) {
		for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poSrcPortNum = ");
        os.print( this.poSrcPortNum.toString() );
        os.println(',');
     }

	 if( this.poSinkPortNum != null ) {
    	for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
        os.print("poSinkPortNum = ");
        os.print( this.poSinkPortNum.toString() );
        os.println(',');
     }

     if( this.poExAttrList != null ) {
    	  for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
          os.print("poExAttrList = ");
          this.poExAttrList.print( os , indent + 2 );
          os.println(',');
    }

     if( this.poShareMode != null ) {
         for( int ii = 0 ; ii < ( indent + 2 ) ; ++ii ) os.print(' ');
         os.print("poShareMode = ");
         os.print( this.poShareMode.toString() );
         // This line ends without a comma because poShareMode is the last member printed.
         os.println();
     }

    // The closing brace is indented to the caller's level and left without a newline, so an
    // enclosing print can append its comma.
    for( int ii = 0 ; ii < indent ; ++ii ) os.print(' ');
    os.print('}');
  }

  /**
   * Top-level form with no indentation.
   */
  public void print( PrintStream os )
  {
    print( os , 0 );
  }

  /**
   * Captures the print output as a String.
   */
  public String toString( )
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // The PrintStream writes into the in-memory buffer, not to a console.
    PrintStream ps = new PrintStream( baos );
    this.print( ps );
    // Closing flushes any buffered text into baos before it is read.
    ps.close();
    // Converts the buffered bytes to a String using the platform default charset.
    return baos.toString();
  }

}
