package com.huawei.nglct.nemgr.dbmgr;

import com.huawei.nglct.nelist.TENE;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * 提供给各个NeGencfg公共类的抽象层
 */
public abstract class TENEQxDBMgrSuperBean implements TENEQxDbMgrInterface
{
    /** NE ID */
    protected int neid;
    
    /**
     * 抽象方法，处理来自QX的查询操作，并转换并写入到DB中去
     * 
     * @param ne NE
     * @param oper 操作
     * @param qxMapping QX映射Mapping
     */
    @Override
    public abstract void processQxOperationToDB(TENE ne,
            Operation oper,
            QxOperation2DBMaping qxMapping);
    
    /**
     * 抽象方法，处理来自NELCT的查询操作，并转换成QX格式
     * 
     * @param ne NE
     * @param oper QX操作
     * @param qxMapping QX映射Mapping
     */
    @Override
    public abstract void processQxOperationFromDB(TENE ne,
            Operation oper,
            QxOperation2DBMaping qxMapping);
    
    /**
     * 设置operation的返回错误码
     * 
     * @param oper Operation
     * @param errorCode 错误码Code
     */
    public void setOperateErrorcode(Operation oper, int errorCode)
    {
        Output output = new Output();
        Fault fault = new Fault();
        fault.setCode(String.valueOf(errorCode));
        // The Output was just created, so it has no faults and this branch always adds one.
        if (output.getFaultCount() > 0)
        {
            output.setFault(0, fault);
        }
        else
        {
            output.addFault(fault);
        }
        if (oper.getOutputCount() > 0)
        {
            oper.setOutput(0, output);
        }
        else
        {
            // addOutput at index 0 inserts the output ahead of any others.
            oper.addOutput(0, output);
        }
    }
    
    /**
     * 创建一个QX的对象赋值
     * 
     * @param name QX属性名
     * @param value 属性值
     * @return Part
     */
    protected Part createPart(String name, String value)
    {
        Part part = new Part();
        part.setType("");
        part.setName(name);
        part.setValue(value);
        return part;
    }
    
    /**
     * 设置DB错误码
     * 
     * @param oper oper
     */
    public void setDBNullErrorCode(Operation oper)
    {
        // Fixed error code reported when DB data is missing.
        setOperateErrorcode(oper, 1090777617);
    }
    
    /**
     * 获取输出的参数
     * 
     * @param name 参数名
     * @param oper Operation
     * @return 返回的属性值
     */
    protected String getValueFromOutput(String name, Operation oper)
    {
        Output[] outputs = oper.getOutput();
        // Assumes at least one output and that the named part exists; otherwise this throws.
        Part part = outputs[0].getPart(name);
        return part.getValue();
    }
    
    /**
     * 获取输入的参数
     * 
     * @param name 参数名
     * @param oper Operation
     * @return 返回参数对应的值
     */
    protected String getValueFromInput(String name, Operation oper)
    {
        Input input = oper.getInput();
        // A missing input or part throws NullPointerException rather than returning null.
        Part part = input.getPart(name);
        return part.getValue();
    }
}
