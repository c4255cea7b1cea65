/*
 * Keeps one process-wide registry that maps a module name to the DataCollectAgent able to dump
 * that module's data, and DataDump looks agents up here by that name.
 */
package com.beldatra.base.framework.monitor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AgentManager {
    private Map<String, DataCollectAgent> dataAgents =
            new ConcurrentHashMap<String, DataCollectAgent>();
    
    private AgentManager() {
        
    }
    
    static AgentManager instance = new AgentManager();
    
    public static AgentManager getInstance() {
        return instance;
    }

    /**
     * A second registration under the same name replaces the first, and a null name or agent
     * throws because ConcurrentHashMap rejects nulls.
     */
    public void registerDataAgent(String module, DataCollectAgent agent) {
        dataAgents.put(module, agent);
    }
    
    public DataCollectAgent getDataCollectAgent(String agent){
        return dataAgents.get(agent);
    }
    
    public String showAllDump(){
        StringBuilder sb = new StringBuilder();
        // Each name is followed by ";", so agents "a" and "b" give "a;b;" in map order, and an
        // empty registry gives "".
        for(String dataAgent : dataAgents.keySet()){
            sb.append(dataAgent);
            sb.append(";");
        }
        return sb.toString();
    }
    
}
