/*
 * Holds a response made of an error-info result and a list of monitoring times, encoded as an
 * fstru SEQUENCE. serialize writes result before monTimeList inside one sequence block, and
 * deserialize reads them in that order, so the two methods must stay in step. print shows both
 * fields, with result printing itself two spaces deeper and followed by a comma line break before
 * monTimeList.
 */
package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnExPfmSetBsMonTimeRsp implements FStruct {

    /**
     * Both fields start as objects, not null, so serialize, deserialize and print on a newly built
     * response never reach a null field.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnExPfmBsMonTimeList monTimeList = new QAsnExPfmBsMonTimeList();

    public QAsnExPfmSetBsMonTimeRsp() {
        //empty
    }

    public QAsnExPfmSetBsMonTimeRsp(QAsnExPfmSetBsMonTimeRsp arg) {
        // copy SEQUENCE
        result = new QAsnErrInfoReturn(arg.result);
        monTimeList = new QAsnExPfmBsMonTimeList(arg.monTimeList);
    }


    /** ASN serialize member method. 
      * Performs encoding of the structure QAsnExPfmSetBsMonTimeRsp using the encoder 'enc'. */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();
        // result is written first as its own nested structure, and the decoder must read it back
        // first for monTimeList to be found after it.
        result.serialize(enc);
        monTimeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** ASN deserialize member method. 
      * Performs decoding of the structure QAsnExPfmSetBsMonTimeRsp using the decoder 'dec'. */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        monTimeList.deserialize(dec);
        // Closes the outer block by the number deserializeSequence returned, after both nested
        // parts have been read.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmSetBsMonTimeRsp --");
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("result = ");
            result.print(os, indent + 2);
            // The comma after result separates it from the next field; monTimeList, as the last
            // field, ends with a plain line break instead.
            os.println(',');
        }
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("monTimeList = ");
            monTimeList.print(os, indent + 2);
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
