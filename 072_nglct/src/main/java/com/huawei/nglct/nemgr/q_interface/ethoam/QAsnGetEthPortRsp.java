/*
 * Holds a response made of an OAM port list followed by an error-return structure, and encodes or
 * decodes them as one sequence. The list precedes the return structure, the same order as
 * QAsnGetEthOAMRsp but the reverse of QAsnGetAllMPRsp, so serialize and deserialize must keep this
 * order to match each other.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetEthPortRsp implements FStruct {

    public QAsnGetEthPortRsp() {

    }

    /**
     * Both nested fields are rebuilt from arg through their copy constructors.
     */
    public QAsnGetEthPortRsp(QAsnGetEthPortRsp arg) {
        oamPortList = new QAsnEthOamPortList(arg.oamPortList);
        oReturn = new QAsnErrInfoReturn(arg.oReturn);
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oamPortList.serialize(enc);
        oReturn.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oamPortList.deserialize(dec);
        oReturn.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Nested blocks print at indent + 2, so at indent 0 the field lines start at two spaces and
     * the closing brace returns to column 0.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("oamPortList = ");
        oamPortList.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("oReturn = ");
        oReturn.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }

    public QAsnEthOamPortList oamPortList = new QAsnEthOamPortList();
    public QAsnErrInfoReturn oReturn = new QAsnErrInfoReturn();
}
