/*
 * Picks the NE commands that read a pseudowire's advanced attributes from its domain in the first
 * input row, then has TEDataConverter turn the names into operations. ATM and ETH add a control
 * word read, VCCV and one domain command to the basic PW read; CES adds eight CES reads and VCCV.
 */
package com.huawei.nglct.nemgr.ip.ptn.mpls_u2kv1r3c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;

/**
 * 伪线高级属性查询
 * 
 */
public class TEQueryPWAdvancedAttrBean extends TENEExplorerBean
{
    
    /**
     * Compared case-sensitively with the pwdomain value.
     */
    private static final String PW_DOMAIN_ATM = "ATM";
    
    private static final String PW_DOMAIN_CES = "CES";
    
    private static final String PW_DOMAIN_ETH = "ETH";
    
    /**
     * 构造函数
     */
    public TEQueryPWAdvancedAttrBean()
    {
        super();
    }
 
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList operList = new ArrayList();
        //从bean传递参数中获取伪线域
        String str = inputData.getBussinessParams().getRowParams(0).getParam("pwdomain").getValue();
        // A missing or empty domain returns an empty list, so nothing is sent.
        if (str == null || str.equals(""))
        {
            return operList;
        }
        // Sent for every non-empty domain; an unknown one such as "XYZ" gets only this command.
        operList.add("NSCMD_PTN_MPLS_PW_GET_PW");                //获取业务基本信息
        if (PW_DOMAIN_ATM.equals(str))
        {
            operList.add("NSCMD_PTN_MPLS_PW_GET_CW");            //获取ATM伪线的CW信息
            operList.add("NSCMD_PTN_MPLS_PW_GET_VCCV");          //获取VCCV参数
            operList.add("NSCMD_PTN_MPLS_PW_GET_ATM_CONCAT");   //获取ATM聚合参数
        }
        else if (PW_DOMAIN_CES.equals(str))
        {
            operList.add("NSCMD_PTN_MPLS_PW_GET_CES_RTPEN");     //获取CES关联的伪线的RTP使能
            operList.add("NSCMD_PTN_MPLS_PW_GET_CES_JITTER");    //获取CES关联的伪线的抖动吸收时间
            operList.add("NSCMD_PTN_MPLS_PW_GET_CES_LOADTIME");    //获取CES关联的伪线填充时间
            operList.add("NSCMD_PTN_MPLS_PW_GET_ENCAPCES_CLKMODE"); //获取CES关联的伪线的时钟模式
            operList.add("NSCMD_PTN_MPLS_PW_GET_CES_EMULPARA"); //获取CES关联的伪线的仿真参数
            operList.add("NSCMD_CES_GET_CES_LMRBITEN");          //获取CES关联的PW通道LMR位插入使能参数及使能状态
            operList.add("NSCMD_PTN_MPLS_PW_GET_CES_RBITTHRSHLD");    //获取CES关联的伪线的R位门限
            operList.add("NSCMD_PTN_MPLS_PW_GET_CES_SNMODE");    //获取CES关联的伪线的序号模式
            operList.add("NSCMD_PTN_MPLS_PW_GET_VCCV");          //获取VCCV参数
        }
        else if (PW_DOMAIN_ETH.equals(str))
        {
            operList.add("NSCMD_PTN_MPLS_PW_GET_CW");            //获取ETH伪线的CW信息
            operList.add("NSCMD_PTN_MPLS_PW_GET_VCCV");          //获取VCCV参数
            operList.add("NSCMD_PTN_MPLS_PW_GET_ETH_REQVLAN");   //获取ETH参数
        }
        try
        {
            // A conversion failure is logged and an empty list returned instead of throwing.
            return TEDataConverter.convertToOperation(subfunc, inputData, neid, operList);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!",e);
            return new ArrayList();
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Does not call the parent, so only these two codes are filtered.
        ArrayList list = new ArrayList();
        list.add(37898);//operationResult.noRequiredInfo.9414A  由于有的节点可能没有l2vpn的配置，所以在此加此错误码
        list.add(42246);//错误码为PWID:业务不存在的过滤
        return list;
    }
}
