/*
 * Converts the reply to a zero-quality clock source query into output rows and adds a derived
 * clockquality and the element name to each row. Rows are processed only when the first output's
 * fault code is 0. Each row's quality1 and quality2 are combined: equal values are used as is, and
 * differing values go through getClockquality. Each row also renames the cached element from its
 * neName column, so the last row's name is the one that remains.
 */
package com.huawei.nglct.nemgr.marine.clock;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 零等级的时钟源列表的办理
 */
public class TEQueryClockZeroQuality extends TENEClockWriteLogBean{

    /**
     * 将接收到的返回值转化为datainterface
     * @param neid 网元ID号
     * @param operationList 接收到的operation列表
     * @param subfunc 查询零等级时钟源列表子场景
     */
    @Override
    public void handleMessage(int neid,ArrayList operationList,SubFunc subfunc){
    	/**
    	 * 获得接收的数据
    	 */
    	outputData = TEDataConverter.convertToDatainterface(neid,subfunc, operationList);
    	
        // Only the first operation's fault code decides whether rows are processed.
        Operation operation = (Operation) operationList.get(0);
        
        /**
         * 获得下面使用的变量
         */
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        //查询成功
        if(faultCode==0 && outputData.getBussinessParams().getRowParamsCount()>0){
    		RowParams[] rowdatas =
    			(RowParams[]) outputData.getBussinessParams().getRowParams();
    		for(int len=rowdatas.length,i=0; i<len; i++){
    			Param para = rowdatas[i].getParam("quality1");
    			// quality1 and quality2 must be integer strings, or parseInt throws.
    			int quality1 = Integer.parseInt(para.getValue());
    			para = rowdatas[i].getParam("quality2");
    			int quality2 = Integer.parseInt(para.getValue());
    			int clockquality = 0;
    			//证明第二次获取的质量等级
    			if(quality1==quality2){
    				clockquality=quality1;
    			}
    			else{
    				// e.g. quality1 4 and quality2 8 give 5, while quality1 4 and quality2 2 give
    				// 3.
    				clockquality=getClockquality(quality1,quality2);
    			}
    			rowdatas[i].addParam("clockquality", clockquality+"");
    			// getNE must return an element for neid; its name is set from this row's trimmed
    			// neName and then copied back as nename.
    			TENE ne=TENEListMgr.getInstance().getNE(neid);
    			ne.setNEName(rowdatas[i].getParam("neName").getValue().trim());
    			rowdatas[i].addParam("nename", ne.getNEName());
    		}
        }
    }
    /**
     * When quality2 is the next step in the chain 2, 4, 8, 11, 15, the pair gives 3, 5, 9 or 12 in
     * turn. Otherwise only quality1 counts (2→0, 4→3, 8→5, 11→9, 15→12). Any other quality1 is
     * logged and gives 0.
     */
    private int getClockquality(int quality1,int quality2){
    	int clockquality = 0;
    	switch(quality1){
    	case 2:
    		if(quality2==4){
    			clockquality=3;
    		}
    		break;
    	case 4:
    		clockquality=3;
    		if(quality2==8){
    			clockquality=5;
    		}
    		break;
    	case 8:
    		clockquality=5;
    		if(quality2==11){
    			clockquality=9;
    		}
    		break;
    	case 11:
    		clockquality=9;
    		if(quality2==15){
    			clockquality=12;
    		}
    		break;
    	case 15:
    		clockquality=12;
    		break;
    	default:
    			TELogFactory.getNormalLogger().info(
    					"TEQueryClockZeroQuality.getClockquality() quality1:"+quality1+" not in case!");
    		break;
    	}
    	return clockquality;
    }
}
