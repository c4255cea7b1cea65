/*
 * Carries an ELAN creation response: an AsnSingleReturn result followed by the same elan,
 * vuniList, vnniList, shgList and elanQoSList types as AsnEthPtnCreateElanReq, plus its optional
 * pwProtectGroup, but without userID and neID. It encodes and decodes as one sequence in fixed
 * field order, with the optional group last under an implicit tag. print and toString give an
 * indented text form.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnPwProtectGroup;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnSrvQosList;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVNNIList;
import com.huawei.nglct.nemgr.f_interface.ptn.service.comm.AsnEthPtnVUNIList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @deprecated
 */
@Deprecated
public class AsnEthPtnCreateElanRsp  implements FStruct {
	
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnEthPtnElan elan = new AsnEthPtnElan();
	public AsnEthPtnVUNIList vuniList = new AsnEthPtnVUNIList();
	public AsnEthPtnVNNIList vnniList = new AsnEthPtnVNNIList();
	public AsnEthPtnElanSHGList shgList = new AsnEthPtnElanSHGList();
	public AsnEthPtnSrvQosList elanQoSList = new AsnEthPtnSrvQosList();
	/**
	 * null means no group; the copy constructor, serialize and print act on the group only when it
	 * is set.
	 */
	public AsnEthPtnPwProtectGroup pwProtectGroup = null;
	
	// Java-Constructors
	
	/**
	 * This constructor is used by the deserializer.
	 */
	public AsnEthPtnCreateElanRsp() {};
	
	/**
	 * The copy-constructor.
	 */
	public AsnEthPtnCreateElanRsp(AsnEthPtnCreateElanRsp arg) {
		// Every nested field, result included, is replaced with a new object from its own copy
		// constructor.
		result = new AsnSingleReturn(arg.result);
		elan = new AsnEthPtnElan(arg.elan);
		vuniList = new AsnEthPtnVUNIList(arg.vuniList);
		vnniList = new AsnEthPtnVNNIList(arg.vnniList);
		shgList = new AsnEthPtnElanSHGList(arg.shgList);
		elanQoSList = new AsnEthPtnSrvQosList(arg.elanQoSList);
		if (arg.pwProtectGroup != null)
			pwProtectGroup = new AsnEthPtnPwProtectGroup(arg.pwProtectGroup);
		}
	
	// Serialization & Deserialization-Methods
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		result.serialize(enc);
		elan.serialize(enc);
		vuniList.serialize(enc);
		vnniList.serialize(enc);
		shgList.serialize(enc);
		elanQoSList.serialize(enc);
		// The group is written only when set, preceded by setNextImplicit with the tag from
		// buildTag(2, 0); deserialize checks for that same tag, so both places must change
		// together.
		if (pwProtectGroup != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			pwProtectGroup.serialize(enc);
			}
	
		enc.finishedBy(seq_nr);
		}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		result.deserialize(dec);
		elan.deserialize(dec);
		vuniList.deserialize(dec);
		vnniList.deserialize(dec);
		shgList.deserialize(dec);
		elanQoSList.deserialize(dec);
		// When isNextOptional returns true for the tag, decoding goes straight to closing the
		// sequence, and pwProtectGroup keeps its prior value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			pwProtectGroup = new AsnEthPtnPwProtectGroup();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			pwProtectGroup.deserialize(dec);
			}
	
		dec.finishedBy(seq_nr);
		}

	// printing
	
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{for (int ii = 0; ii < indent + 2; ii++) os.print(' ');}
		os.print("result = "); result.print(os, indent + 2); os.println(',');
		{for (int ii = 0; ii < indent + 2; ii++) os.print(' ');}
		os.print("elan = "); elan.print(os, indent + 2); os.println(',');
		{for (int ii = 0; ii < indent + 2; ii++) os.print(' ');}
		os.print("vuniList = "); vuniList.print(os, indent + 2); os.println(',');
		{for (int ii = 0; ii < indent + 2; ii++) os.print(' ');}
		os.print("vnniList = "); vnniList.print(os, indent + 2); os.println(',');
		{for (int ii = 0; ii < indent + 2; ii++) os.print(' ');}
		os.print("shgList = "); shgList.print(os, indent + 2); os.println(',');
		{for (int ii = 0; ii < indent + 2; ii++) os.print(' ');}
		os.print("elanQoSList = "); elanQoSList.print(os, indent + 2); os.println(',');
		// The group line ends with a newline and no comma because it is the last field; the
		// elanQoSList line before it always carries a comma.
		if (pwProtectGroup != null) {
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("pwProtectGroup = "); pwProtectGroup.print(os, indent + 2); os.println();
			}
		{for (int ii = 0; ii < indent; ii++) os.print(' ');}
		os.print('}');
		}
	
    public void print(PrintStream os) {
        print(os, 0);
    }
    
    // Overridden Object Methods
    
    @Override
    public String toString() {
        // The PrintStream is closed before reading so its buffered output reaches baos; toString
        // then decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
    
	}
