/*
 * Holds one pseudowire's basic settings and status values and moves them to and from an fstru
 * encoded sequence. serialize writes the required fields in a fixed order. It writes each nullable
 * field only when that field is non-null, marking it with an implicit tag built from 2 and the
 * field's own number from 0 to 12. deserialize must read in exactly the same order, probing for
 * each tag before reading it. print renders the same field order as indented text, and toString
 * captures that text. The copy constructor builds a copy that shares no array, list or tunnel
 * object with its source.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTunnelSelection;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * The Integer fields, poExAttrList and poBandwidth are optional and are left out of the encoding
 * when null; every other field is always encoded.
 */
public class QAsnVplsPwBasicInfo implements FStruct
{
	/**
	 * Optional, tag number 0. It is the only optional field written before the required ones, so
	 * it must stay first in serialize, deserialize and print.
	 */
	public Integer poVrID = null;

	/**
	 * Written unconditionally as the second element. The copy constructor reads its length, so a
	 * source with this field null throws NullPointerException.
	 */
	public byte[] strPeerIP;

	/**
	 * Every required int starts at -1. A value that is never set, or never decoded, is encoded as
	 * -1 rather than omitted.
	 */
	public int iPwEncapsulationType = -1;

	public int iPwID = -1;

	public int iPwType = -1;

	public int iReceiveVcLabel = -1;

	public int iTransmitVcLabel = -1;

	public int iRequestVlan = -1;

	public int iCtrlWord = -1;

	public int iVCCV = -1;

	public int iCtrlChannel = -1;

	public byte[] strPwName;

	public int iMaxMaclimitValue = -1;

	public int iRateValue = -1;

	public /**
	 * 操作<br>
	 * 
	 */

	int iAction = -1;

	/**
	 * Created eagerly because serialize, deserialize and print call it without a null check.
	 * deserialize fills this existing object in place.
	 */
	public QAsnTunnelSelection oTunnelSelection = new QAsnTunnelSelection();

	public int iAdminStatus = -1;

	public int iDeployStatus = -1;

	public /**
	 * 运行状态<br>
	 * 
	 */

	int iRunStatus = -1;

	/**
	 * From here to the end, each field is optional and takes tag numbers 1 to 12 in declaration
	 * order, so poExAttrList is 8 and poBandwidth is 10. A null field is simply absent from the
	 * encoding.
	 */
	public Integer poOperBit = null;

	public Integer iSignalType = null;

	public Integer poTPID = null;

	public Integer poIgnoreState = null;

	public Integer poRole = null;

	public Integer poBlockPoint = null;

	public Integer poiTrackHubPw = null;

	/**
	 * Encoded by its own serialize under tag number 8, so its contents sit nested inside this
	 * sequence.
	 */
	public QAsnNVSList poExAttrList = null;

	public Integer poNNIRole = null;

	/**
	 * Raw octets, optional under tag number 10. Unlike the optional Integer fields, it is not
	 * pre-set before decoding.
	 */
	public byte[] poBandwidth = null;

	public Integer poBurstTime = null;

	public Integer poStaticFlowLabel = null;

	public QAsnVplsPwBasicInfo()
	{
	}

	/**
	 * Copies every field from arg. Integer values are shared references, which is harmless because
	 * Integer is immutable. Arrays are copied with System.arraycopy, and the nested tunnel
	 * selection and extension list go through their own copy constructors. A null optional field
	 * in arg leaves the matching field null here, but strPeerIP and strPwName must be non-null in
	 * arg.
	 */
	public QAsnVplsPwBasicInfo(QAsnVplsPwBasicInfo arg)

	{
		// VrfID;

		if (null != arg.poVrID)
		{
			poVrID = arg.poVrID;
		}

		// PeerIP;

		strPeerIP = new byte[arg.strPeerIP.length];

		System.arraycopy(arg.strPeerIP, 0, strPeerIP, 0, arg.strPeerIP.length);

		// PwEncapsulationType;

		iPwEncapsulationType = arg.iPwEncapsulationType;

		// 基本属性：PW ID;

		iPwID = arg.iPwID;

		// PW Type;

		iPwType = arg.iPwType;

		// 接收VC 标签;

		iReceiveVcLabel = arg.iReceiveVcLabel;

		// 发送VC 标签;

		iTransmitVcLabel = arg.iTransmitVcLabel;

		// 请求VLAN;

		iRequestVlan = arg.iRequestVlan;

		// 控制字;

		iCtrlWord = arg.iCtrlWord;

		// VCCV;

		iVCCV = arg.iVCCV;

		// CC类型;

		iCtrlChannel = arg.iCtrlChannel;

		// PW名字;

		strPwName = new byte[arg.strPwName.length];

		System.arraycopy(arg.strPwName, 0, strPwName, 0,
				arg.strPwName.length);

		// 控制客户MAC数量;

		iMaxMaclimitValue = arg.iMaxMaclimitValue;

		// 限速速率;

		iRateValue = arg.iRateValue;

		// 操作;

		iAction = arg.iAction;

		// 隧道选择;

		oTunnelSelection = new QAsnTunnelSelection(arg.oTunnelSelection);

		// PW管理状态;

		iAdminStatus = arg.iAdminStatus;

		// 部署状态;

		iDeployStatus = arg.iDeployStatus;

		// 运行状态;

		iRunStatus = arg.iRunStatus;

		// 操作位;

		if (null != arg.poOperBit)
		{
			poOperBit = arg.poOperBit;
		}

		// 信令类型;

		if (null != arg.iSignalType)
		{
			iSignalType = arg.iSignalType;
		}

		// TPID;

		if (null != arg.poTPID)
		{
			poTPID = arg.poTPID;
		}

		// 是否忽略状态;

		if (null != arg.poIgnoreState)
		{
			poIgnoreState = arg.poIgnoreState;
		}

		// 角色;

		if (null != arg.poRole)
		{
			poRole = arg.poRole;
		}

		// 阻塞点;

		if (null != arg.poBlockPoint)
		{
			poBlockPoint = arg.poBlockPoint;
		}

		// 跟踪Hub PW；

		if (null != arg.poiTrackHubPw)
		{
			poiTrackHubPw = arg.poiTrackHubPw;
		}

		// PW扩展属性；

		if (null != arg.poExAttrList)
		{
			// A separate list object built by QAsnNVSList's copy constructor, rather than the
			// source's reference.
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}

		// NNI节点角色;

		if (null != arg.poNNIRole)
		{
			poNNIRole = arg.poNNIRole;
		}

		// 带宽;

		if (null != arg.poBandwidth)
		{
			// Allocated to the source length, so an empty source array gives an empty, non-null
			// copy.
			poBandwidth = new byte[arg.poBandwidth.length];

			System.arraycopy(arg.poBandwidth, 0, poBandwidth, 0,
					arg.poBandwidth.length);
		}

		// 突发时间;

		if (null != arg.poBurstTime)
		{
			poBurstTime = arg.poBurstTime;
		}

		// 静态流标签;

		if (null != arg.poStaticFlowLabel)
		{
			poStaticFlowLabel = arg.poStaticFlowLabel;
		}
	}

	/**
	 * Opens a sequence, writes each field in declaration order and closes it with finishedBy,
	 * using the number serializeSequence returned. The order here is the wire layout, so any
	 * change must be mirrored in deserialize. Each optional field gets setNextImplicit just before
	 * its own value, so the decoder can tell which optional fields are present.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		if (null != poVrID)
		{
			// Tag number 0 replaces the default integer tag, which lets deserialize detect whether
			// poVrID was sent before it reads strPeerIP.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poVrID));
		}

		enc.serializeOctetString(strPeerIP);

		// BigInteger.valueOf keeps the sign, so the default -1 goes out as -1.
		enc.serializeInteger(BigInteger.valueOf(iPwEncapsulationType));

		enc.serializeInteger(BigInteger.valueOf(iPwID));

		enc.serializeInteger(BigInteger.valueOf(iPwType));

		enc.serializeInteger(BigInteger.valueOf(iReceiveVcLabel));

		enc.serializeInteger(BigInteger.valueOf(iTransmitVcLabel));

		enc.serializeInteger(BigInteger.valueOf(iRequestVlan));

		enc.serializeInteger(BigInteger.valueOf(iCtrlWord));

		enc.serializeInteger(BigInteger.valueOf(iVCCV));

		enc.serializeInteger(BigInteger.valueOf(iCtrlChannel));

		enc.serializeOctetString(strPwName);

		enc.serializeInteger(BigInteger.valueOf(iMaxMaclimitValue));

		enc.serializeInteger(BigInteger.valueOf(iRateValue));

		enc.serializeInteger(BigInteger.valueOf(iAction));

		// Nested structure written in place between iAction and iAdminStatus, with no tag of its
		// own here.
		oTunnelSelection.serialize(enc);

		enc.serializeInteger(BigInteger.valueOf(iAdminStatus));

		enc.serializeInteger(BigInteger.valueOf(iDeployStatus));

		enc.serializeInteger(BigInteger.valueOf(iRunStatus));

		if (null != poOperBit)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poOperBit));
		}

		if (null != iSignalType)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(iSignalType));
		}

		if (null != poTPID)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poTPID));
		}

		if (null != poIgnoreState)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(BigInteger.valueOf(poIgnoreState));
		}

		if (null != poRole)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(poRole));
		}

		if (null != poBlockPoint)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(poBlockPoint));
		}

		if (null != poiTrackHubPw)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(poiTrackHubPw));
		}

		if (null != poExAttrList)
		{
			// Set just before the list's own encoding, so the list is tagged 8 as a whole.
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			poExAttrList.serialize(enc);
		}

		if (null != poNNIRole)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(BigInteger.valueOf(poNNIRole));
		}

		if (null != poBandwidth)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			enc.serializeOctetString(poBandwidth);
		}

		if (null != poBurstTime)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeInteger(BigInteger.valueOf(poBurstTime));
		}

		if (null != poStaticFlowLabel)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			enc.serializeInteger(BigInteger.valueOf(poStaticFlowLabel));
		}

		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads fields in the order serialize writes them and fills this object in place. A required
	 * integer that decodes to null leaves its field at the prior value, which is -1 on a freshly
	 * constructed object. BigInteger.intValue keeps only the low 32 bits, so a decoded 4294967301
	 * (2^32 + 5) becomes 5.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// When isNextOptional returns false, the next element carries tag number 0 and must be
		// read. Otherwise poVrID keeps its current value (null on a new object) and decoding moves
		// on to strPeerIP.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Pre-set to 0 so that a present element whose integer decodes to null still marks the
			// field as present, with value 0 rather than null.
			poVrID = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 0));

			BigInteger bi = dec.deserializeInteger();

			if (null != bi)
			{
				poVrID = bi.intValue();
			}
		}

		// Read without a presence check, so the input must contain the peer address at this
		// position.
		strPeerIP = dec.deserializeOctetString();

		BigInteger bi = dec.deserializeInteger();

		if (null != bi)
		{
			iPwEncapsulationType = bi.intValue();
		}

		BigInteger bi1 = dec.deserializeInteger();

		if (null != bi1)
		{
			iPwID = bi1.intValue();
		}

		BigInteger bi2 = dec.deserializeInteger();

		if (null != bi2)
		{
			iPwType = bi2.intValue();
		}

		BigInteger bi3 = dec.deserializeInteger();

		if (null != bi3)
		{
			iReceiveVcLabel = bi3.intValue();
		}

		BigInteger bi4 = dec.deserializeInteger();

		if (null != bi4)
		{
			iTransmitVcLabel = bi4.intValue();
		}

		BigInteger bi5 = dec.deserializeInteger();

		if (null != bi5)
		{
			iRequestVlan = bi5.intValue();
		}

		BigInteger bi6 = dec.deserializeInteger();

		if (null != bi6)
		{
			iCtrlWord = bi6.intValue();
		}

		BigInteger bi7 = dec.deserializeInteger();

		if (null != bi7)
		{
			iVCCV = bi7.intValue();
		}

		BigInteger bi8 = dec.deserializeInteger();

		if (null != bi8)
		{
			iCtrlChannel = bi8.intValue();
		}

		strPwName = dec.deserializeOctetString();

		BigInteger bi9 = dec.deserializeInteger();

		if (null != bi9)
		{
			iMaxMaclimitValue = bi9.intValue();
		}

		BigInteger bi10 = dec.deserializeInteger();

		if (null != bi10)
		{
			iRateValue = bi10.intValue();
		}

		BigInteger bi11 = dec.deserializeInteger();

		if (null != bi11)
		{
			iAction = bi11.intValue();
		}

		// Decoded into the existing instance, so the field keeps its object identity across
		// deserialize.
		oTunnelSelection.deserialize(dec);

		BigInteger bi12 = dec.deserializeInteger();

		if (null != bi12)
		{
			iAdminStatus = bi12.intValue();
		}

		BigInteger bi13 = dec.deserializeInteger();

		if (null != bi13)
		{
			iDeployStatus = bi13.intValue();
		}

		BigInteger bi14 = dec.deserializeInteger();

		if (null != bi14)
		{
			iRunStatus = bi14.intValue();
		}

		// Each optional field below follows one pattern: probe the tag, pre-set the field, mark
		// the next element implicit, then read. An absent field keeps whatever value this object
		// already held, so reusing an object does not clear earlier optional values.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			poOperBit = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 1));

			BigInteger bi15 = dec.deserializeInteger();

			if (null != bi15)
			{
				poOperBit = bi15.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			iSignalType = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 2));

			BigInteger bi15 = dec.deserializeInteger();

			if (null != bi15)
			{
				iSignalType = bi15.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			poTPID = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 3));

			BigInteger bi15 = dec.deserializeInteger();

			if (null != bi15)
			{
				poTPID = bi15.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			poIgnoreState = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 4));

			BigInteger bi15 = dec.deserializeInteger();

			if (null != bi15)
			{
				poIgnoreState = bi15.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			poRole = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 5));

			BigInteger bi15 = dec.deserializeInteger();

			if (null != bi15)
			{
				poRole = bi15.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			poBlockPoint = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 6));

			BigInteger bi15 = dec.deserializeInteger();

			if (null != bi15)
			{
				poBlockPoint = bi15.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
		{
			poiTrackHubPw = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 7));

			BigInteger bi15 = dec.deserializeInteger();

			if (null != bi15)
			{
				poiTrackHubPw = bi15.intValue();
			}
		}

		// The list is created only when tag number 8 is present. If the tag is absent, a list from
		// an earlier call is kept rather than cleared.
		if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
		{
			poExAttrList = new QAsnNVSList();

			dec.setNextImplicit(Decoder.buildTag(2, 8));

			poExAttrList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
		{
			poNNIRole = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 9));

			BigInteger bi15 = dec.deserializeInteger();

			if (null != bi15)
			{
				poNNIRole = bi15.intValue();
			}
		}

		// Unlike the Integer fields there is no pre-set value, so poBandwidth holds whatever
		// deserializeOctetString returns.
		if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 10));

			poBandwidth = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
		{
			poBurstTime = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 11));

			BigInteger bi15 = dec.deserializeInteger();

			if (null != bi15)
			{
				poBurstTime = bi15.intValue();
			}
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 12)))
		{
			poStaticFlowLabel = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2, 12));

			BigInteger bi15 = dec.deserializeInteger();

			if (null != bi15)
			{
				poStaticFlowLabel = bi15.intValue();
			}
		}

		// Closes the sequence opened above, using the number deserializeSequence returned.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes "{ -- SEQUENCE --" on the current line, then one "name = value," line per field at
	 * indent + 2 spaces, skipping optional fields that are null. It ends with "}" at indent spaces
	 * and no newline. With indent 0, fields start after 2 spaces and the nested tunnel selection's
	 * fields after 4, because nested structures are printed with indent + 2.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		if (null != poVrID)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poVrID = ");

			os.print(poVrID.toString());

			os.println(',');
		}

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("strPeerIP = ");

		// Octet strings go through FStruFormat.convertToString rather than printing the array
		// reference.
		os.print(FStruFormat.convertToString(strPeerIP));

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iPwEncapsulationType = ");

		os.print(iPwEncapsulationType);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iPwID = ");

		os.print(iPwID);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iPwType = ");

		os.print(iPwType);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iReceiveVcLabel = ");

		os.print(iReceiveVcLabel);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iTransmitVcLabel = ");

		os.print(iTransmitVcLabel);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iRequestVlan = ");

		os.print(iRequestVlan);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iCtrlWord = ");

		os.print(iCtrlWord);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iVCCV = ");

		os.print(iVCCV);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iCtrlChannel = ");

		os.print(iCtrlChannel);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("strPwName = ");

		os.print(FStruFormat.convertToString(strPwName));

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iMaxMaclimitValue = ");

		os.print(iMaxMaclimitValue);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iRateValue = ");

		os.print(iRateValue);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iAction = ");

		os.print(iAction);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("oTunnelSelection = ");

		// The nested print ends at its closing brace with no newline, so the comma that follows
		// lands right after that brace.
		oTunnelSelection.print(os, indent + 2);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iAdminStatus = ");

		os.print(iAdminStatus);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iDeployStatus = ");

		os.print(iDeployStatus);

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iRunStatus = ");

		os.print(iRunStatus);

		os.println(',');

		if (null != poOperBit)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poOperBit = ");

			os.print(poOperBit.toString());

			os.println(',');
		}

		if (null != iSignalType)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("iSignalType = ");

			os.print(iSignalType.toString());

			os.println(',');
		}

		if (null != poTPID)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poTPID = ");

			os.print(poTPID.toString());

			os.println(',');
		}

		if (null != poIgnoreState)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poIgnoreState = ");

			os.print(poIgnoreState.toString());

			os.println(',');
		}

		if (null != poRole)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poRole = ");

			os.print(poRole.toString());

			os.println(',');
		}

		if (null != poBlockPoint)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poBlockPoint = ");

			os.print(poBlockPoint.toString());

			os.println(',');
		}

		if (null != poiTrackHubPw)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poiTrackHubPw = ");

			os.print(poiTrackHubPw.toString());

			os.println(',');
		}

		if (null != poExAttrList)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poExAttrList = ");

			poExAttrList.print(os, indent + 2);

			os.println(',');
		}

		if (null != poNNIRole)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poNNIRole = ");

			os.print(poNNIRole.toString());

			os.println(',');
		}

		if (null != poBandwidth)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poBandwidth = ");

			os.print(FStruFormat.convertToString(poBandwidth));

			os.println(',');
		}

		if (null != poBurstTime)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poBurstTime = ");

			os.print(poBurstTime.toString());

			os.println(',');
		}

		if (null != poStaticFlowLabel)
		{
			for (int ii = 0; ii < indent + 2; ii++)
			{
				os.print(' ');
			}

			os.print("poStaticFlowLabel = ");

			os.print(poStaticFlowLabel.toString());

			// The last field ends its line without a comma.
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}

		// No newline after the brace, so a parent print can append its own comma.
		os.print('}');
	}

	public void print(PrintStream os)
	{
		// Prints at indent 0 for a top-level value.
		print(os, 0);
	}

	@Override
	public String toString()
	{
		// Captures print output in memory. Closing the PrintStream flushes it first, and
		// baos.toString decodes the bytes with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		PrintStream ps = new PrintStream(baos);

		print(ps);

		ps.close();

		return baos.toString();
	}
}
