/*
 * Normalises the VLAN tag lists in a port-mirror request before the shared explorer processing
 * sends it. For each input row, the comma/dash list in taglist is expanded to distinct VLAN IDs.
 * Those IDs are then sorted and encoded as eight-digit hex fields, and a tagnum parameter with
 * their count is added. An empty list becomes tagnum "0" with one all-zero field.
 */
package com.huawei.nglct.nemgr.ip.ptn.mirrormgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 端口镜像设置
 */
public class TEModifyMirrorBean extends TENEExplorerBean
{
    
    /**
     * Highest VLAN ID accepted; IDs from 0 to 4095 inclusive pass the check.
     */
    private static final int MAX_VLAN_ID = 4095;
    
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        
        // Stored in the inherited field before the superclass runs, so the base processing sees
        // this NE.
        this.neid = neid;
        
        RowParams[] rows = inputData.getBussinessParams()
                .getRowParams();
        RowParams row = null;
        int len = rows.length;
        for (int i = 0; i < len; i++)
        {
            row = rows[i];
            String tmpVlanList = row.getParam("taglist").getValue();
            Param par = null;
            // The empty case still sends one eight-zero field while reporting zero tags.
            if(tmpVlanList.isEmpty())
            {
                par = new Param();
                par.setName("tagnum");
                par.setValue("0");
                row.addParam(par);
                
                row.getParam("taglist").setValue("00000000");
            }
            else
            {
                addParamToInputData(tmpVlanList, row);
            }
        }
        
        // Rows have been rewritten in place, so the base class processes the normalised taglist
        // and the added tagnum.
        return super.performBussinessProcess(neid,subFunc,
                inputData,
                memeryData,
                user,
                ipAddress);
        
    }
    
    /**
     * vlanList规则有：单个VLAN（例如：3,5）、连续VLAN（例如：0-4）、上面
     * 两种规则混合(例如：0-5,6,8,14-20)
     * 
     * @param vlanList
     * @param row
     */
    private void addParamToInputData(String vlanList, RowParams row)
    {
        // Example: "0-2,5,1" expands to 0,1,2,5. That gives tagnum "4" and taglist
        // "00000000000000010000000200000005".
        String[] vlanListArr = vlanList.split(",");
        String tmpVlan = "";
        int fromnum, tonum;
        ArrayList<Integer> tmpVlanList = new ArrayList<Integer>();
        int len = vlanListArr.length;
        for (int i = 0; i < len; i++)
        {
            tmpVlan = vlanListArr[i];
            if(tmpVlan.indexOf("-") == -1)
            {
                int intVlan = parseVlan(tmpVlan);
                // Duplicates, including overlaps between ranges and single IDs, are kept once.
                if(!tmpVlanList.contains(intVlan))
                {
                    tmpVlanList.add(intVlan);
                }
            }
            else
            {
                String[] vlanArr = tmpVlan.split("-");
                fromnum = parseVlan(vlanArr[0]);
                tonum = parseVlan(vlanArr[1]);
                // A range written high-to-low, such as "5-3", adds no IDs because the loop never
                // runs.
                for (int j = fromnum; j <= tonum; j++)
                {
                    if(!tmpVlanList.contains(j))
                    {
                        tmpVlanList.add(j);
                    }
                }
            }
            
        }
        
        Param par = new Param();
        par.setName("tagnum");
        par.setValue(String.valueOf(tmpVlanList.size()));
        row.addParam(par);
        // The original text in taglist is replaced by the hex encoding, and the count comes from
        // the list before encoding.
        row.getParam("taglist").setValue(convertVlanList(tmpVlanList));
    }
    
    private int parseVlan(String vlan)
    {
        // Non-numeric text, including surrounding spaces, makes parseInt throw
        // NumberFormatException and ends processing of the request.
        int value = Integer.parseInt(vlan);
        if(value < 0 || value > MAX_VLAN_ID)
        {
            throw new IllegalArgumentException("VLAN out of range: " + value);
        }
        return value;
    }
    
    /**
     * 将vlanList排序后转化成输出需要的格式（每个VLAN为8位十六进制）
     * 
     * @param vlanList
     * @return
     */
    private String convertVlanList(ArrayList<Integer> vlanList)
    {
        // Sorts the caller's list in place, so the fields are emitted in ascending ID order.
        Collections.sort(vlanList);
        StringBuffer firstLoop = new StringBuffer();
        int len = vlanList.size();
        for (int i = 0; i < len; i++)
        {
            // Example: VLAN 20 gives "14", which is left-padded to "00000014".
            String vlan = Integer.toHexString(vlanList.get(i));
            StringBuffer secondLoop = new StringBuffer();
            for (int j = 0; j < (8 - vlan.length()); j++)
            {
                secondLoop.append("0");
            }
            
            secondLoop.append(vlan);
            
            firstLoop.append(secondLoop.toString());
        }
        
        return firstLoop.toString();
        
    }
    
}
