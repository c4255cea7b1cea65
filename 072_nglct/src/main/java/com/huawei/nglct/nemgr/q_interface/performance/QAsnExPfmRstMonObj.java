/*
 * Describes one reset entry: an NE number, a list of monitored objects and a list of integer
 * flags, encoded as an fstru SEQUENCE. serialize and deserialize handle neID, moList and
 * regFlagList in that fixed order inside one sequence block, so the two methods must change
 * together. print writes each field on its own indented line, and the nested lists print
 * themselves one level deeper. QAsnExPfmRstMonObjList uses this type as its element and decodes
 * and prints entries through these methods.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmRstMonObj implements FStruct {

    public int neID;
    public QAsnExPfmMonObjList moList = new QAsnExPfmMonObjList();
    /**
     * Starts as an empty list, not null, so serializing a fresh entry writes an empty sequence-of
     * for the flags: the open and close calls with no integers between them.
     */
    public QAsnExPfmRstMonObjSeqOf regFlagList = new QAsnExPfmRstMonObjSeqOf();

    public QAsnExPfmRstMonObj() {
        //empty
    }

    public QAsnExPfmRstMonObj(QAsnExPfmRstMonObj arg) {
        // copy SEQUENCE
        neID = arg.neID;
        moList = new QAsnExPfmMonObjList(arg.moList);
        // The flag copy walks arg by index and adds each int, so the two flag lists share nothing
        // and can change independently.
        regFlagList = new QAsnExPfmRstMonObjSeqOf(arg.regFlagList);
    }


    /** ASN serialize member method. 
      * Performs encoding of the structure QAsnExPfmRstMonObj using the encoder 'enc'. */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neID);
        moList.serialize(enc);
        regFlagList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** ASN deserialize member method. 
      * Performs decoding of the structure QAsnExPfmRstMonObj using the decoder 'dec'. */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();
        neID = dec.deserializeIntegerAsInt();
        moList.deserialize(dec);
        // The flag list appends integers until its block ends, so flags already in regFlagList
        // stay ahead of the decoded ones.
        regFlagList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmRstMonObj --");
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("neID = ");
            os.print(neID);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("moList = ");
            moList.print(os, indent + 2);
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("regFlagList = ");
            regFlagList.print(os, indent + 2);
            // regFlagList prints one integer per line, separated by commas; at indent 0, flags 1
            // and 0 show as '    1,' and '    0' before its closing brace at two spaces.
            os.println();
        }
        { // closing bracket
            for (int ii = 0; ii < indent; ii++) {
                os.print(' ');
            }
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
