/*
 * Is a Vector of AsniFMSCtrlChooseFault records that encodes itself as a SEQUENCE OF, with each
 * record writing its own nested SEQUENCE. It decodes by creating and filling a new record per item
 * until the nested sequence ends. It is the type of the chooseFault field in
 * AsniFMSCtrlShiftChooseFault, and print writes its records as an indented, comma-separated block.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsniFMSCtrlShiftChooseFaultSeqOf1 extends Vector<AsniFMSCtrlChooseFault> implements FStruct
{
    public AsniFMSCtrlShiftChooseFaultSeqOf1()
    {
    }

    public AsniFMSCtrlShiftChooseFaultSeqOf1( AsniFMSCtrlShiftChooseFaultSeqOf1 arg )
    {
        // Copies only the list: the same record objects, each with its own commField list, are
        // shared with arg.
        Enumeration<AsniFMSCtrlChooseFault> e=arg.elements();
        while ( e.hasMoreElements() )
        {
            AsniFMSCtrlChooseFault current=e.nextElement();
            addElement( current );
        }
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration<AsniFMSCtrlChooseFault> e=elements();
        while ( e.hasMoreElements() )
        {
            AsniFMSCtrlChooseFault current=e.nextElement();
            current.serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
        
        while ( !dec.finishedBy( seq_of_nr ) )
        {
            // A fresh record is made per item because its no-arg constructor creates the commField
            // list that its deserialize fills.
            AsniFMSCtrlChooseFault tmp = new AsniFMSCtrlChooseFault();
            tmp.deserialize( dec );
            this.addElement( tmp );
        }
    }

    @Override
    public void print( java.io.PrintStream os, int indent )
    {
        os.println( "-- asn file name: AsniFMSCtrlShiftChooseFaultSeqOf1 --" );
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        int ii = 0;
        Enumeration<AsniFMSCtrlChooseFault> e = elements();
        while ( e.hasMoreElements() )
        {
            if ( nonePrinted == false ) os.println( ',' );
            nonePrinted = false;
            for ( ii = 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            AsniFMSCtrlChooseFault current = e.nextElement();
            // Each record prints its own header and braces two columns deeper than this list.
            current.print( os, indent + 2 );
            if ( e.hasMoreElements() == false ) os.println();
        }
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
