/*
 * Is a growable int list that also encodes itself as a SEQUENCE OF INTEGER and prints itself as an
 * indented block. Encoding writes every element in index order. Decoding reads integers until the
 * decoder reports that the nested sequence is used up.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import gnu.trove.list.array.TIntArrayList;

@Deprecated
public class AsniFMNodeStatusStrcSeqOf extends TIntArrayList implements net.quarania.fstru.FStruct
{
    public AsniFMNodeStatusStrcSeqOf()
    {
    }

    public AsniFMNodeStatusStrcSeqOf( AsniFMNodeStatusStrcSeqOf arg )
    {
        int j = arg.size();
        for ( int i = 0; i < j; i++ )
        {
            this.add( arg.get( i ) );
        }
    }

    @Override
    public void serialize( net.quarania.fstru.Encoder enc ) throws net.quarania.fstru.FStruException
    {
        int seq_of_nr = enc.serializeSequenceOf();
        int j = this.size();
        for ( int i = 0; i < j; i++ )
        {
            enc.serializeInteger( this.get( i ) );
        }
        enc.finishedBy( seq_of_nr );
    }

    @Override
    public void deserialize( net.quarania.fstru.Decoder dec ) throws net.quarania.fstru.FStruException
    {
        
        int seq_of_nr = dec.deserializeSequenceOf();
       
        // finishedBy is checked before each read, so an empty sequence adds nothing. Values are
        // appended to whatever the list already holds, because the list is not cleared first.
        while ( !dec.finishedBy( seq_of_nr ) )
        {
            int tmp =  dec.deserializeIntegerAsInt();
            this.add( tmp );
        }
 
    }

    @Override
    public void print( java.io.PrintStream os, int indent )
    {
        os.println( "-- asn file name: AsniFMNodeStatusStrcSeqOf --" );
        boolean nonePrinted = true;
        os.println( "{ -- SEQUENCE OF --" );
        int ii = 0;
        int j = this.size();
        for ( int i = 0; i < j; i++ )
        {
            // A comma and line break go before every element but the first, and a line break
            // follows the last. For [3, 7] at indent 0 this gives the lines "  3," and "  7"
            // between the opening line and the closing brace.
            if ( nonePrinted == false ) os.println( ',' );
            nonePrinted = false;
            for ( ii = 0; ii < indent + 2; ii++ )
                os.print( ' ' );
            os.print(this.get( i ));
            
            if ( i == this.size()-1)
                os.println();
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
