/*
 * Holds two serial numbers and a list of AsnFaultCommFieldStrc entries and converts them to and
 * from the fstru encoding as one SEQUENCE, or prints them as indented text. serialize and
 * deserialize both handle lSerialNo, then lDevSerialNo, then commField. The list encodes itself as
 * a nested SEQUENCE OF inside this one.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsniFMSCtrlChooseFault implements FStruct
{
    public int lSerialNo;
    public int lDevSerialNo;
    public AsniFMSCtrlChooseFaultSeqOf commField;

    public AsniFMSCtrlChooseFault()
    {
        // deserialize decodes into this existing list, so both constructors create it.
        commField = new AsniFMSCtrlChooseFaultSeqOf();
    }

    public AsniFMSCtrlChooseFault( AsniFMSCtrlChooseFault arg )
    {
        lSerialNo = arg.lSerialNo;
        lDevSerialNo = arg.lDevSerialNo;
        // The new list holds the same element objects as arg.commField, not copies, so changing an
        // element through one record shows in the other.
        commField = new AsniFMSCtrlChooseFaultSeqOf( arg.commField );
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( lSerialNo );
        enc.serializeInteger( lDevSerialNo );
        commField.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        lSerialNo = dec.deserializeIntegerAsInt();
        lDevSerialNo = dec.deserializeIntegerAsInt();
        // The list reads its own items until its nested sequence ends, and only after that is the
        // outer sequence closed.
        commField.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print( java.io.PrintStream os, int indent )
    {
        os.println( "-- asn file name: AsniFMSCtrlChooseFault --" );
        os.println( "{ -- SEQUENCE --" );
        int ii = 0;
        for ( ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "lSerialNo = " );
        os.print( lSerialNo );
        os.println( ',' );

        for ( ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "lDevSerialNo = " );
        os.print( lDevSerialNo );
        os.println( ',' );

        for ( ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "commField = " );
        commField.print( os, indent + 2 );
        os.println();
        for ( ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    @Override
    public void print( java.io.PrintStream os )
    {
        print( os, 0 );
    }
}
