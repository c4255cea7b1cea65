package com.huawei.nglct.nemgr.necommon.nebatchconfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * MML command config utility class
 * 
 * 
 */
public final class NEMMLConfigUtil
{
    /**
     * add mml to mml list map
     * @param mmlCmds
     * 		The collection of all mml command to be sent,every value to every ne
     * @param neName
     * 		NE name
     * @param cmd
     * 		MML Command
     * @see
     */
    public static void addMMLCmdToMap(Map<String, List<String>> mmlCmds, String neName, String cmd)
    {
        // Commands with a null or empty NE name are dropped silently, so every key this method
        // adds is a non-empty name.
        if (neName == null || neName.equals(""))
        {
            return;
        }
        // Each NE keeps its commands in insertion order, which is the order sendCmdToNe later
        // sends them in.
        if (mmlCmds.containsKey(neName))
        {
            mmlCmds.get(neName).add(cmd);
        }
        else
        {
            List<String> mmlCmdList = new ArrayList<String>();
            mmlCmdList.add(cmd);
            mmlCmds.put(neName, mmlCmdList);
        }
    }
    
    /**
     * merge the command lists of sourceMap into destMap, per NE name
     * @param sourceMap
     * 		the map whose commands are added
     * @param destMap
     * 		the map that receives the commands
     * @see
     */
    public static void uniteTwoMap(Map<String, List<String>> sourceMap, Map<String, List<String>> destMap)
    {
        for (Map.Entry<String, List<String>> entry : sourceMap.entrySet())
        {
            String neName = entry.getKey();
            if (destMap.containsKey(neName))
            {
                destMap.get(neName).addAll(entry.getValue());
            }
            else
            {
                // The source list object itself is stored, not a copy, so both maps then share it.
                destMap.put(neName, sourceMap.get(neName));
            }
        }
    }
}
