/*
 * Holds a request made of two required integers followed by thirteen optional fields, and converts
 * it to and from the encoder/decoder stream; print produces an indented text form. serialize
 * writes iUserID and iViewID untagged, then each optional field under implicit tags (2,0) through
 * (2,12) in declaration order. It skips any field equal to its sentinel: -1 for ints, and null for
 * byte arrays and for iDisplayMode. deserialize follows that order tag by tag, so adding or moving
 * a field means changing the field list, both constructors, both codec methods and print together.
 * iDisplayMode is the only nested structure and encodes itself.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

// 修改视图

@Deprecated
public class AsnEmsIfSetDynamicViewAttrReq implements FStruct {

    /**
     * Required field, written first and untagged, with no sentinel, so it is sent even when left
     * at 0.
     */
    public int iUserID;

    /**
     * Required field, written second; unlike the optional ints below, -1 here is sent as is.
     */
    public int iViewID;

    /**
     * Optional field; null means absent and suppresses tag (2,0).
     */
    public byte[] szViewLabel;

    public byte[] szComment;

    /**
     * Optional field; -1 means absent, so the value -1 cannot be sent.
     */
    public int iParentViewID;

    public int iViewType;

    public byte[] strSubMapID;

    public byte[] strTopoTreeSubMapID;

    /**
     * Optional nested value, null when absent. It is the only field whose encoding is delegated to
     * its own serialize and deserialize.
     */
    public AsnEmsIfSetDynamicViewAttrReqInt iDisplayMode;

    /**
     * This field and the four ints after it are optional, with -1 meaning absent; they take tags
     * (2,7) to (2,11) in order.
     */
    public int iBaseViewID;

    public int iFilterTree;

    public int iOwnerID;

    public int iIsFix;

    public int iDmProc;

    /**
     * Optional field, null when absent; it is the last field, with tag (2,12).
     */
    public byte[] strSubmapBackgroud;

    /**
     * Marks all thirteen optional fields absent; iUserID and iViewID stay 0 until they are set or
     * decoded.
     */
    public AsnEmsIfSetDynamicViewAttrReq() {
        szViewLabel = null;
        szComment = null;
        iParentViewID = -1;
        iViewType = -1;
        strSubMapID = null;
        strTopoTreeSubMapID = null;
        iDisplayMode = null;
        iBaseViewID = -1;
        iFilterTree = -1;
        iOwnerID = -1;
        iIsFix = -1;
        iDmProc = -1;
        strSubmapBackgroud = null;
    }

    /**
     * Copies every array and iDisplayMode so the new object shares no mutable state with arg. All
     * five arrays and iDisplayMode in arg must be non-null: each length read, and the nested copy
     * constructor reading arg.value, throws NullPointerException on null.
     */
    public AsnEmsIfSetDynamicViewAttrReq(AsnEmsIfSetDynamicViewAttrReq arg) {
        iUserID = arg.iUserID;
        iViewID = arg.iViewID;
        szViewLabel = new byte[arg.szViewLabel.length];
        System.arraycopy(arg.szViewLabel, 0, szViewLabel, 0,arg.szViewLabel.length);
        szComment = new byte[arg.szComment.length];
        System.arraycopy(arg.szComment, 0, szComment, 0,arg.szComment.length);
        iParentViewID = arg.iParentViewID;
        iViewType = arg.iViewType;
        strSubMapID = new byte[arg.strSubMapID.length];
        System.arraycopy(arg.strSubMapID, 0, strSubMapID, 0,arg.strSubMapID.length);
        strTopoTreeSubMapID = new byte[arg.strTopoTreeSubMapID.length];
        System.arraycopy(arg.strTopoTreeSubMapID, 0, strTopoTreeSubMapID, 0,arg.strTopoTreeSubMapID.length);
        // The nested value is copied through its own copy constructor, not shared.
        iDisplayMode = new AsnEmsIfSetDynamicViewAttrReqInt(arg.iDisplayMode);
        iBaseViewID = arg.iBaseViewID;
        iFilterTree = arg.iFilterTree;
        iOwnerID = arg.iOwnerID;
        iIsFix = arg.iIsFix;
        iDmProc = arg.iDmProc;
        strSubmapBackgroud = new byte[arg.strSubmapBackgroud.length];
        System.arraycopy(arg.strSubmapBackgroud, 0, strSubmapBackgroud, 0,arg.strSubmapBackgroud.length);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // seq_nr pairs this opening call with finishedBy at the end; everything written between
        // them belongs to the sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(iUserID);
        enc.serializeInteger(iViewID);
        // Worked case: with only szComment and iOwnerID set, the stream holds iUserID, iViewID,
        // szComment under (2,1) and iOwnerID under (2,9). Every other optional block writes
        // nothing.
        if ( szViewLabel != null ) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeOctetString(szViewLabel);
        }
        if ( szComment != null ) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeOctetString(szComment);
        }
        if ( iParentViewID != -1 ) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeInteger(iParentViewID);
        }
        if ( iViewType != -1 ) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeInteger(iViewType);
        }
        if ( strSubMapID != null ) {
            enc.setNextImplicit(Encoder.buildTag(2,4));
            enc.serializeOctetString(strSubMapID);
        }
        if ( strTopoTreeSubMapID != null ) {
            enc.setNextImplicit(Encoder.buildTag(2,5));
            enc.serializeOctetString(strTopoTreeSubMapID);
        }
        // The implicit tag set here applies to what iDisplayMode.serialize writes next, which is a
        // single integer.
        if ( iDisplayMode != null ) {
            enc.setNextImplicit(Encoder.buildTag(2,6));
            iDisplayMode.serialize(enc);
        }
        if ( iBaseViewID != -1 ) {
            enc.setNextImplicit(Encoder.buildTag(2,7));
            enc.serializeInteger(iBaseViewID);
        }
        if ( iFilterTree != -1 ) {
            enc.setNextImplicit(Encoder.buildTag(2,8));
            enc.serializeInteger(iFilterTree);
        }
        if ( iOwnerID != -1 ) {
            enc.setNextImplicit(Encoder.buildTag(2,9));
            enc.serializeInteger(iOwnerID);
        }
        if ( iIsFix != -1 ) {
            enc.setNextImplicit(Encoder.buildTag(2,10));
            enc.serializeInteger(iIsFix);
        }
        if ( iDmProc != -1 ) {
            enc.setNextImplicit(Encoder.buildTag(2,11));
            enc.serializeInteger(iDmProc);
        }
        if ( strSubmapBackgroud != null ) {
            enc.setNextImplicit(Encoder.buildTag(2,12));
            enc.serializeOctetString(strSubmapBackgroud);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Reads in the order serialize wrote: the required ints first, then the optional fields by
        // ascending tag.
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        iViewID = dec.deserializeIntegerAsInt();
        // Each optional field is read only when isNextOptional returns false for its tag.
        // Otherwise it keeps its prior value, which is the constructor's sentinel for a fresh
        // object but may be stale when the same object is decoded twice.
        if ( !dec.isNextOptional(Decoder.buildTag(2,0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            szViewLabel = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            szComment = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,2))) {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            iParentViewID = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,3))) {
            dec.setNextImplicit(Decoder.buildTag(2,3));
            iViewType = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,4))) {
            dec.setNextImplicit(Decoder.buildTag(2,4));
            strSubMapID = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,5))) {
            dec.setNextImplicit(Decoder.buildTag(2,5));
            strTopoTreeSubMapID = dec.deserializeOctetString();
        }
        // A new nested object is created only when the field is present, then filled by its own
        // deserialize under tag (2,6). When the field is absent, iDisplayMode keeps its previous
        // value, which is null for a fresh object.
        if ( !dec.isNextOptional(Decoder.buildTag(2,6))) {
            iDisplayMode = new AsnEmsIfSetDynamicViewAttrReqInt();
            dec.setNextImplicit(Decoder.buildTag(2,6));
            iDisplayMode.deserialize(dec);
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,7))) {
            dec.setNextImplicit(Decoder.buildTag(2,7));
            iBaseViewID = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,8))) {
            dec.setNextImplicit(Decoder.buildTag(2,8));
            iFilterTree = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,9))) {
            dec.setNextImplicit(Decoder.buildTag(2,9));
            iOwnerID = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,10))) {
            dec.setNextImplicit(Decoder.buildTag(2,10));
            iIsFix = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,11))) {
            dec.setNextImplicit(Decoder.buildTag(2,11));
            iDmProc = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,12))) {
            dec.setNextImplicit(Decoder.buildTag(2,12));
            strSubmapBackgroud = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The header and the opening brace print at column zero whatever indent is. Each field line is
     * indented by indent + 2, and the closing brace by indent, with no trailing newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfSetDynamicViewAttrReq --");
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        os.print("iUserID = ");
        os.print(iUserID);
        os.println(',');
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        os.print("iViewID = ");
        os.print(iViewID);
        os.println(',');
        if ( szViewLabel != null ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("szViewLabel = ");
            try {
                new FormatedOutputStream(os).write(szViewLabel);
            } catch ( IOException ex ) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // Like each comma line after an optional field, this one prints even when the field is
        // absent, leaving a bare comma.
        os.println(',');
        if ( szComment != null ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("szComment = ");
            try {
                new FormatedOutputStream(os).write(szComment);
            } catch ( IOException ex ) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if ( iParentViewID != -1 ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("iParentViewID = ");
            os.print(iParentViewID);
        }
        os.println(',');
        if ( iViewType != -1 ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("iViewType = ");
            os.print(iViewType);
        }
        os.println(',');
        if ( strSubMapID != null ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("strSubMapID = ");
            try {
                new FormatedOutputStream(os).write(strSubMapID);
            } catch ( IOException ex ) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if ( strTopoTreeSubMapID != null ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("strTopoTreeSubMapID = ");
            try {
                new FormatedOutputStream(os).write(strTopoTreeSubMapID);
            } catch ( IOException ex ) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if ( iDisplayMode != null ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("iDisplayMode = ");
            // The nested print receives indent + 2 but ignores it: it prints its own header line,
            // then the bare value on the next line.
            iDisplayMode.print(os,indent + 2);
        }
        os.println(',');
        if ( iBaseViewID != -1 ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("iBaseViewID = ");
            os.print(iBaseViewID);
        }
        os.println(',');
        if ( iFilterTree != -1 ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("iFilterTree = ");
            os.print(iFilterTree);
        }
        os.println(',');
        if ( iOwnerID != -1 ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("iOwnerID = ");
            os.print(iOwnerID);
        }
        os.println(',');
        if ( iIsFix != -1 ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("iIsFix = ");
            os.print(iIsFix);
        }
        os.println(',');
        if ( iDmProc != -1 ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("iDmProc = ");
            os.print(iDmProc);
        }
        os.println(',');
        if ( strSubmapBackgroud != null ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("strSubmapBackgroud = ");
            try {
                new FormatedOutputStream(os).write(strSubmapBackgroud);
            } catch ( IOException ex ) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        // Ends the last field line before the closing brace; no comma follows strSubmapBackgroud.
        os.println();
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Same as print with zero indent.
     */
    public void print(PrintStream os) {
        print(os,0);
    }

}
