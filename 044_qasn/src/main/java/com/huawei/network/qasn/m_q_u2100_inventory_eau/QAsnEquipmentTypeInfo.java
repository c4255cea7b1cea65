/*
 * Describes one equipment type: two BigInteger IDs, an int domain, a byte-array name, and two
 * nested lists. It converts this record to and from the encoder's SEQUENCE form and to indented
 * text. Fields are encoded in the order neTypeID, neTypePhyID, netDomain, neTypeName, supportFunc,
 * serviceDomain, and deserialize must read them back in that sequence for the frame to line up.
 * Each nested list encodes and decodes itself within the outer sequence.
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

public class QAsnEquipmentTypeInfo
    implements FStruct {
    /**
     * This field and neTypePhyID have no default. print calls toString on both, so both must be
     * set before printing.
     */
    public BigInteger neTypeID;
    public BigInteger neTypePhyID;
    public int netDomain = -1;
    public byte[] neTypeName;
    public QAsnSupportFuncList supportFunc = new QAsnSupportFuncList();
    public QAsnServiceDomainList serviceDomain = new QAsnServiceDomainList();

    public QAsnEquipmentTypeInfo() {}

    public QAsnEquipmentTypeInfo(QAsnEquipmentTypeInfo arg) {
        neTypeID = arg.neTypeID;
        neTypePhyID = arg.neTypePhyID;
        netDomain = arg.netDomain;
        // The source's neTypeName must be non-null, since its length is read. The bytes go into a
        // new array so the copies stay independent.
        neTypeName = new byte[arg.neTypeName.length];
        System.arraycopy(arg.neTypeName, 0, neTypeName, 0, arg.neTypeName.length);
        // Both nested lists are rebuilt through their copy constructors, giving the copy its own
        // list objects.
        supportFunc = new QAsnSupportFuncList(arg.supportFunc);
        serviceDomain = new QAsnServiceDomainList(arg.serviceDomain);
    }

    public void serialize(Encoder enc)
        throws FStruException {
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(neTypeID);
        enc.serializeInteger(neTypePhyID);
        enc.serializeInteger(BigInteger.valueOf(netDomain));
        enc.serializeOctetString(neTypeName);
        supportFunc.serialize(enc);
        serviceDomain.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException {
        int seq_nr = dec.deserializeSequence();
        neTypeID = dec.deserializeInteger();
        neTypePhyID = dec.deserializeInteger();
        BigInteger bi;
        bi = dec.deserializeInteger();
        // When the decoder returns null, netDomain keeps its prior value, -1 for a new instance.
        if (null != bi) {
            netDomain = bi.intValue();
        }
        neTypeName = dec.deserializeOctetString();
        // Both lists decode into the existing objects, so decoding into a record that already
        // holds entries leaves the old entries in place.
        supportFunc.deserialize(dec);
        serviceDomain.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints six fields at indent + 2 in wire order, with a comma after each except serviceDomain.
     * The nested lists receive indent + 2 so their closing braces align with the field names.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neTypeID = ");
        os.print(neTypeID.toString());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("neTypePhyID = ");
        os.print(neTypePhyID.toString());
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
        os.print("neTypeName = ");
        os.print(FStruFormat.convertToString(neTypeName));
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("supportFunc = ");
        supportFunc.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("serviceDomain = ");
        serviceDomain.print(os, indent + 2);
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
