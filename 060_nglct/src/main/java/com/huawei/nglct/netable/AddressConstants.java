/*
 * Package-private constants: command codes, the default receiver module and process ids read by
 * MCProxyMSGHeadBuilder, and a failure code; the private constructor stops instances from being
 * made.
 */
package com.huawei.nglct.netable;

final class AddressConstants {
    static class CmdCodes {
        static final int TECMDCODE_GET_ALLDEVOWNER = 0x00227006;
        static final int TECMDCODE_GET_DEVOWNER = 0x00227002;
        static final int CMDCODE_GET_ALLNEMGRINFO = 0x00115005;
    }

    static class ProcessDefine {
        public static final byte RECEIVERMODULEID = 0x00;
        public static final char U2KRECPROCID = 0x0BB9;
    }

    public static final int FAILURE = 0x42000012;

    private AddressConstants() {
    }

}
