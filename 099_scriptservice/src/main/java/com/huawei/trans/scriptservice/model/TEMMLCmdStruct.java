package com.huawei.trans.scriptservice.model;

import com.huawei.nglct.jni.struct.TEMMLParaStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Output data structure.
 * 
 */
public class TEMMLCmdStruct {
    /**
     * Command name.
     */
    public String cmdName;

    /**
     * MML command parameter data structure.
     */
    public List<TEMMLParaStruct> params = new ArrayList<TEMMLParaStruct>();
}
