package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 保护LSP属性。 
 * <p>Sequence (
 * <br> QAsnBackupAttr.iBackupType AsnInt,
 * <br> QAsnBackupAttr.iWtrInterval AsnInt,
 * <br> QAsnBackupAttr.iEnableBesteff AsnInt,
 * <br> QAsnBackupAttr.poOperMask AsnInt optional,
 * <br> QAsnBackupAttr.poRevertiveMode AsnInt optional,
 * <br> QAsnBackupAttr.poEnableOverlapPath AsnInt optional,
 * <br> QAsnBackupAttr.poiEnableFrrInUse AsnInt optional,
 * <br> QAsnBackupAttr.poExAttrList QAsnNVSList optional,
 * <br> QAsnBackupAttr.pohsbDynamicBandwidth AsnInt optional,
 * <br> QAsnBackupAttr.poBandwidthMode AsnInt optional )
 */
public class QAsnBackupAttr implements FStruct {

/**	QAsnBackupAttr.iBackupType
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [UNIVERSAL 2] (Integer)
 * <p>Note: Integer is mapped to int
 */
  public int iBackupType =-1;

/**	QAsnBackupAttr.iWtrInterval
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [UNIVERSAL 2] (Integer)
 * <p>Note: Integer is mapped to int
 */
  public int iWtrInterval =-1;

/**	QAsnBackupAttr.iEnableBesteff
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [UNIVERSAL 2] (Integer)
 * <p>Note: Integer is mapped to int
 */
  public int iEnableBesteff =-1;

/**	QAsnBackupAttr.poOperMask optional
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [CONTEXT_SPECIFIC 0] (Sequence - OPTIONAL)
 * <p>Note: Integer is mapped to java.lang.Integer
 */
  public Integer poOperMask =null;

/**	QAsnBackupAttr.poRevertiveMode optional
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [CONTEXT_SPECIFIC 1] (Sequence - OPTIONAL)
 * <p>Note: Integer is mapped to java.lang.Integer
 */
  public Integer poRevertiveMode =null;

/**	QAsnBackupAttr.poEnableOverlapPath optional
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [CONTEXT_SPECIFIC 2] (Sequence - OPTIONAL)
 * <p>Note: Integer is mapped to java.lang.Integer
 */
  public Integer poEnableOverlapPath =null;

/**	QAsnBackupAttr.poiEnableFrrInUse optional
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [CONTEXT_SPECIFIC 3] (Sequence - OPTIONAL)
 * <p>Note: Integer is mapped to java.lang.Integer
 */
  public Integer poiEnableFrrInUse =null;

/**	QAsnBackupAttr.poExAttrList optional
 * <p>Type: QAsnNVSList
 * <p>Asn 1 Tag: [CONTEXT_SPECIFIC 4] (Sequence - OPTIONAL)
 */
  public QAsnNVSList poExAttrList =null;

/**	QAsnBackupAttr.pohsbDynamicBandwidth optional
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [CONTEXT_SPECIFIC 5] (Sequence - OPTIONAL)
 * <p>Note: Integer is mapped to java.lang.Integer
 */
  public Integer pohsbDynamicBandwidth =null;

/**	QAsnBackupAttr.poBandwidthMode optional
 * <p>Type: AsnInt
 * <p>Asn 1 Tag: [CONTEXT_SPECIFIC 6] (Sequence - OPTIONAL)
 * <p>Note: Integer is mapped to java.lang.Integer
 */
  public Integer poBandwidthMode =null;


/**
 * Standard Constructor
 */
  public QAsnBackupAttr() {}


/**
 * Copy-constructor. Creates an element of QAsnBackupAttr from another one.
 * All references (including sub-objects) are cloned.
 * 
 * @param arg Source object (must not be null)
 */
  public QAsnBackupAttr(QAsnBackupAttr arg)
  {
	// Only scalar values are held here. The copy is complete except for the list, which gets its
	// own copy constructor below.
	iBackupType=arg.iBackupType;
	iWtrInterval=arg.iWtrInterval;
	iEnableBesteff=arg.iEnableBesteff;
    if ((arg.poOperMask !=null)) {
      // Sharing the immutable Integer is enough. Fields that are null in the source stay null here
      // and are left out when encoding.
      poOperMask=arg.poOperMask;
    }
    if ((arg.poRevertiveMode !=null)) {
      poRevertiveMode=arg.poRevertiveMode;
    }
    if ((arg.poEnableOverlapPath !=null)) {
      poEnableOverlapPath=arg.poEnableOverlapPath;
    }
    if ((arg.poiEnableFrrInUse !=null)) {
      poiEnableFrrInUse=arg.poiEnableFrrInUse;
    }
    if ((arg.poExAttrList !=null)) {
      // A separate list object keeps changes to one object's extra attributes from showing in the
      // other.
      poExAttrList=new QAsnNVSList(arg.poExAttrList);
    }
    if ((arg.pohsbDynamicBandwidth !=null)) {
      pohsbDynamicBandwidth=arg.pohsbDynamicBandwidth;
    }
    if ((arg.poBandwidthMode !=null)) {
      poBandwidthMode=arg.poBandwidthMode;
    }
  }


/**
 * Serialize a QAsnBackupAttr to an Encoder
 * @param enc the Encoder to use
 * @throws FStruException if some error occurs
 */
  public void serialize(Encoder enc)
    throws FStruException
  {
    // The three mandatory integers come first, positionally and untagged. Optional fields follow
    // in tag order 0 to 6, which deserialize relies on.
    int seq_nr=enc.serializeSequence();
	// An unset field goes out as its -1 default, because primitives have no absent state.
	enc.serializeInteger(BigInteger.valueOf(iBackupType));
	enc.serializeInteger(BigInteger.valueOf(iWtrInterval));
	enc.serializeInteger(BigInteger.valueOf(iEnableBesteff));
    if ((poOperMask !=null)) {
      // Each optional write is preceded by its own implicit tag. Tag numbers must stay unique and
      // ascending, and the list sits at 4, between integer fields.
      enc.setNextImplicit(Encoder.buildTag(2, 0));
		enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
    }
    if ((poRevertiveMode !=null)) {
      enc.setNextImplicit(Encoder.buildTag(2, 1));
		enc.serializeInteger(BigInteger.valueOf(poRevertiveMode.intValue()));
    }
    if ((poEnableOverlapPath !=null)) {
      enc.setNextImplicit(Encoder.buildTag(2, 2));
		enc.serializeInteger(BigInteger.valueOf(poEnableOverlapPath.intValue()));
    }
    if ((poiEnableFrrInUse !=null)) {
      enc.setNextImplicit(Encoder.buildTag(2, 3));
		enc.serializeInteger(BigInteger.valueOf(poiEnableFrrInUse.intValue()));
    }
    if ((poExAttrList !=null)) {
      // The list is tagged 4, so it is encoded between poiEnableFrrInUse and
      // pohsbDynamicBandwidth. Moving it would break decoding of the later fields.
      enc.setNextImplicit(Encoder.buildTag(2, 4));
		poExAttrList.serialize(enc);
    }
    if ((pohsbDynamicBandwidth !=null)) {
      enc.setNextImplicit(Encoder.buildTag(2, 5));
		enc.serializeInteger(BigInteger.valueOf(pohsbDynamicBandwidth.intValue()));
    }
    if ((poBandwidthMode !=null)) {
      enc.setNextImplicit(Encoder.buildTag(2, 6));
		enc.serializeInteger(BigInteger.valueOf(poBandwidthMode.intValue()));
    }
	// Must close the sequence with the number serializeSequence returned.
	enc.finishedBy(seq_nr);
  }


/**
 * Deserilaize an QAsnBackupAttr from a Decoder 
 * @param dec the Decoder to use
 * @throws FStruException if some error occurs
 */
  public void deserialize(Decoder dec) 
    throws FStruException
  {
    int seq_nr=dec.deserializeSequence();
    // A null result leaves the current value in place. A fresh object therefore keeps -1, and a
    // reused one keeps its old value.
    BigInteger val_iBackupType=dec.deserializeInteger();
	 if (null != val_iBackupType)
	 {
     // Only the low 32 bits are kept. Larger wire integers wrap without an error.
     iBackupType=val_iBackupType.intValue();
	 }
    BigInteger val_iWtrInterval=dec.deserializeInteger();
	 if (null != val_iWtrInterval)
	 {
     iWtrInterval=val_iWtrInterval.intValue();
	 }
    BigInteger val_iEnableBesteff=dec.deserializeInteger();
	 if (null != val_iEnableBesteff)
	 {
     iEnableBesteff=val_iEnableBesteff.intValue();
	 }
    // Each check looks only at the next tag, so the blocks must run in ascending tag order. Absent
    // fields keep whatever value they already had.
    if (!(dec.isNextOptional(Decoder.buildTag(2, 0)))) {
      // Sets the field to present with 0 before reading, so a null read result yields 0, not null.
      poOperMask=new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 0));
		BigInteger val_poOperMask=dec.deserializeInteger();
	     if (null != val_poOperMask)
	     {
			poOperMask=val_poOperMask.intValue();
	     }
    }
    if (!(dec.isNextOptional(Decoder.buildTag(2, 1)))) {
      poRevertiveMode=new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 1));
		BigInteger val_poRevertiveMode=dec.deserializeInteger();
	     if (null != val_poRevertiveMode)
	     {
			poRevertiveMode=val_poRevertiveMode.intValue();
	     }
    }
    if (!(dec.isNextOptional(Decoder.buildTag(2, 2)))) {
      poEnableOverlapPath=new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 2));
		BigInteger val_poEnableOverlapPath=dec.deserializeInteger();
	     if (null != val_poEnableOverlapPath)
	     {
			poEnableOverlapPath=val_poEnableOverlapPath.intValue();
	     }
    }
    if (!(dec.isNextOptional(Decoder.buildTag(2, 3)))) {
      poiEnableFrrInUse=new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 3));
		BigInteger val_poiEnableFrrInUse=dec.deserializeInteger();
	     if (null != val_poiEnableFrrInUse)
	     {
			poiEnableFrrInUse=val_poiEnableFrrInUse.intValue();
	     }
    }
    if (!(dec.isNextOptional(Decoder.buildTag(2, 4)))) {
      // The list is allocated only when tag 4 is next, then fills itself from the decoder.
      poExAttrList=new QAsnNVSList();
      dec.setNextImplicit(Decoder.buildTag(2, 4));
		poExAttrList.deserialize(dec);
    }
    if (!(dec.isNextOptional(Decoder.buildTag(2, 5)))) {
      pohsbDynamicBandwidth=new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 5));
		BigInteger val_pohsbDynamicBandwidth=dec.deserializeInteger();
	     if (null != val_pohsbDynamicBandwidth)
	     {
			pohsbDynamicBandwidth=val_pohsbDynamicBandwidth.intValue();
	     }
    }
    if (!(dec.isNextOptional(Decoder.buildTag(2, 6)))) {
      poBandwidthMode=new Integer(0);
      dec.setNextImplicit(Decoder.buildTag(2, 6));
		BigInteger val_poBandwidthMode=dec.deserializeInteger();
	     if (null != val_poBandwidthMode)
	     {
			poBandwidthMode=val_poBandwidthMode.intValue();
	     }
    }
	// Ends the sequence opened at the start, using the same seq_nr.
	dec.finishedBy(seq_nr);
  }


/**
 * Print an QAsnBackupAttr to a PrintStream - used for debugging
 * @param os the PrintStream to use
 * @param indent the number of spaces to indent
 */
  public void print(PrintStream os, int indent)
  {
    os.println("{ -- SEQUENCE --");
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("iBackupType = ");
    os.print(iBackupType);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("iWtrInterval = ");
    os.print(iWtrInterval);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++) os.print(' ');
    os.print("iEnableBesteff = ");
    os.print(iEnableBesteff);
    os.println(',');
    if ((poOperMask !=null)) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poOperMask = ");
      	os.print(poOperMask.toString());
      os.println(',');
    }
    if ((poRevertiveMode !=null)) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poRevertiveMode = ");
      	os.print(poRevertiveMode.toString());
      os.println(',');
    }
    if ((poEnableOverlapPath !=null)) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poEnableOverlapPath = ");
      	os.print(poEnableOverlapPath.toString());
      os.println(',');
    }
    if ((poiEnableFrrInUse !=null)) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poiEnableFrrInUse = ");
      	os.print(poiEnableFrrInUse.toString());
      os.println(',');
    }
    if ((poExAttrList !=null)) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os,indent+2);
      // Here the nested list is followed by a comma. poBandwidthMode, if present, then prints as
      // the last field.
      os.println(',');
    }
    if ((pohsbDynamicBandwidth !=null)) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("pohsbDynamicBandwidth = ");
      	os.print(pohsbDynamicBandwidth.toString());
      os.println(',');
    }
    if ((poBandwidthMode !=null)) {
      for (int ii=0; ii<indent+2; ii++) os.print(' ');
      os.print("poBandwidthMode = ");
      	os.print(poBandwidthMode.toString());
      // Ends the line without a comma, because this is always the last printed field. If it is
      // absent, the line before it keeps its trailing comma.
      os.println();
    }
    for (int ii=0; ii<indent; ii++) os.print(' ');
    // The closing brace has no newline after it, so callers and nested prints decide the line
    // ending.
    os.print('}');
  }


/**
 * Print an QAsnBackupAttr to a PrintStream - used for debugging
 * @param os the PrintStream to use
 */
  public void print(PrintStream os)
  {
    print(os,0);
  }


/**
 *  - used for debugging
 */
  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    // Captures the debug output as a string, decoded with the platform default charset.
    print(ps);
    ps.close();
    return baos.toString();
  }



} /* end of public class QAsnBackupAttr */
