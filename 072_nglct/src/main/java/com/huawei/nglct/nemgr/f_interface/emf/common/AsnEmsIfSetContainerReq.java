/*
 * Holds one request made of two required fields followed by four optional ones, and converts it to
 * and from the encoder/decoder stream; print renders it as indented text. serialize and
 * deserialize handle the fields in the same order, with the optional ones under implicit tags
 * (2,0) through (2,3) in ascending order, so the two methods must be changed together. An optional
 * field counts as absent when it holds its sentinel: -1 for iViewID, null for each byte array. A
 * freshly constructed object has all four optional fields absent.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnEmsIfSetContainerReq implements FStruct {

    /**
     * Required field, written first with no tag and no null check, unlike the optional arrays
     * below.
     */
    public byte[] strNodeID;

    public int iContainerTypeID;

    /**
     * Optional field; -1 means absent, so the value -1 itself can never be sent.
     */
    public int iViewID;

    public byte[] strDstNodeID;

    public byte[] strDstNodeLabel;

    public byte[] strNodeAlias;

    /**
     * Marks every optional field absent; the two required fields keep the Java defaults (null and
     * 0) until they are set or decoded.
     */
    public AsnEmsIfSetContainerReq() {
        iViewID = -1;
        strDstNodeID = null;
        strDstNodeLabel = null;
        strNodeAlias = null;
    }

    /**
     * Deep-copies each array so the copy shares no buffer with arg. Every array in arg must be
     * non-null, because reading the length of a null array throws NullPointerException.
     */
    public AsnEmsIfSetContainerReq(AsnEmsIfSetContainerReq arg) {
        strNodeID = new byte[arg.strNodeID.length];
        System.arraycopy(arg.strNodeID, 0, strNodeID, 0, arg.strNodeID.length);
        iContainerTypeID = arg.iContainerTypeID;
        iViewID = arg.iViewID;
        strDstNodeID = new byte[arg.strDstNodeID.length];
        System.arraycopy(arg.strDstNodeID, 0, strDstNodeID, 0,
                arg.strDstNodeID.length);
        strDstNodeLabel = new byte[arg.strDstNodeLabel.length];
        System.arraycopy(arg.strDstNodeLabel, 0, strDstNodeLabel, 0,
                arg.strDstNodeLabel.length);
        strNodeAlias = new byte[arg.strNodeAlias.length];
        System.arraycopy(arg.strNodeAlias, 0, strNodeAlias, 0,
                arg.strNodeAlias.length);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        // seq_nr identifies the sequence opened here and is passed to finishedBy at the end to
        // close it; every field written in between belongs to that sequence.
        int seq_nr = enc.serializeSequence();
        enc.serializeOctetString(strNodeID);
        enc.serializeInteger(iContainerTypeID);
        // An optional field is written only when it differs from its sentinel, and setNextImplicit
        // is called right before the write it tags. For example, iViewID = 5 is written under tag
        // (2,0), while iViewID = -1 writes nothing.
        if ( iViewID != -1 ) {
            enc.setNextImplicit(Encoder.buildTag(2,0));
            enc.serializeInteger(iViewID);
        }
        if ( strDstNodeID != null ) {
            enc.setNextImplicit(Encoder.buildTag(2,1));
            enc.serializeOctetString(strDstNodeID);
        }
        if ( strDstNodeLabel != null ) {
            enc.setNextImplicit(Encoder.buildTag(2,2));
            enc.serializeOctetString(strDstNodeLabel);
        }
        if ( strNodeAlias != null ) {
            enc.setNextImplicit(Encoder.buildTag(2,3));
            enc.serializeOctetString(strNodeAlias);
        }
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        // Reads the fields back in the exact order serialize wrote them: the required ones first,
        // then the optional ones checked by ascending tag.
        int seq_nr = dec.deserializeSequence();
        strNodeID = dec.deserializeOctetString();
        iContainerTypeID = dec.deserializeIntegerAsInt();
        // A field is decoded only when isNextOptional returns false for its tag. Otherwise the
        // field keeps whatever it held before, so decoding into a reused object can leave stale
        // optional values.
        if ( !dec.isNextOptional(Decoder.buildTag(2,0))) {
            dec.setNextImplicit(Decoder.buildTag(2,0));
            iViewID = dec.deserializeIntegerAsInt();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,1))) {
            dec.setNextImplicit(Decoder.buildTag(2,1));
            strDstNodeID = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,2))) {
            dec.setNextImplicit(Decoder.buildTag(2,2));
            strDstNodeLabel = dec.deserializeOctetString();
        }
        if ( !dec.isNextOptional(Decoder.buildTag(2,3))) {
            dec.setNextImplicit(Decoder.buildTag(2,3));
            strNodeAlias = dec.deserializeOctetString();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * The header line and the opening brace print at column zero whatever indent is. Each field
     * line is indented by indent + 2 spaces, and the closing brace by indent, with no trailing
     * newline.
     */
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnEmsIfSetContainerReq --");
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        os.print("strNodeID = ");
        try {
            // Byte arrays go through FormatedOutputStream; if that throws IOException, placeholder
            // text is printed in place of the value.
            new FormatedOutputStream(os).write(strNodeID);
        } catch ( IOException ex ) {
            os.print("( unprintable OCTET STRING value )");
        }
        os.println(',');
        for ( int ii = 0; ii < indent + 2; ii++ ) {
            os.print(' ');
        }
        os.print("iContainerTypeID = ");
        os.print(iContainerTypeID);
        os.println(',');
        if ( iViewID != -1 ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("iViewID = ");
            os.print(iViewID);
        }
        // This comma line prints whether or not iViewID is present, so an absent optional field
        // leaves a line holding only a comma.
        os.println(',');
        if ( strDstNodeID != null ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("strDstNodeID = ");
            try {
                new FormatedOutputStream(os).write(strDstNodeID);
            } catch ( IOException ex ) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if ( strDstNodeLabel != null ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("strDstNodeLabel = ");
            try {
                new FormatedOutputStream(os).write(strDstNodeLabel);
            } catch ( IOException ex ) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
        os.println(',');
        if ( strNodeAlias != null ) {
            for ( int ii = 0; ii < indent + 2; ii++ ) {
                os.print(' ');
            }
            os.print("strNodeAlias = ");
            try {
                new FormatedOutputStream(os).write(strNodeAlias);
            } catch ( IOException ex ) {
                os.print("( unprintable OCTET STRING value )");
            }
        }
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
