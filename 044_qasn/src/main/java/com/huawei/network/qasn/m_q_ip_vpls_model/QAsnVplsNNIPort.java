/*
 * Describes one port as a mandatory QAsnUniResID portIndex plus six optional fields, encoded as
 * one sequence. portIndex goes first and untagged. Each non-null optional field follows under an
 * implicit tag built from (2, 0) through (2, 5), in field order. deserialize fills the object in
 * the same order and checks each tag before reading, and print mirrors the fields as indented
 * text. QAsnVplsNNIPortList creates its elements through the no-argument constructor and then
 * calls deserialize on each.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnCTPQos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVplsNNIPort implements FStruct {
    public QAsnUniResID portIndex; //Port标识
    public Integer iOperType; //操作类型
    public QAsnSingleReturn poOperResult; //执行结果返回
    public QAsnTinyIntList poVlanList;
    public QAsnNVSList poExAttrList; //扩展属性
    public Integer poCompOperMask;
    public QAsnCTPQos poQos;

    public QAsnVplsNNIPort() {
        // portIndex is always created here because serialize, deserialize and print all use it
        // without a null check.
        portIndex = new QAsnUniResID();
        iOperType = null;
        poOperResult = null;
        poVlanList = null;
        poExAttrList = null;
        poCompOperMask = null;
        poQos = null;
    }

    /**
     * Nested objects are rebuilt through their own copy constructors, while Integer fields share
     * references, which immutability makes harmless. arg.portIndex must be non-null. A null
     * optional field in arg stays null here.
     */
    public QAsnVplsNNIPort( QAsnVplsNNIPort arg ) {
        portIndex = new QAsnUniResID( arg.portIndex );
        if ( arg.iOperType != null ) {
            iOperType = arg.iOperType;
        }
        if ( arg.poOperResult != null ) {
            poOperResult = new QAsnSingleReturn( arg.poOperResult );
        }
        if ( arg.poVlanList != null ) {
            poVlanList = new QAsnTinyIntList( arg.poVlanList );
        }
        if ( arg.poExAttrList != null ) {
            poExAttrList = new QAsnNVSList( arg.poExAttrList );
        }
        if ( arg.poCompOperMask != null ) {
            poCompOperMask = arg.poCompOperMask;
        }
        if ( arg.poQos != null ) {
            poQos = new QAsnCTPQos( arg.poQos );
        }
    }

    public void serialize( Encoder enc ) throws FStruException {
        int seq_nr = enc.serializeSequence();
        // portIndex carries no tag, so it must stay first; the decoder reads it by position.
        portIndex.serialize( enc );
        // Each optional field is written only when non-null, with setNextImplicit called right
        // before it so the tag applies to that value alone. The tags must keep the ascending order
        // in which deserialize checks them.
        if ( iOperType != null ) {
            enc.setNextImplicit( enc.buildTag( 2, 0 ) );
            enc.serializeInteger( BigInteger.valueOf( iOperType.intValue() ) );
        }
        if ( poOperResult != null ) {
            enc.setNextImplicit( enc.buildTag( 2, 1 ) );
            poOperResult.serialize( enc );
        }
        if ( poVlanList != null ) {
            enc.setNextImplicit( enc.buildTag( 2, 2 ) );
            poVlanList.serialize( enc );
        }
        if ( poExAttrList != null ) {
            enc.setNextImplicit( enc.buildTag( 2, 3 ) );
            poExAttrList.serialize( enc );
        }
        if ( poCompOperMask != null ) {
            enc.setNextImplicit( enc.buildTag( 2, 4 ) );
            enc.serializeInteger( BigInteger.valueOf( poCompOperMask.intValue() ) );
        }
        if ( poQos != null ) {
            enc.setNextImplicit( enc.buildTag( 2, 5 ) );
            poQos.serialize( enc );
        }
        enc.finishedBy( seq_nr );
    }

    public void deserialize( Decoder dec ) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Decodes into the portIndex object the constructor created rather than into a new one.
        portIndex.deserialize( dec );
        // The field is read only when isNextOptional returns false for tag (2, 0); otherwise it is
        // left as it was, which is null on a fresh object. Presetting 0 means a present field
        // whose integer decodes as null ends up as 0. poCompOperMask under tag 4 follows the same
        // pattern.
        if ( !dec.isNextOptional( dec.buildTag( 2, 0 ) ) ) {
            iOperType = new Integer(0);
            dec.setNextImplicit( dec.buildTag( 2, 0 ) );
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi) iOperType = bi.intValue();
        }
        if ( !dec.isNextOptional( dec.buildTag( 2, 1 ) ) ) {
            // For nested fields a new instance is made before reading, so calling deserialize
            // twice replaces the earlier value instead of merging into it.
            poOperResult = new QAsnSingleReturn();
            dec.setNextImplicit( dec.buildTag( 2, 1 ) );
            poOperResult.deserialize( dec );
        }
        if ( !dec.isNextOptional( dec.buildTag( 2, 2 ) ) ) {
            poVlanList = new QAsnTinyIntList();
            dec.setNextImplicit( dec.buildTag( 2, 2 ) );
            poVlanList.deserialize( dec );
        }
        if ( !dec.isNextOptional( dec.buildTag( 2, 3 ) ) ) {
            poExAttrList = new QAsnNVSList();
            dec.setNextImplicit( dec.buildTag( 2, 3 ) );
            poExAttrList.deserialize( dec );
        }
        if ( !dec.isNextOptional( dec.buildTag( 2, 4 ) ) ) {
            poCompOperMask = new Integer(0);
            dec.setNextImplicit( dec.buildTag( 2, 4 ) );
            BigInteger bi = dec.deserializeInteger();
            if ( null != bi) poCompOperMask = bi.intValue();
        }
        if ( !dec.isNextOptional( dec.buildTag( 2, 5 ) ) ) {
            poQos = new QAsnCTPQos();
            dec.setNextImplicit( dec.buildTag( 2, 5 ) );
            poQos.deserialize( dec );
        }
        dec.finishedBy( seq_nr );
    }

    public void print( PrintStream os, int indent ) {
        // Example at indent 0 with only iOperType set to 1: the header line, "  portIndex = "
        // followed by its own block and a comma, then "  iOperType = 1,", then "}". Every field
        // line ends with a comma except poQos, which ends with a plain newline.
        os.println("{ -- SEQUENCE --");
        for ( int ii = 0; ii < indent+2; ii++ ) {
            os.print(' ');
        }
        os.print("portIndex = ");
        portIndex.print( os, indent+2 );
        os.println(',');
        if ( iOperType != null ) {
            for ( int ii = 0; ii < indent+2; ii++ ) {
                os.print(' ');
            }
            os.print("iOperType = ");
            os.print( iOperType.toString() );
            os.println(',');
        }
        if ( poOperResult != null ) {
            for ( int ii = 0; ii < indent+2; ii++ ) {
                os.print(' ');
            }
            os.print("poOperResult = ");
            poOperResult.print( os, indent+2 );
            os.println(',');
        }
        if ( poVlanList != null ) {
            for ( int ii = 0; ii < indent+2; ii++ ) {
                os.print(' ');
            }
            os.print("poVlanList = ");
            poVlanList.print( os, indent+2 );
            os.println(',');
        }
        if ( poExAttrList != null ) {
            for ( int ii = 0; ii < indent+2; ii++ ) {
                os.print(' ');
            }
            os.print("poExAttrList = ");
            poExAttrList.print( os, indent+2 );
            os.println(',');
        }
        if ( poCompOperMask != null ) {
            for ( int ii = 0; ii < indent+2; ii++ ) {
                os.print(' ');
            }
            os.print("poCompOperMask = ");
            os.print( poCompOperMask.toString() );
            os.println(',');
        }
        if ( poQos != null ) {
            for ( int ii = 0; ii < indent+2; ii++ ) {
                os.print(' ');
            }
            os.print("poQos = ");
            poQos.print( os, indent+2 );
            os.println();
        }
        // The closing brace sits at the caller's indent with no newline, so the list printer can
        // add its own comma or newline after it.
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
