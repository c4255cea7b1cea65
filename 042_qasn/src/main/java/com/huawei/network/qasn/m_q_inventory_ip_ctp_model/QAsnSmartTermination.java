/*
 * Holds an ASN.1 SEQUENCE made of one mandatory integer, matchType, and three optional fields, and
 * converts it to and from an Encoder or Decoder stream or indented text. matchType is written
 * first with no implicit tag. Each non-null optional field then follows behind
 * setNextImplicit(buildTag(2, n)), for n = 0 to 2. deserialize reads in the same order, so the two
 * methods must stay in step.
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
 * -- QAsnSmartTermination -- ASN.1 SEQUENCE <br>
 * QAsnSmartTermination ::= SEQUENCE { <br>
 * -- Mandatory attributes <br>
 * 		matchType					SmatchType,					-- 匹配类型 <br>
 * -- Directly optional attributes <br>
 * 		| vlanMappingList			[0]	QAsnVLANMappingList OPTIONAL,			-- 智能匹配ENNI接入链路VLAN ID/引入链路VLAN ID列表 <br>
 * 		| poExAttrList				[1]	QAsnNVSList OPTIONAL,							-- 非标准属性 <br>
 * -- Operationally optional attributes. <br>
 * 		| poOperMask					[2]	QAsnMaskAttrList OPTIONAL		             -- 操作成功属性掩码 <br>
 * } <br>
 */
 
 
public class QAsnSmartTermination implements FStruct {

	/**
	 * -1 marks a value that was never set or decoded. It is written out even when still -1, since
	 * the field is mandatory.
	 */
	public int matchType = -1;	//  [ ASN.1 tag: NONE]
	public QAsnVLANMappingList vlanMappingList = null;	//  [ ASN.1 tag: 0]
	public QAsnNVSList poExAttrList = null;	//  [ ASN.1 tag: 1]
	public Integer poOperMask = null;	//  [ ASN.1 tag: 2]

  public QAsnSmartTermination() {
  }

  /**
   * matchType and poOperMask are copied by value. The two list fields get new objects from their
   * own copy constructors, and only when they are non-null.
   */
  public QAsnSmartTermination(QAsnSmartTermination arg) {
	matchType = arg.matchType;
	if(arg.vlanMappingList != null) {
		vlanMappingList = new QAsnVLANMappingList(arg.vlanMappingList);
	}
	if(arg.poExAttrList != null) {
		poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}
	if(arg.poOperMask != null) {
		poOperMask = arg.poOperMask;
	}
  }

  public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	// The mandatory value is written without setNextImplicit. deserialize reads it first, without
	// any optional check.
	enc.serializeInteger(BigInteger.valueOf(matchType));
	if(vlanMappingList!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 0));
	 	vlanMappingList.serialize(enc);
	}
	if(poExAttrList!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 1));
	 	poExAttrList.serialize(enc);
	}
	if(poOperMask!= null) {
	 	enc.setNextImplicit(Encoder.buildTag(2, 2));
	 	enc.serializeInteger(BigInteger.valueOf(poOperMask));
	}
	enc.finishedBy(seq_nr);
  }

  public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	// matchType is overwritten only when the decoder returns a value. On a null result it keeps
	// its previous value, which is -1 for a fresh object. intValue keeps only the low 32 bits.
	BigInteger bi = dec.deserializeInteger();
	if(null != bi) {
		matchType = bi.intValue();
	}
	// An absent tag leaves its field as it was before the call, which is null on a fresh object.
	if (! dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) ) {
		vlanMappingList = new QAsnVLANMappingList();
 	    dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
	 	vlanMappingList.deserialize(dec);
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) ) {
		poExAttrList = new QAsnNVSList();
 	    dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
	 	poExAttrList.deserialize(dec);
	}
	if (! dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) ) {
		// Because of this pre-assignment, a poOperMask whose tag is present but whose integer
		// decodes as null ends as 0 rather than null.
		poOperMask = new Integer(0);
 	    dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
	 	BigInteger bi2 = dec.deserializeInteger();
	    if (null != bi2) {
	    	poOperMask = bi2.intValue();
	    }
	}
	dec.finishedBy(seq_nr);
  }

  /**
   * matchType is always printed. The optional fields appear only when non-null, and poOperMask,
   * the last one, ends its line without a comma.
   */
  public void print(PrintStream os, int indent) {
    os.println("{ -- SEQUENCE --");

    for (int ii=0; ii<indent+2; ii++)
      os.print(' ');
    os.print("matchType = ");
    os.print(matchType);
    os.println(',');
    if (vlanMappingList != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("vlanMappingList = ");
      vlanMappingList.print(os, indent+2);
      os.println(',');
    }
    if (poExAttrList != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poExAttrList = ");
      poExAttrList.print(os, indent+2);
      os.println(',');
    }
    if (poOperMask != null) {
      for (int ii=0; ii<indent+2; ii++)
        os.print(' ');
      os.print("poOperMask = ");
      os.print(poOperMask.toString());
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
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    this.print(ps);

    ps.close();
    return baos.toString();
  }

}
