/*
 * Prepares the TL1 command that turns a dispersion compensation port on or off. changeMod2 finds
 * the row AID's slot, port and channel and takes the first OCH, OC or WDM modifier from getMod2.
 * That modifier becomes mod1 and a suffix of the operation name. fillMsgBlock tries to fill every
 * part of every data block from the row and reports whether at least one part was filled.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.tdc_u2000v1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.DataBlock;
import com.huawei.uflight.tl1.tl1operation.MsgBlock;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.StringTokenizer;

/** 
 * 
 * 色散补偿端口开启关闭功能
 */
public class TESetTDCPortState extends TETL1NEExplorerBean {
    public TESetTDCPortState()
    {
        bQueryAidAndType = true;
    }
    
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams)
    {
            String aid = rowparams.getParam("AID").getValue();
            // parseAID index 3 is the port and index 4 the channel; if either is not a number, a
            // NumberFormatException is thrown.
            String[] aidarr = TETL1CommonUtil.parseAID(aid, neid);  
            int curSlotID = TETL1CommonUtil.getNMSlotStr(aid, neid);
            int curPortID = Integer.parseInt(aidarr[3]);
            int curChannlID = Integer.parseInt(aidarr[4]);
            
            String mod2 = this.getMod2(neid,curSlotID,curPortID,curChannlID,"");
            StringTokenizer st = new StringTokenizer(mod2, "|");
            String curMod2 = "";
            while( st.hasMoreTokens())
            {
                String modifier = st.nextToken();
                if( modifier.equalsIgnoreCase("OCH") || modifier.equalsIgnoreCase("OC") || modifier.equalsIgnoreCase("WDM") )
                {
                   curMod2 = modifier;
                   break;
                }
            }
            // When no modifier matches, the operation keeps its original mod1 and name.
            if(curMod2!=null&&!curMod2.equals(""))
            {
	            tl1Operation.setMod1(curMod2);
	            tl1Operation.setName(tl1Operation.getCmdCode() + "-" +curMod2);
            }
    }
    /**
     * All parts are attempted, even after the first success; num counts the parts that
     * convertPartValue reported as filled.
     */
    protected boolean fillMsgBlock(RowParams rowparams,MsgBlock msgBlock)
{
    boolean flag = true;

    
    DataBlock dataBlock = null;
    Part part = null;

    int num = 0;
    
    for(int i = 0,len = msgBlock.getDataBlockCount();i<len;i++)
    {        	
        dataBlock = msgBlock.getDataBlock(i);

        for(int j=0,size = dataBlock.getPartCount();j<size;j++)
        {
            part = dataBlock.getPart(j);
            if (convertPartValue( part, rowparams))
            {
                num++;
            }
        }                           
    }
    // A block with no data blocks or parts, or one where no part matched the row, returns false.
    if(num < 1) flag = false;
    
    return flag;
}
}
