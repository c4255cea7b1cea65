/*
 * Carries one mandatory integer, bBPDU, and two optional fields, an integer and a QAsnNVSList.
 * They are written as one sequence in which the optional fields carry implicit tags built from (2,
 * 0) and (2, 1). serialize and deserialize must keep the same field order and tags, because the
 * decoder checks each optional tag in turn. print and toString render the fields that are present
 * as indented text.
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

public class QAsnVplsL2ProtocolTransport implements FStruct {
    public int bBPDU;
    public Integer poOperBit;
    public QAsnNVSList poExAttrList;

    public QAsnVplsL2ProtocolTransport() {
        // bBPDU is always serialized, so -1 is what gets written when nothing sets it. Null
        // optional fields are left out of the encoding.
        bBPDU = -1;
        poOperBit = null;
        poExAttrList = null;
    }

    public QAsnVplsL2ProtocolTransport( QAsnVplsL2ProtocolTransport arg ) {
        bBPDU = arg.bBPDU;
        // Integer is immutable in Java, so sharing the reference is enough. The attribute list
        // gets its own copy through its copy constructor.
        if ( arg.poOperBit != null ) {
            poOperBit = arg.poOperBit;
        }
        if ( arg.poExAttrList != null ) {
            poExAttrList = new QAsnNVSList( arg.poExAttrList );
        }
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger( BigInteger.valueOf( bBPDU ) );
        // An optional field goes out only when it is non-null. The implicit tag is set right
        // before it so that the tag applies to that one value.
        if ( poOperBit != null ) {
            enc.setNextImplicit( enc.buildTag( 2, 0 ) );
            enc.serializeInteger( BigInteger.valueOf( poOperBit.intValue() ) );
        }
        if ( poExAttrList != null ) {
            enc.setNextImplicit( enc.buildTag( 2, 1 ) );
            poExAttrList.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // If the decoder returns null, bBPDU keeps its current value, which is -1 on a fresh
        // object.
        if ( null != bi) bBPDU = bi.intValue();
        // The field is read only when isNextOptional returns false for its tag; otherwise it stays
        // as it was. Presetting 0 means a present field whose integer decodes as null ends up as
        // 0, not null.
        if ( !dec.isNextOptional( dec.buildTag( 2, 0 ) ) ) {
            poOperBit = new Integer(0);
            dec.setNextImplicit( dec.buildTag( 2, 0 ) );
            BigInteger bi1 = dec.deserializeInteger();
            if ( null != bi1) poOperBit = bi1.intValue();
        }
        if ( !dec.isNextOptional( dec.buildTag( 2, 1 ) ) ) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit( dec.buildTag( 2, 1 ) );
            poExAttrList.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent ) {
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent+2; ii++ ) {
            os.print(' ');
        }
        os.print("bBPDU = ");
        os.print( bBPDU );
        // bBPDU is always printed with a trailing comma. The attribute list, when present, ends
        // with a plain newline instead.
        os.println(',');
        if ( poOperBit != null ) {
            for ( int ii = 0; ii < indent+2; ii++ ) {
                os.print(' ');
            }
            os.print("poOperBit = ");
            os.print( poOperBit.toString() );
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
