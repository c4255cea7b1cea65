/*
 * Encodes, decodes and prints a PWE3 binding of two required fields, a resource ID and an integer
 * role, with no optional parts and no implicit tags. Both fields are written and read in the same
 * order, and decoding fills the existing resource ID in place.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>Title: QAsnBfdBindPwe3 </p> <p>Description: </p> QAsnBfdBindPwe3 ::= SEQUENCE {    strPwe3Fdn
 * QAsnUniResID,  pwRole                      INTEGER }
 */
@Deprecated
public class QAsnBfdBindPwe3 implements FStruct {
    /**
     * <p>Description: </p> PWE3的FDN
     */
    public QAsnUniResID strPwe3Fdn = new QAsnUniResID();

    /**
     * <p>Description: </p> PW角色
     */
    public BigInteger pwRole;

    /**
     * Create a new <code>QAsnBfdBindPwe3</code> initialized to the default values.
     */
    public QAsnBfdBindPwe3() {
    }

    // Copy constructor.
    public QAsnBfdBindPwe3(QAsnBfdBindPwe3 inp) {
        // The resource ID is rebuilt through its copy constructor. pwRole is an immutable
        // BigInteger, so the reference is shared.
        strPwe3Fdn = new QAsnUniResID(inp.strPwe3Fdn);
        pwRole = inp.pwRole;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        strPwe3Fdn.serialize(enc);

        enc.serializeInteger(pwRole);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The resource ID held since construction is filled in place, and it is read before the
        // role, mirroring serialize.
        strPwe3Fdn.deserialize(dec);

        pwRole = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strPwe3Fdn = ");
        strPwe3Fdn.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("pwRole = ");
        // pwRole starts null after default construction and toString is called on it here, so it
        // must be set before printing.
        os.print(pwRole.toString());
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
