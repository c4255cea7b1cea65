/*
 * Holds one MEP configuration record and converts it to and from a tagged sequence through the
 * FStruct Encoder and Decoder. Four mandatory elements (oBase, oCTPKey, iDirection, iVlanID) are
 * written first without tags. After them, each non-null optional field is written under its own
 * tag number, in ascending tag order. deserialize reads the elements back in exactly that order,
 * so any change to a field, a tag number or the ordering must be made in both methods at once. A
 * copy constructor duplicates a record, and print and toString render it as an indented text block
 * listing only the optional fields that are set.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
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

// Optional members are encoded with implicit context-specific tags (class 2), numbered 0..27.
public class QAsnMEPModel			implements FStruct {

			//单板ID
	public QAsnMEPBase	oBase=new QAsnMEPBase();

			//Mep的串行化结构
	public QAsnUniResID	oCTPKey=new QAsnUniResID();

			//MEP方向point-to-point,multi-point
	public int 	iDirection = -1;

			//关联流VLAN
	public int 	iVlanID=-1;

			//需要一次性配置的MEP类型
	public Integer	poMepType=null;

			//PE协议VLAN
	public Integer	poMepPeVID=null;

			//CE协议VLAN
	public Integer	poMepCeVID=null;

			//MEP的CC发包控制
	public Integer	poCcmSendStatus=null;

			//AIS PE协议VLAN
	public Integer	poAisPeVID=null;

			//AIS 高优先级别CE协议VLAN
	public Integer	poAisHighCeVID=null;

			//AIS 低优先级别CE协议VLAN
	public Integer	poAisLowCeVID=null;

			//AIS 协议VLAN for PE
	public Integer	poAisHighVID=null;

			//AIS 协议VLAN for CE
	public Integer	poAisLowVID=null;

			//携带VLAN标签是否在ARP时主动学习
	public Integer	poClearVlanIfArp=null;

			/**
			 * Tag 10. It is written through its own serialize call. On decode, a new
			 * QAsnSingleReturn is always constructed and filled, replacing whatever object was
			 * here before.
			 */
			public QAsnSingleReturn	oReturn=null;

			//配置生效状态
	public Integer	poStatus=null;

	/**
	 * Tag 12. On decode it is set to 0 before the integer is read, so a null integer from the
	 * decoder still leaves it non-null.
	 */
	public Integer	poMepBindSerDirection=null;

			//对于此端口下QinQ、单VLAN的配置
			public QAsnAisQinqVlanList	polstQinqVlan=null;

	/**
	 * Tag 14, written as an octet string. The copy constructor gives the new record its own array,
	 * while deserialize stores the decoder's returned array directly.
	 */
	public byte[] 	postrDot1qVlan=null;

	/**
	 * Tag 15. When null it is left out of both the encoding and the printed text.
	 */
	public Integer	poProactive=null;

	/**
	 * Tag 16. It is decoded as a BigInteger and narrowed with intValue, like the other Integer
	 * options.
	 */
	public Integer	poPeerVlanID=null;

	/**
	 * Tag 17. It follows the same preset-to-0-then-read decode pattern as the other Integer
	 * options.
	 */
	public Integer	poEnableUnsymmetrical=null;

	/**
	 * Tag 18. It is encoded by the list's own serialize and copied through the QAsnNVSList copy
	 * constructor.
	 */
	public QAsnNVSList	poExAttrList=null;

	/**
	 * Tag 19. It is written only when non-null, immediately after tag 18 if that is present.
	 */
	public Integer	poAISAlarmEnable=null;

	/**
	 * Tag 20. It is printed with Integer.toString when set.
	 */
	public Integer	poRDIAlarmEnable=null;

	/**
	 * Tag 21. It is read back only when the decoder reports this tag as the next element.
	 */
	public Integer	poMeasure=null;

	/**
	 * Tag 22, an octet string. print renders it through FStruFormat.convertToString rather than
	 * printing the raw bytes.
	 */
	public byte[] 	poStrBusinessInfo=null;

	/**
	 * Tag 23. A decoded value outside the int range is truncated by intValue to its low 32 bits.
	 */
	public Integer	poSVlanID=null;

	/**
	 * Tag 24. It is copied by reference in the copy constructor, which is enough because Integer
	 * is immutable.
	 */
	public Integer	poOperMask=null;

	/**
	 * Tag 25. Like every optional field, it stays null on a new object until set or decoded.
	 */
	public Integer	poRmepID=null;

			//低64个优先级中配置为1的优先级列表
			public QAsnTinyIntList	poPriLevelList=null;

			//配置作为远接端MEP方式
	public Integer	poEnableRemoteExtMode=null;



	/**
	 * oBase and oCTPKey are constructed at their declarations, and every optional field starts
	 * null. Serializing a fresh object therefore writes only the four mandatory elements.
	 */
	public	QAsnMEPModel() {
	}


	/**
	 * Builds an independent duplicate of arg. The arg reference is dereferenced for every field,
	 * so it must not be null.
	 */
	public	QAsnMEPModel(QAsnMEPModel arg)
				{
			// The two mandatory members are always rebuilt through their own copy constructors,
			// never shared with arg.
			oBase=new QAsnMEPBase(arg.oBase);

			oCTPKey=new QAsnUniResID(arg.oCTPKey);

			// Primitive ints are copied by value, including the -1 defaults.
			iDirection=arg.iDirection;
			iVlanID=arg.iVlanID;

				// An Integer is immutable, so sharing the reference behaves like a copy. A null
				// source leaves the new field at its null default, so the check changes nothing
				// for null.
				if (arg.poMepType!=null)
			poMepType=arg.poMepType;

				if (arg.poMepPeVID!=null)
			poMepPeVID=arg.poMepPeVID;

				if (arg.poMepCeVID!=null)
			poMepCeVID=arg.poMepCeVID;

				if (arg.poCcmSendStatus!=null)
			poCcmSendStatus=arg.poCcmSendStatus;

				if (arg.poAisPeVID!=null)
			poAisPeVID=arg.poAisPeVID;

				if (arg.poAisHighCeVID!=null)
			poAisHighCeVID=arg.poAisHighCeVID;

				if (arg.poAisLowCeVID!=null)
			poAisLowCeVID=arg.poAisLowCeVID;

				if (arg.poAisHighVID!=null)
			poAisHighVID=arg.poAisHighVID;

				if (arg.poAisLowVID!=null)
			poAisLowVID=arg.poAisLowVID;

				if (arg.poClearVlanIfArp!=null)
			poClearVlanIfArp=arg.poClearVlanIfArp;

				// Nested objects are rebuilt with their own copy constructors, so the two records
				// do not hold the same object.
				if (arg.oReturn!=null)
			oReturn=new QAsnSingleReturn(arg.oReturn);

				if (arg.poStatus!=null)
			poStatus=arg.poStatus;

				if (arg.poMepBindSerDirection!=null)
			poMepBindSerDirection=arg.poMepBindSerDirection;

				if (arg.polstQinqVlan!=null)
			polstQinqVlan=new QAsnAisQinqVlanList(arg.polstQinqVlan);

				// The bytes go into a fresh array of the same length. Later writes to either
				// record's array therefore do not show in the other; an empty array copies as an
				// empty array.
				if (arg.postrDot1qVlan!=null) {
			postrDot1qVlan=new byte[arg.postrDot1qVlan.length];
			System.arraycopy(arg.postrDot1qVlan, 0, postrDot1qVlan, 0, arg.postrDot1qVlan.length);
				}

				if (arg.poProactive!=null)
			poProactive=arg.poProactive;

				if (arg.poPeerVlanID!=null)
			poPeerVlanID=arg.poPeerVlanID;

				if (arg.poEnableUnsymmetrical!=null)
			poEnableUnsymmetrical=arg.poEnableUnsymmetrical;

				if (arg.poExAttrList!=null)
			poExAttrList=new QAsnNVSList(arg.poExAttrList);

				if (arg.poAISAlarmEnable!=null)
			poAISAlarmEnable=arg.poAISAlarmEnable;

				if (arg.poRDIAlarmEnable!=null)
			poRDIAlarmEnable=arg.poRDIAlarmEnable;

				if (arg.poMeasure!=null)
			poMeasure=arg.poMeasure;

				if (arg.poStrBusinessInfo!=null) {
			poStrBusinessInfo=new byte[arg.poStrBusinessInfo.length];
			System.arraycopy(arg.poStrBusinessInfo, 0, poStrBusinessInfo, 0, arg.poStrBusinessInfo.length);
				}

				if (arg.poSVlanID!=null)
			poSVlanID=arg.poSVlanID;

				if (arg.poOperMask!=null)
			poOperMask=arg.poOperMask;

				if (arg.poRmepID!=null)
			poRmepID=arg.poRmepID;

				if (arg.poPriLevelList!=null)
			poPriLevelList=new QAsnTinyIntList(arg.poPriLevelList);

				if (arg.poEnableRemoteExtMode!=null)
			poEnableRemoteExtMode=arg.poEnableRemoteExtMode;

		}


	/**
	 * Writes one sequence: oBase, oCTPKey, iDirection and iVlanID unconditionally, then each set
	 * optional field under its tag. A null mandatory member (oBase or oCTPKey) would fail with a
	 * NullPointerException here.
	 */
	public	void serialize(Encoder enc) throws FStruException {
			int	seq_nr;
			// The number returned when the sequence is opened is kept and handed to finishedBy at
			// the end. Every element of this record must be written between those two calls.
			seq_nr=enc.serializeSequence();

			oBase.serialize(enc);
			oCTPKey.serialize(enc);
			// Ints are widened to BigInteger for the encoder. For example, the default iDirection
			// of -1 is written as the integer -1, not skipped.
			enc.serializeInteger(BigInteger.valueOf(iDirection));
			enc.serializeInteger(BigInteger.valueOf(iVlanID));

				// Each optional block calls setNextImplicit right before writing its value, so
				// that tag applies to the element written next. Nothing else may be written
				// between the two calls.
				if (poMepType!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,0));
				enc.serializeInteger(BigInteger.valueOf(poMepType.intValue()));
				}

				if (poMepPeVID!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,1));
				enc.serializeInteger(BigInteger.valueOf(poMepPeVID.intValue()));
				}

				if (poMepCeVID!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,2));
				enc.serializeInteger(BigInteger.valueOf(poMepCeVID.intValue()));
				}

				if (poCcmSendStatus!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,3));
				enc.serializeInteger(BigInteger.valueOf(poCcmSendStatus.intValue()));
				}

				if (poAisPeVID!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,4));
				enc.serializeInteger(BigInteger.valueOf(poAisPeVID.intValue()));
				}

				if (poAisHighCeVID!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,5));
				enc.serializeInteger(BigInteger.valueOf(poAisHighCeVID.intValue()));
				}

				if (poAisLowCeVID!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,6));
				enc.serializeInteger(BigInteger.valueOf(poAisLowCeVID.intValue()));
				}

				if (poAisHighVID!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,7));
				enc.serializeInteger(BigInteger.valueOf(poAisHighVID.intValue()));
				}

				if (poAisLowVID!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,8));
				enc.serializeInteger(BigInteger.valueOf(poAisLowVID.intValue()));
				}

				if (poClearVlanIfArp!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,9));
				enc.serializeInteger(BigInteger.valueOf(poClearVlanIfArp.intValue()));
				}

				// Nested structures are tagged the same way as the integers: the tag is set, then
				// the object's own serialize writes it.
				if (oReturn!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,10));
				oReturn.serialize(enc);
				}

				if (poStatus!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,11));
				enc.serializeInteger(BigInteger.valueOf(poStatus.intValue()));
				}

				if (poMepBindSerDirection!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,12));
				enc.serializeInteger(BigInteger.valueOf(poMepBindSerDirection.intValue()));
				}

				if (polstQinqVlan!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,13));
				polstQinqVlan.serialize(enc);
				}

				// Byte arrays are written as octet strings under their tag. An empty array is
				// still written, because only null is skipped.
				if (postrDot1qVlan!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,14));
				enc.serializeOctetString(postrDot1qVlan);
				}

				if (poProactive!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,15));
				enc.serializeInteger(BigInteger.valueOf(poProactive.intValue()));
				}

				if (poPeerVlanID!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,16));
				enc.serializeInteger(BigInteger.valueOf(poPeerVlanID.intValue()));
				}

				if (poEnableUnsymmetrical!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,17));
				enc.serializeInteger(BigInteger.valueOf(poEnableUnsymmetrical.intValue()));
				}

				if (poExAttrList!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,18));
				poExAttrList.serialize(enc);
				}

				if (poAISAlarmEnable!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,19));
				enc.serializeInteger(BigInteger.valueOf(poAISAlarmEnable.intValue()));
				}

				if (poRDIAlarmEnable!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,20));
				enc.serializeInteger(BigInteger.valueOf(poRDIAlarmEnable.intValue()));
				}

				if (poMeasure!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,21));
				enc.serializeInteger(BigInteger.valueOf(poMeasure.intValue()));
				}

				if (poStrBusinessInfo!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,22));
				enc.serializeOctetString(poStrBusinessInfo);
				}

				if (poSVlanID!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,23));
				enc.serializeInteger(BigInteger.valueOf(poSVlanID.intValue()));
				}

				if (poOperMask!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,24));
				enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
				}

				if (poRmepID!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,25));
				enc.serializeInteger(BigInteger.valueOf(poRmepID.intValue()));
				}

				if (poPriLevelList!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,26));
				poPriLevelList.serialize(enc);
				}

				if (poEnableRemoteExtMode!=null) {
				enc.setNextImplicit(Encoder.buildTag(2,27));
				enc.serializeInteger(BigInteger.valueOf(poEnableRemoteExtMode.intValue()));
				}

			// Closes the sequence opened at the top of the method, using the saved sequence
			// number.
			enc.finishedBy(seq_nr);
		}


	/**
	 * Reads the sequence in the order serialize wrote it: the four mandatory elements, then
	 * optional tags 0 to 27 ascending. An optional field whose tag is not reported keeps its
	 * current value, which is null on a fresh object.
	 */
	public	void deserialize(Decoder dec) throws FStruException {
				BigInteger bi;
			int	seq_nr;
			seq_nr=dec.deserializeSequence();

			// The mandatory members are filled in place, so they must already exist. A
			// default-constructed object satisfies this.
			oBase.deserialize(dec);
			oCTPKey.deserialize(dec);
			// If the decoder returns null, iDirection keeps its previous value, for example -1 on
			// a new object.
			bi=dec.deserializeInteger();
				if (null!=bi)
				iDirection=bi.intValue();
			bi=dec.deserializeInteger();
				if (null!=bi)
				iVlanID=bi.intValue();

				// The block runs only when isNextOptional returns false for tag 0. The field is
				// preset to 0 so that it ends up non-null even if the integer read yields null.
				if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
				poMepType=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,0));
				// BigInteger.intValue keeps only the low 32 bits. A decoded 4294967301 (2^32+5)
				// would therefore become 5.
				bi=dec.deserializeInteger();
					if (null!=bi)
					poMepType=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
				poMepPeVID=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,1));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poMepPeVID=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
				poMepCeVID=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,2));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poMepCeVID=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
				poCcmSendStatus=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,3));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poCcmSendStatus=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,4))) {
				poAisPeVID=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,4));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poAisPeVID=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,5))) {
				poAisHighCeVID=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,5));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poAisHighCeVID=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,6))) {
				poAisLowCeVID=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,6));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poAisLowCeVID=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,7))) {
				poAisHighVID=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,7));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poAisHighVID=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,8))) {
				poAisLowVID=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,8));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poAisLowVID=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,9))) {
				poClearVlanIfArp=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,9));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poClearVlanIfArp=bi.intValue();
				}

				// Optional structures are created fresh and then filled by their own deserialize,
				// after the tag has been set.
				if (!dec.isNextOptional(Decoder.buildTag(2,10))) {
				oReturn=new QAsnSingleReturn();
				dec.setNextImplicit(Decoder.buildTag(2,10));
				oReturn.deserialize(dec);
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,11))) {
				poStatus=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,11));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poStatus=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,12))) {
				poMepBindSerDirection=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,12));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poMepBindSerDirection=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,13))) {
				polstQinqVlan=new QAsnAisQinqVlanList();
				dec.setNextImplicit(Decoder.buildTag(2,13));
				polstQinqVlan.deserialize(dec);
				}

				// There is no preset here: the field takes exactly what deserializeOctetString
				// returns.
				if (!dec.isNextOptional(Decoder.buildTag(2,14))) {
				dec.setNextImplicit(Decoder.buildTag(2,14));
				postrDot1qVlan=dec.deserializeOctetString();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,15))) {
				poProactive=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,15));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poProactive=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,16))) {
				poPeerVlanID=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,16));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poPeerVlanID=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,17))) {
				poEnableUnsymmetrical=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,17));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poEnableUnsymmetrical=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,18))) {
				poExAttrList=new QAsnNVSList();
				dec.setNextImplicit(Decoder.buildTag(2,18));
				poExAttrList.deserialize(dec);
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,19))) {
				poAISAlarmEnable=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,19));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poAISAlarmEnable=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,20))) {
				poRDIAlarmEnable=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,20));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poRDIAlarmEnable=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,21))) {
				poMeasure=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,21));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poMeasure=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,22))) {
				dec.setNextImplicit(Decoder.buildTag(2,22));
				poStrBusinessInfo=dec.deserializeOctetString();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,23))) {
				poSVlanID=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,23));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poSVlanID=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,24))) {
				poOperMask=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,24));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poOperMask=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,25))) {
				poRmepID=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,25));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poRmepID=bi.intValue();
				}

				if (!dec.isNextOptional(Decoder.buildTag(2,26))) {
				poPriLevelList=new QAsnTinyIntList();
				dec.setNextImplicit(Decoder.buildTag(2,26));
				poPriLevelList.deserialize(dec);
				}

				// Tag 27 is the last optional element. The sequence is closed right after it, so
				// any new optional field would need tag 28 placed after this block in both
				// methods.
				if (!dec.isNextOptional(Decoder.buildTag(2,27))) {
				poEnableRemoteExtMode=new Integer(0);
				dec.setNextImplicit(Decoder.buildTag(2,27));
				bi=dec.deserializeInteger();
					if (null!=bi)
					poEnableRemoteExtMode=bi.intValue();
				}

			// Ends the sequence with the number obtained at the top, matching serialize's
			// finishedBy call.
			dec.finishedBy(seq_nr);
		}


	/**
	 * Renders the record as an indented "{ -- SEQUENCE --" block. Fields sit indent+2 spaces in,
	 * and the closing brace sits at indent with no trailing newline.
	 */
	public	void print(PrintStream os,int indent) {
				int	ii;
			// The opening line gets no leading spaces, because a caller such as a parent's "oBase
			// = " has already placed the cursor.
			os.println("{ -- SEQUENCE --");
			// For example, with indent 0 each field line starts with 2 spaces. Nested structures
			// receive indent 2, so their own fields start at 4.
			for (ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print ("oBase = ");
			oBase.print(os,indent+2);
			os.println(",");
			for (ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print ("oCTPKey = ");
			oCTPKey.print(os,indent+2);
			os.println(",");
			for (ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print ("iDirection = ");
			os.print (iDirection);
			os.println(",");
			for (ii=0;ii<indent+2;ii++)
				os.print(' ');
			os.print ("iVlanID = ");
			os.print (iVlanID);
			os.println(",");

				// Optional Integer fields appear only when non-null, so an unset field leaves no
				// line at all rather than showing "null".
				if (poMepType!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poMepType = ");
				os.print (poMepType.toString());
				os.println(",");
				}

				if (poMepPeVID!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poMepPeVID = ");
				os.print (poMepPeVID.toString());
				os.println(",");
				}

				if (poMepCeVID!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poMepCeVID = ");
				os.print (poMepCeVID.toString());
				os.println(",");
				}

				if (poCcmSendStatus!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poCcmSendStatus = ");
				os.print (poCcmSendStatus.toString());
				os.println(",");
				}

				if (poAisPeVID!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poAisPeVID = ");
				os.print (poAisPeVID.toString());
				os.println(",");
				}

				if (poAisHighCeVID!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poAisHighCeVID = ");
				os.print (poAisHighCeVID.toString());
				os.println(",");
				}

				if (poAisLowCeVID!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poAisLowCeVID = ");
				os.print (poAisLowCeVID.toString());
				os.println(",");
				}

				if (poAisHighVID!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poAisHighVID = ");
				os.print (poAisHighVID.toString());
				os.println(",");
				}

				if (poAisLowVID!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poAisLowVID = ");
				os.print (poAisLowVID.toString());
				os.println(",");
				}

				if (poClearVlanIfArp!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poClearVlanIfArp = ");
				os.print (poClearVlanIfArp.toString());
				os.println(",");
				}

				if (oReturn!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("oReturn = ");
				oReturn.print(os,indent+2);
				os.println(",");
				}

				if (poStatus!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poStatus = ");
				os.print (poStatus.toString());
				os.println(",");
				}

				if (poMepBindSerDirection!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poMepBindSerDirection = ");
				os.print (poMepBindSerDirection.toString());
				os.println(",");
				}

				if (polstQinqVlan!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("polstQinqVlan = ");
				polstQinqVlan.print(os,indent+2);
				os.println(",");
				}

				if (postrDot1qVlan!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("postrDot1qVlan = ");
				// Byte arrays are passed through FStruFormat.convertToString before printing
				// instead of being printed as an array reference.
				os.print (FStruFormat.convertToString(postrDot1qVlan));
				os.println(",");
				}

				if (poProactive!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poProactive = ");
				os.print (poProactive.toString());
				os.println(",");
				}

				if (poPeerVlanID!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poPeerVlanID = ");
				os.print (poPeerVlanID.toString());
				os.println(",");
				}

				if (poEnableUnsymmetrical!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poEnableUnsymmetrical = ");
				os.print (poEnableUnsymmetrical.toString());
				os.println(",");
				}

				if (poExAttrList!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poExAttrList = ");
				poExAttrList.print(os,indent+2);
				os.println(",");
				}

				if (poAISAlarmEnable!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poAISAlarmEnable = ");
				os.print (poAISAlarmEnable.toString());
				os.println(",");
				}

				if (poRDIAlarmEnable!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poRDIAlarmEnable = ");
				os.print (poRDIAlarmEnable.toString());
				os.println(",");
				}

				if (poMeasure!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poMeasure = ");
				os.print (poMeasure.toString());
				os.println(",");
				}

				if (poStrBusinessInfo!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poStrBusinessInfo = ");
				os.print (FStruFormat.convertToString(poStrBusinessInfo));
				os.println(",");
				}

				if (poSVlanID!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poSVlanID = ");
				os.print (poSVlanID.toString());
				os.println(",");
				}

				if (poOperMask!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poOperMask = ");
				os.print (poOperMask.toString());
				os.println(",");
				}

				if (poRmepID!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poRmepID = ");
				os.print (poRmepID.toString());
				os.println(",");
				}

				if (poPriLevelList!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poPriLevelList = ");
				poPriLevelList.print(os,indent+2);
				os.println(",");
				}

				if (poEnableRemoteExtMode!=null)
				{
				for (ii=0;ii<indent+2;ii++)
					os.print(' ');
				os.print ("poEnableRemoteExtMode = ");
				os.print (poEnableRemoteExtMode.toString());
				// This is the only field line printed without a trailing comma. When
				// poEnableRemoteExtMode is null, the last line printed still ends with ",".
				os.println();
				}

			// The closing brace is indented to the caller's level and printed without a newline,
			// so a parent's following "," lands on the same line.
			for (ii=0;ii<indent;ii++)
				os.print(' ');
			os.print ('}');
		}


	/**
	 * Prints the record at indent 0.
	 */
	public	void print(PrintStream os) {
			print(os,0);
		}


	@Override
	public	String	toString() {
			// Collects the print output in memory. Closing the PrintStream flushes it, and
			// ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
			ByteArrayOutputStream baos=new ByteArrayOutputStream();
			PrintStream ps=new PrintStream(baos);
			print(ps);
			ps.close();
			return	baos.toString();
		}
}
