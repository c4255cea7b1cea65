/*
 * Is a Vector of AsniFMSShiftChooseFault entries that encodes itself as a SEQUENCE OF by asking
 * each entry, in order, to serialize itself. It decodes by creating a fresh entry per item until
 * the decoder reports that the nested sequence is used up. print writes the entries as an
 * indented, comma-separated block, passing a deeper indent to each entry.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsniFMSCtrlShiftChooseFaultSeqOf extends Vector<AsniFMSShiftChooseFault> implements FStruct
{
    public AsniFMSCtrlShiftChooseFaultSeqOf()
    {
    }

    public AsniFMSCtrlShiftChooseFaultSeqOf( AsniFMSCtrlShiftChooseFaultSeqOf arg )
    {
        // Adds arg's element objects by reference rather than copying them, so both lists point to
        // the same entries.
        Enumeration<AsniFMSShiftChooseFault> e = arg.elements();
        while ( e.hasMoreElements() )
        {
            AsniFMSShiftChooseFault current=e.nextElement();
            addElement( current );
        }
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration<AsniFMSShiftChooseFault> e = elements();
        while ( e.hasMoreElements() )
        {
            AsniFMSShiftChooseFault current=e.nextElement();
            current.serialize( enc );
        }
        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_of_nr = dec.deserializeSequenceOf();
       
        // The end check runs before each item, so an empty sequence leaves the list as it was.
        // Decoded items are appended after any existing ones.
        while ( !dec.finishedBy( seq_of_nr ) )
        {
            AsniFMSShiftChooseFault tmp = new AsniFMSShiftChooseFault();
            tmp.deserialize( dec );
            this.addElement( tmp );
        }

    }

    @Override
    public void print( java.io.PrintStream os, int indent )
    {
        os.println( "-- asn file name: AsniFMSCtrlShiftChooseFaultSeqOf --" );
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        int ii = 0;
        Enumeration<AsniFMSShiftChooseFault> e = elements();
        while ( e.hasMoreElements() )
        {
            // Commas separate the entries and a line break follows the last; for two entries the
            // block holds two indented entries, the first ending in a comma.
            if ( nonePrinted == false ) os.println( ',' );
            nonePrinted = false;
            for ( ii = 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            AsniFMSShiftChooseFault current=e.nextElement();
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
