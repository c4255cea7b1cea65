/*
 * Carries the answer to a site OTS port query: an error-info result, the list of OTS ports, and
 * two counters named totalPkg and currentPkg. serialize writes them as one sequence in that order
 * and deserialize reads them back identically. Each counter is decoded on its own with a null
 * check, so a missing value leaves that counter at its previous setting. print and toString render
 * all four fields.
 */
package com.huawei.network.qasn.m_q_agentintegrate;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSiteOTSPortRsp implements FStruct {

    public QAsnErrInfoReturn  result           = new QAsnErrInfoReturn();
    public QAsnOTSPortList    otsPorts         = new QAsnOTSPortList();
    /**
     * Both counters start at -1, which stands for unset and is what gets encoded if nothing
     * assigns them.
     */
    public int                totalPkg         = -1;
    public int                currentPkg       = -1;

    public QAsnGetSiteOTSPortRsp() {
    }

    /**
     *  The copy constructor.
     */
    public QAsnGetSiteOTSPortRsp(QAsnGetSiteOTSPortRsp arg) {
        // The result and the port list are deep-copied through their own copy constructors; the
        // two int counters are copied by value.
        result = new QAsnErrInfoReturn(arg.result);
        otsPorts = new QAsnOTSPortList(arg.otsPorts);
        totalPkg = arg.totalPkg;
        currentPkg = arg.currentPkg;
    }

    /**
     * The counters are wrapped with BigInteger.valueOf because the encoder takes integers as
     * BigInteger; an unassigned counter goes out as -1.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        otsPorts.serialize(enc);
        enc.serializeInteger(BigInteger.valueOf(totalPkg));
        enc.serializeInteger(BigInteger.valueOf(currentPkg));
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        BigInteger temp;
        // The nested result and port list are filled in place before the counters, matching the
        // order serialize writes them.
        result.deserialize(dec);
        otsPorts.deserialize(dec);
        // temp is reused for both counters. If the first decodes to null and the second to 3,
        // totalPkg keeps its old value (-1 on a fresh object) while currentPkg becomes 3.
        temp = dec.deserializeInteger();
        if (null != temp) {
            totalPkg = temp.intValue();
        }
        temp = dec.deserializeInteger();
        if (null != temp) {
            currentPkg = temp.intValue();
        }
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints each field at indent + 2 spaces, with commas after all but currentPkg, then the
     * closing brace at indent spaces and no newline after it.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii;

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("otsPorts = ");
        otsPorts.print(os, indent + 2);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("totalPkg = ");
        os.print(totalPkg);
        os.println(',');

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("currentPkg = ");
        os.print(currentPkg);

        os.println();
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print (os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }

} // class QAsnGetSiteOTSPortRsp
