/*
 * Holds one record of QinQ termination settings. It converts the record to and from an encoded
 * sequence through the fstru Encoder and Decoder, and also prints it as indented text. serialize
 * and deserialize walk the members in the same fixed order: the QinQ type, four optional members
 * tagged 0 to 3, the subscriber octet string, then two optional members tagged 4 and 5, so the two
 * methods must change together. Optional members are null when absent, and every copy, encode and
 * print step checks for null before touching them.
 */
package com.huawei.network.qasn.m_q_ip_if_model;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnEmlNeIfEthTermQinQInfo implements FStruct
{
	/**
	 * Mandatory member. The initializer makes it non-null on every constructor path, so serialize
	 * and print call it without a check.
	 */
	public AsnEmlNeIfQinQTypeEnum iQinQType;
	{
		iQinQType = new AsnEmlNeIfQinQTypeEnum();
	}

	public AsnEmlNeIfEthQinQTagList polstEthQinQTag;
	{
		polstEthQinQTag = null;
	}

	public AsnEmlNeIfEthQinQExtInfo poEthQinQExtInfo;
	{
		poEthQinQExtInfo = null;
	}

	public AsnEmlNeIfEthTermControlVlanInfo poControlVlanInfo;
	{
		poControlVlanInfo = null;
	}

	public AsnEmlNeIfEthVlanGroupList polstVlanGroup;
	{
		polstVlanGroup = null;
	}

	/**
	 * Mandatory octet string with no initializer. It stays null after the no-argument constructor
	 * until it is assigned or decoded. The copy constructor reads its length without a null check,
	 * so copying a source whose value is null throws NullPointerException.
	 */
	public byte[] strSubscriber;
	public AsnEmlNeIfEthQinQMappingList polstEthQinQMapping;
	{
		polstEthQinQMapping = null;
	}

	public AsnEmlNeIfEthQinQBlockList polstEthQinQBlock;
	{
		polstEthQinQBlock = null;
	}


	public AsnEmlNeIfEthTermQinQInfo (){
	};
	/**
	 * Deep copy: each nested member present in arg is rebuilt through its own copy constructor and
	 * the byte array is duplicated, so later changes to this object do not reach arg. Members that
	 * are null in arg stay null here.
	 */
	public AsnEmlNeIfEthTermQinQInfo( AsnEmlNeIfEthTermQinQInfo arg) {
		iQinQType = new AsnEmlNeIfQinQTypeEnum(arg.iQinQType);
		if (arg.polstEthQinQTag != null) {
			polstEthQinQTag = new AsnEmlNeIfEthQinQTagList(arg.polstEthQinQTag);
		}
		if (arg.poEthQinQExtInfo != null) {
			poEthQinQExtInfo = new AsnEmlNeIfEthQinQExtInfo(arg.poEthQinQExtInfo);
		}
		if (arg.poControlVlanInfo != null) {
			poControlVlanInfo = new AsnEmlNeIfEthTermControlVlanInfo(arg.poControlVlanInfo);
		}
		if (arg.polstVlanGroup != null) {
			polstVlanGroup = new AsnEmlNeIfEthVlanGroupList(arg.polstVlanGroup);
		}
		strSubscriber = new byte [arg.strSubscriber.length];
		System.arraycopy(arg.strSubscriber, 0, strSubscriber, 0, arg.strSubscriber.length);
		if (arg.polstEthQinQMapping != null) {
			polstEthQinQMapping = new AsnEmlNeIfEthQinQMappingList(arg.polstEthQinQMapping);
		}
		if (arg.polstEthQinQBlock != null) {
			polstEthQinQBlock = new AsnEmlNeIfEthQinQBlockList(arg.polstEthQinQBlock);
		}
	}
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		iQinQType.serialize(enc);
		if (polstEthQinQTag != null) {
			// Each optional member gets its implicit tag set just before it is written;
			// deserialize expects the same tag number for the same member.
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			polstEthQinQTag.serialize(enc);
		}
		if (poEthQinQExtInfo != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
			poEthQinQExtInfo.serialize(enc);
		}
		if (poControlVlanInfo != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 2));
			poControlVlanInfo.serialize(enc);
		}
		if (polstVlanGroup != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 3));
			polstVlanGroup.serialize(enc);
		}
		// The subscriber string carries no tag and is always written, so only its position between
		// tag 3 and tag 4 identifies it when decoding.
		enc.serializeOctetString(strSubscriber);
		if (polstEthQinQMapping != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 4));
			polstEthQinQMapping.serialize(enc);
		}
		if (polstEthQinQBlock != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 5));
			polstEthQinQBlock.serialize(enc);
		}
		// Closes the sequence opened at the start of the method, using its handle seq_nr.
		enc.finishedBy(seq_nr);
	}
	/**
	 * Decodes into this object. Optional members whose tags are absent are not assigned, so an
	 * object reused for a second decode keeps members left over from the first.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		iQinQType.deserialize(dec);
		// A false result from isNextOptional for tag 0 means the member is present: a fresh list
		// is created, its implicit tag is set, and it decodes itself.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			polstEthQinQTag = new AsnEmlNeIfEthQinQTagList();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			polstEthQinQTag.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
			poEthQinQExtInfo = new AsnEmlNeIfEthQinQExtInfo();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
			poEthQinQExtInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 2))) {
			poControlVlanInfo = new AsnEmlNeIfEthTermControlVlanInfo();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 2));
			poControlVlanInfo.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 3))) {
			polstVlanGroup = new AsnEmlNeIfEthVlanGroupList();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 3));
			polstVlanGroup.deserialize(dec);
		}
		// Read strictly after tag 3 and before tag 4, matching the order in serialize.
		strSubscriber = dec.deserializeOctetString();
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 4))) {
			polstEthQinQMapping = new AsnEmlNeIfEthQinQMappingList();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 4));
			polstEthQinQMapping.deserialize(dec);
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 5))) {
			polstEthQinQBlock = new AsnEmlNeIfEthQinQBlockList();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 5));
			polstEthQinQBlock.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Writes one member per line at indent + 2 spaces and passes the same deeper indent to nested
	 * values. With indent 0, fields start after two spaces and the closing brace has none. Every
	 * line ends with a comma except the one for polstEthQinQBlock, so when that member is null the
	 * last printed line keeps its trailing comma.
	 */
	public void print( PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");

		for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };

		os.print("iQinQType = ");
		iQinQType.print(os, indent + 2);

		os.println(',');
		if (polstEthQinQTag != null) {

			for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };

			os.print("polstEthQinQTag = ");
			polstEthQinQTag.print(os, indent + 2);

			os.println(',');
		}
		if (poEthQinQExtInfo != null) {

			for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };

			os.print("poEthQinQExtInfo = ");
			poEthQinQExtInfo.print(os, indent + 2);

			os.println(',');
		}
		if (poControlVlanInfo != null) {

			for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };

			os.print("poControlVlanInfo = ");
			poControlVlanInfo.print(os, indent + 2);

			os.println(',');
		}
		if (polstVlanGroup != null) {

			for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };

			os.print("polstVlanGroup = ");
			polstVlanGroup.print(os, indent + 2);

			os.println(',');
		}

		for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };
		os.print("strSubscriber = ");
		os.print(FStruFormat.convertToString(strSubscriber));;
		os.println(',');
		if (polstEthQinQMapping != null) {

			for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };

			os.print("polstEthQinQMapping = ");
			polstEthQinQMapping.print(os, indent + 2);

			os.println(',');
		}
		if (polstEthQinQBlock != null) {

			for(ii = 0; ii < indent + 2; ++ii) { os.print(' '); };

			os.print("polstEthQinQBlock = ");
			polstEthQinQBlock.print(os, indent + 2);

			os.println();
		}
		for(ii = 0; ii < indent; ++ii) { os.print(' '); };
		os.print('}');

	}

	public void print (PrintStream os) {
		print(os, 0);
	}

	/**
	 * Renders print(os, 0) into an in-memory buffer and returns it decoded with the platform
	 * default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
