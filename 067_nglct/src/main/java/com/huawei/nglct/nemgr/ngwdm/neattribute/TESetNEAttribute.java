/*
 * Sends set-attribute operations for an element, sending those of V8 hosts through an
 * OSGi-registered NETCONF service instead of the inherited path. For V8 hosts only the name and
 * memo operations are sent, and each reply is written back as the first fault of that operation's
 * first output. Non-V8 hosts are passed to the superclass unchanged.
 */
package com.huawei.nglct.nemgr.ngwdm.neattribute;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.neattribute.TESetNEAttributeSuperBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;

/**
 * 功能描述:网元属性设置回包类
 */
public class TESetNEAttribute extends TESetNEAttributeSuperBean
{
    /**
     *功能描述:增加netconf V8设置网元备注回包处理
     * @see com.huawei.nglct.nemgr.necommon.neattribute.TESetNEAttributeSuperBean#sendMessage(int, java.util.ArrayList)
     */
    @Override
    public int sendMessage(int neid, ArrayList operationList)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if(TESysManagerBean.getInstance().isV8Ver(neObj.getHostVersion()))
        {
            // 采用服务回包
            BundleContext context = FrameworkUtil.getBundle(Iv8NetconfOperForSingle.class).getBundleContext();
            ServiceReference ref = context.getServiceReference(Iv8NetconfOperForSingle.class.getName());
            
            // Without a registered service nothing is sent, and 1090605056 is returned instead of
            // 0.
            if (ref != null)
            {
                //v8网元调用v8netconf服务设置网元名称和网元备注
                for (int i = 0; i < operationList.size(); i++)
                {
                    Operation oper = (Operation) operationList.get(i);
                    if(oper.getName().trim().equals("NSCMD_CFG_SET_NE_NAMEEX"))
                    {
                        String nename = oper.getInput().getPartValue("neName");
                        Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) context.getService(ref);
                        
                        Result<String> err = netconfService.sendMergeNeAttrCommand(neid, nename);
                        parseRpcErrorAndFillToOper(err,oper);
                    }else if(oper.getName().trim().equals("NSCMD_CFG_SET_NE_MEMO"))
                    {
                        // The memo is read from the input part neMeno, the same key the attribute
                        // query uses for its detail text.
                        String nememo = oper.getInput().getPartValue("neMeno");
                        Iv8NetconfOperForSingle netconfService = (Iv8NetconfOperForSingle) context.getService(ref);
                        
                        Result<String> err = netconfService.sendSetNeMemo(neid, nememo);
                        parseRpcErrorAndFillToOper(err,oper);
                    }
                }
                // 0 is returned once the loop ends, whatever the individual results were; each
                // outcome is reported only through its operation's fault.
                return 0;
            }else
            {
                return 1090605056;
            }
        }
        else
        {
            return super.sendMessage(neid, operationList);
        }
    }
    
    /**
     * 正确时进行成功回包.错误时添加错误信息到回包operation中
     *@param err
     *@param oper
     */
    private void parseRpcErrorAndFillToOper(Result<String> err,Operation oper)
    {
        // On success the fault gets code 0 and the resource text for code 0; on failure it gets
        // the result's error code and its result object as text, which must be a String. The fault
        // replaces index 0 of the first output.
        Fault ft = new Fault();
        String erCode = "";
        String erStr = "";
        if (err.isSucess())
        {
            erCode = String.valueOf(0);
            erStr = TEErrorResourceUtil.getErrCodeResWithDot(0);
        }
        else
        {
            erCode = String.valueOf(err.getErrcode());
            erStr = (String)err.getResultObj(); 
        }
        
        ft.setCode(erCode);
        ft.setValue(erStr);
        oper.getOutput(0).setFault(0, ft);
    }
}
