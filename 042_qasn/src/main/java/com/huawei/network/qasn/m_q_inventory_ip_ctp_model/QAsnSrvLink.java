/*
 * Holds a service link as an ASN.1 SEQUENCE: three resource identifiers, a name as raw bytes and
 * an integer mode, all mandatory, followed by ten optional fields tagged 0 to 9. serialize writes
 * the five mandatory values without implicit tags in a fixed order, then each non-null optional
 * field behind setNextImplicit(buildTag(2, n)). deserialize reads the mandatory values in that
 * same order, then tests each optional tag with isNextOptional. The mandatory identifier objects
 * are created at construction and filled in place by deserialize, while optional objects are
 * created only when their tag is found. print and toString render the same fields as indented
 * text.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnPWQosPolicy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * -- QAsnSrvLink -- ASN.1 SEQUENCE <br>
 * QAsnSrvLink ::= SEQUENCE { <br>
 * -- Mandatory attributes <br>
 * 		linkKey					QAsnUniResID,                   -- 节点连接链路标识 <br>
 * 		srcSapKey				QAsnUniResID,                   -- 连接的源SAP标识 <br>
 * 		snkSapKey				QAsnUniResID,                   -- 连接的目的SAP标识 <br>
 * 		linkName				QAsnOCTET STRING,               -- 节点连接链路名称 <br>
 * 		mode					QAsnLinkType,                   -- 链路模式 <br>
 * -- Directly optional attributes <br>
 * 	    | poAesLink				[0] QAsnAesLink OPTIONAL,			     -- 接口符合AES接入层面语义时的链路属性 <br>
 * 	    | poIwfLink				[1] QAsnIwfLink OPTIONAL,			     -- 接口符合NNI域层面语义时的链路属性 <br>
 * 	    | poPwKey					[2] QAsnUniResID OPTIONAL,                 -- VS的SAP连接到PW实例时的PW实例标识 <br>
 * 	      poIngrQosPolicy	  [3] QAsnPWQosPolicy OPTIONAL,	             -- 入方向的QoS策略 <br>
 * 	      poEgrQosPolicy		[4] QAsnPWQosPolicy OPTIONAL,		         -- 出方向的QoS策略 <br>
 * 	    | poResult				[5] QAsnErrInfo OPTIONAL,		         -- 链路操作结果 <br>
 * -- Operationally optional attributes. <br>
 * 			poOperBit			[6] QAsnMaskAttrList OPTIONAL,		             -- 操作成功属性掩码 <br>
 * 			poEncaps			[7] QAsnEncapsType OPTIONAL,			             -- 链路封装类型/打包方式 <br>
 * 			poPriority			[8] INTEGER OPTIONAL,		             -- VS维度链路的优先级  <br>
 * 			poCompOperMask		[9] QAsnMaskAttrList OPTIONAL		             -- 复合属性的操作子属性掩码 <br>
 * } <br>
 */
 
 
public class QAsnSrvLink implements FStruct {

	/**
	 * The mandatory identifiers start as empty objects rather than null, so serialize and print
	 * can call them directly, and deserialize fills these same instances.
	 */
	public QAsnUniResID linkKey = new QAsnUniResID();	//  [ ASN.1 tag: NONE]
	public QAsnUniResID srcSapKey = new QAsnUniResID();	//  [ ASN.1 tag: NONE]
	public QAsnUniResID snkSapKey = new QAsnUniResID();	//  [ ASN.1 tag: NONE]
	/**
	 * Has no initial value, so it is null until assigned. The copy constructor reads
	 * arg.linkName.length unconditionally, so it must be non-null there.
	 */
	public byte[] linkName;	//  [ ASN.1 tag: NONE]
	/**
	 * Stays -1 when mode was never set, or when the decoder returns null for it on a fresh object.
	 */
	public int mode = -1;	//  [ ASN.1 tag: NONE]
	public QAsnAesLink poAesLink = null;	//  [ ASN.1 tag: 0]
	public QAsnIwfLink poIwfLink = null;	//  [ ASN.1 tag: 1]
	public QAsnUniResID poPwKey = null;	//  [ ASN.1 tag: 2]
	/**
	 * The ingress and egress policies share one type and differ only by tag, 3 versus 4.
	 */
	public QAsnPWQosPolicy poIngrQosPolicy = null;	//  [ ASN.1 tag: 3]
	public QAsnPWQosPolicy poEgrQosPolicy = null;	//  [ ASN.1 tag: 4]
	public QAsnErrInfo poResult = null;	//  [ ASN.1 tag: 5]
	/**
	 * The four Integer fields at tags 6 to 9 are all written as INTEGER and narrowed back with
	 * intValue when decoded.
	 */
	public Integer poOperBit = null;	//  [ ASN.1 tag: 6]
	public Integer poEncaps = null;	//  [ ASN.1 tag: 7]
	public Integer poPriority = null;	//  [ ASN.1 tag: 8]
	public Integer poCompOperMask = null;	//  [ ASN.1 tag: 9]

  public QAsnSrvLink() {
  }

  /**
   * The mandatory parts are always copied: the identifiers through QAsnUniResID's copy
   * constructor, and linkName into a new array of equal length, so later changes to either array
   * leave the other alone. Optional objects are copied only when non-null, and Integer fields are
   * shared because Integer is immutable.
   */
  public QAsnSrvLink(QAsnSrvLink arg) {
	linkKey = new QAsnUniResID(arg.linkKey);
	srcSapKey = new QAsnUniResID(arg.srcSapKey);
	snkSapKey = new QAsnUniResID(arg.snkSapKey);
    linkName = new byte[ arg.linkName.length ];
    System.arraycopy(arg.linkName, 0, linkName, 0, arg.linkName.length);
	mode = arg.mode;
	if(arg.poAesLink != null) {
		poAesLink = new QAsnAesLink(arg.poAesLink);
	}
	if(arg.poIwfLink != null) {
		poIwfLink = new QAsnIwfLink(arg.poIwfLink);
	}
	if(arg.poPwKey != null) {
		poPwKey = new QAsnUniResID(arg.poPwKey);
	}
	if(arg.poIngrQosPolicy != null) {
		poIngrQosPolicy = new QAsnPWQosPolicy(arg.poIngrQosPolicy);
	}
	if(arg.poEgrQosPolicy != null) {
		poEgrQosPolicy = new QAsnPWQosPolicy(arg.poEgrQosPolicy);
	}
	if(arg.poResult != null) {
		poResult = new QAsnErrInfo(arg.poResult);
	}
	if(arg.poOperBit != null) {
		poOperBit = arg.poOperBit;
	}
	if(arg.poEncaps != null) {
		poEncaps = arg.poEncaps;
	}
	if(arg.poPriority != null) {
		poPriority = arg.poPriority;
	}
	if(arg.poCompOperMask != null) {
		poCompOperMask = arg.poCompOperMask;
	}
  }

  public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	// The mandatory values are written in schema order without tags, and deserialize reads them
	// back in the same order, so both methods must keep this order.
	linkKey.serialize(enc);
	srcSapKey.serialize(enc);
	snkSapKey.serialize(enc);
	enc.serializeOctetString(linkName);
	enc.serializeInteger(BigInteger.valueOf(mode));
	// Each optional field is written only when non-null, with its implicit tag set right before
	// its value. Tag n matches the field's number in the schema comment, and deserialize checks
	// the same numbers.
	if(poAesLink!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 0));
	 	poAesLink.serialize(enc);
	}
	if(poIwfLink!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 1));
	 	poIwfLink.serialize(enc);
	}
	if(poPwKey!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 2));
	 	poPwKey.serialize(enc);
	}
	if(poIngrQosPolicy!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 3));
	 	poIngrQosPolicy.serialize(enc);
	}
	if(poEgrQosPolicy!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 4));
	 	poEgrQosPolicy.serialize(enc);
	}
	if(poResult!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 5));
	 	poResult.serialize(enc);
	}
	if(poOperBit!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 6));
	 	enc.serializeInteger(BigInteger.valueOf(poOperBit));
	}
	if(poEncaps!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 7));
	 	enc.serializeInteger(BigInteger.valueOf(poEncaps));
	}
	if(poPriority!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 8));
	 	enc.serializeInteger(BigInteger.valueOf(poPriority));
	}
	if(poCompOperMask!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 9));
	 	enc.serializeInteger(BigInteger.valueOf(poCompOperMask));
	}
	enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	// These calls fill the instances created at construction instead of replacing them.
	linkKey.deserialize(dec);
	srcSapKey.deserialize(dec);
	snkSapKey.deserialize(dec);
	linkName = dec.deserializeOctetString();
	// mode is set only when a value comes back; otherwise it keeps its previous value.
	BigInteger bi = dec.deserializeInteger();
	if(null != bi) {
		mode = bi.intValue();
	}
	// If isNextOptional returns true for a tag, its field is left unchanged. That is null on a
	// fresh object, but it may be an older value if this instance was decoded into or filled
	// before.
	if (! dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
		poAesLink = new QAsnAesLink();
 	    dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
	 	poAesLink.deserialize(dec);
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
		poIwfLink = new QAsnIwfLink();
 	    dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
	 	poIwfLink.deserialize(dec);
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) ) {
		poPwKey = new QAsnUniResID();
 	    dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
	 	poPwKey.deserialize(dec);
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) ) {
		poIngrQosPolicy = new QAsnPWQosPolicy();
 	    dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
	 	poIngrQosPolicy.deserialize(dec);
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) ) {
		poEgrQosPolicy = new QAsnPWQosPolicy();
 	    dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
	 	poEgrQosPolicy.deserialize(dec);
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) ) {
		poResult = new QAsnErrInfo();
 	    dec.setNextImplicit( Decoder.buildTag( 2, 5 ) );
	 	poResult.deserialize(dec);
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 6 ) ) ) {
		// Pre-set to 0, so a null integer from the decoder still marks the field as present, with
		// value 0. A returned value is narrowed by intValue, so 2147483648 (2^31) becomes
		// -2147483648.
		poOperBit = new Integer(0);
 	    dec.setNextImplicit( Decoder.buildTag( 2, 6 ) );
	 	BigInteger bi6 = dec.deserializeInteger();
	    if (null != bi6) {
	    	poOperBit = bi6.intValue();
	    }
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 7 ) ) ) {
		poEncaps = new Integer(0);
 	    dec.setNextImplicit( Decoder.buildTag( 2, 7 ) );
	 	BigInteger bi7 = dec.deserializeInteger();
	    if (null != bi7) {
	    	poEncaps = bi7.intValue();
	    }
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 8 ) ) ) {
		poPriority = new Integer(0);
 	    dec.setNextImplicit( Decoder.buildTag( 2, 8 ) );
	 	BigInteger bi8 = dec.deserializeInteger();
	    if (null != bi8) {
	    	poPriority = bi8.intValue();
	    }
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 9 ) ) ) {
		poCompOperMask = new Integer(0);
 	    dec.setNextImplicit( Decoder.buildTag( 2, 9 ) );
	 	BigInteger bi9 = dec.deserializeInteger();
	    if (null != bi9) {
	    	poCompOperMask = bi9.intValue();
	    }
	}
	// Closes the SEQUENCE, using the number from deserializeSequence.
	dec.finishedBy(seq_nr);
  }

  /**
   * The five mandatory fields are always printed: nested values at indent+2, and linkName through
   * FStruFormat.convertToString. Optional fields appear only when non-null. Every line ends with a
   * comma except poCompOperMask's, and the closing brace at indent has no newline after it.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii=0; ii<indent+2; ii++)
      os.print(' ');
    os.print("linkKey = ");
    linkKey.print(os, indent+2);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++)
      os.print(' ');
    os.print("srcSapKey = ");
    srcSapKey.print(os, indent+2);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++)
      os.print(' ');
    os.print("snkSapKey = ");
    snkSapKey.print(os, indent+2);
    os.println(',');
    for (int ii=0; ii<indent+2; ii++)
      os.print(' ');
    os.print("linkName = ");
    // linkName is handed to FStruFormat.convertToString rather than printed as a byte array, since
    // printing the array object directly would not show its contents.
    os.print(FStruFormat.convertToString(linkName));
    os.println(',');
    for (int ii=0; ii<indent+2; ii++)
      os.print(' ');
    os.print("mode = ");
    os.print(mode);
    os.println(',');
    if (poAesLink != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poAesLink = ");
      poAesLink.print(os, indent+2);
      os.println(',');
    }
    if (poIwfLink != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poIwfLink = ");
      poIwfLink.print(os, indent+2);
      os.println(',');
    }
    if (poPwKey != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poPwKey = ");
      poPwKey.print(os, indent+2);
      os.println(',');
    }
    if (poIngrQosPolicy != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poIngrQosPolicy = ");
      poIngrQosPolicy.print(os, indent+2);
      os.println(',');
    }
    if (poEgrQosPolicy != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poEgrQosPolicy = ");
      poEgrQosPolicy.print(os, indent+2);
      os.println(',');
    }
    if (poResult != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poResult = ");
      poResult.print(os, indent+2);
      os.println(',');
    }
    if (poOperBit != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poOperBit = ");
      os.print(poOperBit.toString());
      os.println(',');
    }
    if (poEncaps != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poEncaps = ");
      os.print(poEncaps.toString());
      os.println(',');
    }
    if (poPriority != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poPriority = ");
      os.print(poPriority.toString());
      os.println(',');
    }
    if (poCompOperMask != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poCompOperMask = ");
      os.print(poCompOperMask.toString());
      os.println();
    }
    for (int ii=0; ii<indent; ii++){
      os.print(' ');
    }
    os.print('}');
  }

  public void print(PrintStream os) {
    this.print(os,0);
  }

  @Override
  public String toString() {
    // Output is collected in memory. Closing the PrintStream flushes it before the bytes become a
    // String in the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);

    ps.close();
    return baos.toString();
  }

}
