/*
 * Encodes a shelf configuration request as a SEQUENCE of iUserID, iSheftID and an optional list of
 * AsnSubFrameTab entries. The list is written only when oFrameLst is non-null, under an implicit
 * tag from buildTag(2, 0). deserialize checks for that tag before reading the list. The same tag
 * value must be kept in both methods, or an encoded list would be skipped or misread.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

@Deprecated
public class AsnConfigShelfReq implements net.quarania.fstru.FStruct {
	public int	iUserID;
	public int	iSheftID;
	/**
	 * Null stands for the absent optional list; serialize then writes only the two integers, and
	 * print shows no oFrameLst line.
	 */
	public AsnConfigShelfReqSeqOf	oFrameLst = null;

    public AsnConfigShelfReq() { }

    public AsnConfigShelfReq( AsnConfigShelfReq arg ) {
        iUserID = arg.iUserID;
        iSheftID = arg.iSheftID;
        // optional field: keep it absent when the source has none
        oFrameLst = arg.oFrameLst == null ? null : new AsnConfigShelfReqSeqOf( arg.oFrameLst );
    }

    public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( iUserID );
        enc.serializeInteger( iSheftID );
        if( oFrameLst != null ) {
            // The tag is set immediately before the nested serialize so that it applies to the
            // list's SEQUENCE OF and not to any later element.
            enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag( 2, 0 ) );
            oFrameLst.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        iSheftID = dec.deserializeIntegerAsInt();
        // When isNextOptional returns true the list is absent and oFrameLst is left as it is. That
        // is null on a fresh object, but a reused object keeps its old list.
        if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag( 2, 0 ) ) ) {
            oFrameLst = new AsnConfigShelfReqSeqOf();
            dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag( 2, 0 ) );
            oFrameLst.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( java.io.PrintStream os, int indent ) {
        os.println("-- asn file name: AsnConfigShelfReq --");
        os.println("{ -- SEQUENCE --");
        for( int ii = 0; ii < indent+2; ii++ )
            os.print( ' ' );
        os.print( "iUserID = " );
        os.print( iUserID );
        os.println( ',' );
        for( int ii = 0; ii < indent+2; ii++ )
            os.print( ' ' );
        os.print( "iSheftID = " );
        os.print( iSheftID );
        os.println( ',' );
        if( oFrameLst != null ) {
            for( int ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "oFrameLst = " );
            oFrameLst.print( os, indent+2 );
        }
        // With oFrameLst absent, this println follows the one after iSheftID and leaves an empty
        // line before the closing brace.
        os.println();
        for( int ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( java.io.PrintStream os ) {
        print( os, 0 );
    }
};
