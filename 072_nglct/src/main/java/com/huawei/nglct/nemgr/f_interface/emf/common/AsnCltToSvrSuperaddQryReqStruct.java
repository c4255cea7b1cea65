/*
 * Carries ulUserID, ulWinHandle and an ASNULList index list, and encodes them as one SEQUENCE with
 * the list nested inside it. serialize, deserialize and print all visit the fields in the same
 * order, which the encoder and decoder depend on. The nested list handles its own part through its
 * serialize, deserialize and print, called with the same encoder or decoder, or at indent+2.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

@Deprecated
public class AsnCltToSvrSuperaddQryReqStruct implements net.quarania.fstru.FStruct {
	public int	ulUserID;
	public int	ulWinHandle;
	/**
	 * Created up front rather than left null, since serialize, deserialize and print use it
	 * without a null check.
	 */
	public ASNULList	lstIndex = new ASNULList();

    public AsnCltToSvrSuperaddQryReqStruct() { }

    public AsnCltToSvrSuperaddQryReqStruct( AsnCltToSvrSuperaddQryReqStruct arg ) {
        ulUserID = arg.ulUserID;
        ulWinHandle = arg.ulWinHandle;
        // Builds a new ASNULList from arg.lstIndex, so the two structs do not share one list
        // object.
        lstIndex = new ASNULList( arg.lstIndex );
    }

    public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( ulUserID );
        enc.serializeInteger( ulWinHandle );
        lstIndex.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        ulUserID = dec.deserializeIntegerAsInt();
        ulWinHandle = dec.deserializeIntegerAsInt();
        // The list is decoded into the instance already held in lstIndex, not into a fresh one.
        lstIndex.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    public void print( java.io.PrintStream os, int indent ) {
        os.println("-- asn file name: AsnCltToSvrSuperaddQryReqStruct --");
        os.println("{ -- SEQUENCE --");
        for( int ii = 0; ii < indent+2; ii++ )
            os.print( ' ' );
        os.print( "ulUserID = " );
        os.print( ulUserID );
        os.println( ',' );
        for( int ii = 0; ii < indent+2; ii++ )
            os.print( ' ' );
        os.print( "ulWinHandle = " );
        os.print( ulWinHandle );
        os.println( ',' );
        for( int ii = 0; ii < indent+2; ii++ )
            os.print( ' ' );
        os.print( "lstIndex = " );
        // The nested list prints at indent+2 and stops at its closing brace, so the println that
        // follows ends the line.
        lstIndex.print( os, indent+2 );
        os.println();
        for( int ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( java.io.PrintStream os ) {
        print( os, 0 );
    }
};
