/*
 * Pairs two integers, serialNo and pgNO, and converts them to and from an encoded SEQUENCE with
 * the values in that fixed order; print shows them as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnPGNOPair
 *
 */
@Deprecated
public class QAsnPGNOPair implements FStruct{
    /**
     * Both values are written with serializeInteger and read back as int values with
     * deserializeIntegerAsInt.
     */
    public int serialNo;
    public int pgNO;
    
    /**
     * Constructor
     */
    public QAsnPGNOPair() {
    }
    
    /**
     * Constructor
     * @param  asn asn
     */
    public QAsnPGNOPair(QAsnPGNOPair asn) {
        // Both fields are primitives, so the copy shares no state with asn.
        serialNo = asn.serialNo;
        pgNO = asn.pgNO;
    }
    
    /**
     * serialize.
     * @param  e Encoder
     * @throws FStruException
     */
    public void serialize(Encoder e) throws FStruException {        
        // serialNo must be encoded before pgNO to match the order deserialize reads them in.
        int seq_nr = e.serializeSequence();
        e.serializeInteger(serialNo);
        e.serializeInteger(pgNO);
        
        
        e.finishedBy(seq_nr);
    }
        
    /**
     * deserialze 
     * @param  d Decoder
     * @throws FStruException
     */
    public void deserialize(Decoder d) throws FStruException {    
        // Reads serialNo and then pgNO, then closes the SEQUENCE with the handle from
        // deserializeSequence.
        int seq_nr = d.deserializeSequence();
        serialNo = d.deserializeIntegerAsInt();
        pgNO = d.deserializeIntegerAsInt();
        
        
        d.finishedBy(seq_nr);
    }

    /**
     * print the structure on an output stream
     * @param  os PrintStream
     * @param  indent indent
     */

    public void print(PrintStream os, int indent) {
        // With indent 4, each value line starts with six spaces and the closing brace with four;
        // pgNO is the last member, so it ends with a newline instead of a comma.
        os.println("-- asn file name: QAsnPGNOPair --");
        os.println("{ -- SEQUENCE --");
    
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serialNo = ");
        os.print(serialNo);
        os.println(',');
        
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgNO = ");
        os.print(pgNO);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print on the given stream without indenting 
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

}
