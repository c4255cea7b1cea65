/*
 * Holds a response made of an OAM info list followed by an error-return structure, and encodes or
 * decodes them as one sequence in that order. The list comes before the return structure here,
 * unlike QAsnGetAllMPRsp, so serialize and deserialize must keep this order to match each other.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetEthOAMRsp implements FStruct {

    public QAsnGetEthOAMRsp() {

    }

    /**
     * Each nested field is rebuilt from arg through its own copy constructor.
     */
    public QAsnGetEthOAMRsp(QAsnGetEthOAMRsp arg) {
        oamInfoList = new QAsnEthOamInfoList(arg.oamInfoList);
        oReturn = new QAsnErrInfoReturn(arg.oReturn);
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        oamInfoList.serialize(enc);
        oReturn.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        oamInfoList.deserialize(dec);
        oReturn.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * With indent 0, both field lines start at two spaces, the nested blocks print at indent 2,
     * and the closing brace lands at column 0.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("oamInfoList = ");
        oamInfoList.print(os, indent + 2);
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

    public QAsnEthOamInfoList oamInfoList = new QAsnEthOamInfoList();
    public QAsnErrInfoReturn oReturn = new QAsnErrInfoReturn();
}
