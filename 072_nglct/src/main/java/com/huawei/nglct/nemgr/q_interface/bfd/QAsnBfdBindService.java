/*
 * Encodes, decodes and prints a BFD service binding: a required service-type integer followed by
 * seven optional binding records. Each optional record is tagged by its position, using tags built
 * from (2, 0) through (2, 6) in declaration order, and both serialize and deserialize walk the
 * records in that order. Any subset of the seven may be set; nothing in the class ties the filled
 * records to iBindServiceType. Each nested record encodes, decodes and prints itself, so this
 * class only chooses which records to include and which tag each gets.
 */
package com.huawei.nglct.nemgr.q_interface.bfd;

import com.huawei.network.qasn.m_q_ip_bfd_vrrp_model.QAsnBfdBindTeTunnel;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * <p>Title: QAsnBfdBindService </p> <p>Description: </p> QAsnBfdBindService ::= SEQUENCE  {
 * iBindServiceType             INTEGER,
 * poBfdBindIpLink              QAsnBfdBindIpLink       OPTIONAL,
 * poBfdBindVrfIp               QAsnBfdBindVrfIp        OPTIONAL,
 * poBfdBindVllPw               QAsnBfdBindVllPw        OPTIONAL,
 * poBfdBindTeTunnel            QAsnBfdBindTeTunnel     OPTIONAL,
 * poBfdBindTeLsp               QAsnBfdBindTeLsp        OPTIONAL,
 * poBfdBindVsiPw               QAsnBfdBindVsiPw        OPTIONAL,
 * poBfdBindPwe3                QAsnBfdBindPwe3         OPTIONAL,
 * }
 */
@Deprecated
public class QAsnBfdBindService implements FStruct {
    /**
     * <p>Description: </p> 绑定的业务类型
     */
    public BigInteger iBindServiceType;

    /**
     * <p>Description: </p> IP绑定信息
     */
    public QAsnBfdBindIpLink poBfdBindIpLink = null;

    /**
     * <p>Description: </p> VRF IP地址绑定信息
     */
    public QAsnBfdBindVrfIp poBfdBindVrfIp = null;

    /**
     * <p>Description: </p> VLL PW绑定信息
     */
    public QAsnBfdBindVllPw poBfdBindVllPw = null;

    /**
     * <p>Description: </p> Tunnel绑定信息
     */
    public QAsnBfdBindTeTunnel poBfdBindTeTunnel = null;

    /**
     * <p>Description: </p> TeLsp绑定信息
     */
    public QAsnBfdBindTeLsp poBfdBindTeLsp = null;

    /**
     * <p>Description: </p> VSI PW绑定信息
     */
    public QAsnBfdBindVsiPw poBfdBindVsiPw = null;

    /**
     * <p>Description: </p> PWE3绑定信息
     */
    public QAsnBfdBindPwe3 poBfdBindPwe3 = null;

    /**
     * Create a new <code>QAsnBfdBindService</code> initialized to the default values.
     */
    public QAsnBfdBindService() {
    }

    // Copy constructor.
    public QAsnBfdBindService(QAsnBfdBindService inp) {
        // Each non-null binding is copied through its own class's copy constructor, so the copy
        // holds new record objects. Null bindings stay null, and the BigInteger type is shared
        // because it is immutable.
        iBindServiceType = inp.iBindServiceType;
        if (inp.poBfdBindIpLink != null) {
            poBfdBindIpLink = new QAsnBfdBindIpLink(inp.poBfdBindIpLink);
        }
        if (inp.poBfdBindVrfIp != null) {
            poBfdBindVrfIp = new QAsnBfdBindVrfIp(inp.poBfdBindVrfIp);
        }
        if (inp.poBfdBindVllPw != null) {
            poBfdBindVllPw = new QAsnBfdBindVllPw(inp.poBfdBindVllPw);
        }
        if (inp.poBfdBindTeTunnel != null) {
            poBfdBindTeTunnel = new QAsnBfdBindTeTunnel(inp.poBfdBindTeTunnel);
        }
        if (inp.poBfdBindTeLsp != null) {
            poBfdBindTeLsp = new QAsnBfdBindTeLsp(inp.poBfdBindTeLsp);
        }
        if (inp.poBfdBindVsiPw != null) {
            poBfdBindVsiPw = new QAsnBfdBindVsiPw(inp.poBfdBindVsiPw);
        }
        if (inp.poBfdBindPwe3 != null) {
            poBfdBindPwe3 = new QAsnBfdBindPwe3(inp.poBfdBindPwe3);
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // The service type goes first with no implicit tag, and the optional records follow only
        // when non-null.
        enc.serializeInteger(iBindServiceType);

        // Tag numbers must stay in step with deserialize. For example, a VRF IP record encoded
        // under (2, 1) decodes back into poBfdBindVrfIp only because the matching check there also
        // uses (2, 1).
        if (poBfdBindIpLink != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            poBfdBindIpLink.serialize(enc);
        }

        if (poBfdBindVrfIp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            poBfdBindVrfIp.serialize(enc);
        }

        if (poBfdBindVllPw != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            poBfdBindVllPw.serialize(enc);
        }

        if (poBfdBindTeTunnel != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            poBfdBindTeTunnel.serialize(enc);
        }

        if (poBfdBindTeLsp != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            poBfdBindTeLsp.serialize(enc);
        }

        if (poBfdBindVsiPw != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            poBfdBindVsiPw.serialize(enc);
        }

        if (poBfdBindPwe3 != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            poBfdBindPwe3.serialize(enc);
        }

        // This closes the SEQUENCE opened above, using the number that serializeSequence returned.
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        iBindServiceType = dec.deserializeInteger();

        // For each tag, in the order serialize used, the record is created and decoded only when
        // isNextOptional reports false. When a record is absent, its field keeps its previous
        // value, which is null on a fresh instance but may be stale on a reused one.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            poBfdBindIpLink = new QAsnBfdBindIpLink();
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            poBfdBindIpLink.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            poBfdBindVrfIp = new QAsnBfdBindVrfIp();
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            poBfdBindVrfIp.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            poBfdBindVllPw = new QAsnBfdBindVllPw();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            poBfdBindVllPw.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            poBfdBindTeTunnel = new QAsnBfdBindTeTunnel();
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            poBfdBindTeTunnel.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            poBfdBindTeLsp = new QAsnBfdBindTeLsp();
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            poBfdBindTeLsp.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            poBfdBindVsiPw = new QAsnBfdBindVsiPw();
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            poBfdBindVsiPw.deserialize(dec);
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            poBfdBindPwe3 = new QAsnBfdBindPwe3();
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            poBfdBindPwe3.deserialize(dec);
        }

        // finishedBy takes the number from deserializeSequence and closes this SEQUENCE after the
        // last optional check.
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // Present records print as labelled lines ending in ','; the last-declared one,
        // poBfdBindPwe3, ends with a plain newline instead.
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("iBindServiceType = ");
        // iBindServiceType is null after default construction and toString is called on it here,
        // so it must be set before printing.
        os.print(iBindServiceType.toString());
        os.println(',');

        if (poBfdBindIpLink != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBfdBindIpLink = ");
            // Nested records print at indent + 2. Called with indent 0, this label sits at 2
            // spaces, the record's fields at 4, and its closing brace at 2.
            poBfdBindIpLink.print(os, indent + 2);
            os.println(',');
        }


        if (poBfdBindVrfIp != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBfdBindVrfIp = ");
            poBfdBindVrfIp.print(os, indent + 2);
            os.println(',');
        }


        if (poBfdBindVllPw != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBfdBindVllPw = ");
            poBfdBindVllPw.print(os, indent + 2);
            os.println(',');
        }


        if (poBfdBindTeTunnel != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBfdBindTeTunnel = ");
            poBfdBindTeTunnel.print(os, indent + 2);
            os.println(',');
        }


        if (poBfdBindTeLsp != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBfdBindTeLsp = ");
            poBfdBindTeLsp.print(os, indent + 2);
            os.println(',');
        }


        if (poBfdBindVsiPw != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBfdBindVsiPw = ");
            poBfdBindVsiPw.print(os, indent + 2);
            os.println(',');
        }


        if (poBfdBindPwe3 != null) {
            for (int ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("poBfdBindPwe3 = ");
            poBfdBindPwe3.print(os, indent + 2);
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

    @Override
    public String toString() {
        // print writes into an in-memory buffer. Closing the PrintStream flushes it, and
        // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

}
