/*
 * Holds one hop of a tunnel LSP and converts it to and from a tagged sequence through the FStruct
 * Encoder/Decoder pair. It can also render itself as indented text. The hop has a fixed block of
 * mandatory fields: tunnel and interface keys, hop name, LSR IDs, labels, next hop, statuses, the
 * bandwidth list and MTU. These are written without tags, followed by the optional fields
 * (userLabel and the po-prefixed members), each written only when non-null under its own implicit
 * tag numbered 0 to 28. serialize and deserialize must visit the fields in the same order with the
 * same tag numbers, so any new field has to be added in the same place in both methods. The copy
 * constructor makes a deep copy. print writes the same field order as text, and toString captures
 * that output as a String.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamMegCfg;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
* LspHop.
* LspHop 表
*/
public class QAsnLspHop implements FStruct
{
	/** Tunnel Key.
	 *
	 * Tunnel 主键
	 */
	public QAsnUniResID oTunnelKey = new QAsnUniResID();
	/** VR 实例.
	 *
	 * VR号
	 */
	public Integer poVrID = null;
	/** Tunnel 信令类型.
	 *
	 * Tunnel 信令类型
	 */
	public int iSignalType = -1;
	/** Hop 名称.
	 *
	 * Hop 名
	 */
	public byte[] strHopName;
	/** LSP Id.
	 *
	 * LSP Id
	 */
	public int iLspID = -1;
	/** 入节点.
	 *
	 * 入节点 LSR ID
	 */
	public byte[] strIngressLsrID;
	/** 出节点.
	 *
	 * 出节点 LSR ID
	 */
	public byte[] strEgressLsrID;
	/** 节点类型.
	 *
	 * 节点类型
	 */
	public int iLsrType = -1;
	/** 入标签.
	 *
	 * 入标签
	 */
	public int iInLabel = -1;
	/** 入接口.
	 *
	 * 入接口
	 */
	public QAsnUniResID oIncomingIfKey = new QAsnUniResID();
	/** 出标签.
	 *
	 * 出标签
	 */
	public int iOutLabel = -1;
	/** 出接口.
	 *
	 * 出接口
	 */
	public QAsnUniResID oOutgoingIfKey = new QAsnUniResID();
	/** 下一跳.
	 *
	 * 下一跳
	 */
	public byte[] strNextHop;
	/** 下发状态.
	 *
	 * 是否下发
	 */
	public int iDeployStatus = -1;
	/** 使能 或 去使能.
	 *
	 * 使能 或 去使能
	 */
	public int iEnableStatus = -1;
	/** 运行状态.
	 *
	 * 是否运行
	 */
	public int iRunStatus = -1;
	/** 下发 Hop 结果.
	 *
	 * 下发 Hop 结果
	 */
	public int iResult = -1;
	/** 带宽属性.
	 *
	 * 带宽属性
	 */
	public QAsnBandWidthAttrList lstBandWidthAttr = new QAsnBandWidthAttrList();
	/** MTU.
	 *
	 * MTU
	 */
	public int iMtu = -1;
	/** 应用层标签.
	 *
	 * 应用层标签
	 */
	public byte[] userLabel = null;
	/** 操作码.
	 *
	 * 操作码
	 */
	public Integer poOperMask = null;
	/** 操作结果.
	 *
	 * 操作结果
	 */
	public QAsnErrInfo poOperResult = null;
	/** 隧道方向.
	 *
	 * 隧道方向
	 */
	public Integer poDirection = null;
	/** 反向Hop入标签.
	 *
	 * 反向Hop入标签
	 */
	public Integer poRevInLabel = null;
	/** 反向Hop出标签.
	 *
	 * 反向Hop出标签
	 */
	public Integer poRevOutLabel = null;
	/** 反向下一跳.
	 *
	 * 反向下一跳
	 */
	public byte[] poRevNextHop = null;
	/** 反向Hop带宽属性.
	 *
	 * 反向Hop带宽属性
	 */
	public QAsnBandWidthAttrList polstRevBandWidth = null;
	/** 隧道模型.
	 *
	 * 隧道模型
	 */
	public Integer poLspModel = null;
	/** TP Oam所在MEG配置信息.
	 *
	 * 隧道 TP OAM 配置信息
	 */
	public QAsnTPOamMegCfg poTPOam = null;
	/** Ingress TunnelID.
	 *
	 * Ingress Tunnel ID
	 */
	public Integer poIngressTunnelID = null;
	/** LSP 类型.
	 *
	 * LSP 类型
	 */
	public Integer poLspType = null;
	/** 入隧道类型.
	 *
	 * 入隧道类型
	 */
	public Integer poInTnlType = null;
	/** TNL源设备环路绑定.
	 *
	 * 源设备环路绑定
	 */
	public QAsnTnlBindRing poSrcRing = null;
	/** 出隧道类型.
	 *
	 * 出隧道类型
	 */
	public Integer poOutTnlType = null;
	/** TNL目的设备环路绑定.
	 *
	 * 目的设备环路绑定
	 */
	public QAsnTnlBindRing poSnkRing = null;
	/** DNI隧道.
	 *
	 * DNI隧道
	 */
	public QAsnDniTnl poDniTnl = null;
	/** TNL描述信息.
	 *
	 * TNL描述信息
	 */
	public byte[] poDescription = null;
	/** 备用入标签.
	 *
	 * 备用入标签
	 */
	public Integer poBackupInLabel = null;
	/** 备用反向Hop入标签.
	 *
	 * 备用反向Hop入标签
	 */
	public Integer poBackupRevInLabel = null;
	/** 属性列表.
	 *
	 * 属性列表
	 */
	public QAsnNVSList poAttrNVSList = null;
	/** 扩展属性列表.
	 *
	 * 扩展属性列表
	 */
	public QAsnNVSList poExAttrList = null;
	/** Pipe隧道类型.
	 *
	 * Pipe隧道类型
	 */
	public Integer poPipeType = null;
	/** Slice ID.
	 *
	 * Slice ID
	 */
	public Integer poSliceID = null;
	/** 是否为可堆叠隧道.
	 *
	 * 是否为可堆叠隧道
	 */
	public Integer poStackableFlag = null;
	/** Bypass隧道.
	 *
	 * Bypass隧道
	 */
	public Integer poBypassEnable = null;
	/** 该隧道绑定的设备组名称.
	 *
	 * 该隧道绑定的设备组名称
	 */
	public byte[] poStrDevGroupName = null;
	/** 扩展操作码.
	 *
	 * 扩展操作码
	 */
	public Integer poOperMaskSec = null;

	//构造函数：

	public QAsnLspHop( )
	{
	}

	//复制构造函数：
	public QAsnLspHop( QAsnLspHop rhs )
	{
		// Deep-copies rhs. Nested keys and lists go through their own copy constructors, and byte
		// arrays are duplicated with arraycopy, so later edits to rhs never reach this object.
		// Mandatory reference fields are copied without null checks, so rhs must have all of them
		// set. Optional fields are copied only when present, which keeps their null, and so their
		// absence on the wire, in the copy.
		oTunnelKey = new QAsnUniResID(rhs.oTunnelKey);
		// Integer is immutable, so assigning the same reference is a full copy of the value.
		if (rhs.poVrID != null) {
			poVrID = rhs.poVrID; 
		}
		iSignalType = rhs.iSignalType;
		// The mandatory byte arrays must be non-null in rhs because .length is read directly, and
		// a null array throws NullPointerException here. For example, an 8-byte hop name gives a
		// new 8-byte array holding the same bytes.
		strHopName = new byte[rhs.strHopName.length];
		System.arraycopy(rhs.strHopName, 0, strHopName, 0, rhs.strHopName.length);
		iLspID = rhs.iLspID;
		strIngressLsrID = new byte[rhs.strIngressLsrID.length];
		System.arraycopy(rhs.strIngressLsrID, 0, strIngressLsrID, 0, rhs.strIngressLsrID.length);
		strEgressLsrID = new byte[rhs.strEgressLsrID.length];
		System.arraycopy(rhs.strEgressLsrID, 0, strEgressLsrID, 0, rhs.strEgressLsrID.length);
		iLsrType = rhs.iLsrType;
		iInLabel = rhs.iInLabel;
		oIncomingIfKey = new QAsnUniResID(rhs.oIncomingIfKey);
		iOutLabel = rhs.iOutLabel;
		oOutgoingIfKey = new QAsnUniResID(rhs.oOutgoingIfKey);
		strNextHop = new byte[rhs.strNextHop.length];
		System.arraycopy(rhs.strNextHop, 0, strNextHop, 0, rhs.strNextHop.length);
		iDeployStatus = rhs.iDeployStatus;
		iEnableStatus = rhs.iEnableStatus;
		iRunStatus = rhs.iRunStatus;
		iResult = rhs.iResult;
		// The mandatory bandwidth list is copied through its own copy constructor, not shared, so
		// the two hops can change their lists independently.
		lstBandWidthAttr = new QAsnBandWidthAttrList(rhs.lstBandWidthAttr);
		iMtu = rhs.iMtu;
		// An absent userLabel stays null in the copy rather than becoming an empty array, so
		// serialize skips tag 1 for both objects alike.
		if (rhs.userLabel != null) {
			userLabel = new byte[rhs.userLabel.length];
			System.arraycopy(rhs.userLabel, 0, userLabel, 0, rhs.userLabel.length);
		}
		if (rhs.poOperMask != null) {
			poOperMask = rhs.poOperMask; 
		}
		// Optional nested structures each get their own copy; the same pattern repeats for the
		// reverse bandwidth list, TP OAM config, rings, DNI tunnel and both NVS lists.
		if (rhs.poOperResult != null) {
			poOperResult = new QAsnErrInfo(rhs.poOperResult);
		}
		if (rhs.poDirection != null) {
			poDirection = rhs.poDirection; 
		}
		if (rhs.poRevInLabel != null) {
			poRevInLabel = rhs.poRevInLabel; 
		}
		if (rhs.poRevOutLabel != null) {
			poRevOutLabel = rhs.poRevOutLabel; 
		}
		// Optional byte arrays such as the reverse next hop, description and device group name are
		// duplicated element by element when present.
		if (rhs.poRevNextHop != null) {
			poRevNextHop = new byte[rhs.poRevNextHop.length];
			System.arraycopy(rhs.poRevNextHop, 0, poRevNextHop, 0, rhs.poRevNextHop.length);
		}
		if (rhs.polstRevBandWidth != null) {
			polstRevBandWidth = new QAsnBandWidthAttrList(rhs.polstRevBandWidth);
		}
		if (rhs.poLspModel != null) {
			poLspModel = rhs.poLspModel; 
		}
		if (rhs.poTPOam != null) {
			poTPOam = new QAsnTPOamMegCfg(rhs.poTPOam);
		}
		if (rhs.poIngressTunnelID != null) {
			poIngressTunnelID = rhs.poIngressTunnelID; 
		}
		if (rhs.poLspType != null) {
			poLspType = rhs.poLspType; 
		}
		if (rhs.poInTnlType != null) {
			poInTnlType = rhs.poInTnlType; 
		}
		if (rhs.poSrcRing != null) {
			poSrcRing = new QAsnTnlBindRing(rhs.poSrcRing);
		}
		if (rhs.poOutTnlType != null) {
			poOutTnlType = rhs.poOutTnlType; 
		}
		if (rhs.poSnkRing != null) {
			poSnkRing = new QAsnTnlBindRing(rhs.poSnkRing);
		}
		if (rhs.poDniTnl != null) {
			poDniTnl = new QAsnDniTnl(rhs.poDniTnl);
		}
		if (rhs.poDescription != null) {
			poDescription = new byte[rhs.poDescription.length];
			System.arraycopy(rhs.poDescription, 0, poDescription, 0, rhs.poDescription.length);
		}
		if (rhs.poBackupInLabel != null) {
			poBackupInLabel = rhs.poBackupInLabel; 
		}
		if (rhs.poBackupRevInLabel != null) {
			poBackupRevInLabel = rhs.poBackupRevInLabel; 
		}
		if (rhs.poAttrNVSList != null) {
			poAttrNVSList = new QAsnNVSList(rhs.poAttrNVSList);
		}
		if (rhs.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(rhs.poExAttrList);
		}
		if (rhs.poPipeType != null) {
			poPipeType = rhs.poPipeType; 
		}
		if (rhs.poSliceID != null) {
			poSliceID = rhs.poSliceID; 
		}
		if (rhs.poStackableFlag != null) {
			poStackableFlag = rhs.poStackableFlag; 
		}
		if (rhs.poBypassEnable != null) {
			poBypassEnable = rhs.poBypassEnable; 
		}
		if (rhs.poStrDevGroupName != null) {
			poStrDevGroupName = new byte[rhs.poStrDevGroupName.length];
			System.arraycopy(rhs.poStrDevGroupName, 0, poStrDevGroupName, 0, rhs.poStrDevGroupName.length);
		}
		if (rhs.poOperMaskSec != null) {
			poOperMaskSec = rhs.poOperMaskSec; 
		}
	}

	//net.quarania.fstru.FStruct接口的实现：
	@Override
	public void serialize( Encoder enc ) throws FStruException
	{
		// Opens the enclosing sequence; the returned number must be passed to finishedBy at the
		// end so the encoder can close that same sequence.
		int	seq_nr = enc.serializeSequence();
		// Mandatory fields carry no explicit tag and are identified only by position, so their
		// order here must match deserialize exactly.
		oTunnelKey.serialize(enc);
		if (poVrID != null) {
			// An optional field is marked by setting an implicit tag just before writing it; the
			// decoder later tests for this tag to learn whether the field is present. poVrID uses
			// tag number 0 and sits between the first two mandatory fields.
			enc.setNextImplicit(Encoder.buildTag(2, (int)0));
			enc.serializeInteger(BigInteger.valueOf(poVrID));
		}
		// Each int is widened to BigInteger before encoding. A field that was never assigned is
		// written with its initial value, -1 for these int members.
		enc.serializeInteger(BigInteger.valueOf(iSignalType));
		// Mandatory octet strings are written unconditionally, with no presence check of their
		// own.
		enc.serializeOctetString(strHopName);
		enc.serializeInteger(BigInteger.valueOf(iLspID));
		enc.serializeOctetString(strIngressLsrID);
		enc.serializeOctetString(strEgressLsrID);
		enc.serializeInteger(BigInteger.valueOf(iLsrType));
		enc.serializeInteger(BigInteger.valueOf(iInLabel));
		oIncomingIfKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iOutLabel));
		oOutgoingIfKey.serialize(enc);
		enc.serializeOctetString(strNextHop);
		enc.serializeInteger(BigInteger.valueOf(iDeployStatus));
		enc.serializeInteger(BigInteger.valueOf(iEnableStatus));
		enc.serializeInteger(BigInteger.valueOf(iRunStatus));
		enc.serializeInteger(BigInteger.valueOf(iResult));
		// The mandatory bandwidth list writes its own nested structure at this position in the
		// sequence.
		lstBandWidthAttr.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(iMtu));
		// After the mandatory block, the optional fields follow in ascending tag order from 1 to
		// 28, each guarded by a null check, so a null field leaves no bytes at all.
		if (userLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)1));
			enc.serializeOctetString(userLabel);
		}
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)2));
			enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}
		// For a nested structure the implicit tag is set before its serialize call, so it applies
		// to that structure's outer sequence.
		if (poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)3));
			poOperResult.serialize(enc);
		}
		if (poDirection != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)4));
			enc.serializeInteger(BigInteger.valueOf(poDirection));
		}
		if (poRevInLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)5));
			enc.serializeInteger(BigInteger.valueOf(poRevInLabel));
		}
		if (poRevOutLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)6));
			enc.serializeInteger(BigInteger.valueOf(poRevOutLabel));
		}
		if (poRevNextHop != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)7));
			enc.serializeOctetString(poRevNextHop);
		}
		// The reverse bandwidth list is optional here, unlike lstBandWidthAttr, so it is written
		// only when non-null.
		if (polstRevBandWidth != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)8));
			polstRevBandWidth.serialize(enc);
		}
		if (poLspModel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)9));
			enc.serializeInteger(BigInteger.valueOf(poLspModel));
		}
		if (poTPOam != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)10));
			poTPOam.serialize(enc);
		}
		if (poIngressTunnelID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)11));
			enc.serializeInteger(BigInteger.valueOf(poIngressTunnelID));
		}
		if (poLspType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)12));
			enc.serializeInteger(BigInteger.valueOf(poLspType));
		}
		if (poInTnlType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)13));
			enc.serializeInteger(BigInteger.valueOf(poInTnlType));
		}
		if (poSrcRing != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)14));
			poSrcRing.serialize(enc);
		}
		if (poOutTnlType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)15));
			enc.serializeInteger(BigInteger.valueOf(poOutTnlType));
		}
		if (poSnkRing != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)16));
			poSnkRing.serialize(enc);
		}
		if (poDniTnl != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)17));
			poDniTnl.serialize(enc);
		}
		if (poDescription != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)18));
			enc.serializeOctetString(poDescription);
		}
		if (poBackupInLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)19));
			enc.serializeInteger(BigInteger.valueOf(poBackupInLabel));
		}
		if (poBackupRevInLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)20));
			enc.serializeInteger(BigInteger.valueOf(poBackupRevInLabel));
		}
		if (poAttrNVSList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)21));
			poAttrNVSList.serialize(enc);
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)22));
			poExAttrList.serialize(enc);
		}
		if (poPipeType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)23));
			enc.serializeInteger(BigInteger.valueOf(poPipeType));
		}
		if (poSliceID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)24));
			enc.serializeInteger(BigInteger.valueOf(poSliceID));
		}
		if (poStackableFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)25));
			enc.serializeInteger(BigInteger.valueOf(poStackableFlag));
		}
		if (poBypassEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)26));
			enc.serializeInteger(BigInteger.valueOf(poBypassEnable));
		}
		if (poStrDevGroupName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)27));
			enc.serializeOctetString(poStrDevGroupName);
		}
		// Tag 28 is the highest number in use; a new optional field would take the next number and
		// be appended here and at the matching point in deserialize.
		if (poOperMaskSec != null) {
			enc.setNextImplicit(Encoder.buildTag(2, (int)28));
			enc.serializeInteger(BigInteger.valueOf(poOperMaskSec));
		}
		// Closes the sequence opened at the start by passing back the number that
		// serializeSequence returned.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the fields back in exactly the order serialize writes them. Mandatory fields are read
	 * unconditionally. Each optional field is read only when the decoder reports that its tag
	 * comes next. An optional field whose tag is absent is left untouched rather than reset to
	 * null, so decoding into an object that was used before can keep old optional values.
	 */
	@Override
	public void deserialize( Decoder dec ) throws FStruException
	{
		// Opens the sequence and keeps its number for the closing finishedBy call.
		int	seq_nr = dec.deserializeSequence();
		// oTunnelKey
		oTunnelKey.deserialize(dec);
		// poVrID
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)0))) {
			// The field is set to 0 before reading, so if the decoder returns a null integer the
			// field ends up 0, marked present, instead of staying null.
			poVrID = new Integer(0);
			// The same implicit tag used by serialize has to be announced before the read, so that
			// the decoder matches it in place of the default integer tag.
			dec.setNextImplicit(Decoder.buildTag(2, (int)0));
			BigInteger poVrID_ap = dec.deserializeInteger();
			// intValue keeps only the low 32 bits; a decoded value of 4294967301 (2^32 + 5) would
			// become 5.
			if (null != poVrID_ap) {
			    poVrID = poVrID_ap.intValue();
			}
		}
		// iSignalType
		BigInteger _iSignalType = dec.deserializeInteger();
		// If the decoder returns null, the field keeps its previous value, which is -1 on a
		// freshly constructed object. The same rule applies to every mandatory integer below.
		if (null != _iSignalType)
		{
			iSignalType = _iSignalType.intValue();
		}
		// strHopName
		strHopName = dec.deserializeOctetString();
		// iLspID
		BigInteger _iLspID = dec.deserializeInteger();
		if (null != _iLspID)
		{
			iLspID = _iLspID.intValue();
		}
		// strIngressLsrID
		strIngressLsrID = dec.deserializeOctetString();
		// strEgressLsrID
		strEgressLsrID = dec.deserializeOctetString();
		// iLsrType
		BigInteger _iLsrType = dec.deserializeInteger();
		if (null != _iLsrType)
		{
			iLsrType = _iLsrType.intValue();
		}
		// iInLabel
		BigInteger _iInLabel = dec.deserializeInteger();
		if (null != _iInLabel)
		{
			iInLabel = _iInLabel.intValue();
		}
		// oIncomingIfKey
		oIncomingIfKey.deserialize(dec);
		// iOutLabel
		BigInteger _iOutLabel = dec.deserializeInteger();
		if (null != _iOutLabel)
		{
			iOutLabel = _iOutLabel.intValue();
		}
		// oOutgoingIfKey
		oOutgoingIfKey.deserialize(dec);
		// strNextHop
		strNextHop = dec.deserializeOctetString();
		// iDeployStatus
		BigInteger _iDeployStatus = dec.deserializeInteger();
		if (null != _iDeployStatus)
		{
			iDeployStatus = _iDeployStatus.intValue();
		}
		// iEnableStatus
		BigInteger _iEnableStatus = dec.deserializeInteger();
		if (null != _iEnableStatus)
		{
			iEnableStatus = _iEnableStatus.intValue();
		}
		// iRunStatus
		BigInteger _iRunStatus = dec.deserializeInteger();
		if (null != _iRunStatus)
		{
			iRunStatus = _iRunStatus.intValue();
		}
		// iResult
		BigInteger _iResult = dec.deserializeInteger();
		if (null != _iResult)
		{
			iResult = _iResult.intValue();
		}
		// lstBandWidthAttr
		lstBandWidthAttr.deserialize(dec);
		// iMtu
		BigInteger _iMtu = dec.deserializeInteger();
		if (null != _iMtu)
		{
			iMtu = _iMtu.intValue();
		}
		// userLabel
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)1))) {
			// Optional octet strings have no default value: the array is whatever the decoder
			// returns for tag 1, and the field is left unchanged when the tag is absent.
			dec.setNextImplicit(Decoder.buildTag(2, (int)1));
			userLabel = dec.deserializeOctetString();
		}
		// poOperMask
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)2))) {
			// The same preset-to-0 pattern as poVrID, here for tag 2, and it repeats for every
			// optional Integer below.
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)2));
			BigInteger poOperMask_ap = dec.deserializeInteger();
			if (null != poOperMask_ap) {
			    poOperMask = poOperMask_ap.intValue();
			}
		}
		// poOperResult
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)3))) {
			// A fresh QAsnErrInfo is created on each decode under tag 3, replacing any earlier
			// instance, so its own decode starts from that type's defaults.
			poOperResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, (int)3));
			poOperResult.deserialize(dec);
		}
		// poDirection
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)4))) {
			poDirection = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)4));
			BigInteger poDirection_ap = dec.deserializeInteger();
			if (null != poDirection_ap) {
			    poDirection = poDirection_ap.intValue();
			}
		}
		// poRevInLabel
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)5))) {
			poRevInLabel = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)5));
			BigInteger poRevInLabel_ap = dec.deserializeInteger();
			if (null != poRevInLabel_ap) {
			    poRevInLabel = poRevInLabel_ap.intValue();
			}
		}
		// poRevOutLabel
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)6))) {
			poRevOutLabel = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)6));
			BigInteger poRevOutLabel_ap = dec.deserializeInteger();
			if (null != poRevOutLabel_ap) {
			    poRevOutLabel = poRevOutLabel_ap.intValue();
			}
		}
		// poRevNextHop
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)7))) {
			// Tag 7 carries the reverse next hop; as with the other optional arrays, there is no
			// preset value.
			dec.setNextImplicit(Decoder.buildTag(2, (int)7));
			poRevNextHop = dec.deserializeOctetString();
		}
		// polstRevBandWidth
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)8))) {
			// The reverse bandwidth list is created only when tag 8 is present; otherwise it stays
			// as it was, normally null.
			polstRevBandWidth = new QAsnBandWidthAttrList();
			dec.setNextImplicit(Decoder.buildTag(2, (int)8));
			polstRevBandWidth.deserialize(dec);
		}
		// poLspModel
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)9))) {
			poLspModel = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)9));
			BigInteger poLspModel_ap = dec.deserializeInteger();
			if (null != poLspModel_ap) {
			    poLspModel = poLspModel_ap.intValue();
			}
		}
		// poTPOam
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)10))) {
			// Tag 10 holds the TP OAM MEG configuration, decoded into a new object.
			poTPOam = new QAsnTPOamMegCfg();
			dec.setNextImplicit(Decoder.buildTag(2, (int)10));
			poTPOam.deserialize(dec);
		}
		// poIngressTunnelID
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)11))) {
			poIngressTunnelID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)11));
			BigInteger poIngressTunnelID_ap = dec.deserializeInteger();
			if (null != poIngressTunnelID_ap) {
			    poIngressTunnelID = poIngressTunnelID_ap.intValue();
			}
		}
		// poLspType
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)12))) {
			poLspType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)12));
			BigInteger poLspType_ap = dec.deserializeInteger();
			if (null != poLspType_ap) {
			    poLspType = poLspType_ap.intValue();
			}
		}
		// poInTnlType
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)13))) {
			poInTnlType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)13));
			BigInteger poInTnlType_ap = dec.deserializeInteger();
			if (null != poInTnlType_ap) {
			    poInTnlType = poInTnlType_ap.intValue();
			}
		}
		// poSrcRing
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)14))) {
			// The source ring (tag 14) and the sink ring (tag 16) use the same type but separate
			// tag numbers, which keeps them apart on the wire.
			poSrcRing = new QAsnTnlBindRing();
			dec.setNextImplicit(Decoder.buildTag(2, (int)14));
			poSrcRing.deserialize(dec);
		}
		// poOutTnlType
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)15))) {
			poOutTnlType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)15));
			BigInteger poOutTnlType_ap = dec.deserializeInteger();
			if (null != poOutTnlType_ap) {
			    poOutTnlType = poOutTnlType_ap.intValue();
			}
		}
		// poSnkRing
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)16))) {
			poSnkRing = new QAsnTnlBindRing();
			dec.setNextImplicit(Decoder.buildTag(2, (int)16));
			poSnkRing.deserialize(dec);
		}
		// poDniTnl
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)17))) {
			// Tag 17 holds the DNI tunnel structure.
			poDniTnl = new QAsnDniTnl();
			dec.setNextImplicit(Decoder.buildTag(2, (int)17));
			poDniTnl.deserialize(dec);
		}
		// poDescription
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)18))) {
			dec.setNextImplicit(Decoder.buildTag(2, (int)18));
			poDescription = dec.deserializeOctetString();
		}
		// poBackupInLabel
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)19))) {
			poBackupInLabel = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)19));
			BigInteger poBackupInLabel_ap = dec.deserializeInteger();
			if (null != poBackupInLabel_ap) {
			    poBackupInLabel = poBackupInLabel_ap.intValue();
			}
		}
		// poBackupRevInLabel
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)20))) {
			poBackupRevInLabel = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)20));
			BigInteger poBackupRevInLabel_ap = dec.deserializeInteger();
			if (null != poBackupRevInLabel_ap) {
			    poBackupRevInLabel = poBackupRevInLabel_ap.intValue();
			}
		}
		// poAttrNVSList
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)21))) {
			// Both NVS lists use the same type, with tag 21 for the attribute list and tag 22 for
			// the extended list, so swapping these numbers would swap the decoded lists.
			poAttrNVSList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, (int)21));
			poAttrNVSList.deserialize(dec);
		}
		// poExAttrList
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)22))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, (int)22));
			poExAttrList.deserialize(dec);
		}
		// poPipeType
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)23))) {
			poPipeType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)23));
			BigInteger poPipeType_ap = dec.deserializeInteger();
			if (null != poPipeType_ap) {
			    poPipeType = poPipeType_ap.intValue();
			}
		}
		// poSliceID
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)24))) {
			poSliceID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)24));
			BigInteger poSliceID_ap = dec.deserializeInteger();
			if (null != poSliceID_ap) {
			    poSliceID = poSliceID_ap.intValue();
			}
		}
		// poStackableFlag
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)25))) {
			poStackableFlag = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)25));
			BigInteger poStackableFlag_ap = dec.deserializeInteger();
			if (null != poStackableFlag_ap) {
			    poStackableFlag = poStackableFlag_ap.intValue();
			}
		}
		// poBypassEnable
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)26))) {
			poBypassEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)26));
			BigInteger poBypassEnable_ap = dec.deserializeInteger();
			if (null != poBypassEnable_ap) {
			    poBypassEnable = poBypassEnable_ap.intValue();
			}
		}
		// poStrDevGroupName
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)27))) {
			// Tag 27 carries the device group name as an octet string.
			dec.setNextImplicit(Decoder.buildTag(2, (int)27));
			poStrDevGroupName = dec.deserializeOctetString();
		}
		// poOperMaskSec
		if (!dec.isNextOptional(Decoder.buildTag(2, (int)28))) {
			// Tag 28 is the last optional field, and its order here must stay the same as in
			// serialize.
			poOperMaskSec = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, (int)28));
			BigInteger poOperMaskSec_ap = dec.deserializeInteger();
			if (null != poOperMaskSec_ap) {
			    poOperMaskSec = poOperMaskSec_ap.intValue();
			}
		}
		// Closes the sequence opened at the start of this method.
		dec.finishedBy(seq_nr);
	}

	//打印输出：
	public void print( PrintStream os, int indent )
	{
		// Writes a brace-delimited block with one "name = value" line per field, in the same order
		// as the encoded data. The opening brace continues the caller's current line.
		os.println("{ -- SEQUENCE --");
		// Each field line is indented two spaces deeper than the caller's indent; with indent 0,
		// fields start at column 2.
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("oTunnelKey = ");
		// A nested structure prints with indent+2, so its own fields go two spaces deeper again
		// and its closing brace lines up with this field's name.
		oTunnelKey.print(os, indent+2);
		// The comma and line break come after the nested block's closing brace, because nested
		// print does not end its output with a newline.
		os.println(',');
		// Optional fields appear only when non-null, so the text shows the same presence as the
		// encoding.
		if (null != poVrID) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poVrID = ");
			os.print(poVrID.toString());
			os.println(',');
		}
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iSignalType = ");
		// Primitive ints print directly, so an unset mandatory field shows as -1.
		os.print(iSignalType);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("strHopName = ");
		// Byte arrays go through FStruFormat.convertToString, because PrintStream.print on a
		// byte[] would fall back to Object.toString and print only a type and hash.
		os.print(FStruFormat.convertToString(strHopName));
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iLspID = ");
		os.print(iLspID);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("strIngressLsrID = ");
		os.print(FStruFormat.convertToString(strIngressLsrID));
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("strEgressLsrID = ");
		os.print(FStruFormat.convertToString(strEgressLsrID));
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iLsrType = ");
		os.print(iLsrType);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iInLabel = ");
		os.print(iInLabel);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("oIncomingIfKey = ");
		oIncomingIfKey.print(os, indent+2);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iOutLabel = ");
		os.print(iOutLabel);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("oOutgoingIfKey = ");
		oOutgoingIfKey.print(os, indent+2);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("strNextHop = ");
		os.print(FStruFormat.convertToString(strNextHop));
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iDeployStatus = ");
		os.print(iDeployStatus);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iEnableStatus = ");
		os.print(iEnableStatus);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iRunStatus = ");
		os.print(iRunStatus);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iResult = ");
		os.print(iResult);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("lstBandWidthAttr = ");
		lstBandWidthAttr.print(os, indent+2);
		os.println(',');
		for( int ii = 0; ii < indent+2; ++ii )
			os.print(' ');
		os.print("iMtu = ");
		os.print(iMtu);
		os.println(',');
		if (null != userLabel) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("userLabel = ");
			os.print(FStruFormat.convertToString(userLabel));
			os.println(',');
		}
		if (null != poOperMask) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (null != poOperResult) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poOperResult = ");
			poOperResult.print(os, indent+2);
			os.println(',');
		}
		if (null != poDirection) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poDirection = ");
			os.print(poDirection.toString());
			os.println(',');
		}
		if (null != poRevInLabel) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poRevInLabel = ");
			os.print(poRevInLabel.toString());
			os.println(',');
		}
		if (null != poRevOutLabel) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poRevOutLabel = ");
			os.print(poRevOutLabel.toString());
			os.println(',');
		}
		if (null != poRevNextHop) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poRevNextHop = ");
			os.print(FStruFormat.convertToString(poRevNextHop));
			os.println(',');
		}
		if (null != polstRevBandWidth) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("polstRevBandWidth = ");
			polstRevBandWidth.print(os, indent+2);
			os.println(',');
		}
		if (null != poLspModel) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poLspModel = ");
			os.print(poLspModel.toString());
			os.println(',');
		}
		if (null != poTPOam) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poTPOam = ");
			poTPOam.print(os, indent+2);
			os.println(',');
		}
		if (null != poIngressTunnelID) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poIngressTunnelID = ");
			os.print(poIngressTunnelID.toString());
			os.println(',');
		}
		if (null != poLspType) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poLspType = ");
			os.print(poLspType.toString());
			os.println(',');
		}
		if (null != poInTnlType) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poInTnlType = ");
			os.print(poInTnlType.toString());
			os.println(',');
		}
		if (null != poSrcRing) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poSrcRing = ");
			poSrcRing.print(os, indent+2);
			os.println(',');
		}
		if (null != poOutTnlType) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poOutTnlType = ");
			os.print(poOutTnlType.toString());
			os.println(',');
		}
		if (null != poSnkRing) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poSnkRing = ");
			poSnkRing.print(os, indent+2);
			os.println(',');
		}
		if (null != poDniTnl) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poDniTnl = ");
			poDniTnl.print(os, indent+2);
			os.println(',');
		}
		if (null != poDescription) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poDescription = ");
			os.print(FStruFormat.convertToString(poDescription));
			os.println(',');
		}
		if (null != poBackupInLabel) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poBackupInLabel = ");
			os.print(poBackupInLabel.toString());
			os.println(',');
		}
		if (null != poBackupRevInLabel) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poBackupRevInLabel = ");
			os.print(poBackupRevInLabel.toString());
			os.println(',');
		}
		if (null != poAttrNVSList) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poAttrNVSList = ");
			poAttrNVSList.print(os, indent+2);
			os.println(',');
		}
		if (null != poExAttrList) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if (null != poPipeType) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poPipeType = ");
			os.print(poPipeType.toString());
			os.println(',');
		}
		if (null != poSliceID) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poSliceID = ");
			os.print(poSliceID.toString());
			os.println(',');
		}
		if (null != poStackableFlag) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poStackableFlag = ");
			os.print(poStackableFlag.toString());
			os.println(',');
		}
		if (null != poBypassEnable) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poBypassEnable = ");
			os.print(poBypassEnable.toString());
			os.println(',');
		}
		if (null != poStrDevGroupName) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poStrDevGroupName = ");
			os.print(FStruFormat.convertToString(poStrDevGroupName));
			os.println(',');
		}
		if (null != poOperMaskSec) {
			for( int ii = 0; ii < indent+2; ++ii )
				os.print(' ');
			os.print("poOperMaskSec = ");
			os.print(poOperMaskSec.toString());
			// poOperMaskSec is the only field printed without a trailing comma. When it is null,
			// the output ends with the preceding field's comma line.
			os.println();
		}
		// The closing brace goes at the caller's indent with no newline, so the caller can append
		// a comma or end the line itself.
		for( int ii = 0; ii < indent; ++ii )
			os.print(' ');
		os.print('}');
	}

	/**
	 * Convenience overload that prints at top level with no indent.
	 */
	public void print( PrintStream ps )
	{
		print( ps, 0 );
	}

	/**
	 * Builds the text by sending the print output into an in-memory buffer.
	 */
	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The PrintStream wraps the buffer, so print writes bytes in memory rather than to a
		// console.
		PrintStream ps = new PrintStream(baos);
		print(ps);
		// Closing flushes any pending output into the buffer before it is read.
		ps.close();
		// The buffered bytes are decoded with the platform default charset, the same one the
		// PrintStream used to encode them.
		return baos.toString();
	}
}
