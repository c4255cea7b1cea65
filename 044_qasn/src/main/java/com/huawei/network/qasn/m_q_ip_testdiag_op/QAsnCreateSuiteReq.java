/*
 * Holds a create request made of a user ID, a test suite and an optional byte flag field, and
 * converts it to and from one encoded sequence through the Encoder and Decoder. serialize and
 * deserialize walk the fields in the same order (userID, then oTestSuite, then poTaskFlg), and
 * that order must stay matched on both sides. print renders the same fields as indented text, and
 * toString captures that text in memory.
 */
package com.huawei.network.qasn.m_q_ip_testdiag_op;

import com.huawei.network.qasn.m_q_ip_testdiag_model.QAsnTestSuite;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

// create request.
public class QAsnCreateSuiteReq implements FStruct {
    /**
     * Starts at -1 and keeps that value after deserialize when the decoder returns no integer.
     */
    public int userID = -1;
    public QAsnTestSuite oTestSuite = new QAsnTestSuite(); 
    /**
     * Null means absent: the field is then neither encoded nor printed.
     */
    public byte[] poTaskFlg = null;  /* optional */

    public QAsnCreateSuiteReq() {
    }

    public QAsnCreateSuiteReq(QAsnCreateSuiteReq arg) {
        this.userID = arg.userID;
        this.oTestSuite = new QAsnTestSuite(arg.oTestSuite);
        if( arg.poTaskFlg != null ) {
            // Copies the bytes into a new array, so the copy and arg do not share one flag buffer.
            this.poTaskFlg = new byte[arg.poTaskFlg.length];
            System.arraycopy(arg.poTaskFlg, 0, this.poTaskFlg, 0, arg.poTaskFlg.length);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(BigInteger.valueOf(this.userID));
        this.oTestSuite.serialize(enc);
        if( this.poTaskFlg != null ) {
            // The optional field is written under the implicit tag built from (2, 0); deserialize
            // checks for the same tag, so the two must change together.
            enc.setNextImplicit(
                Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.poTaskFlg);
        }
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger bi = dec.deserializeInteger();
        // intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
        if( null != bi ) this.userID = bi.intValue();
        this.oTestSuite.deserialize(dec);
        // The flag is read only when isNextOptional reports false for tag (2, 0); otherwise
        // poTaskFlg keeps whatever value it already had.
        if( ! dec.isNextOptional(
                  Decoder.buildTag(2, 0)) ) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.poTaskFlg = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("userID = ");
        os.print(this.userID);
        os.println(',');

        for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
        os.print("oTestSuite = ");        this.oTestSuite.print(os, indent + 2);
        os.println(',');

        if( this.poTaskFlg != null ) {
          for( int ii=0; ii < indent + 2; ++ii ) os.print(' ');
          os.print("poTaskFlg = ");
          os.print(FStruFormat.convertToString(this.poTaskFlg));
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
