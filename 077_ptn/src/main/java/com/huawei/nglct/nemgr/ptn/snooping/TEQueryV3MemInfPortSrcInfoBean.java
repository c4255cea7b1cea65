/*
 * Queries multicast group member source entries. getOperation rewrites the dotted groupip of every
 * input row into its integer form, then the base class builds the request. handleMessage converts
 * the reply. Each reply row holds a source count in srcipnum and a packed hex string in srcipdata.
 * handleMessage splits that string into fixed 18-character records, one new row per source, and
 * replaces the reply's rows with the expanded list.
 */
package com.huawei.nglct.nemgr.ptn.snooping;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.convertor.IPAddressUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 查询组播组成员接口之功能接口 
 */
public class TEQueryV3MemInfPortSrcInfoBean extends TENEExplorerBean 
{
    /**说明 : 重写getOperation方法，将输入的组播组IP由点分十进制转换为整数，并调用基类的基础功能接口
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @return
     */
    @SuppressWarnings("unchecked")
    @Override
    public ArrayList getOperation (final int neid, SubFunc subFunc,final Datainterface inputData, Datainterface memeryData)
    {
        // Every input row is converted, not only the first, so one query can carry several groups.
        BussinessParams business = inputData.getBussinessParams();
        RowParams row = null;
        int len = business.getRowParamsCount();
        for (int i = 0; i < len; i++ )
        {
            row = business.getRowParams(i);
            
            refreshInputIPParam(row, "groupip");
        }
        return super.getOperation(neid, subFunc, inputData, memeryData);
    }
    
    /**查询V3组播紧凑格式的数据，按一条组播组对应多条组成员的格式进行返回
     * 
     * @param neid
     * @param operationList
     * @param subfunc
     */
    @SuppressWarnings({ "deprecation", "static-access", "unchecked" })
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
    	// outputData is an inherited field, and the row rewrite below changes it in place.
    	outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        
        /*当执行结果不为0或1时，直接返回*/
        if (0 != errorCode && 1 != errorCode)
        {
            // Codes 0 and 1 both count as usable replies. Any other code leaves outputData as
            // converted, with its packed rows not expanded.
            return ;
        }
        
        BussinessParams bp = outputData.getBussinessParams();
        ArrayList tmpRowParamList =  new ArrayList();
        ArrayList rowList = bp.getRowParamList();
        RowParams row = null;
        RowParams tmpRow = null;
        String portSrcipData = null;
        int portNum = -1;
        // index numbers the expanded rows from 1 and keeps counting across all reply rows. For
        // example, two rows with 2 and 3 sources give indexes 1 to 5.
        int index = 1;
        Iterator iter = rowList.iterator();
        while (iter.hasNext())
        {
            row = (RowParams) iter.next();
            
            // srcipnum tells how many 18-character records to read. srcipdata must hold at least
            // srcipnum*18 characters, or substring throws.
            portNum = new Integer(row.getParam("srcipnum").getValue());
            portSrcipData = row.getParam("srcipdata").getValue();

            StringBuffer portSrcipDataStrbuf = new StringBuffer(portSrcipData);
            int offset = 0;
            /*同一个IP对应多个成员信息可以压缩到一个IP后，遍历成员个数*/
            for (int i = 0; i < portNum; i++)
            {
                tmpRow = new RowParams();
                tmpRow.addParam("index", String.valueOf(index));
                index++;
                
                /*每次截取18个字符作为一个成员信息，即8个字符作为一个srcip地址，8个字符作为SrcipTimer，2个字符作为SrcipSrc*/
                long srcipadress = Long.parseLong(portSrcipDataStrbuf.substring(offset, offset + 8), 16);
                // For the record C0A800010000003C01, the first 8 hex characters C0A80001 parse to
                // the long 3232235521. The next 8 give a timer of 60, and the last 2 give 1.
                tmpRow.addParam("srcipadress", IPAddressUtil.convertIPLongToStr(srcipadress));
                offset += 8;  
                
                // The timer is parsed as hex into an int, so its 8 digits must not exceed
                // 7FFFFFFF.
                int srciptimer = Integer.parseInt(portSrcipDataStrbuf.substring(offset, offset + 8), 16);
                tmpRow.addParam("srciptimer", String.valueOf(srciptimer));
                offset += 8;  
                
                // Unlike the two fields before it, this 2-character field is read as a decimal
                // number.
                int srcipSrc = new Integer (portSrcipDataStrbuf.substring(offset, offset + 2));
                tmpRow.addParam("srcipsrc", String.valueOf(srcipSrc));
                offset += 2;  
                
                tmpRowParamList.add(tmpRow);
            }
        }
        
        // Rows are cleared only after every packed row has been parsed into the temporary list.
        bp.clearRowParams();

        int size = tmpRowParamList.size();
        for (int i = 0; i < size; i++)
        {
            bp.addRowParams((RowParams) tmpRowParamList.get(i));
        }    
    }
    
    /**
     * Replaces the named parameter's dotted IP text with the decimal string of its integer form. A
     * missing parameter or a null value is left unchanged.
     */
    private void refreshInputIPParam(RowParams row, String name)
    {
        Param ipParam = row.getParam(name);
        if( null != ipParam && null != ipParam.getValue() )
        {
            ipParam.setValue(String.valueOf(IPAddressUtil.convertIPStrToInt(ipParam.getValue())));
        }
    }
}
