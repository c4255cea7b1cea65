package com.huawei.trans.scriptservice.model;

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
