package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The Class AsnEthPtnSetSrvQosRsp.
 * 
 * @deprecated FStruct file
 */
@Deprecated
public class AsnEthPtnSetSrvQosRsp implements FStruct {

    /** The result. */
    public AsnSingleReturn result;

    /** The srv QoS list. */
    public AsnEthPtnSrvQosList srvQoSList;

    /**
     * Instantiates a new asn eth ptn set srv qo s rsp.
     */
    public AsnEthPtnSetSrvQosRsp() {
        // result is required and is decoded in place, so it is created here; the list stays null
        // until the message actually contains one.
        result = new AsnSingleReturn();
        srvQoSList = null;
    }

    /**
     * Instantiates a new asn eth ptn set srv qo s rsp.
     * 
     * @param arg Specifies the Ptn set Server QoS rsp object.
     */
    public AsnEthPtnSetSrvQosRsp(AsnEthPtnSetSrvQosRsp arg) {
        // The nested result is copied with its own copy constructor, not shared with the source.
        result = new AsnSingleReturn(arg.result);
        // the list is optional and may be absent
        srvQoSList = arg.srvQoSList == null ? null : new AsnEthPtnSrvQosList(arg.srvQoSList);
    }

    /**
     * Serialize.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr;
        seq_nr = enc.serializeSequence();
        result.serialize(enc);
        // A null list is simply left out of the encoding, which is how this optional member is
        // marked absent.
        if (srvQoSList != null) {
            srvQoSList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Deserialize.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr;
        // result is always read first; the optional list can only come after it.
        seq_nr = dec.deserializeSequence();

        // member "result"
        result.deserialize(dec);

        // member "srvQoSList" (Optional)
        if (!dec.isNextOptional(Decoder.buildTag(0, 0x10))) {
            // Reached only when the next item is not reported as absent for the tag built from 0
            // and 0x10; a fresh list is created so that data from earlier decodes is not mixed in.
            srvQoSList = new AsnEthPtnSrvQosList();
            srvQoSList.deserialize(dec);
        }

        // If the list is absent, srvQoSList keeps whatever value it already had, which is null for
        // a new instance.
        dec.finishedBy(seq_nr);
    }

    /**
     * Prints the out.
     * 
     * @param os the os
     * @param indent the indent
     */
    public void print(PrintStream os, int indent) {
        int ii;

        os.println("{ -- SEQUENCE --");

        for (ii = 0; ii < indent + 2; ii++) {
            os.print(' ');
        }
        os.print("result = ");
        result.print(os, indent + 2);

        // The comma after result is printed even when the list is absent, so the output then ends
        // with a trailing comma.
        os.println(',');
        // An absent list prints nothing, not even its name.
        if (srvQoSList != null) {
            for (ii = 0; ii < indent + 2; ii++) {
                os.print(' ');
            }
            os.print("srvQoSList = ");
            srvQoSList.print(os, indent + 2);
        }
        os.println();

        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * Prints the out.
     * 
     * @param os the os
     */
    public void print(PrintStream os) {
        print(os, 0);
    }
}
