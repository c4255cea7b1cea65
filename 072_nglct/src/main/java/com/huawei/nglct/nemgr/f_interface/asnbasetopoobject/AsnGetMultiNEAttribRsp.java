/*
 * Response record pairing an AsnSingleReturn result with an AsnGetOneNEAttribList of attribute
 * records, encoded as one sequence with result first. Both nested objects serialize and
 * deserialize themselves inside the scope this class opens and closes. print nests their output
 * two columns deeper.
 */
package com.huawei.nglct.nemgr.f_interface.asnbasetopoobject;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnGetMultiNEAttribRsp implements FStruct {

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnGetOneNEAttribList idList = new AsnGetOneNEAttribList();

    public AsnGetMultiNEAttribRsp() {
    }

    /**
     * New outer objects are built through the nested copy constructors. The AsnGetOneNEAttribList
     * copy still holds the same AsnGetOneNEAttrib elements as arg, so changing one of those
     * records is visible from both responses.
     */
    public AsnGetMultiNEAttribRsp(AsnGetMultiNEAttribRsp arg) {
        this.result = new AsnSingleReturn(arg.result);
        this.idList = new AsnGetOneNEAttribList(arg.idList);
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        idList.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        /* save current decoder scope */
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        idList.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
        os.println("-- asn file name: AsnGetMultiNEAttribRsp --");
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("result");
        os.print(" = ");
        result.print(os, indent + 2);
        os.println(',');
        for (int ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }

        os.print("idList");
        os.print(" = ");
        idList.print(os, indent + 2);
        os.println();
        for (int ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }
}
