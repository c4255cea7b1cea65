/*
 * Holds a pair of integer IDs and turns it into an fstru SEQUENCE through the Encoder it is given,
 * or fills it back from a Decoder. serialize and deserialize walk the fields in one fixed order,
 * lSnmpDevID then lTrapReceiverID, so the two methods must change together.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

@Deprecated
public class AsnCltToSvrSnmpDevTrapReceiverBind implements net.quarania.fstru.FStruct {
	public int	lSnmpDevID;
	public int	lTrapReceiverID;

    public AsnCltToSvrSnmpDevTrapReceiverBind() { }

    /**
     * Copies both IDs from arg, which must not be null.
     */
    public AsnCltToSvrSnmpDevTrapReceiverBind( AsnCltToSvrSnmpDevTrapReceiverBind arg ) {
        lSnmpDevID = arg.lSnmpDevID;
        lTrapReceiverID = arg.lTrapReceiverID;
    }

    public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( lSnmpDevID );
        enc.serializeInteger( lTrapReceiverID );
        enc.finishedBy( seq_nr );
    }

    public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();
        lSnmpDevID = dec.deserializeIntegerAsInt();
        lTrapReceiverID = dec.deserializeIntegerAsInt();
        dec.finishedBy( seq_nr );
    }

    /**
     * With indent 0, lSnmpDevID 5 and lTrapReceiverID 7 this prints the header line, '{ --
     * SEQUENCE --', '  lSnmpDevID = 5,', '  lTrapReceiverID = 7' and '}', with no line break after
     * the brace so a caller can follow it with ',' or a newline.
     */
    public void print( java.io.PrintStream os, int indent ) {
        os.println("-- asn file name: AsnCltToSvrSnmpDevTrapReceiverBind --");
        os.println("{ -- SEQUENCE --");
        for( int ii = 0; ii < indent+2; ii++ )
            os.print( ' ' );
        os.print( "lSnmpDevID = " );
        os.print( lSnmpDevID );
        os.println( ',' );
        for( int ii = 0; ii < indent+2; ii++ )
            os.print( ' ' );
        os.print( "lTrapReceiverID = " );
        os.print( lTrapReceiverID );
        os.println();
        for( int ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( java.io.PrintStream os ) {
        print( os, 0 );
    }
};
