/*
 * A layer-2 protocol query response: a QAsnErrInfoReturn result followed by the list of protocol
 * states, encoded as a SEQUENCE. Both fields encode themselves, so serialize and deserialize only
 * open the sequence, hand off to each field in order and close it.
 */
package com.huawei.nglct.nemgr.q_interface.diagnose;

import com.huawei.nglct.nemgr.q_interface.common.QAsnErrInfoReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnQueryLayer2ProtocolRsp implements FStruct {
    
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
    public QAsnLayer2ProtocolStateList protocolLst = new QAsnLayer2ProtocolStateList();

    public QAsnQueryLayer2ProtocolRsp() {}

    public QAsnQueryLayer2ProtocolRsp(QAsnQueryLayer2ProtocolRsp arg) {
        // Both fields are rebuilt through their copy constructors. The state list copy still
        // shares its element objects, because QAsnLayer2ProtocolStateList copies references.
        oResult = new QAsnErrInfoReturn(arg.oResult);
        protocolLst = new QAsnLayer2ProtocolStateList(arg.protocolLst);
    }

    @Override
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        oResult.serialize(enc);
        protocolLst.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    @Override
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        oResult.deserialize(dec);
        // protocolLst appends the decoded states, so deserializing into a reused response keeps
        // any states already in the list.
        protocolLst.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    @Override
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("oResult = ");
        oResult.print(os, indent+2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print (' ');
        }
        os.print ("protocolLst = ");
        // The nested list prints at indent + 2 so its elements line up under the field names.
        protocolLst.print(os, indent+2);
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
