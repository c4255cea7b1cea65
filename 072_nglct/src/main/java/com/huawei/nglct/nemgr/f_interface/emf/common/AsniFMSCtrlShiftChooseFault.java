/*
 * Bundles three lists (shiftChooseFault, chooseFault and noChooseFault) and converts them to and
 * from the fstru encoding as one SEQUENCE holding three nested SEQUENCE OF blocks, or prints them
 * as indented text. The three lists are written and read in that fixed order. The order in
 * serialize and deserialize must match, because nothing but position tells the blocks apart.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsniFMSCtrlShiftChooseFault implements FStruct
{
    public AsniFMSCtrlShiftChooseFaultSeqOf shiftChooseFault;
    public AsniFMSCtrlShiftChooseFaultSeqOf1 chooseFault;
    public AsniFMSCtrlShiftChooseFaultSeqOf2 noChooseFault;

    public AsniFMSCtrlShiftChooseFault()
    {
        // All three lists must exist before deserialize, which fills them in place; the copy
        // constructor replaces them with new lists.
        shiftChooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf();
        chooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf1();
        noChooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf2();
    }

    public AsniFMSCtrlShiftChooseFault( AsniFMSCtrlShiftChooseFault arg )
    {
        // For shiftChooseFault and chooseFault, the new lists hold the same element objects as
        // arg's lists, so entries are shared between the two records.
        shiftChooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf( arg.shiftChooseFault );
        chooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf1( arg.chooseFault );
        noChooseFault = new AsniFMSCtrlShiftChooseFaultSeqOf2( arg.noChooseFault );
    }

    @Override
    public void serialize( Encoder enc ) throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        shiftChooseFault.serialize( enc );
        chooseFault.serialize( enc );
        noChooseFault.serialize( enc );
        enc.finishedBy( seq_nr );
    }

    @Override
    public void deserialize( Decoder dec ) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        // Each list call consumes its whole nested sequence before the next list starts reading,
        // and finishedBy then closes the outer one.
        shiftChooseFault.deserialize( dec );
        chooseFault.deserialize( dec );
        noChooseFault.deserialize( dec );
        dec.finishedBy( seq_nr );
    }

    @Override
    public void print( java.io.PrintStream os, int indent )
    {
        os.println( "-- asn file name: AsniFMSCtrlShiftChooseFault --" );
        os.println( "{ -- SEQUENCE --" );
        int ii = 0;
        for ( ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "shiftChooseFault = " );
        shiftChooseFault.print( os, indent + 2 );
        os.println( ',' );

        for ( ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "chooseFault = " );
        chooseFault.print( os, indent + 2 );
        os.println( ',' );

        for ( ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "noChooseFault = " );
        noChooseFault.print( os, indent + 2 );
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
