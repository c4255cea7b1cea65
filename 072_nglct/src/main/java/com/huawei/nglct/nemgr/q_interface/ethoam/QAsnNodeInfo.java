/*
 * Describes one node entry as a sequence of six required integers, two optional integers and a
 * nested QAsnSingleReturn result, and converts it to and from an fstru Encoder or Decoder. The
 * optional vlanID and vbID are written only when non-null, each under its own implicit tag, and
 * the decoder uses the same tags to tell whether each one is present. Field order in serialize and
 * deserialize defines the encoded layout, so both methods must change together. print renders the
 * fields as indented text, with result printed by its own print method.
 */
package com.huawei.nglct.nemgr.q_interface.ethoam;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnNodeInfo implements FStruct {
    public BigInteger pairID;

    public BigInteger portID;

    public BigInteger portType;

    public BigInteger serviceID;

    public BigInteger serviceType;

    public BigInteger dir;

    /**
     * Null means absent, and serialize then writes nothing for this field.
     */
    public BigInteger vlanID = null;

    /**
     * Follows the same rule as vlanID but is written under the second optional tag.
     */
    public BigInteger vbID = null;

    /**
     * Created eagerly, so serialize, deserialize and print can use it on a fresh instance without
     * a null check.
     */
    public com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn result =
            new com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn();

    public QAsnNodeInfo() {
    }

    /**
     * The integers are shared references, while result is rebuilt through the QAsnSingleReturn
     * constructor that takes arg.result.
     */
    public QAsnNodeInfo(QAsnNodeInfo arg) {
        this.pairID = arg.pairID;
        this.portID = arg.portID;
        this.portType = arg.portType;
        this.serviceID = arg.serviceID;
        this.serviceType = arg.serviceType;
        this.dir = arg.dir;
        this.vlanID = arg.vlanID;
        this.vbID = arg.vbID;
        this.result = new com.huawei.nglct.nemgr.q_interface.common.QAsnSingleReturn(
                arg.result);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeInteger(pairID);

        enc.serializeInteger(portID);

        enc.serializeInteger(portType);

        enc.serializeInteger(serviceID);

        enc.serializeInteger(serviceType);

        enc.serializeInteger(dir);

        if (vlanID != null) {
            // buildTag(2, 0) gives this optional field its own tag. deserialize must check for and
            // apply the same tag, or vlanID and vbID could not be told apart.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeInteger(vlanID);
        }

        if (vbID != null) {
            // Uses buildTag(2, 1), so an encoding that holds only vbID still decodes into vbID
            // rather than vlanID.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(vbID);
        }

        // The result comes after both optional fields and is written whether or not they are
        // present.
        result.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        pairID = dec.deserializeInteger();

        portID = dec.deserializeInteger();

        portType = dec.deserializeInteger();

        serviceID = dec.deserializeInteger();

        serviceType = dec.deserializeInteger();

        dir = dec.deserializeInteger();

        // When isNextOptional returns false for this tag, the field is read. Otherwise nothing is
        // consumed and vlanID keeps its current value, which is null on a fresh instance.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            vlanID = dec.deserializeInteger();
        }

        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            vbID = dec.deserializeInteger();
        }

        // Decoded in place into the result object created with this instance.
        result.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * Required fields are printed with toString and throw NullPointerException when null; the
     * optional fields are printed only when set.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("pairID = ");
            os.print(pairID.toString());
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("portID = ");
            os.print(portID.toString());
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("portType = ");
            os.print(portType.toString());
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("serviceID = ");
            os.print(serviceID.toString());
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("serviceType = ");
            os.print(serviceType.toString());
            os.println(',');
        }

        {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("dir = ");
            os.print(dir.toString());
            os.println(',');
        }

        if (vlanID != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("vlanID = ");
            os.print(vlanID.toString());
        }

        os.println(',');

        if (vbID != null) {
            for (int ii = 0; ii < (indent + 2); ++ii) {
                os.print(' ');
            }
            os.print("vbID = ");
            os.print(vbID.toString());
        }

        os.println(',');

        for (int ii = 0; ii < (indent + 2); ++ii) {
            os.print(' ');
        }

        os.print("result = ");
        // The nested result indents its own lines two spaces deeper than this sequence.
        result.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
