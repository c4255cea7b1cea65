/*
 * Builds one query table row for a subrack in the same layout as TESubrackQueryBean's row builder.
 * The difference is that the logical and physical subrack types are both filled with the NE's type
 * number from TEGetNEDomainVersion, not with the subrack's own values.
 */
package com.huawei.nglct.nemgr.device.ngwdm.subrack;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.EscapeUnescape;

public class TESubrackQueryBean_V8 extends TESubrackQueryBean
{
    /**
     * 为行对象添加数据
     * @param neObj 网元实例
     * @param subrack 机框实例 
     * @param num 序列号
     * @return RowParams 行对象
     */
    protected RowParams addRow(TENE neObj, TESubrack subrack, int num){
        //行对象
        RowParams rParams = new RowParams();

        //添加各种表格数据项
        rParams.addParam("serialNum", String.valueOf(num));
        rParams.addParam("nename", neObj.getNEName());
        rParams.addParam("neType", neObj.getDeviceType());
        rParams.addParam("subrackID", subrack.getSubrackID());
        // The same NE-derived number feeds both type columns, so every subrack of one NE shows
        // identical types.
        int neType = TEGetNEDomainVersion.getInstance().getNeType(neObj.getNEType());
        rParams.addParam("logicSubrackType", String.valueOf(neType));
        rParams.addParam("subrackState", subrack.getSubrackState());
        rParams.addParam("phySubrackType", String.valueOf(neType));
        rParams.addParam("subrackMemo", EscapeUnescape.escape(IOStreamConvertor.replaceSpecialStr(subrack.getSubrackName())));
        rParams.addParam("subrackTopLevelAlm", String.valueOf(neObj.getCurTopLevelAlmOnSubrack(Integer.valueOf(subrack.getSubrackID()).intValue()).getTopAlmLevel()));
        
        return rParams;
    }

}
