/*
 * Holds a user-attribute response as four always-present integers followed by nine optional
 * members, and moves it to and from an fstru Encoder and Decoder or prints it as indented text.
 * serialize and deserialize walk the members in the same fixed order: the integers first without
 * tags, then each optional member under its own implicit tag numbered 0 to 8 in declaration order.
 * A null reference field means the member is absent, so it is skipped when encoding, and on
 * decoding a field is filled only when its tag comes next. The copy constructor and print follow
 * the same null rule.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GetUserAttrRsp 
   implements FStruct
{
/**
 * The four int fields have no absent state: each is always written and read, and a fresh instance
 * holds 0 in each.
 */
public int userID;
public int result;
public int end;
public int sno;
/**
 * Each of the nine reference fields is optional on the wire; null means absent, and every method
 * here tests for null before using one.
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

    public  GetUserAttrRsp(){

    }

    /**
     * Copies the integers by value and rebuilds each present optional member through that member
     * type's own copy constructor; passing a null that throws NullPointerException, since its
     * fields are read directly.
     */
    public  GetUserAttrRsp(GetUserAttrRsp that){
            this.userID = that.userID;
            this.result = that.result;
            this.end = that.end;
            this.sno = that.sno;

        // Each optional member is copied by constructing from the source's value; a member that
        // is absent in the source stays null in the copy.
        this.userCommonAttr = that.userCommonAttr == null ? null : new UserCommonAttr( that.userCommonAttr);

        this.manageableGroup = that.manageableGroup == null ? null : new GetUserAttrRspSeqOf( that.manageableGroup);

        this.acl = that.acl == null ? null : new GetUserAttrRspSeqOf1( that.acl);

        this.groupList = that.groupList == null ? null : new GetUserAttrRspSeqOf2( that.groupList);

        this.manageableAuthorityList = that.manageableAuthorityList == null ? null : new GeneralManageableRight( that.manageableAuthorityList);

        this.groupManagableAuthorityList = that.groupManagableAuthorityList == null ? null : new GeneralManageableRight( that.groupManagableAuthorityList);

        this.authorityList = that.authorityList == null ? null : new GetUserAttrRspSeqOf3( that.authorityList);

        this.groupAuthorityList = that.groupAuthorityList == null ? null : new GetUserAttrRspSeqOf4( that.groupAuthorityList);

        this.unLockDate = that.unLockDate == null ? null : new DateTimeType( that.unLockDate);

    }

    /**
     * Encodes the whole structure as one sequence; an FStruException from the encoder or from any
     * member stops encoding partway, and finishedBy is then never reached.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The number returned by serializeSequence identifies this open sequence and is handed
        // back to finishedBy at the end, so every member written in between lands inside it.
        int seq_nr = enc.serializeSequence();

            // The four integers go first and in this order; deserialize reads them back purely by
            // position, so reordering either side breaks the pairing.
            enc.serializeInteger(userID);

            enc.serializeInteger(result);

            enc.serializeInteger(end);

            enc.serializeInteger(sno);

        // setNextImplicit must come directly before the member's serialize call so the tag applies
        // to that member; tag numbers 0 to 8 follow the field order, and deserialize checks for
        // the same numbers in the same order.
        if (userCommonAttr!=null ){
            enc.setNextImplicit(Encoder.buildTag(2,0));
            userCommonAttr.serialize(enc);
        }

        if (manageableGroup!=null ){
            enc.setNextImplicit(Encoder.buildTag(2,1));
            manageableGroup.serialize(enc);
        }

        if (acl!=null ){
            enc.setNextImplicit(Encoder.buildTag(2,2));
            acl.serialize(enc);
        }

        if (groupList!=null ){
            enc.setNextImplicit(Encoder.buildTag(2,3));
            groupList.serialize(enc);
        }

        if (manageableAuthorityList!=null ){
            enc.setNextImplicit(Encoder.buildTag(2,4));
            manageableAuthorityList.serialize(enc);
        }

        if (groupManagableAuthorityList!=null ){
            enc.setNextImplicit(Encoder.buildTag(2,5));
            groupManagableAuthorityList.serialize(enc);
        }

        if (authorityList!=null ){
            enc.setNextImplicit(Encoder.buildTag(2,6));
            authorityList.serialize(enc);
        }

        if (groupAuthorityList!=null ){
            enc.setNextImplicit(Encoder.buildTag(2,7));
            groupAuthorityList.serialize(enc);
        }

        if (unLockDate!=null ){
            enc.setNextImplicit(Encoder.buildTag(2,8));
            unLockDate.serialize(enc);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException
    {
        // Reading must mirror serialize exactly: the same integer order, then the same optional
        // tags in ascending order.
        int seq_nr = dec.deserializeSequence();
            
            userID = dec.deserializeIntegerAsInt();
            
            result = dec.deserializeIntegerAsInt();
            
            end = dec.deserializeIntegerAsInt();
            
            sno = dec.deserializeIntegerAsInt();
            
        // A member is decoded only when isNextOptional returns false for its tag: a fresh object
        // is built, the same implicit tag is set, and the member reads itself. When the tag is not
        // next, the field is left untouched, so on a reused instance it keeps its earlier value
        // instead of becoming null.
        if (!dec.isNextOptional(Decoder.buildTag(2,0))){
            userCommonAttr = new UserCommonAttr();
            dec.setNextImplicit(Decoder.buildTag(2,0));
            userCommonAttr.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,1))){
            manageableGroup = new GetUserAttrRspSeqOf();
            dec.setNextImplicit(Decoder.buildTag(2,1));
            manageableGroup.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,2))){
            acl = new GetUserAttrRspSeqOf1();
            dec.setNextImplicit(Decoder.buildTag(2,2));
            acl.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,3))){
            groupList = new GetUserAttrRspSeqOf2();
            dec.setNextImplicit(Decoder.buildTag(2,3));
            groupList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,4))){
            manageableAuthorityList = new GeneralManageableRight();
            dec.setNextImplicit(Decoder.buildTag(2,4));
            manageableAuthorityList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,5))){
            groupManagableAuthorityList = new GeneralManageableRight();
            dec.setNextImplicit(Decoder.buildTag(2,5));
            groupManagableAuthorityList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,6))){
            authorityList = new GetUserAttrRspSeqOf3();
            dec.setNextImplicit(Decoder.buildTag(2,6));
            authorityList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,7))){
            groupAuthorityList = new GetUserAttrRspSeqOf4();
            dec.setNextImplicit(Decoder.buildTag(2,7));
            groupAuthorityList.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2,8))){
            unLockDate = new DateTimeType();
            dec.setNextImplicit(Decoder.buildTag(2,8));
            unLockDate.deserialize(dec);
        }

        // Closes the sequence opened above; the boolean it returns is not checked here.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes a header line, then one "name = value" line per member indented by indent+2 spaces,
     * and a closing brace at indent spaces. Nested members receive indent+2, so each nesting level
     * adds two spaces; with indent 0 the integers start at column 2.
     */
    public void print( PrintStream os, int indent ) {
        os.println("-- asn file name: GetUserAttrRsp --");
        os.println("{ -- SEQUENCE --");
        for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("userID = ");  os.print(userID); os.println(',');
        for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("result = ");  os.print(result); os.println(',');
        for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("end = ");  os.print(end); os.println(',');
        for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("sno = ");  os.print(sno); os.println(',');
        // An absent member prints nothing of its own, but the comma line after this block is
        // written whether or not the member is present.
        if (userCommonAttr!=null ) {
            for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("userCommonAttr = "); userCommonAttr.print(os,indent+2); }
        os.println(',');
        if (manageableGroup!=null ) {
            for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("manageableGroup = "); manageableGroup.print(os,indent+2); }
        os.println(',');
        if (acl!=null ) {
            for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("acl = "); acl.print(os,indent+2); }
        os.println(',');
        if (groupList!=null ) {
            for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("groupList = "); groupList.print(os,indent+2); }
        os.println(',');
        if (manageableAuthorityList!=null ) {
            for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("manageableAuthorityList = "); manageableAuthorityList.print(os,indent+2); }
        os.println(',');
        if (groupManagableAuthorityList!=null ) {
            for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("groupManagableAuthorityList = "); groupManagableAuthorityList.print(os,indent+2); }
        os.println(',');
        if (authorityList!=null ) {
            for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("authorityList = "); authorityList.print(os,indent+2); }
        os.println(',');
        if (groupAuthorityList!=null ) {
            for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("groupAuthorityList = "); groupAuthorityList.print(os,indent+2); }
        os.println(',');
        if (unLockDate!=null ) {
            for( int ii=0; ii< indent+2; ii++ ) os.print( ' ' );
        os.print("unLockDate = "); unLockDate.print(os,indent+2); }
        // The last member is followed by a plain newline rather than a comma, and the brace is
        // then indented back to the caller's level.
        os.println();
        for( int ii=0; ii< indent; ii++ ) os.print( ' ' );
        os.print('}');
    }

    /**
     * Prints at the top level, with no indentation.
     */
    public void print( PrintStream os ) {
        print(os,0);
    }
}
