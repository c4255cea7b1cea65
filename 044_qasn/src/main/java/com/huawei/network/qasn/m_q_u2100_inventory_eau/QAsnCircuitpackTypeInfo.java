/*
 * Describes one circuit-pack type: a BigInteger ID, an int domain, a service-domain list, and two
 * byte-array texts. It converts this record to and from the encoder's SEQUENCE form and to
 * indented text. The wire order is cpTypeID, netDomain, serviceDomain, cpTypeName, cpDescription,
 * and serialize and deserialize must stay in step with it. The nested list handles its own
 * encoding inside the outer frame. The byte arrays are written and read as octet strings.
 */
package com.huawei.network.qasn.m_q_u2100_inventory_eau;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCircuitpackTypeInfo
    implements FStruct {
    public BigInteger cpTypeID;
    public int netDomain = -1;
    public QAsnServiceDomainList serviceDomain = new QAsnServiceDomainList();
    /**
     * Raw octet-string bytes. These fields and cpDescription start out null.
     */
    public byte[] cpTypeName;
    public byte[] cpDescription;

    public QAsnCircuitpackTypeInfo() {}

    public QAsnCircuitpackTypeInfo(QAsnCircuitpackTypeInfo arg) {
        cpTypeID = arg.cpTypeID;
        netDomain = arg.netDomain;
        // Through its own copy constructor the service-domain list becomes a separate list object.
        serviceDomain = new QAsnServiceDomainList(arg.serviceDomain);
        // Reads the source arrays' lengths, so both byte arrays must be non-null in the source.
        // Each array is copied into a new one of equal length, so the copy's bytes are
        // independent.
        cpTypeName = new byte[arg.cpTypeName.length];
        System.arraycopy(arg.cpTypeName, 0, cpTypeName, 0, arg.cpTypeName.length);
        cpDescription = new byte[arg.cpDescription.length];
        System.arraycopy(arg.cpDescription, 0, cpDescription, 0, arg.cpDescription.length);
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(cpTypeID);
        enc.serializeInteger(BigInteger.valueOf(netDomain));
        serviceDomain.serialize(enc);
        enc.serializeOctetString(cpTypeName);
        enc.serializeOctetString(cpDescription);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        cpTypeID = dec.deserializeInteger();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // A null decoded integer leaves netDomain unchanged, at -1 on a new instance.
        if (null != bi) {
            netDomain = bi.intValue();
        }
        // Decodes into the existing list, so the object is expected to start with an empty
        // serviceDomain.
        serviceDomain.deserialize(dec);
        cpTypeName = dec.deserializeOctetString();
        cpDescription = dec.deserializeOctetString();
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the five fields in wire order, each on its own line at indent + 2, with a comma after
     * every field except cpDescription. cpTypeID must be non-null.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpTypeID = ");
        os.print(cpTypeID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("netDomain = ");
        os.print(netDomain);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceDomain = ");
        serviceDomain.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpTypeName = ");
        os.print(FStruFormat.convertToString(cpTypeName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpDescription = ");
        os.print(FStruFormat.convertToString(cpDescription));
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        this.print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

}
