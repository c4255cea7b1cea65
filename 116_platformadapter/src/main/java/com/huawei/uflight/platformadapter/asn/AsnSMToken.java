package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.util.FStruFormat;

/**
 * Login token made of user ID, session ID and the token bytes.
 */
@NiClass
public class AsnSMToken extends BaseFStruct {
    public BigInteger userID;//User ID
    public BigInteger sessionID;//Session ID
    /**
     * Raw bytes; no charset is applied in this class.
     */
    public byte[] strToken;//Token string

    public AsnSMToken() {
    }


    /**
     * Copy constructor; fills this instance from src through the base copy.
     */
    public AsnSMToken(AsnSMToken src) {
        this.copy(src);
    }

    /**
     * Prints the token as a SEQUENCE, each field on its own line indented by indent + 2.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        String pad = " ".repeat(indent + 2);
        os.println(pad + "userID = " + userID + ',');
        os.println(pad + "sessionID = " + sessionID + ',');
        os.println(pad + "strToken = " + (strToken == null ? null : FStruFormat.convertToString(strToken)));
        os.print(" ".repeat(indent) + '}');
    }
}
