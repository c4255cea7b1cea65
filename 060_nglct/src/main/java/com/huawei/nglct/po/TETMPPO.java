package com.huawei.nglct.po;

/**
 * The TMP data an NE object may hold; kept by TENEPO.
 */
public class TETMPPO
{
}
