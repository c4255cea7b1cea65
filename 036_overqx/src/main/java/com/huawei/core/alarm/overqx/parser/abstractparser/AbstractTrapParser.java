/*
 * Base for trap parsers that each hold one batch of received traps. execute runs the preHandleTrap
 * hook and then the subclass's handleTrap, logging any exception instead of propagating it. If
 * preHandleTrap throws, handleTrap is skipped for the whole batch. The other interface hooks are
 * no-ops here: priority is 0 and the parser name is the concrete class's simple name.
 */
package com.huawei.core.alarm.overqx.parser.abstractparser;

import com.huawei.core.alarm.overqx.buffer.trapreceivebuffer.GeneralTrap;
import com.huawei.core.util.exception.NemgrException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Trap解析抽象类
 * 
 *
 */
public abstract class AbstractTrapParser implements ITrapParser
{
    
    /**
     * Holds the caller's list by reference; setTrapList can swap in another batch before the next
     * execute.
     */
    protected List<GeneralTrap> trapList = null;
    
    /**
     * 构造函数
     * 
     * @param trapList List<GeneralTrap>
     */
    public AbstractTrapParser(List<GeneralTrap> trapList)
    {
        this.trapList = trapList;
    }
    
    /**
     * trapList的set方法
     * 
     * @param listIn List<GeneralTrap>
     */
    public void setTrapList(List<GeneralTrap> listIn)
    {
        this.trapList = listIn;
    }

    /*
     * 内层异常处理，如果预处理失败，将不会继续处理
     */
    public void execute()
    {
        try 
        {
            preHandleTrap();
            handleTrap();
        }
        catch (NemgrException e)
        {
            logger.error("Process trap with exception:",e);
        }
        catch (Exception e)
        {
            logger.error("Process trap with exception:",e);
        }
    }

    /* (non-Javadoc)
     * @see com.huawei.core.alarm.overqx.parser.abstractparser.ITrapParser#preExecute()
     */
    @Override
    public void preExecute()
    {
        
    }
    /* (non-Javadoc)
     * @see com.huawei.core.alarm.overqx.parser.abstractparser.ITrapParser#postExecute()
     */
    @Override
    public void postExecute()
    {
        
    }

    @Override
    public String getName()
    {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getPriority()
    {
        // Every subclass that does not override this reports priority 0.
        return 0;
    }
    
    public int getTrapCount()
    {
        // Throws NullPointerException if the list was constructed or set as null.
        return trapList.size();
    }

    public void preHandleTrap() throws NemgrException
    {
        
    }
    
    @Override
    public abstract void handleTrap() throws NemgrException;
    
    public void interrupt()
    {
        
    }
    
    public boolean isRunning()
    {
        return false;
    }

    private static final Logger logger = LoggerFactory.getLogger(AbstractTrapParser.class);
   
}
