package com.huawei.nglct.nemgr.q_interface.sdh.protect;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnPGInfo
 *
 */
@Deprecated
public class QAsnPGInfo implements FStruct {
    public QAsnPGBaseInfo pgInfo = new QAsnPGBaseInfo(); // default SEQUENCE object
    public QAsnPGPara pgPara = new QAsnPGPara(); // default SEQUENCE object
    /**
     * Constructor 
     */
    public QAsnPGInfo()
    {
    }
    
    /**
     * Constructor 
     * @param  asn QAsnPGInfo to copy
     */
    public QAsnPGInfo(QAsnPGInfo asn)
    {
        // Deep copy of both parts, relying on each part's copy constructor.
        pgInfo = new QAsnPGBaseInfo(asn.pgInfo);
        pgPara = new QAsnPGPara(asn.pgPara);
    }
    
    
    /**
     * serialize 
     * @param  e Encoder
     * @throws FStruException
     */
    public void serialize(Encoder e) throws FStruException {        
        int seq_nr = e.serializeSequence();

        // pgInfo is written before pgPara and read back in that same order; both are mandatory.
        pgInfo.serialize(e);
        pgPara.serialize(e);
        
        e.finishedBy(seq_nr);
        
    }
    
    /**
     * deserialize 
     * @param  d Decoder
     * @throws FStruException
     */
    public void deserialize(Decoder d) throws FStruException {    
        int seq_nr = d.deserializeSequence();
        // Decodes into the existing part objects, so both must be non-null before this call.
        pgInfo.deserialize(d);
        pgPara.deserialize(d);
        
        d.finishedBy(seq_nr);
    }


    /**
     * print the structure on an output stream
     * @param  os PrintStream
     * @param  indent indent
     */

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnPGInfo --");
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgInfo = ");
        pgInfo.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pgPara = ");
        pgPara.print(os, indent + 2);
        // No comma after the last part.
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print on the given stream without indenting 
     * @param  os PrintStream
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
