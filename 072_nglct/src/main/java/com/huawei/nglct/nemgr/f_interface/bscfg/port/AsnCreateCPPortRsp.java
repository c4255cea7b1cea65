/*
 * Carries a reply made of one result and two port result lists, written and read as a single
 * sequence through the fstru Encoder and Decoder. serialize and deserialize visit result,
 * addPortfailDetail and modifyPortfailDetail in the same order, so the two methods must be changed
 * together. print renders the same fields as an indented text tree.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg.port;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortResultList;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnCreateCPPortRsp implements FStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPortResultList addPortfailDetail = new AsnPortResultList();

    public AsnPortResultList modifyPortfailDetail = new AsnPortResultList();

    public AsnCreateCPPortRsp() {
    }

    /**
     * Each member becomes a new object built by its own type's copy constructor, so this object
     * holds none of arg's member references.
     */
    public AsnCreateCPPortRsp(AsnCreateCPPortRsp arg) {
        result = new AsnSingleReturn(arg.result);
        addPortfailDetail = new AsnPortResultList(arg.addPortfailDetail);
        modifyPortfailDetail = new AsnPortResultList(arg.modifyPortfailDetail);
    }

    public void serialize(Encoder enc) throws FStruException {
        // The marker returned by serializeSequence is handed to finishedBy to close the sequence,
        // so every field must be written between those two calls.
        int seq_nr = enc.serializeSequence();
        result.serialize(enc);
        addPortfailDetail.serialize(enc);
        modifyPortfailDetail.serialize(enc);
        enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        result.deserialize(dec);
        addPortfailDetail.deserialize(dec);
        modifyPortfailDetail.deserialize(dec);
        dec.finishedBy(seq_nr);
    }

    /**
     * The first line has no indent because the caller has already written the label. Fields sit at
     * indent + 2 and the closing brace at indent, with no trailing newline. At indent 0, fields
     * start at column 2.
     */
    public void print(PrintStream os, int indent) {
        int ii;
        os.println("{ -- SEQUENCE --");
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("result = ");
        result.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("addPortfailDetail = ");
        addPortfailDetail.print(os, indent + 2);
        os.println(',');
        for (ii = 0; ii < indent + 2; ++ii)
            os.print(' ');
        os.print("modifyPortfailDetail = ");
        modifyPortfailDetail.print(os, indent + 2);
        os.println();
        for (ii = 0; ii < indent; ++ii)
            os.print(' ');
        os.print('}');
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

}
