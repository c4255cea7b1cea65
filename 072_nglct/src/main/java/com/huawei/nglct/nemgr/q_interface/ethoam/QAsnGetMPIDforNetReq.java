/*
 * Wraps a single trail node list in a request that encodes, decodes and prints the list inside its
 * own sequence.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnGetMPIDforNetReq implements FStruct {

    public QAsnGetMPIDforNetReq() {

    }

    /**
     * The list is rebuilt from arg's list through its copy constructor.
     */
    public QAsnGetMPIDforNetReq(QAsnGetMPIDforNetReq arg) {
        trailNodeList = new QAsnEthTrailNodeList(arg.trailNodeList);
    }
    public void serialize(Encoder enc)
        throws FStruException
    {
        // Even with one field, the list sits inside a sequence, so deserialize must also open a
        // sequence before reading it.
        int seq_nr = enc.serializeSequence();
        trailNodeList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
        throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        trailNodeList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * At indent 0, the list label starts at two spaces, the list prints at indent 2, and the
     * closing brace sits at column 0.
     */
    public void print(PrintStream os, int indent)
    {
        os.println("{ -- SEQUENCE --");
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

    public QAsnEthTrailNodeList trailNodeList = new QAsnEthTrailNodeList();
}
