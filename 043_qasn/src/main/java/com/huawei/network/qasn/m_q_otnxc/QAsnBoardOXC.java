/*
 * Pairs a slot integer with a list of port wave resources and converts them to and from the
 * FStruct encoding as a two-field sequence. Both fields are always encoded, slotID first, and
 * deserialize reads them back in that same order. print and toString render the record as an
 * indented text block and delegate the list to its own print.
 */
package com.huawei.network.qasn.m_q_otnxc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class QAsnBoardOXC implements FStruct {


    /**
     * Stays -1 when unset or when the decoder returns no integer, and is encoded as is.
     */
    public int slotID = -1;
    public QAsnPortsOXCWaveResList portsOXCWaveList =  new  QAsnPortsOXCWaveResList();

    public QAsnBoardOXC() {
    }

    /**
     * slotID is copied by value and the list through its copy constructor, so the list object
     * itself is not shared with arg.
     */
    public QAsnBoardOXC(QAsnBoardOXC arg) {
        this.slotID = arg.slotID;
        // deep copy for portsOXCWaveList
        this.portsOXCWaveList = new QAsnPortsOXCWaveResList(arg.portsOXCWaveList);
    }


    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger( BigInteger.valueOf(this.slotID) );
        this.portsOXCWaveList.serialize( enc );
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        {
                BigInteger bi = dec.deserializeInteger();
                if (null != bi) {
                    // intValue cuts values outside int range to their low 32 bits; a null result
                    // keeps the previous slotID.
                    this.slotID = (int)bi.intValue();
                }
            }
        // Reads into the existing list instance rather than a new one, so whatever that list's
        // deserialize does with earlier content applies here.
        this.portsOXCWaveList.deserialize(dec);

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("slotID = ");
            os.print(this.slotID);
        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }
        os.print("portsOXCWaveList = ");
        this.portsOXCWaveList.print(os, indent + 2);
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
