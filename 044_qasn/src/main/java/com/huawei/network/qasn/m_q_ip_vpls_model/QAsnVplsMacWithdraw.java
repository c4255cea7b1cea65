/*
 * Carries five mandatory integer flags and four optional fields, three integers and a QAsnNVSList,
 * and encodes them as one sequence. The five integers come first in a fixed order. Each non-null
 * optional field follows under its own implicit tag, built from (2, 0) through (2, 3). deserialize
 * reads in exactly that order and checks each tag before reading, so the two methods must change
 * together. print and toString give an indented text form of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsMacWithdraw implements FStruct {
    public int bEnableMacWithdraw;
    public int bInfStatusChange;
    public int bNpe2Upe;
    public int bUpe2Npe;
    public int bUpe2Upe;
    public Integer poOperBit;
    public Integer poMacWithdrawSend;
    public Integer poMacWithdrawRcv;
    public QAsnNVSList poExAttrList;

    public QAsnVplsMacWithdraw() {
        // Every mandatory flag starts at -1. The flags are encoded regardless, so -1 is what
        // serialize writes for a flag that was never set.
        bEnableMacWithdraw = -1;
        bInfStatusChange = -1;
        bNpe2Upe = -1;
        bUpe2Npe = -1;
        bUpe2Upe = -1;
        poOperBit = null;
        poMacWithdrawSend = null;
        poMacWithdrawRcv = null;
        poExAttrList = null;
    }

    /**
     * Flags are copied by value. The optional Integers are shared by reference, which Integer's
     * immutability allows. Only poExAttrList is rebuilt, through its own copy constructor. A null
     * optional field in arg stays null here.
     */
    public QAsnVplsMacWithdraw( QAsnVplsMacWithdraw arg ) {
        bEnableMacWithdraw = arg.bEnableMacWithdraw;
        bInfStatusChange = arg.bInfStatusChange;
        bNpe2Upe = arg.bNpe2Upe;
        bUpe2Npe = arg.bUpe2Npe;
        bUpe2Upe = arg.bUpe2Upe;
        if ( arg.poOperBit != null ) {
            poOperBit = arg.poOperBit;
        }
        if ( arg.poMacWithdrawSend != null ) {
            poMacWithdrawSend = arg.poMacWithdrawSend;
        }
        if ( arg.poMacWithdrawRcv != null ) {
            poMacWithdrawRcv = arg.poMacWithdrawRcv;
        }
        if ( arg.poExAttrList != null ) {
            poExAttrList = new QAsnNVSList( arg.poExAttrList );
        }
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // The five flags are written untagged in this order, and the decoder tells them apart only
        // by position. Reordering them here without reordering deserialize would put values into
        // the wrong fields.
        enc.serializeInteger( BigInteger.valueOf( bEnableMacWithdraw ) );
        enc.serializeInteger( BigInteger.valueOf( bInfStatusChange ) );
        enc.serializeInteger( BigInteger.valueOf( bNpe2Upe ) );
        enc.serializeInteger( BigInteger.valueOf( bUpe2Npe ) );
        enc.serializeInteger( BigInteger.valueOf( bUpe2Upe ) );
        // Each optional field is emitted only when non-null, with setNextImplicit called right
        // before it so the tag covers that single value. Tags 0 to 3 must stay distinct and in the
        // order deserialize checks them.
        if ( poOperBit != null ) {
            enc.setNextImplicit( enc.buildTag( 2, 0 ) );
            enc.serializeInteger( BigInteger.valueOf( poOperBit.intValue() ) );
        }
        if ( poMacWithdrawSend != null ) {
            enc.setNextImplicit( enc.buildTag( 2, 1 ) );
            enc.serializeInteger( BigInteger.valueOf( poMacWithdrawSend.intValue() ) );
        }
        if ( poMacWithdrawRcv != null ) {
            enc.setNextImplicit( enc.buildTag( 2, 2 ) );
            enc.serializeInteger( BigInteger.valueOf( poMacWithdrawRcv.intValue() ) );
        }
        if ( poExAttrList != null ) {
            enc.setNextImplicit( enc.buildTag( 2, 3 ) );
            poExAttrList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // A null from deserializeInteger leaves the flag at its current value, which is -1 on a
        // fresh object. The same holds for the four flags that follow.
        if ( null != bi) bEnableMacWithdraw = bi.intValue();
        BigInteger bi1 = dec.deserializeInteger();
        if ( null != bi1) bInfStatusChange = bi1.intValue();
        BigInteger bi2 = dec.deserializeInteger();
        if ( null != bi2) bNpe2Upe = bi2.intValue();
        BigInteger bi3 = dec.deserializeInteger();
        if ( null != bi3) bUpe2Npe = bi3.intValue();
        BigInteger bi4 = dec.deserializeInteger();
        if ( null != bi4) bUpe2Upe = bi4.intValue();
        // The field is read only when isNextOptional returns false for tag (2, 0); otherwise it
        // keeps its value. The preset 0 means a present field whose integer comes back null ends
        // as 0, not null. The same pattern repeats for tags 1 and 2.
        if ( !dec.isNextOptional( dec.buildTag( 2, 0 ) ) ) {
            poOperBit = new Integer(0);
            dec.setNextImplicit( dec.buildTag( 2, 0 ) );
            BigInteger bi5 = dec.deserializeInteger();
            if ( null != bi5) poOperBit = bi5.intValue();
        }
        if ( !dec.isNextOptional( dec.buildTag( 2, 1 ) ) ) {
            poMacWithdrawSend = new Integer(0);
            dec.setNextImplicit( dec.buildTag( 2, 1 ) );
            BigInteger bi5 = dec.deserializeInteger();
            if ( null != bi5) poMacWithdrawSend = bi5.intValue();
        }
        if ( !dec.isNextOptional( dec.buildTag( 2, 2 ) ) ) {
            poMacWithdrawRcv = new Integer(0);
            dec.setNextImplicit( dec.buildTag( 2, 2 ) );
            BigInteger bi5 = dec.deserializeInteger();
            if ( null != bi5) poMacWithdrawRcv = bi5.intValue();
        }
        if ( !dec.isNextOptional( dec.buildTag( 2, 3 ) ) ) {
            // A fresh list is created before reading, so any earlier attribute list on this object
            // is replaced rather than merged.
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit( dec.buildTag( 2, 3 ) );
            poExAttrList.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent ) {
        // Example at indent 0 with only poMacWithdrawSend set to 5: the header line, then five
        // lines such as "  bEnableMacWithdraw = -1,", then "  poMacWithdrawSend = 5,", then "}".
        // Every flag and optional integer line ends with a comma; only the attribute list ends
        // with a plain newline.
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent+2; ii++ ) {
            os.print(' ');
        }
        os.print("bEnableMacWithdraw = ");
        os.print( bEnableMacWithdraw );
        os.println(',');
        for ( int ii = 0; ii < indent+2; ii++ ) {
            os.print(' ');
        }
        os.print("bInfStatusChange = ");
        os.print( bInfStatusChange );
        os.println(',');
        for ( int ii = 0; ii < indent+2; ii++ ) {
            os.print(' ');
        }
        os.print("bNpe2Upe = ");
        os.print( bNpe2Upe );
        os.println(',');
        for ( int ii = 0; ii < indent+2; ii++ ) {
            os.print(' ');
        }
        os.print("bUpe2Npe = ");
        os.print( bUpe2Npe );
        os.println(',');
        for ( int ii = 0; ii < indent+2; ii++ ) {
            os.print(' ');
        }
        os.print("bUpe2Upe = ");
        os.print( bUpe2Upe );
        os.println(',');
        if ( poOperBit != null ) {
            for ( int ii = 0; ii < indent+2; ii++ ) {
                os.print(' ');
            }
            os.print("poOperBit = ");
            os.print( poOperBit.toString() );
            os.println(',');
        }
        if ( poMacWithdrawSend != null ) {
            for ( int ii = 0; ii < indent+2; ii++ ) {
                os.print(' ');
            }
            os.print("poMacWithdrawSend = ");
            os.print( poMacWithdrawSend.toString() );
            os.println(',');
        }
        if ( poMacWithdrawRcv != null ) {
            for ( int ii = 0; ii < indent+2; ii++ ) {
                os.print(' ');
            }
            os.print("poMacWithdrawRcv = ");
            os.print( poMacWithdrawRcv.toString() );
            os.println(',');
        }
        if ( poExAttrList != null ) {
            for ( int ii = 0; ii < indent+2; ii++ ) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print( os, indent+2 );
            os.println();
        }
        // The closing brace is indented to the caller's level and printed with no newline, so
        // whatever prints this block decides what follows it.
        for ( int ii = 0; ii < indent; ii++ ) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print( PrintStream os ) {
        print( os, 0 );
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return baos.toString();
    }
}
