/*
 * Pairs a port index with a port attribute record and encodes, decodes and prints them together as
 * a two-member sequence. Both members are created with the object, so they start non-null and are
 * written, read and printed without presence checks, index first and without implicit tags.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_port;

import com.huawei.nglct.nemgr.q_interface.common.QAsnPortIndex;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * @deprecated
 */
@Deprecated
public class QAsnOTNPortInfo implements FStruct {

    //OTN端口信息，包括端口索引和端口属性

    public QAsnPortIndex portIndex = new QAsnPortIndex();   //OTN端口索引

    public QAsnOTNPortAttr portAttr = new QAsnOTNPortAttr();   //OTN端口属性

    public QAsnOTNPortInfo() {}

    /**
     * Copies through the members' copy constructors, so QAsnOTNPortAttr's requirement that both
     * names be set also applies to arg.portAttr.
     */
    public QAsnOTNPortInfo( QAsnOTNPortInfo arg ) {
        this.portIndex= new QAsnPortIndex( arg.portIndex );
        this.portAttr= new QAsnOTNPortAttr( arg.portAttr );
    }

    public void serialize( Encoder enc )
            throws FStruException {
        int seq_nr= enc.serializeSequence();
        // The index must be encoded before the attributes, because deserialize reads them back in
        // that order into the existing member instances.
        portIndex.serialize(enc);
        portAttr.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize( Decoder dec )
            throws FStruException {
        int seq_nr= dec.deserializeSequence();
        portIndex.deserialize(dec);
        portAttr.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Unlike the attribute record, both members are always printed, separated by a single ","
     * line.
     */
    public void print( PrintStream os, int indent ) {
        os.println( "-- asn file name: QAsnOTNPortInfo --" );
        os.println( "{ -- SEQUENCE --" );
        for ( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "portIndex = " );
        portIndex.print( os, indent + 2 );
        os.println( ',' );
        for ( int ii = 0; ii < indent + 2; ii++ )
            os.print( ' ' );
        os.print( "portAttr = " );
        portAttr.print( os, indent + 2 );
        os.println();
        for ( int ii = 0; ii < indent; ii++ )
            os.print( ' ' );
        os.print( '}' );
    }

    public void print( PrintStream os ) {
        this.print( os, 0 );
    }

}
