package com.huawei.nglct.nemgr.q_interface.performance;

import com.huawei.network.qasn.m_q_performance.QAsnExFailedInfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Deprecated ASN.1 SEQUENCE that wraps a single QAsnExFailedInfo result.
 */
@Deprecated
public class QAsnExPfmRstBsRegRsp implements FStruct {

    public QAsnExFailedInfo result = new QAsnExFailedInfo();

    public QAsnExPfmRstBsRegRsp() {
        //empty
    }

    /**
     * Calls the QAsnExFailedInfo copy constructor, so how deep the copy goes depends on that
     * class.
     */
    public QAsnExPfmRstBsRegRsp(QAsnExPfmRstBsRegRsp arg) {
        // copy SEQUENCE
        result = new QAsnExFailedInfo(arg.result);
    }


    /** ASN serialize member method. 
      * Performs encoding of the structure QAsnExPfmRstBsRegRsp using the encoder 'enc'. */
    public void serialize(Encoder enc) throws FStruException {
        // SEQUENCE
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    /** ASN deserialize member method. 
      * Performs decoding of the structure QAsnExPfmRstBsRegRsp using the decoder 'dec'. */
    public void deserialize(Decoder dec) throws FStruException {
        // SEQUENCE
        int seq_nr = dec.deserializeSequence();
        // Decodes into the existing result object instead of a new one, so result must not be null
        // at this point.
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnExPfmRstBsRegRsp --");
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("result = ");
            result.print(os, indent + 2);
            // result is the only field, so no comma follows it.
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
