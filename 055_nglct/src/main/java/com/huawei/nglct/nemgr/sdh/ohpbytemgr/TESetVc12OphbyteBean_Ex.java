/*
 * Post-edits the operation the parent has just appended. The audit log has already been written
 * from the page values, so these edits change what is sent but not what is logged. The PDHPATH J2
 * byte modes are remapped, "0" to "1" and "3" to "0", unless the board in the slotid part is
 * flagged as not supporting mode change. If an SDHPATH_ATTR_STJ2BYTEMODE part exists, that mode is
 * remapped too. The SDHPATH_ATTR_STJ2 hex value is then padded with "00" bytes, to 16 bytes when
 * the mode was "0" and to 9 bytes otherwise.
 */
package com.huawei.nglct.nemgr.sdh.ohpbytemgr;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgFunAttr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * VC12路径开销设置
 */
public class TESetVc12OphbyteBean_Ex extends TESetVc12OphbyteBean
{

    /**
     * 在父类生成的命令基础上转换J2字节模式，并补齐SDHPATH_ATTR_STJ2的值
     * 
     * <p>
     * 业务流程第2步：生成operation列表
     * </p>
     * 
     * @param funCmd 命令定义对象
     * @param operationList 命令列表
     * @param attrId 属性ID
     * @param inputData 页面传入的数据对象
     *            
     */

    @Override
    public void getSetAttrOperationList(TEGenCfgFunCmd funCmd, ArrayList operationList, String attrId, Datainterface inputData)
    {
        // The parent runs first. It appends the operations and logs the unconverted values, and
        // only afterwards are the parts below changed.
        super.getSetAttrOperationList(funCmd, operationList, attrId, inputData);
        // 根据属性读取对应Set属性的配置对象
        TEGenCfgFunAttr funAttr = funCmd.getGenCfgFunAttr(attrId, "set");
        // This is the same lookup the parent did. If there is no set configuration, nothing below
        // runs.
        if (null == funAttr)
        {
            return;
        }
        String value = null;
        Part part = null;
        Input input = null;
        Operation oper = null;
        
        if (operationList.size() >= 1)
        {
            // Only the last element of the list is edited, which is the one most recently
            // appended.
            oper = (Operation)operationList.get(operationList.size() - 1);
            input = oper.getInput();
            boolean isNotNeedChange = false;
            // 不支持模式转换的单板不做转换
            part = input.getPart("slotid");
            // With no slotid part, the board check is skipped and mode conversion always applies.
            if (null != part)
            {
                int slotID = Integer.parseInt(part.getValue());
                isNotNeedChange = TESpecialAttrMgr.getInstance().isCPNotSupport(neid,
                                                                                slotID,
                                                                                "TE_FUNC_CFG_VC12_OHPBYTE",
                                                                                "SDH_ATTR_VC12OHPBYTE_NOTSUPPORT_MODECHANGE");
            }

           if (! isNotNeedChange)
           {
            // PDHPATH_ATTR_SRJ2BYTEMODE
            convertMode(input.getPart("PDHPATH_ATTR_SRJ2BYTEMODE"));

            // PDHPATH_ATTR_STJ2BYTEMODE
            convertMode(input.getPart("PDHPATH_ATTR_STJ2BYTEMODE"));
           }
            
            //设置TraceByte模式的同时，补齐发送的命令中的16进制TraceByte值
            
          //SDHPATH_ATTR_STJ2BYTEMODE
            int MIN_LEN = 9;
            // The padding step runs only when this mode part is present. The SDHPATH_ATTR_STJ2
            // part is then expected to be present too.
            part = input.getPart("SDHPATH_ATTR_STJ2BYTEMODE");
            
            //如果存在字节模式这个参数，才补充
            if(part != null)
            {
            	value = part.getValue();
            	// A mode of "0" is sent as "1" and padded to 16 bytes. A mode of "3" is sent as
            	// "0" and keeps the 9-byte minimum, and any other mode also keeps that 9-byte
            	// minimum.
            	if (value.equals("0"))
            	{
            		part.setValue("1");
            		MIN_LEN = 16;
            	}
            	else if (value.equals("3"))
            	{
            		part.setValue("0");
            	}
            	
            	//补齐各位
            	part = input.getPart("SDHPATH_ATTR_STJ2");
            	
            	value = part.getValue();
            	// The length is counted in bytes, two hex characters each. For example, with mode
            	// "0", the value "4142" is 2 bytes, so 14 "00" pairs are appended to reach 32
            	// characters. Values already at the minimum length are left unchanged.
            	int partLen = value.length()/2;
            	if (partLen < MIN_LEN)
            	{
            		StringBuilder sb = new StringBuilder("");
            		int jLen = MIN_LEN - partLen;
            		for (int j=0; j<jLen; ++j)
            		{
            			sb.append("00");
            		}
            		part.setValue(value + sb.toString());
            	}
            }
        } 
    }
    
    

    /**
     * The marker prevents a chain on repeated calls. Without it, a "3" converted to "0" would
     * become "1" if the same Part were converted a second time.
     */
    private void convertMode(Part part)
    {
        if (null != part)
        {
            String value = part.getValue();
            
            //用默认值中的"hasChanged"标记已转换过，避免同一参数被转换两次
            if (value.equals("0") && !"hasChanged".equals(part.getDefault()))
            {
                part.setValue("1");
                part.setDefault("hasChanged");
            }
            else if (value.equals("3") && !"hasChanged".equals(part.getDefault()))
            {
                part.setValue("0");
                part.setDefault("hasChanged");
            }
        }
    }

}
