/*
 * Reply to an ELAN query that carries a result, an ELAN info list, four optional integer support
 * flags and a list of support attributes. The four flags start as null, and null is how absence is
 * expressed. serialize writes a flag only when it is set, each under its own implicit tag, and
 * deserialize reads a flag only when the decoder finds that tag next. The result and the two lists
 * are encoded on every call, around the flags. print writes every field, leaving a bare comma line
 * for an absent flag.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 获取ETH ELAN的全部的信息、ELAN设置插入tpid的配置、vpls功能是否支持。
 *
 */
@Deprecated
public class AsnEthPtnGetElanRsp implements FStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * ElAN信息列表。
     */
    public AsnEthPtnElanInfoList elanInfoList = new AsnEthPtnElanInfoList();

    /**
     * SHG功能是否支持(0:支持 1:不支持)。
     */
    public BigInteger isSupportSHG = null;

    /**
     * elan配置是否支持外层vlan tag tpid设置（0:支持 1:不支持）。
     */
    public BigInteger isTPIDSupport = null;

    /**
     * VPLS特性交互是否支持（0:新特性 1:老特性）。
     */
    public BigInteger isVplsSupport = null;

    /**
     * 空SHG是否支持（0:空SGH 1:非空SHG）。
     */
    public BigInteger isSupportEmptySHG = null;

    /**
     * 支持属性列表。
     */
    public AsnNVSList supportAttribList = new AsnNVSList();

    /**
     * Default constructor.
     */
    public AsnEthPtnGetElanRsp() {
    }

    /**
     * Constructor.
     */
    public AsnEthPtnGetElanRsp(AsnEthPtnGetElanRsp arg) {
        // Flags are copied as references, so a null flag stays absent in the copy. The result and
        // both lists get fresh copies through their copy constructors.
        result = new AsnSingleReturn(arg.result);
        elanInfoList = new AsnEthPtnElanInfoList(arg.elanInfoList);
        isSupportSHG = arg.isSupportSHG;
        isTPIDSupport = arg.isTPIDSupport;
        isVplsSupport = arg.isVplsSupport;
        isSupportEmptySHG = arg.isSupportEmptySHG;
        supportAttribList = new AsnNVSList(arg.supportAttribList);
    }

    public void serialize(Encoder enc)
            throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        elanInfoList.serialize(enc);
        // Each optional flag is tagged with the pair (2,n), where n runs 0 to 3 in field order.
        // setNextImplicit must come right before the matching serializeInteger so the tag applies
        // to that value.
        if (isSupportSHG != null) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(isSupportSHG);
        }
        if (isTPIDSupport != null) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeInteger(isTPIDSupport);
        }
        if (isVplsSupport != null) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(isVplsSupport);
        }
        if (isSupportEmptySHG != null) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeInteger(isSupportEmptySHG);
        }
        // supportAttribList is written unconditionally, after whichever flags were present.
        supportAttribList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        elanInfoList.deserialize(dec);
        // When isNextOptional answers false for tag (2,0), the value is on the wire and is read.
        // Otherwise isSupportSHG keeps whatever it held, which is null on a fresh object, so on a
        // reused object the earlier value remains.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))) {
            // The decoder needs the same implicit tag that serialize set for this field before it
            // reads the integer.
            dec.setNextImplicit(Decoder.buildTag(2,0));
            isSupportSHG = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            isTPIDSupport = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,2))) {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            isVplsSupport = dec.deserializeInteger();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2,3))) {
            dec.setNextImplicit(Decoder.buildTag(2,3));
            isSupportEmptySHG = dec.deserializeInteger();
        }
        // Read after the flags no matter how many of them were present, mirroring serialize.
        supportAttribList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * 
     * 
     * @param os Output stream.
     * @param indent Starting indentation.
     * 
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("elanInfoList = ");
        elanInfoList.print(os, indent + 2);
        os.println(',');
        // An absent flag prints nothing but the trailing comma line. This keeps the number of
        // lines between elanInfoList and supportAttribList the same whether flags are set or not.
        if (isSupportSHG != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isSupportSHG = ");
            os.print(isSupportSHG.toString());
        }
        os.println(',');
        if (isTPIDSupport != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isTPIDSupport = ");
            os.print(isTPIDSupport.toString());
        }
        os.println(',');
        if (isVplsSupport != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isVplsSupport = ");
            os.print(isVplsSupport.toString());
        }
        os.println(',');
        if (isSupportEmptySHG != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("isSupportEmptySHG = ");
            os.print(isSupportEmptySHG.toString());
        }
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("supportAttribList = ");
        supportAttribList.print(os, indent + 2);

        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * 
     * 
     * @param os Output stream.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
