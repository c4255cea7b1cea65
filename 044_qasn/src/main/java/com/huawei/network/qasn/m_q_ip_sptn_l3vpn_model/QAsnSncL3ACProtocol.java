package com.huawei.network.qasn.m_q_ip_sptn_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * One access-circuit protocol entry, encoded as a SEQUENCE of the protocol type followed by the
 * static route list, in that order.
 */
public class QAsnSncL3ACProtocol implements FStruct {

    /**
     * 协议类型.
     */
    public int iProtocolType = -1;

    /**
     * This starts as an empty list rather than null, so serialize and print work on a freshly
     * built instance.
     */
    public QAsnSncStaticRouteList lstStaticRoute = new QAsnSncStaticRouteList();

    /**
     * Creates empty instance.
     */
    public QAsnSncL3ACProtocol() {
    }

    /**
     * Copy constructor.
     * @param arg A data structure from which all elements are copied.
     */
    public QAsnSncL3ACProtocol(QAsnSncL3ACProtocol arg) {
        this.iProtocolType = arg.iProtocolType;
        // The list gets a new container, but the copy constructor of QAsnSncStaticRouteList
        // decides whether the routes inside it are shared.
        this.lstStaticRoute = new QAsnSncStaticRouteList(arg.lstStaticRoute);
    }

    /**
     * Serializes this data structure, using the given Encoder.
     * @param enc The Encoder to use.
     * @exception FStruException in case of an error it is thrown.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // The field order here must match deserialize exactly, because the decoder reads the
        // values by position.
        enc.serializeInteger(BigInteger.valueOf(iProtocolType));

        lstStaticRoute.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    /**
     * Deserializes an instance of this data structure, using the given Decoder.
     * @param dec The Decoder to use.
     * @exception FStruException in case of an error it is thrown.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        BigInteger bi = dec.deserializeInteger();
        // A null integer from the decoder leaves iProtocolType at its current value, which is -1
        // on a new instance.
        if (null != bi) { iProtocolType = bi.intValue(); }

        // The route list is filled by appending, so decoding into an instance that already holds
        // routes keeps the old routes.
        lstStaticRoute.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the value of this structure in human readable form.
     * @param os The PrintStream to use for output.
     * @param indent Number of spaces proceeding each line.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("iProtocolType = "); os.print(iProtocolType); os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
        os.print("lstStaticRoute = ");  lstStaticRoute.print(os, indent + 2); os.println();

        for (int ii = 0; ii < indent; ii++) { os.print(' '); }
        os.print('}');
    }

    /**
     * Prints the value of this structure in human readable form.
     * @param os The PrintStream to use for output.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Creates a human readable String representation of this data structure.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps             = new PrintStream(baos);

        print(ps);
        ps.close();

        return baos.toString();
    }
}
