package com.huawei.nglct.security;

import com.huawei.commextend.impl.security.DesEnc;

/**
 * DES CBC encryption of the user name and password an NE login sends (DesEnc), with the mode
 * constant of init.
 */
public class TEDesEnc extends DesEnc
{
    /**
     * init(ENCRYPT_MODE, key) encrypts.
     */
    public static final boolean ENCRYPT_MODE = true;
}
