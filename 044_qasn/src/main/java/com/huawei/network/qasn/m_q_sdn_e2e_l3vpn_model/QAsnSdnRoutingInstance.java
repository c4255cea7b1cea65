/*
 * Models one routing-instance record as a fixed-order SEQUENCE of integers, byte strings, nested
 * structures and lists, and converts it to and from the encoder and decoder streams. Fields
 * prefixed "po" are optional. A null value means the field is absent, and each present one is
 * marked with its own implicit tag, built from (2, n) with n running 0 to 11 in field order.
 * serialize and deserialize walk the fields in the same order, so a change to one must be mirrored
 * in the other. The copy constructor, print and toString cover the same field set, and print also
 * skips null optional fields.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_sdn_e2e_model.QAsnSdnSapList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Fields are public and mutable, and callers fill the mandatory ones directly before copying,
 * encoding or printing an instance.
 */
public class QAsnSdnRoutingInstance implements FStruct
{

/************************************************************************/
// Member variables for SEQUENCE
/************************************************************************/
public BigInteger oID;
/**
 * Mandatory integers have no default value. print calls toString on each one, so each must be
 * non-null before printing.
 */
public BigInteger iSrvID;
public BigInteger iNeID;
public BigInteger iRoleID;
/**
 * Mandatory byte strings have no default value either. The copy constructor reads their length, so
 * a null value there fails with a NullPointerException.
 */
public byte[] strVrfName; // [VARIABLE SIZE]
/**
 * Optional members start as null, and null means the member is left out of both the encoding and
 * the print output.
 */
public BigInteger poVrID = null;
public byte[] strRD; // [VARIABLE SIZE]
public byte[] poRouterID = null; // [VARIABLE SIZE]
public BigInteger poAsNumber = null;
public BigInteger iLabelAssignMode;
/**
 * List members start as empty lists rather than null. serialize, deserialize and print can
 * therefore call them without a null check, and every list is passed to the encoder even when it
 * is empty.
 */
public QAsnSdnTunnelSelectionList lstTnlPolicy = new QAsnSdnTunnelSelectionList(); // [VARIABLE SIZE]
public QAsnSdnSapList lstSap = new QAsnSdnSapList(); // [VARIABLE SIZE]
public byte[] strDescription; // [VARIABLE SIZE]
public QAsnSdnBgpInstanceList lstBgpInst = new QAsnSdnBgpInstanceList(); // [VARIABLE SIZE]
public QAsnSdnStaticRouteList lstStaticRoute = new QAsnSdnStaticRouteList(); // [VARIABLE SIZE]
public QAsnSdnRoutingInstIpv4Unicast poAfIpv4Unicast = null;
public QAsnSdnDhcpRelay poDhcpRelay = null;
public BigInteger iEnableStatus;
public BigInteger iRunningStatus;
public BigInteger iDeployStatus;
public BigInteger iAlarmStatus;
public BigInteger iOperFlag;
public BigInteger poOperMask = null;
public QAsnErrInfoReturn poOperResult = null;
public byte[] strFdn; // [VARIABLE SIZE]
public byte[] strSn; // [VARIABLE SIZE]
public BigInteger iParticular;
public BigInteger poVrfType = null;
public QAsnSdnUpePeerList lstUpePeer = new QAsnSdnUpePeerList(); // [VARIABLE SIZE]
public BigInteger iVrfIsValid;
public QAsnSdnAggrRouteList lstRoutAggr = new QAsnSdnAggrRouteList(); // [VARIABLE SIZE]
public QAsnSdnLoopbackIPList lstLoopBackIp = new QAsnSdnLoopbackIPList(); // [VARIABLE SIZE]
public BigInteger poTransitVpn = null;
public BigInteger poL3vpnType = null;
public BigInteger poSecOperMask = null;
public QAsnSdnCfgExtendInfo poCfgEx = null;
public BigInteger iDcnVrf;


/************************************************************************/
// Default constructor
/************************************************************************/
public QAsnSdnRoutingInstance()
{
}


/************************************************************************/
//
// Function : QAsnSdnRoutingInstance
//
// Description : Copy constructor
//
// Parameters : src : Object to be copied
//
/************************************************************************/
public QAsnSdnRoutingInstance( QAsnSdnRoutingInstance src )
{
	// BigInteger is immutable, so sharing the reference with src is enough. The byte arrays below
	// are copied instead, so later edits to one object's bytes do not reach the other.
	oID = src.oID;
	iSrvID = src.iSrvID;
	iNeID = src.iNeID;
	iRoleID = src.iRoleID;
	strVrfName = new byte[src.strVrfName.length];
	System.arraycopy( src.strVrfName, 0, strVrfName, 0, src.strVrfName.length );
	// When src holds null, this field already holds null from its initializer, so the test only
	// skips an assignment that would change nothing.
	if ( src.poVrID != null )
		poVrID = src.poVrID;
	strRD = new byte[src.strRD.length];
	System.arraycopy( src.strRD, 0, strRD, 0, src.strRD.length );
	// An optional byte string is cloned only when present, and otherwise stays null.
	if ( src.poRouterID != null )
	{
		poRouterID = new byte[src.poRouterID.length];
		System.arraycopy( src.poRouterID, 0, poRouterID, 0, src.poRouterID.length );
	}
	if ( src.poAsNumber != null )
		poAsNumber = src.poAsNumber;
	iLabelAssignMode = src.iLabelAssignMode;
	// Lists and nested structures are rebuilt through their own copy constructors instead of
	// sharing the objects; how deep each copy goes is decided by that type.
	lstTnlPolicy = new QAsnSdnTunnelSelectionList( src.lstTnlPolicy );
	lstSap = new QAsnSdnSapList( src.lstSap );
	strDescription = new byte[src.strDescription.length];
	System.arraycopy( src.strDescription, 0, strDescription, 0, src.strDescription.length );
	lstBgpInst = new QAsnSdnBgpInstanceList( src.lstBgpInst );
	lstStaticRoute = new QAsnSdnStaticRouteList( src.lstStaticRoute );
	// An optional nested object is copied only when present, and otherwise this field stays null.
	if ( src.poAfIpv4Unicast != null )
		poAfIpv4Unicast = new QAsnSdnRoutingInstIpv4Unicast( src.poAfIpv4Unicast );
	if ( src.poDhcpRelay != null )
		poDhcpRelay = new QAsnSdnDhcpRelay( src.poDhcpRelay );
	iEnableStatus = src.iEnableStatus;
	iRunningStatus = src.iRunningStatus;
	iDeployStatus = src.iDeployStatus;
	iAlarmStatus = src.iAlarmStatus;
	iOperFlag = src.iOperFlag;
	if ( src.poOperMask != null )
		poOperMask = src.poOperMask;
	if ( src.poOperResult != null )
		poOperResult = new QAsnErrInfoReturn( src.poOperResult );
	strFdn = new byte[src.strFdn.length];
	System.arraycopy( src.strFdn, 0, strFdn, 0, src.strFdn.length );
	strSn = new byte[src.strSn.length];
	System.arraycopy( src.strSn, 0, strSn, 0, src.strSn.length );
	iParticular = src.iParticular;
	if ( src.poVrfType != null )
		poVrfType = src.poVrfType;
	lstUpePeer = new QAsnSdnUpePeerList( src.lstUpePeer );
	iVrfIsValid = src.iVrfIsValid;
	lstRoutAggr = new QAsnSdnAggrRouteList( src.lstRoutAggr );
	lstLoopBackIp = new QAsnSdnLoopbackIPList( src.lstLoopBackIp );
	if ( src.poTransitVpn != null )
		poTransitVpn = src.poTransitVpn;
	if ( src.poL3vpnType != null )
		poL3vpnType = src.poL3vpnType;
	if ( src.poSecOperMask != null )
		poSecOperMask = src.poSecOperMask;
	if ( src.poCfgEx != null )
		poCfgEx = new QAsnSdnCfgExtendInfo( src.poCfgEx );
	iDcnVrf = src.iDcnVrf;
}


/************************************************************************/
// Implementation of FStruct methods
/************************************************************************/

public void serialize( Encoder enc )
		throws FStruException
{
	// Opens the enclosing sequence. The returned number identifies it to finishedBy at the end,
	// and nested serialize calls open and close their own sequences inside this one.
	int seq_nr = enc.serializeSequence();
	enc.serializeInteger( oID );
	enc.serializeInteger( iSrvID );
	enc.serializeInteger( iNeID );
	enc.serializeInteger( iRoleID );
	enc.serializeOctetString( strVrfName );
	// An optional value is written only when it is non-null. setNextImplicit comes just before it
	// so that tag (2, 0) applies to that one value, which is the tag deserialize checks for at the
	// same position.
	if ( poVrID != null )
	{
		enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
		enc.serializeInteger( poVrID );
	}
	enc.serializeOctetString( strRD );
	if ( poRouterID != null )
	{
		enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
		enc.serializeOctetString( poRouterID );
	}
	if ( poAsNumber != null )
	{
		enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
		enc.serializeInteger( poAsNumber );
	}
	enc.serializeInteger( iLabelAssignMode );
	// Lists are written unconditionally, in the same order deserialize reads them.
	lstTnlPolicy.serialize( enc );
	lstSap.serialize( enc );
	enc.serializeOctetString( strDescription );
	lstBgpInst.serialize( enc );
	lstStaticRoute.serialize( enc );
	if ( poAfIpv4Unicast != null )
	{
		// For a nested structure, the implicit tag is set first, and then the structure's own
		// serialize writes its content under that tag.
		enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
		poAfIpv4Unicast.serialize( enc );
	}
	if ( poDhcpRelay != null )
	{
		enc.setNextImplicit( Encoder.buildTag( 2, 4 ) );
		poDhcpRelay.serialize( enc );
	}
	enc.serializeInteger( iEnableStatus );
	enc.serializeInteger( iRunningStatus );
	enc.serializeInteger( iDeployStatus );
	enc.serializeInteger( iAlarmStatus );
	enc.serializeInteger( iOperFlag );
	if ( poOperMask != null )
	{
		enc.setNextImplicit( Encoder.buildTag( 2, 5 ) );
		enc.serializeInteger( poOperMask );
	}
	if ( poOperResult != null )
	{
		enc.setNextImplicit( Encoder.buildTag( 2, 6 ) );
		poOperResult.serialize( enc );
	}
	enc.serializeOctetString( strFdn );
	enc.serializeOctetString( strSn );
	enc.serializeInteger( iParticular );
	if ( poVrfType != null )
	{
		enc.setNextImplicit( Encoder.buildTag( 2, 7 ) );
		enc.serializeInteger( poVrfType );
	}
	lstUpePeer.serialize( enc );
	enc.serializeInteger( iVrfIsValid );
	lstRoutAggr.serialize( enc );
	lstLoopBackIp.serialize( enc );
	if ( poTransitVpn != null )
	{
		enc.setNextImplicit( Encoder.buildTag( 2, 8 ) );
		enc.serializeInteger( poTransitVpn );
	}
	if ( poL3vpnType != null )
	{
		enc.setNextImplicit( Encoder.buildTag( 2, 9 ) );
		enc.serializeInteger( poL3vpnType );
	}
	if ( poSecOperMask != null )
	{
		enc.setNextImplicit( Encoder.buildTag( 2, 10 ) );
		enc.serializeInteger( poSecOperMask );
	}
	if ( poCfgEx != null )
	{
		enc.setNextImplicit( Encoder.buildTag( 2, 11 ) );
		poCfgEx.serialize( enc );
	}
	// The last mandatory field, which must still be written before the sequence is closed.
	enc.serializeInteger( iDcnVrf );
	// Closes the sequence opened at the start, so every field above falls between the two calls.
	enc.finishedBy( seq_nr );
}

public void deserialize( Decoder dec )
		throws FStruException
{
	// Reads the fields in exactly the order serialize writes them. Reordering a read here without
	// the matching change there would misassign values.
	int seq_nr = dec.deserializeSequence();
	oID = dec.deserializeInteger();
	iSrvID = dec.deserializeInteger();
	iNeID = dec.deserializeInteger();
	iRoleID = dec.deserializeInteger();
	strVrfName = dec.deserializeOctetString();
	// When isNextOptional returns false, the element tagged (2, 0) is next and is read under that
	// implicit tag. Otherwise poVrID is left unchanged, which is null on a fresh instance.
	if ( !dec.isNextOptional( Decoder.buildTag( 2, 0 ) ) )
	{
		dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
		poVrID = dec.deserializeInteger();
	}
	strRD = dec.deserializeOctetString();
	if ( !dec.isNextOptional( Decoder.buildTag( 2, 1 ) ) )
	{
		dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
		poRouterID = dec.deserializeOctetString();
	}
	if ( !dec.isNextOptional( Decoder.buildTag( 2, 2 ) ) )
	{
		dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
		poAsNumber = dec.deserializeInteger();
	}
	iLabelAssignMode = dec.deserializeInteger();
	// Each list is filled by its own deserialize, acting on the list object created by the field
	// initializer.
	lstTnlPolicy.deserialize( dec );
	lstSap.deserialize( dec );
	strDescription = dec.deserializeOctetString();
	lstBgpInst.deserialize( dec );
	lstStaticRoute.deserialize( dec );
	if ( !dec.isNextOptional( Decoder.buildTag( 2, 3 ) ) )
	{
		// A nested object is created only when its tag is present. It is then decoded in place
		// after the implicit tag is set.
		poAfIpv4Unicast = new QAsnSdnRoutingInstIpv4Unicast();
		dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
		poAfIpv4Unicast.deserialize( dec );
	}
	if ( !dec.isNextOptional( Decoder.buildTag( 2, 4 ) ) )
	{
		poDhcpRelay = new QAsnSdnDhcpRelay();
		dec.setNextImplicit( Decoder.buildTag( 2, 4 ) );
		poDhcpRelay.deserialize( dec );
	}
	iEnableStatus = dec.deserializeInteger();
	iRunningStatus = dec.deserializeInteger();
	iDeployStatus = dec.deserializeInteger();
	iAlarmStatus = dec.deserializeInteger();
	iOperFlag = dec.deserializeInteger();
	if ( !dec.isNextOptional( Decoder.buildTag( 2, 5 ) ) )
	{
		dec.setNextImplicit( Decoder.buildTag( 2, 5 ) );
		poOperMask = dec.deserializeInteger();
	}
	if ( !dec.isNextOptional( Decoder.buildTag( 2, 6 ) ) )
	{
		// The same pattern applies to the optional error-info result: an object is created and
		// decoded only when tag (2, 6) is next.
		poOperResult = new QAsnErrInfoReturn();
		dec.setNextImplicit( Decoder.buildTag( 2, 6 ) );
		poOperResult.deserialize( dec );
	}
	strFdn = dec.deserializeOctetString();
	strSn = dec.deserializeOctetString();
	iParticular = dec.deserializeInteger();
	if ( !dec.isNextOptional( Decoder.buildTag( 2, 7 ) ) )
	{
		dec.setNextImplicit( Decoder.buildTag( 2, 7 ) );
		poVrfType = dec.deserializeInteger();
	}
	lstUpePeer.deserialize( dec );
	iVrfIsValid = dec.deserializeInteger();
	lstRoutAggr.deserialize( dec );
	lstLoopBackIp.deserialize( dec );
	if ( !dec.isNextOptional( Decoder.buildTag( 2, 8 ) ) )
	{
		dec.setNextImplicit( Decoder.buildTag( 2, 8 ) );
		poTransitVpn = dec.deserializeInteger();
	}
	if ( !dec.isNextOptional( Decoder.buildTag( 2, 9 ) ) )
	{
		dec.setNextImplicit( Decoder.buildTag( 2, 9 ) );
		poL3vpnType = dec.deserializeInteger();
	}
	if ( !dec.isNextOptional( Decoder.buildTag( 2, 10 ) ) )
	{
		dec.setNextImplicit( Decoder.buildTag( 2, 10 ) );
		poSecOperMask = dec.deserializeInteger();
	}
	if ( !dec.isNextOptional( Decoder.buildTag( 2, 11 ) ) )
	{
		poCfgEx = new QAsnSdnCfgExtendInfo();
		dec.setNextImplicit( Decoder.buildTag( 2, 11 ) );
		poCfgEx.deserialize( dec );
	}
	iDcnVrf = dec.deserializeInteger();
	// Ends decoding of this record. The return value is ignored here, whereas the list type uses
	// it as its loop test.
	dec.finishedBy( seq_nr );
}

/**
 * Writes a readable dump in three parts. First comes the header line, then one "name = value" line
 * per field indented by indent + 2 spaces, and finally "}" at indent with no trailing newline, so
 * the caller decides what follows. With indent 0, fields start after two spaces, and a nested list
 * printed with indent 2 puts its own entries after four spaces.
 */
public void print( PrintStream os, int indent )
{
	os.println( "{ -- SEQUENCE --" );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "oID = " );
	os.print( oID.toString() );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "iSrvID = " );
	os.print( iSrvID.toString() );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "iNeID = " );
	os.print( iNeID.toString() );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "iRoleID = " );
	os.print( iRoleID.toString() );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "strVrfName = " );
	// Byte strings go through FStruFormat.convertToString rather than being printed as raw arrays.
	os.print( FStruFormat.convertToString( strVrfName ) );
	os.println( ',' );
	// Absent optional fields are skipped entirely, so the number of printed lines depends on which
	// fields are set.
	if ( poVrID != null )
	{
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "poVrID = " );
		os.print( poVrID.toString() );
		os.println( ',' );
	}
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "strRD = " );
	os.print( FStruFormat.convertToString( strRD ) );
	os.println( ',' );
	if ( poRouterID != null )
	{
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "poRouterID = " );
		os.print( FStruFormat.convertToString( poRouterID ) );
		os.println( ',' );
	}
	if ( poAsNumber != null )
	{
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "poAsNumber = " );
		os.print( poAsNumber.toString() );
		os.println( ',' );
	}
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "iLabelAssignMode = " );
	os.print( iLabelAssignMode.toString() );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "lstTnlPolicy = " );
	// A nested value prints itself at indent + 2 and ends on its closing brace, so the comma that
	// follows lands on that same line.
	lstTnlPolicy.print( os, indent + 2 );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "lstSap = " );
	lstSap.print( os, indent + 2 );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "strDescription = " );
	os.print( FStruFormat.convertToString( strDescription ) );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "lstBgpInst = " );
	lstBgpInst.print( os, indent + 2 );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "lstStaticRoute = " );
	lstStaticRoute.print( os, indent + 2 );
	os.println( ',' );
	if ( poAfIpv4Unicast != null )
	{
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "poAfIpv4Unicast = " );
		poAfIpv4Unicast.print( os, indent + 2 );
		os.println( ',' );
	}
	if ( poDhcpRelay != null )
	{
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "poDhcpRelay = " );
		poDhcpRelay.print( os, indent + 2 );
		os.println( ',' );
	}
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "iEnableStatus = " );
	os.print( iEnableStatus.toString() );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "iRunningStatus = " );
	os.print( iRunningStatus.toString() );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "iDeployStatus = " );
	os.print( iDeployStatus.toString() );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "iAlarmStatus = " );
	os.print( iAlarmStatus.toString() );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "iOperFlag = " );
	os.print( iOperFlag.toString() );
	os.println( ',' );
	if ( poOperMask != null )
	{
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "poOperMask = " );
		os.print( poOperMask.toString() );
		os.println( ',' );
	}
	if ( poOperResult != null )
	{
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "poOperResult = " );
		poOperResult.print( os, indent + 2 );
		os.println( ',' );
	}
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "strFdn = " );
	os.print( FStruFormat.convertToString( strFdn ) );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "strSn = " );
	os.print( FStruFormat.convertToString( strSn ) );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "iParticular = " );
	os.print( iParticular.toString() );
	os.println( ',' );
	if ( poVrfType != null )
	{
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "poVrfType = " );
		os.print( poVrfType.toString() );
		os.println( ',' );
	}
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "lstUpePeer = " );
	lstUpePeer.print( os, indent + 2 );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "iVrfIsValid = " );
	os.print( iVrfIsValid.toString() );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "lstRoutAggr = " );
	lstRoutAggr.print( os, indent + 2 );
	os.println( ',' );
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "lstLoopBackIp = " );
	lstLoopBackIp.print( os, indent + 2 );
	os.println( ',' );
	if ( poTransitVpn != null )
	{
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "poTransitVpn = " );
		os.print( poTransitVpn.toString() );
		os.println( ',' );
	}
	if ( poL3vpnType != null )
	{
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "poL3vpnType = " );
		os.print( poL3vpnType.toString() );
		os.println( ',' );
	}
	if ( poSecOperMask != null )
	{
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "poSecOperMask = " );
		os.print( poSecOperMask.toString() );
		os.println( ',' );
	}
	if ( poCfgEx != null )
	{
		for ( int ii = 0; ii < indent + 2; ii++ )
			os.print( ' ' );
		os.print( "poCfgEx = " );
		poCfgEx.print( os, indent + 2 );
		os.println( ',' );
	}
	for ( int ii = 0; ii < indent + 2; ii++ )
		os.print( ' ' );
	os.print( "iDcnVrf = " );
	os.print( iDcnVrf.toString() );
	// The last field ends with a bare newline instead of a comma.
	os.println();
	for ( int ii = 0; ii < indent; ii++ )
		os.print( ' ' );
	os.print( '}' );
}

/**
 * Top-level form of print, starting at indent 0.
 */
public void print( PrintStream os )
{
	print( os, 0 );
}
@Override
public String toString()
{
	// Renders the print output into memory. Closing the PrintStream flushes it, and then the bytes
	// are turned into a String using the platform default charset.
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	PrintStream ps = new PrintStream( baos );
	print( ps );
	ps.close();

	return baos.toString();
}
}
