package com.huawei.nglct.po;

/**
 * One attribute of a port.
 */
public class TEPortAttrib extends TEOmniAttrib
{
}
