/*
 * A replacement port described by three integers: portType, interfaceLevel and signalType. It is
 * encoded as one fstru sequence in that fixed order, read back in the same order by deserialize,
 * and printed as an indented block. All fields are plain ints, so the copy constructor copies
 * values, and a default instance encodes three zeros.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnReplacePort implements FStruct {

    /**
     * port type
     */
    public int portType;

    /**
     * interface level
     */
    public int interfaceLevel;

    /**
     * signal type
     */
    public int signalType;

    /**
     * default constructor
     */
    public AsnReplacePort() {
    }

    /**
     * copy constructor
     */
    public AsnReplacePort(AsnReplacePort from) {
        // All fields are primitives, so assignment gives a fully independent copy.
        this.portType = from.portType;
        this.interfaceLevel = from.interfaceLevel;
        this.signalType = from.signalType;
    }

    public void serialize(Encoder enc) throws FStruException {
        // Fields are written in declaration order inside one sequence; deserialize must keep the
        // same order, because the integers carry no tags to tell them apart.
        int seq_nr = enc.serializeSequence();
        enc.serializeInteger(portType);
        enc.serializeInteger(interfaceLevel);
        enc.serializeInteger(signalType);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // Each integer is read back as an int, in the order serialize wrote them.
        portType = dec.deserializeIntegerAsInt();
        interfaceLevel = dec.deserializeIntegerAsInt();
        signalType = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        // The label line is printed flush left whatever the indent is; inside AsnReplacePortList
        // every element prints its own label.
        os.println("-- asn file name: AsnReplacePort --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("portType = ");
        os.print(portType);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("interfaceLevel = ");
        os.print(interfaceLevel);
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++) {
            os.print(' ');
        }
        os.print("signalType = ");
        os.print(signalType);
        // The last field ends with a bare newline instead of a comma, so the block has no trailing
        // separator.
        os.println();
        for (int ii = 0; ii < (indent); ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
