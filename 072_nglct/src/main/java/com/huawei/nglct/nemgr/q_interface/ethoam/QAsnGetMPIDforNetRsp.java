/*
 * Holds a response made of an error-return structure followed by a trail node list, and encodes or
 * decodes them as one sequence in that order. Both fields are created at declaration, so a
 * default-constructed object can go straight into deserialize, which fills them in place.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetMPIDforNetRsp implements FStruct {

    public QAsnGetMPIDforNetRsp() {

    }

    /**
     * Each nested field is rebuilt from arg through its own copy constructor.
     */
    public QAsnGetMPIDforNetRsp(QAsnGetMPIDforNetRsp arg) {
        result = new QAsnErrInfoReturn(arg.result);
        trailNodeList = new QAsnEthTrailNodeList(arg.trailNodeList);
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        trailNodeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        trailNodeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The result line ends with a comma and the list line does not, which marks the list as the
     * last field; children print at indent + 2.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("trailNodeList = ");
        trailNodeList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }
    public void print(PrintStream os) {
        print(os, 0);
    }

    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnEthTrailNodeList trailNodeList = new QAsnEthTrailNodeList();
}
