/*
 * Holds seven optional fields as an ASN.1 SEQUENCE (a nested group list, five integers and a
 * name-value list) and moves them to and from an Encoder or Decoder stream or indented text.
 * serialize writes each non-null field in tag order 0 to 6, each preceded by setNextImplicit with
 * buildTag(2, n). deserialize walks the same order and reads a field only when isNextOptional
 * returns false for its tag. Both methods bracket their work between a sequence start and
 * finishedBy with the returned number, so their field order must stay the same. print renders the
 * present fields, and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/** 
 * -- QAsnSAPMulticastInfo -- ASN.1 SEQUENCE <br>
 * QAsnSAPMulticastInfo ::= SEQUENCE { <br>
 * -- Directly optional attributes <br>
 * 		| multiCastGroupList		[0]	QAsnSAPMulticastGroupList  OPTIONAL,	 -- 组播组信息列表 <br>
 * 		| igmpState					[1]	QAsnIGMPState OPTIONAL,					 -- IGMP侦听状态 <br>
 * 		| igmpVersion					[2]	QAsnIGMPVersion OPTIONAL,				 -- IGMP版本 <br>
 * 		| pim							[3]	QAsnBOOLEAN OPTIONAL,					 -- PIM <br>
 * 		| bStaticRouterPort			[4]	QAsnBOOLEAN OPTIONAL,					 -- 是否静态路由器接入端口 <br>
 * -- Operationally optional attributes. <br>
 * 		| poOperMask					[5]	QAsnMaskAttrList OPTIONAL,	             -- 操作成功属性掩码 <br>
 * 		| poExAttrList				[6]	QAsnNVSList OPTIONAL	         		-- 非标准属性 <br>
 * } <br>
 */
 
 
public class QAsnSAPMulticastInfo implements FStruct {

	/**
	 * Null means the field is absent: serialize skips it and print omits it. Each field's tag
	 * number n is the second argument of buildTag(2, n) in both serialize and deserialize.
	 */
	public QAsnSAPMulticastGroupList multiCastGroupList = null;	//  [ ASN.1 tag: 0]
	/**
	 * The integer-valued fields from igmpState through poOperMask are all written as INTEGER
	 * through BigInteger.valueOf, and on decoding they are narrowed back with intValue.
	 */
	public Integer igmpState = null;	//  [ ASN.1 tag: 1]
	public Integer igmpVersion = null;	//  [ ASN.1 tag: 2]
	public Integer pim = null;	//  [ ASN.1 tag: 3]
	public Integer bStaticRouterPort = null;	//  [ ASN.1 tag: 4]
	public Integer poOperMask = null;	//  [ ASN.1 tag: 5]
	public QAsnNVSList poExAttrList = null;	//  [ ASN.1 tag: 6]

  public QAsnSAPMulticastInfo() {
  }

  /**
   * Copies every non-null field. The two list fields get new objects from their own copy
   * constructors, while Integer values are shared, which is harmless because Integer is immutable.
   * Fields that are null in arg stay null here.
   */
  public QAsnSAPMulticastInfo(QAsnSAPMulticastInfo arg) {
	if(arg.multiCastGroupList != null) {
		multiCastGroupList = new QAsnSAPMulticastGroupList(arg.multiCastGroupList);
	}
	if(arg.igmpState != null) {
		igmpState = arg.igmpState;
	}
	if(arg.igmpVersion != null) {
		igmpVersion = arg.igmpVersion;
	}
	if(arg.pim != null) {
		pim = arg.pim;
	}
	if(arg.bStaticRouterPort != null) {
		bStaticRouterPort = arg.bStaticRouterPort;
	}
	if(arg.poOperMask != null) {
		poOperMask = arg.poOperMask;
	}
	if(arg.poExAttrList != null) {
		poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}
  }

  public void serialize(Encoder enc) throws FStruException {
	// The number returned here must be passed to finishedBy at the end; everything written between
	// the two calls belongs to this SEQUENCE.
	int seq_nr = enc.serializeSequence();
	if(multiCastGroupList!= null) {
	 	// setNextImplicit comes right before the value it tags. The tag number here must match the
	 	// one deserialize checks for this field.
	 	enc.setNextImplicit(Encoder.buildTag(2, 0));
	 	multiCastGroupList.serialize(enc);
	}
	if(igmpState!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 1));
	 	enc.serializeInteger(BigInteger.valueOf(igmpState));
	}
	if(igmpVersion!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 2));
	 	enc.serializeInteger(BigInteger.valueOf(igmpVersion));
	}
	if(pim!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 3));
	 	enc.serializeInteger(BigInteger.valueOf(pim));
	}
	if(bStaticRouterPort!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 4));
	 	enc.serializeInteger(BigInteger.valueOf(bStaticRouterPort));
	}
	if(poOperMask!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 5));
	 	enc.serializeInteger(BigInteger.valueOf(poOperMask));
	}
	if(poExAttrList!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 6));
	 	poExAttrList.serialize(enc);
	}
	enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	// When isNextOptional returns true, the field is skipped and keeps its current value, which is
	// null on a fresh object. serialize writes the fields in the same order that these checks run.
	if (! dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
		multiCastGroupList = new QAsnSAPMulticastGroupList();
 	    dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
	 	multiCastGroupList.deserialize(dec);
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
		// The field is set to 0 before reading, so if deserializeInteger returns null the field
		// ends up present with value 0 rather than null. A non-null result is narrowed by
		// intValue, which keeps only the low 32 bits: an encoded 4294967301 (2^32 + 5) becomes 5.
		igmpState = new Integer(0);
 	    dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
	 	BigInteger bi = dec.deserializeInteger();
	    if (null != bi) {
	    	igmpState = bi.intValue();
	    }
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) ) {
		igmpVersion = new Integer(0);
 	    dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
	 	BigInteger bi = dec.deserializeInteger();
	    if (null != bi) {
	    	igmpVersion = bi.intValue();
	    }
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) ) {
		pim = new Integer(0);
 	    dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
	 	BigInteger bi = dec.deserializeInteger();
	    if (null != bi) {
	    	pim = bi.intValue();
	    }
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) ) {
		bStaticRouterPort = new Integer(0);
 	    dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
	 	BigInteger bi = dec.deserializeInteger();
	    if (null != bi) {
	    	bStaticRouterPort = bi.intValue();
	    }
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) ) {
		poOperMask = new Integer(0);
 	    dec.setNextImplicit( Decoder.buildTag( 2, 5 ) );
	 	BigInteger bi = dec.deserializeInteger();
	    if (null != bi) {
	    	poOperMask = bi.intValue();
	    }
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 6 ) ) ) {
		poExAttrList = new QAsnNVSList();
 	    dec.setNextImplicit( Decoder.buildTag( 2, 6 ) );
	 	poExAttrList.deserialize(dec);
	}
	// Closes the SEQUENCE opened above, using the same number.
	dec.finishedBy(seq_nr);
  }

  /**
   * Prints the opening brace on the current line, then each non-null field on its own line,
   * indented by indent+2 with a trailing comma. The closing brace is indented by indent and not
   * followed by a newline, so a caller that nests this output can add its own comma.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    if (multiCastGroupList != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("multiCastGroupList = ");
      // Nested values get indent+2, so their own fields and closing brace line up one level
      // deeper.
      multiCastGroupList.print(os, indent+2);
      os.println(',');
    }
    if (igmpState != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("igmpState = ");
      os.print(igmpState.toString());
      os.println(',');
    }
    if (igmpVersion != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("igmpVersion = ");
      os.print(igmpVersion.toString());
      os.println(',');
    }
    if (pim != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("pim = ");
      os.print(pim.toString());
      os.println(',');
    }
    if (bStaticRouterPort != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("bStaticRouterPort = ");
      os.print(bStaticRouterPort.toString());
      os.println(',');
    }
    if (poOperMask != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
      os.println(',');
    }
    if (poExAttrList != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent+2);
      // The last field in order ends its line without a comma.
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
    // print writes through a PrintStream into an in-memory buffer. close flushes it before the
    // bytes are turned into a String using the platform default charset.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);

    ps.close();
    return baos.toString();
  }

}
