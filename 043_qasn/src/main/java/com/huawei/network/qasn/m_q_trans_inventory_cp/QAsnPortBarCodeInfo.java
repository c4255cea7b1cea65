/*
 * Holds a port name and an optional bar code as raw byte arrays, and converts them to and from a
 * sequence. The name is always written, and the bar code follows under an implicit tag built from
 * (2, 0) only when non-null. deserialize assigns the arrays returned by the decoder and reads the
 * bar code only when isNextOptional does not report it absent. print formats both arrays with
 * FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_trans_inventory_cp;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

/**
 * This struct includes port bar code information.
*/

public class QAsnPortBarCodeInfo implements FStruct {
    /**
     * This field has no default value. serialize and the copy constructor both read it, so it must
     * be set before either is used.
     */
    public byte[] portName;
    public byte[] portBarCode = null;

    public QAsnPortBarCodeInfo() {
    }

    /**
     * Both arrays are copied into new arrays, so changing the copy's bytes leaves the source
     * unchanged. A missing bar code stays null.
     */
    public QAsnPortBarCodeInfo(QAsnPortBarCodeInfo arg) {
        portName = new byte[arg.portName.length];
        System.arraycopy(arg.portName, 0, portName, 0, arg.portName.length);
        if (arg.portBarCode != null) {
            portBarCode = new byte[arg.portBarCode.length];
            System.arraycopy(arg.portBarCode, 0, portBarCode, 0, arg.portBarCode.length);
        }
    }

    public void serialize(Encoder enc)
            throws net.quarania.fstru.FStruException {
        int seq_nr = enc.serializeSequence();

        enc.serializeOctetString(portName);
        if (portBarCode != null) {
            enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
            enc.serializeOctetString(portBarCode);
        }

        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec)
            throws net.quarania.fstru.FStruException {
        int seq_nr = dec.deserializeSequence();

        portName = dec.deserializeOctetString();
        // When the bar code is absent, portBarCode keeps whatever it held before this call.
        if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
            portBarCode = dec.deserializeOctetString();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(java.io.PrintStream os, int indent) {
        int ii;
        os.println('{' + " -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("portName = ");
        os.print(net.quarania.util.FStruFormat.convertToString(portName));
        os.println(',');
        if (portBarCode != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("portBarCode = ");
            os.print(net.quarania.util.FStruFormat.convertToString(
                    portBarCode));
            os.println();
        }

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(java.io.PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        java.io.ByteArrayOutputStream baos =
                new java.io.ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
