package com.huawei.nglct.nemgr.rtn.hopmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.ITENEInfo;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEInfoImpl;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * TEJudgeNEDistanceInLCT<br/>
 */
public final class TEJudgeNEDistanceInLCT {
    /**
     * static object of TEJudgeNEDistanceInLCT
     */
    private static TEJudgeNEDistanceInLCT instance = null;
    
    /**
     * set
     */
    Set set = new HashSet();
    
    /**
     * NE informations
     */
    private ITENEInfo neInfo = new TENEInfoImpl();
    
    public void setNeInfo(ITENEInfo neInfo){
        this.neInfo = neInfo;
    }
    
    /**
     * constructor<br/>
     */
    private TEJudgeNEDistanceInLCT() {
    }
    
    /**
     * get instance of object<br/>
     * 
     * @return TEJudgeNEDistanceInLCT
     */
    public synchronized static TEJudgeNEDistanceInLCT getInstance() {
        // The method is synchronized, so concurrent first calls still create only one instance.
        if (instance == null) {
            instance = new TEJudgeNEDistanceInLCT();
        }
        return instance;
    }
    
    /**
     * judge which of two NEs is the farther one<br/>
     * 
     * @param neid1
     * @param neid2
     * @return JudgeResult
     */
    public JudgeResult judgeNeDistance(int neid1,int neid2){
        //create object of the JudgeResult
        JudgeResult judgeResult = new JudgeResult();
        
        // one gateway NE and one non-gateway NE: the non-gateway NE is the far one
        if(this.isGateWayNEAndNONGateWayNE(neid1,neid2)){
            // Code 0 means success, and farneid is valid only when the code is 0.
            judgeResult.setResultCode(0);
            
            if(neInfo.isGateWayNE(neid1)){
                judgeResult.setFarneid(neid2);
            }else{
                judgeResult.setFarneid(neid1);
            }
            
            return judgeResult;
            
        }
        // both NEs are gateway NEs
        else if(this.is2GateWayNE(neid1,neid2)){
            judgeResult.setResultCode(1090615123);
            return judgeResult;
        }
        // Code 2 means neither NE is a gateway. Callers are expected to go on with
        // judgeNonGateWayNeDistance.
        judgeResult.setResultCode(2);
        return judgeResult;
    }
    
    /**
     * judge which of two non-gateway NEs is the farther one<br/>
     * 
     * @param firstNeid
     * @param secondNeid
     * @return JudgeResult
     */
    public JudgeResult judgeNonGateWayNeDistance(int firstNeid,int secondNeid){
        TENE firstNE =  TENEListMgr.getInstance().getNE(firstNeid);
        TENE secondNE = TENEListMgr.getInstance().getNE(secondNeid);
        
        // Both NEs must be reached through the same IP, meaning behind the same gateway. Otherwise
        // their distances from one gateway cannot be compared.
        if((!firstNE.getNeIp().equals(secondNE.getNeIp()))){
            JudgeResult result = new JudgeResult();
            result.setResultCode(1090615124);
            return result;
        }
        
        TENE gatewayNE = TENEListMgr.getInstance().getGateWayNEByIP(firstNE.getNeIp());
        if(gatewayNE!=null){
            
            //Check the gateWay Status for ECC.
            if(gatewayNE.getLogStatus() == 1){
                return this.getDistanceNeid(firstNE,secondNE,gatewayNE);
            }
            
            JudgeResult result = new JudgeResult();
            result.setResultCode(1090615120);
            return result;
            
            
        }else{
            JudgeResult result = new JudgeResult();
            result.setResultCode(1090615122);
            return result;
            
        }
        
    }
    
    /**
     * get the distance result<br/>
     * 
     * @param firstNE
     * @param secondNE
     * @param gatewayNE
     * @return JudgeResult
     */
    public JudgeResult getDistanceNeid(TENE firstNE,TENE secondNE,TENE gatewayNE){
        // Get map of distance.
        Map<String,String> distanceNe = this.getDistanceInGateWayByECC(gatewayNE.getNEID());
        
        // Get set of the real neid to be compared,from which get the Hex Value from gateway.
        Set<String> keys = distanceNe.keySet();
        
        // iterate it here.
        Iterator<String> realNEIDit = keys.iterator();
        
        // Define String values to get the distance.
        String firstNEDistance = null;
        String secondNEDistance = null;
        JudgeResult result=null;
        while(realNEIDit.hasNext()){
            // Get the real neid.
            String realID = realNEIDit.next();
            
            // Get network Element one.
            String firstNERealID = String.valueOf(firstNE.getRealNEID());
            
            // Get network Element two.
            String secondNERealID = String.valueOf(secondNE.getRealNEID());
            
            // The same NE ID string is compared on each pass, so it could be computed once before
            // the loop. If both NEs share one real ID, only the first branch matches and the
            // second distance stays null.
            if(firstNERealID.equalsIgnoreCase(realID)){
                firstNEDistance = distanceNe.get(firstNERealID);
            }else if(secondNERealID.equalsIgnoreCase(realID)){
                secondNEDistance = distanceNe.get(secondNERealID);
            }
        }

        // A missing distance for either NE gives code 1090615121. This covers an empty map from a
        // failed ECC query as well as an NE that the gateway route table does not list.
        if(firstNEDistance==null || secondNEDistance==null){
            result = new JudgeResult();
            result.setResultCode(1090615121);
            return result;
        }
        
        int firstNEDis = -1;
        int secondNEDis = -1;
        try
        {
                firstNEDis = Integer.parseInt(firstNEDistance);
                secondNEDis = Integer.parseInt(secondNEDistance);
        }
        catch (NumberFormatException ex)
        {
                TELogFactory.getNormalLogger().error("Judge ne distance failed!", ex);
        }

        // Judge part for invalid input.
        if(firstNEDis==-1 || secondNEDis==-1){
            result = new JudgeResult();
            result.setResultCode(1090615121);
            return result;
        }
        
        result = new JudgeResult();
        // On equal distances the first NE is taken as the far one.
        result.setFarneid(firstNEDis>=secondNEDis?firstNE.getNEID():secondNE.getNEID());
        result.setResultCode(0);
        return result;
        
    }
    
    /**
     * get distance in gateway by ECC<br/>
     * 
     * @param gateWayNeid
     * @return Map<String, String>
     */
    public Map<String, String> getDistanceInGateWayByECC(int gateWayNeid) {
        Map<String, String> neDistanceMap = new HashMap<String, String>();
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        
        Operation oper = TECreateObjectFactory.getOperation(gateWayNeid, "NSCMD_ECC_GET_COREROUTE");
        operationList.add(oper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(gateWayNeid,
                operationList, null, 10);
        // On any non-zero return code the map comes back empty, and callers then report the
        // distance as unknown.
        if (result.retCode == 0) {
            Output[] outputs = operationList.get(0).getOutput();
            int len = outputs.length;
            for (int i = 0; i < len; i++) {
                if (outputs[i].getFault(0).getCode().equals(String.valueOf(0))) {
                    // destination address is reported in hex
                    String hexDestNEID = outputs[i].getPartValue("destaddress");
                    // The key is the decimal form of the hex address. For example "1A" is stored
                    // as "26", so it matches String.valueOf(getRealNEID()) in getDistanceNeid. A
                    // non-hex address throws NumberFormatException out of this method.
                    neDistanceMap.put("" + Integer.parseInt(hexDestNEID, 16),
                            outputs[i].getPartValue("distance"));
                }
            }
        }
        TELogFactory.getNormalLogger().info(
                "Get distance in gateWay(" + gateWayNeid + ") :" + neDistanceMap.toString());
        return neDistanceMap;
    }
    
        
    /**
     * Judge whether 2 NEs are NON-gateWay NEs<br/>
     * 
     * @param firstNE
     * @param secondNE
     * @return boolean
     */
    public boolean is2NONGateWayNE(int firstNE,int secondNE){
        return !neInfo.isGateWayNE(firstNE)&&!neInfo.isGateWayNE(secondNE);
    }
    
    /**
     * Judge whether 2 NEs are GateWay NEs<br/>
     * 
     * @param firstNE
     * @param secondNE
     * @return boolean
     */
    public boolean is2GateWayNE(int firstNE,int secondNE){
        return neInfo.isGateWayNE(firstNE)&&neInfo.isGateWayNE(secondNE);
    }
    
    /**
     * Judge whether exactly one of the 2 NEs is a GateWay NE<br/>
     * 
     * @param firstNE
     * @param secondNE
     * @return boolean
     */
    public boolean isGateWayNEAndNONGateWayNE(int firstNE,int secondNE){
        return (neInfo.isGateWayNE(firstNE) && !neInfo.isGateWayNE(secondNE))
                || (!neInfo.isGateWayNE(firstNE) && neInfo.isGateWayNE(secondNE));
    }
}
