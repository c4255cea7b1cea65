/*
 * Encodes and decodes a response made of a list of error results, an error-return structure and
 * two optional integers, a test case ID and a reflector ID, inside one sequence. The two optional
 * integers carry different implicit tags, built from (2, 0) and (2, 1), so either one can be sent
 * without the other and the decoder can still tell them apart. serialize and deserialize go
 * through the members in the same order, and each nested structure encodes and decodes itself. The
 * number returned when a sequence is opened is passed back to finishedBy. print writes an indented
 * form, and toString captures it.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMErrorResultList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStartTMRsp implements FStruct {

    /**
     * Both nested members start as empty instances so deserialize can fill them in place.
     */
    public QAsnTMErrorResultList lstTMResult = new QAsnTMErrorResultList();
    public QAsnErrInfoReturn oRetrun = new QAsnErrInfoReturn();
    /**
     * Null leaves this optional member out of the encoding and out of the print.
     */
    public Integer testCaseID = null;
    public Integer poReflectorID = null;

    public QAsnStartTMRsp() {
    }


    /**
     * Each nested structure gets its own copy; the Integer fields are immutable and are shared.
     */
    public QAsnStartTMRsp(QAsnStartTMRsp arg) {
        lstTMResult = new QAsnTMErrorResultList(arg.lstTMResult);
        oRetrun = new QAsnErrInfoReturn(arg.oRetrun);
        if (arg.testCaseID != null) {
            testCaseID = arg.testCaseID;
        }
        if (arg.poReflectorID != null) {
            poReflectorID = arg.poReflectorID;
        }
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        lstTMResult.serialize(enc);
        oRetrun.serialize(enc);
        if (testCaseID != null) {
            // This (2, 0) tag is what lets the decoder recognize testCaseID; reusing it for
            // poReflectorID would make the two ambiguous.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(BigInteger.valueOf(testCaseID));
        }
        if (poReflectorID != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(BigInteger.valueOf(poReflectorID));
        }


        enc.finishedBy(seq_nr);
    }


    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        lstTMResult.deserialize(dec);
        oRetrun.deserialize(dec);
        // The tag checks run in encoding order, first (2, 0) and then (2, 1); when one member is
        // absent, its field keeps its earlier value.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            // The 0 preset keeps the field non-null if the decoder returns no integer.
            testCaseID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    // Only the low 32 bits survive, so 2^32 + 9 decodes as 9.
                    testCaseID = bi.intValue();
                }
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            // The same preset applies to the reflector ID under the (2, 1) tag.
            poReflectorID = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    poReflectorID = bi.intValue();
                }
            }
        }
        dec.finishedBy(seq_nr);
    }


    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("lstTMResult = ");
        lstTMResult.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("oRetrun = ");
        oRetrun.print(os, indent + 2);
        os.println(',');

        if (testCaseID != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("testCaseID = ");
            os.print(testCaseID.toString());
            // The comma is printed on the assumption that poReflectorID follows; when it is null,
            // the output still has this trailing comma.
            os.println(',');
        }

        if (poReflectorID != null) {
            for (int ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            os.print("poReflectorID = ");
            os.print(poReflectorID.toString());
            os.println();
        }

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');

    }


    public void print(PrintStream os) {
        print(os, 0);
    }


    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();

        return baos.toString();
    }


};
