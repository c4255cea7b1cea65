/*
 * Encodes, decodes and prints a TE LSP binding of two required fields, the tunnel's resource ID
 * and an integer status, with no optional parts or implicit tags. serialize and deserialize handle
 * the resource ID first and the status second. toString routes print through an in-memory buffer.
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
 * <p>Title: QAsnBfdBindTeLsp </p> <p>Description: </p> QAsnBfdBindTeLsp ::= SEQUENCE {
 * strTunnelFdn                 QAsnUniResID,
 * iLspStatus                   INTEGER
 * }
 */
@Deprecated
public class QAsnBfdBindTeLsp implements FStruct {
    /**
     * <p>Description: </p> 绑定的TELSP对应的Tunnel的FDN
     */
    public QAsnUniResID strTunnelFdn = new QAsnUniResID();

    /**
     * <p>Description: </p> TELSP状态
     */
    public BigInteger iLspStatus;

    /**
     * Create a new <code>QAsnBfdBindTeLsp</code> initialized to the default values.
     */
    public QAsnBfdBindTeLsp() {
    }

    // Copy constructor.
    public QAsnBfdBindTeLsp(QAsnBfdBindTeLsp inp) {
        // The resource ID goes through its copy constructor, while iLspStatus, an immutable
        // BigInteger, is shared.
        strTunnelFdn = new QAsnUniResID(inp.strTunnelFdn);
        iLspStatus = inp.iLspStatus;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        strTunnelFdn.serialize(enc);

        enc.serializeInteger(iLspStatus);

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // The resource ID object created with this instance is filled in place rather than
        // replaced.
        strTunnelFdn.deserialize(dec);

        iLspStatus = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("strTunnelFdn = ");
        strTunnelFdn.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iLspStatus = ");
        // iLspStatus is null after default construction and toString is called on it here, so it
        // must be set before printing.
        os.print(iLspStatus.toString());
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        // No newline follows the brace, because the enclosing print adds ',' or a line break.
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
