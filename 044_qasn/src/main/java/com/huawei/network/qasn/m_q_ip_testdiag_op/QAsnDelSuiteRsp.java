/*
 * Holds a delete response: a required error-info result and two optional lists, one of suite names
 * and one of test case indexes. Encoding writes result first, then each non-null list under its
 * own implicit tag, (2, 0) for the names and (2, 1) for the indexes, all inside one sequence.
 * Decoding follows the same order and builds a list only when the decoder reports it present, so a
 * null field marks absence on the wire, in copies and in print.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnDiagTestCaseIndexList;
import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnStringList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

// delete response.
public class QAsnDelSuiteRsp implements FStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn(); 
    /**
     * Null means the list is absent; it is then neither encoded nor printed.
     */
    public QAsnStringList polstTestSuiteName = null;  /* optional */
    public QAsnDiagTestCaseIndexList polstTestCaseIndex = null;  /* optional */

    public QAsnDelSuiteRsp() {
    }

    public QAsnDelSuiteRsp(QAsnDelSuiteRsp arg) {
        this.result = new QAsnErrInfoReturn(arg.result);
        // Each optional list is copied only when set, so a null in arg stays null in the copy.
        if( arg.polstTestSuiteName != null ) {
            this.polstTestSuiteName = new QAsnStringList(arg.polstTestSuiteName);
        }
        if( arg.polstTestCaseIndex != null ) {
            this.polstTestCaseIndex = new QAsnDiagTestCaseIndexList(arg.polstTestCaseIndex);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        this.result.serialize(enc);
        if( this.polstTestSuiteName != null ) {
            // The tag pair here must match the one deserialize checks for this same field, or the
            // decoder would look for the list under a different tag.
            enc.setNextImplicit(
                Encoder.buildTag(2, 0));
            this.polstTestSuiteName.serialize(enc);
        }
        if( this.polstTestCaseIndex != null ) {
            enc.setNextImplicit(
                Encoder.buildTag(2, 1));
            this.polstTestCaseIndex.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.result.deserialize(dec);
        if( ! dec.isNextOptional(
                  Decoder.buildTag(2, 0)) ) {
            // A new list is built before reading, so a list left from an earlier decode is
            // replaced rather than filled again; when the field is absent the old value stays.
            this.polstTestSuiteName = new QAsnStringList();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.polstTestSuiteName.deserialize(dec);
        }
        // The index list is checked second, matching the order serialize writes it.
        if( ! dec.isNextOptional(
                  Decoder.buildTag(2, 1)) ) {
            this.polstTestCaseIndex = new QAsnDiagTestCaseIndexList();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.polstTestCaseIndex.deserialize(dec);
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("result = ");        this.result.print(os, indent + 2);
        os.println(',');

        if( this.polstTestSuiteName != null ) {
          for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
          os.print("polstTestSuiteName = ");        this.polstTestSuiteName.print(os, indent + 2);
          os.println(',');
        }

        if( this.polstTestCaseIndex != null ) {
          for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
          os.print("polstTestCaseIndex = ");        this.polstTestCaseIndex.print(os, indent + 2);
          os.println();
        }

        for( int ii=0; ii < indent; ++ii ) os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) { this.print(os,0); }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
}
