/*
 * Reads every supportFun element below the given node and registers one TEPNPBDSupportFunObj per
 * element in the TEPNPBDCfgDataMgr singleton under its board type. The cp_type attribute is
 * resolved as a macro name through SDXMLInterpreterMgr, the ids attribute is parsed into the
 * function id list, and each specialFun child with a non-empty funID adds a funID-to-flag entry.
 * The method returns 0 on every path.
 */
package com.huawei.nglct.nelist.pnp.boardmgr;

import com.huawei.nglct.cbb.xmlinterpreter.SDXMLInterpreterMgr;
import com.huawei.nglct.cbb.xmlinterpreter.XMLInterpreterImpl;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 描述：单板与功能树关系xml解析类，解析输入节点下的supportFun节点
 */
public class TEPNPBDFunTreeInterpreter extends XMLInterpreterImpl
{

    @Override
    public int interpretXMLTag(Node node)
    {
        // A node without children has no supportFun elements, so nothing is registered.
        if(!node.hasChildNodes())
            return 0;
        
        Element funIDsElement = null;
        TEPNPBDSupportFunObj funObj = null;
        List<Integer> funIdList = null;
        // The node is cast to Element, and getElementsByTagName matches descendants at any depth,
        // not only direct children.
        NodeList nodeList = ((Element)node).getElementsByTagName("supportFun");
        int m = nodeList.getLength();
        for ( int i = 0; i < m; i++ )
        {
            funIDsElement = (Element)nodeList.item(i);
            
            // 获取单板类型
            String boardTypeStr = funIDsElement.getAttribute("cp_type");        
            int boardType = SDXMLInterpreterMgr.getInstance().getMacroValueByName(boardTypeStr);
            
            // 获取功能的功能id
            String ids = funIDsElement.getAttribute("ids");
            funIdList = new ArrayList<Integer>();
            SDXMLInterpreterMgr.getInstance().parseIntList(ids, funIdList);
            
            funObj = new TEPNPBDSupportFunObj();
            funObj.setSupportFunIdList(funIdList);
            
            // The object is registered before its special functions are read; the map stores this
            // same reference, so the addSpecialFun calls below still reach the registered object.
            TEPNPBDCfgDataMgr.getInstance().addBDSupportFun(boardType, funObj);
            
            // 读取当前cp子节点
            if ( ! funIDsElement.hasChildNodes())
            {
            	continue;
            }
            
            // As above, nested specialFun elements at any depth under this supportFun are
            // included.
            NodeList specialFunList = funIDsElement.getElementsByTagName("specialFun");
            int size = specialFunList.getLength();
            for ( int j = 0;j < size; j++)
            {
            	Element specialFunNode = (Element)specialFunList.item(j);
                String funId = ((Element)specialFunNode).getAttribute("funID");
                // DOM getAttribute returns an empty string for a missing attribute, so elements
                // without funID are skipped.
                if ( null == funId || funId.equals(""))
                {
                    continue;
                }
                
                String flag = ((Element)specialFunNode).getAttribute("flag");
                // A funID that appears twice keeps the flag of the later element.
                funObj.addSpecialFun(SDXMLInterpreterMgr.getInstance().parseInt(funId), flag);
            }
            
        }
        
        return 0;
    }

}
