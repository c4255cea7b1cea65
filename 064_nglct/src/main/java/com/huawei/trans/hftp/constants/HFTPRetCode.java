package com.huawei.trans.hftp.constants;

/**
 * Return codes of an HFTP job (HFTP.execute).
 */
public enum HFTPRetCode {
    /**
     * The NE user has no right to the file operation (TEErrorCode.TE_ERR_NE_USER_NO_RIGHT).
     */
    Ne_User_No_Right(0x00009510);

    private final int value;

    /**
     * value is the numeric return code. Compare with getValue(), not ordinal().
     */
    HFTPRetCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
