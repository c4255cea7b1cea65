/*
 * Tailors the inherited pseudowire query to this NE family: two more error codes are filtered, the
 * second query pass gets its command names, and every tunnel type is reported as MPLS. The CES
 * emulation parameter command joins the second pass unless isNotSupportCesEmul rules it out by NE
 * type and shelf type.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls_u2kv1r3c00;

import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.mpls.TENEQueryPWSuperBean;

import java.util.ArrayList;
import java.util.Map;

public class TENEQueryPWBean extends TENEQueryPWSuperBean
{
    /**
     * 判断当前的型号是否不支持CES伪线仿真
    * @param neid
    * @return
     */
    private boolean isNotSupportCesEmul(int neid)
    {
        // True only for NE type 95 on a shelf type other than 25 or 26.
        boolean flag = false;
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        if (95 == neObj.getNEType())
        {
            flag = true;
            int shelfType = neObj.getShelfType();
            if (shelfType == 25 || shelfType == 26)
            {
                flag = false;
            }
        }

        return flag;
    }
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Adds to the list from the parent rather than replacing it.
        ArrayList list = super.getFilterErrorCodeList();
        
        list.add(38737);//operationResult.failed.13D111
        
        list.add(37898);//operationResult.noRequiredInfo.9414A  由于有的节点可能没有l2vpn的配置，所以在此加此错误码
        
        return list;
    }
    /**
     * <功能简述>获得二次查询的命令列表，此方法在查询类型
     * 为两次查询的Bean中必须被重载
     * @param neid 网元id
     * @return ArrayList 命令列表
     */
    @Override
    protected ArrayList getSecOperNameList(int neid)
    {
        ArrayList secOperNameList = new ArrayList();
        secOperNameList.add("NSCMD_PTN_MPLS_PW_GET_STATE");
        secOperNameList.add("NSCMD_CFG_MPLS_GET_TUNNEL");
        secOperNameList.add("NSCMD_CFG_IP_TNL_GET_TUNNEL");
        secOperNameList.add("NSCMD_CFG_GRE_TNL_GET_TUNNEL");
        secOperNameList.add("NSCMD_CFG_MPLS_GET_STATICTUNNEL");
        secOperNameList.add("NSCMD_PTN_MPLS_PW_GET_EGRESS_TNL");
        /**
         * 如果当前型号适用，则加上第二次查询命令字：获取CES伪线仿真参数
        **/
        if(!isNotSupportCesEmul(neid))
        {
            // Appended last, so supporting elements get seven second-pass commands.
            secOperNameList.add("NSCMD_PTN_MPLS_PW_GET_CES_EMULPARA");
        }
        return secOperNameList;
    }
    /**
    * <功能简述>
    * 处理第一次查询后从Map中获取的Tunnel类型，若不同的PTN型号不同则子类应重载此方法
    * 以获取当前型号下真实的Tunnel类型
    * @param tmpMap 查询结果Map
    * @param tunnelid 隧道ID
    * @return String 当前真实的Tunnel类型
     */
    @Override
    protected String getTunneltype(Map<String, String> tmpMap, String tunnelid)
    {
        // Ignores tmpMap and tunnelid; the type never depends on the first query result.
        return "MPLS";
    }
}
