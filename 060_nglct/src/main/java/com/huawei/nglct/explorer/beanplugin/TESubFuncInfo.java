/*
 * Static helpers that read a sub-function's configuration. One loads its data-model descriptor
 * from the XML file it names, using Castor unmarshalling; the other maps its operation-type string
 * to a numeric code.
 */
package com.huawei.nglct.explorer.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datamodel.DataModel;
import com.huawei.nglct.common.functions.SubFunc;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;

/**
 * 子功能工具类
 * 
 * 
 */
public final class TESubFuncInfo
{
    private TESubFuncInfo()
    {
    }

    /**
     * Returns null when no file name is configured, or when the file is missing, fails to
     * unmarshal or fails validation; these three errors are logged, not thrown.
     */
    public static DataModel createDataModelDescriptor(SubFunc subFunc)
    {
        // 用于保存子功能的描述类
        DataModel dataModel = null;

        // 根据配置配置文件创建
        String dataModelFileName = subFunc.getDataModelFileName();
        if (null == dataModelFileName)
        {
            return dataModel;
        }
        try
        {
            dataModel = DataModel.unmarshal(new FileReader(dataModelFileName));
        }
        catch (MarshalException e)
        {
            TELogFactory.getNormalLogger().error("", e);
        }
        catch (ValidationException e)
        {
            TELogFactory.getNormalLogger().error("", e);
        }
        catch (FileNotFoundException e)
        {
            TELogFactory.getNormalLogger().error("", e);
        }
        return dataModel;
    }

    public static int getOperType(SubFunc subFunc)
    {

        // 根据配置配置文件的字符串转为int类型,无该字符串或无法识别时返回-1
        String operTypeStr = subFunc.getOperType();

        if (null == operTypeStr || operTypeStr.isEmpty())
        {
            return -1;
        }

        // The lookup is exact and case-sensitive: "SUBFUNC_OPER_TYPE_QUERY" gives 2, while
        // "subfunc_oper_type_query" is not recognized and gives -1.
        Map<String, Integer> operTypeMap = new HashMap<String, Integer>();
        operTypeMap.put("SUBFUNC_OPER_TYPE_ADD", 0);
        operTypeMap.put("SUBFUNC_OPER_TYPE_DEL", 1);
        operTypeMap.put("SUBFUNC_OPER_TYPE_QUERY", 2);
        operTypeMap.put("SUBFUNC_OPER_TYPE_MODIFY", 3);

        int operType = -1;

        Integer operTypeObj = operTypeMap.get(operTypeStr);
        if (null != operTypeObj)
        {
            operType = operTypeObj.intValue();
        }
        return operType;
    }
}
