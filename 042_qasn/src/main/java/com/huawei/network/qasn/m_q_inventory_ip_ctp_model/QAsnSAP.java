/*
 * Holds one SAP record as public fields and converts it to and from an FStruct SEQUENCE, with
 * print and toString rendering the same members as indented text. Mandatory members are always
 * written in place, while optional members are marked absent by a null reference or, for the three
 * booleans, by a companion flag. serialize and deserialize walk the members in one fixed order.
 * That shared order, together with a distinct tag number per optional member, lets the decoder
 * tell which optional member comes next. The copy constructor rebuilds nested members through
 * their own copy constructors and copies byte arrays into new arrays, and print(os) and toString
 * both delegate to print(os, indent).
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnAddress;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpRelay;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnDhcpSnooping;
import com.huawei.network.qasn.m_q_inventory_ip_common_model.QAsnIPV6Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/** SAP : element content, encoded as an FStruct SEQUENCE. <br>
 * Mandatory fields are encoded in order; optional fields (po*, subIFNo, mainPortFdn,
 * sapMulticastInfo, subPortName) use implicit context tags 0 to 39 and are only
 * written when set.<br>
 * The boolean fields poVs, poSplitHorizon and poIgnoreAcState are only written
 * when their presence flags (_poVs, _poSplitHorizon, _poIgnoreAcState) are true.<br>*/
public class QAsnSAP implements FStruct {

	/**
	 * Built up front because deserialize fills it in place through ctpKey.deserialize instead of
	 * allocating a new one. Serialize, deserialize, print and the copy constructor all dereference
	 * it without a null check.
	 */
	public QAsnUniResID ctpKey =  new QAsnUniResID();
	/**
	 * Every optional object or array field uses null for absent: serialize and print skip it, and
	 * deserialize allocates a fresh instance only when the member's tag is the next element in the
	 * input.
	 */
	public QAsnLinkProtocol poLinkProtocol  = null;
	/**
	 * Mandatory like ctpKey and likewise decoded in place, so it is pre-built rather than left
	 * null.
	 */
	public QAsnAddress address =  new QAsnAddress();
	/**
	 * Mandatory octet string with no initial value. serialize writes it unconditionally, print
	 * hands it to FStruFormat.convertToString and the copy constructor reads its length, so it has
	 * to be assigned before any of these run.
	 */
	public byte[] description ;

	public QAsnCTPQos poQos  = null;
	/**
	 * The five mandatory ints start at -1. If they are never assigned they are encoded as -1, and
	 * deserialize keeps the current value, -1 on a new object, whenever the decoder returns null
	 * for one of them.
	 */
	public int deployStatus  = -1;
	public int enableStatus  = -1;
	public int runningStatus  = -1;
	public int mtu  = -1;
	public byte[] poUserLabel  = null;
	public int autopickSapID  = -1;
	/**
	 * Optional integers are boxed so null can mean absent. On decode, a present tag whose integer
	 * comes back null leaves the field at 0, not null.
	 */
	public Integer poOperMask  = null;

	public QAsnSingleReturn poOperResult  = null;
	public Integer subIFNo  = null;
	public byte[] mainPortFdn  = null;

	public QAsnSAPMulticastInfo sapMulticastInfo  = null;
	public Integer poPosition  = null;
	public Integer poBindingRelationDeployStatus  = null;

	public QAsnDhcpRelay poDhcpRelay  = null;
	public QAsnBASAttr poBasInfo  = null;

	public QAsnIPV6Config poIpv6  = null;
	public QAsnSAPLoopDetectInfo poLoopDetectInfo  = null;
	public byte[] poSpeed  = null;

	public QAsnDhcpSnooping poDhcpSnooping  = null;
	public byte[] poBundleIfName  = null;
	public Integer poiMultiLeafSingle  = null;
	public Integer poVrID  = null;
	public Integer poBackupStatus  = null;
	public Integer poNdnsMulticastEnable  = null;

	public QAsnArp poArp  = null;

	public QAsnNVSList poAttrNVSList  = null;
	public QAsnPerformanceStatistic poPerformanceStatistic  = null;
	public QAsnSAPL2MultiCastLimitList poL2MutiCastLimitList  = null;

	public QAsnMac poMac  = null;
	public byte[] subPortName  = null;
	public Integer poTcpMSS  = null;

	public QAsnControlSapFlap poControlSapFlap  = null;
	public Integer poSliceID  = null;

	public Integer poEnableFlow  = null;
	public QAsnTinyIntList poBeforeVlanList  = null;
	public QAsnTinyIntList poAfterVlanList  = null;
	/**
	 * A primitive boolean has no absent state, so _poVs decides whether poVs is encoded and
	 * printed. Setting poVs to true while _poVs stays false leaves poVs out of both the encoding
	 * and the printout.
	 */
	public boolean poVs;
	public boolean _poVs = false;
	public Integer poIsEvc  = null;
	public QAsnL2ProtocolTunnelList polstL2ProtocolTunnel  = null;

	public Integer poHubMode  = null;
	/**
	 * Same value-plus-flag pairing as poVs, and poIgnoreAcState below works the same way.
	 * deserialize sets each flag true whenever it reads that member's tag.
	 */
	public boolean poSplitHorizon;
	public boolean _poSplitHorizon = false;
	public boolean poIgnoreAcState;
	public boolean _poIgnoreAcState = false;
	public QAsnIfIPStatistic poIfIPStatistic  = null;

	// Default constructor
	public QAsnSAP( ) 
	{
	}


	// Default copy constructor
	public QAsnSAP( QAsnSAP arg ) 
	{
		// Mandatory members are copied without null checks. Each optional member is copied only
		// when non-null, so a member absent in arg stays null in the copy. Nested types go through
		// their own copy constructors, and byte arrays are duplicated into new arrays of the same
		// length, so later edits to this object's arrays do not reach arg's.
		ctpKey  = new QAsnUniResID( arg.ctpKey );
		if (arg.poLinkProtocol != null ) {
			poLinkProtocol = new QAsnLinkProtocol( arg.poLinkProtocol );
		}
		address  = new QAsnAddress( arg.address );
		// arg.description is read unguarded, so arg must carry a non-null description. An empty
		// array copies to a new empty array.
		description  = new byte[arg.description.length];  
		System.arraycopy (arg.description, 0, description, 0, arg.description.length); 
		if (arg.poQos != null ) {
			poQos = new QAsnCTPQos( arg.poQos );
		}
		deployStatus  = arg.deployStatus;
		enableStatus  = arg.enableStatus;
		runningStatus  = arg.runningStatus;
		mtu  = arg.mtu;
		// Each optional byte array gets a new array and System.arraycopy fills the whole length,
		// for example 5 bytes in, 5 bytes out.
		if (arg.poUserLabel != null ) {
			poUserLabel  = new byte[arg.poUserLabel.length];  
			System.arraycopy (arg.poUserLabel, 0, poUserLabel, 0, arg.poUserLabel.length); 
		}
		autopickSapID  = arg.autopickSapID;
		if (arg.poOperMask != null ) {
			// Boxed Integer fields are assigned by reference, which is enough because an Integer's
			// value cannot change after creation.
			poOperMask = arg.poOperMask;
		}
		if (arg.poOperResult != null ) {
			poOperResult = new QAsnSingleReturn( arg.poOperResult );
		}
		if (arg.subIFNo != null ) {
			subIFNo = arg.subIFNo;
		}
		if (arg.mainPortFdn != null ) {
			mainPortFdn  = new byte[arg.mainPortFdn.length];  
			System.arraycopy (arg.mainPortFdn, 0, mainPortFdn, 0, arg.mainPortFdn.length); 
		}
		if (arg.sapMulticastInfo != null ) {
			sapMulticastInfo = new QAsnSAPMulticastInfo( arg.sapMulticastInfo );
		}
		if (arg.poPosition != null ) {
			poPosition = arg.poPosition;
		}
		if (arg.poBindingRelationDeployStatus != null ) {
			poBindingRelationDeployStatus = arg.poBindingRelationDeployStatus;
		}
		if (arg.poDhcpRelay != null ) {
			poDhcpRelay = new QAsnDhcpRelay( arg.poDhcpRelay );
		}
		if (arg.poBasInfo != null ) {
			poBasInfo = new QAsnBASAttr( arg.poBasInfo );
		}
		if (arg.poIpv6 != null ) {
			poIpv6 = new QAsnIPV6Config( arg.poIpv6 );
		}
		if (arg.poLoopDetectInfo != null ) {
			poLoopDetectInfo = new QAsnSAPLoopDetectInfo( arg.poLoopDetectInfo );
		}
		if (arg.poSpeed != null ) {
			poSpeed  = new byte[arg.poSpeed.length];  
			System.arraycopy (arg.poSpeed, 0, poSpeed, 0, arg.poSpeed.length); 
		}
		if (arg.poDhcpSnooping != null ) {
			poDhcpSnooping = new QAsnDhcpSnooping( arg.poDhcpSnooping );
		}
		if (arg.poBundleIfName != null ) {
			poBundleIfName  = new byte[arg.poBundleIfName.length];  
			System.arraycopy (arg.poBundleIfName, 0, poBundleIfName, 0, arg.poBundleIfName.length); 
		}
		if (arg.poiMultiLeafSingle != null ) {
			poiMultiLeafSingle = arg.poiMultiLeafSingle;
		}
		if (arg.poVrID != null ) {
			poVrID = arg.poVrID;
		}
		if (arg.poBackupStatus != null ) {
			poBackupStatus = arg.poBackupStatus;
		}
		if (arg.poNdnsMulticastEnable != null ) {
			poNdnsMulticastEnable = arg.poNdnsMulticastEnable;
		}
		if (arg.poArp != null ) {
			poArp = new QAsnArp( arg.poArp );
		}
		if (arg.poAttrNVSList != null ) {
			poAttrNVSList = new QAsnNVSList( arg.poAttrNVSList );
		}
		if (arg.poPerformanceStatistic != null ) {
			poPerformanceStatistic = new QAsnPerformanceStatistic( arg.poPerformanceStatistic );
		}
		if (arg.poL2MutiCastLimitList != null ) {
			poL2MutiCastLimitList = new QAsnSAPL2MultiCastLimitList( arg.poL2MutiCastLimitList );
		}
		if (arg.poMac != null ) {
			poMac = new QAsnMac( arg.poMac );
		}
		if (arg.subPortName != null ) {
			subPortName  = new byte[arg.subPortName.length];  
			System.arraycopy (arg.subPortName, 0, subPortName, 0, arg.subPortName.length); 
		}
		if (arg.poTcpMSS != null ) {
			poTcpMSS = arg.poTcpMSS;
		}
		if (arg.poControlSapFlap != null ) {
			poControlSapFlap = new QAsnControlSapFlap( arg.poControlSapFlap );
		}
		if (arg.poSliceID != null ) {
			poSliceID = arg.poSliceID;
		}
		if (arg.poEnableFlow != null ) {
			poEnableFlow = arg.poEnableFlow;
		}
		if (arg.poBeforeVlanList != null ) {
			poBeforeVlanList = new QAsnTinyIntList( arg.poBeforeVlanList );
		}
		if (arg.poAfterVlanList != null ) {
			poAfterVlanList = new QAsnTinyIntList( arg.poAfterVlanList );
		}
		// Each flag is copied together with its value, so the copy encodes and prints the same
		// booleans as arg. Copying poVs without _poVs would leave the copy's flag false, and poVs
		// would then be dropped from its output.
		_poVs = arg._poVs;
		poVs = arg.poVs;
		if (arg.poIsEvc != null ) {
			poIsEvc = arg.poIsEvc;
		}
		if (arg.polstL2ProtocolTunnel != null ) {
			polstL2ProtocolTunnel = new QAsnL2ProtocolTunnelList( arg.polstL2ProtocolTunnel );
		}
		if (arg.poHubMode != null ) {
			poHubMode = arg.poHubMode;
		}
		_poSplitHorizon = arg._poSplitHorizon;
		poSplitHorizon = arg.poSplitHorizon;
		_poIgnoreAcState = arg._poIgnoreAcState;
		poIgnoreAcState = arg.poIgnoreAcState;
		if (arg.poIfIPStatistic != null ) {
			poIfIPStatistic = new QAsnIfIPStatistic( arg.poIfIPStatistic );
		}
	}

	// Method for encoding
	public void serialize( Encoder enc ) throws FStruException 
	{
		// Opens the SEQUENCE and keeps the number returned for the closing finishedBy call.
		// Members are written between the two calls in the order deserialize reads them, so a new
		// member has to go at the same position in both methods under a tag number not yet used.
		int seqNr = enc.serializeSequence();

			// Mandatory members are written with no presence check. ctpKey and address serialize
			// themselves as nested structures.
			ctpKey.serialize( enc );
		if (poLinkProtocol != null ) {
			// setNextImplicit sets the tag for the element written next, so it is called right
			// before poLinkProtocol.serialize. The tag number, here 0, is what deserialize checks
			// to recognise this member.
			enc.setNextImplicit( Encoder.buildTag(2,0) );
			poLinkProtocol.serialize( enc );
		}
			address.serialize( enc );
			// Written unconditionally and with no tag override, so the decoder reads it
			// positionally right after address.
			enc.serializeOctetString( description );
		if (poQos != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,1) );
			poQos.serialize( enc );
		}
			// Each int is widened with BigInteger.valueOf. For example, mtu 1500 is written as the
			// integer 1500, and a counter never assigned goes out as -1.
			enc.serializeInteger(  BigInteger.valueOf( deployStatus ) );
			enc.serializeInteger(  BigInteger.valueOf( enableStatus ) );
			enc.serializeInteger(  BigInteger.valueOf( runningStatus ) );
			enc.serializeInteger(  BigInteger.valueOf( mtu ) );
		if (poUserLabel != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,2) );
			enc.serializeOctetString( poUserLabel );
		}
			enc.serializeInteger(  BigInteger.valueOf( autopickSapID ) );
		if (poOperMask != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,3) );
			// intValue unboxes the Integer; the surrounding null check keeps an absent field from
			// being dereferenced here.
			enc.serializeInteger( BigInteger.valueOf( poOperMask.intValue() ) );
		}
		if (poOperResult != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,4) );
			poOperResult.serialize( enc );
		}
		if (subIFNo != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,5) );
			enc.serializeInteger( BigInteger.valueOf( subIFNo.intValue() ) );
		}
		if (mainPortFdn != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,6) );
			enc.serializeOctetString( mainPortFdn );
		}
		if (sapMulticastInfo != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,7) );
			sapMulticastInfo.serialize( enc );
		}
		if (poPosition != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,8) );
			enc.serializeInteger( BigInteger.valueOf( poPosition.intValue() ) );
		}
		if (poBindingRelationDeployStatus != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,9) );
			enc.serializeInteger( BigInteger.valueOf( poBindingRelationDeployStatus.intValue() ) );
		}
		if (poDhcpRelay != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,10) );
			poDhcpRelay.serialize( enc );
		}
		if (poBasInfo != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,11) );
			poBasInfo.serialize( enc );
		}
		if (poIpv6 != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,12) );
			poIpv6.serialize( enc );
		}
		if (poLoopDetectInfo != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,13) );
			poLoopDetectInfo.serialize( enc );
		}
		if (poSpeed != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,14) );
			enc.serializeOctetString( poSpeed );
		}
		if (poDhcpSnooping != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,15) );
			poDhcpSnooping.serialize( enc );
		}
		if (poBundleIfName != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,16) );
			enc.serializeOctetString( poBundleIfName );
		}
		if (poiMultiLeafSingle != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,17) );
			enc.serializeInteger( BigInteger.valueOf( poiMultiLeafSingle.intValue() ) );
		}
		if (poVrID != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,18) );
			enc.serializeInteger( BigInteger.valueOf( poVrID.intValue() ) );
		}
		if (poBackupStatus != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,19) );
			enc.serializeInteger( BigInteger.valueOf( poBackupStatus.intValue() ) );
		}
		if (poNdnsMulticastEnable != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,20) );
			enc.serializeInteger( BigInteger.valueOf( poNdnsMulticastEnable.intValue() ) );
		}
		if (poArp != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,21) );
			poArp.serialize( enc );
		}
		if (poAttrNVSList != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,22) );
			poAttrNVSList.serialize( enc );
		}
		if (poPerformanceStatistic != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,23) );
			poPerformanceStatistic.serialize( enc );
		}
		if (poL2MutiCastLimitList != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,24) );
			poL2MutiCastLimitList.serialize( enc );
		}
		if (poMac != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,25) );
			poMac.serialize( enc );
		}
		if (subPortName != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,26) );
			enc.serializeOctetString( subPortName );
		}
		if (poTcpMSS != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,27) );
			enc.serializeInteger( BigInteger.valueOf( poTcpMSS.intValue() ) );
		}
		if (poControlSapFlap != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,28) );
			poControlSapFlap.serialize( enc );
		}
		if (poSliceID != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,29) );
			enc.serializeInteger( BigInteger.valueOf( poSliceID.intValue() ) );
		}
		if (poEnableFlow != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,30) );
			enc.serializeInteger( BigInteger.valueOf( poEnableFlow.intValue() ) );
		}
		if (poBeforeVlanList != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,31) );
			poBeforeVlanList.serialize( enc );
		}
		if (poAfterVlanList != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,32) );
			poAfterVlanList.serialize( enc );
		}
			// Gated on the presence flag, not on poVs. With _poVs true, a false poVs is still
			// written under tag 33; with _poVs false, nothing is written whatever poVs holds.
			if (_poVs) {
				enc.setNextImplicit( Encoder.buildTag(2,33) );
				enc.serializeBoolean( poVs );
			}
		if (poIsEvc != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,34) );
			enc.serializeInteger( BigInteger.valueOf( poIsEvc.intValue() ) );
		}
		if (polstL2ProtocolTunnel != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,35) );
			polstL2ProtocolTunnel.serialize( enc );
		}
		if (poHubMode != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,36) );
			enc.serializeInteger( BigInteger.valueOf( poHubMode.intValue() ) );
		}
			// Same flag gate as poVs, under tag 37.
			if (_poSplitHorizon) {
				enc.setNextImplicit( Encoder.buildTag(2,37) );
				enc.serializeBoolean( poSplitHorizon );
			}
			// Same flag gate again, under tag 38.
			if (_poIgnoreAcState) {
				enc.setNextImplicit( Encoder.buildTag(2,38) );
				enc.serializeBoolean( poIgnoreAcState );
			}
		if (poIfIPStatistic != null ) {
			enc.setNextImplicit( Encoder.buildTag(2,39) );
			poIfIPStatistic.serialize( enc );
		}
		// Closes the SEQUENCE opened at the top with the saved number; it must come after the last
		// member so every member lands inside the sequence.
		enc.finishedBy( seqNr );
	}

	// Method for un-encoding
	public void deserialize( Decoder dec ) throws FStruException 
	{
		// Reads members in the exact order serialize writes them. Mandatory members are read
		// unconditionally. Each optional member is read only when isNextOptional returns false for
		// its tag, which is the case in which its block runs. An absent optional member is not
		// reset, so its field keeps whatever it held before the call: null, false or -1 on a newly
		// built object.
		int seqNr = dec.deserializeSequence();

			ctpKey.deserialize( dec );
		// Example: if poLinkProtocol was null when the input was written, the element after ctpKey
		// is address. The check for tag 0 then returns true, this block is skipped, and
		// poLinkProtocol keeps its current value.
		if (!dec.isNextOptional( Decoder.buildTag(2, 0)))
		{
			// A fresh instance is allocated before decoding into it. setNextImplicit tells the
			// decoder to expect tag 0 in place of the member's own tag, matching what serialize
			// wrote.
			poLinkProtocol  = new QAsnLinkProtocol();
			dec.setNextImplicit( Decoder.buildTag(2, 0) );
			poLinkProtocol.deserialize( dec );
		}
			address.deserialize( dec );
			// Replaces description with the array returned by the decoder; read positionally, like
			// the other mandatory members.
			description = dec.deserializeOctetString();
		if (!dec.isNextOptional( Decoder.buildTag(2, 1)))
		{
			poQos  = new QAsnCTPQos();
			dec.setNextImplicit( Decoder.buildTag(2, 1) );
			poQos.deserialize( dec );
		}
		// When the decoder yields null, deployStatus keeps its prior value. A non-null value goes
		// through BigInteger.intValue, which keeps only the low 32 bits: 4294967301 (2^32 + 5)
		// would be stored as 5.
		BigInteger deployStatusValue = dec.deserializeInteger();
		if ( null != deployStatusValue)
		{ 
			deployStatus = deployStatusValue.intValue();
		}
		BigInteger enableStatusValue = dec.deserializeInteger();
		if ( null != enableStatusValue)
		{ 
			enableStatus = enableStatusValue.intValue();
		}
		BigInteger runningStatusValue = dec.deserializeInteger();
		if ( null != runningStatusValue)
		{ 
			runningStatus = runningStatusValue.intValue();
		}
		BigInteger mtuValue = dec.deserializeInteger();
		if ( null != mtuValue)
		{ 
			mtu = mtuValue.intValue();
		}
		// Octet-string options are assigned straight from the decoder. Unlike nested members, they
		// need no instance allocated first.
		if (!dec.isNextOptional( Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit( Decoder.buildTag(2, 2) );
		poUserLabel = dec.deserializeOctetString();
		}
		BigInteger autopickSapIDValue = dec.deserializeInteger();
		if ( null != autopickSapIDValue)
		{ 
			autopickSapID = autopickSapIDValue.intValue();
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 3)))
		{
			// Set to 0 before reading, so a present tag whose integer decodes to null yields 0
			// instead of null. For example, tag 3 present with a null value gives poOperMask 0.
			poOperMask = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag(2, 3) );
			
			// The int from intValue is autoboxed into the field, with the same 32-bit truncation
			// as the mandatory integers.
			BigInteger value = dec.deserializeInteger(); if ( null != value)
			{ 
				poOperMask = value.intValue();
			}
			
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 4)))
		{
			poOperResult  = new QAsnSingleReturn();
			dec.setNextImplicit( Decoder.buildTag(2, 4) );
			poOperResult.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 5)))
		{
			subIFNo = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag(2, 5) );
			
			BigInteger value = dec.deserializeInteger(); if ( null != value)
			{ 
				subIFNo = value.intValue();
			}
			
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 6)))
		{
			dec.setNextImplicit( Decoder.buildTag(2, 6) );
		mainPortFdn = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 7)))
		{
			sapMulticastInfo  = new QAsnSAPMulticastInfo();
			dec.setNextImplicit( Decoder.buildTag(2, 7) );
			sapMulticastInfo.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 8)))
		{
			poPosition = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag(2, 8) );
			
			BigInteger value = dec.deserializeInteger(); if ( null != value)
			{ 
				poPosition = value.intValue();
			}
			
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 9)))
		{
			poBindingRelationDeployStatus = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag(2, 9) );
			
			BigInteger value = dec.deserializeInteger(); if ( null != value)
			{ 
				poBindingRelationDeployStatus = value.intValue();
			}
			
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 10)))
		{
			poDhcpRelay  = new QAsnDhcpRelay();
			dec.setNextImplicit( Decoder.buildTag(2, 10) );
			poDhcpRelay.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 11)))
		{
			poBasInfo  = new QAsnBASAttr();
			dec.setNextImplicit( Decoder.buildTag(2, 11) );
			poBasInfo.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 12)))
		{
			poIpv6  = new QAsnIPV6Config();
			dec.setNextImplicit( Decoder.buildTag(2, 12) );
			poIpv6.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 13)))
		{
			poLoopDetectInfo  = new QAsnSAPLoopDetectInfo();
			dec.setNextImplicit( Decoder.buildTag(2, 13) );
			poLoopDetectInfo.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 14)))
		{
			dec.setNextImplicit( Decoder.buildTag(2, 14) );
		poSpeed = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 15)))
		{
			poDhcpSnooping  = new QAsnDhcpSnooping();
			dec.setNextImplicit( Decoder.buildTag(2, 15) );
			poDhcpSnooping.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 16)))
		{
			dec.setNextImplicit( Decoder.buildTag(2, 16) );
		poBundleIfName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 17)))
		{
			poiMultiLeafSingle = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag(2, 17) );
			
			BigInteger value = dec.deserializeInteger(); if ( null != value)
			{ 
				poiMultiLeafSingle = value.intValue();
			}
			
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 18)))
		{
			poVrID = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag(2, 18) );
			
			BigInteger value = dec.deserializeInteger(); if ( null != value)
			{ 
				poVrID = value.intValue();
			}
			
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 19)))
		{
			poBackupStatus = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag(2, 19) );
			
			BigInteger value = dec.deserializeInteger(); if ( null != value)
			{ 
				poBackupStatus = value.intValue();
			}
			
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 20)))
		{
			poNdnsMulticastEnable = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag(2, 20) );
			
			BigInteger value = dec.deserializeInteger(); if ( null != value)
			{ 
				poNdnsMulticastEnable = value.intValue();
			}
			
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 21)))
		{
			poArp  = new QAsnArp();
			dec.setNextImplicit( Decoder.buildTag(2, 21) );
			poArp.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 22)))
		{
			poAttrNVSList  = new QAsnNVSList();
			dec.setNextImplicit( Decoder.buildTag(2, 22) );
			poAttrNVSList.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 23)))
		{
			poPerformanceStatistic  = new QAsnPerformanceStatistic();
			dec.setNextImplicit( Decoder.buildTag(2, 23) );
			poPerformanceStatistic.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 24)))
		{
			poL2MutiCastLimitList  = new QAsnSAPL2MultiCastLimitList();
			dec.setNextImplicit( Decoder.buildTag(2, 24) );
			poL2MutiCastLimitList.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 25)))
		{
			poMac  = new QAsnMac();
			dec.setNextImplicit( Decoder.buildTag(2, 25) );
			poMac.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 26)))
		{
			dec.setNextImplicit( Decoder.buildTag(2, 26) );
		subPortName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 27)))
		{
			poTcpMSS = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag(2, 27) );
			
			BigInteger value = dec.deserializeInteger(); if ( null != value)
			{ 
				poTcpMSS = value.intValue();
			}
			
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 28)))
		{
			poControlSapFlap  = new QAsnControlSapFlap();
			dec.setNextImplicit( Decoder.buildTag(2, 28) );
			poControlSapFlap.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 29)))
		{
			poSliceID = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag(2, 29) );
			
			BigInteger value = dec.deserializeInteger(); if ( null != value)
			{ 
				poSliceID = value.intValue();
			}
			
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 30)))
		{
			poEnableFlow = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag(2, 30) );
			
			BigInteger value = dec.deserializeInteger(); if ( null != value)
			{ 
				poEnableFlow = value.intValue();
			}
			
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 31)))
		{
			poBeforeVlanList  = new QAsnTinyIntList();
			dec.setNextImplicit( Decoder.buildTag(2, 31) );
			poBeforeVlanList.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 32)))
		{
			poAfterVlanList  = new QAsnTinyIntList();
			dec.setNextImplicit( Decoder.buildTag(2, 32) );
			poAfterVlanList.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 33)))
		{
			dec.setNextImplicit( Decoder.buildTag(2, 33) );
			// poVs is assigned here and its presence flag _poVs is set with it.
			poVs = dec.deserializeBoolean();
			// Setting the flag is what makes a later serialize or print include poVs. Without it,
			// a decoded value would be dropped when the object is re-encoded.
			_poVs = true;
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 34)))
		{
			poIsEvc = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag(2, 34) );
			
			BigInteger value = dec.deserializeInteger(); if ( null != value)
			{ 
				poIsEvc = value.intValue();
			}
			
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 35)))
		{
			polstL2ProtocolTunnel  = new QAsnL2ProtocolTunnelList();
			dec.setNextImplicit( Decoder.buildTag(2, 35) );
			polstL2ProtocolTunnel.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 36)))
		{
			poHubMode = new Integer( 0 );
			dec.setNextImplicit( Decoder.buildTag(2, 36) );
			
			BigInteger value = dec.deserializeInteger(); if ( null != value)
			{ 
				poHubMode = value.intValue();
			}
			
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 37)))
		{
			dec.setNextImplicit( Decoder.buildTag(2, 37) );
			// As with poVs, the value is assigned together with its presence flag.
			poSplitHorizon = dec.deserializeBoolean();
			_poSplitHorizon = true;
		}
		// Last boolean option. This method sets its flags only to true, never back to false.
		if (!dec.isNextOptional( Decoder.buildTag(2, 38)))
		{
			dec.setNextImplicit( Decoder.buildTag(2, 38) );
			poIgnoreAcState = dec.deserializeBoolean();
			_poIgnoreAcState = true;
		}
		if (!dec.isNextOptional( Decoder.buildTag(2, 39)))
		{
			poIfIPStatistic  = new QAsnIfIPStatistic();
			dec.setNextImplicit( Decoder.buildTag(2, 39) );
			poIfIPStatistic.deserialize( dec );
		}
		// Passes the number from deserializeSequence so the decoder ends the SEQUENCE it opened.
		// Any member added later must be read before this call.
		dec.finishedBy( seqNr );
	}
	
	
	// Debug method
	public void print( PrintStream os, int indent ) 
	{
		// Writes the opening line at the caller's current column, then one line per present
		// member, each indented by indent+2 spaces. Nested members receive indent+2 so their inner
		// lines sit two spaces deeper. With indent 0 the output starts "{ -- SEQUENCE --",
		// continues with lines such as "  ctpKey = ...," and ends with "}". Absent optional
		// members and booleans whose flag is false print nothing, mirroring serialize.
		os.println( "{ -- SEQUENCE --" ); 
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "ctpKey = " );
		ctpKey.print( os, indent+2 );
		os.println( ',' ); 
		if (poLinkProtocol != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poLinkProtocol = " );
		poLinkProtocol.print( os, indent+2 );
		os.println( ',' ); 
		}
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "address = " );
		address.print( os, indent+2 );
		os.println( ',' ); 
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "description = " );
		// Byte-array members are rendered through FStruFormat.convertToString rather than printed
		// as array objects.
		os.print( FStruFormat.convertToString(description) );
		os.println( ',' ); 
		if (poQos != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poQos = " );
		poQos.print( os, indent+2 );
		os.println( ',' ); 
		}
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "deployStatus = " );
		// Primitive ints print directly, so a mandatory counter never assigned shows as -1.
		os.print( deployStatus );
		os.println( ',' ); 
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "enableStatus = " );
		os.print( enableStatus );
		os.println( ',' ); 
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "runningStatus = " );
		os.print( runningStatus );
		os.println( ',' ); 
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "mtu = " );
		os.print( mtu );
		os.println( ',' ); 
		if (poUserLabel != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poUserLabel = " );
		os.print( FStruFormat.convertToString(poUserLabel) );
		os.println( ',' ); 
		}
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "autopickSapID = " );
		os.print( autopickSapID );
		os.println( ',' ); 
		if (poOperMask != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poOperMask = " );
		// Boxed members use toString, which relies on the enclosing null check.
		os.print( poOperMask.toString() );
		os.println( ',' ); 
		}
		if (poOperResult != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poOperResult = " );
		poOperResult.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (subIFNo != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "subIFNo = " );
		os.print( subIFNo.toString() );
		os.println( ',' ); 
		}
		if (mainPortFdn != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "mainPortFdn = " );
		os.print( FStruFormat.convertToString(mainPortFdn) );
		os.println( ',' ); 
		}
		if (sapMulticastInfo != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "sapMulticastInfo = " );
		sapMulticastInfo.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (poPosition != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poPosition = " );
		os.print( poPosition.toString() );
		os.println( ',' ); 
		}
		if (poBindingRelationDeployStatus != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poBindingRelationDeployStatus = " );
		os.print( poBindingRelationDeployStatus.toString() );
		os.println( ',' ); 
		}
		if (poDhcpRelay != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poDhcpRelay = " );
		poDhcpRelay.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (poBasInfo != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poBasInfo = " );
		poBasInfo.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (poIpv6 != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poIpv6 = " );
		poIpv6.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (poLoopDetectInfo != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poLoopDetectInfo = " );
		poLoopDetectInfo.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (poSpeed != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poSpeed = " );
		os.print( FStruFormat.convertToString(poSpeed) );
		os.println( ',' ); 
		}
		if (poDhcpSnooping != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poDhcpSnooping = " );
		poDhcpSnooping.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (poBundleIfName != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poBundleIfName = " );
		os.print( FStruFormat.convertToString(poBundleIfName) );
		os.println( ',' ); 
		}
		if (poiMultiLeafSingle != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poiMultiLeafSingle = " );
		os.print( poiMultiLeafSingle.toString() );
		os.println( ',' ); 
		}
		if (poVrID != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poVrID = " );
		os.print( poVrID.toString() );
		os.println( ',' ); 
		}
		if (poBackupStatus != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poBackupStatus = " );
		os.print( poBackupStatus.toString() );
		os.println( ',' ); 
		}
		if (poNdnsMulticastEnable != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poNdnsMulticastEnable = " );
		os.print( poNdnsMulticastEnable.toString() );
		os.println( ',' ); 
		}
		if (poArp != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poArp = " );
		poArp.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (poAttrNVSList != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poAttrNVSList = " );
		poAttrNVSList.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (poPerformanceStatistic != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poPerformanceStatistic = " );
		poPerformanceStatistic.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (poL2MutiCastLimitList != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poL2MutiCastLimitList = " );
		poL2MutiCastLimitList.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (poMac != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poMac = " );
		poMac.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (subPortName != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "subPortName = " );
		os.print( FStruFormat.convertToString(subPortName) );
		os.println( ',' ); 
		}
		if (poTcpMSS != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poTcpMSS = " );
		os.print( poTcpMSS.toString() );
		os.println( ',' ); 
		}
		if (poControlSapFlap != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poControlSapFlap = " );
		poControlSapFlap.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (poSliceID != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poSliceID = " );
		os.print( poSliceID.toString() );
		os.println( ',' ); 
		}
		if (poEnableFlow != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poEnableFlow = " );
		os.print( poEnableFlow.toString() );
		os.println( ',' ); 
		}
		if (poBeforeVlanList != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poBeforeVlanList = " );
		poBeforeVlanList.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (poAfterVlanList != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poAfterVlanList = " );
		poAfterVlanList.print( os, indent+2 );
		os.println( ',' ); 
		}
			// Follows the same flag rule as serialize, so poVs appears only when _poVs is true.
			if (_poVs) {
				for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
				os.print( "poVs = ");
			os.print( poVs );
				os.println( ',' ); 
			}
		if (poIsEvc != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poIsEvc = " );
		os.print( poIsEvc.toString() );
		os.println( ',' ); 
		}
		if (polstL2ProtocolTunnel != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "polstL2ProtocolTunnel = " );
		polstL2ProtocolTunnel.print( os, indent+2 );
		os.println( ',' ); 
		}
		if (poHubMode != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poHubMode = " );
		os.print( poHubMode.toString() );
		os.println( ',' ); 
		}
			if (_poSplitHorizon) {
				for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
				os.print( "poSplitHorizon = ");
			os.print( poSplitHorizon );
				os.println( ',' ); 
			}
			if (_poIgnoreAcState) {
				for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
				os.print( "poIgnoreAcState = ");
			os.print( poIgnoreAcState );
				os.println( ',' ); 
			}
		if (poIfIPStatistic != null ) {
		for( int ii=0; ii<indent+2; ii++ ) os.print( ' ' );
		os.print( "poIfIPStatistic = " );
		poIfIPStatistic.print( os, indent+2 );
		// The final member ends with a bare newline, while every earlier member line ends with a
		// comma. When poIfIPStatistic is absent, the last printed line keeps its comma.
		os.println(); 
		}
		// Puts the closing brace at the caller's indent with no newline after it, so a parent
		// print can append its own comma on the same line, as this method does after each nested
		// member.
		for( int ii=0; ii<indent; ii++ ) os.print( ' ' );
		os.print( '}' ); 
	}

	// Default debug method
	public void print( PrintStream os ) 
	{ 
		// Top-level entry: indent 0 places both braces at column zero.
		print( os, 0 ); 
	}

	// Default To String method
	@Override
	public String toString( ) 
	{ 
		// Renders through print into an in-memory buffer, so the returned text is exactly what
		// print(os) would write.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		print( ps );
		// Closing the PrintStream flushes its pending output into baos before the bytes are read.
		ps.close();
		// ByteArrayOutputStream.toString decodes the buffer with the platform default charset.
		return baos.toString();
	}
}
