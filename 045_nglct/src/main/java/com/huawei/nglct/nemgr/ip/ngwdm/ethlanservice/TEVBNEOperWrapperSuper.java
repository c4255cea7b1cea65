/*
 * Forwards each wrapper hook to the observer registered for the call's function code in the map
 * the subclass supplies. Every hook first asks TESysManagerBean whether the system is in
 * integrated status and returns at once if not, so outside that status no observer runs. The map
 * is fetched anew on each call, and a code without an entry is ignored.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethlanservice;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;
import java.util.Map;

public abstract class TEVBNEOperWrapperSuper implements TEVBNEOperWrapperIF
{


    @Override
    public void doBeforePerfomBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface outputData)
    {
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }

        //按功能码取对应的观察者
        TEVBBeanObserverIF observer = getBeanObserverMap().get(subFunc.getCode());
        if (null != observer)
        {
            observer.doBeforePerfomBussinessProcess(neID, subFunc, inputData, outputData);
        }
    }

    public abstract Map<Integer, TEVBBeanObserverIF> getBeanObserverMap();

    @Override
    public void addWnemgrBusClassMapping(SubFunc subFunc)
    {
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }
        TEVBBeanObserverIF observer = getBeanObserverMap().get(subFunc.getCode());
        if (null != observer)
        {
            observer.addWnemgrBusClassMapping(subFunc);
        }
    }

    @Override
    public void doAfterSendMessage(int neID, int cmdID,
            List<Operation> operationList)
    {
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }

        //按命令码取对应的观察者
        TEVBBeanObserverIF observer = getBeanObserverMap().get(cmdID);
        if (null != observer)
        {
            observer.doAfterSendMessage(neID, cmdID, operationList);
        }
    }

    @Override
    public void doBeforeHandleMessage(int neID, List<Operation> operationList,
            SubFunc subFunc, List<Integer> filterErrorCodeList)
    {

        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }
        TEVBBeanObserverIF observer = getBeanObserverMap().get(subFunc.getCode());
        if (null != observer)
        {
            observer.doBeforeHandleMessage(neID, operationList, subFunc, filterErrorCodeList);
        }
    }

    @Override
    public void doAfterPerfomBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface outputData)
    {
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }
        TEVBBeanObserverIF observer = getBeanObserverMap().get(subFunc.getCode());
        if (null != observer)
        {
            observer.doAfterPerfomBussinessProcess(neID, subFunc, inputData, outputData);
        }
    }

    @Override
    public void perfomWNEMgrBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface outputData)
    {
        if (!TESysManagerBean.getInstance().isIntegratedStatus())
        {
            return;
        }
        TEVBBeanObserverIF observer = getBeanObserverMap().get(subFunc.getCode());
        if (null != observer)
        {
            // The observer's method takes no SubFunc, so only the NE ID and the two data objects
            // reach it.
            observer.perfomWNEMgrBussinessProcess(neID, inputData, outputData);
        }
    }


}
