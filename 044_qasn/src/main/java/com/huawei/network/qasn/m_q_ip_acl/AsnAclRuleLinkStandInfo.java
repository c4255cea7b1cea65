/*
 * Holds one ACL rule link record and converts it to and from an encoded SEQUENCE through the
 * Encoder and Decoder, with a deep-copy constructor and an indented text dump. The resource id and
 * group name are always present and come first. The fifteen remaining fields are optional, null
 * when absent, and each carries its own implicit tag, numbered 0 to 14 in field order. serialize,
 * deserialize, the copy constructor and print all walk the fields in this same order, so a field
 * that is added or moved must be changed in all four.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnAclRuleLinkStandInfo implements FStruct {
    /**
     * Mandatory and initialised to an empty instance, so it is never null unless a caller assigns
     * null; deserialize fills this instance in place rather than replacing it.
     */
    public QAsnDistinguishedRes pResID = new QAsnDistinguishedRes();
    /**
     * Mandatory, yet left null by the no-argument constructor, so it must be set before the object
     * is copied, because the copy constructor reads its length without a null check.
     */
    public byte[] postrGroupName;
    public AsnAclRuleActionEnum poiAction = null;
    public AsnAclRuleLinkHexInfo poSrcMac = null;
    public AsnAclRuleLinkHexInfo poDescMac = null;
    public byte[] postrTimeRange = null;
    public AsnAclCosEnum poiCos = null;
    public AsnAclCosEnum poiCTagCos = null;
    /**
     * Optional integers are kept as BigInteger so serializeInteger can write a value of any size;
     * null means the field is absent and is not encoded.
     */
    public BigInteger poiExp = null;
    public BigInteger poiType = null;
    public AsnAclFormatTypeEnum poiFormatType = null;
    public AsnAclVlanStandInfo poOuterVlan = null;
    public AsnAclVlanStandInfo poSourceVlan = null;
    public AsnAclVlanStandInfo poInnerVlan = null;
    public AsnAclMacTypeEnum poMacType = null;
    public AsnAclBool poisActive = null;
    public QAsnNVSList poExAttrList = null;

    /**
     * Leaves every optional field null and the group name unset; the caller or deserialize must
     * fill them.
     */
    public AsnAclRuleLinkStandInfo() {
    }

    /**
     * Deep copy: byte arrays are copied into new arrays, and each non-null nested value is rebuilt
     * through its own copy constructor rather than shared. Null optional fields stay null. Neither
     * source nor its group name may be null.
     */
    public AsnAclRuleLinkStandInfo(AsnAclRuleLinkStandInfo source) {
        this.pResID = new QAsnDistinguishedRes(source.pResID);
        this.postrGroupName = new byte[source.postrGroupName.length];
        System.arraycopy(source.postrGroupName, 0, this.postrGroupName, 0, source.postrGroupName.length);
        if (source.poiAction != null) {
            this.poiAction = new AsnAclRuleActionEnum(source.poiAction);
        }

        if (source.poSrcMac != null) {
            this.poSrcMac = new AsnAclRuleLinkHexInfo(source.poSrcMac);
        }

        if (source.poDescMac != null) {
            this.poDescMac = new AsnAclRuleLinkHexInfo(source.poDescMac);
        }

        if (source.postrTimeRange != null) {
            this.postrTimeRange = new byte[source.postrTimeRange.length];
            System.arraycopy(source.postrTimeRange, 0, this.postrTimeRange, 0, source.postrTimeRange.length);
        }

        if (source.poiCos != null) {
            this.poiCos = new AsnAclCosEnum(source.poiCos);
        }

        if (source.poiCTagCos != null) {
            this.poiCTagCos = new AsnAclCosEnum(source.poiCTagCos);
        }

        if (source.poiExp != null) {
            // BigInteger is immutable, so sharing the reference has the same effect as copying it.
            this.poiExp = source.poiExp;
        }

        if (source.poiType != null) {
            this.poiType = source.poiType;
        }

        if (source.poiFormatType != null) {
            this.poiFormatType = new AsnAclFormatTypeEnum(source.poiFormatType);
        }

        if (source.poOuterVlan != null) {
            this.poOuterVlan = new AsnAclVlanStandInfo(source.poOuterVlan);
        }

        if (source.poSourceVlan != null) {
            this.poSourceVlan = new AsnAclVlanStandInfo(source.poSourceVlan);
        }

        if (source.poInnerVlan != null) {
            this.poInnerVlan = new AsnAclVlanStandInfo(source.poInnerVlan);
        }

        if (source.poMacType != null) {
            this.poMacType = new AsnAclMacTypeEnum(source.poMacType);
        }

        if (source.poisActive != null) {
            this.poisActive = new AsnAclBool(source.poisActive);
        }

        if (source.poExAttrList != null) {
            this.poExAttrList = new QAsnNVSList(source.poExAttrList);
        }

    }

    /**
     * Opens a sequence and writes the two mandatory fields with no tag. Each non-null optional
     * field is then written under its implicit tag, and the sequence is closed with the number
     * serializeSequence returned. A null optional field writes nothing, so the reader treats it as
     * absent.
     */
    public void serialize(Encoder codec) throws FStruException {
        int seq_nr = codec.serializeSequence();
        this.pResID.serialize(codec);
        codec.serializeOctetString(this.postrGroupName);
        if (this.poiAction != null) {
            // setNextImplicit is called just before the value it applies to. Tag numbers 0 to 14
            // must stay in step with the checks in deserialize.
            codec.setNextImplicit(Encoder.buildTag(2, 0));
            this.poiAction.serialize(codec);
        }

        if (this.poSrcMac != null) {
            codec.setNextImplicit(Encoder.buildTag(2, 1));
            this.poSrcMac.serialize(codec);
        }

        if (this.poDescMac != null) {
            codec.setNextImplicit(Encoder.buildTag(2, 2));
            this.poDescMac.serialize(codec);
        }

        if (this.postrTimeRange != null) {
            // The time range is a raw octet string, so its tag is applied directly to
            // serializeOctetString instead of going through a nested serialize.
            codec.setNextImplicit(Encoder.buildTag(2, 3));
            codec.serializeOctetString(this.postrTimeRange);
        }

        if (this.poiCos != null) {
            codec.setNextImplicit(Encoder.buildTag(2, 4));
            this.poiCos.serialize(codec);
        }

        if (this.poiCTagCos != null) {
            codec.setNextImplicit(Encoder.buildTag(2, 5));
            this.poiCTagCos.serialize(codec);
        }

        if (this.poiExp != null) {
            codec.setNextImplicit(Encoder.buildTag(2, 6));
            codec.serializeInteger(this.poiExp);
        }

        if (this.poiType != null) {
            codec.setNextImplicit(Encoder.buildTag(2, 7));
            codec.serializeInteger(this.poiType);
        }

        if (this.poiFormatType != null) {
            codec.setNextImplicit(Encoder.buildTag(2, 8));
            this.poiFormatType.serialize(codec);
        }

        if (this.poOuterVlan != null) {
            codec.setNextImplicit(Encoder.buildTag(2, 9));
            this.poOuterVlan.serialize(codec);
        }

        if (this.poSourceVlan != null) {
            codec.setNextImplicit(Encoder.buildTag(2, 10));
            this.poSourceVlan.serialize(codec);
        }

        if (this.poInnerVlan != null) {
            codec.setNextImplicit(Encoder.buildTag(2, 11));
            this.poInnerVlan.serialize(codec);
        }

        if (this.poMacType != null) {
            codec.setNextImplicit(Encoder.buildTag(2, 12));
            this.poMacType.serialize(codec);
        }

        if (this.poisActive != null) {
            codec.setNextImplicit(Encoder.buildTag(2, 13));
            this.poisActive.serialize(codec);
        }

        if (this.poExAttrList != null) {
            codec.setNextImplicit(Encoder.buildTag(2, 14));
            this.poExAttrList.serialize(codec);
        }

        // Closes the sequence with the number returned when it was opened, so nested sequences end
        // in the right order.
        codec.finishedBy(seq_nr);
    }

    /**
     * Reads fields in the order serialize wrote them. The mandatory fields are read without a
     * check. Each optional field is created and decoded only when isNextOptional returns false for
     * its tag; otherwise it keeps whatever value it already had, which is null on a freshly
     * constructed object. Decoding into a reused object can therefore leave optional fields from
     * an earlier record.
     */
    public void deserialize(Decoder codec) throws FStruException {
        int seq_nr = codec.deserializeSequence();
        this.pResID.deserialize(codec);
        this.postrGroupName = codec.deserializeOctetString();
        // The tag is used twice: first to test whether the field is present, then through
        // setNextImplicit so the nested deserialize reads the field under that implicit tag.
        if (!codec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.poiAction = new AsnAclRuleActionEnum();
            codec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poiAction.deserialize(codec);
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.poSrcMac = new AsnAclRuleLinkHexInfo();
            codec.setNextImplicit(Decoder.buildTag(2, 1));
            this.poSrcMac.deserialize(codec);
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.poDescMac = new AsnAclRuleLinkHexInfo();
            codec.setNextImplicit(Decoder.buildTag(2, 2));
            this.poDescMac.deserialize(codec);
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 3))) {
            codec.setNextImplicit(Decoder.buildTag(2, 3));
            // Unlike the object fields, the octet string and integer fields get their value
            // directly from the decoder call, so no instance is created first.
            this.postrTimeRange = codec.deserializeOctetString();
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.poiCos = new AsnAclCosEnum();
            codec.setNextImplicit(Decoder.buildTag(2, 4));
            this.poiCos.deserialize(codec);
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.poiCTagCos = new AsnAclCosEnum();
            codec.setNextImplicit(Decoder.buildTag(2, 5));
            this.poiCTagCos.deserialize(codec);
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 6))) {
            codec.setNextImplicit(Decoder.buildTag(2, 6));
            this.poiExp = codec.deserializeInteger();
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 7))) {
            codec.setNextImplicit(Decoder.buildTag(2, 7));
            this.poiType = codec.deserializeInteger();
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.poiFormatType = new AsnAclFormatTypeEnum();
            codec.setNextImplicit(Decoder.buildTag(2, 8));
            this.poiFormatType.deserialize(codec);
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 9))) {
            this.poOuterVlan = new AsnAclVlanStandInfo();
            codec.setNextImplicit(Decoder.buildTag(2, 9));
            this.poOuterVlan.deserialize(codec);
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 10))) {
            this.poSourceVlan = new AsnAclVlanStandInfo();
            codec.setNextImplicit(Decoder.buildTag(2, 10));
            this.poSourceVlan.deserialize(codec);
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 11))) {
            this.poInnerVlan = new AsnAclVlanStandInfo();
            codec.setNextImplicit(Decoder.buildTag(2, 11));
            this.poInnerVlan.deserialize(codec);
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 12))) {
            this.poMacType = new AsnAclMacTypeEnum();
            codec.setNextImplicit(Decoder.buildTag(2, 12));
            this.poMacType.deserialize(codec);
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 13))) {
            this.poisActive = new AsnAclBool();
            codec.setNextImplicit(Decoder.buildTag(2, 13));
            this.poisActive.deserialize(codec);
        }

        if (!codec.isNextOptional(Decoder.buildTag(2, 14))) {
            this.poExAttrList = new QAsnNVSList();
            codec.setNextImplicit(Decoder.buildTag(2, 14));
            this.poExAttrList.deserialize(codec);
        }

        // Closes the sequence opened above, using the number deserializeSequence returned.
        codec.finishedBy(seq_nr);
    }

    /**
     * Prints the mandatory fields, then each non-null optional field, one per line and indented
     * nesting + 2 spaces. The closing brace is indented nesting spaces with no newline after it,
     * so the caller decides what follows. Nested values get nesting + 2 so their own braces line
     * up under the field. With nesting 0, field names start at column 2 and '}' sits at column 0.
     */
    public void print(PrintStream out, int nesting) {
        out.println("{ -- SEQUENCE --");

        int ii;
        for(ii = 0; ii < nesting + 2; ++ii) {
            out.print(' ');
        }

        out.print("pResID = ");
        this.pResID.print(out, nesting + 2);
        out.println(',');

        for(ii = 0; ii < nesting + 2; ++ii) {
            out.print(' ');
        }

        out.print("postrGroupName = ");
        // Byte-array fields are rendered with FStruFormat.convertToString, so the output shows
        // their contents rather than an array reference.
        out.print(FStruFormat.convertToString(this.postrGroupName));
        out.println(',');
        if (this.poiAction != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poiAction = ");
            this.poiAction.print(out, nesting + 2);
            out.println(',');
        }

        if (this.poSrcMac != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poSrcMac = ");
            this.poSrcMac.print(out, nesting + 2);
            out.println(',');
        }

        if (this.poDescMac != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poDescMac = ");
            this.poDescMac.print(out, nesting + 2);
            out.println(',');
        }

        if (this.postrTimeRange != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("postrTimeRange = ");
            out.print(FStruFormat.convertToString(this.postrTimeRange));
            out.println(',');
        }

        if (this.poiCos != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poiCos = ");
            this.poiCos.print(out, nesting + 2);
            out.println(',');
        }

        if (this.poiCTagCos != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poiCTagCos = ");
            this.poiCTagCos.print(out, nesting + 2);
            out.println(',');
        }

        if (this.poiExp != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poiExp = ");
            out.print(this.poiExp.toString());
            out.println(',');
        }

        if (this.poiType != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poiType = ");
            out.print(this.poiType.toString());
            out.println(',');
        }

        if (this.poiFormatType != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poiFormatType = ");
            this.poiFormatType.print(out, nesting + 2);
            out.println(',');
        }

        if (this.poOuterVlan != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poOuterVlan = ");
            this.poOuterVlan.print(out, nesting + 2);
            out.println(',');
        }

        if (this.poSourceVlan != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poSourceVlan = ");
            this.poSourceVlan.print(out, nesting + 2);
            out.println(',');
        }

        if (this.poInnerVlan != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poInnerVlan = ");
            this.poInnerVlan.print(out, nesting + 2);
            out.println(',');
        }

        if (this.poMacType != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poMacType = ");
            this.poMacType.print(out, nesting + 2);
            out.println(',');
        }

        if (this.poisActive != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poisActive = ");
            this.poisActive.print(out, nesting + 2);
            out.println(',');
        }

        if (this.poExAttrList != null) {
            for(ii = 0; ii < nesting + 2; ++ii) {
                out.print(' ');
            }

            out.print("poExAttrList = ");
            this.poExAttrList.print(out, nesting + 2);
            // The extra-attribute list is the last field, so its line ends without a trailing
            // comma.
            out.println();
        }

        // Indents the closing brace to the caller's level rather than the field level, matching
        // the opening brace's enclosing line.
        for(ii = 0; ii < nesting; ++ii) {
            out.print(' ');
        }

        out.print('}');
    }

    /**
     * Top-level form: fields are indented two spaces and the closing brace sits at column 0.
     */
    public void print(PrintStream out) {
        this.print(out, 0);
    }

    /**
     * Captures the print output in memory. Closing the PrintStream flushes it before the buffer is
     * read. Both the stream and the buffer's toString use the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(buffer);
        this.print(ps);
        ps.close();
        return buffer.toString();
    }
}
