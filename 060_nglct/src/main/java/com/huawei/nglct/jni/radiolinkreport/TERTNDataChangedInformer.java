/*
 * Sends one attribute-change notice for a board configuration item through the native dispatcher.
 * noticeU2000 turns the item's attribute name into a numeric ID using the shared attribute map. It
 * builds a five-part object key from the NE ID and the item's slot, port and path, and pairs that
 * key with an empty value in a one-element list. It then dispatches the list with function code 10
 * and wraps the return code. A name with no mapped ID returns early with error code 0, and nothing
 * is dispatched.
 */
package com.huawei.nglct.jni.radiolinkreport;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.consts.TEInteMacroCodeConstant;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.jni.TECNEMgrService;
import com.huawei.nglct.jni.struct.TERTNDataChangeNoticeReq;
import com.huawei.nglct.jni.struct.TERTNDataChangeNoticeRsp;
import com.huawei.nglct.neobj.TEAsnNeInfo;
import com.huawei.nglct.po.embeddednemgrmo.gencfg.TEWebLCTBoardGenCfgMOPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 *<p> TERTNDataChangedInformer Class </P>
 * 
 * <p>U2000点名流程<P>
 * 
 */
public class TERTNDataChangedInformer {
    
    /**<p> noticeU2000 </P>
     * 
     * <p>U2000点名流程，被调用<P>
     * 
     * @param neid int NEID
     * @param mopo TEWebLCTBoardGenCfgMOPO 属性MO
     * @return TEJniNoticeResult 返回值
     */
    public static TEJniNoticeResult noticeU2000(int neid, TEWebLCTBoardGenCfgMOPO mopo) {
        
        TEGeneralKeyValue gnlKeyValue = new TEGeneralKeyValue();
        String attrName = mopo.getAttrName();
        int attrID = convertAttrNameToAttrID(attrName);
        // An unmapped attribute name yields errcode 0, which isSuccess reports as true, so the
        // caller gets the same result as a successful dispatch.
        if (attrID == -1){
            return new TEJniNoticeResult(0);
        }
        
        gnlKeyValue.setAttrID(attrID);
        // The key layout is {neid, slot, -1, port, path}; for example NE 5, slot 3, port 1, path 0
        // gives {5, 3, -1, 1, 0}.
        int[] objID = new int[]{neid, mopo.getSlotId(), -1, mopo.getPort(), mopo.getPath()};
        gnlKeyValue.setTeObjectID(objID);
        TEGnlValueElement element = new TEGnlValueElement();
        element.setGnlKeyValue(gnlKeyValue);
        element.setGnlValue(new TEGeneralValue());
        
        List<TEGnlValueElement> changedAttrList = new ArrayList<TEGnlValueElement>();
        changedAttrList.add(element);
        
        TERTNDataChangeNoticeReq req = new TERTNDataChangeNoticeReq(changedAttrList);
        TERTNDataChangeNoticeRsp rsp = new TERTNDataChangeNoticeRsp();
        
        TELogFactory.getNormalLogger().info("Begin to call jni that provided by U2000 server. JNI_GNL_ATTR_CHANGE_NOTIFY");
        TEAsnNeInfo neInfo = new TEAsnNeInfo();
        neInfo.setNeid(neid);
        // The dispatch return code becomes the result's errcode unchanged; rsp is passed in but is
        // not read afterwards in this method.
        long retCode = TECNEMgrService.dispatch(neInfo,
                10, req, rsp);
        TELogFactory.getNormalLogger().info("U2000 Server has return the result. JNI_GNL_ATTR_CHANGE_NOTIFY");
        
        TEJniNoticeResult result = new TEJniNoticeResult(retCode);
        return result;
    }
    
    private static int convertAttrNameToAttrID(String attrName){
        // containsValue first rejects unknown names, so the loop below runs only when a match
        // exists. The loop returns the key of the first entry whose value equals the name, taken
        // in the map's iteration order if several keys share that name.
        if (!TEInteMacroCodeConstant.getAttributeMap().containsValue(attrName)){
            return -1;
        }
        else{
            Set<Map.Entry<Integer, String>> entrySet = TEInteMacroCodeConstant.getAttributeMap().entrySet();
            Iterator<Map.Entry<Integer, String>> it = entrySet.iterator();
            while (it.hasNext()){
                Map.Entry<Integer,String> entry = it.next();
                int key = entry.getKey();
                String val = entry.getValue();
                if (val.equals(attrName)){
                    return key;
                }
            }
        }
        return -1;    
    }
}
