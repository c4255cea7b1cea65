/*
 * Carries an integer result code and a list of CP domain info entries in one sequence, and both
 * are mandatory. Encoding, decoding and printing walk the two fields in the same order, with the
 * list delegated to QAsnCPDomainInfoList.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_cp;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN of GET_CP_DOMAIN_INFO rsp.
 */
@Deprecated
public class QAsnGetCPDomainInfoRsp implements FStruct {

    /**
     * A plain int encoded as an integer, unlike the error-info structure used by the other
     * responses here.
     */
    public int result;

    public QAsnCPDomainInfoList cpDomainInfoList = new QAsnCPDomainInfoList();

    public QAsnGetCPDomainInfoRsp() {
        //do nothing
    }

    public QAsnGetCPDomainInfoRsp(QAsnGetCPDomainInfoRsp arg) {
        result = arg.result;
        // The list is rebuilt through its copy constructor, so the copy does not share it with
        // arg.
        cpDomainInfoList = new QAsnCPDomainInfoList(arg.cpDomainInfoList);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(result);
        cpDomainInfoList.serialize(enc);

        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        result = dec.deserializeIntegerAsInt();
        // The list is decoded into the existing instance created at construction, after the result
        // integer to match serialize.
        cpDomainInfoList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: QAsnGetCPDomainInfoRsp --");

        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        os.print(result);
        os.println(',');

        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("cpDomainInfoList = ");
        // The nested list is printed at indent + 2 and followed by a line break before the closing
        // brace.
        cpDomainInfoList.print(os, indent + 2);
        os.println();

        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        this.print(os, 0);
    }
}
