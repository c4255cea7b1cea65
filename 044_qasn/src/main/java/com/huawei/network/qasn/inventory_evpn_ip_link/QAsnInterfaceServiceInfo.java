/*
 * Holds one interface IP configuration request with its ISIS and OSPF settings, and converts it to
 * and from a tagged sequence through the Encoder and Decoder it is given, or to indented text.
 * serialize and deserialize must walk the fields in the same fixed order. The five mandatory
 * values (iType, isisInstID, isisLevelType, ospfInstID, ospfAreaID) go untagged. Each of the
 * thirteen optional fields is written only when non-null and carries its own tag, (2, 0) through
 * (2, 12) in declaration order. print and toString follow that order and skip null optional
 * fields, and the copy constructor duplicates an instance field by field.
 */
package com.huawei.network.qasn.inventory_evpn_ip_link;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** 
 * 接口IP配置信息.<br/> 
 */
public class QAsnInterfaceServiceInfo implements FStruct {
	/** 
	 * 0-配置动态接口/子接口, 1-配置固定接口/子接口, 2-删除动态接口,3-删除固定接口<br/> 
	 */
	public int iType = -1;
	// 协议配置信息(ISIS,OSPF): 
	/** 
	 * Isis实例ID<br/> 
	 */
	public int isisInstID = -1;
	/** 
	 * Isis级别(1:L1,2:L1/L2)<br/> 
	 */
	public int isisLevelType = -1;
	/** 
	 * OnlyAlarm; Isis接口网络类型(1:BroadCast,2:p2p)，可选参数，不填默认为矩阵设置数值<br/> 
	 */
	public Integer poIsisNetType;
	/** 
	 * OnlyAlarm;Isis忽略对端地址检查(0:不忽略,1:忽略)，可选参数，不填默认为矩阵设置数值<br/> 
	 */
	public Integer poIsisP2pPeerIpIgnore;
	/** 
	 * OnlyAlarm;Isis是否开启BFD(0:不开启,1:开启)，可选参数，不填默认为矩阵设置数值<br/> 
	 */
	public Integer poIsisBfdEnable;
	/** 
	 * OnlyAlarm;L1路由开销，可选参数，不填默认为矩阵设置数值<br/> 
	 */
	public Integer poCostL1Hello;
	/** 
	 * OnlyAlarm;L2路由开销，可选参数，不填默认为矩阵设置数值<br/> 
	 */
	public Integer poCostL2Hello;
	/** 
	 * Ospf进程ID<br/> 
	 */
	public int ospfInstID = -1;
	/** 
	 * 区域ID<br/> 
	 */
	public byte[] ospfAreaID;
	/** 
	 * OnlyAlarm;OSPF接口网络类型(1:BroadCast,2:p2p)，可选参数，不填默认为矩阵设置数值<br/> 
	 */
	public Integer poOspfNetworkType;
	/** 
	 * OnlyAlarm;OSPF忽略对端地址检查(0:不忽略,1:忽略)，可选参数，不填默认为矩阵设置数值<br/> 
	 */
	public Integer poOspfPeerIpIgnore;
	/** 
	 * OnlyAlarm;OSPF是否开启BFD(0:不开启,1:开启)，可选参数，不填默认为矩阵设置数值<br/> 
	 */
	public Integer poOspfBfdEnable;
	/** 
	 * OnlyAlarm;OSPF路由开销，可选参数，不填默认为矩阵设置数值<br/> 
	 */
	public Integer poOspfCost;

	/** 
	 * OnlyAlarm;接口管理开销值，可选参数，不填默认为矩阵设置数值<br/> 
	 */
	public Integer poTeIfMetric;
	/** 
	 * Onlyalarm;表示操作屏蔽字段。0：接口操作，1：VNT链路操作<br/> 
	 */
	public Integer poOperMask;
	/** 
	 * 操作返回信息<br/> 
	 */
	public QAsnSingleReturn poOperResult;
	/** 
	 * 各子系统要添加的私有信息<br/> 
	 */
	public QAsnNVSList poExAttrList;

	/**
	 * Leaves the four int fields at their -1 defaults and every reference field null. ospfAreaID
	 * must be set before this instance is passed to the copy constructor, which reads its length.
	 */
	public QAsnInterfaceServiceInfo() {
	}

	/**
	 * Constructor. Makes a deep copy. Throws NullPointerException if the
	 * argument points to null.
	 */
	public QAsnInterfaceServiceInfo(QAsnInterfaceServiceInfo arg) {
		// Primitive ints are copied by value. The boxed optional fields below can share the
		// source's Integer objects because Integer is immutable, and a missing value simply stays
		// null.
		iType = arg.iType;
		isisInstID = arg.isisInstID;
		isisLevelType = arg.isisLevelType;

		if (arg.poIsisNetType != null) {
			poIsisNetType = arg.poIsisNetType;
		}

		if (arg.poIsisP2pPeerIpIgnore != null) {
			poIsisP2pPeerIpIgnore = arg.poIsisP2pPeerIpIgnore;
		}

		if (arg.poIsisBfdEnable != null) {
			poIsisBfdEnable = arg.poIsisBfdEnable;
		}

		if (arg.poCostL1Hello != null) {
			poCostL1Hello = arg.poCostL1Hello;
		}

		if (arg.poCostL2Hello != null) {
			poCostL2Hello = arg.poCostL2Hello;
		}

		// ospfAreaID is treated as mandatory: it is cloned without a null check, so a source with
		// a null ospfAreaID makes this constructor throw NullPointerException before the later
		// fields are copied.
		ospfInstID = arg.ospfInstID;
		ospfAreaID = new byte[arg.ospfAreaID.length];
		System.arraycopy(arg.ospfAreaID, 0, ospfAreaID, 0, arg.ospfAreaID.length);

		if (arg.poOspfNetworkType != null) {
			poOspfNetworkType = arg.poOspfNetworkType;
		}

		if (arg.poOspfPeerIpIgnore != null) {
			poOspfPeerIpIgnore = arg.poOspfPeerIpIgnore;
		}

		if (arg.poOspfBfdEnable != null) {
			poOspfBfdEnable = arg.poOspfBfdEnable;
		}

		if (arg.poOspfCost != null) {
			poOspfCost = arg.poOspfCost;
		}

		if (arg.poTeIfMetric != null) {
			poTeIfMetric = arg.poTeIfMetric;
		}

		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}

		// The two nested structures are passed to their own copy constructors rather than shared
		// with the source.
		if (arg.poOperResult != null) {
			poOperResult = new QAsnSingleReturn(arg.poOperResult);
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	/**
	 * Opens a sequence, writes the fields in declaration order, and closes it with finishedBy on
	 * the number that serializeSequence returned. The order and tag numbers here must match
	 * deserialize exactly. Mandatory ints are written even when they still hold -1 from the field
	 * initializers.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(iType));

		enc.serializeInteger(BigInteger.valueOf(isisInstID));

		enc.serializeInteger(BigInteger.valueOf(isisLevelType));

		// setNextImplicit attaches the tag to the very next value written, so it must come
		// immediately before that value. A null field writes nothing, neither tag nor value. For
		// example, with only poCostL2Hello and poOperMask set, the output carries tags (2, 4) and
		// (2, 10) and no others.
		if (poIsisNetType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));

			enc.serializeInteger(BigInteger.valueOf(poIsisNetType.intValue()));
		}

		if (poIsisP2pPeerIpIgnore != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));

			enc.serializeInteger(BigInteger.valueOf(poIsisP2pPeerIpIgnore.intValue()));
		}

		if (poIsisBfdEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));

			enc.serializeInteger(BigInteger.valueOf(poIsisBfdEnable.intValue()));
		}

		if (poCostL1Hello != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));

			enc.serializeInteger(BigInteger.valueOf(poCostL1Hello.intValue()));
		}

		if (poCostL2Hello != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));

			enc.serializeInteger(BigInteger.valueOf(poCostL2Hello.intValue()));
		}

		// ospfInstID and ospfAreaID are mandatory and untagged, and sit between the ISIS and OSPF
		// optional groups; deserialize reads them at this same position.
		enc.serializeInteger(BigInteger.valueOf(ospfInstID));

		enc.serializeOctetString(ospfAreaID);

		if (poOspfNetworkType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));

			enc.serializeInteger(BigInteger.valueOf(poOspfNetworkType.intValue()));
		}

		if (poOspfPeerIpIgnore != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));

			enc.serializeInteger(BigInteger.valueOf(poOspfPeerIpIgnore.intValue()));
		}

		if (poOspfBfdEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));

			enc.serializeInteger(BigInteger.valueOf(poOspfBfdEnable.intValue()));
		}

		if (poOspfCost != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));

			enc.serializeInteger(BigInteger.valueOf(poOspfCost.intValue()));
		}

		if (poTeIfMetric != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));

			enc.serializeInteger(BigInteger.valueOf(poTeIfMetric.intValue()));
		}

		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));

			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}

		// The tag set here is followed directly by the nested structure's own encoding, written
		// into the same encoder.
		if (poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));

			poOperResult.serialize(enc);
		}

		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 12));

			poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * Decodes into this existing object in the same order that serialize writes. Optional fields
	 * missing from the input are not reset, so decoding into a reused instance keeps their earlier
	 * values.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		BigInteger value;
		int seq_nr;

		seq_nr = dec.deserializeSequence();

		// If deserializeInteger yields null, the mandatory field keeps its current value, which is
		// -1 on a freshly constructed object.
		value = dec.deserializeInteger();
		if (null != value) {
			iType = value.intValue();
		}

		value = dec.deserializeInteger();
		if (null != value) {
			isisInstID = value.intValue();
		}

		value = dec.deserializeInteger();
		if (null != value) {
			isisLevelType = value.intValue();
		}

		// An optional field is read only when isNextOptional returns false for its tag. The field
		// is set to 0 first, so a null result from deserializeInteger leaves it at 0 rather than
		// null. setNextImplicit must come before the read so the decoder expects that tag.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poIsisNetType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));

			value = dec.deserializeInteger();
			if (null != value) {
				poIsisNetType = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poIsisP2pPeerIpIgnore = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));

			value = dec.deserializeInteger();
			if (null != value) {
				poIsisP2pPeerIpIgnore = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poIsisBfdEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));

			value = dec.deserializeInteger();
			if (null != value) {
				poIsisBfdEnable = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poCostL1Hello = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));

			value = dec.deserializeInteger();
			if (null != value) {
				poCostL1Hello = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			poCostL2Hello = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 4));

			value = dec.deserializeInteger();
			if (null != value) {
				poCostL2Hello = value.intValue();
			}
		}

		value = dec.deserializeInteger();
		if (null != value) {
			ospfInstID = value.intValue();
		}

		// ospfAreaID takes whatever deserializeOctetString returns, with no null check.
		ospfAreaID = dec.deserializeOctetString();

		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			poOspfNetworkType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));

			value = dec.deserializeInteger();
			if (null != value) {
				poOspfNetworkType = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			poOspfPeerIpIgnore = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));

			value = dec.deserializeInteger();
			if (null != value) {
				poOspfPeerIpIgnore = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			poOspfBfdEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));

			value = dec.deserializeInteger();
			if (null != value) {
				poOspfBfdEnable = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			poOspfCost = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));

			value = dec.deserializeInteger();
			if (null != value) {
				poOspfCost = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			poTeIfMetric = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 9));

			value = dec.deserializeInteger();
			if (null != value) {
				poTeIfMetric = value.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 10));

			value = dec.deserializeInteger();
			if (null != value) {
				poOperMask = value.intValue();
			}
		}

		// Nested structures are created fresh here and then fill themselves from the decoder,
		// replacing any object the field held before.
		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			poOperResult = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 11));

			poOperResult.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 12));

			poExAttrList.deserialize(dec);
		}

		// Closes the sequence opened above, using the number returned by deserializeSequence.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a "{ -- SEQUENCE --" header, then one "name = value," line per present field indented
	 * by indent + 2 spaces, then a closing brace indented by indent with no newline after it.
	 * Nested structures print with indent + 2, so each level adds two spaces; at indent 0, fields
	 * start two spaces in.
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < (indent + 2); ++ii) {
			os.print(' ');
		}

		os.print("iType = ");

		os.print(iType);

		os.println(',');

		for (ii = 0; ii < (indent + 2); ++ii) {
			os.print(' ');
		}

		os.print("isisInstID = ");

		os.print(isisInstID);

		os.println(',');

		for (ii = 0; ii < (indent + 2); ++ii) {
			os.print(' ');
		}

		os.print("isisLevelType = ");

		os.print(isisLevelType);

		os.println(',');

		if (poIsisNetType != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poIsisNetType = ");

			os.print(poIsisNetType.toString());

			os.println(',');
		}

		if (poIsisP2pPeerIpIgnore != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poIsisP2pPeerIpIgnore = ");

			os.print(poIsisP2pPeerIpIgnore.toString());

			os.println(',');
		}

		if (poIsisBfdEnable != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poIsisBfdEnable = ");

			os.print(poIsisBfdEnable.toString());

			os.println(',');
		}

		if (poCostL1Hello != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poCostL1Hello = ");

			os.print(poCostL1Hello.toString());

			os.println(',');
		}

		if (poCostL2Hello != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poCostL2Hello = ");

			os.print(poCostL2Hello.toString());

			os.println(',');
		}

		for (ii = 0; ii < (indent + 2); ++ii) {
			os.print(' ');
		}

		os.print("ospfInstID = ");

		os.print(ospfInstID);

		os.println(',');

		for (ii = 0; ii < (indent + 2); ++ii) {
			os.print(' ');
		}

		os.print("ospfAreaID = ");

		// The byte array is formatted through FStruFormat.convertToString rather than printed
		// directly.
		os.print(FStruFormat.convertToString(ospfAreaID));

		os.println(',');

		if (poOspfNetworkType != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poOspfNetworkType = ");

			os.print(poOspfNetworkType.toString());

			os.println(',');
		}

		if (poOspfPeerIpIgnore != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poOspfPeerIpIgnore = ");

			os.print(poOspfPeerIpIgnore.toString());

			os.println(',');
		}

		if (poOspfBfdEnable != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poOspfBfdEnable = ");

			os.print(poOspfBfdEnable.toString());

			os.println(',');
		}

		if (poOspfCost != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poOspfCost = ");

			os.print(poOspfCost.toString());

			os.println(',');
		}

		if (poTeIfMetric != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poTeIfMetric = ");

			os.print(poTeIfMetric.toString());

			os.println(',');
		}

		if (poOperMask != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poOperMask = ");

			os.print(poOperMask.toString());

			os.println(',');
		}

		if (poOperResult != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poOperResult = ");

			poOperResult.print(os, indent + 2);

			os.println(',');
		}

		if (poExAttrList != null) {
			for (ii = 0; ii < (indent + 2); ++ii) {
				os.print(' ');
			}

			os.print("poExAttrList = ");

			poExAttrList.print(os, indent + 2);

			// poExAttrList is the last field, so its entry ends with a bare newline instead of a
			// comma.
			os.println();
		}

		for (ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}

		os.print('}');
	}

	/**
	 * Prints at the top level, with the braces unindented.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		// Collects the print output in memory. Closing the PrintStream flushes it before the bytes
		// are turned into a String using the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
