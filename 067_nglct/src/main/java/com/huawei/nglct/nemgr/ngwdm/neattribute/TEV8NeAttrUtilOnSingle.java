/*
 * Provides a lazily created singleton that reads a V8 element's physical ID over NETCONF and
 * writes it into an operation's reply as baseid and eid, or writes the RPC result into the reply's
 * fault.
 */
package com.huawei.nglct.nemgr.ngwdm.neattribute;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.bundleactivator.NGWDMDomainBundleActivator;
import com.huawei.nglct.neinterface.neadapter.Iv8NetconfOperForSingle;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.List;
import java.util.Map;

public class TEV8NeAttrUtilOnSingle
{
     /**
      * The service is fetched from the bundle activator on first use and reused by later calls.
      */
     private Iv8NetconfOperForSingle querySchemaModule;
     
     private TEV8NeAttrUtilOnSingle()
     {
     }
     
     private static TEV8NeAttrUtilOnSingle instance ;
     
     /**
      * The method is synchronized so that concurrent first calls create only one instance.
      */
     public static synchronized TEV8NeAttrUtilOnSingle getInstance()
     {
         if( null == instance )
         {
             instance = new TEV8NeAttrUtilOnSingle();
         }
         
         return instance;
     }
     
    /**
     * 获取网元phyID
     * @param neid
     * @param oper
     */
    public void v8getNEPhyID(int neid, Operation oper)
    {   
        if (querySchemaModule == null)
        {
            // 获取netconf服务,用于从网元获取phyID
            querySchemaModule = NGWDMDomainBundleActivator.getNetConfService();
        }
        
        // msg为网元phyID
        // <?>对泛型一无所知
        Result<?> err = querySchemaModule.sendQueryCommand(neid, null);
        if(err.isSucess() && err.getResultObj() instanceof List )
        {
            @SuppressWarnings("unchecked")
            List<Map<String, String>> result = (List<Map<String, String>>)err.getResultObj();
            for( Map<String, String> map : result)
            {
                String phyid = null;
                if (map.containsKey("neId"))
                {
                    // The first two characters are dropped and the rest is parsed as hex; for
                    // example, "0x00020003" gives 131075, which becomes baseid 3 and eid 2. A
                    // later row with neId overwrites an earlier one.
                    phyid = map.get("neId").substring(2);
                    int phyidInt = Integer.parseInt(phyid,16); 
                    int objID = phyidInt % 65536;
                    int extendID = (phyidInt - objID) / 65536;
                    // 设置BaseID和Eid
                    oper.getOutput(0).getPart("baseid").setValue(String.valueOf(objID));
                    oper.getOutput(0).getPart("eid").setValue(String.valueOf(extendID));
                    oper.getOutput(0).getFault(0).setCode(String.valueOf(0));
                }
            }
        }
        else if (err.getResultObj() instanceof String)
        {
            parseRpcErrorAndFillToOper((Result<String>)err,oper);
        }
    }
    
    /**
     * 正确时进行成功回包.错误时添加错误信息到回包operation中
     *@param err
     *@param oper
     */
    private void parseRpcErrorAndFillToOper(Result<String> err,Operation oper)
    {
        // Success writes code 0 with the resource text for code 0; failure writes the error code
        // with the result object cast to String, replacing fault 0 of the first output.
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
