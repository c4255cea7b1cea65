package com.huawei.uflight.tl1.tl1adapter;

/**
 * 参数块基类. A TL1 parameter block holds either positional values (TETL1PosParamBlock, "a,b,c")
 * or name-value pairs (TETL1NameParamBlock, "a=1,b=2"); a parameter line (TETL1ParamLine) is a
 * list of blocks separated by ':'.
 */
public abstract class TETL1ParamBlock
{
    /**
     * 按参数名设置参数值
     */
    public abstract boolean setStrValue(String name, String value);

    /**
     * 按位置设置参数值
     */
    public abstract boolean setStrValue(int position, String value);

    /**
     * 按参数名获取参数值，无此参数时返回defaultValue
     */
    public abstract String getStrValue(String name, String defaultValue);

    /**
     * 按参数名获取参数值
     */
    public abstract String getStrValue(String name);

    /**
     * 按位置获取参数值，无此位置时返回defaultValue
     */
    public abstract String getStrValue(int position, String defaultValue);

    /**
     * 按位置获取参数值
     */
    public abstract String getStrValue(int position);

    /**
     * 参数个数
     */
    public abstract int count();

    /**
     * 删除参数
     */
    public abstract boolean deleteParam(String name);

    /**
     * 把某位置的参数置为空
     */
    public abstract boolean setNull(int position);

    /**
     * 清除全部参数
     */
    public abstract void clear();

    /**
     * 参数块类型：0 有名参数块，1 定位参数块，2 参数行
     */
    public abstract int type();

    /**
     * 由TL1参数串设置参数
     */
    public abstract boolean setStrParam(String str);

    /**
     * 参数名不能为空
     * @param name 参数名
     * @throws IllegalArgumentException 参数名为null或空串
     */
    protected void notEmpty(String name)
    {
        // Both null and "" are rejected; a name made only of spaces passes.
        if (null == name || name.isEmpty())
        {
            // Unchecked, so setters and getters can call this without declaring it.
            throw new IllegalArgumentException("the name of parameter is empty");
        }
    }
}
