/*
 * Holds one BGP VPNv6 unicast peer's settings and converts them to and from a tagged sequence
 * through the fstru Encoder and Decoder, and renders them as indented text. The three int flags
 * are always written first, untagged, with -1 as the unset default. Each of the twelve nullable
 * fields is written only when non-null, under its own context tag numbered 0 to 11 in declaration
 * order. deserialize must read in exactly the order serialize writes, and print and toString
 * follow the same field order.
 */
package com.huawei.network.qasn.m_q_ip_route_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnRoutePolicy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/// VPNV6 单播邻居
/// 该类包含BGP下VPNV6单播邻居信息
public class QAsnBgpPeerVPNV6Unicast implements FStruct
{
	/** 对端是否为UPE
	 * 0, FALSE,
	 * 1, TURE
 	 */
	public int upe = -1;
	/** 对端是否为路由反射器客户端(RR和RR-Client需配置)
	 * 0, FALSE,
	 * 1, TURE
 	 */
	public int reflectClient = -1;
	/// nextHopLocal - 向对端发布路由时是否将下一跳设为本地
	public int nextHopLocal = -1;
	/// poOperMask - 配置掩码(0,无配置1,有配置)OM_TYPE
	public Integer poOperMask = null;
	/// poPreferedVal - 邻居的首选值INT_T
	public Integer poPreferedVal = null;
	/// poImportRoutePolicy - 引用的接收路由策略名称(二进制)STRING
	public byte[] poImportRoutePolicy = null;
	/// poExportRoutePolicy - 引用的发布路由策略名称(二进制)STRING
	public byte[] poExportRoutePolicy = null;
	/// poPeerGrpName - 引用的对等体组名称(二进制)STRING
	public byte[] poPeerGrpName = null;
	/// poAdvCommunity - 向邻居发送团体属性 INT_T
	public Integer poAdvCommunity = null;
	/// poExAttrList - List 属性列表扩展property list list
	public QAsnNVSList poExAttrList = null;
	/// poImportPolicy - 接收路由策略
	public QAsnRoutePolicy poImportPolicy = null;
	/// poExportPolicy - 发布路由策略
	public QAsnRoutePolicy poExportPolicy = null;
	/// poNextHopInvariable - 是否保持下一跳属性不变， 0:否 1:是 INT_T
	public Integer poNextHopInvariable = null;
	/// poAddPathAdvertise - 是否开启 0:否 1:是 INT_T
	public Integer poAddPathAdvertise = null;
	/// poAddPathNumber - 路径数量 INT_T
	public Integer poAddPathNumber = null;

	/**
	 * Leaves the three int flags at -1 and every optional field null, so serializing a fresh
	 * instance writes only three -1 integers inside an otherwise empty sequence.
	 */
	public QAsnBgpPeerVPNV6Unicast()
	{
	}
	/**
	 * Copy constructor; arg must be non-null or the first field access throws. Boxed Integers can
	 * be shared because they are immutable. Byte arrays get fresh copies, so editing one
	 * instance's arrays never changes the other's. Nested structures are rebuilt through their own
	 * copy constructors. Fields that are null in arg stay null here, because the no-argument
	 * defaults are never overwritten for them.
	 */
	public QAsnBgpPeerVPNV6Unicast(QAsnBgpPeerVPNV6Unicast arg)
	{
		// The mandatory flags are copied unconditionally, so an unset -1 in arg stays -1 here.
		this.upe = arg.upe ;
		this.reflectClient = arg.reflectClient ;
		this.nextHopLocal = arg.nextHopLocal ;
		if (arg.poOperMask != null) {
			this.poOperMask = arg.poOperMask;
		}
		if (arg.poPreferedVal != null) {
			this.poPreferedVal = arg.poPreferedVal;
		}
		if (arg.poImportRoutePolicy != null) {
			this.poImportRoutePolicy = new byte[arg.poImportRoutePolicy.length];
			System.arraycopy(arg.poImportRoutePolicy, 0, this.poImportRoutePolicy, 0, arg.poImportRoutePolicy.length);
		}
		if (arg.poExportRoutePolicy != null) {
			this.poExportRoutePolicy = new byte[arg.poExportRoutePolicy.length];
			System.arraycopy(arg.poExportRoutePolicy, 0, this.poExportRoutePolicy, 0, arg.poExportRoutePolicy.length);
		}
		if (arg.poPeerGrpName != null) {
			this.poPeerGrpName = new byte[arg.poPeerGrpName.length];
			System.arraycopy(arg.poPeerGrpName, 0, this.poPeerGrpName, 0, arg.poPeerGrpName.length);
		}
		if (arg.poAdvCommunity != null) {
			this.poAdvCommunity = arg.poAdvCommunity;
		}
		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poImportPolicy != null) {
			this.poImportPolicy = new QAsnRoutePolicy(arg.poImportPolicy);
		}
		if (arg.poExportPolicy != null) {
			this.poExportPolicy = new QAsnRoutePolicy(arg.poExportPolicy);
		}
		if (arg.poNextHopInvariable != null) {
			this.poNextHopInvariable = arg.poNextHopInvariable;
		}
		if (arg.poAddPathAdvertise != null) {
			this.poAddPathAdvertise = arg.poAddPathAdvertise;
		}
		if (arg.poAddPathNumber != null) {
			this.poAddPathNumber = arg.poAddPathNumber;
		}
	}

	/**
	 * Opens a sequence, writes the mandatory flags, then writes each present optional field in tag
	 * order. The seq_nr returned here must be handed to finishedBy to close this same sequence.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// BigInteger.valueOf widens the int exactly, so -1 is written as the integer -1, not as a
		// large unsigned value.
		enc.serializeInteger(BigInteger.valueOf(this.upe));
		enc.serializeInteger(BigInteger.valueOf(this.reflectClient));
		enc.serializeInteger(BigInteger.valueOf(this.nextHopLocal));
		// setNextImplicit must come directly before the value it tags. The tag is what lets the
		// decoder tell which optional field follows, because absent fields leave no placeholder.
		// For example, with only poPeerGrpName set, the stream holds the three flags and then a
		// single element tagged 4.
		if ( poOperMask != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,0)); // CONTEXT_TAG
			enc.serializeInteger(BigInteger.valueOf(this.poOperMask));
		}
		if ( poPreferedVal != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,1)); // CONTEXT_TAG
			enc.serializeInteger(BigInteger.valueOf(this.poPreferedVal));
		}
		if ( poImportRoutePolicy != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,2)); // CONTEXT_TAG
			enc.serializeOctetString(this.poImportRoutePolicy);
		}
		if ( poExportRoutePolicy != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,3)); // CONTEXT_TAG
			enc.serializeOctetString(this.poExportRoutePolicy);
		}
		if ( poPeerGrpName != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,4)); // CONTEXT_TAG
			enc.serializeOctetString(this.poPeerGrpName);
		}
		if ( poAdvCommunity != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,5)); // CONTEXT_TAG
			enc.serializeInteger(BigInteger.valueOf(this.poAdvCommunity));
		}
		// The pending tag is set just before the nested structure writes itself, so that structure
		// is marked with tag 6 in the stream.
		if ( poExAttrList != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,6)); // CONTEXT_TAG
			this.poExAttrList.serialize(enc);
		}
		if ( poImportPolicy != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,7)); // CONTEXT_TAG
			this.poImportPolicy.serialize(enc);
		}
		if ( poExportPolicy != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,8)); // CONTEXT_TAG
			this.poExportPolicy.serialize(enc);
		}
		if ( poNextHopInvariable != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,9)); // CONTEXT_TAG
			enc.serializeInteger(BigInteger.valueOf(this.poNextHopInvariable));
		}
		if ( poAddPathAdvertise != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,10)); // CONTEXT_TAG
			enc.serializeInteger(BigInteger.valueOf(this.poAddPathAdvertise));
		}
		if ( poAddPathNumber != null ) {
			enc.setNextImplicit(Encoder.buildTag(2,11)); // CONTEXT_TAG
			enc.serializeInteger(BigInteger.valueOf(this.poAddPathNumber));
		}
		// Closes the sequence opened at the top. Any field added later has to be written before
		// this call.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads fields in the same order serialize writes them. Swapping two blocks would make the tag
	 * checks fail to match, or would put values into the wrong fields.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = null;
		// If the decoder returns null, the field keeps its current value, which is -1 on a freshly
		// built instance. intValue keeps only the low 32 bits, so 4294967297 would become 1.
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.upe = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.reflectClient = bi.intValue();
		}
		bi = dec.deserializeInteger();
		if (null != bi) {
			this.nextHopLocal = bi.intValue();
		}
		// The field is read only when isNextOptional reports false for tag 0. Otherwise it is
		// skipped and poOperMask keeps whatever it held before, null on a new instance.
		if ( !dec.isNextOptional(dec.buildTag(2,0)) ) { // CONTEXT_TAG
			// Setting the field to 0 before reading marks it as present. If deserializeInteger
			// then returns null, the field ends up 0 rather than null, and a later serialize
			// writes it back under tag 0.
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(dec.buildTag(2,0)); // CONTEXT_TAG
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poOperMask = bi.intValue();
			}
		}
		if ( !dec.isNextOptional(dec.buildTag(2,1)) ) { // CONTEXT_TAG
			this.poPreferedVal = new Integer(0);
			dec.setNextImplicit(dec.buildTag(2,1)); // CONTEXT_TAG
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poPreferedVal = bi.intValue();
			}
		}
		// Octet strings are assigned without a pre-set default, so the field holds whatever the
		// decoder returns for this element.
		if ( !dec.isNextOptional(dec.buildTag(2,2)) ) { // CONTEXT_TAG
			dec.setNextImplicit(dec.buildTag(2,2)); // CONTEXT_TAG
			this.poImportRoutePolicy = dec.deserializeOctetString();
		}
		if ( !dec.isNextOptional(dec.buildTag(2,3)) ) { // CONTEXT_TAG
			dec.setNextImplicit(dec.buildTag(2,3)); // CONTEXT_TAG
			this.poExportRoutePolicy = dec.deserializeOctetString();
		}
		if ( !dec.isNextOptional(dec.buildTag(2,4)) ) { // CONTEXT_TAG
			dec.setNextImplicit(dec.buildTag(2,4)); // CONTEXT_TAG
			this.poPeerGrpName = dec.deserializeOctetString();
		}
		if ( !dec.isNextOptional(dec.buildTag(2,5)) ) { // CONTEXT_TAG
			this.poAdvCommunity = new Integer(0);
			dec.setNextImplicit(dec.buildTag(2,5)); // CONTEXT_TAG
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poAdvCommunity = bi.intValue();
			}
		}
		if ( !dec.isNextOptional(dec.buildTag(2,6)) ) { // CONTEXT_TAG
			// A new empty list is created before decoding so its own deserialize fills it. The
			// pending implicit tag 6 applies to the list's outer element.
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(dec.buildTag(2,6)); // CONTEXT_TAG
			this.poExAttrList.deserialize(dec);
		}
		if ( !dec.isNextOptional(dec.buildTag(2,7)) ) { // CONTEXT_TAG
			// A new instance is created for the same reason as the list above. The import and
			// export policies are distinguished only by tags 7 and 8.
			this.poImportPolicy = new QAsnRoutePolicy();
			dec.setNextImplicit(dec.buildTag(2,7)); // CONTEXT_TAG
			this.poImportPolicy.deserialize(dec);
		}
		if ( !dec.isNextOptional(dec.buildTag(2,8)) ) { // CONTEXT_TAG
			this.poExportPolicy = new QAsnRoutePolicy();
			dec.setNextImplicit(dec.buildTag(2,8)); // CONTEXT_TAG
			this.poExportPolicy.deserialize(dec);
		}
		if ( !dec.isNextOptional(dec.buildTag(2,9)) ) { // CONTEXT_TAG
			this.poNextHopInvariable = new Integer(0);
			dec.setNextImplicit(dec.buildTag(2,9)); // CONTEXT_TAG
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poNextHopInvariable = bi.intValue();
			}
		}
		if ( !dec.isNextOptional(dec.buildTag(2,10)) ) { // CONTEXT_TAG
			this.poAddPathAdvertise = new Integer(0);
			dec.setNextImplicit(dec.buildTag(2,10)); // CONTEXT_TAG
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poAddPathAdvertise = bi.intValue();
			}
		}
		if ( !dec.isNextOptional(dec.buildTag(2,11)) ) { // CONTEXT_TAG
			this.poAddPathNumber = new Integer(0);
			dec.setNextImplicit(dec.buildTag(2,11)); // CONTEXT_TAG
			bi = dec.deserializeInteger();
			if (null != bi) {
				this.poAddPathNumber = bi.intValue();
			}
		}
		// Ends the sequence using the number from deserializeSequence. The optional blocks are
		// read in ascending tag order, so input with elements in any other order is not matched by
		// these checks.
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes a brace block, with each field on its own line indented indent+2 and null optional
	 * fields left out. The opening brace gets no leading spaces, because the caller has already
	 * placed it after "name = ". The closing brace is indented by indent and not followed by a
	 * newline, which lets a parent print its comma on the same line.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
		os.print("upe");
		os.print(" = ");
		// Unset flags appear as -1, so an unset flag can be told apart from an explicit 0.
		os.print(this.upe);
		os.println(',');
		for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
		os.print("reflectClient");
		os.print(" = ");
		os.print(this.reflectClient);
		os.println(',');
		for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
		os.print("nextHopLocal");
		os.print(" = ");
		os.print(this.nextHopLocal);
		os.println(',');
		if (poOperMask != null) {
			for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
			os.print("poOperMask");
			os.print(" = ");
			os.print(this.poOperMask.toString());
			os.println(',');
		}
		if (poPreferedVal != null) {
			for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
			os.print("poPreferedVal");
			os.print(" = ");
			os.print(this.poPreferedVal.toString());
			os.println(',');
		}
		if (poImportRoutePolicy != null) {
			for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
			os.print("poImportRoutePolicy");
			os.print(" = ");
			// Byte arrays go through FStruFormat.convertToString rather than the array's own
			// toString, which would print only a type-and-hash identifier.
			os.print(FStruFormat.convertToString(this.poImportRoutePolicy));
			os.println(',');
		}
		if (poExportRoutePolicy != null) {
			for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
			os.print("poExportRoutePolicy");
			os.print(" = ");
			os.print(FStruFormat.convertToString(this.poExportRoutePolicy));
			os.println(',');
		}
		if (poPeerGrpName != null) {
			for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
			os.print("poPeerGrpName");
			os.print(" = ");
			os.print(FStruFormat.convertToString(this.poPeerGrpName));
			os.println(',');
		}
		if (poAdvCommunity != null) {
			for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
			os.print("poAdvCommunity");
			os.print(" = ");
			os.print(this.poAdvCommunity.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
			os.print("poExAttrList");
			os.print(" = ");
			// Nested structures print at indent+2, so their own fields land at indent+4 and their
			// closing brace lines up with this field's name.
			this.poExAttrList.print(os,indent + 2);
			os.println(',');
		}
		if (poImportPolicy != null) {
			for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
			os.print("poImportPolicy");
			os.print(" = ");
			this.poImportPolicy.print(os,indent + 2);
			os.println(',');
		}
		if (poExportPolicy != null) {
			for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
			os.print("poExportPolicy");
			os.print(" = ");
			this.poExportPolicy.print(os,indent + 2);
			os.println(',');
		}
		if (poNextHopInvariable != null) {
			for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
			os.print("poNextHopInvariable");
			os.print(" = ");
			os.print(this.poNextHopInvariable.toString());
			os.println(',');
		}
		if (poAddPathAdvertise != null) {
			for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
			os.print("poAddPathAdvertise");
			os.print(" = ");
			os.print(this.poAddPathAdvertise.toString());
			os.println(',');
		}
		if (poAddPathNumber != null) {
			for( int ii = 0; ii < indent + 2  ; ii++ ) os.print(' ');
			os.print("poAddPathNumber");
			os.print(" = ");
			os.print(this.poAddPathNumber.toString());
			// The last field uses println() without a comma, so the line ends before the closing
			// brace.
			os.println();
		}
		for( int ii = 0; ii < indent  ; ii++ ) os.print(' ');
		os.print('}');
	}

	/**
	 * Top-level form with no indentation.
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Prints into an in-memory buffer and returns the text. Closing the PrintStream flushes it
	 * before the buffer is read. ByteArrayOutputStream.toString decodes the bytes with the
	 * platform default charset.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
