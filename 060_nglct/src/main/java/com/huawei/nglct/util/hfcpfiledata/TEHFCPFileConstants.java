package com.huawei.nglct.util.hfcpfiledata;

/**
 * Base of the HFCP (NE file transfer) constant classes (TEHFCPConstantData).
 */
public class TEHFCPFileConstants
{
}
