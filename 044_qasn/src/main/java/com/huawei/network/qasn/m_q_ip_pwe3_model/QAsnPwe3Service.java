/*
 * Holds one PWE3 service record as a set of public fields and converts it to and from an encoded
 * SEQUENCE through the Encoder and Decoder of the fstru library. It can also write the record as
 * readable text. serialize and deserialize walk the fields in one fixed order: ten mandatory
 * elements are written untagged, and between them sit thirty optional elements. Each optional
 * element carries an implicit tag numbered 0 to 29 and is written only when its field is non-null.
 * Both methods must keep that order and those tag numbers in step, because the decoder matches
 * elements only by position and tag. The copy constructor duplicates a record, print renders it
 * with nested indentation, and toString captures print output as a String.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSrvLinkList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnQinQLinkInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Field defaults mark unset values: mandatory ints start at -1 and are encoded as -1 if never
 * assigned, the three mandatory nested structures start as empty instances, and every optional
 * field starts as null, which serialize, print and the copy constructor all read as absent.
 */
public class QAsnPwe3Service implements FStruct {

	/* 业务Key */
	public QAsnUniResID serviceKey = new QAsnUniResID();

	/* VR ID，可选 */
	public Integer poVrID = null;

	/* 业务类型 */
	public int svcType = -1;

	/* 接口索引 */
	public int ifID = -1;

	/* 业务描述 */
	public byte[] description = null;

	/**
	 * 业务模式
	 */
	public int serviceMode = -1;

	/* 业务SAP列表 */
	public QAsnSAPList sapList = new QAsnSAPList();

	/* 链路列表，可选 */
	public QAsnSrvLinkList poLinkList = null;

	/* 伪线列表 */
	public QAsnPwInfoList pwList = new QAsnPwInfoList();

	/* EES业务属性，可选 */
	public QAsnPwe3EesSrvAttr poEesSrvAttr = null;

	/* 业务运行状态 */
	public int runningStatus = -1;

	/* 部署状态 */
	public int deployed = -1;

	/* 管理状态 */
	public int enable = -1;

	/* 用户标签，可选 */
	public byte[] poUserLabel = null;

	/**
	 * 业务保护组，可选
	 */
	public QAsnPwe3ProtectGrp poPwe3ProtectGrp = null;

	/**
	 * APS通道配置信息,可选
	 */
	public QAsnPwe3ApsPair poPwe3ApsPair = null;

	/* 操作结果 */
	public QAsnErrInfo poResult = null;

	/**
	 * 操作状态标识，可选
	 */
	public Integer poOperBit = null;

	/**
	 * 冗余组属性，可选
	 */
	public QAsnPwRdncyPGAttr poPwRdncyPGAttr = null;

	/**
	 * NNI的接口列表
	 */
	public QAsnUniResIDList nniPortList = null;

	/**
	 * qinq链路列表
	 */
	public QAsnQinQLinkInfoList qinqLinkList = null;

	/* 报文排序模式，可选 */
	public Integer poArrageMode = null;

	/* CES优先级，可选 */
	public Integer poCesPriority = null;

	/* 伪线是否双收，可选 */
	public Integer poStreamDualReceiving = null;

	/**
	 * OAM映射状态，可选
	 */
	public Integer poOAMMappingState = null;

	/* 别名，可选 */
	public byte[] poPwe3AliasName = null;

	/**
	 * 业务倒换命令
	 */
	public Integer poSwtichCommand = null;

	/**
	 * CES业务属性，可选
	 */
	public QAsnPwe3CesSrvAttr poCesSrvAttr = null;

	/**
	 * MAC撤销，可选
	 */
	public Integer poMacWithDraw = null;

	/**
	 * 重路由，可选
	 */
	public QAsnNePwe3Reroute poReRoute = null;

	/**
	 * ARP是否双发开关，可选
	 */
	public Integer poArpDualSending = null;

	/**
	 * 扩展属性列表，可选
	 */
	public QAsnNVSList poExAttrList = null;

	/**
	 * 接口Id，可选
	 */
	public byte[] poIfID = null;

	/**
	 * 误码倒换状态
	 */
	public Integer poBitErrorStatus = null;

	/**
	 * 硬管道业务属性
	 */
	public QAsnPwe3HardPipeSrvAttr poHardPipe = null;

	/**
	 * PWE3 OAM属性
	 */
	public QAsnPwe3Oam poPwe3Oam = null;

	/**
	 * 是否触发接口Down，可选
	 */
	public Integer poTriggerIfDown = null;

	/**
	 * 切片ID
	 */
	public Integer poSliceID = null;

	/**
	 * 伪线报文双发标识
	 */
	public Integer poStreamDualSend = null;

	/**
	 * VLAN Translation使能
	 */
	public Integer poVlanTranslationEnable = null;

	/**
	 * Leaves every field at its declared default, which is the state deserialize expects to fill;
	 * a fresh instance has no optional field set.
	 */
	public QAsnPwe3Service() {
	}

	/**
	 * Builds a copy of arg field by field: byte arrays are duplicated with System.arraycopy so the
	 * new record has its own buffers, nested structures go through their own copy constructors,
	 * and Integer fields share the boxed value, which cannot change after creation. arg and
	 * arg.description must be non-null, since description is read without a null check; any
	 * optional field that is null in arg stays at its null default here.
	 */
	public QAsnPwe3Service(QAsnPwe3Service arg) {
		this.serviceKey = new QAsnUniResID(arg.serviceKey);
		if (arg.poVrID != null)
			this.poVrID = arg.poVrID;
		this.svcType = arg.svcType;
		this.ifID = arg.ifID;
		// The array is allocated at the source length before arraycopy fills it in full; a
		// zero-length description gives an empty array, not null.
		this.description = new byte[arg.description.length];
		System.arraycopy(arg.description, 0, this.description, 0,
				arg.description.length);
		this.serviceMode = arg.serviceMode;
		// sapList and pwList are mandatory, so they are copied without a null check and arg must
		// supply non-null lists.
		this.sapList = new QAsnSAPList(arg.sapList);
		if (arg.poLinkList != null)
			this.poLinkList = new QAsnSrvLinkList(arg.poLinkList);
		this.pwList = new QAsnPwInfoList(arg.pwList);
		if (arg.poEesSrvAttr != null)
			this.poEesSrvAttr = new QAsnPwe3EesSrvAttr(arg.poEesSrvAttr);
		this.runningStatus = arg.runningStatus;
		this.deployed = arg.deployed;
		this.enable = arg.enable;
		// The user label, alias name and poIfID byte arrays each get their own copy only when
		// present, so a later change to arg's buffers does not show through in this record.
		if (arg.poUserLabel != null) {
			this.poUserLabel = new byte[arg.poUserLabel.length];
			System.arraycopy(arg.poUserLabel, 0, this.poUserLabel, 0,
					arg.poUserLabel.length);
		}

		// Optional nested structures are copied only when present, so their copy constructors are
		// never handed null.
		if (arg.poPwe3ProtectGrp != null)
			this.poPwe3ProtectGrp = new QAsnPwe3ProtectGrp(arg.poPwe3ProtectGrp);
		if (arg.poPwe3ApsPair != null)
			this.poPwe3ApsPair = new QAsnPwe3ApsPair(arg.poPwe3ApsPair);
		if (arg.poResult != null)
			this.poResult = new QAsnErrInfo(arg.poResult);

		if (arg.poOperBit != null)
			this.poOperBit = arg.poOperBit;
		if (arg.poPwRdncyPGAttr != null)
			this.poPwRdncyPGAttr = new QAsnPwRdncyPGAttr(arg.poPwRdncyPGAttr);
		if (arg.nniPortList != null)
			this.nniPortList = new QAsnUniResIDList(arg.nniPortList);
		if (arg.qinqLinkList != null)
			this.qinqLinkList = new QAsnQinQLinkInfoList(arg.qinqLinkList);

		if (arg.poArrageMode != null)
			this.poArrageMode = arg.poArrageMode;
		if (arg.poCesPriority != null)
			this.poCesPriority = arg.poCesPriority;
		if (arg.poStreamDualReceiving != null)
			this.poStreamDualReceiving = arg.poStreamDualReceiving;
		if (arg.poOAMMappingState != null)
			this.poOAMMappingState = arg.poOAMMappingState;
		if (arg.poPwe3AliasName != null) {
			this.poPwe3AliasName = new byte[arg.poPwe3AliasName.length];
			System.arraycopy(arg.poPwe3AliasName, 0, this.poPwe3AliasName, 0,
					arg.poPwe3AliasName.length);
		}

		if (arg.poSwtichCommand != null)
			this.poSwtichCommand = arg.poSwtichCommand;
		if (arg.poCesSrvAttr != null)
			this.poCesSrvAttr = new QAsnPwe3CesSrvAttr(arg.poCesSrvAttr);

		if (arg.poMacWithDraw != null)
			this.poMacWithDraw = arg.poMacWithDraw;
		if (arg.poReRoute != null)
			this.poReRoute = new QAsnNePwe3Reroute(arg.poReRoute);
		if (arg.poArpDualSending != null)
			this.poArpDualSending = arg.poArpDualSending;
		if (arg.poExAttrList != null)
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if (arg.poIfID != null) {
			this.poIfID = new byte[arg.poIfID.length];
			System.arraycopy(arg.poIfID, 0, this.poIfID, 0, arg.poIfID.length);
		}

		if (arg.poBitErrorStatus != null)
			this.poBitErrorStatus = arg.poBitErrorStatus;
		if (arg.poHardPipe != null)
			this.poHardPipe = new QAsnPwe3HardPipeSrvAttr(arg.poHardPipe);
		if (arg.poPwe3Oam != null)
			this.poPwe3Oam = new QAsnPwe3Oam(arg.poPwe3Oam);
		if (arg.poTriggerIfDown != null)
			this.poTriggerIfDown = arg.poTriggerIfDown;
		if (arg.poSliceID != null)
			this.poSliceID = arg.poSliceID;
		if (arg.poStreamDualSend != null)
			this.poStreamDualSend = arg.poStreamDualSend;
		if (arg.poVlanTranslationEnable != null)
			this.poVlanTranslationEnable = arg.poVlanTranslationEnable;

	}

	/**
	 * Writes one SEQUENCE: it opens the sequence, emits the fields in declaration order and closes
	 * it with finishedBy on the number returned at the start. Nested sequences written by the
	 * child serialize calls are opened and closed in between. Mandatory fields are written on
	 * every call. Each optional field is written only when non-null, preceded by setNextImplicit
	 * so that the tag built from buildTag(2, n) is used for that element. An FStruException from
	 * any write leaves the method before finishedBy runs.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		/* start encoding of the SEQUENCE */
		seq_nr = enc.serializeSequence();

		this.serviceKey.serialize(enc);

		if (this.poVrID != null) {
			// setNextImplicit applies to the next element written, so it must sit directly before
			// the write it tags; poVrID uses index 0, the first of the consecutive indices 0 to 29
			// used for optional fields.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(this.poVrID.intValue()));
		}
		// Mandatory ints go out as BigInteger values; a field never assigned is written as its
		// default -1, for example svcType on a freshly constructed record.
		enc.serializeInteger(BigInteger.valueOf(this.svcType));
		enc.serializeInteger(BigInteger.valueOf(this.ifID));
		// description is mandatory and is written untagged as the fourth element, with no presence
		// check.
		enc.serializeOctetString(this.description);
		enc.serializeInteger(BigInteger.valueOf(this.serviceMode));
		// Nested structures delegate to their own serialize, which writes into the same encoder at
		// the current position.
		this.sapList.serialize(enc);

		// The decoder checks for tag index 1 right after sapList and before pwList, so this block
		// must stay at this position; moving any optional block changes the order the decoder
		// expects.
		if (this.poLinkList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.poLinkList.serialize(enc);
		}
		this.pwList.serialize(enc);

		if (this.poEesSrvAttr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poEesSrvAttr.serialize(enc);
		}
		enc.serializeInteger(BigInteger.valueOf(this.runningStatus));
		enc.serializeInteger(BigInteger.valueOf(this.deployed));
		enc.serializeInteger(BigInteger.valueOf(this.enable));

		// An empty byte array is non-null and is therefore written as an empty octet string, while
		// null omits the element entirely.
		if (this.poUserLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(this.poUserLabel);
		}

		if (this.poPwe3ProtectGrp != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			this.poPwe3ProtectGrp.serialize(enc);
		}

		if (this.poPwe3ApsPair != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			this.poPwe3ApsPair.serialize(enc);
		}

		if (this.poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			this.poResult.serialize(enc);
		}

		// The Integer is unboxed with intValue and widened to BigInteger, so the encoded value is
		// the exact int, negative values included.
		if (this.poOperBit != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(this.poOperBit.intValue()));
		}

		if (this.poPwRdncyPGAttr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			this.poPwRdncyPGAttr.serialize(enc);
		}

		if (this.nniPortList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			this.nniPortList.serialize(enc);
		}

		if (this.qinqLinkList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			this.qinqLinkList.serialize(enc);
		}

		if (this.poArrageMode != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeInteger(BigInteger.valueOf(this.poArrageMode.intValue()));
		}

		if (this.poCesPriority != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			enc.serializeInteger(BigInteger.valueOf(this.poCesPriority.intValue()));
		}

		if (this.poStreamDualReceiving != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 13));
			enc.serializeInteger(BigInteger.valueOf(this.poStreamDualReceiving.intValue()));
		}

		if (this.poOAMMappingState != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 14));
			enc.serializeInteger(BigInteger.valueOf(this.poOAMMappingState.intValue()));
		}

		if (this.poPwe3AliasName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 15));
			enc.serializeOctetString(this.poPwe3AliasName);
		}

		if (this.poSwtichCommand != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 16));
			enc.serializeInteger(BigInteger.valueOf(this.poSwtichCommand.intValue()));
		}

		if (this.poCesSrvAttr != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 17));
			this.poCesSrvAttr.serialize(enc);
		}

		if (this.poMacWithDraw != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 18));
			enc.serializeInteger(BigInteger.valueOf(this.poMacWithDraw.intValue()));
		}

		if (this.poReRoute != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 19));
			this.poReRoute.serialize(enc);
		}

		if (this.poArpDualSending != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 20));
			enc.serializeInteger(BigInteger.valueOf(this.poArpDualSending.intValue()));
		}

		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 21));
			this.poExAttrList.serialize(enc);
		}

		if (this.poIfID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 22));
			enc.serializeOctetString(this.poIfID);
		}

		if (this.poBitErrorStatus != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 23));
			enc.serializeInteger(BigInteger.valueOf(this.poBitErrorStatus.intValue()));
		}

		if (this.poHardPipe != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 24));
			this.poHardPipe.serialize(enc);
		}

		if (this.poPwe3Oam != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 25));
			this.poPwe3Oam.serialize(enc);
		}

		if (this.poTriggerIfDown != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 26));
			enc.serializeInteger(BigInteger.valueOf(this.poTriggerIfDown.intValue()));
		}

		if (this.poSliceID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 27));
			enc.serializeInteger(BigInteger.valueOf(this.poSliceID.intValue()));
		}

		if (this.poStreamDualSend != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 28));
			enc.serializeInteger(BigInteger.valueOf(this.poStreamDualSend.intValue()));
		}

		// Tag index 29 is the last one used; adding an optional field means adding a block here,
		// one at the same position in deserialize, and one in print.
		if (this.poVlanTranslationEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 29));
			enc.serializeInteger(BigInteger.valueOf(this.poVlanTranslationEnable.intValue()));
		}

		// Closes the sequence opened at the top; it runs only when every write above succeeded,
		// since any FStruException leaves the method first.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the SEQUENCE back in the order serialize wrote it, filling this instance in place.
	 * Mandatory elements are read unconditionally. For each optional field, isNextOptional is
	 * asked about that field's tag. The field is decoded only when the call returns false, after
	 * setNextImplicit tells the decoder which tag to expect. Absent optional fields are left
	 * untouched rather than set to null, so decoding into a reused instance keeps their earlier
	 * values; a fresh instance from the no-argument constructor starts with them all null.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr, expect_tag;

		/* start decoding of the SEQUENCE */
		seq_nr = dec.deserializeSequence();

		this.serviceKey.deserialize(dec);

		// The Integer is set to 0 before reading, so if deserializeInteger yields null, the
		// present field ends up 0 rather than null, and print and serialize still treat it as
		// present.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poVrID = new Integer(0);
			expect_tag = Decoder.buildTag(2, 0);
			dec.setNextImplicit(expect_tag);
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				// intValue keeps only the low 32 bits of the BigInteger, so an out-of-range value
				// wraps: 4294967301 (2^32 + 5) becomes 5.
				this.poVrID = bi.intValue();
			}
		}
		// This bi is declared after the block-local bi above has gone out of scope, so the two do
		// not clash; the later optional blocks use bi1 because this bi stays in scope to the end
		// of the method.
		BigInteger bi = dec.deserializeInteger();
		// A null result leaves the mandatory field at its prior value, which is -1 on a fresh
		// instance; the same holds for the other mandatory ints below.
		if (null != bi) {
			this.svcType = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.ifID = bi.intValue();
		}
		// description is replaced by whatever the decoder returns, with no null check or copy.
		this.description = dec.deserializeOctetString();
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.serviceMode = bi.intValue();
		}
		// Mandatory nested lists decode into the instances that already exist, so the field
		// initialisers must keep them non-null.
		this.sapList.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// Nested optional structures are created empty first and then fill themselves from the
			// decoder, so the field is non-null whenever its tag was found.
			this.poLinkList = new QAsnSrvLinkList();
			expect_tag = Decoder.buildTag(2, 1);
			dec.setNextImplicit(expect_tag);
			this.poLinkList.deserialize(dec);
		}
		this.pwList.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poEesSrvAttr = new QAsnPwe3EesSrvAttr();
			expect_tag = Decoder.buildTag(2, 2);
			dec.setNextImplicit(expect_tag);
			this.poEesSrvAttr.deserialize(dec);
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.runningStatus = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.deployed = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.enable = bi.intValue();
		}

		// Octet-string fields need no pre-created value; the decoded array is assigned directly.
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			expect_tag = Decoder.buildTag(2, 3);
			dec.setNextImplicit(expect_tag);
			this.poUserLabel = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			this.poPwe3ProtectGrp = new QAsnPwe3ProtectGrp();
			expect_tag = Decoder.buildTag(2, 4);
			dec.setNextImplicit(expect_tag);
			this.poPwe3ProtectGrp.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			this.poPwe3ApsPair = new QAsnPwe3ApsPair();
			expect_tag = Decoder.buildTag(2, 5);
			dec.setNextImplicit(expect_tag);
			this.poPwe3ApsPair.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			this.poResult = new QAsnErrInfo();
			expect_tag = Decoder.buildTag(2, 6);
			dec.setNextImplicit(expect_tag);
			this.poResult.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			this.poOperBit = new Integer(0);
			expect_tag = Decoder.buildTag(2, 7);
			dec.setNextImplicit(expect_tag);
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poOperBit = bi1.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			this.poPwRdncyPGAttr = new QAsnPwRdncyPGAttr();
			expect_tag = Decoder.buildTag(2, 8);
			dec.setNextImplicit(expect_tag);
			this.poPwRdncyPGAttr.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			this.nniPortList = new QAsnUniResIDList();
			expect_tag = Decoder.buildTag(2, 9);
			dec.setNextImplicit(expect_tag);
			this.nniPortList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			this.qinqLinkList = new QAsnQinQLinkInfoList();
			expect_tag = Decoder.buildTag(2, 10);
			dec.setNextImplicit(expect_tag);
			this.qinqLinkList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			this.poArrageMode = new Integer(0);
			expect_tag = Decoder.buildTag(2, 11);
			dec.setNextImplicit(expect_tag);
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poArrageMode = bi1.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			this.poCesPriority = new Integer(0);
			expect_tag = Decoder.buildTag(2, 12);
			dec.setNextImplicit(expect_tag);
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poCesPriority = bi1.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
			this.poStreamDualReceiving = new Integer(0);
			expect_tag = Decoder.buildTag(2, 13);
			dec.setNextImplicit(expect_tag);
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poStreamDualReceiving = bi1.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
			this.poOAMMappingState = new Integer(0);
			expect_tag = Decoder.buildTag(2, 14);
			dec.setNextImplicit(expect_tag);
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poOAMMappingState = bi1.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
			expect_tag = Decoder.buildTag(2, 15);
			dec.setNextImplicit(expect_tag);
			this.poPwe3AliasName = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 16))) {
			this.poSwtichCommand = new Integer(0);
			expect_tag = Decoder.buildTag(2, 16);
			dec.setNextImplicit(expect_tag);
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poSwtichCommand = bi1.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 17))) {
			this.poCesSrvAttr = new QAsnPwe3CesSrvAttr();
			expect_tag = Decoder.buildTag(2, 17);
			dec.setNextImplicit(expect_tag);
			this.poCesSrvAttr.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 18))) {
			this.poMacWithDraw = new Integer(0);
			expect_tag = Decoder.buildTag(2, 18);
			dec.setNextImplicit(expect_tag);
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poMacWithDraw = bi1.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 19))) {
			this.poReRoute = new QAsnNePwe3Reroute();
			expect_tag = Decoder.buildTag(2, 19);
			dec.setNextImplicit(expect_tag);
			this.poReRoute.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 20))) {
			this.poArpDualSending = new Integer(0);
			expect_tag = Decoder.buildTag(2, 20);
			dec.setNextImplicit(expect_tag);
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poArpDualSending = bi1.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 21))) {
			this.poExAttrList = new QAsnNVSList();
			expect_tag = Decoder.buildTag(2, 21);
			dec.setNextImplicit(expect_tag);
			this.poExAttrList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 22))) {
			expect_tag = Decoder.buildTag(2, 22);
			dec.setNextImplicit(expect_tag);
			this.poIfID = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 23))) {
			this.poBitErrorStatus = new Integer(0);
			expect_tag = Decoder.buildTag(2, 23);
			dec.setNextImplicit(expect_tag);
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poBitErrorStatus = bi1.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 24))) {
			this.poHardPipe = new QAsnPwe3HardPipeSrvAttr();
			expect_tag = Decoder.buildTag(2, 24);
			dec.setNextImplicit(expect_tag);
			this.poHardPipe.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 25))) {
			this.poPwe3Oam = new QAsnPwe3Oam();
			expect_tag = Decoder.buildTag(2, 25);
			dec.setNextImplicit(expect_tag);
			this.poPwe3Oam.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 26))) {
			this.poTriggerIfDown = new Integer(0);
			expect_tag = Decoder.buildTag(2, 26);
			dec.setNextImplicit(expect_tag);
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poTriggerIfDown = bi1.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 27))) {
			this.poSliceID = new Integer(0);
			expect_tag = Decoder.buildTag(2, 27);
			dec.setNextImplicit(expect_tag);
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poSliceID = bi1.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 28))) {
			this.poStreamDualSend = new Integer(0);
			expect_tag = Decoder.buildTag(2, 28);
			dec.setNextImplicit(expect_tag);
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poStreamDualSend = bi1.intValue();
			}
		}

		// This is the last optional element checked; after it only the end of the sequence is
		// read.
		if (!dec.isNextOptional(Decoder.buildTag(2, 29))) {
			this.poVlanTranslationEnable = new Integer(0);
			expect_tag = Decoder.buildTag(2, 29);
			dec.setNextImplicit(expect_tag);
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poVlanTranslationEnable = bi1.intValue();
			}
		}

		// Matches the deserializeSequence call at the top through its returned number, after every
		// child sequence read in between has been closed by its own deserialize.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a text form of the record. The opening brace line has no indentation, because the
	 * caller has already printed the field name on the same line. Each field line is indented by
	 * indent + 2 spaces, and nested structures print themselves with indent + 2. The closing brace
	 * is indented by indent with no newline after it. Optional fields appear only when non-null.
	 * With indent 0, fields start after 2 spaces; a nested list among them prints its own fields
	 * at 4 spaces and closes at 2.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		// The same indentation loop is repeated before each field line, reusing ii each time.
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("serviceKey = ");
		// serviceKey is mandatory and is printed through its own print, which supplies its braces
		// at the deeper indent.
		this.serviceKey.print(os, indent + 2);
		os.println(',');

		if (this.poVrID != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poVrID = ");
			os.print(this.poVrID.toString());
			os.println(',');
		}
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("svcType = ");
		os.print(this.svcType);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("ifID = ");
		os.print(this.ifID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("description = ");
		// Byte arrays are rendered through FStruFormat.convertToString rather than printed raw.
		os.print(FStruFormat.convertToString(this.description));
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("serviceMode = ");
		os.print(this.serviceMode);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("sapList = ");
		this.sapList.print(os, indent + 2);
		os.println(',');

		if (this.poLinkList != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poLinkList = ");
			this.poLinkList.print(os, indent + 2);
			os.println(',');
		}
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("pwList = ");
		this.pwList.print(os, indent + 2);
		os.println(',');

		if (this.poEesSrvAttr != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poEesSrvAttr = ");
			this.poEesSrvAttr.print(os, indent + 2);
			os.println(',');
		}
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("runningStatus = ");
		os.print(this.runningStatus);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("deployed = ");
		os.print(this.deployed);
		os.println(',');
		for (ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("enable = ");
		os.print(this.enable);
		os.println(',');

		if (this.poUserLabel != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poUserLabel = ");
			os.print(FStruFormat.convertToString(this.poUserLabel));
			os.println(',');
		}

		if (this.poPwe3ProtectGrp != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poPwe3ProtectGrp = ");
			this.poPwe3ProtectGrp.print(os, indent + 2);
			os.println(',');
		}

		if (this.poPwe3ApsPair != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poPwe3ApsPair = ");
			this.poPwe3ApsPair.print(os, indent + 2);
			os.println(',');
		}

		if (this.poResult != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poResult = ");
			this.poResult.print(os, indent + 2);
			os.println(',');
		}

		if (this.poOperBit != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poOperBit = ");
			os.print(this.poOperBit.toString());
			os.println(',');
		}

		if (this.poPwRdncyPGAttr != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poPwRdncyPGAttr = ");
			this.poPwRdncyPGAttr.print(os, indent + 2);
			os.println(',');
		}

		if (this.nniPortList != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("nniPortList = ");
			this.nniPortList.print(os, indent + 2);
			os.println(',');
		}

		if (this.qinqLinkList != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("qinqLinkList = ");
			this.qinqLinkList.print(os, indent + 2);
			os.println(',');
		}

		if (this.poArrageMode != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poArrageMode = ");
			os.print(this.poArrageMode.toString());
			os.println(',');
		}

		if (this.poCesPriority != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poCesPriority = ");
			os.print(this.poCesPriority.toString());
			os.println(',');
		}

		if (this.poStreamDualReceiving != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poStreamDualReceiving = ");
			os.print(this.poStreamDualReceiving.toString());
			os.println(',');
		}

		if (this.poOAMMappingState != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poOAMMappingState = ");
			os.print(this.poOAMMappingState.toString());
			os.println(',');
		}

		if (this.poPwe3AliasName != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poPwe3AliasName = ");
			os.print(FStruFormat.convertToString(this.poPwe3AliasName));
			os.println(',');
		}

		if (this.poSwtichCommand != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poSwtichCommand = ");
			os.print(this.poSwtichCommand.toString());
			os.println(',');
		}

		if (this.poCesSrvAttr != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poCesSrvAttr = ");
			this.poCesSrvAttr.print(os, indent + 2);
			os.println(',');
		}

		if (this.poMacWithDraw != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poMacWithDraw = ");
			os.print(this.poMacWithDraw.toString());
			os.println(',');
		}

		if (this.poReRoute != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poReRoute = ");
			this.poReRoute.print(os, indent + 2);
			os.println(',');
		}

		if (this.poArpDualSending != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poArpDualSending = ");
			os.print(this.poArpDualSending.toString());
			os.println(',');
		}

		if (this.poExAttrList != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			os.println(',');
		}

		if (this.poIfID != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poIfID = ");
			os.print(FStruFormat.convertToString(this.poIfID));
			os.println(',');
		}

		if (this.poBitErrorStatus != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poBitErrorStatus = ");
			os.print(this.poBitErrorStatus.toString());
			os.println(',');
		}

		if (this.poHardPipe != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poHardPipe = ");
			this.poHardPipe.print(os, indent + 2);
			os.println(',');
		}

		if (this.poPwe3Oam != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poPwe3Oam = ");
			this.poPwe3Oam.print(os, indent + 2);
			os.println(',');
		}

		if (this.poTriggerIfDown != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poTriggerIfDown = ");
			os.print(this.poTriggerIfDown.toString());
			os.println(',');
		}

		if (this.poSliceID != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poSliceID = ");
			os.print(this.poSliceID.toString());
			os.println(',');
		}

		if (this.poStreamDualSend != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poStreamDualSend = ");
			os.print(this.poStreamDualSend.toString());
			os.println(',');
		}

		// This field ends with println() and no comma, unlike all the others; when
		// poVlanTranslationEnable is null, the previous field's trailing comma is the last line
		// before the closing brace.
		if (this.poVlanTranslationEnable != null) {
			for (ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poVlanTranslationEnable = ");
			os.print(this.poVlanTranslationEnable.toString());
			os.println();
		}
		// The closing brace gets no newline, so a parent's os.println(',') puts the comma right
		// after it, the same way this method treats its nested structures.
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Prints at indent 0, the form used for a top-level record.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Captures print output in memory: closing the PrintStream flushes it into the byte buffer,
	 * and baos.toString decodes those bytes with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
