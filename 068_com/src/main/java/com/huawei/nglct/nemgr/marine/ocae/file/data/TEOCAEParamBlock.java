/*
 * Holds the parameter names and per-wave values from a parameters block. convertToString writes
 * one row listing all names, then one row per wave that pairs each name with its value.
 */
package com.huawei.nglct.nemgr.marine.ocae.file.data;

import com.huawei.nglct.nemgr.marine.ocae.file.TEOCAEDataConvertor;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class TEOCAEParamBlock extends TEOCAEBlock
{
    //参数名称，实际为1个List
    private List<List<String>> paraName;

    //参数数据，实际为N个list组成的List, N为波长的个数
    private List<List<Integer>> paraData;

    public List<List<String>> getParaName()
    {
        return paraName;
    }

    /**
     * The outer list is created on first add; the interpreter adds exactly one name list.
     */
    public void addParaName(ArrayList<String> paraName)
    {
        if (this.paraName == null)
        {
            this.paraName = new ArrayList<List<String>>();
        }
        this.paraName.add(paraName);
    }

    public List<List<Integer>> getParaData()
    {
        return paraData;
    }

    /**
     * Each call adds one wave's values, in the order the waves appear in the file.
     */
    public void addParaData(ArrayList<Integer> paraDatas)
    {
        if (paraData == null)
        {
            paraData = new ArrayList<List<Integer>>();
        }
        paraData.add(paraDatas);
    }

    public String convertToString(){
        StringBuffer buf = new StringBuffer();
        //先将paramNameList中的名字构造字符串；
        buf.append(TEOCAEDataConvertor.createStartTag("row-params"));
        // Needs at least one name list; only the first list is used, both here and for every wave
        // row.
        String paramLists = StringUtils.join(paraName.get(0), ",");
        buf.append(TEOCAEDataConvertor.createElement("param", "paramNameLists", paramLists));
        buf.append(TEOCAEDataConvertor.createEndTag("row-params"));

        //每个波长的数据按参数名称逐个输出
        for (List<Integer> paramDatas : paraData)
        {
            buf.append(TEOCAEDataConvertor.createStartTag("row-params"));
            List<String> paramNames = paraName.get(0);
            // Pairs name i with value i, so each wave's list must hold at least as many values as
            // there are names.
            for (int i = 0; i < paramNames.size(); ++i){
                buf.append(TEOCAEDataConvertor.createElement("param", paramNames.get(i), String.valueOf(paramDatas.get(i))));
            }
            buf.append(TEOCAEDataConvertor.createEndTag("row-params"));
        }

        return buf.toString();
    }


}
