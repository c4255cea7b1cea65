package com.huawei.nglct.jni.struct;

import java.util.ArrayList;
import java.util.List;

/**
 * One parameter of an MML script command: its name and values.
 */
public class TEMMLParaStruct
{
    /** Parameter name. */
    public String name;

    /** Parameter values, in command order. */
    public List<String> values = new ArrayList<String>();

}
