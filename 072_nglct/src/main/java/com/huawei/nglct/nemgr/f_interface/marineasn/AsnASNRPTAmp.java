package com.huawei.nglct.nemgr.f_interface.marineasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SEQUENCE {
 *     rptAmpID   INTEGER,
 *     addr       OCTET STRING,
 *     name       OCTET STRING,
 *     conversParaA1 OCTET STRING,
 *     conversParaA2 OCTET STRING,
 *     conversParaB1 OCTET STRING,
 *     conversParaB2 OCTET STRING,
 *     conversParaC1 OCTET STRING,
 *     conversParaC2 OCTET STRING,
 *     conversParaA1Ret OCTET STRING,
 *     conversParaA2Ret OCTET STRING,
 *     conversParaB1Ret OCTET STRING,
 *     conversParaB2Ret OCTET STRING,
 *     conversParaC1Ret OCTET STRING,
 *     conversParaC2Ret OCTET STRING,
 *     memo       OCTET STRING
 *     }
 */
@NiClass
public class AsnASNRPTAmp extends BaseFStruct {
    /** Element index 0 */
    public BigInteger rptAmpID;

    /** Element index 1 */
    public byte[] addr;

    /** Element index 2 */
    public byte[] name;

    /** Element index 3 */
    public byte[] conversParaA1;

    /** Element index 4 */
    public byte[] conversParaA2;

    /** Element index 5 */
    public byte[] conversParaB1;

    /** Element index 6 */
    public byte[] conversParaB2;

    /** Element index 7 */
    public byte[] conversParaC1;

    /** Element index 8 */
    public byte[] conversParaC2;

    /** Element index 9 */
    public byte[] conversParaA1Ret;

    /** Element index 10 */
    public byte[] conversParaA2Ret;

    /** Element index 11 */
    public byte[] conversParaB1Ret;

    /** Element index 12 */
    public byte[] conversParaB2Ret;

    /** Element index 13 */
    public byte[] conversParaC1Ret;

    /** Element index 14 */
    public byte[] conversParaC2Ret;

    /** Element index 15 */
    public byte[] memo;

    /**
     * All sixteen fields are required and start null, so each one, including the conversion
     * parameters and their Ret counterparts, must be set before encoding, or the element index
     * order breaks.
     */
    public AsnASNRPTAmp() {
    }

    /**
     * Fills this element from src through the inherited copy.
     */
    public AsnASNRPTAmp(AsnASNRPTAmp src) {
        this.copy(src);
    }
}
