/*
 * One layer-2 protocol state record: a QAsnUniResID key followed by four BigInteger values,
 * encoded as a SEQUENCE. serialize and deserialize handle the fields in the same order and hand
 * resKey to its own serialize and deserialize, so the key nests inside this sequence. print
 * renders the same fields as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.diagnose;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnLayer2ProtocolState implements FStruct {
    
    /**
     * resKey starts as a fresh object so deserialize can fill it in place. The four BigInteger
     * fields start null and must be set before print, which calls toString on each of them.
     */
    public QAsnUniResID resKey = new QAsnUniResID();
    public BigInteger protocolType;
    public BigInteger enableState;
    public BigInteger breakState;
    public BigInteger protocolID;

    public QAsnLayer2ProtocolState() {}

    public QAsnLayer2ProtocolState(QAsnLayer2ProtocolState arg) {
        // resKey is copied through its own copy constructor, while the BigInteger references are
        // shared; BigInteger is immutable, so neither object can change the other's values through
        // them.
        resKey = new QAsnUniResID(arg.resKey);
        protocolType = arg.protocolType;
        enableState = arg.enableState;
        breakState = arg.breakState;
        protocolID = arg.protocolID;
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        resKey.serialize(enc);
        enc.serializeInteger(protocolType);
        enc.serializeInteger(enableState);
        enc.serializeInteger(breakState);
        enc.serializeInteger(protocolID);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The key is decoded into the existing resKey object before the integers, matching the
        // order serialize writes them.
        resKey.deserialize(dec);
        protocolType = dec.deserializeInteger();
        enableState = dec.deserializeInteger();
        breakState = dec.deserializeInteger();
        protocolID = dec.deserializeInteger();
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("resKey = ");
        // The nested key prints at indent + 2 so its lines line up under this record's fields.
        resKey.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("protocolType = ");
        os.print (protocolType.toString ());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("enableState = ");
        os.print (enableState.toString ());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("breakState = ");
        os.print (breakState.toString ());
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("protocolID = ");
        os.print (protocolID.toString ());
        os.println("");
        for (int ii = 0; ii < indent; ii++) {
            os.print (' ');
        }
        os.print ('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

}
