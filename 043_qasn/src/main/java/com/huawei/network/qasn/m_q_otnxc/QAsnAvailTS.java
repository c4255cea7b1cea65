/*
 * Holds a path index, a direction integer and a list of small integers, and converts them to and
 * from the FStruct encoding as a single sequence in that fixed order. No field is tagged or
 * optional, so serialize and deserialize must list the fields identically. print lays the three
 * fields out as an indented block and delegates the two nested structures to their own print
 * methods. toString returns that same text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnPathIndex;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnAvailTS implements FStruct {


    public QAsnPathIndex pathIndex =  new  QAsnPathIndex();
    /**
     * Defaults to -1 until it is set or decoded, and serialize writes whatever value it holds.
     */
    public int direction = -1;
    public QAsnTinyIntList canUsabletsList =  new  QAsnTinyIntList();

    public QAsnAvailTS() {
    }

    /**
     * Builds new nested objects through their copy constructors, so edits to arg's index or list
     * do not affect this copy.
     */
    public QAsnAvailTS(QAsnAvailTS arg) {
        // deep copy for pathIndex
        this.pathIndex = new QAsnPathIndex(arg.pathIndex);
        this.direction = arg.direction;
        // deep copy for canUsabletsList
        this.canUsabletsList = new QAsnTinyIntList(arg.canUsabletsList);
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        this.pathIndex.serialize( enc );
        enc.serializeInteger( BigInteger.valueOf(this.direction) );
        // All three fields are always written and there is no absent case, so both nested objects
        // must be non-null here.
        this.canUsabletsList.serialize( enc );
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.pathIndex.deserialize(dec);
        {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    // intValue wraps values beyond int range to their low 32 bits; a null result
                    // leaves direction unchanged.
                    this.direction = (int)bi.intValue();
                }
            }
        // Decodes into the existing list and does not clear it first, so reuse depends on how that
        // list's deserialize treats earlier content.
        this.canUsabletsList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    /**
     * The caller has already placed the opening brace's position. Inner lines use indent + 2 and
     * the closing brace uses indent.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("pathIndex = ");
        this.pathIndex.print(os, indent + 2);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("direction = ");
            os.print(this.direction);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("canUsabletsList = ");
        this.canUsabletsList.print(os, indent + 2);
        // The last field ends with a plain newline rather than a comma, before the closing brace.
        os.println();

        for (int ii = 0; ii < (indent); ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }


}
