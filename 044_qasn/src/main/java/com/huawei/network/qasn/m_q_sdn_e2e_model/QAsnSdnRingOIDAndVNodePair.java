/*
 * Pairs a ring OID integer with a QAsnSdnNEIDPair and moves both through the fstru Encoder and
 * Decoder as one sequence. serialize writes the integer and then the nested pair between
 * serializeSequence and finishedBy. deserialize reads them back in that same order, so any change
 * to one method must be matched in the other. print and toString render the same two fields as
 * indented text.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnRingOIDAndVNodePair
    implements FStruct
{

    
    /**
     * Starts at -1, and deserialize leaves that value in place when the decoder returns null for
     * this integer.
     */
    public int iRingOID = -1;

    
    public QAsnSdnNEIDPair oVNodePair = new QAsnSdnNEIDPair();


    public QAsnSdnRingOIDAndVNodePair() {
    }


    public QAsnSdnRingOIDAndVNodePair(QAsnSdnRingOIDAndVNodePair arg) {
        this.iRingOID = arg.iRingOID;
        // The copy gets its own QAsnSdnNEIDPair from that class's copy constructor, so the two
        // objects do not hold the same pair object.
        this.oVNodePair = new QAsnSdnNEIDPair( arg.oVNodePair );
    }


    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger( BigInteger.valueOf( iRingOID ) );

        oVNodePair.serialize( enc );

        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();

        { 
            BigInteger bi = dec.deserializeInteger();
            // intValue keeps only the low 32 bits, so a decoded 4294967297 would become 1.
            if (null != bi)
                this.iRingOID = bi.intValue();
        }

        oVNodePair.deserialize( dec );

        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        
        int ii;
        for (ii = 0; ii < indent+2; ii ++) os.print(' ');
        os.print("iRingOID = "); os.print(iRingOID); os.println(',');
        
        for (ii = 0; ii < indent+2; ii ++) os.print(' ');
        // The nested pair prints at indent+2, so its closing brace lines up with the field names
        // above it.
        os.print("oVNodePair = "); oVNodePair.print(os, indent+2); os.println();
        for (ii = 0; ii < indent; ii ++) os.print(' ');
        os.print('}');
    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream( baos );
        print( ps );
        ps.close();
        return( baos.toString() );
    }
}
