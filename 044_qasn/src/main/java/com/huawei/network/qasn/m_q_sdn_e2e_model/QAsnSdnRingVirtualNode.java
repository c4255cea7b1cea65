/*
 * Holds one virtual node record, a QAsnUniResID key followed by eight int fields, and encodes it
 * as a single fstru sequence. serialize writes the key first and then the eight integers in
 * declaration order. deserialize reads them back in exactly that order, so reordering, adding or
 * removing a field must be done in both methods alike. print writes the same fields as an indented
 * text block, and toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnRingVirtualNode
    implements FStruct
{

    
    public QAsnUniResID oRingKey = new QAsnUniResID();

    /**
     * Every int field starts at -1; that is what serialize writes for a field never set, and what
     * remains after deserialize when the decoder yields null for it.
     */
    public int iOID = -1;

    
    public int iNodeID = -1;

    public int iSrcRingID = -1;

    public int iSnkRingID = -1;

    
    public int iMemberNode1 = -1;

    public int iMemberNode2 = -1;

    
    public int iMemberNeID1 = -1;

    public int iMemberNeID2 = -1;


    public QAsnSdnRingVirtualNode() {
    }


    public QAsnSdnRingVirtualNode(QAsnSdnRingVirtualNode arg) {
        // The key gets a new QAsnUniResID from that class's copy constructor, while the eight ints
        // are copied by value, so the copy holds no field object of the source.
        this.oRingKey = new QAsnUniResID( arg.oRingKey );
        this.iOID = arg.iOID;
        this.iNodeID = arg.iNodeID;
        this.iSrcRingID = arg.iSrcRingID;
        this.iSnkRingID = arg.iSnkRingID;
        this.iMemberNode1 = arg.iMemberNode1;
        this.iMemberNode2 = arg.iMemberNode2;
        this.iMemberNeID1 = arg.iMemberNeID1;
        this.iMemberNeID2 = arg.iMemberNeID2;
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        oRingKey.serialize( enc );

        // BigInteger.valueOf keeps the sign, so an unset -1 is written as the integer -1.
        enc.serializeInteger( BigInteger.valueOf( iOID ) );

        enc.serializeInteger( BigInteger.valueOf( iNodeID ) );

        enc.serializeInteger( BigInteger.valueOf( iSrcRingID ) );

        enc.serializeInteger( BigInteger.valueOf( iSnkRingID ) );

        enc.serializeInteger( BigInteger.valueOf( iMemberNode1 ) );

        enc.serializeInteger( BigInteger.valueOf( iMemberNode2 ) );

        enc.serializeInteger( BigInteger.valueOf( iMemberNeID1 ) );

        enc.serializeInteger( BigInteger.valueOf( iMemberNeID2 ) );

        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        oRingKey.deserialize( dec );

        { 
            // A null result leaves the field as it was, so a freshly built object keeps -1. A
            // value beyond int range keeps only its low 32 bits, so 2147483648 would become
            // -2147483648.
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.iOID = bi.intValue();
        }

        { 
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.iNodeID = bi.intValue();
        }

        { 
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.iSrcRingID = bi.intValue();
        }

        { 
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.iSnkRingID = bi.intValue();
        }

        { 
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.iMemberNode1 = bi.intValue();
        }

        { 
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.iMemberNode2 = bi.intValue();
        }

        { 
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.iMemberNeID1 = bi.intValue();
        }

        { 
            BigInteger bi = dec.deserializeInteger();
            if (null != bi)
                this.iMemberNeID2 = bi.intValue();
        }

        dec.finishedBy(seq_nr);
    }


    /**
     * With indent 0, each field goes on its own line two spaces in, followed by a comma except for
     * the last. The closing brace sits at column zero with no newline after it, so the caller
     * decides what follows.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii = 0; ii < indent+2; ii ++) os.print(' ');
        // The key prints itself at indent+2, so its own closing brace lines up with the field
        // names.
        os.print("oRingKey = "); oRingKey.print(os, indent+2); os.println(',');
        
        for (ii = 0; ii < indent+2; ii ++) os.print(' ');
        os.print("iOID = "); os.print(iOID); os.println(',');
        
        for (ii = 0; ii < indent+2; ii ++) os.print(' ');
        os.print("iNodeID = "); os.print(iNodeID); os.println(',');
        
        for (ii = 0; ii < indent+2; ii ++) os.print(' ');
        os.print("iSrcRingID = "); os.print(iSrcRingID); os.println(',');
        
        for (ii = 0; ii < indent+2; ii ++) os.print(' ');
        os.print("iSnkRingID = "); os.print(iSnkRingID); os.println(',');
        
        for (ii = 0; ii < indent+2; ii ++) os.print(' ');
        os.print("iMemberNode1 = "); os.print(iMemberNode1); os.println(',');
        
        for (ii = 0; ii < indent+2; ii ++) os.print(' ');
        os.print("iMemberNode2 = "); os.print(iMemberNode2); os.println(',');
        
        for (ii = 0; ii < indent+2; ii ++) os.print(' ');
        os.print("iMemberNeID1 = "); os.print(iMemberNeID1); os.println(',');
        
        for (ii = 0; ii < indent+2; ii ++) os.print(' ');
        os.print("iMemberNeID2 = "); os.print(iMemberNeID2); os.println();
        for (ii = 0; ii < indent; ii ++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    /**
     * ByteArrayOutputStream.toString() turns the bytes into text with the platform default
     * charset.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString() );
    }
}
