/*
 * Carries two required integers, result and userID, followed by five optional parts: a
 * UserCommonAttr and four lists. serialize writes an optional part only when it is non-null,
 * tagging the parts 0 through 4 in field order. deserialize checks the same tags in the same order
 * and creates a part only when isNextOptional reports false for its tag. print and the copy
 * constructor follow that order too, so adding or reordering a part means changing all four
 * together.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class OuterUserInfo implements FStruct {

    public int result;
    public int userID;
    /**
     * Null means absent, here and in the four list fields below; deserialize allocates a new
     * object for a part only when that part is present in the input.
     */
    public UserCommonAttr userCommonAttr = null;
    public OuterUserInfoSeqOf acl = null;
    public OuterUserInfoSeqOf1 groupList = null;
    public OuterUserInfoSeqOf2 authorityList = null;
    public OuterUserInfoSeqOf3 managableAuthorityList = null;

    /**
     * Creates a new <code>OuterUserInfo</code> instance.
     */
    public OuterUserInfo() {
    }

    /**
     * Creates a new <code>OuterUserInfo</code> instance.
     * @param arg the initializing instance
     */
    public OuterUserInfo(OuterUserInfo arg) {

        result = arg.result;
        userID = arg.userID;
        // Each optional part is copied only when present, so an absent part stays null.
        userCommonAttr = arg.userCommonAttr == null ? null : new UserCommonAttr(arg.userCommonAttr);
        acl = arg.acl == null ? null : new OuterUserInfoSeqOf(arg.acl);
        groupList = arg.groupList == null ? null : new OuterUserInfoSeqOf1(arg.groupList);
        authorityList = arg.authorityList == null ? null : new OuterUserInfoSeqOf2(arg.authorityList);
        managableAuthorityList = arg.managableAuthorityList == null ? null : new OuterUserInfoSeqOf3(arg.managableAuthorityList);
    }

    /** 
     *  serialize <code>OuterUserInfo</code> 
     *  @param enc the encoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void serialize(Encoder enc) throws FStruException {
        // The required integers come first and carry no tag, so their position alone identifies
        // them; deserialize reads them back in the same order.
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(result);

        enc.serializeInteger(userID);

        if (userCommonAttr != null) {
            // Tag numbers follow field order, so userCommonAttr takes 0 and managableAuthorityList
            // takes 4; the isNextOptional checks in deserialize use the same numbers, so both
            // sides must stay in step.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            userCommonAttr.serialize(enc);
        }

        if (acl != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            acl.serialize(enc);
        }

        if (groupList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            groupList.serialize(enc);
        }

        if (authorityList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            authorityList.serialize(enc);
        }

        if (managableAuthorityList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            managableAuthorityList.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    /** 
     *  deserialize <code>OuterUserInfo</code> 
     *  @param dec the decoder
     *  @exception net.quarania.fstru.FStruException if struct fails
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result = dec.deserializeIntegerAsInt();

        userID = dec.deserializeIntegerAsInt();

        // A part whose tag is not found keeps its current value, which is null on a fresh instance
        // but can carry over from an earlier decode when an instance is reused.
        if (! dec.isNextOptional(Decoder.buildTag(2, 0))) {
            userCommonAttr = new UserCommonAttr();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            userCommonAttr.deserialize(dec);
        }

        if (! dec.isNextOptional(Decoder.buildTag(2, 1))) {
            acl = new OuterUserInfoSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            acl.deserialize(dec);
        }

        if (! dec.isNextOptional(Decoder.buildTag(2, 2))) {
            groupList = new OuterUserInfoSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            groupList.deserialize(dec);
        }

        if (! dec.isNextOptional(Decoder.buildTag(2, 3))) {
            authorityList = new OuterUserInfoSeqOf2();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            authorityList.deserialize(dec);
        }

        if (! dec.isNextOptional(Decoder.buildTag(2, 4))) {
            managableAuthorityList = new OuterUserInfoSeqOf3();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            managableAuthorityList.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    /**
     *  pretty print of <code>OuterUserInfo</code>
     *  @param os the outstream
     *  @param indent initial offset 
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: OuterUserInfo --");
        os.println("{ -- SEQUENCE --");

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        os.println(',');

        for (int x=0; x<indent+2; x++) {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID);
        os.println(',');

        if (userCommonAttr != null) {
            for (int x=0; x<indent+2; x++) {
                os.print(' ');
            }
            os.print("userCommonAttr = ");
            // Each nested print gets indent+2, so its fields appear two spaces deeper and its
            // closing brace lines up with this field's name; the nested header starts on the same
            // line, right after the label.
            userCommonAttr.print(os, indent+2);
        }
        // Separator commas are printed whether or not a part exists; with all five parts null, the
        // output shows four lines holding only a comma and then an empty line before the brace.
        os.println(',');

        if (acl != null) {
            for (int x=0; x<indent+2; x++) {
                os.print(' ');
            }
            os.print("acl = ");
            acl.print(os, indent+2);
        }
        os.println(',');

        if (groupList != null) {
            for (int x=0; x<indent+2; x++) {
                os.print(' ');
            }
            os.print("groupList = ");
            groupList.print(os, indent+2);
        }
        os.println(',');

        if (authorityList != null) {
            for (int x=0; x<indent+2; x++) {
                os.print(' ');
            }
            os.print("authorityList = ");
            authorityList.print(os, indent+2);
        }
        os.println(',');

        if (managableAuthorityList != null) {
            for (int x=0; x<indent+2; x++) {
                os.print(' ');
            }
            os.print("managableAuthorityList = ");
            managableAuthorityList.print(os, indent+2);
        }
        os.println();

        for (int x=0; x<indent; x++) {
            os.print(' ');
        }
        // The closing brace has no trailing newline, so the caller ends the line.
        os.print('}');
    }

    /**
     *  pretty print of <code>OuterUserInfo</code> instance
     *  @param os the outstream
     */
    public void print(PrintStream os) {
        print(os,0);
    }
}
