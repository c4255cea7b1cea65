/*
 * Turns each command reported by the MML parser into a TEMMLCmdStruct and collects it in commands.
 * Only onMMLCmdParsed does any work; the other callbacks ignore their input. Callers read the
 * collected list with getCommands and empty it with reset between parses.
 */
package com.huawei.nglct.cbb.script;

import com.huawei.nglct.cbb.mml.ParseException;
import com.huawei.nglct.cbb.mml.helper.MMLCommand;
import com.huawei.nglct.cbb.mml.helper.MMLComment;
import com.huawei.nglct.cbb.mml.helper.MMLParameter;
import com.huawei.nglct.cbb.mml.helper.MMLParametersBlock;
import com.huawei.nglct.cbb.mml.helper.MMLParsingListener;
import com.huawei.nglct.core.communication.DebugTracer;
import com.huawei.nglct.jni.struct.TEMMLParaStruct;

import java.util.ArrayList;
import java.util.List;

public class TEScriptMMLParsingListener implements MMLParsingListener
{

    /**
     * Handler function for MML command
     */
    @Override
    public void onMMLCmdParsed(MMLCommand cmd)
    {
        // A null command is ignored and nothing is recorded.
        if(cmd == null)
        {
        	return;
        }
        TEMMLCmdStruct cmdStruct = new TEMMLCmdStruct();
        cmdStruct.cmdName = cmd.getCmdWord();
        try
        {
	        // Parameters from every block are flattened, in block order, into one params list;
	        // each group item is stored as its toString text.
	        for (int i = 0; i < cmd.getParamsBlocks().size(); i++) {
	        List<MMLParameter> mmlParas = cmd.getParamsBlockAt(i).getParameters();
	        int size = mmlParas.size();
	        for (int j = 0; j < size; j++)
	        {
	            MMLParameter mmlPara = mmlParas.get(j);
	            TEMMLParaStruct scriPara = new TEMMLParaStruct();
	            scriPara.name = mmlPara.getName();
	            Object[] values = mmlPara.getGroupItems();
	            for (int k = 0; k < values.length; k++)
	            {
	                scriPara.values.add(values[k].toString());
	            }
	            cmdStruct.params.add(scriPara);
	        }
        }
        } catch (ParseException e)
        {
        	// A ParseException drops the whole command: the partly built struct is never added.
        	DebugTracer.trace("Exception occurred during parsing script file!\n");
        	DebugTracer.trace(e);
        	return;
        }

        // Reached only after every block was read without error.
        commands.add(cmdStruct);
    }

    /**
     * Accumulates across onMMLCmdParsed calls until reset.
     */
    private List<TEMMLCmdStruct> commands = new ArrayList<TEMMLCmdStruct>();

    /**
     * Retrieve commands from parser
     * 
     * @return parsed commands
     */
    public List<TEMMLCmdStruct> getCommands()
    {
        // Returns the listener's own list, not a copy, so a later reset also empties the list the
        // caller holds.
        return commands;
    }

    /**
     * 
     * Reset parsing listener
     */
    public void reset()
    {
        commands.clear();
    }

    /**
     * 
     * Does nothing.
     */
    @Override
    public void onCmdWordParsed(String cmdWord)
    {

    }

    /**
     * 
     * Does nothing.
     */
    @Override
    public void onCmdCommentParsed(MMLComment comment)
    {

    }

    /**
     * 
     * Does nothing.
     */
    @Override
    public void onParamParsed(MMLParameter param)
    {

    }

    /**
     * 
     * Does nothing.
     */
    @Override
    public void onParamsBlockParsed(MMLParametersBlock paramBlock)
    {

    }

}
