package com.huawei.core.alarm.overqx.parser.abstractparser;

import com.huawei.core.util.exception.NemgrException;

/**<p>
 * Trap转换和入库接口
 *
 */
public interface ITrapParser
{
    
    /**
     * Hook run before the parser executes; the base class leaves it empty.
     */
    public void preExecute();
    
    public void postExecute();

    public String getName();

    public int getPriority();

    /**
     * 
     * Handle trap:format and save data
     * @throws NemgrException 
     */
    public void handleTrap() throws NemgrException;
}
