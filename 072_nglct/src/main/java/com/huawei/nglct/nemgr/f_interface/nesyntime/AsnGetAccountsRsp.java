package com.huawei.nglct.nemgr.f_interface.nesyntime;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Asn operation class.
 *
 */
@Deprecated
@SuppressWarnings({"serial", "uncheck", "unchecked"})
public class AsnGetAccountsRsp implements FStruct {
    /**
     * Public constructor.
     */
    public AsnGetAccountsRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param arg is parameter.
     */
    public AsnGetAccountsRsp(final AsnGetAccountsRsp arg) {
        // The account list is copied into a new list, but its elements are the same AsnNEAccount
        // objects as in arg, so changing one account changes it in both.
        neAccountList = new AsnNEAccountList(arg.neAccountList);
        errorCode = arg.errorCode;
    }

    /**
     * serialize.
     *
     * @param enc is parameter.
     * @throws FStruException is Exception.
     */
    public void serialize(final Encoder enc) throws FStruException {
        // The encoded order is the list first, then errorCode; deserialize reads in the same order
        // and both must change together or the two sides fall out of step.
        int seq_nr = enc.serializeSequence();
        neAccountList.serialize(enc);
        enc.serializeInteger(errorCode);
        enc.finishedBy(seq_nr);
    }

    /**
     * deserialize.
     *
     * @param dec is parameter.
     * @throws FStruException is Exception.
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        // The decoded accounts are appended to whatever the list already holds, so reusing an
        // instance for a second decode keeps the old accounts as well.
        neAccountList.deserialize(dec);
        errorCode = dec.deserializeIntegerAsInt();
        dec.finishedBy(seq_nr);
    }

    /**
     * print.
     *
     * @param os is parameter.
     * @param indent is parameter.
     */
    public void print(final PrintStream os, int indent) {
        // The opening brace line ends the current line, so the caller is expected to have printed
        // the field label before calling.
        os.println("{ -- SEQUENCE --");
        int ii;
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("neAccountList = ");
        neAccountList.print(os, indent + 2);
        os.println(",");
        for (ii = 0; ii < indent + 2; ++ii) {
            os.print(' ');
        }
        os.print("errorCode = ");
        os.print(errorCode);
        os.println();
        for (ii = 0; ii < indent; ++ii) {
            os.print(' ');
        }
        os.print('}');
    }

    /**
     * print.
     *
     * @param os is parameter.
     */
    public void print(final PrintStream os) {
        print(os, 0);
    }

    /**
     * neAccountList.
     */
    public AsnNEAccountList neAccountList = new AsnNEAccountList();

    /**
     * errorCode.
     */
    public int errorCode;

}
