/*
 * Decides whether an NE's ASON function tree is offered and trims it when needed, and
 * post-processes ASON query replies. isSupportFunc takes the ASON state from the NE implementation
 * when isInterrationStatus is true, and otherwise from getNECurrAsonStatus. An absent feature
 * hides the tree, an enabled one keeps it whole, and a disabled one prunes it to the node ID and
 * ASON enable entries. handleMessage drops a failed node ID query before converting the operations
 * into outputData.
 */
package com.huawei.nglct.nemgr.device.marine.ngwdm;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TEFuncTreeInterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TENEListMgrIF;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TEAsonFuncTreeProcess extends TENEExplorerBean implements TEFuncTreeInterface{

    private int neid;
    
    private static final int NON_ASON_FEATURE = -1;
    private static final int ENABLE_ASON_FEATURE= 1;
    private static final int DISABLED_ASON_FEATURE = 0;
    
    private static final int CMD_NOT_REG = 0x940A;

    private static final int NODE_ID_MGR_FUNC = 0xb025;
    private static final int ENABLE_ASON_MGR_FUNC = 0xb026;
    private static final int QUERY_NODE_ID = 0x693e;
    
    @Override
    public boolean isSupportFunc(int neid, int funcId, String paraAlias, Element rootElement) {
        this.neid = neid;
        int asonStatus = NON_ASON_FEATURE;
        TENEListMgrIF neMgr = TENEListMgr.getInstance();
        TENE ne = neMgr.getNE(neid);
        if(ne.isInterrationStatus())
        {
            asonStatus = ne.getNeImplInterface().getASONFeatureState();
        }
        else
        {
            asonStatus = getNECurrAsonStatus();
        }
        
        // Values other than the three known states fall through to the final return true and keep
        // the whole tree.
        if(NON_ASON_FEATURE == asonStatus)
        {
            return false;
        }
        else if(ENABLE_ASON_FEATURE == asonStatus)
        {
            return true;
        }
        else if(DISABLED_ASON_FEATURE == asonStatus)
        {
            fillterFuncTree(rootElement);
            return true;
        }
        return true;
    }
    /**
     * Always reports disabled, so NEs outside integration status always get the pruned tree.
     */
    private int getNECurrAsonStatus() {
        return DISABLED_ASON_FEATURE;
    }
    
    // Keeps only the node ID and ASON enable functions in the tree.
    private void fillterFuncTree(Element rootElement) {
        NodeList funcItemList = rootElement.getElementsByTagName("functionItem");
        // getElementsByTagName returns a live NodeList that shrinks on each removal, so walking
        // from the end keeps the indices of unvisited items valid.
        for (int i = funcItemList.getLength() - 1; i >= 0; i--) {
            Element funcItem = (Element) funcItemList.item(i);
            // funID must be a decimal string such as "45093" (0xb025), which is kept; a missing or
            // non-numeric attribute throws NumberFormatException.
            int funcID = Integer.parseInt(funcItem.getAttribute("funID"));
            if (funcID == NODE_ID_MGR_FUNC || funcID == ENABLE_ASON_MGR_FUNC) {
                continue;
            }
            funcItem.getParentNode().removeChild(funcItem);
        }
    }


    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {

        Operation tmpOper;
        tmpOper = null;
        int i = 0;
        for(int len = operationList.size(); i < len; i++)
        {
            tmpOper = (Operation)operationList.get(i);
            // Only the first node ID query is examined; removing it inside the loop is harmless
            // because the loop breaks right after.
            if(tmpOper.getCmdid() == QUERY_NODE_ID)
            {
                // Any fault code other than "0" drops this operation, so the failed query is left
                // out of the converted output.
                String res = tmpOper.getOutput(0).getFault(0).getCode();
                if(!res.equals("0"))
                {
                    operationList.remove(i);
                }
                break;
            }
        }

        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
    }

    @Override
    public boolean isNeedOperationlog() {
        return false;
    }
}
