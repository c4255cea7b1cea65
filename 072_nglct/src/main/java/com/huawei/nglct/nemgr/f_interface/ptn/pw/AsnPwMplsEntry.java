/*
 * Carries one MPLS pseudowire record and moves it through the Encoder and Decoder as a single
 * sequence, or prints it as indented text. serialize, deserialize and print all walk the fields in
 * one fixed order: errCode, sixteen integers, four required nested values, four optional fields,
 * then oamStandardType. The optional fields are written only when non-null and are marked with
 * tags (2, 0) to (2, 3). A field added, removed or moved must change at the same position in all
 * three methods, because the decoder reads by position and tag. toString reuses print to return
 * the same text as a String.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.pw;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnPwMplsAttribInfo;

import com.huawei.trans.fasn.asn_ipptn.ems_ipptn_pw.AsnBfdForPwInfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.ptn.infconfig.AsnPTNIFAttribValueList;
import com.huawei.nglct.nemgr.f_interface.ptn.tunnel.common.AsnTunnelKeyList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnPwMplsEntry implements FStruct
{
    /**
     * Result status, always written first. The default constructor gives it a fresh
     * AsnSingleReturn, so it is non-null after construction.
     */
    public AsnSingleReturn errCode;
    /**
     * The sixteen integer fields from here through pwEncapsulationType start out null. deserialize
     * fills them, but print calls toString on each, so all of them must be set before printing.
     */
    public BigInteger pwMplsIndex;
    public BigInteger activateState;//状态
    public BigInteger pwMplsSigType;//动静态类型
    public BigInteger pwMplsCastType;
    public BigInteger pwMplsType;//PW承载业务类型
    public BigInteger pwMplsID;//PW ID
    public BigInteger pwMplsDirection;//PW方向
    public BigInteger pwMplsLocation;//本端主备状态
    public BigInteger pwMplsInboundLabel;//本地内层标签
    public BigInteger pwMplsOutboundLable;//远端内层标签
    public BigInteger pwMplsPeer;//对端ID
    public BigInteger pwMplsWorkingStatus;//本端工作状态
    public BigInteger pwMplsOtherWorkingStatus;//远端工作状态
    public BigInteger pwMplsSumWorkingStatus;//PW总工作状态
    public BigInteger pwMplsPWenable;//是否使能
    public BigInteger pwEncapsulationType;
    public AsnTunnelKeyList pwMplsTunnelKeyList;//隧道信息
    public AsnPwMplsAttribInfo pwMplsAttribInfo;
    /**
     * Required nested lists, created empty by the default constructor; their own serialize and
     * deserialize handle the element counts.
     */
    public AsnPwMplsEntryQosInfoList pwMplsQosInfoList;
    public AsnPwTnlPriList pwMplsTnlPriList;
    /**
     * Optional from here through pwReverseTunnelKeyList, where null means absent; only non-null
     * values are encoded and printed.
     */
    public AsnPTNIFAttribValueList pwOamList;
    public BigInteger pwRole;
    public AsnBfdForPwInfo bfdForPw;//BFD参数
    public AsnTunnelKeyList pwReverseTunnelKeyList;
    /**
     * Never optional: it is always encoded after the optional fields and defaults to 0.
     */
    public BigInteger oamStandardType;

    /**
     * Required nested values get empty instances so serialize and deserialize can call into them
     * directly. Optional ones start null, meaning absent.
     */
    public AsnPwMplsEntry()
    {
        errCode = new AsnSingleReturn();
        pwMplsTunnelKeyList = new AsnTunnelKeyList();
        pwMplsAttribInfo = new AsnPwMplsAttribInfo();
        pwMplsQosInfoList = new AsnPwMplsEntryQosInfoList();
        pwMplsTnlPriList = new AsnPwTnlPriList();
        pwOamList = null;
        pwRole = null;
        bfdForPw = null;
        pwReverseTunnelKeyList = null;
        oamStandardType = BigInteger.valueOf(0x0L);
    }

    /**
     * Nested structures and lists are copied through their own copy constructors, so errCode and
     * the nested lists are new objects. BigInteger fields share references, which cannot be
     * changed in place.
     */
    public AsnPwMplsEntry(AsnPwMplsEntry arg)
    {
        errCode = new AsnSingleReturn(arg.errCode);
        pwMplsIndex = arg.pwMplsIndex;
        activateState = arg.activateState;
        pwMplsSigType = arg.pwMplsSigType;
        pwMplsCastType = arg.pwMplsCastType;
        pwMplsType = arg.pwMplsType;
        pwMplsID = arg.pwMplsID;
        pwMplsDirection = arg.pwMplsDirection;
        pwMplsLocation = arg.pwMplsLocation;
        pwMplsInboundLabel = arg.pwMplsInboundLabel;
        pwMplsOutboundLable = arg.pwMplsOutboundLable;
        pwMplsPeer = arg.pwMplsPeer;
        pwMplsWorkingStatus = arg.pwMplsWorkingStatus;
        pwMplsOtherWorkingStatus = arg.pwMplsOtherWorkingStatus;
        pwMplsSumWorkingStatus = arg.pwMplsSumWorkingStatus;
        pwMplsPWenable = arg.pwMplsPWenable;
        pwEncapsulationType = arg.pwEncapsulationType;
        pwMplsTunnelKeyList = new AsnTunnelKeyList(arg.pwMplsTunnelKeyList);
        pwMplsAttribInfo = new AsnPwMplsAttribInfo(arg.pwMplsAttribInfo);
        pwMplsQosInfoList = new AsnPwMplsEntryQosInfoList(arg.pwMplsQosInfoList);
        pwMplsTnlPriList = new AsnPwTnlPriList(arg.pwMplsTnlPriList);
        // Optional fields are copied only when present in arg; otherwise they stay null here, so
        // absence carries over to the copy.
        if(arg.pwOamList != null) {
            pwOamList = new AsnPTNIFAttribValueList(arg.pwOamList);
        }
        if(arg.pwRole != null) {
            pwRole = arg.pwRole;
        }
        if(arg.bfdForPw != null) {
            bfdForPw = new AsnBfdForPwInfo(arg.bfdForPw);
        }
        if(arg.pwReverseTunnelKeyList != null) {
            pwReverseTunnelKeyList = new AsnTunnelKeyList(arg.pwReverseTunnelKeyList);
        }
        oamStandardType = arg.oamStandardType;
    }

    public void serialize(Encoder enc)
        throws FStruException
    {
        // The number returned here goes back to finishedBy, which closes this sequence after its
        // last field.
        int seq_nr = enc.serializeSequence();
        errCode.serialize(enc);
        enc.serializeInteger(pwMplsIndex);
        enc.serializeInteger(activateState);
        enc.serializeInteger(pwMplsSigType);
        enc.serializeInteger(pwMplsCastType);
        enc.serializeInteger(pwMplsType);
        enc.serializeInteger(pwMplsID);
        enc.serializeInteger(pwMplsDirection);
        enc.serializeInteger(pwMplsLocation);
        enc.serializeInteger(pwMplsInboundLabel);
        enc.serializeInteger(pwMplsOutboundLable);
        enc.serializeInteger(pwMplsPeer);
        enc.serializeInteger(pwMplsWorkingStatus);
        enc.serializeInteger(pwMplsOtherWorkingStatus);
        enc.serializeInteger(pwMplsSumWorkingStatus);
        enc.serializeInteger(pwMplsPWenable);
        enc.serializeInteger(pwEncapsulationType);
        // The four required nested values serialize themselves in this order inside the open
        // sequence.
        pwMplsTunnelKeyList.serialize(enc);
        pwMplsAttribInfo.serialize(enc);
        pwMplsQosInfoList.serialize(enc);
        pwMplsTnlPriList.serialize(enc);
        // Each optional field is written only when non-null, with setNextImplicit giving its
        // element the tag (2, n). For example, with only bfdForPw set, the encoding holds the (2,
        // 2) element and none of (2, 0), (2, 1) or (2, 3).
        if(pwOamList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            pwOamList.serialize(enc);
        }
        if(pwRole != null) {
            // pwRole is a bare integer, so the implicit tag is applied directly to
            // serializeInteger.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(pwRole);
        }
        if(bfdForPw != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            bfdForPw.serialize(enc);
        }
        if(pwReverseTunnelKeyList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            pwReverseTunnelKeyList.serialize(enc);
        }
        // Written unconditionally, after whatever optional elements were emitted.
        enc.serializeInteger(oamStandardType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        // Reads the fields in the same order serialize wrote them. The nested values decode into
        // the instances already held in those fields, so those fields must be non-null before this
        // call.
        int seq_nr = dec.deserializeSequence();
        errCode.deserialize(dec);
        pwMplsIndex = dec.deserializeInteger();
        activateState = dec.deserializeInteger();
        pwMplsSigType = dec.deserializeInteger();
        pwMplsCastType = dec.deserializeInteger();
        pwMplsType = dec.deserializeInteger();
        pwMplsID = dec.deserializeInteger();
        pwMplsDirection = dec.deserializeInteger();
        pwMplsLocation = dec.deserializeInteger();
        pwMplsInboundLabel = dec.deserializeInteger();
        pwMplsOutboundLable = dec.deserializeInteger();
        pwMplsPeer = dec.deserializeInteger();
        pwMplsWorkingStatus = dec.deserializeInteger();
        pwMplsOtherWorkingStatus = dec.deserializeInteger();
        pwMplsSumWorkingStatus = dec.deserializeInteger();
        pwMplsPWenable = dec.deserializeInteger();
        pwEncapsulationType = dec.deserializeInteger();
        pwMplsTunnelKeyList.deserialize(dec);
        pwMplsAttribInfo.deserialize(dec);
        pwMplsQosInfoList.deserialize(dec);
        pwMplsTnlPriList.deserialize(dec);
        // When isNextOptional returns true for a tag, the element is skipped and the field keeps
        // its current value, which is null for an object from the default constructor.
        if(!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            pwOamList = new AsnPTNIFAttribValueList();
            // Matches the setNextImplicit call that serialize makes for the same field and tag.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            pwOamList.deserialize(dec);
        }
        // For pwRole the tagged element is an integer, read straight into the field with no nested
        // object.
        if(!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            pwRole = dec.deserializeInteger();
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            bfdForPw = new AsnBfdForPwInfo();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            bfdForPw.deserialize(dec);
        }
        if(!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            pwReverseTunnelKeyList = new AsnTunnelKeyList();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            pwReverseTunnelKeyList.deserialize(dec);
        }
        // Read after the four optional checks, matching its position in serialize.
        oamStandardType = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent)
    {
        // Output is a header line, then one "name = value" entry per field at indent + 2 with
        // nested values printed at that deeper indent, then a closing brace at indent with no
        // trailing newline.
        os.println("{ -- SEQUENCE --");
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("errCode = ");
        // errCode prints through its own print at indent + 2, so its inner lines line up under
        // this field.
        errCode.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsIndex = ");
        os.print(pwMplsIndex.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("activateState = ");
        os.print(activateState.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsSigType = ");
        os.print(pwMplsSigType.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsCastType = ");
        os.print(pwMplsCastType.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsType = ");
        os.print(pwMplsType.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsID = ");
        os.print(pwMplsID.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsDirection = ");
        os.print(pwMplsDirection.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsLocation = ");
        os.print(pwMplsLocation.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsInboundLabel = ");
        os.print(pwMplsInboundLabel.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsOutboundLable = ");
        os.print(pwMplsOutboundLable.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsPeer = ");
        os.print(pwMplsPeer.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsWorkingStatus = ");
        os.print(pwMplsWorkingStatus.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsOtherWorkingStatus = ");
        os.print(pwMplsOtherWorkingStatus.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsSumWorkingStatus = ");
        os.print(pwMplsSumWorkingStatus.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsPWenable = ");
        os.print(pwMplsPWenable.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwEncapsulationType = ");
        os.print(pwEncapsulationType.toString());
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsTunnelKeyList = ");
        pwMplsTunnelKeyList.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsAttribInfo = ");
        pwMplsAttribInfo.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsQosInfoList = ");
        pwMplsQosInfoList.print(os, indent + 2);
        os.println(',');
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("pwMplsTnlPriList = ");
        pwMplsTnlPriList.print(os, indent + 2);
        os.println(',');
        // Optional fields appear only when non-null, so the output lists between 22 and 26 named
        // fields.
        if(pwOamList != null) {
            for(int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("pwOamList = ");
            pwOamList.print(os, indent + 2);
            os.println(',');
        }
        if(pwRole != null) {
            for(int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("pwRole = ");
            os.print(pwRole.toString());
            os.println(',');
        }
        if(bfdForPw != null) {
            for(int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("bfdForPw = ");
            bfdForPw.print(os, indent + 2);
            os.println(',');
        }
        if(pwReverseTunnelKeyList != null) {
            for(int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }

            os.print("pwReverseTunnelKeyList = ");
            pwReverseTunnelKeyList.print(os, indent + 2);
            os.println();
        }
        // oamStandardType is always printed last, since it is never optional.
        for(int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("oamStandardType = ");
        os.print(oamStandardType.toString());
        os.println();
        for(int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os)
    {
        print(os, 0);
    }

    @Override
    public String toString()
    {
        // print writes into an in-memory buffer, and closing the PrintStream flushes it. The bytes
        // are then turned into a String using the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
