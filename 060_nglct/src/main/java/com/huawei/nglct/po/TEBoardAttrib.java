package com.huawei.nglct.po;

/**
 * One attribute of a circuit pack.
 */
public class TEBoardAttrib extends TEOmniAttrib
{
}
