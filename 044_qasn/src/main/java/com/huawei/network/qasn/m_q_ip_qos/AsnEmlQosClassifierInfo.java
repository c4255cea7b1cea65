/*
 * Holds one QoS classifier record, converts it to and from the fstru Encoder/Decoder stream as a
 * SEQUENCE, and renders it as indented debug text. serialize and deserialize walk the same fields
 * in the same fixed order: two integers, an octet string, four optional fields each under its own
 * implicit tag, then sixteen always-present boolean and list fields. Each nested value handles its
 * own encoding, so this class only opens and closes the sequence and decides which optional fields
 * appear. print(os), toString and the nested calls all end in print(os, indent), which prints
 * child values two spaces deeper.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * Implements FStruct, so containers such as AsnEmlQosClassifierInfoList can encode, decode and
 * print it without knowing its fields.
 */
public class AsnEmlQosClassifierInfo implements FStruct
{

	// Empty constructor.
	public AsnEmlQosClassifierInfo()
	{
	} // AsnEmlQosClassifierInfo

	// Deep Copy constructor.
	// Attention! Deep Coopy construction not implemented for CHOICE/ANY/SEQUENCE OF/SET OF fields yet!!!
	public AsnEmlQosClassifierInfo( AsnEmlQosClassifierInfo arg )
	{
		// The two BigInteger references are shared rather than copied; BigInteger is immutable, so
		// neither object can change the other's value through them.
		this.iResID = arg.iResID;
		this.iDevID = arg.iDevID;
		// Allocates a fresh array of the same length and copies the bytes, so later edits to
		// either object's strName bytes do not show in the other.
		this.strName = new byte[arg.strName.length];
		System.arraycopy( arg.strName, 0, this.strName, 0, arg.strName.length );
		// Optional fields stay null in the copy when they are null in the source, so the copy
		// serializes with the same tagged elements present or absent.
		if (arg.poiTypeDefine != null)
			this.poiTypeDefine = new AsnEmlQosDefineTypeEnum( arg.poiTypeDefine );
		if (arg.poiOperator != null)
			this.poiOperator = new AsnEmlQosLogicRelationEnum( arg.poiOperator );
		if (arg.poiAppLayer != null)
			this.poiAppLayer = new AsnEmlQosLayerTypeEnum( arg.poiAppLayer );
		if (arg.poisMatchDiscard != null)
			this.poisMatchDiscard = new AsnDmsUtilBool( arg.poisMatchDiscard );
            // From here the fields are copied with no null test, so the source must have every one
            // of them set, as the field initializers do unless a caller replaces one with null.
            this.isMatchAny     = new AsnDmsUtilBool( arg.isMatchAny     );
            this.isMatchDoubleTag     = new AsnDmsUtilBool( arg.isMatchDoubleTag     );
            // Each list is rebuilt through its own type's copy constructor; how deep that copy
            // goes is decided by that type.
            this.lstMatchSrcMac             = new AsnEmlQosMacInfoList            ( arg.lstMatchSrcMac             );
		this.lstMatchDesMac             = new AsnEmlQosMacInfoList            ( arg.lstMatchDesMac             );
		this.lstMatchDscp               = new AsnEmlQosDscpInfoList           ( arg.lstMatchDscp               );
		this.lstMatchIpPrecedence       = new AsnEmlQosIpPrecInfoList         ( arg.lstMatchIpPrecedence       );
		this.lstMatch8021p              = new AsnEmlQos8021pInfoList          ( arg.lstMatch8021p              );
		this.lstMatchAcl                = new AsnEmlQosAclInfoList            ( arg.lstMatchAcl                );
		this.lstMatchTcp                = new AsnEmlQosTcpInfoList            ( arg.lstMatchTcp                );
		this.lstMatchMpls        = new AsnEmlQosMplsInfoList         ( arg.lstMatchMpls        );
		this.lstMatchL2Protocol         = new AsnEmlQosL2ProtocolInfoList     ( arg.lstMatchL2Protocol         );
		this.lstMatchVLan               = new AsnEmlQosVLanInfoList           ( arg.lstMatchVLan               );
		this.lstMatchCVLan              = new AsnEmlQosCVLanInfoList          ( arg.lstMatchCVLan              );
		this.lstMatchOutInterface = new AsnEmlQosIFInfoList       ( arg.lstMatchOutInterface);
		this.lstMatchMacGroup           = new AsnEmlQosMacGroupInfoList       ( arg.lstMatchMacGroup           );
		this.lstMatchRuleString         = new AsnEmlQosRuleStringInfoList     ( arg.lstMatchRuleString         );
	} // AsnEmlQosClassifierInfo


	// Serialization procedure
	public void serialize( Encoder enc ) throws FStruException
	{
		// serializeSequence returns a handle that finishedBy later uses to close this same
		// sequence, so every field written in between becomes its content.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger( this.iResID );
		enc.serializeInteger( this.iDevID );
		enc.serializeOctetString( this.strName );
		// An optional field is written only when non-null; setNextImplicit is called just before
		// the child writes, so the tag built from (2, 0) applies to that child's element. The
		// second numbers 0 to 3 follow field order and must match the ones checked in deserialize.
		if (this.poiTypeDefine != null) {
			enc.setNextImplicit( Encoder.buildTag( 2, 0 ) );
			this.poiTypeDefine.serialize( enc );
		}
		if (this.poiOperator != null) {
			enc.setNextImplicit( Encoder.buildTag( 2, 1 ) );
			this.poiOperator.serialize( enc );
		}
		if (this.poiAppLayer != null) {
			enc.setNextImplicit( Encoder.buildTag( 2, 2 ) );
			this.poiAppLayer.serialize( enc );
		}
		if (this.poisMatchDiscard != null) {
			enc.setNextImplicit( Encoder.buildTag( 2, 3 ) );
			this.poisMatchDiscard.serialize( enc );
		}
		// From here every field is written unconditionally and in this exact order; deserialize
		// reads them back by position, so reordering, adding or removing one here needs the same
		// change there.
		this.isMatchAny.serialize        ( enc );
		this.isMatchDoubleTag.serialize        ( enc );
		this.lstMatchSrcMac.serialize             ( enc );
		this.lstMatchDesMac.serialize             ( enc );
		this.lstMatchDscp.serialize               ( enc );
		this.lstMatchIpPrecedence.serialize       ( enc );
		this.lstMatch8021p.serialize              ( enc );
		this.lstMatchAcl.serialize                ( enc );
		this.lstMatchTcp.serialize                ( enc );
		this.lstMatchMpls.serialize               ( enc );
		this.lstMatchL2Protocol.serialize         ( enc );
		this.lstMatchVLan.serialize               ( enc );
		this.lstMatchCVLan.serialize              ( enc );
		this.lstMatchOutInterface.serialize       ( enc );
		this.lstMatchMacGroup.serialize           ( enc );
		this.lstMatchRuleString.serialize         ( enc );
		// Closes the sequence opened at the top, so it must come after the last field.
		enc.finishedBy( seq_nr );
	} // serialize


	// Deserialization procedure.
	public void deserialize( Decoder dec ) throws FStruException
	{
		// Reads in the same order serialize writes, assigning into this object, so decoding into a
		// reused instance overwrites the required fields.
		int seq_nr = dec.deserializeSequence();
		this.iResID = dec.deserializeInteger();
		this.iDevID = dec.deserializeInteger();
		this.strName = dec.deserializeOctetString();
		// When isNextOptional returns false the tagged element is present: a fresh child is
		// created, the implicit tag is announced, then the child decodes. When it returns true the
		// field is left as it was, null for a new object, which matches serialize skipping null
		// fields.
		if (!dec.isNextOptional( Decoder.buildTag( 2, 0 ) )) {
			this.poiTypeDefine = new AsnEmlQosDefineTypeEnum();
			dec.setNextImplicit( Decoder.buildTag( 2, 0 ) );
			this.poiTypeDefine.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag( 2, 1 ) )) {
			this.poiOperator = new AsnEmlQosLogicRelationEnum();
			dec.setNextImplicit( Decoder.buildTag( 2, 1 ) );
			this.poiOperator.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag( 2, 2 ) )) {
			this.poiAppLayer = new AsnEmlQosLayerTypeEnum();
			dec.setNextImplicit( Decoder.buildTag( 2, 2 ) );
			this.poiAppLayer.deserialize( dec );
		}
		if (!dec.isNextOptional( Decoder.buildTag( 2, 3 ) )) {
			this.poisMatchDiscard = new AsnDmsUtilBool();
			dec.setNextImplicit( Decoder.buildTag( 2, 3 ) );
			this.poisMatchDiscard.deserialize( dec );
		}
		// The always-present fields decode into the instances already held, so they must not be
		// null here; a new object has them from the field initializers.
		this.isMatchAny.deserialize        ( dec );
		this.isMatchDoubleTag.deserialize        ( dec );
		this.lstMatchSrcMac.deserialize             ( dec );
		this.lstMatchDesMac.deserialize             ( dec );
		this.lstMatchDscp.deserialize               ( dec );
		this.lstMatchIpPrecedence.deserialize       ( dec );
		this.lstMatch8021p.deserialize              ( dec );
		this.lstMatchAcl.deserialize                ( dec );
		this.lstMatchTcp.deserialize                ( dec );
		this.lstMatchMpls.deserialize               ( dec );
		this.lstMatchL2Protocol.deserialize         ( dec );
		this.lstMatchVLan.deserialize               ( dec );
		this.lstMatchCVLan.deserialize              ( dec );
		this.lstMatchOutInterface.deserialize       ( dec );
		this.lstMatchMacGroup.deserialize           ( dec );
		this.lstMatchRuleString.deserialize         ( dec );
		// Ends the sequence started at the top, using the handle from deserializeSequence.
		dec.finishedBy( seq_nr );
	} // deserialize


	// Debug print procedure.
	public void print(PrintStream os, int indent ){
		// The opening brace follows the caller's text with no indent, since the caller has already
		// printed the field name; only the inner lines and the closing brace are indented.
		os.println("{ -- SEQUENCE --" );
		// Each field line is indented by indent + 2 spaces; with indent 0 and an id of 5 the line
		// reads "  iResID = 5,".
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iResID = " );
		os.print(this.iResID.toString());
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("iDevID = " );
		os.print(this.iDevID.toString());
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("strName = " );
		// The octet string is turned into text by FStruFormat.convertToString rather than printed
		// as an array reference.
		os.print(FStruFormat.convertToString(this.strName));
		os.println( ',' );
		// Optional fields that are null are left out of the output entirely rather than shown as
		// empty.
		if (this.poiTypeDefine != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poiTypeDefine = " );
			this.poiTypeDefine.print(os, indent + 2);
			os.println( ',' );
		}
		if (this.poiOperator != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poiOperator = " );
			this.poiOperator.print(os, indent + 2);
			os.println( ',' );
		}
		if (this.poiAppLayer != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poiAppLayer = " );
			this.poiAppLayer.print(os, indent + 2);
			os.println( ',' );
		}
		if (this.poisMatchDiscard != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poisMatchDiscard = " );
			this.poisMatchDiscard.print(os, indent + 2);
			os.println( ',' );
		}
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("isMatchAny = " );
		// Nested values receive indent + 2 so their own inner lines and closing brace line up
		// under this field.
		this.isMatchAny.print        (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("isMatchDoubleTag = " );
		this.isMatchDoubleTag.print        (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatchSrcMac = " );
		this.lstMatchSrcMac.print             (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatchDesMac = " );
		this.lstMatchDesMac.print             (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatchDscp = " );
		this.lstMatchDscp.print               (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatchIpPrecedence = " );
		this.lstMatchIpPrecedence.print       (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatch8021p = " );
		this.lstMatch8021p.print              (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatchAcl = " );
		this.lstMatchAcl.print                (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatchTcp = " );
		this.lstMatchTcp.print                (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatchMpls = " );
		this.lstMatchMpls.print               (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatchL2Protocol = " );
		this.lstMatchL2Protocol.print         (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatchVLan = " );
		this.lstMatchVLan.print               (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatchCVLan = " );
		this.lstMatchCVLan.print              (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatchOutInterface = " );
		this.lstMatchOutInterface.print       (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatchMacGroup = " );
		this.lstMatchMacGroup.print           (os, indent + 2);
		os.println( ',' );
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstMatchRuleString = " );
		this.lstMatchRuleString.print         (os, indent + 2);
		// The last field ends its line without a comma, and the closing brace is printed at the
		// caller's indent with no newline, so the caller decides what follows it, such as a comma
		// inside a list.
		os.println();
		for (int ii = 0; ii < indent; ii++ ) os.print(' ');
		os.print( '}' );
	} // print


	// Debug print procedure.
	public void print(PrintStream os ){
		// Starts at indent 0, so field lines get two spaces and the closing brace sits at column
		// 0.
		this.print( os, 0 );
	} // print


	// Get string debug.
	public String toString()
	{
		// Prints into an in-memory buffer; closing the PrintStream flushes it before the bytes
		// become a String in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream( baos );
		this.print( ps );
		ps.close();
		return baos.toString();
	} // toString


	// Attribute variable definition.
	public BigInteger iResID;
	public BigInteger iDevID;
	/**
	 * Raw bytes of the name; the copy constructor reads its length, so it must be non-null in any
	 * object being copied.
	 */
	public byte[] strName;
	/**
	 * The four optional fields default to null, which serialize and print take as absent.
	 */
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosDefineTypeEnum poiTypeDefine = null;
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosLogicRelationEnum poiOperator = null;
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosLayerTypeEnum poiAppLayer = null;
	public com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool poisMatchDiscard = null;
	/**
	 * Required fields start as empty instances so a new object can be deserialized into directly
	 * with no setup.
	 */
	public com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool isMatchAny = new com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool();
	public com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool isMatchDoubleTag = new com.huawei.network.qasn.m_q_ip_dmf.AsnDmsUtilBool();
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosMacInfoList lstMatchSrcMac = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosMacInfoList();
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosMacInfoList lstMatchDesMac = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosMacInfoList();
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosDscpInfoList lstMatchDscp = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosDscpInfoList();
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosIpPrecInfoList lstMatchIpPrecedence = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosIpPrecInfoList();
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQos8021pInfoList lstMatch8021p = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQos8021pInfoList();
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosAclInfoList lstMatchAcl = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosAclInfoList();
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosTcpInfoList lstMatchTcp = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosTcpInfoList();
	public	com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosMplsInfoList lstMatchMpls = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosMplsInfoList();
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosL2ProtocolInfoList lstMatchL2Protocol = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosL2ProtocolInfoList();
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosVLanInfoList lstMatchVLan = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosVLanInfoList();
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosCVLanInfoList lstMatchCVLan = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosCVLanInfoList();
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosIFInfoList lstMatchOutInterface = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosIFInfoList();
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosMacGroupInfoList lstMatchMacGroup = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosMacGroupInfoList();
	public com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosRuleStringInfoList lstMatchRuleString = new com.huawei.network.qasn.m_q_ip_qos.AsnEmlQosRuleStringInfoList();


} // class AsnEmlQosClassifierInfo
