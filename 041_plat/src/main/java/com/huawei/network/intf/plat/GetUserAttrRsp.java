/*
 * Response message with four mandatory integers (userID, result, end and sno) followed by nine
 * optional parts, encoded by the fstru Encoder as one sequence. The optional parts are a
 * UserCommonAttr, five lists of distinct types, two GeneralManageableRight values and a
 * DateTimeType. Each optional part is written only when its field is non-null, under an implicit
 * tag built from (2, n), with n running from 0 to 8 in field order. deserialize tests for the same
 * tags in the same order, leaving a field untouched when its tag is absent. print and toString
 * render the present fields as indented text.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class GetUserAttrRsp implements FStruct {
    /**
     * The four BigInteger fields have no default, and print calls toString on each, so all four
     * must be set before printing.
     */
    public BigInteger userID;
    public BigInteger result;
    public BigInteger end;
    public BigInteger sno;
    /**
     * Each optional field starts null, which serialize and print treat as absent.
     */
    public UserCommonAttr userCommonAttr = null;
    public GetUserAttrRspSeqOf manageableGroup = null;
    public GetUserAttrRspSeqOf1 acl = null;
    public GetUserAttrRspSeqOf2 groupList = null;
    public GeneralManageableRight manageableAuthorityList = null;
    public GeneralManageableRight groupManagableAuthorityList = null;
    public GetUserAttrRspSeqOf3 authorityList = null;
    public GetUserAttrRspSeqOf4 groupAuthorityList = null;
    public DateTimeType unLockDate = null;

    public GetUserAttrRsp() {
    }

    /**
     * Copies the four BigIntegers by reference, which is harmless as BigInteger is immutable. It
     * builds a new object for each non-null optional field through that type's copy constructor;
     * null fields stay null.
     */
    public GetUserAttrRsp(GetUserAttrRsp arg) {
        this.userID = arg.userID;
        this.result = arg.result;
        this.end = arg.end;
        this.sno = arg.sno;
        if (arg.userCommonAttr != null) {
            this.userCommonAttr = new UserCommonAttr(arg.userCommonAttr);
        }

        if (arg.manageableGroup != null) {
            this.manageableGroup = new GetUserAttrRspSeqOf(arg.manageableGroup);
        }

        if (arg.acl != null) {
            this.acl = new GetUserAttrRspSeqOf1(arg.acl);
        }

        if (arg.groupList != null) {
            this.groupList = new GetUserAttrRspSeqOf2(arg.groupList);
        }

        if (arg.manageableAuthorityList != null) {
            this.manageableAuthorityList = new GeneralManageableRight(arg.manageableAuthorityList);
        }

        if (arg.groupManagableAuthorityList != null) {
            this.groupManagableAuthorityList = new GeneralManageableRight(arg.groupManagableAuthorityList);
        }

        if (arg.authorityList != null) {
            this.authorityList = new GetUserAttrRspSeqOf3(arg.authorityList);
        }

        if (arg.groupAuthorityList != null) {
            this.groupAuthorityList = new GetUserAttrRspSeqOf4(arg.groupAuthorityList);
        }

        if (arg.unLockDate != null) {
            this.unLockDate = new DateTimeType(arg.unLockDate);
        }

    }

    /**
     * Writes the mandatory integers first, then the optional parts in ascending tag order. This
     * order must match deserialize, which reads everything in a single forward pass.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(this.userID);
        enc.serializeInteger(this.result);
        enc.serializeInteger(this.end);
        enc.serializeInteger(this.sno);
        if (this.userCommonAttr != null) {
            // The pair (2, 0) here must equal the one deserialize tests for userCommonAttr. The
            // same holds for each of (2, 1) through (2, 8) below.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            this.userCommonAttr.serialize(enc);
        }

        if (this.manageableGroup != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            this.manageableGroup.serialize(enc);
        }

        if (this.acl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            this.acl.serialize(enc);
        }

        if (this.groupList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            this.groupList.serialize(enc);
        }

        // manageableAuthorityList and groupManagableAuthorityList share the type
        // GeneralManageableRight, so only their tags, (2, 4) and (2, 5), tell them apart in the
        // encoding.
        if (this.manageableAuthorityList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            this.manageableAuthorityList.serialize(enc);
        }

        if (this.groupManagableAuthorityList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            this.groupManagableAuthorityList.serialize(enc);
        }

        if (this.authorityList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            this.authorityList.serialize(enc);
        }

        if (this.groupAuthorityList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            this.groupAuthorityList.serialize(enc);
        }

        if (this.unLockDate != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            this.unLockDate.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.userID = dec.deserializeInteger();
        this.result = dec.deserializeInteger();
        this.end = dec.deserializeInteger();
        this.sno = dec.deserializeInteger();
        // When isNextOptional returns false for this tag, the field is created, the implicit tag
        // is set and the part is decoded. When it returns true, the field keeps its current value,
        // which is null on a fresh object.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            this.userCommonAttr = new UserCommonAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.userCommonAttr.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            this.manageableGroup = new GetUserAttrRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.manageableGroup.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            this.acl = new GetUserAttrRspSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.acl.deserialize(dec);
        }

        // Tags (2, 1), (2, 2), (2, 3), (2, 6) and (2, 7) select the five list fields, each decoded
        // into its own list type.
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            this.groupList = new GetUserAttrRspSeqOf2();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.groupList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            this.manageableAuthorityList = new GeneralManageableRight();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.manageableAuthorityList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            this.groupManagableAuthorityList = new GeneralManageableRight();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.groupManagableAuthorityList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            this.authorityList = new GetUserAttrRspSeqOf3();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.authorityList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            this.groupAuthorityList = new GetUserAttrRspSeqOf4();
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.groupAuthorityList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            this.unLockDate = new DateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.unLockDate.deserialize(dec);
        }

        // Closes the sequence opened at the start, using the handle from deserializeSequence.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the four mandatory fields, each followed by a comma, then each present optional field
     * at indent plus two. Every optional field except unLockDate ends with a comma and newline;
     * unLockDate ends with a bare newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        // At indent 0, with only userID 1, result 0, end 1 and sno 2 set, the output is the header
        // line, "  userID = 1,", "  result = 0,", "  end = 1,", "  sno = 2," and then "}".
        os.print("userID = ");
        os.print(this.userID.toString());
        os.println(',');

        // ii is declared once here and reused by every later indent loop in this method.
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        os.print(this.result.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("end = ");
        os.print(this.end.toString());
        os.println(',');

        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }

        os.print("sno = ");
        os.print(this.sno.toString());
        os.println(',');
        if (this.userCommonAttr != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("userCommonAttr = ");
            // Nested parts receive indent plus two, so their own lines and closing brace line up
            // one level deeper.
            this.userCommonAttr.print(os, indent + 2);
            os.println(',');
        }

        if (this.manageableGroup != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("manageableGroup = ");
            this.manageableGroup.print(os, indent + 2);
            os.println(',');
        }

        if (this.acl != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("acl = ");
            this.acl.print(os, indent + 2);
            os.println(',');
        }

        if (this.groupList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("groupList = ");
            this.groupList.print(os, indent + 2);
            os.println(',');
        }

        if (this.manageableAuthorityList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("manageableAuthorityList = ");
            this.manageableAuthorityList.print(os, indent + 2);
            os.println(',');
        }

        if (this.groupManagableAuthorityList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("groupManagableAuthorityList = ");
            this.groupManagableAuthorityList.print(os, indent + 2);
            os.println(',');
        }

        if (this.authorityList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("authorityList = ");
            this.authorityList.print(os, indent + 2);
            os.println(',');
        }

        if (this.groupAuthorityList != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("groupAuthorityList = ");
            this.groupAuthorityList.print(os, indent + 2);
            os.println(',');
        }

        if (this.unLockDate != null) {
            for (ii = 0; ii < indent + 2; ++ii) {
                os.print(' ');
            }

            os.print("unLockDate = ");
            this.unLockDate.print(os, indent + 2);
            os.println();
        }

        // The closing brace is indented by indent alone and printed without a newline, so a caller
        // embedding this output adds its own separator after it.
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }

        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    /**
     * Renders the print output into memory. Closing the PrintStream flushes it before the bytes
     * are turned into a String with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
