package com.huawei.nglct.common;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;

/**
 * <p>
 * Description:网元管理部件调用接口<br/>
 * te_cfgmgr通过调用sd子工程中实现该接口的子类方法，实现te_cfgmgr中相关接口和类的高度复用。
 * </p>
 */
public interface TENEMgrInterface
{
    /**
     * <p>
     * Description:执行数据业务处理
     * </p>
     * 
     * @param datainterface 数据接口部件传输的数据
     * @return 数据接口部件传输的数据
     */
	public Datainterface performBussinessProcess(int commandcode, SubFunc subfunc, Datainterface datainterface,
	        Datainterface request, String neLabel, String target);

	/**
	 * 判断当前设备是否需要操作，该方法的目的是为了删除支路或网元，因为支路或网元被删除后，信息并没有删除，所以再次连接支路，自动获取nodeLabel和unitLabel时，会有错误的信息
	 * 通过此方法，来解决这个问题
	 */
	public boolean isNeedOperationlog();
}
