/*
 * Is a Vector of AsnFaultCommFieldStrc entries that encodes itself as a SEQUENCE OF, delegating
 * each entry to that entry's own serialize. It decodes by building a new entry for each item until
 * the nested sequence is used up. It also prints the entries as a comma-separated indented block.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsniFMSCtrlChooseFaultSeqOf extends Vector<AsnFaultCommFieldStrc> implements FStruct
{
    public AsniFMSCtrlChooseFaultSeqOf()
    {
    }

    public AsniFMSCtrlChooseFaultSeqOf( AsniFMSCtrlChooseFaultSeqOf arg )
    {
        // Elements are added by reference, so this list and arg share the same entry objects,
        // though adding or removing entries later affects only one list.
        Enumeration<AsnFaultCommFieldStrc> e = arg.elements();
        while ( e.hasMoreElements() )
        {
            AsnFaultCommFieldStrc current = e.nextElement();
            addElement( current );
        }
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration<AsnFaultCommFieldStrc> e = elements();
        while ( e.hasMoreElements() )
        {
            
            AsnFaultCommFieldStrc current = e.nextElement();
            // Every element must be non-null, since each one is asked to serialize itself.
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
            AsnFaultCommFieldStrc tmp = new AsnFaultCommFieldStrc();
            tmp.deserialize( dec );
            // Entries are appended after any the list already holds; the list is not cleared
            // before decoding.
            this.addElement( tmp );
        }
    }

    @Override
    public void print( java.io.PrintStream os, int indent )
    {
        os.println("-- asn file name: AsniFMSCtrlChooseFaultSeqOf --");
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --" );
        int ii = 0;
        Enumeration<AsnFaultCommFieldStrc> e = elements();
        while ( e.hasMoreElements() )
        {
            if ( nonePrinted == false ) os.println(',');
            nonePrinted = false;
            for (ii=0; ii < indent+2; ii++) os.print(' ');
            AsnFaultCommFieldStrc current = e.nextElement();
            current.print( os, indent + 2);
            // A line break follows the last entry, so the closing brace starts its own line. An
            // empty list prints just the header, the opening line and the brace.
            if ( e.hasMoreElements() == false ) os.println();
        }
        for (ii=0; ii < indent; ii++ ) os.print(' ');
        os.print('}');
    }

    @Override
    public void print( java.io.PrintStream os )
    {
        print( os, 0 );
    }
}
