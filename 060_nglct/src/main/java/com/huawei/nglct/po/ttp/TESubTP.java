package com.huawei.nglct.po.ttp;

import java.io.Serializable;

/**
 * 子层TP类.
 * 
 */
public class TESubTP implements Serializable
{
}
