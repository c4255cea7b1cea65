/*
 * Encodes a view request as a SEQUENCE of iUserID, iDstViewID, a required list of AsnLinkID
 * entries and an optional list of AsnTreeNode entries. The optional list is written only when it
 * is non-null, under an implicit tag built by buildTag(2, 0). deserialize checks for that same tag
 * to decide whether the list is present. The tag value must therefore stay identical in serialize
 * and deserialize, and the field order must match across both.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

@Deprecated
public class AsnConfigDataForViewReq implements net.quarania.fstru.FStruct {
	public int	iUserID;
	public int	iDstViewID;
	/**
	 * Allocated up front, because the required list is encoded, decoded and printed without a null
	 * check.
	 */
	public AsnConfigDataForViewReqSeqOf	lstLinkID = new AsnConfigDataForViewReqSeqOf();
	/**
	 * Null means the optional element is absent; serialize then skips it and print leaves out its
	 * line.
	 */
	public AsnConfigDataForViewReqSeqOf1	lstAsnTreeNode = null;

    public AsnConfigDataForViewReq() { }

    public AsnConfigDataForViewReq( AsnConfigDataForViewReq arg ) {
        iUserID = arg.iUserID;
        iDstViewID = arg.iDstViewID;
        lstLinkID = new AsnConfigDataForViewReqSeqOf( arg.lstLinkID );
        // optional field: keep it absent when the source has none
        lstAsnTreeNode = arg.lstAsnTreeNode == null ? null : new AsnConfigDataForViewReqSeqOf1( arg.lstAsnTreeNode );
    }

    public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( iUserID );
        enc.serializeInteger( iDstViewID );
        lstLinkID.serialize( enc );
        if( lstAsnTreeNode != null ) {
            // The implicit tag is set right before the list's serialize so that it applies to the
            // list's SEQUENCE OF encoding, as ASN.1 implicit tagging does; deserialize expects the
            // same buildTag(2, 0) value.
            enc.setNextImplicit( net.quarania.fstru.Encoder.buildTag( 2, 0 ) );
            lstAsnTreeNode.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        iUserID = dec.deserializeIntegerAsInt();
        iDstViewID = dec.deserializeIntegerAsInt();
        lstLinkID.deserialize( dec );
        // A true result from isNextOptional means the tagged element is absent, and lstAsnTreeNode
        // keeps its current value, which is null on a fresh object. Otherwise a new list is
        // created and the implicit tag is set before decoding into it.
        if( !dec.isNextOptional( net.quarania.fstru.Decoder.buildTag( 2, 0 ) ) ) {
            lstAsnTreeNode = new AsnConfigDataForViewReqSeqOf1();
            dec.setNextImplicit( net.quarania.fstru.Decoder.buildTag( 2, 0 ) );
            lstAsnTreeNode.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( java.io.PrintStream os, int indent ) {
        os.println("-- asn file name: AsnConfigDataForViewReq --");
        os.println("{ -- SEQUENCE --");
        for( int ii = 0; ii < indent+2; ii++ )
            os.print( ' ' );
        os.print( "iUserID = " );
        os.print( iUserID );
        os.println( ',' );
        for( int ii = 0; ii < indent+2; ii++ )
            os.print( ' ' );
        os.print( "iDstViewID = " );
        os.print( iDstViewID );
        os.println( ',' );
        for( int ii = 0; ii < indent+2; ii++ )
            os.print( ' ' );
        os.print( "lstLinkID = " );
        lstLinkID.print( os, indent+2 );
        os.println( ',' );
        // The lstAsnTreeNode line appears only when the list is present. The println after this
        // block either ends that line or, when the list is absent, adds an empty line before the
        // closing brace.
        if( lstAsnTreeNode != null ) {
            for( int ii = 0; ii < indent+2; ii++ )
                os.print( ' ' );
            os.print( "lstAsnTreeNode = " );
            lstAsnTreeNode.print( os, indent+2 );
        }
        os.println();
        for( int ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( java.io.PrintStream os ) {
        print( os, 0 );
    }
};
