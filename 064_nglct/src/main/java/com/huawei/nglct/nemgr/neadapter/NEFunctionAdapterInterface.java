package com.huawei.nglct.nemgr.neadapter;

import com.huawei.trans.util.adapter.FunctionAdapterInterface;

/**
 * <pre>
 * 功能描述
 *      定义了所有NE定制类接口的父类，实际的实现都在其继承自此的子接口中.
 *
 * 使用约束
 *      无
 *
 * 访问的表
 *      无
 *
 * 特性、容量、限制
 *      此适配器复用全局适配器层，此适配器需要与TEFunctionAdapterMgr配合使用
 * </pre>
 *
 */
public interface NEFunctionAdapterInterface extends FunctionAdapterInterface {

}
